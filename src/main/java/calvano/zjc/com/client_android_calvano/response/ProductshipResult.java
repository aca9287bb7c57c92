/*
 * Returns a postage amount as an int inside data, with success and a public msg; a missing postage
 * reads as 0.
 */
package calvano.zjc.com.client_android_calvano.response;

public class ProductshipResult {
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
        private int postage;

        public int getPostage() {
            return postage;
        }
    }
}
