/*
 * Holds the answer to a search for one person: a success flag, a public message and a single
 * nested record describing the user found. The record has only getters, so once filled it cannot
 * be changed through this class. Nothing here checks or converts values, so fields that were never
 * filled come back as null or false.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class SearchFriendResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Describes the one user found. is_friend is a primitive boolean, so an absent value reads as
     * false, the same as an explicit false.
     */
    public static class DataBean {
        private boolean is_friend;
        private String nick_name;
        private String friend_nickname;
        private String avatar;
        private String id;
        private String username;
        private String sex;
        /**
         * Stays null, not empty, when nothing fills it, so callers must check before iterating.
         */
        private List<String> search_ring;
        private String signature;

        public boolean isIs_friend() {
            return is_friend;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getFriend_nickname() {
            return friend_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public List<String> getSearch_ring() {
            return search_ring;
        }

        public String getSignature() {
            return signature;
        }
    }
}
