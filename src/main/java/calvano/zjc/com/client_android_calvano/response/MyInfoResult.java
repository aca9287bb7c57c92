package calvano.zjc.com.client_android_calvano.response;

/** Answer to the profile info request; the screens read none of its fields. */
public class MyInfoResult {
}
