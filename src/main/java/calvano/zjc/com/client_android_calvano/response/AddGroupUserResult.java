/*
 * Carries a single public msg string and nothing else.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AddGroupUserResult {
    public String msg;
}
