/*
 * Payment requests: creating an Alipay order from a product name, creating a WeChat Pay order from
 * an order id, and listing bank cards. The two payment orders go through ApiResponse's service;
 * the bank card query goes through ApiNew with an empty map. Each response passes through
 * unchanged with RxSchedulers.io_main applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.AlipayContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AliPayResult;
import calvano.zjc.com.client_android_calvano.response.WeChatPayResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public class AlipayModel implements AlipayContract.Model {
    //生成支付宝支付订单
    @Override
    public Observable<AliPayResult> AlipayResutl(String productName) {
        // productName is the single argument passed straight to the service, not wrapped in a map.
        return ApiResponse.getInstance().service.getAlipayResult(productName)
                .map(new Func1<AliPayResult, AliPayResult>() {
                    @Override
                    public AliPayResult call(AliPayResult aliPayResult) {
                        return aliPayResult;
                    }
                })
                .compose(RxSchedulers.<AliPayResult>io_main());
    }

    //查询银行卡
    @Override
    public Observable<YinHangKaResult> addYinHangKaRequest() {
        Map<String, String> keyMap = new HashMap<>();
        // The map stays empty; the query sends no parameters of its own.
        return ApiNew.getInstance().service.bankCardList(keyMap)
                .map(new Func1<YinHangKaResult, YinHangKaResult>() {
                    @Override
                    public YinHangKaResult call(YinHangKaResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<YinHangKaResult>io_main());
    }

    //生成微信订单
    @Override
    public Observable<WeChatPayResult> WeChatResutl(String orderId) {
        // orderId is passed straight to the service, like productName in the Alipay order.
        return ApiResponse.getInstance().service.getWeChatPayResult(orderId)
                .map(new Func1<WeChatPayResult, WeChatPayResult>() {
                    @Override
                    public WeChatPayResult call(WeChatPayResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<WeChatPayResult>io_main());
    }
}
