/*
 * Describes one group: id, name, avatar, notice, QR image, member name and member count as
 * strings, an owner flag and the member list. Each member has an id, username, nickname and
 * avatar. Everything hangs off the single data object, which is null until set.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class GroupInfoResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String group_id;
        private String name;
        private String avatar;
        private String notice;
        private String qr_code_image;
        private String member_name;
        /**
         * Kept as a String, so any count arithmetic needs a parse first, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String member_number;
        /**
         * isIs_owner_id returns this value; when unset it is false, which reads the same as a
         * non-owner.
         */
        private boolean is_owner_id;
        /**
         * Null until set, and callers that iterate must handle null separately from an empty list.
         */
        private List<MemberBean> member;

        public String getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNotice() {
            return notice;
        }

        public String getQr_code_image() {
            return qr_code_image;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_number() {
            return member_number;
        }

        public boolean isIs_owner_id() {
            return is_owner_id;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public static class MemberBean {
            private String id;
            private String username;
            private String nick_name;
            private String avatar;

            public String getId() {
                return id;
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
        }
    }
}
