package calvano.zjc.com.client_android_calvano.api;

import calvano.zjc.com.client_android_calvano.constant.Constants;

/**
 * A second client of the HOST backend with the token, used by the red-packet, share and express
 * models.
 */
public class ApiResponse {
    private static ApiResponse instance;
    public final ApiService service = Api.create(Constants.HOST, true);

    public static synchronized ApiResponse getInstance() {
        if (instance == null) {
            instance = new ApiResponse();
        }
        return instance;
    }
}
