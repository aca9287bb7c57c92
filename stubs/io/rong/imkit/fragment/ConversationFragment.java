// Stands in for io.rong.imkit.fragment.ConversationFragment (RongCloud IM kit): the conversation
// screen, a support Fragment. Its conversation comes from its activity's intent data
// (rong://<package>/conversation/<type>?targetId=..., as RongIM.startConversation sends it). It
// shows the stored messages of that conversation in a plain ListView (onResolveAdapter's MessageListAdapter: custom
// types through their registered providers) above the RongExtension input bar, and reloads them
// on resume and after each message the bar sends. showMoreClickItem/getMoreClickActions are kept
// for subclasses: the stand-in has no multi-select mode.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private static final int MESSAGE_COUNT = 500;
    private MessageListAdapter adapter;
    private ListView listView;
    private RongExtension extension;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        adapter = onResolveAdapter(getActivity());
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(getActivity());
        extension.setConversation(this, conversationType, targetId, new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        root.addView(extension);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public boolean showMoreClickItem() {
        return false;
    }

    public List<IClickActions> getMoreClickActions() {
        return new ArrayList<>();
    }

    private void refresh() {
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, MESSAGE_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        Collections.reverse(messages);
                        adapter.setMessages(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
