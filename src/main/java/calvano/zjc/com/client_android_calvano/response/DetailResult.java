/*
 * Holds a success flag and one data object that bundles several parts: a collection flag, base
 * info, a service contact, and lists of images, repository entries, nick_name/avatar pairs,
 * comments and groups. GroupListBean pairs a group master with the order counters. Every field is
 * read-only after filling, and each list getter returns null rather than an empty list when that
 * list is absent.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class DetailResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * collection reads false both when unset and when explicitly false, and there is no setter
         * to change it locally.
         */
        private boolean collection;
        private GoodsBaseInfoBean goodsBaseInfo;
        private CustmerServiceBean custmerService;
        private List<ProductImagesBean> productImages;
        private List<GoodsRepositoryListBean> goodsRepositoryList;
        private List<VirtualBuyInfoListBean> virtualBuyInfoList;
        private List<ProductCommentsBean> productComments;
        private List<GroupListBean> groupList;

        public boolean isCollection() {
            return collection;
        }

        public GoodsBaseInfoBean getGoodsBaseInfo() {
            return goodsBaseInfo;
        }

        public CustmerServiceBean getCustmerService() {
            return custmerService;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public List<GoodsRepositoryListBean> getGoodsRepositoryList() {
            return goodsRepositoryList;
        }

        public List<VirtualBuyInfoListBean> getVirtualBuyInfoList() {
            return virtualBuyInfoList;
        }

        public List<ProductCommentsBean> getProductComments() {
            return productComments;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GoodsBaseInfoBean {
            private String goodsId;
            private String shop_id;
            private String name;
            private String introduction;
            private String image_url;
            /**
             * sales_mode_id is a String here, while CercleListResult's ProductBean holds it as an
             * int, so comparing the two needs a conversion.
             */
            private String sales_mode_id;
            /**
             * price, personal_price, reference_price, postAge and awward_money are doubles, so 0.1
             * is held as the nearest binary fraction; adding three 0.1 values gives
             * 0.30000000000000004, so round before showing.
             */
            private double price;
            private double personal_price;
            private double reference_price;
            /**
             * peas is an int, unlike the double money fields, so it holds whole numbers only.
             */
            private int peas;
            private double postAge;
            private double awward_money;
            private int ship;
            /**
             * count and restrict_count are plain ints; nothing here checks that one stays within
             * the other.
             */
            private int count;
            private int restrict_count;
            private int sales_virtual;
            private int comment_num;
            private int presell_shipments_days;

            public String getGoodsId() {
                return goodsId;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getSales_mode_id() {
                return sales_mode_id;
            }

            public double getPrice() {
                return price;
            }

            public double getPersonal_price() {
                return personal_price;
            }

            public double getReference_price() {
                return reference_price;
            }

            public int getPeas() {
                return peas;
            }

            public double getPostAge() {
                return postAge;
            }

            public double getAwward_money() {
                return awward_money;
            }

            public int getShip() {
                return ship;
            }

            public int getCount() {
                return count;
            }

            public int getRestrict_count() {
                return restrict_count;
            }

            public int getSales_virtual() {
                return sales_virtual;
            }

            public int getComment_num() {
                return comment_num;
            }

            public int getPresell_shipments_days() {
                return presell_shipments_days;
            }
        }

        public static class CustmerServiceBean {
            private String id;
            /**
             * username is an int while id is a String, so it keeps no leading zeros and reads 0
             * when absent.
             */
            private int username;
            private String nick_name;
            private String avatar;

            public String getId() {
                return id;
            }

            public int getUsername() {
                return username;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class ProductImagesBean {
            /**
             * type is a raw int code; this class gives no meaning to its values.
             */
            private int type;
            private String image_url;

            public int getType() {
                return type;
            }

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * Each entry carries its own price, personal_price, count and restrict_count, separate
         * from the same-named fields in GoodsBaseInfoBean; nothing here keeps them in step.
         */
        public static class GoodsRepositoryListBean {
            private String id;
            private String product_id;
            private String activity_product_id;
            private String product_detail_group_name;
            private double price;
            private double personal_price;
            /**
             * silver is an int, so it holds whole numbers only, and it reads 0 when absent.
             */
            private int silver;
            private int count;
            private int restrict_count;

            public String getId() {
                return id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getActivity_product_id() {
                return activity_product_id;
            }

            public String getProduct_detail_group_name() {
                return product_detail_group_name;
            }

            public double getPrice() {
                return price;
            }

            public double getPersonal_price() {
                return personal_price;
            }

            public int getSilver() {
                return silver;
            }

            public int getCount() {
                return count;
            }

            public int getRestrict_count() {
                return restrict_count;
            }
        }

        public static class VirtualBuyInfoListBean {
            /**
             * Entries carry only nick_name and avatar, with no id, so two entries that share both
             * values cannot be told apart.
             */
            private String nick_name;
            private String avatar;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class ProductCommentsBean {
            private String nick_name;
            private String avatar;
            private String content;
            /**
             * create_time is kept as a String, so ordering by time or date arithmetic needs
             * parsing by the caller.
             */
            private String create_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        /**
         * Pairs the master's display fields with the order record; group_master in OrderBean is a
         * separate String that this class never links to GroupMasterBean.
         */
        public static class GroupListBean {
            private GroupMasterBean groupMaster;
            private OrderBean order;

            public GroupMasterBean getGroupMaster() {
                return groupMaster;
            }

            public OrderBean getOrder() {
                return order;
            }

            public static class GroupMasterBean {
                private String nick_name;
                private String avatar;

                public String getNick_name() {
                    return nick_name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class OrderBean {
                /**
                 * order_num is a String, so numeric text keeps any leading zeros.
                 */
                private String order_num;
                private String group_master;
                /**
                 * virtual_open is an int that reads 0 when absent; no meaning is given to its
                 * values here.
                 */
                private int virtual_open;
                /**
                 * need_people and already_people are independent ints; nothing here checks that
                 * already_people stays at or below need_people.
                 */
                private int need_people;
                private int already_people;

                public String getOrder_num() {
                    return order_num;
                }

                public String getGroup_master() {
                    return group_master;
                }

                public int getVirtual_open() {
                    return virtual_open;
                }

                public int getNeed_people() {
                    return need_people;
                }

                public int getAlready_people() {
                    return already_people;
                }
            }
        }
    }
}
