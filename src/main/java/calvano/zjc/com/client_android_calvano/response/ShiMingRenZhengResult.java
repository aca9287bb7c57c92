/*
 * Holds a success flag plus a public message that callers may read or overwrite directly.
 */
package calvano.zjc.com.client_android_calvano.response;

public class ShiMingRenZhengResult {
    private boolean success;
    public String msg;

    public boolean isSuccess() {
        return success;
    }
}
