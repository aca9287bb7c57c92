/*
 * Shows a paged list of share-reward products and lets a signed-in user share one. initOther
 * builds the list with a header whose sort controls start presenter requests, and loads page 1;
 * showShareAward receives each page and either replaces or appends to listBeans, while page,
 * lastPage and loadingMore coordinate paging and step back after failures. Tapping an item stores
 * its position in pos and asks the presenter to record a share; showInsertShare then keeps the
 * returned id and opens a share sheet for that stored position. Every popup dims the window to
 * half opacity and restores it on dismiss.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.ShareAwardContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ShareAwardModel;
import calvano.zjc.com.client_android_calvano.presenter.ShareAwardPresenter;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShareAwardAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.HeadView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

public class ShareAwardActivity extends BaseActivity<ShareAwardPresenter, ShareAwardModel> implements ShareAwardContract.View, ShareAwardAdapter.OnClickItemListener {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    /**
     * Created at the end of initOther over listBeans, which it reads directly; showShareAward
     * calls notifyDataSetChanged on it, so it must exist before any page result arrives.
     */
    ShareAwardAdapter adapter;
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    MyGridView gv1;
    BankGridViewAdapter bankGridViewAdapter1;
    PopupWindow mPopupWindow;
    HeadView headView;
    ViewGroup viewGroup;
    private AlertDialog dialog_show;
    /**
     * 1-based number of the page last requested; sort changes and refresh reset it to 1, and
     * failures step it back.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so showErrorTip knows page was advanced and
     * must be undone.
     */
    private boolean loadingMore;
    /**
     * Last page number taken from the latest successful result; addData stops when page equals it.
     * It is 0 until the first result.
     */
    private int lastPage;
    List<ShareAwardResult.DataBean.ListBean> listBeans = new ArrayList<>();
    LinearLayout ll_Fenlei, ll_shaixuan;
    TextView viewZonghe, viewJiage, viewFenlei;
    @BindView(R.id.imv_hongbao)
    ImageView imvHongbao;
    @BindView(R.id.ll_blank_page)
    LinearLayout llBlankPage;
    String type = "";
    /**
     * The three sort choices in the popup grid; their names are also the keys the grid click
     * handler switches on, so changing this text changes which request runs.
     */
    List<BankFlowResult> zongHeList = new ArrayList<>();
    /**
     * Each price tap sends the direction this value picks and then flips it: the first tap sends
     * "asc", the second "desc", and so on.
     */
    private boolean DESC = false;//默认为升序，降序
    /**
     * Written by setOnItem and read by showInsertShare, because the share sheet opens only after
     * the insert-share request returns.
     */
    int pos;//点击的position
    /**
     * Id returned by the insert-share request; the share handlers append it to their links when
     * tapped.
     */
    private String sharePersonId;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.fenxiangjiangli);
        tbMore.setText(R.string.shareRule);
        // Cleared before adding, so running initOther again does not duplicate the three entries.
        zongHeList.clear();
        zongHeList.add(new BankFlowResult("佣金最多", false, ""));
        zongHeList.add(new BankFlowResult("库存最多", false, ""));
        zongHeList.add(new BankFlowResult("销量最高", false, ""));
        xre_xrv.setLayoutManager(new LinearLayoutManager(mContext));
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);
        // The content frame's first child only supplies layout params for inflating the header;
        // attachToRoot is false so the header goes into the list instead.
        viewGroup = (ViewGroup) ((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0);
        final View header = LayoutInflater.from(this).inflate(R.layout.view_home_head, viewGroup, false);
        // Added as an XRecyclerView header, so it scrolls with the list.
        xre_xrv.addHeaderView(header);
        headView = header.findViewById(R.id.headview);
        View rule_img = header.findViewById(R.id.headview_img);
        rule_img.setVisibility(View.VISIBLE);
        viewZonghe = headView.getZongHeView();
        viewJiage = headView.getJiaGEView();
        viewFenlei = headView.getFenLeiView();//获取分类
        ll_Fenlei = headView.getLlfenlei();
        // Both filter sections of the header are hidden; only the general and price sort controls
        // are used on this screen.
        ll_Fenlei.setVisibility(View.GONE);
        ll_shaixuan = headView.getLlshaixuan();
        ll_shaixuan.setVisibility(View.GONE);
        headView.setListener(new HeadView.onShaiXuanViewListener() {
            @Override
            public void zongHe() {
                showPoP();
            }

            // Clears any popup selection and resets the general label so only price shows as
            // active, then restarts from page 1 in the alternating direction.
            @Override
            public void jiaGe() {
                for (int j=0;j<zongHeList.size();j++){
                    zongHeList.get(j).setSleect(false);
                }
                viewZonghe.setText(R.string.zonghe);
                viewZonghe.setTextColor(getResources().getColor(R.color.black));
                viewJiage.setTextColor(getResources().getColor(R.color.red));

                page = 1;
                if (DESC) {
                    mPresenter.getSortPriceList("" + page, "desc");
                    DESC = false;
                } else {
                    mPresenter.getSortPriceList("" + page, "asc");
                    DESC = true;
                }
            }

            @Override
            public void fenLei() {

            }

            @Override
            public void shaixuan() {

            }

        });

        // Initial load of page 1 in the default order; the result comes back through
        // showShareAward.
        page = 1;
        mPresenter.getSortAwardList("" + page);
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1, which showShareAward treats as a replacement of listBeans.
                initData();
                adapter.notifyDataSetChanged();
                xre_xrv.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                addData();
                xre_xrv.loadMoreComplete();

            }
        });
        adapter = new ShareAwardAdapter(listBeans, this);
        xre_xrv.setAdapter(adapter);
        adapter.setOnItemClick(this);
    }

    /**
     * Example: with page 2 and lastPage 3, page becomes 3 and loadingMore true before the request;
     * if it fails, showErrorTip or showShareAward puts page back to 2 so the next scroll retries
     * it. With page 3 and lastPage 3 only a toast appears.
     */
    private void addData() {
        if (page == lastPage) {
            ToastUitl.showLong(getResources().getString(R.string.allData));
        } else {
            page = page + 1;
            loadingMore = true;

            mPresenter.getSortAwardList("" + page);
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * loadingMore stays false here, so an error on this request does not change page.
     */
    private void initData() {
        page = 1;
        mPresenter.getSortAwardList("" + page);


    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_award;
    }


    /**
     * Builds a new popup and grid adapter on every call over the shared zongHeList, so selection
     * marks carry over from one opening to the next. The popup drops below headView and slides in.
     */
    private void showPoP() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.laout_shuaixuan, null, false);
        TextView title_view = contentView.findViewById(R.id.title_view);
        gv1 = contentView.findViewById(R.id.gv1);
        title_view.setText(R.string.fenleishaixuan);
        title_view.setVisibility(View.GONE);
        bankGridViewAdapter1 = new BankGridViewAdapter(this, zongHeList);
        gv1.setAdapter(bankGridViewAdapter1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped index and clears the others; the tapped entry's name
                // becomes the header label and picks a descending sort request from page 1. A name
                // matching none of the three cases sends no request.
                for (int j = 0; j < zongHeList.size(); j++) {
                    if (i == j) {
                        zongHeList.get(j).setSleect(true);
                        viewZonghe.setText(zongHeList.get(j).getName());
                        viewZonghe.setTextColor(getResources().getColor(R.color.red));
                        String name = zongHeList.get(j).getName();
                        // Resetting the other controls to black leaves the general control as the
                        // only highlighted one.
                        viewJiage.setTextColor(getResources().getColor(R.color.black));
                        viewFenlei.setTextColor(getResources().getColor(R.color.black));
                        page = 1;
                        switch (name) {
                            case "佣金最多":
                                mPresenter.getSortByAward("" + page, "desc");
                                break;
                            case "库存最多":
                                mPresenter.getSortByCount("" + page, "desc");
                                break;
                            case "销量最高":
                                mPresenter.getsortBySale("" + page, "desc");
                                break;
                        }


                    } else {
                        zongHeList.get(j).setSleect(false);
                    }
                }
                bankGridViewAdapter1.setDataList(zongHeList);
                mPopupWindow.dismiss();
                bankGridViewAdapter1.notifyDataSetChanged();

            }
        });

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        // Measured before showing so the slide-in can start above the resting position.
        int contentHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(headView, 0, 0);
        // Example: a content height of 300 px gives fromYDelta -360, the full height plus 60 more.
        int fromYDelta = -contentHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, fromYDelta));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls back only an advance made by addData; a failed first-page or sort request leaves
        // page at 1.
        if (loadingMore && page > 1) {
            page = page - 1;
        }
        loadingMore = false;
    }

    /**
     * Example: page 1 with 0 items empties the list and shows the blank-page view; page 2 with 10
     * items appends them. The blank-page view changes only on page 1, lastPage only on success,
     * and a failed page above 1 is stepped back so it is requested again.
     */
    @Override
    public void showShareAward(ShareAwardResult result) {
        loadingMore = false;
        if (result.isSuccess()) {
            ToastUitl.showLong(R.string.qingqiuchenggong);
            lastPage = result.getData().getLastPage();
            if (page == 1) {
                listBeans.clear();
                listBeans.addAll(result.getData().getList());
                if(listBeans.size()>0){
                    llBlankPage.setVisibility(View.GONE);
                }else {
                    llBlankPage.setVisibility(View.VISIBLE);
                }

            } else if (page > 1) {
                listBeans.addAll(result.getData().getList());
            }

        } else {
            ToastUitl.showLong(R.string.qingqiushibai);
            if (page > 1) {
                page = page - 1;
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * The returned id is stored before shared runs, so the share links include it; on failure the
     * response message is shown and no sheet opens.
     */
    @Override
    public void showInsertShare(InsertShareResutl resutl) {
        if (resutl.isSuccess()) {
            sharePersonId = resutl.getData().getId();
            shared(pos);
        } else {
            ToastUitl.showLong(resutl.msg);
        }
    }

    @OnClick({R.id.imv_back, R.id.tb_More, R.id.imv_hongbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                shareRule();
                break;
            // A null or empty token sends the user to the login screen instead.
            case R.id.imv_hongbao:
                if (App.getToken() == null || App.getToken().equals("")) {
                    startActivity(NewLoginActivity.class);
                } else {
                    startActivity(ShouyeShareRedPacketsActivity.class);
                }
                break;

        }
    }


    /**
     * Shows the rule page from Constants.SHARERULE in a centered popup and dims the window; the
     * dismiss listener restores full opacity whether the button or an outside touch closes it.
     */
    private void shareRule() {
        View share_view = LayoutInflater.from(mContext).inflate(R.layout.share_rule_dialog, null);
        Button btn = share_view.findViewById(R.id.btn);
        WebView webView = share_view.findViewById(R.id.webView);
        final PopupWindow popupWindow = new PopupWindow(share_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The same params object is changed here and in the dismiss listener, which resets alpha
        // to 1.0.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        webView.loadUrl(Constants.SHARERULE);
        WebSettings webview_Dialog_settings = webView.getSettings();
        webview_Dialog_settings.setTextSize(WebSettings.TextSize.LARGEST);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Signed-out users go to login; otherwise the position is kept in pos and the presenter
     * records a share of this product for the current user, answered in showInsertShare.
     */
    @Override
    public void setOnItem(RecyclerView.ViewHolder view, final int position) {
        pos = position;
        if (App.getToken() == null || App.getToken().equals("")) {
            startActivity(NewLoginActivity.class);
        } else {
            mPresenter.getInsertShare(App.getUserId_2(), listBeans.get(position).getProduct_id());
        }

    }

    /**
     * Opens a bottom share sheet with four options for the item at position; each option dismisses
     * the sheet after acting, which also restores the window's opacity.
     */
    private void shared(final int position) {
        View share_view = LayoutInflater.from(mContext).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = share_view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = share_view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = share_view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = share_view.findViewById(R.id.ll_share_souquan);
        LinearLayout linear = share_view.findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = new PopupWindow(share_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);

            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(mContext);
                // Builds a web-page share whose link carries the product id, activity id, type 1
                // and sharePersonId; the last argument is 0 here and 1 in the next handler.
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag(listBeans.get(position).getName(),
                        listBeans.get(position).getIntroduction(),
                        "http://cdn.test.shop.example/scc/sole_web/html/c_commodity.html?id=" +
                listBeans.get(position).getProduct_id() + "&activityId=" +
                listBeans.get(position).getActivity_id()+"&type=1"+"&shareId="+sharePersonId, R.mipmap.ic_launcher)
                        , 0);
                popupWindow.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(mContext);
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag(listBeans.get(position).getName(),
                        listBeans.get(position).getIntroduction(),
                        "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + listBeans.get(position).getProduct_id() +
                      "&activityId=" +listBeans.get(position).getActivity_id()+"&type=1"+"&shareId="+sharePersonId, R.mipmap.ic_launcher)
                        , 1);
                popupWindow.dismiss();

            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's price, product and activity ids and image to
                // PublierCercleActivity along with the isShare string.
                Intent intent = new Intent(ShareAwardActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isShare", "fenxaingjiangli");
                bundle.putDouble("price", listBeans.get(position).getPrice());
                bundle.putString("productId", listBeans.get(position).getProduct_id());
                bundle.putString("activityId", listBeans.get(position).getActivity_id());
                bundle.putString("productImage", listBeans.get(position).getImage_url());
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSouQuan(position);
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Sends the same item details as the previous option to ShareSouQuanActivity, plus type "3";
     * position must still be a valid index into listBeans when this runs.
     */
    public void shareSouQuan(int position) {
        Intent intent = new Intent(this, ShareSouQuanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", listBeans.get(position).getProduct_id());
        bundle.putString("activityId", listBeans.get(position).getActivity_id());
        bundle.putString("productImage", listBeans.get(position).getImage_url());
        bundle.putDouble("price", listBeans.get(position).getPrice());
        bundle.putString("type", "3");
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
