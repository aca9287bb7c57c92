/*
 * Static wrappers returning unexecuted Retrofit Calls to the HOST backend through one shared
 * ApiService; the two upload methods pass their multipart parts unchanged, and the other two send
 * a parameter map or nothing.
 */
package calvano.zjc.com.client_android_calvano.api;

import java.util.List;
import java.util.Map;

import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.BeiBeanReuslt;
import calvano.zjc.com.client_android_calvano.response.GoToCommentResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShenQingShouHouResult;
import okhttp3.MultipartBody;
import retrofit2.Call;

/**
 * Calls of the HOST backend that the screens run themselves (uploads with images and small
 * reads), with the token.
 */
public class ApiImageHost {
    /**
     * A separate client from Api.getInstance(), though built with the same arguments, so the token
     * is added to each request.
     */
    private static final ApiService service = Api.create(Constants.HOST, true);

    public static Call<ShenQingShouHouResult> shouHou(List<MultipartBody.Part> parts) {
        return service.shouhou(parts);
    }

    public static Call<GoToCommentResult> goToComment(List<MultipartBody.Part> parts) {
        return service.goToComment(parts);
    }

    public static Call<IsCollect> getIsCollects(Map<String, String> params) {
        return service.getIsCollects(params);
    }

    public static Call<BeiBeanReuslt> getBeiList() {
        return service.getBeiList();
    }
}
