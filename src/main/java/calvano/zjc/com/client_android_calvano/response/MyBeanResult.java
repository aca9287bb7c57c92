/*
 * Holds a success flag, a message and two balances, coin and silver, both kept as strings that are
 * null when unset.
 */
package calvano.zjc.com.client_android_calvano.response;

public class MyBeanResult {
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
        private String coin;
        private String silver;

        public String getCoin() {
            return coin;
        }

        public String getSilver() {
            return silver;
        }
    }
}
