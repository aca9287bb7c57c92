/*
 * Holds a success flag and a list of entries, each with a product name, a creation time as text,
 * an int type and a value as text.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class SouBeiResult {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_name;
        /**
         * This class attaches no meaning to the type code. It is returned unchanged, and reads as
         * 0 when absent.
         */
        private int slb_type;
        private String slb;
        private String created_at;

        public String getProduct_name() {
            return product_name;
        }

        public int getSlb_type() {
            return slb_type;
        }

        public String getSlb() {
            return slb;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
