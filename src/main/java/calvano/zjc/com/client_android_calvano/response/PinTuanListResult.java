/*
 * Holds one page of group orders: a page_total and a list of rows. Each row has ids, payment and
 * shipping states, a group status, product info, a total amount as text and a remaining_time. Two
 * row values can change after the object is built: remaining_time through its setter, and the
 * transient endTime that only the client assigns. Every other value keeps what the response
 * supplied, or its Java default when a key was absent.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class PinTuanListResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int page_total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage_total() {
            return page_total;
        }

        public static class ListBean {
            private String serial_number;
            /**
             * remaining_time is an int with no unit stated here. Its setter lets a caller
             * overwrite the server value, and nothing in this class keeps it in step with endTime.
             */
            private int remaining_time;
            // When the countdown ends, on the elapsedRealtime clock; 0 until the row is first shown.
            private transient long endTime;
            private String order_detail_id;
            /**
             * payment_state, shipping_state and spell_group_status are raw int codes; a missing
             * key reads as 0.
             */
            private int payment_state;
            private int shipping_state;
            private String order_id;
            private String phone;
            private String ems_id;
            private String ship_number;
            private int spell_group_status;
            private String activity_id;
            private String product_id;
            private String product_name;
            /**
             * total_amount is a String here, unlike the double totalAmount in MyOrderResult, so it
             * must be parsed before arithmetic.
             */
            private String total_amount;
            private String group_people;
            private String product_image_url;
            private String create_time;

            public String getSerial_number() {
                return serial_number;
            }

            public int getRemaining_time() {
                return remaining_time;
            }

            public void setRemaining_time(int remaining_time) {
                this.remaining_time = remaining_time;
            }

            public long getEndTime() {
                return endTime;
            }

            /**
             * Because endTime is transient, serializers that honor that modifier drop it, and each
             * newly built row starts at 0.
             */
            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getOrder_detail_id() {
                return order_detail_id;
            }

            public int getPayment_state() {
                return payment_state;
            }

            public int getShipping_state() {
                return shipping_state;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getEms_id() {
                return ems_id;
            }

            public String getShip_number() {
                return ship_number;
            }

            public int getSpell_group_status() {
                return spell_group_status;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getGroup_people() {
                return group_people;
            }

            public String getProduct_image_url() {
                return product_image_url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
