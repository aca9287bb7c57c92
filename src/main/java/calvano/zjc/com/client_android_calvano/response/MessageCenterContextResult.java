/*
 * Holds one page of messages: a page total and a list of entries. Each entry has a read marker,
 * image url, creation time, content, title and id.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MessageCenterContextResult {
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
         * Reads 0 when unset, the same as an empty result.
         */
        private int page_total;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int rather than a boolean, so callers compare it to a number; 0 is also what an
             * absent value gives.
             */
            private int is_read;
            private String image_url;
            private String created_at;
            private String content;
            private String title;
            private String id;

            public int getIs_read() {
                return is_read;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
