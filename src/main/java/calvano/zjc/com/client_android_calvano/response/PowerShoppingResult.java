/*
 * Returns a list of products plus success and a public msg. Each product has a name, price and
 * reference price as Strings, an int count, a sales_virtual value, product and activity ids and an
 * image URL.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class PowerShoppingResult {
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
        private String name;
        /**
         * price and reference_price are Strings, so comparing or subtracting them needs both
         * parsed; Double.parseDouble throws NumberFormatException on blank text.
         */
        private String price;
        private String reference_price;
        private int count;
        private String sales_virtual;
        private String product_id;
        private String activity_id;
        private String image_url;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getReference_price() {
            return reference_price;
        }

        public int getCount() {
            return count;
        }

        public String getSales_virtual() {
            return sales_virtual;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
