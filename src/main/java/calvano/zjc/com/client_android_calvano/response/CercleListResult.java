/*
 * Holds a paged list of posts together with one user profile: DataBean carries page_total, the
 * UserBean and the ListBean posts, and each post may embed a ProductBean and a list of
 * CommentListBean entries. Posts can also be built directly through a constructor that fills byte
 * arrays and a cache flag instead of the string image fields, so one type serves both filled and
 * locally rebuilt entries. The counts, the is_goods flag and the comment list on a post have
 * setters, so callers can update a post in place.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.ArrayList;
import java.util.List;

public class CercleListResult {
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
         * page_total is an int and reads 0 when absent; nothing here compares it with the size of
         * list.
         */
        private int page_total;
        /**
         * A single profile held beside the posts, separate from the per-post user_id and nick_name
         * fields.
         */
        private UserBean user;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {
            private String id;
            private String nick_name;
            private String avatar;
            private String sex;
            private String signature;

            public String getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }
        }

        /** A post; the transient members are only set for posts rebuilt from the local cache. */
        public static class ListBean {
            private String id;
            private String user_id;
            private String nick_name;
            private String avatar;
            private String content;
            private String create_time;
            /**
             * The cache constructor never sets content_type, so a rebuilt post reads 0 here and
             * carries its kind in the transient type field instead.
             */
            private int content_type;
            private String product_id;
            private ProductBean product;
            private String video;
            /**
             * image holds strings while images holds raw bytes; the cache constructor fills only
             * images, so getImage returns null for a rebuilt post.
             */
            private ArrayList<String> image;
            private int goods_num;
            private int comment_num;
            /**
             * is_goods and goods_num both have setters and nothing ties them together, so a state
             * such as is_goods true with goods_num 0 can be stored.
             */
            private boolean is_goods;
            /**
             * The list reference is stored and returned as is, so changes made through
             * getComment_list show up in this post, and comment_num is not updated with them.
             */
            private List<CommentListBean> comment_list;
            /**
             * These four fields are transient, so Java serialization skips them; they are set only
             * by the long constructor.
             */
            private transient boolean cache;
            private transient byte[] avatars;
            private transient ArrayList<byte[]> images;
            private transient int type;

            /**
             * Declaring the second constructor removes Java's implicit no-argument constructor, so
             * this empty one keeps plain construction available; every field then starts at null,
             * 0 or false.
             */
            public ListBean() {
            }

            /**
             * Fills eleven fields in an order unlike the field order; user_id, avatar,
             * content_type, product_id, product, video, image and is_goods stay at their defaults.
             * id, nick_name and content are adjacent Strings, so a swapped argument still
             * compiles.
             */
            public ListBean(byte[] avatars, String id, String nick_name, String content, int goods_num, boolean cache, int comment_num, List<CommentListBean> comment_list, ArrayList<byte[]> images, int type, String create_time) {
                this.avatars = avatars;
                this.id = id;
                this.nick_name = nick_name;
                this.content = content;
                this.goods_num = goods_num;
                this.cache = cache;
                this.comment_num = comment_num;
                this.comment_list = comment_list;
                this.images = images;
                this.type = type;
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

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

            public int getContent_type() {
                return content_type;
            }

            public String getProduct_id() {
                return product_id;
            }

            public ProductBean getProduct() {
                return product;
            }

            /**
             * Replaces only the embedded product; product_id is left as it was, so the two can
             * disagree after a local change.
             */
            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public String getVideo() {
                return video;
            }

            public ArrayList<String> getImage() {
                return image;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Plain assignment with no range check, so a count taken below zero is stored as
             * given.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            /**
             * Does not touch comment_list; keeping this count in step with the list is up to the
             * caller.
             */
            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public boolean isIs_goods() {
                return is_goods;
            }

            public void setIs_goods(boolean is_goods) {
                this.is_goods = is_goods;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            /**
             * Returns false for any post built with the no-argument constructor, since only the
             * long constructor assigns this field.
             */
            public boolean isCache() {
                return cache;
            }

            /**
             * Returns the array itself, not a copy, so writes into it change this post's avatar
             * bytes.
             */
            public byte[] getAvatars() {
                return avatars;
            }

            public ArrayList<byte[]> getImages() {
                return images;
            }

            public int getType() {
                return type;
            }

            /**
             * Like ListBean, it has an empty constructor and a partial one that also sets the
             * transient imageByte.
             */
            public static class ProductBean {
                private String product_id;
                private String activity_id;
                private String name;
                private String introduction;
                private String image_url;
                private int sales_mode_id;
                /**
                 * price and reference_price are doubles, so an amount like 19.9 is stored as the
                 * nearest binary fraction and should be rounded when shown.
                 */
                private double price;
                private double reference_price;
                /**
                 * Transient, so Java serialization skips it; only the five-argument constructor
                 * sets it.
                 */
                private transient byte[] imageByte;

                public ProductBean() {
                }

                /**
                 * Leaves product_id, activity_id, name and image_url null, so code that reads them
                 * from a product built this way must handle null.
                 */
                public ProductBean(String introduction, int sales_mode_id, double price, double reference_price, byte[] imageByte) {
                    this.introduction = introduction;
                    this.sales_mode_id = sales_mode_id;
                    this.price = price;
                    this.reference_price = reference_price;
                    this.imageByte = imageByte;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getActivity_id() {
                    return activity_id;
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

                public int getSales_mode_id() {
                    return sales_mode_id;
                }

                public double getPrice() {
                    return price;
                }

                public double getReference_price() {
                    return reference_price;
                }

                public byte[] getImageByte() {
                    return imageByte;
                }
            }

            /**
             * Unlike the other post types, every field here has a setter, so an entry can be
             * created empty and filled one field at a time, or built whole by the eight-argument
             * constructor.
             */
            public static class CommentListBean {
                private String id;
                private String news_id;
                private String user_id;
                private String to_user_id;
                private String content;
                private String create_time;
                private String user_nick_name;
                private String to_user_nick_name;

                public CommentListBean() {
                }

                /**
                 * Arguments follow field order exactly; all eight are Strings, so the compiler
                 * cannot flag a swapped pair such as user_id and to_user_id.
                 */
                public CommentListBean(String id, String news_id, String user_id, String to_user_id, String content, String create_time, String user_nick_name, String to_user_nick_name) {
                    this.id = id;
                    this.news_id = news_id;
                    this.user_id = user_id;
                    this.to_user_id = to_user_id;
                    this.content = content;
                    this.create_time = create_time;
                    this.user_nick_name = user_nick_name;
                    this.to_user_nick_name = to_user_nick_name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNews_id() {
                    return news_id;
                }

                public void setNews_id(String news_id) {
                    this.news_id = news_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getTo_user_id() {
                    return to_user_id;
                }

                public void setTo_user_id(String to_user_id) {
                    this.to_user_id = to_user_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getUser_nick_name() {
                    return user_nick_name;
                }

                public void setUser_nick_name(String user_nick_name) {
                    this.user_nick_name = user_nick_name;
                }

                public String getTo_user_nick_name() {
                    return to_user_nick_name;
                }

                public void setTo_user_nick_name(String to_user_nick_name) {
                    this.to_user_nick_name = to_user_nick_name;
                }
            }
        }
    }
}
