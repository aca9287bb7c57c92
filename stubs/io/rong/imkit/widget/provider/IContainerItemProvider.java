// Stands in for io.rong.imkit.widget.provider.IContainerItemProvider (RongCloud IM kit): a view
// maker for a list item. A MessageProvider, registered with RongIM.registerMessageTemplate, makes
// and fills the view of its content type in the conversation screen, gives the conversation
// list's one-line summary, and is told when its message is tapped.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider {
        public abstract void bindView(View view, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }
}
