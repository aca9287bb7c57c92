/*
 * Pairs a name with an expiration time. Both public fields are set once by the constructor but
 * remain writable afterwards.
 */
package calvano.zjc.com.client_android_calvano.response;

public class TimerItem {
    public String name;
    public long expirationTime;

    public TimerItem(String name, long expirationTime) {
        this.name = name;
        this.expirationTime = expirationTime;
    }
}
