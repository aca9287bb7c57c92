/*
 * Sends one request to ApiNew's getShareBean with an order id and a type, and returns the
 * service's Observable after an identity map and RxSchedulers.io_main(). The class keeps no state,
 * so each call is independent.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ShareBeanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ShareBeanResule;

public class ShareBeanModel implements ShareBeanContract.Model {
    @Override
    public Observable<ShareBeanResule> shareBeanModel(String orderId, String type) {
        Map<String,String>parmas=new HashMap<>();
        // The order id goes under the snake-case key "order_id"; type is forwarded as given, with
        // no check on its value.
        parmas.put("order_id",orderId);
        parmas.put("type",type);
        return ApiNew.getInstance()
                .service
                .getShareBean(parmas)
                .map(new Func1<ShareBeanResule, ShareBeanResule>() {
                    @Override
                    public ShareBeanResule call(ShareBeanResule resule) {
                        return resule;
                    }
                }).compose(RxSchedulers.<ShareBeanResule>io_main());
    }
}
