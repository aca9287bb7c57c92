/*
 * Holds a reply's success flag and its public message text.
 */
package calvano.zjc.com.client_android_calvano.response;

public class GoToCommentResult {
    public String msg;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
