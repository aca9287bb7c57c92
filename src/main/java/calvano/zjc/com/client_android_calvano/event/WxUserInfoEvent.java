/*
 * Wraps one WxUserInfo object, passed in through the constructor and exposed as a public field.
 */
package calvano.zjc.com.client_android_calvano.event;

import calvano.zjc.com.client_android_calvano.response.WxUserInfo;

public class WxUserInfoEvent {
    public WxUserInfo data;

    public WxUserInfoEvent(WxUserInfo data) {
        this.data = data;
    }
}
