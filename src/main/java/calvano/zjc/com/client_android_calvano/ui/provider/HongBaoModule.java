/*
 * Supplies the extension-panel plugins for Rong conversations. It offers only the red-packet
 * plugin and routes that plugin's clicks back to this module's hongbao method, which shows a debug
 * toast.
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

public class HongBaoModule extends DefaultExtensionModule implements ChatInterfaceListener {

    //默认图片拍照模块
    private io.rong.imkit.plugin.ImagePlugin imagePlugin;
    private CallPlugin callPlugin;//通话 自定义
    private ZhuanZhangPlugin zzPlugin;//转账 自定义
    private HongBaoPlugin hongBaoPlugin;//红包 自定义


    /**
     * 加载扩展插件模块，必须复写
     *
     * @param conversationType 会话类型
     * @return List<IPluginModule> 插件列表
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The default list from the superclass is discarded, and fresh plugin instances are
        // created on every call.
        super.getPluginModules(conversationType);
        List<IPluginModule> pluginModules = new ArrayList<>();

        imagePlugin = new io.rong.imkit.plugin.ImagePlugin();
        callPlugin = new CallPlugin();
        zzPlugin = new ZhuanZhangPlugin();
        hongBaoPlugin = new HongBaoPlugin();
        // Registers this module so that HongBaoPlugin.onClick can call hongbao.
        hongBaoPlugin.setListener(this);

        // Private chats always get the red-packet plugin, and group chats get it only when the
        // type value is not 1. Any other type gets null rather than an empty list.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) ||
                (conversationType.equals(Conversation.ConversationType.GROUP) &&
                        conversationType.getValue() !=1 )) {
            pluginModules.add(hongBaoPlugin);//红包



            return pluginModules;
        }
        return null;

    }




    @Override
    public List<IEmoticonTab> getEmoticonTabs() {

        return super.getEmoticonTabs();
    }

    @Override
    public void hongbao() {
        ToastUitl.showShortDebug("点击红包");
    }


}
