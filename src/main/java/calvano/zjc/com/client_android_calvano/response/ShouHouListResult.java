/*
 * Holds a success flag and a flat list of after-sale entries. Each entry describes one product
 * line with its serial number, quantity, price and an int status. Nothing here pages the list or
 * maps status to text.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ShouHouListResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_image_url;
        private String serial_number;
        private String product_name;
        private int quantity;
        /**
         * Double price, so sums with it may need rounding before display.
         */
        private double price;
        private String product_detail_group_name;
        /**
         * Int code with no meaning attached in this class. An absent value reads as 0, the same as
         * a real 0.
         */
        private int status;

        public String getProduct_image_url() {
            return product_image_url;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }

        public String getProduct_detail_group_name() {
            return product_detail_group_name;
        }

        public int getStatus() {
            return status;
        }
    }
}
