/*
 * Carries one message string; the constructor replaces the empty default.
 */
package calvano.zjc.com.client_android_calvano.event;

public class MqMessage {
    public String message = "";

    public MqMessage(String message) {
        this.message = message;
    }
}
