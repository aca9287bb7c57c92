/*
 * Binds a list of article records into rows of a RecyclerView: each row shows an image, title,
 * praise and read counts and a date. Tapping a row opens the web screen for that article.
 * onCreateViewHolder inflates one row layout and caches its child views in HoldView.
 * onBindViewHolder then fills those views from the record at the given position and sets the row's
 * click handler. The list passed to the constructor is the only data source, and getItemCount
 * reads its size on every call.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

public class HomeNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The constructor always replaces this empty list with the caller's list reference. The
     * adapter therefore reflects later changes to that list once the caller notifies it.
     */
    private List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles = new ArrayList<>();
    private Context context;

    public HomeNewListAdapter(List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles, Context context) {
        this.homesHaiNanArticles = homesHaiNanArticles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_new_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The record is captured as final so the click listener below opens the article that was
        // bound here, not whatever record the holder shows later.
        final HomeFragmentResult.DataBean.HomesHaiNanArticlesBean homesHaiNanArticlesBean = homesHaiNanArticles.get(position);
        // The placeholder image stays in the view until Glide finishes loading the record's image
        // URL.
        Glide.with(context).load(homesHaiNanArticlesBean.getImageUrl()).placeholder(R.mipmap.zhanweitu).into(((HoldView) holder).imv_hainan_1);
        ((HoldView) holder).tv_hainan_title1.setText(homesHaiNanArticlesBean.getTitle());
        ((HoldView) holder).tv_praiseCount1.setText(homesHaiNanArticlesBean.getPraiseCount()+"");
        ((HoldView) holder).tv_readCount1.setText(homesHaiNanArticlesBean.getReadCount()+"");
        ((HoldView) holder).tv_date1.setText(homesHaiNanArticlesBean.getAddTime());
        ((HoldView) holder).ll_hainan_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The target address is the constant prefix with the article id appended, for
                // example prefix plus 42 for id 42.
                bundle.putString("url", Constants.HAINANZHICHUANG + homesHaiNanArticlesBean.getId());
                Intent intent = new Intent();
                // The title and type extras are fixed for every row of this adapter; only the url
                // differs per article.
                bundle.putString("title", "海南之窗");
                bundle.putString("type", Constants.TEST);
                // An explicit class makes the intent open WebActvitiy directly, which reads the
                // url, title and type extras from the bundle.
                intent.setClass(context, WebActvitiy.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homesHaiNanArticles.size();
    }

    /**
     * Caches the row's child views once per inflated row so binding does not search the view tree
     * again.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private LinearLayout ll_hainan_1;
        private ImageView imv_hainan_1;
        private TextView tv_hainan_title1, tv_praiseCount1, tv_readCount1, tv_date1;
        public HoldView(View itemView) {
            super(itemView);
            ll_hainan_1 = itemView.findViewById(R.id.ll_hainan_1);
            imv_hainan_1 = itemView.findViewById(R.id.imv_hainan_1);
            tv_hainan_title1 = itemView.findViewById(R.id.tv_hainan_title1);
            tv_praiseCount1 = itemView.findViewById(R.id.tv_praiseCount1);
            tv_readCount1 = itemView.findViewById(R.id.tv_readCount1);
            tv_date1 = itemView.findViewById(R.id.tv_date1);
        }
    }
}
