/*
 * Holds one page of order rows as a response object: a success flag, then a DataBean with a page
 * count and a list of rows. Nothing in these classes assigns a field except setIsDelayed. Every
 * other value is either already set when the object is handed over or stays at its Java default
 * (false, 0, 0.0 or null). Callers check isSuccess, then walk getData().getList() and read each
 * row through its getters.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class MyOrderResult {
    private boolean success;
    /**
     * Stays null if the response fills nothing in, so guard getData() against null even when
     * success is true.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page count as an int; a missing key leaves it at 0, which reads the same as a reply with
         * no pages.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order row: money values are doubles, but quantity and pulse are Strings, so callers
         * parse those before arithmetic and get a NumberFormatException from Integer.parseInt on
         * blank or non-numeric text.
         */
        public static class ListBean {
            private String emsId;
            private String shipNumber;
            private String orderDetailId;
            /**
             * paymentState and shippingState are raw int codes with no constants defined here; a
             * missing value reads as 0, which looks the same as a real state 0.
             */
            private int paymentState;
            private int shippingState;
            private String orderId;
            private String shopPhone;
            private String salesModeId;
            private String productId;
            private String activityId;
            private double totalAmount;
            private int deductTotalPulse;
            private double postFee;
            private double price;
            private String goodImageUrl;
            private int isDelayed;
            private String shopName;
            private String quantity;
            private String productName;
            private String pulse;
            private String shopImageUrl;

            public String getEmsId() {
                return emsId;
            }

            public String getShipNumber() {
                return shipNumber;
            }

            public String getOrderDetailId() {
                return orderDetailId;
            }

            public int getPaymentState() {
                return paymentState;
            }

            public int getShippingState() {
                return shippingState;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getShopPhone() {
                return shopPhone;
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

            public double getTotalAmount() {
                return totalAmount;
            }

            public int getDeductTotalPulse() {
                return deductTotalPulse;
            }

            public double getPostFee() {
                return postFee;
            }

            public double getPrice() {
                return price;
            }

            public String getGoodImageUrl() {
                return goodImageUrl;
            }

            public int getIsDelayed() {
                return isDelayed;
            }

            /**
             * The only setter in this file, so isDelayed is the single value a caller can rewrite
             * after the object is built; the change lives only on this instance.
             */
            public void setIsDelayed(int isDelayed) {
                this.isDelayed = isDelayed;
            }

            public String getShopName() {
                return shopName;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getProductName() {
                return productName;
            }

            public String getPulse() {
                return pulse;
            }

            public String getShopImageUrl() {
                return shopImageUrl;
            }
        }
    }
}
