/*
 * Shows a list of story articles in a RecyclerView, reusing the same row layout and view ids as
 * the other home list adapter. Each row shows the article's image, title, praise count, read count
 * and date. A tap opens the web screen on that story. onCreateViewHolder inflates the row and
 * caches its views in HoldView. onBindViewHolder fills them from the record at the position and
 * attaches the click handler. Item count and binding both read the list handed to the constructor,
 * so that list is shared with the caller.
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

public class HomeNewListTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor with the caller's list. The initial empty list is never read
     * once an instance exists.
     */
    private List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles = new ArrayList<>();
    private Context context;

    public HomeNewListTwoAdapter(List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles, Context context) {
        this.searchedStoryArticles = searchedStoryArticles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the same item_home_new_list layout as the other home adapter, so the view ids
        // below keep their hainan names here too.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_new_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture the record bound to this
        // position.
        final HomeFragmentResult.DataBean.SearchedStoryArticlesBean searchedStoryArticlesBean = searchedStoryArticles.get(position);
        // Glide shows the placeholder image until the story's image URL has loaded into the row.
        Glide.with(context).load(searchedStoryArticlesBean.getImageUrl()).placeholder(R.mipmap.zhanweitu).into(((HoldView) holder).imv_hainan_1);
        ((HoldView) holder).tv_hainan_title1.setText(searchedStoryArticlesBean.getTitle());
        ((HoldView) holder).tv_praiseCount1.setText(searchedStoryArticlesBean.getPraiseCount() + "");
        ((HoldView) holder).tv_readCount1.setText(searchedStoryArticlesBean.getReadCount() + "");
        ((HoldView) holder).tv_date1.setText(searchedStoryArticlesBean.getAddTime());
        ((HoldView) holder).ll_hainan_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The url is the story constant prefix followed by the article id. Two stories
                // differ only in this extra.
                bundle.putString("url", Constants.SOULEGUSHI + searchedStoryArticlesBean.getId());
                Intent intent = new Intent();
                // The title and type extras are the same for every story; only the url depends on
                // the row.
                bundle.putString("title", "搜了故事");
                bundle.putString("type", Constants.TEST);
                intent.setClass(context, WebActvitiy.class);
                intent.putExtras(bundle);
                // Starts the web screen from the adapter's context with the bundle attached as
                // extras.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchedStoryArticles.size();
    }

    /**
     * Looks up the row's views once at creation so each bind only sets values on them.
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
