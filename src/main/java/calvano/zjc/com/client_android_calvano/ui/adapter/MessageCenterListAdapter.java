/*
 * Lists message-center categories in a RecyclerView, one row per item, each with a Glide-loaded
 * icon, name, description and a red marker shown when the item reports have_red_dot. Rows are
 * inflated in onCreateViewHolder into a HoldView that caches their child views, and
 * onBindViewHolder fills them. A row tap opens MessageCenterContextActivity with the item's type
 * in the "type" extra.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MessageCenterContextActivity;

public class MessageCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument, which must be non-null; the adapter then
     * reads that same list, not a copy.
     */
    private List<MessageCenterListResult.DataBean> dataBeans = new ArrayList<>();
    private Context context;

    public MessageCenterListAdapter(List<MessageCenterListResult.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_center_list,parent,false);

        HoldView holdView = new  HoldView(view);

        return holdView;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts to HoldView below hold because onCreateViewHolder creates only that holder
        // type.
        final MessageCenterListResult.DataBean dataBean = dataBeans.get(position);

        // Both branches set visibility, so a reused row never keeps the marker state of the item
        // it showed before.
        if(dataBean.getHave_red_dot()){
            ((HoldView) holder).imvRed.setVisibility(View.VISIBLE);
        }else{
            ((HoldView) holder).imvRed.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(dataBean.getImage_url())
                .into(((HoldView) holder).imvIcon);
        ((HoldView)holder).tvTitle.setText(dataBean.getName());
        ((HoldView)holder).tvContext.setText(dataBean.getDesc());

        ((HoldView)holder).ll_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MessageCenterContextActivity.class);
                // The type is read from the item captured when this row was bound, so a recycled
                // row opens the category it currently shows.
                intent.putExtra("type", dataBean.getType());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Looks up the row's child views once at inflation, so each bind reuses them without calling
     * findViewById again.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private ImageView imvIcon ;
        private TextView tvTitle;
        private TextView tvContext;
        private LinearLayout ll_message_center;
        private ImageView imvRed;

        public HoldView(View itemView) {
            super(itemView);
            imvIcon = (ImageView) itemView.findViewById(R.id.imv_ico);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContext = (TextView) itemView.findViewById(R.id.tv_context);
            ll_message_center = (LinearLayout) itemView.findViewById(R.id.ll_message_center);
            imvRed = (ImageView) itemView.findViewById(R.id.imv_red);

        }
    }

}
