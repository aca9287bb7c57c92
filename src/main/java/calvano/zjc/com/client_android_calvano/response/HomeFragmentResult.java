/*
 * Holds the whole home-screen payload in one data object made of eight lists: banners, actions,
 * gateways, gold advisers, video lives, story articles, articles named HaiNan and headlines. Each
 * item class is Serializable, so a single item can be written to a byte stream or passed where
 * Serializable is required. The outer result and DataBean are not Serializable. The story and
 * HaiNan article classes have the same fields and a show setter but share no type, so code that
 * handles both must treat them separately.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.io.Serializable;
import java.util.List;

public class HomeFragmentResult {
    /**
     * Null until set, and then no list getter can be reached, so check this before calling any of
     * them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list starts null, not empty, when unset.
         */
        private List<BannersBean> banners;
        private List<ActionsBean> actions;
        private List<GatewaysBean> gateways;
        private List<GoldAdvisersBean> goldAdvisers;
        private List<VideoLivesBean> videoLives;
        private List<SearchedStoryArticlesBean> searchedStoryArticles;
        private List<HomesHaiNanArticlesBean> homesHaiNanArticles;
        private List<SearchedHeadLinesBean> searchedHeadLines;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ActionsBean> getActions() {
            return actions;
        }

        public List<GatewaysBean> getGateways() {
            return gateways;
        }

        public List<GoldAdvisersBean> getGoldAdvisers() {
            return goldAdvisers;
        }

        public List<VideoLivesBean> getVideoLives() {
            return videoLives;
        }

        public List<SearchedStoryArticlesBean> getSearchedStoryArticles() {
            return searchedStoryArticles;
        }

        public List<HomesHaiNanArticlesBean> getHomesHaiNanArticles() {
            return homesHaiNanArticles;
        }

        public List<SearchedHeadLinesBean> getSearchedHeadLines() {
            return searchedHeadLines;
        }

        /**
         * A banner pairs a title and an image with two command strings, cmdAndroid and
         * cmdParameter, which are returned as stored without any parsing here.
         */
        public static class BannersBean implements Serializable {
            private String title;
            private String imageUrl;
            private String cmdAndroid;
            private String cmdParameter;

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getCmdAndroid() {
                return cmdAndroid;
            }

            public String getCmdParameter() {
                return cmdParameter;
            }
        }

        /**
         * Declares no fields, so an element keeps no data and a list of these only tells how many
         * entries there were.
         */
        public static class ActionsBean implements Serializable {
        }

        public static class GatewaysBean implements Serializable {
            private String title;
            private String imageUrl;

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * Exposes userId, name, nickname, description and coverUrl as separate strings; nothing
         * here chooses between name and nickname.
         */
        public static class GoldAdvisersBean implements Serializable {
            private String userId;
            private String name;
            private String nickname;
            private String description;
            private String coverUrl;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getDescription() {
                return description;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }

        /**
         * Also has no fields, so only the number of elements carries information.
         */
        public static class VideoLivesBean implements Serializable {
        }

        /**
         * Serializable without a declared serialVersionUID, so the JVM computes one from the class
         * shape. Changing its members changes that id, and bytes written under the old id then
         * fail to read.
         */
        public static class SearchedStoryArticlesBean implements Serializable {
            private String id;
            private String title;
            private String imageUrl;
            private String addTime;
            /**
             * praiseCount and readCount are ints that read 0 when absent, and there is no setter
             * to change them locally.
             */
            private int praiseCount;
            private int readCount;
            /**
             * The only mutable field. It is false by default, so every article starts with show
             * off until setShow(true) is called.
             */
            private boolean show;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public int getReadCount() {
                return readCount;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * Matches SearchedStoryArticlesBean field for field, including the settable show flag. It
         * is still a separate class whose only common parent with it is Object.
         */
        public static class HomesHaiNanArticlesBean implements Serializable {
            private String id;
            private String title;
            private String imageUrl;
            private String addTime;
            private int praiseCount;
            private int readCount;
            private boolean show;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public int getReadCount() {
                return readCount;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * Has only an id and a title, with no image or counts, unlike the two article classes.
         */
        public static class SearchedHeadLinesBean implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
