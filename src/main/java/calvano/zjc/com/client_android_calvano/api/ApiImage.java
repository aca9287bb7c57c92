/*
 * Static wrappers that return unexecuted Retrofit Calls to the HOSTNEW backend, all through one
 * ApiService created when the class loads. Each method hands its parameter map unchanged to the
 * matching service method, and the caller runs the Call itself with execute or enqueue.
 */
package calvano.zjc.com.client_android_calvano.api;

import java.util.Map;

import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;
import calvano.zjc.com.client_android_calvano.response.MyZhangBenResult;
import calvano.zjc.com.client_android_calvano.response.RefreshUserInfoResult;
import calvano.zjc.com.client_android_calvano.response.ZhangBenShouYiResult;
import retrofit2.Call;

/**
 * Calls of the HOSTNEW backend that the screens run themselves (retrofit Call), with the token.
 */
public class ApiImage {
    /**
     * Built with withToken true, so the interceptor in Api adds the stored access_token to every
     * request's URL; being static, it is shared by all callers.
     */
    private static final ApiService service = Api.create(Constants.HOSTNEW, true);

    public static Call<RefreshUserInfoResult> getUserInfo(Map<String, String> params) {
        return service.refreshUserInfo(params);
    }

    public static Call<GroupMemberResult> getGroupMemberList(Map<String, String> params) {
        return service.getGroupMembers(params);
    }

    public static Call<MyZhangBenResult> getMyZhangBenListRequest(Map<String, String> params) {
        return service.getAccountList(params);
    }

    public static Call<ZhangBenShouYiResult> getProceedsList(Map<String, String> params) {
        return service.getProceedsList(params);
    }

    public static Call<CollectResult> setCollectionDatas(Map<String, String> params) {
        return service.setCollectionDatas(params);
    }

    public static Call<CollectResult> getCancleCollections(Map<String, String> params) {
        return service.getCancleCollections(params);
    }
}
