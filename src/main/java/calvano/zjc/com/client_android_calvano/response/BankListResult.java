/*
 * Holds a msg, a success flag and a list of id/name entries, each with a select flag that can be
 * toggled after filling.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class BankListResult {
    public String msg;
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * select is the only mutable field; it starts false for every entry unless filled or set.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
