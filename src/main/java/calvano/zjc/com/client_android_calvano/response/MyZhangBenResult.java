/*
 * Holds a paged ledger response: in and out totals for money, coin and silver, current balances, a
 * begin time and a list of entry rows. Most amounts are Strings, while coin and page_total are
 * ints, so callers parse the String totals before summing or comparing them. Nothing here assigns
 * a field, so a key missing from the response leaves a String null and an int 0.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MyZhangBenResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String all_money_take_out;
        private String all_money_take_in;
        private String money;
        private String begin_time;
        /**
         * page_total is 0 when absent; together with a null or empty list, that reads as no pages
         * at all.
         */
        private int page_total;
        private List<ListBean> list;
        private String all_coin_take_out;
        private String all_silver_take_out;
        private String all_coin_take_in;
        private String all_silver_take_in;
        /**
         * coin is an int in this summary but a String in each ListBean row, so totals and rows
         * need different handling when compared.
         */
        private int coin;
        private String silver;

        public String getAll_money_take_out() {
            return all_money_take_out;
        }

        public String getAll_money_take_in() {
            return all_money_take_in;
        }

        public String getMoney() {
            return money;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getAll_coin_take_out() {
            return all_coin_take_out;
        }

        public String getAll_silver_take_out() {
            return all_silver_take_out;
        }

        public String getAll_coin_take_in() {
            return all_coin_take_in;
        }

        public String getAll_silver_take_in() {
            return all_silver_take_in;
        }

        public int getCoin() {
            return coin;
        }

        public String getSilver() {
            return silver;
        }

        /**
         * One ledger row. deal_type, transaction_type and type are raw int codes whose meanings
         * are not defined here, and a missing one reads as 0.
         */
        public static class ListBean {
            private String id;
            private String type_name;
            /**
             * create_time is kept as text, so any sorting or formatting must parse it first.
             */
            private String create_time;
            private int deal_type;
            private int transaction_type;
            private String money;
            private String coin;
            private String silver;
            private int type;
            private String type_simple_name;
            private String red_packet_name;
            private String shipping_state_msg;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getDeal_type() {
                return deal_type;
            }

            public int getTransaction_type() {
                return transaction_type;
            }

            public String getMoney() {
                return money;
            }

            public String getCoin() {
                return coin;
            }

            public String getSilver() {
                return silver;
            }

            public int getType() {
                return type;
            }

            public String getType_simple_name() {
                return type_simple_name;
            }

            public String getRed_packet_name() {
                return red_packet_name;
            }

            public String getShipping_state_msg() {
                return shipping_state_msg;
            }
        }
    }
}
