/*
 * Builds the Rong extension-panel plugin list, putting the default image picker first. Private and
 * group chats then also get the red-packet, video and audio plugins, in that order, while other
 * conversation types get only the image picker. Clicking the red-packet plugin calls hongbao,
 * which shows a toast.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * rong 自定义扩展面板Module
 * 该类用作个人和群聊扩张栏的加载 （处理点击
 */

public class ImageModule extends DefaultExtensionModule implements ChatInterfaceListener {

    //默认图片拍照模块
    private io.rong.imkit.plugin.ImagePlugin imagePlugin;
    private VideoPlugin callPlugin;//视频 自定义
    private ZhuanZhangPlugin zzPlugin;//转账 自定义
    private HongBaoPlugin hongBaoPlugin;//红包 自定义
    private FilePlugin filePlugin;
    private AudioPlugin audioPlugin;

    /**
     * 加载扩展插件模块，必须复写
     *
     * @param conversationType 会话类型
     * @return List<IPluginModule> 插件列表
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The superclass list is ignored, and new plugin instances are created on every call.
        super.getPluginModules(conversationType);
        List<IPluginModule> pluginModules = new ArrayList<>();

        imagePlugin = new io.rong.imkit.plugin.ImagePlugin();
        callPlugin = new VideoPlugin();
        zzPlugin = new ZhuanZhangPlugin();
        hongBaoPlugin = new HongBaoPlugin();
        audioPlugin = new AudioPlugin();
        filePlugin = new FilePlugin();
        // Needed so that red-packet clicks reach hongbao, since HongBaoPlugin calls its listener
        // without a null check.
        hongBaoPlugin.setListener(this);

        pluginModules.add(imagePlugin); //系统默认图片选择模块


        if (conversationType.equals(Conversation.ConversationType.PRIVATE) ||
                conversationType.equals(Conversation.ConversationType.GROUP)) {
            pluginModules.add(hongBaoPlugin);//红包

            pluginModules.add(callPlugin);//视
            pluginModules.add(audioPlugin);//音频
        }

        // Never null here, unlike HongBaoModule, which returns null for other conversation types.
        return pluginModules;
    }


    @Override
    public List<IEmoticonTab> getEmoticonTabs() {

        return super.getEmoticonTabs();
    }

    @Override
    public void hongbao() {
        ToastUitl.showShort("点击红包");
    }


}
