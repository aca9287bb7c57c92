package calvano.zjc.com.client_android_calvano.ui.provider;

/**
 * 通话插件：HongBaoModule只创建它，不放进扩展面板，所以没有成员
 */
public class CallPlugin {
}
