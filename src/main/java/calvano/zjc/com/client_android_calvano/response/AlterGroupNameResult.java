/*
 * Carries only a success flag, which reads false unless it is filled.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AlterGroupNameResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
