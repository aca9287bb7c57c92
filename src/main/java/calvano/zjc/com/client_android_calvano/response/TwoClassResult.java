/*
 * Holds one page of a product listing: a success flag around a data object with a total page count
 * and a list of product rows. Every row field is text, including price, sales and comment count,
 * so numeric use needs parsing. pages is an int and reads as 0 when absent.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class TwoClassResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each row pairs activity_id with product_id, and both are passed through unchanged as
         * strings.
         */
        public static class ListBean {
            private String activity_id;
            private String product_id;
            private String introduction;
            private String name;
            private String price;
            private String sales_virtual;
            /**
             * Text count, so Integer.parseInt on it fails for null or for text that is not digits.
             */
            private String comment_num;
            private String image_url;

            public String getActivity_id() {
                return activity_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getSales_virtual() {
                return sales_virtual;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
