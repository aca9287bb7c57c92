/*
 * Shows a vertical list of articles handed over through the intent, so no network request is made
 * here. initOther reads the "type" extra and keeps it in a field, fills the matching list field
 * from the extras, then calls initView. initView builds the layout manager and attaches whichever
 * adapter matches that stored type. Both list fields start as empty lists, so the list for the
 * type not chosen stays empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeNewListAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeNewListTwoAdapter;

/**
 * Lists one of two article sets passed in by the caller: type "1" reads the "hainanBean" extra
 * into HomeNewListAdapter, type "2" reads "calvanoBean" into HomeNewListTwoAdapter.
 */
public class HomeNewListActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;

    /**
     * Holds the type "1" articles. It is replaced by the list from the "hainanBean" extra, which
     * becomes null if that extra is missing.
     */
    private List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles = new ArrayList<>();
    /**
     * Holds the type "2" articles, replaced by the list from the "calvanoBean" extra in the same
     * way.
     */
    private List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean>    searchedStoryArticles = new ArrayList<>();

    private HomeNewListAdapter homeNewListAdapter;

    private HomeNewListTwoAdapter homeNewListTwoAdapter;

    /**
     * Stored as a field because initView branches on the same value later; any value other than
     * "1" or "2" leaves no adapter attached.
     */
    private String type = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        tbMore.setVisibility(View.INVISIBLE);
        type = getIntent().getStringExtra("type");//1 海南  2 故事
        if (type.equals("1")) {
            toolbarTitle.setText(R.string.hainanzhichuang);
            Serializable hainanBeans = getIntent().getSerializableExtra("hainanBean");
            // The extra is cast directly to the list type with no check, so the caller must put a
            // list of these beans under this key.
            homesHaiNanArticles = (List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean>) hainanBeans;

        } else if (type.equals("2")) {
            toolbarTitle.setText(R.string.soulegushi);
            Serializable gaopinBeans = getIntent().getSerializableExtra("calvanoBean");
            searchedStoryArticles = (List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean>) gaopinBeans;
        }
        initView();
    }

    private void initView() {
        //设置竖向布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xreXrv.setLayoutManager(manager);
        // Only the adapter for the current type is created, so the other adapter field stays null
        // for the life of this screen.
        if (type.equals("1")) {
            // The first call creates the adapter over the current list and attaches it. A later
            // call would only refresh the existing adapter, so it shows changes made to that same
            // list object.
            if (homeNewListAdapter == null) {
                homeNewListAdapter = new HomeNewListAdapter(homesHaiNanArticles, this);
                xreXrv.setAdapter(homeNewListAdapter);
            } else {
                homeNewListAdapter.notifyDataSetChanged();
            }
        } else if (type.equals("2")) {
            if (homeNewListTwoAdapter == null) {
                homeNewListTwoAdapter = new HomeNewListTwoAdapter(searchedStoryArticles, this);
                xreXrv.setAdapter(homeNewListTwoAdapter);
            } else {
                homeNewListTwoAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_new_list;
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
