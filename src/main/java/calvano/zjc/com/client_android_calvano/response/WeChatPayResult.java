/*
 * Holds a success flag and a set of payment parameters, all kept as text, which a caller reads one
 * by one through getters.
 */
package calvano.zjc.com.client_android_calvano.response;

public class WeChatPayResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageX;
        private String nonceStr;
        private String timeStamp;
        /**
         * Read-only here. This class neither checks the signature nor builds it.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
