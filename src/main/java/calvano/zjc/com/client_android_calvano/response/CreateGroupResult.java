/*
 * Wraps one data object holding id and name strings; with no success flag, callers can only test
 * whether getData returns null.
 */
package calvano.zjc.com.client_android_calvano.response;

public class CreateGroupResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
