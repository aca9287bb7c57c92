/*
 * Holds a success flag and a data object with two lists: typed amounts (slbType with slb) and
 * totals (slbSum).
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class BeiBeanReuslt {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SlbListBean> slbList;
        /**
         * slbSum is a list even though each entry holds one double, so a caller wanting a single
         * total must pick or combine entries and handle an empty or null list.
         */
        private List<SlbSumBean> slbSum;

        public List<SlbListBean> getSlbList() {
            return slbList;
        }

        public List<SlbSumBean> getSlbSum() {
            return slbSum;
        }

        public static class SlbListBean {
            private int slbType;
            private double slb;

            public int getSlbType() {
                return slbType;
            }

            public double getSlb() {
                return slb;
            }
        }

        public static class SlbSumBean {
            private double slbSum;

            public double getSlbSum() {
                return slbSum;
            }
        }
    }
}
