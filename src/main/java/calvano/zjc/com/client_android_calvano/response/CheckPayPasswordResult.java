/*
 * Carries a public msg string beside a success flag that defaults to false.
 */
package calvano.zjc.com.client_android_calvano.response;

public class CheckPayPasswordResult {
    public String msg;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
