/*
 * Holds a success flag and a data object with two lists: product types, each pairing a named
 * parent type with its sub-types, and banner entries with an imageUrl string. Sub-types also carry
 * their own parentId, so the grouping under a ProductTypesBean and the parentId field are two
 * independent ways to relate them, and nothing here checks that they agree.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class ClassResult {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductTypesBean> productTypes;
        private List<BannerBean> banner;

        public List<ProductTypesBean> getProductTypes() {
            return productTypes;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class ProductTypesBean {
            private ProductTypeBean productType;
            private List<SubTypesBean> subTypes;

            public ProductTypeBean getProductType() {
                return productType;
            }

            public List<SubTypesBean> getSubTypes() {
                return subTypes;
            }

            public static class ProductTypeBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class SubTypesBean {
                private String id;
                private String name;
                private String imageUrl;
                /**
                 * parentId is a plain String; the code does not resolve it to a ProductTypeBean,
                 * which has no id field to match it against.
                 */
                private String parentId;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getParentId() {
                    return parentId;
                }
            }
        }

        public static class BannerBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
