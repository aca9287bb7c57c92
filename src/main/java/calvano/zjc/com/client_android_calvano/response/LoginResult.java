/*
 * Holds a success flag and one data object with login details. These are the client id and secret,
 * user id, phone, avatar and nickname, whether a secret is set, a login count and a circle state.
 */
package calvano.zjc.com.client_android_calvano.response;

public class LoginResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String clientId;
        private String clientSecret;
        private String userId;
        private String phone;
        private String avatar;
        private String nickname;
        /**
         * isHasSetSecret reads this value; when unset it is false, the same as not set.
         */
        private boolean hasSetSecret;
        private int loginCount;
        /**
         * An int code with no named values here; it reads 0 when unset.
         */
        private int circleState;

        public String getClientId() {
            return clientId;
        }

        public String getClientSecret() {
            return clientSecret;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isHasSetSecret() {
            return hasSetSecret;
        }

        public int getLoginCount() {
            return loginCount;
        }

        public int getCircleState() {
            return circleState;
        }
    }
}
