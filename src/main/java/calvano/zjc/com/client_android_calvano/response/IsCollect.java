/*
 * Holds two booleans, success and data; an unset value reads the same as false.
 */
package calvano.zjc.com.client_android_calvano.response;

public class IsCollect {
    private boolean success;
    private boolean data;

    public boolean isSuccess() {
        return success;
    }

    public boolean isData() {
        return data;
    }
}
