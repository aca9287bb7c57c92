/*
 * Holds a success flag and a nested object with one integer, get_silver. As a primitive int, a
 * missing value reads as 0.
 */
package calvano.zjc.com.client_android_calvano.response;

public class ShareBeanResule {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int get_silver;

        public int getGet_silver() {
            return get_silver;
        }
    }
}
