/*
 * Holds one page of a list response: a success flag, a message, and a DataBean carrying a page
 * count and a list of order rows. Each row exposes order, product, shop and payment fields through
 * getters. Nothing here assigns the private fields, so an instance carries only what a
 * field-by-field filler such as a JSON mapper writes, and any absent field stays false, 0 or null.
 * Callers should check isSuccess, and check data and list for null, before reading rows.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class YuShouListResult {
    private boolean success;
    /**
     * Public, unlike the other fields, so callers read it directly as a field; it is null when
     * absent.
     */
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain int page count, 0 when the value is absent.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String orderDetailId;
            /**
             * status and paymentState are plain ints with no named constants here, so 0 stands
             * both for a real value and for an absent one.
             */
            private int status;
            private String shipments_days;
            private int deduct_total_pulse;
            private int paymentState;
            private String returnsDetailId;
            private String owner;
            private String shop_name;
            private String salesModeId;
            private String productId;
            private String activityId;
            private String serial_number;
            private String product_image_url;
            private String product_name;
            /**
             * Quantity and money amounts are kept as text, so a caller must parse them before any
             * arithmetic and must handle null or non-numeric values.
             */
            private String quantity;
            private String total_amount;
            private String price;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderDetailId() {
                return orderDetailId;
            }

            public int getStatus() {
                return status;
            }

            public String getShipments_days() {
                return shipments_days;
            }

            public int getDeduct_total_pulse() {
                return deduct_total_pulse;
            }

            public int getPaymentState() {
                return paymentState;
            }

            public String getReturnsDetailId() {
                return returnsDetailId;
            }

            public String getOwner() {
                return owner;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getSalesModeId() {
                return salesModeId;
            }

            public String getProductId() {
                return productId;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public String getProduct_image_url() {
                return product_image_url;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
