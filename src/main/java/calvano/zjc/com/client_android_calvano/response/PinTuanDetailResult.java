/*
 * Holds one group's detail. It has member rows with an avatar and master flags, the number of
 * people still needed, a group status, activity and product ids, a serial number and a
 * group_people value. need_people is an int, while group_people and spell_group_status are
 * Strings, so comparing them needs parsing.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class PinTuanDetailResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int need_people;
        private String spell_group_status;
        private String activity_id;
        private String product_id;
        private String serial_number;
        private String group_people;

        public List<ListBean> getList() {
            return list;
        }

        public int getNeed_people() {
            return need_people;
        }

        public String getSpell_group_status() {
            return spell_group_status;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getGroup_people() {
            return group_people;
        }

        public static class ListBean {
            private String avatar;
            /**
             * is_group_master is a boolean, while group_master beside it is a String, so the first
             * is read directly and the second as text.
             */
            private boolean is_group_master;
            private String id;
            private String group_master;
            private String virtual_open;

            public String getAvatar() {
                return avatar;
            }

            /**
             * The getter keeps the field's is_ prefix after the bean-style is prefix, which gives
             * isIs_group_master.
             */
            public boolean isIs_group_master() {
                return is_group_master;
            }

            public String getId() {
                return id;
            }

            public String getGroup_master() {
                return group_master;
            }

            public String getVirtual_open() {
                return virtual_open;
            }
        }
    }
}
