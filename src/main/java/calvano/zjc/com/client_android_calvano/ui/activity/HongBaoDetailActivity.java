/*
 * Shows the outcome of opening a red packet: the sender's name and avatar, the title, the amount,
 * and for group packets the list of takers. initOther reads the Intent extras, attaches an adapter
 * to a list that starts empty, and asks the presenter for either the single-packet result or the
 * group result, depending on the "isGroup" extra. The presenter answers through
 * showLingQuHongBaoResult or showTakeGroupRedPacketsResult, which fill the amount view and, for
 * groups, hand the taker list to the adapter.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.LingQuHongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.LingQuHongBaoModel;
import calvano.zjc.com.client_android_calvano.presenter.LingQuHongBaoPersenter;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.HongBaoDetailAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class HongBaoDetailActivity extends BaseActivity<LingQuHongBaoPersenter, LingQuHongBaoModel> implements LingQuHongBaoContract.View {

    /**
     * Holds the "my" extra. When it equals "my", the packet was sent by the current user, and the
     * header uses the app user's own name and avatar.
     */
    String myType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_detail;
    }


    private String userName;
    private String imageUrl;
    private String titles;
    private String hongbaoID;

    private String type;
    private String isGroup;
    HongBaoDetailAdapter adapter;

    /**
     * Starts empty because the adapter is built over it before any result arrives; group results
     * later replace the adapter's data through setDataBeans.
     */
    List<LingQuHongBaoGroupResult.DataBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void initOther() {

        userName = getIntent().getStringExtra("name");
        titles = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("url");
        myType = getIntent().getStringExtra("my");
        titleView.setText(titles);
        hongbaoID = getIntent().getStringExtra("hongbaoID");
        type = getIntent().getStringExtra("type");
        isGroup = getIntent().getStringExtra("isGroup");
        adapter = new HongBaoDetailAdapter(this,dataBeans,type);
        listview.setAdapter(adapter);
        // For the user's own packet, the header uses App's stored name and avatar instead of the
        // sender extras. The non-group branch below can make seeMore visible again: with my="my"
        // and no isGroup extra, seeMore stays visible until showLingQuHongBaoResult hides it.
        if (myType != null && myType.equals("my")){
            nameView.setText(App.getName());
            Glide.with(this).load(App.getAvatar()).into(icon);
            tishi.setText(R.string.yifasonghongbao);
            seeMore.setVisibility(View.GONE);
        }else {
            nameView.setText(userName);
            Glide.with(this).load(imageUrl).into(icon);
        }

        // A null isGroup, or any value other than "group", takes the single-packet path, which
        // shows seeMore and hides the taker list.
        if (isGroup !=null&&isGroup.equals("group")) {
            seeMore.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);

            mPresenter.showTakeGroupRedPacketsRequest(hongbaoID,type);

        }else {
            seeMore.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            mPresenter.showHongBaoLingQuRequest(hongbaoID, type);
        }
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

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.jine_view)
    TextView jineView;
    @BindView(R.id.see_more)
    TextView seeMore;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tishi)
    TextView tishi;

    @BindView(R.id.listview)
    MyListView listview;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void showLingQuHongBaoResult(LingQuHongBaoResult result) {
        if (result.isSuccess()){

            // Concatenating with an empty string shows the text form of whatever getData()
            // returns.
            jineView.setText(result.getData()+"");
            // Repeats the own-packet handling from initOther, because the single-packet branch
            // there set seeMore visible again.
            if (myType != null && myType.equals("my")){
                tishi.setText(R.string.yifasonghongbao);
                seeMore.setVisibility(View.GONE);
            }

        }else {
            ToastUitl.showShortDebug(result.msg);
        }
    }

    @Override
    public void showTakeGroupRedPacketsResult(LingQuHongBaoGroupResult result) {
        if (result.isSuccess()){


                // When is_empty is false, the user got a share and my_money is shown. Otherwise a
                // fixed string replaces the amount at text size 14, and the hint line is hidden.
                if (!result.getData().isIs_empty()){
                    jineView.setText(""+result.getData().getMy_money());

                }else {
                    jineView.setText(R.string.hongbaoqiangwan);
                    jineView.setTextSize(14);
                    tishi.setVisibility(View.GONE);
                }

                seeMore.setVisibility(View.GONE);
                // The taker list is refreshed in both cases. A failed group result changes nothing
                // and shows no message.
                adapter.setDataBeans(result.getData().getList());
                adapter.notifyDataSetChanged();

        }

    }
}
