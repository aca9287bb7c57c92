/*
 * One page of a product list: a success flag and a DataBean holding the last page number and
 * product rows. Each row has a name, type, introduction, price, peas, ship days, stock count,
 * virtual sales, ids and an image. The private fields are only read through getters and are never
 * assigned here, so values come from a field-by-field filler and absent ones stay 0 or null.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class YuShouShangPinResult {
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
         * Unlike the pages field of YuShouListResult, this is named as the last page; it is 0 when
         * absent.
         */
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String product_type_name;
            private String name;
            private String introduction;
            private String price;
            private String peas;
            private String presell_shipments_days;
            /**
             * count is the only numeric row field; price, peas and sales_virtual are text and need
             * parsing.
             */
            private int count;
            private String sales_virtual;
            private String product_id;
            private String activity_id;
            private String image_url;

            public String getProduct_type_name() {
                return product_type_name;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPrice() {
                return price;
            }

            public String getPeas() {
                return peas;
            }

            public String getPresell_shipments_days() {
                return presell_shipments_days;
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
}
