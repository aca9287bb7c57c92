/*
 * Holds a list of live entries inside one data object. Each entry carries an id, a numeric
 * username, nickname and avatar, and a shop id and name. It also has a cover image, an address, a
 * status code, online and goods counts, and a nested live_url object whose only value is the lhd
 * string.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class LiveListResult {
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
            private String id;
            /**
             * An int, so values above 2147483647 cannot be held and leading zeros are dropped.
             */
            private int username;
            private String nick_name;
            private String avatar;
            private String shop_id;
            private String shop_name;
            private String image_url;
            /**
             * Null until set, so getLive_url().getLhd() throws NullPointerException on an entry
             * without it.
             */
            private LiveUrlBean live_url;
            private String address;
            /**
             * A plain int code whose values are not defined in this class.
             */
            private int status;
            /**
             * online_num and goods_number are ints that read 0 when unset.
             */
            private int online_num;
            private int goods_number;

            public String getId() {
                return id;
            }

            public int getUsername() {
                return username;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public LiveUrlBean getLive_url() {
                return live_url;
            }

            public String getAddress() {
                return address;
            }

            public int getStatus() {
                return status;
            }

            public int getOnline_num() {
                return online_num;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public static class LiveUrlBean {
                private String lhd;

                public String getLhd() {
                    return lhd;
                }
            }
        }
    }
}
