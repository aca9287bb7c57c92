package calvano.zjc.com.client_android_calvano.api;

import calvano.zjc.com.client_android_calvano.constant.Constants;

/**
 * The client that asks the HOST backend for an access token (oauth/token) with the client id and
 * secret of the login result.
 */
public class ApiToken {
    private static ApiToken instance;
    public final ApiService service = Api.create(Constants.HOST, false);

    public static synchronized ApiToken getInstance() {
        if (instance == null) {
            instance = new ApiToken();
        }
        return instance;
    }
}
