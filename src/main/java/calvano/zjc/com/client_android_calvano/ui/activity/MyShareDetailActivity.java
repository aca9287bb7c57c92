/*
 * Shows one shared product's picture, name and price from the launching intent and lists the share
 * records for it. initOther reads goods_Name, img_Url, goods_Price and id from the extras.
 * initData then fills the header and asks the presenter for the records of the current user and
 * that id. showShareByUserId puts the first sum amount in goodsMake and appends the share list to
 * the list the adapter was given.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.ShareByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ShareByUserIdModel;
import calvano.zjc.com.client_android_calvano.presenter.ShareByUserIdPresenter;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyShareDetaileAdapter;

public class MyShareDetailActivity extends BaseActivity<ShareByUserIdPresenter, ShareByUserIdModel> implements ShareByUserIdContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.goods_make)
    TextView goodsMake;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goodds_name)
    TextView gooddsName;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.goods_describe)
    TextView goodsDescribe;
    @BindView(R.id.xRecycle)
    RecyclerView xRecycle;
    private String id;
    private String goods_name;
    private String img_url;
    private double goods_price;
    private MyShareDetaileAdapter adapter;
    List<ShareByUserIdResult.DataBean.ShareListBean> shareListBeans = new ArrayList<>();

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.fenxiangxiangqing);
        tbMore.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        goods_name = extras.getString("goods_Name");
        img_url = extras.getString("img_Url");
        // Read with getDouble, so the caller must put the price as a double; a missing key or
        // another type yields 0.0.
        goods_price = extras.getDouble("goods_Price");
        id = extras.getString("id");
        initData();
    }

    private void initData() {
        Glide.with(mContext).load(img_url).into(goodsImg);
        gooddsName.setText(goods_name);
        // Concatenation keeps the double's default text form, so 12.0 shows as "12.0".
        goodsMoney.setText(goods_price+"");
        xRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.ShareByUserId(App.getUserId_2(), id);
        adapter = new MyShareDetaileAdapter(shareListBeans, mContext);
        xRecycle.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share_detail;
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showShareByUserId(ShareByUserIdResult result) {
        if (result.isSuccess()) {
            List<ShareByUserIdResult.DataBean.SumMoneyBean> sumMoney = result.getData().getSumMoney();
            // Reads only entry 0, so the sum list must hold at least one entry.
            int sumMoney1 = sumMoney.get(0).getSumMoney();
            goodsMake.setText(sumMoney1+"");

            List<ShareByUserIdResult.DataBean.ShareListBean> shareList = result.getData().getShareList();
            // A null share list leaves shareListBeans unchanged; results are appended, so each
            // further call adds to the rows already shown.
            if (result.getData().getShareList()!=null){
                shareListBeans.addAll(shareList);
            }
        }else{
            Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        }
        // Runs on success and failure alike.
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
