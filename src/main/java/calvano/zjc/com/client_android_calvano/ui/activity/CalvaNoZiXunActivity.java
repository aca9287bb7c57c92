/*
 * Shows a news screen built from three lists handed over in the starting intent: headlines scroll
 * in a marquee, and a short preview of the other two lists fills a vertical RecyclerView. The
 * preview mixes two bean types in one List<Object>, with HomesHaiNanArticlesBean entries first and
 * SearchedStoryArticlesBean entries after them, and the item click callbacks cast by that
 * position. Tapping an entry opens WebActvitiy with a title, a type and a URL made of a base
 * constant plus the entry id. Tapping a group title opens HomeNewListActivity with that group's
 * whole list.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.SlgsAdapter;
import calvano.zjc.com.client_android_calvano.ui.listener.OnTextClickListener;
import calvano.zjc.com.client_android_calvano.ui.view.MarqueeTextView;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

public class CalvaNoZiXunActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.slgslistView)
    RecyclerView slgslistView;
    /**
     * Looked up with findViewById in initOther rather than bound, and its flipper is cleared in
     * onDestroy.
     */
    private MarqueeTextView mMarqueeTextView;
    /**
     * These empty lists are replaced in initOther by whatever the intent carries under the
     * matching keys.
     */
    private List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles = new ArrayList<>();
    SlgsAdapter adapter;
    /**
     * Holds the mixed preview rows for SlgsAdapter. The positions handed to the click callbacks
     * index into this list, so its order must stay first group, then second group.
     */
    List<Object> objectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sou_le_zi_xun;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        Intent intent = getIntent();
        // The casts are unchecked. The starting intent must put each list as a Serializable of
        // these bean types under these keys, because size() is called on two of them below and the
        // marquee receives the third.
        homesHaiNanArticles = (List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean>) intent.getSerializableExtra("homesHaiNanArticles");
        searchedStoryArticles = (List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean>) intent.getSerializableExtra("searchedStoryArticles");
        searchedHeadLines = (List<HomeFragmentResult.DataBean.SearchedHeadLinesBean>) intent.getSerializableExtra("searchedHeadLines");
        imvBack.setOnClickListener(this);
        toolbarTitle.setText(getResources().getString(R.string.soulezixun));
        tbMore.setVisibility(View.INVISIBLE);
        slgslistView.setFocusable(false);
        mMarqueeTextView = (MarqueeTextView) findViewById(R.id.marqueetextview);
        // A tapped headline opens WebActvitiy at Constants.SOULETOUTIAO followed by that
        // headline's id.
        mMarqueeTextView.setData(searchedHeadLines, new OnTextClickListener() {
            @Override
            public void onClick1(HomeFragmentResult.DataBean.SearchedHeadLinesBean searchedHeadLinesBean) {
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", "搜了头条");
                bundle6.putString("type", Constants.TEST);
                bundle6.putString("url", Constants.SOULETOUTIAO + searchedHeadLinesBean.getId());
                Intent intent8 = new Intent();
                intent8.setClass(CalvaNoZiXunActivity.this, WebActvitiy.class);
                intent8.putExtras(bundle6);
                startActivity(intent8);
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        slgslistView.setLayoutManager(linearLayoutManager1);

        // Takes at most the first two entries, index 0 and index 1. The continue skips the rest
        // instead of ending the loop. Only index 0 gets setShow(true), so only the first row of
        // the group is flagged.
        for (int i = 0; i < homesHaiNanArticles.size(); i++) {
            if (i > 1) {
                continue;
            }
            if (i == 0) {
                homesHaiNanArticles.get(i).setShow(true);
            } else {
                homesHaiNanArticles.get(i).setShow(false);
            }
            objectList.add(homesHaiNanArticles.get(i));
        }
        // Same pattern for at most three entries. Example: with 5 and 4 entries received,
        // objectList holds 2 + 3 = 5 rows, with positions 0-1 from the first list and 2-4 from
        // this one.
        for (int i = 0; i < searchedStoryArticles.size(); i++) {
            if (i > 2) {
                continue;
            }
            if (i == 0) {
                searchedStoryArticles.get(i).setShow(true);
            } else {
                searchedStoryArticles.get(i).setShow(false);
            }
            objectList.add(searchedStoryArticles.get(i));
        }
        adapter = new SlgsAdapter(1, this, objectList);
        slgslistView.setAdapter(adapter);
        // The callbacks read objectList at the pos they receive, so they assume the adapter
        // reports positions in this list's order.
        adapter.setListener(new onClickListenerItem() {
            @Override
            public void hnzcItem(View view, int pos) {
                // The cast holds only when pos falls in the first group, for example 0 or 1 in the
                // example above.
                HomeFragmentResult.DataBean.HomesHaiNanArticlesBean hainanBean = (HomeFragmentResult.DataBean.HomesHaiNanArticlesBean) objectList.get(pos);
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", Constants.HAINANZHICHUANG + hainanBean.getId());
                Intent intent5 = new Intent();
                bundle3.putString("title", "海南之窗");
                bundle3.putString("type", Constants.TEST);
                intent5.setClass(CalvaNoZiXunActivity.this, WebActvitiy.class);
                intent5.putExtras(bundle3);
                startActivity(intent5);
            }

            @Override
            public void slgsItem(View view, int pos) {
                // The cast holds only for rows from the second group, for example positions 2-4 in
                // the example above.
                HomeFragmentResult.DataBean.SearchedStoryArticlesBean bean = (HomeFragmentResult.DataBean.SearchedStoryArticlesBean) objectList.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.SOULEGUSHI + bean.getId());
                Intent intent = new Intent();
                bundle.putString("title", "搜了故事");
                bundle.putString("type", Constants.TEST);
                intent.setClass(CalvaNoZiXunActivity.this, WebActvitiy.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void slgsTitleItem(View view, int pos) {
                Intent Intent1 = new Intent(CalvaNoZiXunActivity.this, HomeNewListActivity.class);
                Bundle Bundle1 = new Bundle();
                // The whole received list is passed on, not just the previewed entries; type "2"
                // goes with the calvanoBean key, "1" with hainanBean below.
                Bundle1.putSerializable("calvanoBean", (Serializable) searchedStoryArticles);
                Bundle1.putString("type", "2");
                Intent1.putExtras(Bundle1);
                startActivity(Intent1);
            }

            @Override
            public void hnzcTitleItem(View view, int pos) {
                Intent mIntent = new Intent(CalvaNoZiXunActivity.this, HomeNewListActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("hainanBean", (Serializable) homesHaiNanArticles);
                mBundle.putString("type", "1");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMarqueeTextView.clearViewFlipper();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks that SlgsAdapter receives through setListener. The two item methods get an index
     * into objectList. In this activity the two title methods ignore pos and open the full list of
     * their group.
     */
    public interface onClickListenerItem {
        void hnzcItem(View view, int pos);

        void slgsItem(View view, int pos);

        void slgsTitleItem(View view, int pos);

        void hnzcTitleItem(View view, int pos);
    }
}
