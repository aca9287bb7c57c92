/*
 * Holds a success flag, a message and a single double amount, which is 0.0 when unset.
 */
package calvano.zjc.com.client_android_calvano.response;

public class LingQuHongBaoResult {
    public String msg;
    private boolean success;
    private double data;

    public boolean isSuccess() {
        return success;
    }

    public double getData() {
        return data;
    }
}
