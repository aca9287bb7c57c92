/*
 * Holds one shop page: a success flag around the shop's own details, a collection count and a page
 * of its goods. The data nests three levels, DataBean to GoodsInfoBean to ListBean, so reaching a
 * product name takes getData().getGoodsInfo().getList().get(i).getName(). Each step may be null
 * when the answer lacked that part. Types are mixed across the row: price and reference price are
 * text, count is an int and awward_money is a double.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ShopDetailResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShopDetailBean shopDetail;
        /**
         * Kept as text, unlike the int page count in GoodsInfoBean, so it must be parsed before
         * any numeric comparison.
         */
        private String collectionNum;
        private GoodsInfoBean goodsInfo;

        public ShopDetailBean getShopDetail() {
            return shopDetail;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        /**
         * Holds the identity and images of the shop itself, kept apart from its goods list.
         */
        public static class ShopDetailBean {
            private String logoUrl;
            private String imageUrl;
            private String name;
            private String id;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class GoodsInfoBean {
            /**
             * Total page count. As a primitive int, an absent value reads as 0.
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
                private String name;
                private String price;
                private String reference_price;
                /**
                 * Primitive int, so an absent count reads as 0.
                 */
                private int count;
                private String sales_virtual;
                private String activity_id;
                private String product_id;
                private String image_url;
                private String presell_shipments_days;
                private String peas;
                private String sales_mode_id;
                /**
                 * The only double in the row. The other price fields stay as text, so comparing
                 * this value with them means parsing one side first.
                 */
                private double awward_money;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getReference_price() {
                    return reference_price;
                }

                public int getCount() {
                    return count;
                }

                public String getSales_virtual() {
                    return sales_virtual;
                }

                public String getActivity_id() {
                    return activity_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getPresell_shipments_days() {
                    return presell_shipments_days;
                }

                public String getPeas() {
                    return peas;
                }

                public String getSales_mode_id() {
                    return sales_mode_id;
                }

                public double getAwward_money() {
                    return awward_money;
                }
            }
        }
    }
}
