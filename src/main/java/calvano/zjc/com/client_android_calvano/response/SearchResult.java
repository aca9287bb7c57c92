/*
 * Holds one page of product listing results: a success flag around a data object that pairs a
 * last-page number with a list of product rows. A caller reads isSuccess, then getData, then
 * getList, checking each step for null. Every value in a row, even prices and counts, is kept as a
 * String, so any arithmetic needs parsing where it is used. lastPage is handed back unchanged, and
 * nothing here checks it against the length of the list.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class SearchResult {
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
         * Primitive int, so a missing value reads as 0 and cannot be told apart from a real zero.
         */
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        /**
         * Returns the held list itself rather than a copy. It is null if the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String sales_mode_id;
            private String sales_virtual;
            private String name;
            /**
             * Kept as text. A caller doing sums must parse it, and parsing a null value fails.
             */
            private String price;
            private String personal_price;
            private String image_url;
            private String peas;
            private String presell_shipments_days;
            private String reference_price;
            private String comment_num;
            private String product_id;
            private String activity_id;

            public String getSales_mode_id() {
                return sales_mode_id;
            }

            public String getSales_virtual() {
                return sales_virtual;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPersonal_price() {
                return personal_price;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getPeas() {
                return peas;
            }

            public String getPresell_shipments_days() {
                return presell_shipments_days;
            }

            public String getReference_price() {
                return reference_price;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getActivity_id() {
                return activity_id;
            }
        }
    }
}
