package calvano.zjc.com.client_android_calvano.ui.provider;

/**
 * 文件插件：ImageModule只创建它，不放进扩展面板，所以没有成员
 */
public class FilePlugin {
}
