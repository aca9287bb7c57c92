/*
 * Shows the paged reviews of one goods item, with a tag row in the list header that picks a
 * filter. Every request goes through the presenter with the goods id from the launch intent, the
 * current filter code and the page number, and the reply comes back in showEvaluateData. The
 * fields page, status and pages are shared by the tag, refresh and load-more listeners and by the
 * result and error callbacks: page 1 replaces the list, later pages append to it, and a failed
 * load steps page back.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.EvaluateContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.EvaluateModel;
import calvano.zjc.com.client_android_calvano.presenter.EvaluatePresenter;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.EvaluateAdapter;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter, EvaluateModel> implements EvaluateContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.evaluate_xrv)
    XRecyclerView xRv;
    /**
     * Next page to request, sent as a string; a new filter or a refresh resets it to 1.
     */
    int page = 1;
    String status = "0";
    private EvaluateAdapter adapter;
    private List<EvaluateResult.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Total page count from the last successful reply; load more sends no request for a page
     * beyond it.
     */
    private int pages = 1;
    private String goodsId;
    private int comment_num;
    private EvaluateResult.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.shangpinpingjia);
        tbMore.setText(null);
        // The launch intent must carry extras; comment_num falls back to 0 and only shows up in
        // the first tag label.
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle.getString("goodsId");
        comment_num = bundle.getInt("comment_num", 0);
        mPresenter.evaluateModel(goodsId, status, "" + page);
        View view = LayoutInflater.from(mContext).inflate(R.layout.evaluate_head_item, null);
        TagFlowLayout mFlowlayout = (TagFlowLayout) view.findViewById(R.id.evaluate_flowlayout);
        final String[] mVals = new String[]{getResources().getString(R.string.quanbu) + "(" + comment_num + ")",
                getResources().getString(R.string.youtu),
                getResources().getString(R.string.haoping),
                getResources().getString(R.string.zhongping),
                getResources().getString(R.string.chaping)};
        mFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.detail_appraise_item, parent, false);
                tv.setText(s);
                return tv;
            }
        });
        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Labels are compared with fixed literal text, so codes 4, 1, 2 and 3 are chosen
                // only when a resource string equals its literal; the first tag holds a count in
                // brackets, e.g. "(12)", so it never matches and gives "0".
                if (mVals[position].equals("有图"))
                    status = "4";
                else if (mVals[position].equals("好评"))
                    status = "1";
                else if (mVals[position].equals("中评"))
                    status = "2";
                else if (mVals[position].equals("差评"))
                    status = "3";
                else
                    status = "0";
                // A new filter starts again at page 1 so its reply replaces the current list.
                page = 1;
                mPresenter.evaluateModel(goodsId, status, "" + page);
                return true;

            }
        });
        //刷新和加载
        xRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.evaluateModel(goodsId, status, "" + page);

                xRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with pages = 2 and page = 2, page becomes 3, which exceeds pages, so
                // only the toast is shown and page stays at 3.
                page++;
                if (page <= pages) {
                    mPresenter.evaluateModel(goodsId, status, "" + page);
                } else {
                    Toast.makeText(mContext, "评论已加载完毕", Toast.LENGTH_SHORT).show();
                }
                xRv.loadMoreComplete();
            }
        });
        //设置布局管理器
        xRv.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置头部
        xRv.addHeaderView(view);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the load-more increment so the same page is asked for again; e.g. page 3 failing
        // sets page to 2, and the next load more requests 3.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showEvaluateData(EvaluateResult result) {
        result.getData();
        // The first page replaces the list; later pages are added to it.
        if (page == 1)
            dataList.clear();
        // The clear above runs before this check, so a failed first page leaves the list empty.
        if (result.isSuccess()) {
            if (result.getData() != null) {
                pages = result.getData().getPages();
                if(result.getData().getList() != null){
                    dataList.addAll(result.getData().getList());
                }
            }
        } else {
            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
            if (page > 1) {
                page--;
            }
        }
        // A new adapter over the accumulated list is built and set on every reply, successful or
        // not.
        adapter = new EvaluateAdapter(mContext, dataList);
        xRv.setAdapter(adapter);
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
