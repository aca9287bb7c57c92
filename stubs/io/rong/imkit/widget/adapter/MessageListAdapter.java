// Stands in for io.rong.imkit.widget.adapter.MessageListAdapter (RongCloud IM kit): the rows of
// the conversation screen, oldest first. A row is the sender's name (from the user info cache or
// the app's UserInfoProvider; tapping it goes to ConversationBehaviorListener.onUserPortraitClick)
// over the message's view: the registered provider's newView/bindView for a custom type, the
// image for an ImageMessage, else the content's summary text. Own messages sit on the right.
// A tap on the message view goes to ConversationBehaviorListener.onMessageClick, and unless that
// takes it, to the provider's onItemClick; a long press to onMessageLongClick, and unless that
// takes it, to a menu of the RongMessageItemLongClickActionManager items whose filter passes.
// allowShowCheckButton is kept for subclasses: the stand-in has no multi-select mode.
package io.rong.imkit.widget.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> list) {
        messages.clear();
        for (Message message : list) {
            messages.add(new UIMessage(message));
        }
        notifyDataSetChanged();
    }

    protected boolean allowShowCheckButton(Message message) {
        return true;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        final UIMessage item = messages.get(position);
        final Message message = item.getMessage();
        // convertView is never reused in this stub. Each call builds a fresh row and, for a custom
        // type, calls the provider's newView again, so a new view is made on every bind while
        // scrolling. The RongCloud kit's adapter instead reuses convertView and binds the message
        // into it.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        row.setPadding(16, 8, 16, 8);

        UserInfo found = RongContext.getInstance().getUserInfo(message.getSenderUserId());
        final UserInfo sender = found != null ? found : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        TextView name = new TextView(context);
        name.setText(sender.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    listener.onUserPortraitClick(context, message.getConversationType(), sender);
                }
            }
        });
        row.addView(name);

        final IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        View content;
        if (provider != null) {
            content = provider.newView(context, row);
            provider.bindView(content, position, message.getContent(), item);
        } else if (message.getContent() instanceof ImageMessage) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(400);
            image.setImageURI(((ImageMessage) message.getContent()).getRemoteUri());
            content = image;
        } else {
            TextView text = new TextView(context);
            text.setText(RongContext.getInstance().getContentSummary(message.getContent()));
            content = text;
        }
        final int pos = position;
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                    provider.onItemClick(v, pos, message.getContent(), item);
                }
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener == null || !listener.onMessageLongClick(context, v, message)) {
                    showActions(item);
                }
                return true;
            }
        });
        row.addView(content);
        return row;
    }

    private void showActions(final UIMessage item) {
        final List<MessageItemLongClickAction> actions = new ArrayList<>();
        for (MessageItemLongClickAction action : RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions()) {
            if (action.filter(item)) {
                actions.add(action);
            }
        }
        if (actions.isEmpty()) {
            return;
        }
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).getTitle(context);
        }
        new AlertDialog.Builder(context).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MessageItemLongClickAction.MessageItemLongClickListener listener = actions.get(which).getListener();
                if (listener != null) {
                    listener.onMessageItemLongClick(context, item);
                }
            }
        }).show();
    }
}
