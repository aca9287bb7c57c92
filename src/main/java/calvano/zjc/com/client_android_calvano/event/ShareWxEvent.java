/*
 * Carries one boolean flag, set through the constructor.
 */
package calvano.zjc.com.client_android_calvano.event;

public class ShareWxEvent {

    public boolean type;

    public ShareWxEvent(boolean type) {
        this.type = type;
    }
}
