/*
 * Returns an order number, a total amount and a deducted pulse, all as Strings, plus success and a
 * public msg.
 */
package calvano.zjc.com.client_android_calvano.response;

public class OrderResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_num;
        private String total_amount;
        /**
         * deduct_total_pulse is a String here but the int deductTotalPulse in MyOrderResult rows.
         */
        private String deduct_total_pulse;

        public String getOrder_num() {
            return order_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getDeduct_total_pulse() {
            return deduct_total_pulse;
        }
    }
}
