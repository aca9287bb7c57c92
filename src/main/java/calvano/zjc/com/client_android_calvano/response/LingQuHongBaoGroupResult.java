/*
 * Holds a success flag and one data object. The data object has an is_empty flag, an amount named
 * my_money, and a list of entries. Each entry has a nickname, avatar, creation time, money and an
 * is_luck flag.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class LingQuHongBaoGroupResult {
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
         * isIs_empty reads this value; nothing here checks it against the list.
         */
        private boolean is_empty;
        /**
         * A double, while each entry's money is a String, so compare them only after parsing the
         * string.
         */
        private double my_money;
        private List<ListBean> list;

        public boolean isIs_empty() {
            return is_empty;
        }

        public double getMy_money() {
            return my_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nick_name;
            private String avatar;
            private String create_time;
            private String money;
            /**
             * isIs_luck returns this value, which is false when unset.
             */
            private boolean is_luck;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public boolean isIs_luck() {
                return is_luck;
            }
        }
    }
}
