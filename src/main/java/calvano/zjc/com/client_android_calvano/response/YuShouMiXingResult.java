/*
 * Carries a single record rather than a page: a success flag and one DataBean of shop, owner,
 * serial, order type, count and money fields, all kept as strings. The fields have getters only,
 * so they hold what a field-by-field filler writes and stay null when absent; data itself is null
 * when the body has none.
 */
package calvano.zjc.com.client_android_calvano.response;

public class YuShouMiXingResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shop_name;
        private String return_money;
        private String owner_nick_name;
        private String serial_number;
        private String order_type_name;
        /**
         * Counts and amounts are text and must be parsed before they are compared.
         */
        private String all_send_num;
        private String surplus_number;
        private String surplus_money;
        private String return_time;

        public String getShop_name() {
            return shop_name;
        }

        public String getReturn_money() {
            return return_money;
        }

        public String getOwner_nick_name() {
            return owner_nick_name;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public String getAll_send_num() {
            return all_send_num;
        }

        public String getSurplus_number() {
            return surplus_number;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public String getReturn_time() {
            return return_time;
        }
    }
}
