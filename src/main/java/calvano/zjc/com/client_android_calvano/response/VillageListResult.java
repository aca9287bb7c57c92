/*
 * Holds a success flag and a list of named entries, each with an int code.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class VillageListResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * As an int, an absent code reads as 0, and a code written with leading zeros, such as
         * 012, cannot keep them.
         */
        private int codeX;

        public String getName() {
            return name;
        }

        public int getCodeX() {
            return codeX;
        }
    }
}
