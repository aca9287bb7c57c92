/*
 * Holds a success flag, a public message and a list of card records, each with a bank, a card
 * number, a holder and a default marker.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class YinHangKaResult {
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
        /**
         * The default marker is text, not a boolean, and setIs_default stores any value given. A
         * caller changing the default must update the other records itself, because nothing here
         * keeps only one record marked.
         */
        private String is_default;
        private String bank_name;
        private String logo_url;
        private String card_number;
        private String id;
        private String cardholder;

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getId() {
            return id;
        }

        public String getCardholder() {
            return cardholder;
        }
    }
}
