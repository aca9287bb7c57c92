package calvano.zjc.com.client_android_calvano.response;

/** Answer to marking a message read; the screen reads none of its fields. */
public class MessageCenteredResult {
}
