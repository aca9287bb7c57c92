/*
 * Wraps one url string in a data object; both stay null until set.
 */
package calvano.zjc.com.client_android_calvano.response;

public class GetLiveUrlResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
