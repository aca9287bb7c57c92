/*
 * Holds a msg, a success flag and a single comment record: ids for the post, the author and the
 * addressee, their nick names, the content and create_time, all as strings.
 */
package calvano.zjc.com.client_android_calvano.response;

public class CommentResult {
    public String msg;
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * CercleListResult's CommentListBean has the same eight fields and adds setters and a
     * constructor; this copy is read-only, so turning it into a list entry means copying each
     * field.
     */
    public static class DataBean {
        private String id;
        private String news_id;
        private String user_id;
        private String to_user_id;
        private String content;
        private String create_time;
        private String user_nick_name;
        private String to_user_nick_name;

        public String getId() {
            return id;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getTo_user_nick_name() {
            return to_user_nick_name;
        }
    }
}
