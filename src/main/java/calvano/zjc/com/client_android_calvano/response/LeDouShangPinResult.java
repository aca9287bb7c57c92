/*
 * Holds one page of products: a lastPage number and a list of entries. Each entry has product and
 * activity ids, a name, introduction, image, type name, peas, a reference price, sales_virtual and
 * count. Only getters exist, so every value is read-only once filled.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class LeDouShangPinResult {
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
         * Reads 0 when unset, which cannot be told apart from a real value of 0.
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
            private String product_id;
            private String activity_id;
            private String name;
            private String introduction;
            private String image_url;
            private String product_type_name;
            private int peas;
            /**
             * A binary double, so a price such as 19.9 is stored as its nearest binary value;
             * format it with rounding before showing it.
             */
            private double reference_price;
            /**
             * sales_virtual is a String while count is an int, so parse it before comparing the
             * two.
             */
            private String sales_virtual;
            private int count;

            public String getProduct_id() {
                return product_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getProduct_type_name() {
                return product_type_name;
            }

            public int getPeas() {
                return peas;
            }

            public double getReference_price() {
                return reference_price;
            }

            public String getSales_virtual() {
                return sales_virtual;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
