/*
 * Shows the entries of one message category in a RecyclerView. onCreateViewHolder inflates a row
 * and wraps it in a HoldView that caches the row's child views. onBindViewHolder then fills those
 * views from the list item at that position: a Glide-loaded icon, title, content, date and a red
 * marker driven by is_read. Tapping a row opens MessageCenterContextSeeActivity with the item's
 * id.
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
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MessageCenterContextSeeActivity;

public class MessageCenterContextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor always replaces this empty list with its argument, so the adapter reads the
     * caller's list itself rather than a copy.
     */
    private List<MessageCenterContextResult.DataBean.ListBean > dataBeans = new ArrayList<>();
    private Context context;

    /**
     * Both arguments must be non-null: the list is read on every count and bind, and the context
     * inflates rows, loads images and starts the detail screen.
     */
    public MessageCenterContextAdapter(List<MessageCenterContextResult.DataBean.ListBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_center_context_list,parent,false);

        HoldView holdView = new  HoldView(view);

        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MessageCenterContextResult.DataBean.ListBean dataBean = dataBeans.get(position);

        // Value 1 shows the marker and 2 hides it; INVISIBLE keeps its space so the row text does
        // not shift.
        if(dataBean.getIs_read() == 1){
            ((HoldView) holder).imvRed.setVisibility(View.VISIBLE);
        }else if(dataBean.getIs_read() == 2){
            ((HoldView) holder).imvRed.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(dataBean.getImage_url())
                .into(((HoldView) holder).imvIcon);
        ((HoldView)holder).tvDate.setText(dataBean.getCreated_at());

        ((HoldView)holder).tvContext.setText(dataBean.getContent());
        ((HoldView)holder).tvTitle.setText(dataBean.getTitle());

        ((HoldView)holder).ll_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageCenterContextSeeActivity.class);
                // The id comes from the item captured at bind time, so the detail screen gets the
                // entry this row was last bound to.
                intent.putExtra("id", dataBean.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Finds the child views once per inflated row, so later binds reuse the references instead of
     * searching the view tree.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private ImageView imvIcon ;
        private TextView tvTitle;
        private TextView tvContext;
        private LinearLayout ll_message_center;
        private TextView tvDate;
        private ImageView imvRed;

        public HoldView(View itemView) {
            super(itemView);
            imvIcon = (ImageView) itemView.findViewById(R.id.imv_ico);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContext = (TextView) itemView.findViewById(R.id.tv_context);
            ll_message_center = (LinearLayout) itemView.findViewById(R.id.ll_message_center);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            imvRed = (ImageView) itemView.findViewById(R.id.imv_red);
        }
    }

}
