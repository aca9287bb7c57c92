/*
 * Holds a reply's success flag, a message and, inside data, a single id string; data is null until
 * set.
 */
package calvano.zjc.com.client_android_calvano.response;

public class InsertShareResutl {
    public String msg;
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
