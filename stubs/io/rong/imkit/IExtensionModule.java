// Stands in for io.rong.imkit.IExtensionModule (RongCloud IM kit): a module registered with
// RongExtensionManager; the conversation input bar shows the plugins it gives for the
// conversation's type (null: none).
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();
}
