/*
 * Holds one success flag; with no setter it stays false unless filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AgreeFriendResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
