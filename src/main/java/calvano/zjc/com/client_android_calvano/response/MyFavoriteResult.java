/*
 * Holds one page of favorites: a page total and a list of entries. Each entry has a collection id,
 * image, name, sales mode id, product and activity ids, peas and price. Only the select flag has a
 * setter, so an entry's selected state can be changed in place while everything else stays
 * read-only.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MyFavoriteResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page_total;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String collection_id;
            /**
             * False by default, so entries start unselected; setSelect is the only way to change
             * it.
             */
            private boolean select;
            private String image_url;
            private String name;
            private String sales_mode_id;
            private String product_id;
            private String activity_id;
            /**
             * peas and price are Strings here, so any sum needs parsing first, which throws on
             * null or non-numeric text.
             */
            private String peas;
            private String price;

            public String getCollection_id() {
                return collection_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getName() {
                return name;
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

            public String getPeas() {
                return peas;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
