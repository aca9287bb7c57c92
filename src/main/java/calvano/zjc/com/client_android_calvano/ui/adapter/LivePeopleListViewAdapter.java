/*
 * Shows chat room members as a row of avatars. Each item inflates item_live_people_list_view and
 * loads the member's avatar URL into its single ImageView with Glide. There is no click handling.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;

/**
 * 直播间成员头像列表的adapter
 */
public class LivePeopleListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the constructor's listBeans argument. It is read by reference, so the caller's
     * changes show up after a notify call.
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans = new ArrayList<>();
    private Context context;

    /**
     * The list must be non-null because getItemCount calls size() on it.
     */
    public LivePeopleListViewAdapter(List<ChatRoomMemberListResult.DataBean.MemberBean> listBeans, Context context) {
        this.memberBeans = listBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_people_list_view, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loads the avatar straight from the member at this position with Glide defaults.
        Glide.with(context).load(memberBeans.get(position).getAvatar()).into(((HoldView) holder).imv_avatar);
    }

    @Override
    public int getItemCount() {
        return memberBeans.size();
    }

    private class HoldView extends RecyclerView.ViewHolder {
        private ImageView imv_avatar;

        public HoldView(View itemView) {
            super(itemView);
            imv_avatar = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }
}
