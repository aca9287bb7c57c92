/*
 * Holds an address list response: a public msg, a success flag read through isSuccess, and a list
 * of DataBean entries read through getData.
 */
package calvano.zjc.com.client_android_calvano.response;

import java.util.List;

public class AddressListResult {
    public String msg;
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address entry in which every field is a String; only is_default has a setter, so it is
     * the one value callers can change after the entry is built.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String detailed;
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getIs_default() {
            return is_default;
        }

        /**
         * Changes only this in-memory entry; nothing in this class sends the new value anywhere.
         */
        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
