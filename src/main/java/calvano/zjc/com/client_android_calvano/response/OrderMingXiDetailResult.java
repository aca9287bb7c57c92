/*
 * Holds the detail of one transaction record. It has type names and codes, amounts in money, coin
 * and silver, a red packet name and a creation time. It also has a serial number and the source
 * and target sides, each with an id, a username and a nick name. Every DataBean field is a String,
 * codes included, so callers compare them as text or parse them first.
 */
package calvano.zjc.com.client_android_calvano.response;

public class OrderMingXiDetailResult {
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
        private String type_name;
        private String transaction_type;
        /**
         * transaction_type, deal_type and type are Strings here, while MyZhangBenResult rows carry
         * the same names as ints, so a check reads like "1".equals(getDeal_type()) rather than ==
         * 1.
         */
        private String deal_type;
        private String type;
        private String money;
        private String coin;
        private String silver;
        private String deal_type_name;
        private String red_packet_name;
        private String create_time;
        /**
         * Source and target values come in matching pairs; either side stays null when the
         * response omits it.
         */
        private String target_nick_name;
        private String source_nick_name;
        private String target_username;
        private String serial_number;
        private String target_id;
        private String source_id;
        private String order_type_name;
        private String source_username;

        public String getType_name() {
            return type_name;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public String getDeal_type() {
            return deal_type;
        }

        public String getType() {
            return type;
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

        public String getDeal_type_name() {
            return deal_type_name;
        }

        public String getRed_packet_name() {
            return red_packet_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTarget_nick_name() {
            return target_nick_name;
        }

        public String getSource_nick_name() {
            return source_nick_name;
        }

        public String getTarget_username() {
            return target_username;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public String getSource_username() {
            return source_username;
        }
    }
}
