/*
 * Lists incoming friend requests using the same row layout as the add-friend list. Rows are
 * recycled through a ViewHolder kept in the view's tag. Each row shows the requester's avatar,
 * nickname and signature. The button's label, colour and enabled state follow the request's result
 * code. Button clicks report the row position to the listener set through setListener.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.NewFriendsActivity;

public class AgreeFriendAdapter extends BaseAdapter {
    List<AgreeListResult.DataBean.ListBean> dataList;
    Context context;
    private NewFriendsActivity.onItemClickAgreeFriendListener listener;

    public void setListener(NewFriendsActivity.onItemClickAgreeFriendListener listener) {
        this.listener = listener;
    }

    public AgreeFriendAdapter(Context context, List<AgreeListResult.DataBean.ListBean> list) {
        this.context = context;
        dataList = list;
    }

    public void setDataList(List<AgreeListResult.DataBean.ListBean> list) {
        // Swaps in the new list reference and redraws. The old list is no longer read.
        dataList = list;
        notifyDataSetChanged();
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
            // Inflates the add-friend row layout, which has the same four view ids that ViewHolder
            // binds.
            view = LayoutInflater.from(context).inflate(R.layout.add_friend_adapter_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AgreeListResult.DataBean.ListBean model = dataList.get(i);
        // Avatars that are null, empty or do not start with "http" get the placeholder background
        // instead of a Glide load.
        if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
            Glide.with(context).load(model.getAvatar()).into(holder.iconView);
        } else {
            holder.iconView.setImageDrawable(null);
            holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
        }
        holder.nameView.setText(model.getNick_name());
        holder.contentView.setText(model.getSignature());
        // A result of 0 gives a red, enabled agree button. A result of 1 gives a grey, disabled
        // added button. Any other code leaves the button as the recycled view last showed it.
        if (model.getResult() == 0) {
            holder.addFriend.setText("同意");
            holder.addFriend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_button_red));
            holder.addFriend.setEnabled(true);
        } else if (model.getResult() == 1) {
            holder.addFriend.setText("已添加");
            holder.addFriend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_button_hui));
            holder.addFriend.setEnabled(false);
        }
        // The handler is set again on every bind with this row's position. listener has no null
        // check, so setListener must be called first.
        holder.addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAgreeFriend(view, i);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.icon_view)
        RoundedImageView iconView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.add_friend)
        TextView addFriend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
