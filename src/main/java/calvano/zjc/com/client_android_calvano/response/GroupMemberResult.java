/*
 * Holds one page of group members, with a page total and a length count next to the list. Each
 * member has an id, username, nickname and avatar.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class GroupMemberResult {
    public String msg;
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page_total;
        /**
         * Stored separately from the list, so nothing here keeps it equal to list.size().
         */
        private int length;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public int getLength() {
            return length;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * An int, unlike the String ids, so it holds at most 2147483647 and keeps no leading
             * zeros.
             */
            private int username;
            private String nick_name;
            private String avatar;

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
        }
    }
}
