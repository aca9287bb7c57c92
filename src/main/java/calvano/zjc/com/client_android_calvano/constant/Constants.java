/*
 * Holds the app's server addresses, web-page URLs and a set of process-wide values. The final
 * Strings built only from literals are compile-time constants. The page URLs and the session
 * values such as token, orderId and LoginCount are plain static fields that any code can read or
 * overwrite. All of them are set when the class is first initialised, including one URL that asks
 * for the app's version code.
 */
package calvano.zjc.com.client_android_calvano.constant;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.core.base.BaseApplication;

public class Constants {

    /**
     * HOSTNEW carries the scheme and a trailing slash, while IPNEW is the bare host of the same
     * server; both fold to single literals at compile time.
     */
    public static final String HOSTNEW="http://api2."+("service")+".example/";
    public static final String IPNEW="api2."+("service")+".example";

    public static final String IP="api1."+("service")+".example";
    public static final String HOST = "http://" + IP + "/sl/";
    public static final String RONGID = "YOUR_RONG_KEFU_ID";
    public static final boolean DEBUG = false;
    /**
     * Unlike the fields below, ShareId has no initialiser, so it reads null until something
     * assigns it.
     */
    public static String ShareId;

    /**
     * These static fields are shared mutable state across the process. Most start as empty strings
     * and LoginCount as 0, so a read before any assignment sees those values rather than null.
     */
    public static String encodePassword = "";
    public static String token = "";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static boolean APPPermission = false;
    public static String BuyPrice = "";
    public static String BuyBean = "";
    public static String ActivityId = "";
    public static String ProductId = "";
    public static String ShopId = "";
    public static String gSaleMode = "";
    public static int LoginCount = 0;
    public static String orderId = "";
    public static String wx_type = "";

    public static String ZSIGN = "http://cdn." + ("service") + ".example/scc/sole_web/html/z_sign.html";//注册协议
    /**
     * The version code is appended once, while Constants is initialised, so it stays fixed for the
     * life of the process. An exception from that call would make the whole class fail to
     * initialise.
     */
    public static String ABOUTSOULI = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_aboutsouli.html?versions=" + App.getVersionCode(BaseApplication.getAppContext());//关于soule
    public static String AGREEMENT = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_agreement.html";
    public static String COMMODITY = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_commodity.html";//商品分类
    /**
     * URLs that end in a parameter name and '=' are incomplete on their own; a caller appends the
     * value, for example MEMBER + token.
     */
    public static String MEMBER = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_member.html?access_token=";//人员管理
    public static String PRIVACY = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_privacy.html";//隐私与权限
    public static String SERVE = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_serve.html";
    public static String STORE = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_store.html?access_token=";
    public static String USERAGREEMENT = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_useragreement.html";//注册协议
    public static String HAINANZHICHUANG = "http://cdn." + ("service") + ".example/scc/sole_web/html/z_hainan_d.html?id=";//海南新闻详情
    public static String SOULEGUSHI = "http://cdn." + ("service") + ".example/scc/sole_web/html/z_calvano.html?id=";//soule故事详情
    public static String SOULETOUTIAO = "http://cdn." + ("service") + ".example/scc/sole_web/html/z_hainan_index.html?id=";//soule头条详情
    public static String FENXIANGSOULE = "http://cdn." + ("service") + ".example/scc/sole_web/html/z_erweima.html";//分享soule
    public static String RUZHUXIEYI = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_enter.html";//入驻协议
    public static String YUSHOUXIEYI = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_yushouxieyi.html";//预售协议
    public static String DAILISHANGXIEYI = "http://cdn." + ("service") + ".example/scc/sole_web/html/c_area.html";//代理商协议
    public static String FENXIANGSOULEDISANFANG = "http://appdetailh5.vivo.com.cn/detail/2200874?source=2";//分享soule第三方
    public static String TEST = "test";
    public static String MEMBERS = "member";
    public static String SHARERULE = "http://cdn.service.example/scc/sole_web/html/c_fenxiang.html";
    public static String DAILI = "http://cdn.service.example/scc/sole_web/html/c_agency.html?access_token=";

}
