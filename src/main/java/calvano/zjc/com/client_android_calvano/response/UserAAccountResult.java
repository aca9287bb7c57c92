/*
 * Holds a success flag and one account record: a pay-password flag plus three balances kept as
 * text.
 */
package calvano.zjc.com.client_android_calvano.response;

public class UserAAccountResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive boolean, so an absent value reads as false, the same as an explicit false.
         */
        private boolean is_pay_password;
        private String money;
        private String coin;
        private String silver;

        public boolean isIs_pay_password() {
            return is_pay_password;
        }

        public String getMoney() {
            return money;
        }

        public String getCoin() {
            return coin;
        }

        public String getSilver() {
            return silver;
        }
    }
}
