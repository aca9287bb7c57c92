/*
 * Binds group result beans to list rows that show each group's name and avatar. updateListView
 * swaps the list reference and asks the list to redraw, while getView reuses offered rows, looks
 * up both child views each time and loads the avatar URL through Glide.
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
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

/**
 * Group chats: avatar and name of each group.
 */
public class GroupListAdapter extends BaseAdapter {
    private List<GroupListResult.DataBean> dataList;
    private Context context;

    public GroupListAdapter(List<GroupListResult.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Takes the new list as it is: an empty list gives an empty view, and a null one makes the
     * next getCount call throw.
     */
    public void updateListView(List<GroupListResult.DataBean> list) {
        dataList = list;
        notifyDataSetChanged();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);
        }
        GroupListResult.DataBean dataBean = dataList.get(position);
        ((TextView) view.findViewById(R.id.name_view)).setText(dataBean.getName());
        ImageView avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        // An empty or null avatar falls back to the placeholder without a Glide request; setting
        // it explicitly also replaces any image left on a recycled row.
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            Glide.with(context).load(dataBean.getAvatar()).placeholder(R.mipmap.quntou).into(avatarView);
        } else {
            avatarView.setImageResource(R.mipmap.quntou);
        }
        return view;
    }
}
