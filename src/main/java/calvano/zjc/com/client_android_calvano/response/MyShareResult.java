/*
 * Holds a list of shared product rows with a success flag and a public msg string. Each DataBean
 * pairs server values such as price, awward_money and plusTime with a transient endTime that only
 * the client assigns through setEndTime. That keeps the countdown end on the row object itself.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MyShareResult {
    private boolean success;
    /**
     * Public, so it is read directly without a getter; null when absent.
     */
    public String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_id;
        private String activity_id;
        private String product_name;
        private double price;
        private double awward_money;
        private String image_url;
        private int is_failure;
        /**
         * plusTime is an int with no unit stated here; any conversion into endTime happens outside
         * this class.
         */
        private int plusTime;
        // When the countdown ends, on the elapsedRealtime clock; 0 until the row is first shown.
        private transient long endTime;
        private String order_counts;
        private String id;

        public String getProduct_id() {
            return product_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public double getPrice() {
            return price;
        }

        public double getAwward_money() {
            return awward_money;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getIs_failure() {
            return is_failure;
        }

        public int getPlusTime() {
            return plusTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getOrder_counts() {
            return order_counts;
        }

        public String getId() {
            return id;
        }
    }
}
