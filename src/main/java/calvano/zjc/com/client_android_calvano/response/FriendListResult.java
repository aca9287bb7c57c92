/*
 * Holds a message and a list of friend entries. Unlike the other fields, sortLetters and select
 * have setters, so each entry can be given a sort key and a selection state after it is built.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class FriendListResult {
    public String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String friend_id;
        private String username;
        private String nick_name;
        private String avatar;
        /**
         * Starts null unless set, and setSortLetters is the only way to fill it from this class.
         */
        private String sortLetters;
        /**
         * False by default, so every entry starts unselected.
         */
        private boolean select;

        public String getFriend_id() {
            return friend_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
