/*
 * Shows the posts of one user, named by the userId and name intent extras, in a paged
 * XRecyclerView, and lets the viewer like, comment on, reply to, open and delete them. Requests go
 * through the presenter. The CercleListContract.View callbacks then update dataList, the list
 * given to the adapter at construction, and call notifyDataSetChanged. Each click saves the
 * affected row position (zanPos, commentPos, deleteCerclePos) before its request, so the matching
 * result callback knows which row to change. The paging state in pageSize, pageTotal and
 * loadingMore is shared by onLoadMore, showCercleListResult and showErrorTip.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.CercleListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.database.GeneralDao;
import calvano.zjc.com.client_android_calvano.model.CercleListModel;
import calvano.zjc.com.client_android_calvano.model.CircleCacheBean;
import calvano.zjc.com.client_android_calvano.presenter.CercleListPersenter;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyCercleAdapter;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MyCercleActivity extends BaseActivity<CercleListPersenter, CercleListModel> implements CercleListContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cercle;
    }

    /**
     * Only the back id is routed to this handler, so the switch has a single case.
     */
    @OnClick(R.id.imv_back)
    public void onClcikView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    String userId;
    String name;
    MyCercleAdapter adapter;
    List<CercleListResult.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; a value of 0 also tells showCercleListResult
     * to replace dataList instead of appending to it.
     */
    int pageSize = 0;
    /**
     * Page count from the last successful list result; 0 until one arrives.
     */
    int pageTotal;
    /**
     * True only while a load-more request is outstanding, so an error rolls back the page index
     * for load-more and not for a refresh.
     */
    private boolean loadingMore;
    /**
     * These stay -1 until a row is clicked; the result callbacks index dataList with them, so each
     * must be set before its matching request is sent.
     */
    int zanPos = -1;
    int commentPos = -1;
    String newsId;
    private boolean isMy = false;
    /**
     * Id of the post whose deletion was confirmed; after success it selects the cache row to
     * remove.
     */
    private String getNewsId;
    Dialog dialogs;
    int deleteCerclePos = -1;
    GeneralDao<CircleCacheBean> generalDao;
    @Override
    public void initOther() {

        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        // isMy defaults to false when the extra is absent and is only passed on to the adapter.
        isMy = getIntent().getBooleanExtra("isMy",false);

        // Requests page 0 with 10 items per page; both numbers are sent as strings.
        mPresenter.showCercleListRequest("10", pageSize + "", userId);
        toolbarTitle.setText(name);
        generalDao = new GeneralDao<>(this);
        tbMore.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyCercleAdapter(this, dataList, isMy);
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes showCercleListResult clear dataList before it adds the
                // fresh page.
                pageSize = 0;
                mPresenter.showCercleListRequest("10", pageSize + "", userId);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The index is raised only when a page is requested. With pageTotal 3, pages 0, 1
                // and 2 load, and the next pull only shows the all-loaded toast. Before any result
                // arrives, pageTotal is 0, so load-more does nothing.
                if (pageSize + 1 >= pageTotal) {
                    ToastUitl.showShort(getResources().getString(R.string.yijingshiquanbushuju));
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                pageSize++;
                // Set so that a failure reported through showErrorTip undoes the increment above.
                loadingMore = true;
                mPresenter.showCercleListRequest("10", pageSize + "", userId);
                xRecyclerView.loadMoreComplete();
            }
        });

        adapter.setOnItemClickListener(new onCercleListItemClickListener() {
            @Override
            public void onLikeClick(View view, int pos) {
                zanPos = pos;
                // The post id goes to the like request, and showGoodsResult later toggles the row
                // at zanPos.
                String id = dataList.get(pos).getId();
                mPresenter.showGoodsRequest(id);
            }

            @Override
            public void onShareClick(View view, int pos) {
                // Content type 1 opens WebActvitiy with the user's token and id as query
                // parameters; any other type opens a product screen for the post's product.
                if (dataList.get(pos).getContent_type() == 1) {
                    Intent webIntent = new Intent(MyCercleActivity.this, WebActvitiy.class);
                    webIntent.putExtra("url", "https://game.example/?token=" + App.getToken() + "&user_id=" + App.getUserId_2());
                    webIntent.putExtra("title", "水果競猜");
                    startActivity(webIntent);
                } else {
                    // The numeric sales mode becomes a string and is therefore never null; 1, 2
                    // and 3 open CrowdorderDetailActivity, PresellDetailActivity and
                    // BeanDetailActivity, and any other value opens DetailActivity with type "1".
                    int mode_id = dataList.get(pos).getProduct().getSales_mode_id();
                    String sales_mode_id = mode_id + "";
                    String productId = dataList.get(pos).getProduct().getProduct_id();
                    String activityId = dataList.get(pos).getProduct().getActivity_id();
                    if (sales_mode_id != null && sales_mode_id.equals("1")) {
                        Intent intent = new Intent(MyCercleActivity.this, CrowdorderDetailActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                        Intent intent = new Intent(MyCercleActivity.this, PresellDetailActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                        Intent intent = new Intent(MyCercleActivity.this, BeanDetailActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyCercleActivity.this, DetailActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onMoreView(View view, int pos) {
                CercleListResult.DataBean.ListBean databean = dataList.get(pos);
                final String newsid = databean.getId();
                // Remembered so that showDeleteCercleResult removes the right row.
                deleteCerclePos = pos;
                showCercleDialog(newsid);

            }

            @Override
            public void onFenXiang(View view, int pos) {

            }

            @Override
            public void onCommentClick(View view, int pos) {
                commentPos = pos;
                // Saved for InputCommentListener, which falls back to this id when it is given no
                // news id.
                newsId=dataList.get(pos).getId();
                DialogUtil.inputComments(MyCercleActivity.this, xRecyclerView, view, null, new InputCommentListener(), true);
            }

            @Override
            public void onRepliesClick(View view, int pos, CercleListResult.DataBean.ListBean.CommentListBean commentListBean) {
                commentPos = pos;
                // Passes the comment being answered together with false, where onCommentClick
                // passes null together with true.
                DialogUtil.inputComments(MyCercleActivity.this, xRecyclerView, view, commentListBean, new InputCommentListener(), false);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Undoes a load-more page increment so the next pull asks for the same page again; with
     * pageSize 0 there is nothing to roll back.
     */
    @Override
    public void showErrorTip(String msg) {
        if (loadingMore && pageSize > 0) {
            pageSize--;
        }
        loadingMore = false;
    }


    /**
     * Deletion takes two steps: the sheet's delete row closes the sheet and opens a confirmation
     * dialog, and only the confirm button sends the delete request.
     */
    public void showCercleDialog(final String newsId) {
        final Dialog dialog = new Dialog(MyCercleActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(MyCercleActivity.this).inflate(R.layout.cercle_dialog_layout, null);
        //初始化控件
        TextView quxiaoView = (TextView) inflate.findViewById(R.id.quxiao);

        RelativeLayout delLayout = (RelativeLayout) inflate.findViewById(R.id.delete_layout);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                dialogs=DialogUtil.showDialogCust(MyCercleActivity.this, getResources().getString(R.string.quedingshanchucidongtai), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored here because showDeleteCercleResult receives no id and needs one
                        // for the cache lookup.
                        getNewsId = newsId;
                        mPresenter.showDeleteCercleRequest(newsId);
                        dialogs.cancel();
                    }
                });


            }
        });
        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, so together with bottom gravity the sheet spans the screen's lower edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

    }


    @Override
    public void showCercleListResult(CercleListResult result) {
        // Cleared on every result, whether it succeeded or not.
        loadingMore = false;
        if (result.isSuccess()) {
            // Page 0 means the first load or a refresh, so old rows are dropped; later pages are
            // appended, e.g. after pages 0 and 1 dataList holds both batches of up to 10 requested
            // rows.
            if (pageSize == 0) {
                dataList.clear();
            }
            pageTotal = result.getData().getPage_total();
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (pageSize > 0) {
            pageSize--;
        }
    }

    @Override
    public void showCommentResult(CommentResult result) {
        if (result.isSuccess()) {
            // commentPos, set by the last comment or reply click, decides which post receives the
            // new comment.
            CercleListResult.DataBean.ListBean dataBean = dataList.get(commentPos);

            CommentResult.DataBean dataBeans = result.getData();
            List<CercleListResult.DataBean.ListBean.CommentListBean> ddList = dataBean.getComment_list();

            // Copies the server's returned comment into a local entry and appends it, and adds one
            // to the comment count, so the row updates without reloading the page.
            CercleListResult.DataBean.ListBean.CommentListBean commentListBean = new CercleListResult.DataBean.ListBean.CommentListBean();
            commentListBean.setContent(dataBeans.getContent());
            commentListBean.setCreate_time(dataBeans.getCreate_time());
            commentListBean.setId(dataBeans.getId());
            commentListBean.setNews_id(dataBeans.getNews_id());
            commentListBean.setTo_user_id(dataBeans.getTo_user_id());
            commentListBean.setTo_user_nick_name(dataBeans.getTo_user_nick_name());
            commentListBean.setUser_id(dataBeans.getUser_id());
            commentListBean.setUser_nick_name(dataBeans.getUser_nick_name());

            ddList.add(commentListBean);
            dataBean.setComment_list(ddList);
            dataBean.setComment_num(dataBean.getComment_num() + 1);

            adapter.notifyDataSetChanged();
        }
        // The server message is shown whether or not the comment succeeded.
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showGoodsResult(LikeResult result) {
        if (result.isSuccess()) {

            ToastUitl.showShort(result.msg);

            // Toggles the local like state and moves the count by one, e.g. liked with 5 becomes
            // not liked with 4.
            final CercleListResult.DataBean.ListBean databean = dataList.get(zanPos);
            if (databean.isIs_goods()) {
                databean.setIs_goods(false);
                databean.setGoods_num(databean.getGoods_num() - 1);
            } else {
                databean.setIs_goods(true);
                databean.setGoods_num(databean.getGoods_num() + 1);
            }

            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showDeleteCercleResult(DeleteCercleResult data) {
        if (data.isSuccess()){
            // Removes the row by the position saved in onMoreView, so the list must not have
            // shifted since that click.
            dataList.remove(deleteCerclePos);
            adapter.notifyDataSetChanged();
            // Also deletes the first cached CircleCacheBean whose id column equals the deleted
            // post id, if such a row exists.
            List<CircleCacheBean>list=generalDao.queryForEq(CircleCacheBean.class,"id",getNewsId);
            if (list!=null&&list.size()!=0&&list.size()!=0){
                generalDao.deleteData(list.get(0));
            }
        }
        ToastUitl.showShort(data.msg);
    }
    /**
     * Handed to DialogUtil.inputComments; onCommitComment turns submitted text into a comment
     * request.
     */
    public class InputCommentListener {

        public void onCommitComment(String newsid, String con, String touserid) {

            // A null or empty newsid means a top-level comment on the post saved in newsId with an
            // empty target user; otherwise the request uses the given post id and target user.
            if (newsid == null || newsid.equals("")) {
                mPresenter.showCommentRequest(newsId, con, "");
            } else {
                mPresenter.showCommentRequest(newsid, con, touserid);
            }

        }
    }
    /**
     * Implemented in initOther and registered with the adapter; every pos indexes dataList.
     */
    public interface onCercleListItemClickListener {
        void onLikeClick(View view, int pos);

        void onShareClick(View view, int pos);

        void onFenXiang(View view, int pos);

        void onCommentClick(View view, int pos);

        void onRepliesClick(View view, int pos, CercleListResult.DataBean.ListBean.CommentListBean commentListBean);

        void onMoreView(View view, int pos);
    }

}
