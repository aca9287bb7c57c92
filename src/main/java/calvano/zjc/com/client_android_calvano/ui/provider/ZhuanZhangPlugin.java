package calvano.zjc.com.client_android_calvano.ui.provider;

/**
 * The transfer plugin: HongBaoModule creates it but never puts it on the chat panel, so it has no
 * members.
 */
public class ZhuanZhangPlugin {
}
