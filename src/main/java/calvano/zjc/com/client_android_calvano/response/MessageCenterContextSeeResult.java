/*
 * Holds one opened message: a success flag, a message and a data object with type, title, content
 * and creation time, all strings.
 */
package calvano.zjc.com.client_android_calvano.response;

public class MessageCenterContextSeeResult {
    private boolean success;
    public String msg;
    /**
     * Null until set, so getData().getTitle() fails on a reply without data.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String title;
        private String content;
        private String created_at;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
