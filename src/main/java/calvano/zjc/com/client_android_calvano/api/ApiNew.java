package calvano.zjc.com.client_android_calvano.api;

import calvano.zjc.com.client_android_calvano.constant.Constants;

/**
 * The client of the HOSTNEW backend (friends, groups, circle, account book, live), with the token.
 */
public class ApiNew {
    private static ApiNew instance;
    public final ApiService service = Api.create(Constants.HOSTNEW, true);

    public static synchronized ApiNew getInstance() {
        if (instance == null) {
            instance = new ApiNew();
        }
        return instance;
    }
}
