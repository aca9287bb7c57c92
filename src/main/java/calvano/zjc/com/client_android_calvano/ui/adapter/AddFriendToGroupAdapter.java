/*
 * Lists friends with a selection mark for choosing group members. A mode string, set by setType,
 * decides which rows react to clicks. getView recycles row views through a tagged ViewHolder. It
 * shows the avatar, the nickname and a checked or unchecked mark from the item's select flag.
 * Clicks pass the row position to the listener's addToGroup.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AddFriendaToGroupActivity;

public class AddFriendToGroupAdapter extends BaseAdapter {
    private List<FriendListResult.DataBean> dataList;
    private Context context;
    /**
     * Either "add", "del", or anything else including null. getView treats any other value as the
     * mode in which every row is clickable.
     */
    String type;

    public void setOnItemClickListener(AddFriendaToGroupActivity.onItemClickListener listener) {
        this.listener = listener;
    }

    AddFriendaToGroupActivity.onItemClickListener listener;

    /**
     * Replaces the list reference itself, so later changes to the old list no longer show.
     */
    public void updateListView(List<FriendListResult.DataBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public AddFriendToGroupAdapter(List<FriendListResult.DataBean> list, Context context) {
        this.context = context;
        dataList = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    ViewHolder holder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.add_friendtogroup_adapter_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FriendListResult.DataBean model = dataList.get(i);
        holder.friendname.setText(model.getNick_name());
        // Avatars that do not start with "http", or are null or empty, fall back to the
        // placeholder image.
        if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
            Glide.with(context).load(model.getAvatar()).into(holder.frienduri);
        } else {
            holder.frienduri.setImageDrawable(context.getResources().getDrawable(R.mipmap.quntou));
        }
        // The mark reflects the item's select flag: a checked image when set, an unchecked image
        // otherwise.
        if (model.isSelect()) {
            holder.friendId.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
        } else {
            holder.friendId.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.weixuan));
        }
        // In "add" mode only rows that are not yet selected get a new click handler.
        if (type != null && type.equals("add")) {
            if (!model.isSelect()) {
                holder.frienditem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.addToGroup(view, i);
                    }
                });
            }
        } else if (type != null && type.equals("del")) {
            // In "del" mode selected rows get a white background and a click handler. Unselected
            // rows get the background colour and no new handler.
            if (model.isSelect()) {
                view.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.frienditem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.addToGroup(view, i);
                    }
                });
            } else {
                view.setBackgroundColor(context.getResources().getColor(R.color.background));
            }
        } else {
            // With no recognised mode, every row gets a handler that reports its position.
            holder.frienditem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addToGroup(view, i);
                }
            });
        }
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.frienduri)
        RoundedImageView frienduri;
        @BindView(R.id.friendname)
        TextView friendname;
        @BindView(R.id.friend_id)
        ImageView friendId;
        @BindView(R.id.frienditem)
        RelativeLayout frienditem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
