/*
 * Carries only a success flag, which stays false until something sets it.
 */
package calvano.zjc.com.client_android_calvano.response;

public class EndLiveResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
