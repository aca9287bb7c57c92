/*
 * Shows contact search results as a list of rows with an avatar, a nickname, a signature and an
 * add button. getView reuses recycled row views through a ViewHolder that is stored as the view's
 * tag. It fills the row from the item at the given position and hands add-button clicks to the
 * listener set through setListener. setDataList refreshes the contents.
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
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AddFriendActivity;

public class AddFriendAdapter extends BaseAdapter {

    List<ContactsResult.DataBean> dataList;
    Context context;
    private AddFriendActivity.onAddFriendItemClickListener listener;

    public void setListener(AddFriendActivity.onAddFriendItemClickListener listener) {
        this.listener = listener;
    }

    public AddFriendAdapter(Context context, List<ContactsResult.DataBean> list) {
        this.context = context;
        dataList = list;
    }

    /**
     * Empties and refills the list passed to the constructor instead of swapping the reference, so
     * that list object always holds the shown items.
     */
    public void setDataList(List<ContactsResult.DataBean> list) {
        dataList.clear();
        dataList.addAll(list);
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
        // The position is used as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    /**
     * Holds whichever holder was bound last. It is overwritten on every getView call.
     */
    ViewHolder holder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means nothing can be recycled, so a row is inflated and its holder is
        // attached as the tag. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.add_friend_adapter_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ContactsResult.DataBean model = dataList.get(i);
        // Only avatar strings that start with "http" are loaded through Glide. Null, empty or
        // other values clear the image and show the placeholder background instead.
        if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
            Glide.with(context).load(model.getAvatar()).into(holder.iconView);
        } else {
            holder.iconView.setImageDrawable(null);
            holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
        }
        holder.nameView.setText(model.getNick_name());
        holder.contentView.setText(model.getSignature());
        // Contacts who are already friends get a grey, disabled button with the added label. All
        // others get a red, enabled add button.
        if (model.isIs_friend()) {
            holder.addFriend.setText("已添加");
            holder.addFriend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_button_hui));
            holder.addFriend.setEnabled(false);
        } else {
            holder.addFriend.setText("添加");
            holder.addFriend.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_button_red));
            holder.addFriend.setEnabled(true);
        }
        // The handler is replaced on every bind so it reports this row's position. listener is
        // used without a null check, so setListener must come before any click.
        holder.addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addFriend(view, i);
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
