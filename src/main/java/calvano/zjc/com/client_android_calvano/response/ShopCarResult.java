/*
 * Holds cart contents as a list of shop groups, each with a shop name and its own list of cart
 * lines. The only mutable value is a line's counts, changed through setCounts, so a quantity can
 * be adjusted on the held object without a fresh answer. Price is a double, while peas, counts and
 * restrictCount are ints, so missing numbers read as 0 rather than null.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ShopCarResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopName;
        private List<CartsBean> carts;

        public String getShopName() {
            return shopName;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public static class CartsBean {
            private String imageUrl;
            private String name;
            private String specificationName;
            private String salesModeId;
            private String activityProductId;
            private String productId;
            /**
             * Held as a double, so arithmetic on it can leave tails; for example, 0.1 + 0.2 gives
             * 0.30000000000000004. Round results before display.
             */
            private double price;
            private int peas;
            private int counts;
            /**
             * Read-only, and setCounts never consults it.
             */
            private int restrictCount;
            private String repositoryId;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public String getSalesModeId() {
                return salesModeId;
            }

            public String getActivityProductId() {
                return activityProductId;
            }

            public String getProductId() {
                return productId;
            }

            public double getPrice() {
                return price;
            }

            public int getPeas() {
                return peas;
            }

            /**
             * Accepts any int, including zero or negative values, with no check. Any range check,
             * such as one against restrictCount, is left to the caller.
             */
            public void setCounts(int counts) {
                this.counts = counts;
            }

            public int getCounts() {
                return counts;
            }

            public int getRestrictCount() {
                return restrictCount;
            }

            public String getRepositoryId() {
                return repositoryId;
            }
        }
    }
}
