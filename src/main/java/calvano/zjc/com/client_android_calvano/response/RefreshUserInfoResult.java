/*
 * Returns an avatar, nick name and username. It has no success flag, so only a null check on
 * getData() tells whether data arrived.
 */
package calvano.zjc.com.client_android_calvano.response;

public class RefreshUserInfoResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nick_name;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUsername() {
            return username;
        }
    }
}
