/*
 * Holds a success flag and a list of shop entries. Each entry has an id, name, logo url, a
 * collection count and a collected flag. The count and the flag have setters, so they can be
 * changed in place.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class GroomShopResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String logo_url;
        /**
         * A plain int with a setter. Nothing here ties it to the collection flag, so code that
         * toggles the flag must update both.
         */
        private int collectionSum;
        private boolean collection;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public int getCollectionSum() {
            return collectionSum;
        }

        public void setCollectionSum(int collectionSum) {
            this.collectionSum = collectionSum;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }
    }
}
