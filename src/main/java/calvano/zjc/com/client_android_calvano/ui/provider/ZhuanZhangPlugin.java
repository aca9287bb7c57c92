package calvano.zjc.com.client_android_calvano.ui.provider;

/**
 * 转账插件：HongBaoModule和ImageModule只创建它，不放进扩展面板，所以没有成员
 */
public class ZhuanZhangPlugin {
}
