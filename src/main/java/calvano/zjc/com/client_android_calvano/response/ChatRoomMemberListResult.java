/*
 * Holds a success flag and a data object listing members, each reduced to id, nick_name and avatar
 * strings; all fields are read-only after filling.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ChatRoomMemberListResult {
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
         * This is null, not an empty list, when the data carries no member list, so callers should
         * check it before iterating.
         */
        private List<MemberBean> member;

        public List<MemberBean> getMember() {
            return member;
        }

        public static class MemberBean {
            private String id;
            private String nick_name;
            private String avatar;

            public String getId() {
                return id;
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
