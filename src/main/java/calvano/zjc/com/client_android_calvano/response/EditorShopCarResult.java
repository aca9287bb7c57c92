/*
 * Holds a server reply's success flag and public message text.
 */
package calvano.zjc.com.client_android_calvano.response;

public class EditorShopCarResult {
    public String msg;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
