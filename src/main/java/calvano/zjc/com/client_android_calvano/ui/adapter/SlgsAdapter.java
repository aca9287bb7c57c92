/*
 * Binds a mixed list of two article kinds into one shared row layout and sends taps to a
 * CalvaNoZiXunActivity.onClickListenerItem. Each entry is checked by its runtime type: story
 * articles hide the Hainan header block and may show their own header, while Hainan articles do
 * the reverse. Both kinds fill the same image, title, praise-count and read-count views, and Glide
 * loads the image over a placeholder. A header becomes visible only when the item's isShow flag is
 * true, and tapping it calls that kind's title callback; tapping the row body calls its item
 * callback, in both cases with the adapter position. Entries of any other type are not bound, so
 * their row keeps whatever the holder last showed.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.activity.CalvaNoZiXunActivity;

public class SlgsAdapter extends RecyclerView.Adapter<SlgsAdapter.MyViewHolder> {
    private int type;
    private Context context;
    /**
     * Holds both article bean kinds in the caller's order; each bind reads it by position.
     */
    private List<Object> objectList;

    /**
     * Must be set through setListener before any row is tapped, because every click handler calls
     * it directly.
     */
    private CalvaNoZiXunActivity.onClickListenerItem listener;

    public void setListener(CalvaNoZiXunActivity.onClickListenerItem listener) {
        this.listener = listener;
    }

    public SlgsAdapter(int type, Context context, List<Object> objectList) {
        this.type = type;
        this.context = context;
        this.objectList = objectList;
    }

    @NonNull
    @Override
    public SlgsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_slgs_item,parent,false);
        SlgsAdapter.MyViewHolder myViewHolder = new SlgsAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SlgsAdapter.MyViewHolder holder, final int position) {

        // Each branch first hides the other kind's header, because holders are recycled between
        // both kinds and a header left visible by an earlier item would otherwise stay on screen.
        if (objectList.get(position) instanceof HomeFragmentResult.DataBean.SearchedStoryArticlesBean) {
            holder.hainanzhichuang_layout.setVisibility(View.GONE);
            HomeFragmentResult.DataBean.SearchedStoryArticlesBean itemdDdta = (HomeFragmentResult.DataBean.SearchedStoryArticlesBean) objectList.get(position);
            // The placeholder shows until the image at getImageUrl has loaded.
            Glide.with(context)
                    .load(itemdDdta.getImageUrl())
                    .placeholder(R.mipmap.jiazaizhong)
                    .into(holder.imv_hainan_1);
            holder.tv_hainan_title1.setText(itemdDdta.getTitle());
            // Concatenating with an empty string hands text to setText, whatever type the getter
            // returns.
            holder.tv_praiseCount1.setText(""+itemdDdta.getPraiseCount());
            holder.tv_readCount1.setText(""+itemdDdta.getReadCount());
            // isShow decides whether this row opens a section with a header. The header gets its
            // own click handler only when it is shown.
            if (itemdDdta.isShow()) {
                holder.soulegushi_layout.setVisibility(View.VISIBLE);
                holder.soulegushi_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the bind-time position that the handler captured, passed
                        // together with the tapped header layout.
                        listener.slgsTitleItem(holder.soulegushi_layout,position);
                    }
                });
            } else {
                holder.soulegushi_layout.setVisibility(View.GONE);
            }
            // The whole-row container takes body taps for both kinds, each with its own callback.
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.slgsItem(holder.item_layout,position);
                }
            });

        } else if (objectList.get(position) instanceof HomeFragmentResult.DataBean.HomesHaiNanArticlesBean) {
            // Mirrors the story branch: the story header is hidden, and the Hainan header and the
            // hnzc callbacks are used instead.
            holder.soulegushi_layout.setVisibility(View.GONE);
            HomeFragmentResult.DataBean.HomesHaiNanArticlesBean itemdDdta = (HomeFragmentResult.DataBean.HomesHaiNanArticlesBean) objectList.get(position);
            Glide.with(context)
                    .load(itemdDdta.getImageUrl())
                    .placeholder(R.mipmap.jiazaizhong)
                    .into(holder.imv_hainan_1);
            holder.tv_hainan_title1.setText(itemdDdta.getTitle());
            holder.tv_praiseCount1.setText(""+itemdDdta.getPraiseCount());
            holder.tv_readCount1.setText(""+itemdDdta.getReadCount());
            if (itemdDdta.isShow()) {
                holder.hainanzhichuang_layout.setVisibility(View.VISIBLE);
                holder.hainanzhichuang_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.hnzcTitleItem(holder.hainanzhichuang_layout,position);
                    }
                });
            } else {
                holder.hainanzhichuang_layout.setVisibility(View.GONE);
            }
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.hnzcItem(holder.item_layout,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * One header container for each article kind, plus the whole-row container that receives
         * item taps.
         */
        LinearLayout hainanzhichuang_layout,soulegushi_layout,item_layout;
        ImageView imv_hainan_1,zan;
        private TextView tv_hainan_title1,tv_praiseCount1,tv_readCount1;

        public MyViewHolder(View itemView) {
            super(itemView);
            imv_hainan_1 = itemView.findViewById(R.id.imv_hainan_1);
            zan = itemView.findViewById(R.id.zan);
            tv_hainan_title1 = itemView.findViewById(R.id.tv_hainan_title1);
            tv_praiseCount1 = itemView.findViewById(R.id.tv_praiseCount1);
            tv_readCount1 = itemView.findViewById(R.id.tv_readCount1);
            soulegushi_layout = itemView.findViewById(R.id.soulegushi_layout);
            hainanzhichuang_layout = itemView.findViewById(R.id.hainanzhichuang_layout);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
