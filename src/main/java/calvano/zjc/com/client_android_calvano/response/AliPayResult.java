/*
 * Holds a success flag and a nested object carrying one alipay string; getData returns null when
 * that object was never filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AliPayResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipay;

        public String getAlipay() {
            return alipay;
        }
    }
}
