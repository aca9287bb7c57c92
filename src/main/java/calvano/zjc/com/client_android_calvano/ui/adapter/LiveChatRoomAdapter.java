/*
 * Binds live-room chat entries to RecyclerView rows, with the sender name and a colon in one label
 * and the message text in another. The caller's list is kept by reference and the adapter has no
 * method to change it, so whoever adds messages to that list must also notify the adapter for the
 * rows to update.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.LiveChatRoomUserInfo;

/**
 * Chat lines of a live room: sender name and text.
 */
public class LiveChatRoomAdapter extends RecyclerView.Adapter<LiveChatRoomAdapter.MyViewHolder> {
    private List<LiveChatRoomUserInfo> mList;
    private Context context;

    public LiveChatRoomAdapter(List<LiveChatRoomUserInfo> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_chat_room, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveChatRoomUserInfo info = mList.get(position);
        // Concatenation turns a null name into the text null: and turns a name A into A:.
        holder.nameView.setText(info.getName() + ":");
        // getContext() here is the entry's message text, not an Android Context.
        holder.contentView.setText(info.getContext());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView contentView;

        MyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            contentView = (TextView) itemView.findViewById(R.id.content_view);
        }
    }
}
