// Stands in for io.rong.imkit.fragment.ConversationListFragment (RongCloud IM kit): the
// conversation list, a support Fragment. The types it lists are the ConversationType names among
// its Uri's query parameters (rong://<package>/conversationlist?private=false&group=false...; all
// types when none). Each row is the conversation's title (user or group name from the info cache
// or the app's providers, else the target id) over its latest message's summary (a custom type's
// from its registered provider). Reloaded on resume; a tap starts the conversation through
// RongIM.startConversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private Uri uri;
    private BaseAdapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public Object getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_2, parent, false);
                Conversation conversation = conversations.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(conversation));
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        RongContext.getInstance().getContentSummary(conversation.getLatestMessage()));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether a type's query parameter is present matters here; its value is ignored.
            // In the RongCloud kit, "true" folds that type's conversations into one aggregated
            // row. In this stub every conversation of a listed type gets its own row, so
            // private=true still lists each private chat separately.
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    private String title(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else if (conversation.getConversationType() != Conversation.ConversationType.DISCUSSION) {
            UserInfo user = RongContext.getInstance().getUserInfo(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name != null ? name : conversation.getTargetId();
    }
}
