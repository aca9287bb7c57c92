package calvano.zjc.com.client_android_calvano.response;

/** Answer to setting up a live room; no caller reads its fields. */
public class StartLiveSetUrlResult {
}
