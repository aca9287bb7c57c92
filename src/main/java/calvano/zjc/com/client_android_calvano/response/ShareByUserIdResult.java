/*
 * Holds a user's share record: a success flag, a public message and a data object with two lists,
 * one of totals and one of per-order rows. The total is wrapped as a list of single-int objects,
 * so a caller reads it as getSumMoney().get(0).getSumMoney() after checking that the list is
 * non-null and non-empty. Per-order money values stay as text, while shippingState is an int code.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ShareByUserIdResult {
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
        private List<SumMoneyBean> sumMoney;
        private List<ShareListBean> shareList;

        public List<SumMoneyBean> getSumMoney() {
            return sumMoney;
        }

        public List<ShareListBean> getShareList() {
            return shareList;
        }

        public static class SumMoneyBean {
            /**
             * Whole number only, unlike the text money fields in ShareListBean.
             */
            private int sumMoney;

            public int getSumMoney() {
                return sumMoney;
            }
        }

        public static class ShareListBean {
            private String buyUser;
            private String totalAmount;
            private String paymentName;
            /**
             * This class attaches no meaning to the code. When absent, it reads as 0.
             */
            private int shippingState;
            private String money;
            private String orderId;
            private String payTime;

            public String getBuyUser() {
                return buyUser;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPaymentName() {
                return paymentName;
            }

            public int getShippingState() {
                return shippingState;
            }

            public String getMoney() {
                return money;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayTime() {
                return payTime;
            }
        }
    }
}
