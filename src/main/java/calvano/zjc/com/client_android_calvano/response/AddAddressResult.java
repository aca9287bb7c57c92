/*
 * Holds a public msg and a success flag readable only through isSuccess.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AddAddressResult {
    public String msg;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
