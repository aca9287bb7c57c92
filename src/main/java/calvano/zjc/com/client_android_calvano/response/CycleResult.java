/*
 * Holds a msg, a success flag and a data object with totalDays, totalMoney and a list of
 * returnedTime/returnedMoney records.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class CycleResult {
    public String msg;
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalDays;
        /**
         * totalMoney is stored apart from the records, so it need not equal their sum; as doubles,
         * records of 0.1 and 0.2 sum to 0.30000000000000004.
         */
        private double totalMoney;
        private List<PresellReturnedRecordListBean> presellReturnedRecordList;

        public int getTotalDays() {
            return totalDays;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public List<PresellReturnedRecordListBean> getPresellReturnedRecordList() {
            return presellReturnedRecordList;
        }

        public static class PresellReturnedRecordListBean {
            /**
             * returnedTime is a raw String; no parsing or ordering happens here.
             */
            private String returnedTime;
            private double returnedMoney;

            public String getReturnedTime() {
                return returnedTime;
            }

            public double getReturnedMoney() {
                return returnedMoney;
            }
        }
    }
}
