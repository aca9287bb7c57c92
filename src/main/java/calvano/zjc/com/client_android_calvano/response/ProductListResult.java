/*
 * Holds one page of products: page_total and a list of rows. Each row carries ids, a name, an
 * image URL, an int sales_mode_id, price and silver as Strings, a product type id and an
 * introduction. Each row has the same ten values that ProdoctLiveBean's constructor takes, so a
 * row maps onto that bean by passing each getter to the parameter of the same name.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ProductListResult {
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
         * 0 when the key is missing, which reads the same as an empty result.
         */
        private int page_total;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String repository_id;
            private String activity_id;
            private String name;
            private String image_url;
            /**
             * sales_mode_id is an int, as in ProdoctLiveBean, while price and silver stay Strings.
             */
            private int sales_mode_id;
            private String price;
            private String silver;
            private String id;
            private String product_type_id;
            private String introduction;

            public String getRepository_id() {
                return repository_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getName() {
                return name;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getSales_mode_id() {
                return sales_mode_id;
            }

            public String getPrice() {
                return price;
            }

            public String getSilver() {
                return silver;
            }

            public String getId() {
                return id;
            }

            public String getProduct_type_id() {
                return product_type_id;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
