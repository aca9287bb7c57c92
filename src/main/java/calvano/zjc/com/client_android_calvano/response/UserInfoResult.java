/*
 * Holds a success flag, a public message and one profile record for a user. The record mixes
 * identity, balances, counters and shop fields. Numeric-looking values such as money, exp and the
 * _num counters are all text, while the three role flags are booleans and status is an int. All
 * access goes through getters, so the record cannot be changed once filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class UserInfoResult {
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
        private String avatar;
        private String username;
        private String nick_name;
        /**
         * Balances and counters are text, so parse them before any arithmetic and guard against
         * null.
         */
        private String money;
        private String exp;
        private String level_name;
        private String level_image_url;
        private String coupon;
        private String coin;
        private String silver;
        private String collection_num;
        private String help_num;
        private String group_num;
        private String share_num;
        /**
         * Primitive booleans, so a missing key reads as false rather than unknown, and absent and
         * false cannot be told apart.
         */
        private boolean is_shopkeeper;
        private boolean is_agent;
        private boolean is_pay_password;
        /**
         * Shop name and id are text and may be null. Nothing here ties them to is_shopkeeper.
         */
        private String shop_name;
        private String shop_id;
        /**
         * Int code with no meaning attached here. It reads as 0 when absent.
         */
        private int status;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getMoney() {
            return money;
        }

        public String getExp() {
            return exp;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLevel_image_url() {
            return level_image_url;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCoin() {
            return coin;
        }

        public String getSilver() {
            return silver;
        }

        public String getCollection_num() {
            return collection_num;
        }

        public String getHelp_num() {
            return help_num;
        }

        public String getGroup_num() {
            return group_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public boolean isIs_shopkeeper() {
            return is_shopkeeper;
        }

        public boolean isIs_agent() {
            return is_agent;
        }

        public boolean isIs_pay_password() {
            return is_pay_password;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public int getStatus() {
            return status;
        }
    }
}
