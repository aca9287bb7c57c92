/*
 * Shows a paged list of notices of one category, chosen by the "type" intent extra, in a
 * pull-to-refresh XRecyclerView. Pages of 10 are requested through the presenter, and each
 * response comes back in showMessageCenterContextData, which replaces the list for page 1 and
 * appends for later pages. The page counter is state shared by all these paths: onResume and
 * pull-to-refresh reset it to 1, load-more raises it before requesting, and a failed response or
 * error tip steps it back so the next load-more asks for the same page again.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MessageCenterContextModel;
import calvano.zjc.com.client_android_calvano.presenter.MessageCenterContextPresenter;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MessageCenterContextAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 通知列表
 */
public class MessageCenterContextActivity extends BaseActivity<MessageCenterContextPresenter, MessageCenterContextModel> implements MessageCenterContextContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    @BindView(R.id.ll_blank_page)
    LinearLayout llBlankPage;


    /**
     * 1-based index of the page most recently requested; it is raised before the request goes out
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Page total from the last successful response; it stays 0 until one arrives, and load-more
     * stops asking once page equals it.
     */
    private int lastPage;
    /**
     * Holds the shown items; a page-1 response replaces this reference with the response's list,
     * and later pages are appended to it.
     */
    private List<MessageCenterContextResult.DataBean.ListBean> listBeans = new ArrayList<>();
    MessageCenterContextAdapter adapter;

    String type = "";

    @Override
    public void initOther() {
        tbMore.setVisibility(View.INVISIBLE);

        // The same value picks the title below and is sent with every page request.
        type = getIntent().getStringExtra("type");

        // Only "1" to "5" set a title; any other value leaves the toolbar title as the layout
        // defines it.
        switch (type) {
            case "1":
                toolbarTitle.setText(R.string.xitongtongzhi);
                break;
            case "2":
                toolbarTitle.setText(R.string.zhanghutongzhi);
                break;
            case "3":
                toolbarTitle.setText(R.string.wuliutongzhi);
                break;
            case "4":
                toolbarTitle.setText(R.string.pintuantongzhi);
                break;
            case "5":
                toolbarTitle.setText(R.string.qukuailianyongjintongzhi);
                break;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置rv竖排的方法
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置上下拉刷新
        xreXrv.setLayoutManager(manager);
        xreXrv.setRefreshProgressStyle(9);
        xreXrv.setLoadingMoreProgressStyle(9);
        // Both callbacks end the progress indicator right after sending the request, not when the
        // response arrives.
        xreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xreXrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xreXrv.loadMoreComplete();
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen reloads from the first page, so the list is rebuilt rather
        // than kept.
        page = 1;
        mPresenter.MessageCenterContextResult(page + "", "10", type);
    }

    /**
     * Before any page has been shown this acts like a refresh. Example: with lastPage 3 and page
     * 2, page 3 is requested; the next load-more sees page == lastPage and only shows the
     * end-of-data toast.
     */
    private void addData() {
        if (adapter == null) {
            initData();
        } else if (page == lastPage) {
            ToastUitl.showLong(R.string.yijingshiquanbushuju);
        } else {
            page++;
            mPresenter.MessageCenterContextResult(page + "", "10", type);
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        page = 1;
        mPresenter.MessageCenterContextResult(page + "", "10", type);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_message_context;
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        LoadingDialog.cancelDialogForLoading();
        // Undoes the increment from addData so a retry asks for the same page; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        showShortToast(msg);
    }

    @Override
    public void showMessageCenterContextData(MessageCenterContextResult messageCenterContextResult) {

        if (messageCenterContextResult.isSuccess()) {

            ToastUitl.showLong(R.string.qingqiuchenggong);

            lastPage = messageCenterContextResult.getData().getPage_total();

            // A first page rebuilds the adapter around the new list; an empty list shows the
            // blank-page view and leaves the adapter unattached.
            if (page == 1) {
                listBeans.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                listBeans = messageCenterContextResult.getData().getList();
                adapter = new MessageCenterContextAdapter(listBeans, this);
                if (listBeans.size() > 0) {
                    llBlankPage.setVisibility(View.GONE);
                    xreXrv.setAdapter(adapter);
                } else {
                    llBlankPage.setVisibility(View.VISIBLE);
                }
            } else if (page > 1) {
                // Later pages are appended item by item; the notify at the end of the method
                // redraws them.
                for (int i = 0; i < messageCenterContextResult.getData().getList().size(); i++) {
                    listBeans.add(messageCenterContextResult.getData().getList().get(i));
                }
            }
        } else if (page > 1) {
            // A failed later page steps the counter back, so the next load-more asks for that page
            // again.
            page--;
        }
        // 首次请求失败时还没有 adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
