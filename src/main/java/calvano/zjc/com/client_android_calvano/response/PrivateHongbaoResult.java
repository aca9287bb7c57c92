/*
 * Carries success, a public msg and data as one String rather than a nested object.
 */
package calvano.zjc.com.client_android_calvano.response;

public class PrivateHongbaoResult {
    private boolean success;
    public String msg;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
