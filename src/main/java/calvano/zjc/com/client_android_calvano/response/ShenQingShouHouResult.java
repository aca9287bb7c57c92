package calvano.zjc.com.client_android_calvano.response;

/** Answer to an after-sale application; the screen reads whether it succeeded. */
public class ShenQingShouHouResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
