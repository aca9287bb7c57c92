/*
 * Feeds a ListView of friends from a list of result beans, inflating rows through a view holder
 * and showing a letter heading on the first row of each sort letter. getPositionForSection scans
 * the list for the first row with a given letter, and getView compares that index with the current
 * position to decide whether the heading shows. updateListView swaps the whole list and redraws.
 * Avatar taps go to a listener, set through setOnImagClickListener, which is only attached to rows
 * bound after it is set.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.FriendFragment;

/**
 * Contacts sorted by letter: each row shows avatar and nickname, and the first row of a letter
 * also shows that letter.
 */
public class FriendListAdapter extends BaseAdapter {
    private Context context;
    private List<FriendListResult.DataBean> dataList;
    /**
     * Null until setOnImagClickListener is called; while it is null, newly bound rows get no click
     * handler on the avatar.
     */
    private FriendFragment.onImageClickListener listener;

    public FriendListAdapter(Context context, List<FriendListResult.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnImagClickListener(FriendFragment.onImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the passed list by reference instead of copying its items, then asks the list view to
     * redraw from it.
     */
    public void updateListView(List<FriendListResult.DataBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * The first position whose sort letter is the given one, or -1.
     */
    public int getPositionForSection(int section) {
        // Linear scan from the start, so the first match wins. section is compared as a char code:
        // 'B' is 66, which matches sort letters starting with b or B because of the upper-casing.
        for (int i = 0; i < dataList.size(); i++) {
            String letters = dataList.get(i).getSortLetters();
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FriendListResult.DataBean model = dataList.get(position);
        String letters = model.getSortLetters();
        // A heading shows only on the first row of its letter: for sort letters A, A, B, positions
        // 0 and 2 show A and B, and position 1 hides it. Each bound row runs the linear scan
        // again.
        if (!TextUtils.isEmpty(letters) && getPositionForSection(letters.toUpperCase().charAt(0)) == position) {
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(letters);
        } else {
            // GONE is set explicitly because a recycled row may still carry a heading from its
            // earlier position.
            holder.catalogView.setVisibility(View.GONE);
        }
        holder.nameView.setText(model.getNick_name());
        // An empty or null avatar URL skips Glide and sets the placeholder directly, which also
        // clears an image left on a recycled row.
        if (!TextUtils.isEmpty(model.getAvatar())) {
            Glide.with(context).load(model.getAvatar()).placeholder(R.mipmap.morentouxiang).into(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.mipmap.morentouxiang);
        }
        if (listener != null) {
            // A new handler is attached on each bind, so a tap reports this row's position rather
            // than the one the recycled view held before.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(holder.avatarView, position);
                }
            });
        }
        return view;
    }

    /**
     * Caches the three child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView catalogView;
        ImageView avatarView;
        TextView nameView;

        ViewHolder(View view) {
            catalogView = (TextView) view.findViewById(R.id.catalog_view);
            avatarView = (ImageView) view.findViewById(R.id.avatar_view);
            nameView = (TextView) view.findViewById(R.id.name_view);
        }
    }
}
