/*
 * Collects the payment requests: the Model asks for WeChat or Alipay payment data by order id and
 * loads a YinHangKaResult, each as an Observable. The View has a show method for each result type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AliPayResult;
import calvano.zjc.com.client_android_calvano.response.WeChatPayResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public class AlipayContract {

    public interface Model extends BaseModel
    {
        /**
         * Both payment calls take only an order id string and differ just in the result type they
         * return.
         */
        Observable<WeChatPayResult> WeChatResutl(String orderId);
        Observable<AliPayResult> AlipayResutl(String orderId);
        Observable<YinHangKaResult> addYinHangKaRequest();
    }

    public interface View extends BaseView
    {
        void showWeChatResult(WeChatPayResult result);
        void showAlipay(AliPayResult result);
        void showYinHangKaResult(YinHangKaResult result);
    }

    public static abstract class Presenter extends BasePresenter<AlipayContract.View,AlipayContract.Model>
    {
        public abstract void WeChatResutl(String orderId);
        public  abstract void AlipayResutl(String orderId);
        public abstract void addYinHangKaRequest();
    }
}
