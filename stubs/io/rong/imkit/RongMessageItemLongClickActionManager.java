// Stands in for io.rong.imkit.RongMessageItemLongClickActionManager (RongCloud IM kit): the items
// the conversation screen offers on a long-pressed message, in order. It starts empty: the
// stand-in has no built-in items (copy, delete, ...).
package io.rong.imkit;

import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action, int index) {
        actions.add(Math.max(0, Math.min(index, actions.size())), action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }
}
