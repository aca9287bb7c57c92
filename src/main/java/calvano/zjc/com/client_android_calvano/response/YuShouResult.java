/*
 * Bare reply with only a success flag and a public message string.
 */
package calvano.zjc.com.client_android_calvano.response;

public class YuShouResult {
    private boolean success;
    public String msg;

    public boolean isSuccess() {
        return success;
    }
}
