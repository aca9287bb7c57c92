package calvano.zjc.com.client_android_calvano.response;

/** One entry of a filter grid: its label, whether it is the chosen one, and an optional id. */
public class BankFlowResult {
    private String name;
    private boolean sleect;
    private String id;

    public BankFlowResult(String name, boolean sleect, String id) {
        this.name = name;
        this.sleect = sleect;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isSleect() {
        return sleect;
    }

    public void setSleect(boolean sleect) {
        this.sleect = sleect;
    }

    public String getId() {
        return id;
    }
}
