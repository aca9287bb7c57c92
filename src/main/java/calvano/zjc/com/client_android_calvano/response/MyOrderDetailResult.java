/*
 * Holds one order's details in a flat data object. It has shop and product images and names,
 * shipping ids, payment, consignee and address fields, amounts and counts, ids and flags. Types
 * are mixed: money amounts are doubles and some counts are ints, while quantity, pulse and the
 * group size are Strings. Every field has only a getter, so the object is read-only once filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class MyOrderDetailResult {
    private boolean success;
    /**
     * Null until set, so check it before reading any field.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shopImageUrl;
        private String productImageUrl;
        private String emsId;
        private String shipNumber;
        private String shopName;
        private String productName;
        private String salesModeId;
        /**
         * getIsDelayed returns an int, so a test needs a number comparison such as != 0, not a
         * boolean check.
         */
        private int isDelayed;
        private String inviterId;
        private String activityId;
        /**
         * totalPulse is an int while pulse and placeOrderReturnPulse are Strings. Relating them
         * needs Integer.parseInt, which throws on null or non-digit text.
         */
        private int totalPulse;
        /**
         * totalAmount, postFee and price are binary doubles, and 0.1 plus 0.2 gives
         * 0.30000000000000004, so round when adding or showing them.
         */
        private double totalAmount;
        private double postFee;
        private double price;
        /**
         * quantity is a String, so price times quantity needs a parse first.
         */
        private String quantity;
        private String pulse;
        private String paymentName;
        private String consigneeName;
        private String consigneePhone;
        /**
         * province, city, county and detailed are kept as separate strings; joining them into one
         * address is left to callers.
         */
        private String province;
        private String city;
        private String county;
        private String detailed;
        private String placeOrderReturnPulse;
        private String productId;
        private String orderNum;
        private String createTime;
        private String owner;
        /**
         * isJoin returns this value, which is false when unset.
         */
        private boolean join;
        /**
         * type and paymentChannel are int codes with no named values in this class; both read 0
         * when unset.
         */
        private int type;
        private int paymentChannel;
        private String groupPeople;

        public String getShopImageUrl() {
            return shopImageUrl;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getEmsId() {
            return emsId;
        }

        public String getShipNumber() {
            return shipNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public String getProductName() {
            return productName;
        }

        public String getSalesModeId() {
            return salesModeId;
        }

        public int getIsDelayed() {
            return isDelayed;
        }

        public String getInviterId() {
            return inviterId;
        }

        public String getActivityId() {
            return activityId;
        }

        public int getTotalPulse() {
            return totalPulse;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getPostFee() {
            return postFee;
        }

        public double getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPulse() {
            return pulse;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getPlaceOrderReturnPulse() {
            return placeOrderReturnPulse;
        }

        public String getProductId() {
            return productId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOwner() {
            return owner;
        }

        public boolean isJoin() {
            return join;
        }

        public int getType() {
            return type;
        }

        public int getPaymentChannel() {
            return paymentChannel;
        }

        public String getGroupPeople() {
            return groupPeople;
        }
    }
}
