/*
 * Wraps a public msg string and a nested list of user entries, each holding identity strings and
 * an int result. Unlike the other fields, result can be changed after filling through setResult.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class AgreeListResult {
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_id;
            private String nick_name;
            private String avatar;
            private String signature;
            /**
             * result is the only field with a setter, so callers can overwrite it locally; it
             * reads 0 if never filled.
             */
            private int result;

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSignature() {
                return signature;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }
        }
    }
}
