/*
 * Holds a msg and a list of contacts with id, nick_name, avatar, signature and an is_friend flag;
 * this result has no success flag.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ContactsResult {
    public String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nick_name;
        private String avatar;
        private String signature;
        /**
         * Reads false whenever the value is missing, which cannot be told apart from an explicit
         * false.
         */
        private boolean is_friend;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isIs_friend() {
            return is_friend;
        }
    }
}
