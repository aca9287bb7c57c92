/*
 * Pages through a minimal product list: a success flag, a last page number, and rows of just name,
 * price, peas and image URL, all strings. The fields are private and unset here, so absent ones
 * read as null or 0.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ZhuLiGouResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String price;
            /**
             * Price and peas are text; parse them before any arithmetic.
             */
            private String peas;
            private String image_url;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPeas() {
                return peas;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
