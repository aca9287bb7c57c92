/*
 * Holds one page of evaluations. At the top are a success flag and a message, then a page count
 * and a list of entries. Each entry has an author name, avatar, text, creation time and a list of
 * image holders. Nested getters lead from the result down to each image url.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class EvaluateResult {
    public String msg;
    private boolean success;
    /**
     * Null when no data was set, so check isSuccess and this before calling getData().getList().
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Zero both when the value is absent and when there are no pages.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nick_name;
            private String avatar;
            private String content;
            private String create_time;
            private List<ImageBean> image;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public static class ImageBean {
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }
            }
        }
    }
}
