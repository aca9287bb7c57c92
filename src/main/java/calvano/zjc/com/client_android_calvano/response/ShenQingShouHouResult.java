package calvano.zjc.com.client_android_calvano.response;

/** Answer to an after-sale application; the screen reads none of its fields. */
public class ShenQingShouHouResult {
}
