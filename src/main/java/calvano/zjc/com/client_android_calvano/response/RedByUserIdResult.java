/*
 * Returns a list of entries, each holding two int counts, moneyNum and redNum; callers read them
 * from getData(), which may be null or empty.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class RedByUserIdResult {
    private boolean success;
    public String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int moneyNum;
        private int redNum;

        public int getMoneyNum() {
            return moneyNum;
        }

        public int getRedNum() {
            return redNum;
        }
    }
}
