/*
 * Holds a success flag and a list of product specification rows. Each row ties an id and a product
 * id to a group name, a price and two quantity values.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class SpecificationResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_detail_group_name;
        private String price;
        private String product_id;
        private String id;
        private int restrict_count;
        /**
         * count is text, while restrict_count beside it is an int, so comparing the two needs
         * parsing first. Integer.parseInt fails on null or on text that is not digits.
         */
        private String count;

        public String getProduct_detail_group_name() {
            return product_detail_group_name;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getId() {
            return id;
        }

        public int getRestrict_count() {
            return restrict_count;
        }

        public String getCount() {
            return count;
        }
    }
}
