/*
 * Shows the members of a group in a RecyclerView using the same cell layout as the group grid.
 * Each row gets the nickname and, when it is an http URL, the avatar loaded through Glide. Tapping
 * the icon calls the GroupMeMberActivity listener's onDetailClick with the bound position, so
 * setListener must be called first.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;
import calvano.zjc.com.client_android_calvano.ui.activity.GroupMeMberActivity;

public class GroupMeMberAdapter extends RecyclerView.Adapter<GroupMeMberAdapter.MyViewHolder> {
    private List<GroupMemberResult.DataBean.ListBean> dataList;
    private Context context;
    private GroupMeMberActivity.onItemOnClickListener listener;

    public void setListener(GroupMeMberActivity.onItemOnClickListener listener) {
        this.listener = listener;
    }

    public GroupMeMberAdapter(List<GroupMemberResult.DataBean.ListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GroupMemberResult.DataBean.ListBean model = dataList.get(position);
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(model.getNick_name());
        // Only a non-empty URL starting with "http" is loaded; otherwise the pending Glide load
        // for this recycled holder is cancelled and the default avatar is set as the background.
        if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
            Glide.with(context).load(model.getAvatar()).into(holder.iconView);
        } else {
            Glide.clear(holder.iconView);
            holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
        }
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so it reports where the row sat
                // when it was last bound.
                listener.onDetailClick(holder.iconView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RoundedImageView iconView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Plain findViewById lookups, unlike the Butter Knife binding used by the grid
            // adapter's holder.
            nameView = itemView.findViewById(R.id.name_view);
            iconView = itemView.findViewById(R.id.icon_view);
        }
    }
}
