/*
 * Carries the same single success flag as RegisterResult, read through isSuccess.
 */
package calvano.zjc.com.client_android_calvano.response;

public class RegisterSubmitResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
