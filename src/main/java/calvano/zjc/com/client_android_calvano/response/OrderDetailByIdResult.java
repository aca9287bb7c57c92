/*
 * Returns a single serial number inside data, alongside success and a public msg; getData() is
 * null if no data object came back.
 */
package calvano.zjc.com.client_android_calvano.response;

public class OrderDetailByIdResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serialNumber;

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
