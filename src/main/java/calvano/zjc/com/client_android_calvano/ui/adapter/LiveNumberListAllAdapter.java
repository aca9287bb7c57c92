/*
 * Lists chat room members in RecyclerView rows from item_live_number_list, each showing a nickname
 * and a rounded avatar loaded with Glide. Tapping a row's background layout opens
 * UserDetailActivity with the member's id, name and avatar plus a fixed "group" type. The caller's
 * list is kept by reference, so binding and getItemCount reflect its current contents. ExitLive
 * builds a dialog whose callbacks do nothing.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.UserDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.view.IsCommonDialog;

/**
 * 直播间成员列表的adapter
 */
public class LiveNumberListAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument. It must be non-null since getItemCount calls size().
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> listBeans = new ArrayList<>();
    private Context context;

    public LiveNumberListAllAdapter(List<ChatRoomMemberListResult.DataBean.MemberBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView controls attaching the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_number_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Held in a final local so the click listener opens the member bound at this moment.
        final ChatRoomMemberListResult.DataBean.MemberBean listBean = listBeans.get(position);
        ((HoldView) holder).tvName.setText(listBean.getNick_name());
        // The avatar URL comes straight from the bean and is loaded with Glide's default options.
        Glide.with(context).load(listBean.getAvatar()).into(((HoldView) holder).imvAvatar);

        ((HoldView) holder).ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are plain strings that UserDetailActivity must read under the
                // same names.
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("id", listBean.getId());
                // "type" is always "group" for rows from this adapter.
                intent.putExtra("type", "group");
                intent.putExtra("name", listBean.getNick_name());
                intent.putExtra("url", listBean.getAvatar());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows IsCommonDialog titled with the given text. Its Yes and No callbacks are empty.
     */
    private void ExitLive(String title) {
        IsCommonDialog confirmDialog6 = new IsCommonDialog(context, title);
        confirmDialog6.setClicklistener(new IsCommonDialog.ClickListenerInterface() {
            @Override
            public void Yes() {

            }

            @Override
            public void No() {

            }
        });
        confirmDialog6.show();
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Holds the name, avatar and the background layout that receives row clicks.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RoundedImageView imvAvatar;
        private LinearLayout ll_bg;

        public HoldView(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imvAvatar = (RoundedImageView) itemView.findViewById(R.id.imv_avatar);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_background);
        }
    }
}
