/*
 * A summary-plus-list response: DataBean carries four money totals as strings, a page total, and
 * rows. Each row ties an order id, owner nickname, creation time, product name and image to a
 * return amount and a status message. Getters are the only access and no code here sets the
 * fields, so missing values read as null or 0, and callers must guard both data and list.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ZhangBenShouYiResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String all_money;
        private String today_money;
        private String wait_money;
        private String overdue_money;
        /**
         * page_total is an int and is 0 when absent; the money totals beside it stay strings.
         */
        private int page_total;
        private List<ListBean> list;

        public String getAll_money() {
            return all_money;
        }

        public String getToday_money() {
            return today_money;
        }

        public String getWait_money() {
            return wait_money;
        }

        public String getOverdue_money() {
            return overdue_money;
        }

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is the only int in a row; order_id is a separate string.
             */
            private int id;
            private String order_id;
            private String owner_nick_name;
            private String order_create_time;
            private String product_image_url;
            private String product_name;
            private String return_money;
            private String returned_status_msg;

            public int getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOwner_nick_name() {
                return owner_nick_name;
            }

            public String getOrder_create_time() {
                return order_create_time;
            }

            public String getProduct_image_url() {
                return product_image_url;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getReturn_money() {
                return return_money;
            }

            public String getReturned_status_msg() {
                return returned_status_msg;
            }
        }
    }
}
