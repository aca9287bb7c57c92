/*
 * Carries a public msg string and a success flag that reads false unless filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class CollectResult {
    public String msg;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
