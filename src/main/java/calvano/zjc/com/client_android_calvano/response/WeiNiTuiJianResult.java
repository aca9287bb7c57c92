/*
 * Holds a recommended-product list under a data object. There is no success flag, so a caller can
 * judge the answer only by whether getData and getList are non-null. Rows carry prices as doubles
 * and peas and count as ints, unlike SearchResult, whose rows keep everything as text.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class WeiNiTuiJianResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String image_url;
            private String sales_virtual;
            private double price;
            /**
             * Both prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and
             * should be rounded before display.
             */
            private double reference_price;
            private int peas;
            /**
             * Primitive ints, so an absent peas or count value reads as 0.
             */
            private int count;
            private String sales_mode_id;
            private String product_id;
            private String activity_id;

            public String getName() {
                return name;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getSales_virtual() {
                return sales_virtual;
            }

            public double getPrice() {
                return price;
            }

            public double getReference_price() {
                return reference_price;
            }

            public int getPeas() {
                return peas;
            }

            public int getCount() {
                return count;
            }

            public String getSales_mode_id() {
                return sales_mode_id;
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
