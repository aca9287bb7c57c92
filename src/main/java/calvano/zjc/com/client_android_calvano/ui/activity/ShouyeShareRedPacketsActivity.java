/*
 * Shows a summary and a list of the user's shared red packets. initOther and onResume both send
 * two requests: one for the user's packet count and amount, and one for the packet list.
 * showRedByUserId fills the two counters from the first data entry. showRedInfo refills dataBeans,
 * which the adapter shares, counts packets with result 5 to show the pull-down hint, and rebuilds
 * the flipper from type-4 packets with result 4. The bottom view opens the receiving-record
 * screen.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.RedByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.RedByUserIdModel;
import calvano.zjc.com.client_android_calvano.presenter.RedByUserIdPresenter;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShareRedPackedAdapter;

public class ShouyeShareRedPacketsActivity extends BaseActivity<RedByUserIdPresenter, RedByUserIdModel> implements RedByUserIdContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.red_num)
    TextView redNumTx;
    @BindView(R.id.red_money)
    TextView redMoneyTx;


    @BindView(R.id.xrecycle)
    RecyclerView xrecycle;

    @BindView(R.id.bottom)
    TextView bottom;

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.pull_down)
    TextView pullDown;

    @BindView(R.id.flipper)
    ViewFlipper myFlipper;

    /**
     * The adapter holds this same list object, so it is updated in place with clear and addAll
     * rather than reassigned. rollList holds only the entries shown in the flipper.
     */
    List<RedInfoResult.DataBean> dataBeans = new ArrayList<>();
    List<RedInfoResult.DataBean> rollList = new ArrayList<>();

    private ShareRedPackedAdapter adapter;
    /**
     * Not reset inside showRedInfo, so its count adds up over every response. The hint is only
     * ever made visible here, never hidden again.
     */
    int num=0;
    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.shareRedPacked);
        tbMore.setVisibility(View.GONE);
        xrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Both requests are sent again in onResume, so the figures refresh whenever the screen
        // returns to the foreground, for example after the record screen.
        mPresenter.RedByUserIdModel(App.getUserId_2());
        mPresenter.getRedModel("");
        xrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShareRedPackedAdapter(dataBeans, mContext);
        xrecycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.RedByUserIdModel(App.getUserId_2());
        mPresenter.getRedModel("");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouye_share_red_packets;
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void showRedByUserId(RedByUserIdResult redByUserIdResult) {
        if (redByUserIdResult.isSuccess()) {
            // Only the first data entry is read, so the data list must hold at least one element.
            int moneyNum = ((RedByUserIdResult.DataBean) redByUserIdResult.getData().get(0)).getMoneyNum();
            int redNum = ((RedByUserIdResult.DataBean) redByUserIdResult.getData().get(0)).getRedNum();
            // Adding an empty string turns the int into text; setText with a bare int would treat
            // it as a string resource id.
            redNumTx.setText(redNum + "");
            // For example, moneyNum 12 is shown as "12" followed by the currency string resource.
            redMoneyTx.setText(moneyNum + getResources().getString(R.string.yuan));
        } else {
            Toast.makeText(mContext, redByUserIdResult.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showRedInfo(RedInfoResult redInfoResult) {

        if (redInfoResult.isSuccess()) {
            if (redInfoResult.getData() != null) {
                // Both lists are cleared first, so each response replaces the previous entries
                // instead of adding to them.
                dataBeans.clear();
                rollList.clear();
                dataBeans.addAll(redInfoResult.getData());

                for (int i = 0; i < dataBeans.size(); i++) {
                    // count packets with result 5
                    if (dataBeans.get(i).getResult() == 5) {
                        num++;
                    }
                    // packets of type 4 with result 4 go into the rolling text
                    if (dataBeans.get(i).getRed_packet_type()==4&&dataBeans.get(i).getResult()==4) {
                        rollList.add(dataBeans.get(i));
                    }
                }
                if (num > 0) {
                    pullDown.setVisibility(View.VISIBLE);
                }
                if (rollList != null) {
                    // Old rows are removed before new ones are added, so repeated refreshes do not
                    // stack duplicate rows in the flipper.
                    myFlipper.removeAllViews();

                    for (int i = 0; i < rollList.size(); i++) {
                        View filipper_view = View.inflate(mContext, R.layout.share_text_roll, null);
                        TextView text = (TextView) filipper_view.findViewById(R.id.text_content);
                        long end_time = rollList.get(i).getCreate_time();
                        // create_time is formatted as a millisecond timestamp in year.month.day
                        // form, using the device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        String date = sdf.format(end_time);
                        // The row text is the date, the nickname and a string resource joined with
                        // no separator.
                        text.setText(date+rollList.get(i).getNick_name() + getResources().getString(R.string.qingchashou));
                        myFlipper.addView(filipper_view);
                    }
                }

            }
        } else {
            Toast.makeText(mContext, redInfoResult.msg, Toast.LENGTH_SHORT).show();
        }
        // Runs on failure too, and then only redraws the unchanged list.
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.imv_back, R.id.bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.bottom:
                startActivity(GetRedPacketsRecordActivity.class);
                break;
        }
    }
}
