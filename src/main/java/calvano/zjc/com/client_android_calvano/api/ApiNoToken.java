/*
 * Static wrappers returning unexecuted Retrofit Calls for product and shop lists on the HOST
 * backend; all go through one ApiService built without the token interceptor, so no access_token
 * is added and App's stored token is never read.
 */
package calvano.zjc.com.client_android_calvano.api;

import java.util.Map;

import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.GroomShopResult;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;
import calvano.zjc.com.client_android_calvano.response.WeiNiTuiJianResult;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;
import retrofit2.Call;

/**
 * Product lists of the HOST backend that anyone may read, sent without a token.
 */
public class ApiNoToken {
    /**
     * withToken false leaves the OkHttp client without an interceptor; the base URL still follows
     * the api.host system property like every other client.
     */
    private static final ApiService service = Api.create(Constants.HOST, false);

    public static Call<LeDouShangPinResult> getLeDouShangpin(Map<String, String> params) {
        return service.getLeDouShangpin(params);
    }

    public static Call<YuShouShangPinResult> getYuShouShangPin(Map<String, String> params) {
        return service.getYuShouShangPin(params);
    }

    public static Call<RenQiPinTuanResult> getRenQiPinTuanListRequest(Map<String, String> params) {
        return service.getRenQiPinTuanListRequest(params);
    }

    /**
     * Paging comes as two ints rather than a map, and they are passed to getProductsByPage in the
     * same order.
     */
    public static Call<WeiNiTuiJianResult> getProductsByPages(int pageNum, int pageSize) {
        return service.getProductsByPage(pageNum, pageSize);
    }

    public static Call<YouPinZhuanResult> getAdvertisement(Map<String, String> params) {
        return service.getAdvertisement(params);
    }

    public static Call<GroomShopResult> getGroomShop() {
        return service.getGroomShop();
    }
}
