/*
 * Holds a paged list of reward-bearing products, where each row also carries a deadline kept only
 * on the client side. Server values sit in private fields and are only read. endTime is the one
 * value written here, through setEndTime, and because it is transient it is left out of serialized
 * form. Its start value of 0 lets a caller tell a deadline that was never set from one that was.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ShareAwardResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String product_id;
            private String activity_id;
            private String name;
            private String introduction;
            /**
             * Price and award are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004
             * and needs rounding before display.
             */
            private double price;
            private String image_url;
            private String product_type_name;
            private int count;
            private String sales_virtual;
            private double awward_money;
            private String begin_time;
            /**
             * Returned unchanged by getPlusTime. Nothing in this class combines it with endTime.
             */
            private int plusTime;
            // When the countdown ends, on the elapsedRealtime clock; 0 until the row is first shown.
            private transient long endTime;

            public String getProduct_id() {
                return product_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public double getPrice() {
                return price;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getProduct_type_name() {
                return product_type_name;
            }

            public int getCount() {
                return count;
            }

            public String getSales_virtual() {
                return sales_virtual;
            }

            public double getAwward_money() {
                return awward_money;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public int getPlusTime() {
                return plusTime;
            }

            public long getEndTime() {
                return endTime;
            }

            /**
             * Overwrites any earlier deadline without a check. A caller that sets it only while
             * getEndTime returns 0 keeps the first deadline instead of restarting the countdown.
             */
            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
