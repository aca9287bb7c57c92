/*
 * Holds a success flag and a list of message categories. Each category has a red-dot flag, image
 * url, name, description and type string.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MessageCenterListResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean have_red_dot;
        private String image_url;
        private String name;
        private String desc;
        /**
         * type is a String, so comparisons with it need equals, not ==.
         */
        private String type;

        /**
         * Returns false when unset, which looks the same as having no red dot.
         */
        public boolean getHave_red_dot() {
            return have_red_dot;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }
    }
}
