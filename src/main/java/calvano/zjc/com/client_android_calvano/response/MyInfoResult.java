package calvano.zjc.com.client_android_calvano.response;

/** Answer to the profile info request: the profile screen shows its signature. */
public class MyInfoResult {
    private boolean success;
    public String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String describtion;

        public String getDescribtion() {
            return describtion;
        }
    }
}
