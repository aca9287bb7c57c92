/*
 * Carries one msg string, exposed only through getMsg, with no setter.
 */
package calvano.zjc.com.client_android_calvano.response;

public class AddFriendResult {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
