/*
 * Holds one shipment's tracking details: product image, name, ship number, a text express state,
 * an int shipping state and a list of timed events. Each event is a text context with a text time.
 * The list keeps whatever order it was filled in, and nothing here sorts it.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class WuLiuDetailResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExpressDataBean> expressData;
        private String productImg;
        private String name;
        private String shipNumber;
        /**
         * expressState is text while shippingState is an int code. This class relates neither one
         * to the other.
         */
        private String expressState;
        private int shippingState;

        public List<ExpressDataBean> getExpressData() {
            return expressData;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getName() {
            return name;
        }

        public String getShipNumber() {
            return shipNumber;
        }

        public String getExpressState() {
            return expressState;
        }

        public int getShippingState() {
            return shippingState;
        }

        public static class ExpressDataBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
