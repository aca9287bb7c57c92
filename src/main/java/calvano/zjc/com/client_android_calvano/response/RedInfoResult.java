/*
 * Returns a list of red packet records with success and a public msg. Each record has a result
 * code, a red_packet_type, a numeric create_time, a nick name, a double money amount, two ids and
 * a name.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class RedInfoResult {
    private boolean success;
    public String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int result;
        private int red_packet_type;
        /**
         * create_time is a long here, while other responses in this package keep create_time as a
         * String, so formatting code differs between them.
         */
        private long create_time;
        private String nick_name;
        private double money;
        private String red_packet_id;
        private String name;
        private String orderId;

        public int getResult() {
            return result;
        }

        public int getRed_packet_type() {
            return red_packet_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public double getMoney() {
            return money;
        }

        public String getRed_packet_id() {
            return red_packet_id;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
