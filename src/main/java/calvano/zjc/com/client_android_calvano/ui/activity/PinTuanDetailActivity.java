/*
 * Shows the state of one group order passed in by Intent: a countdown, a success panel or a
 * failure panel, picked by the "type" extra, above a grid of participants. initOther reads the
 * extras and asks the presenter to load details by serial number. It also builds the adapter
 * around the shared dataList. The presenter later calls showPinTuanDetailResult, which fills that
 * list and stores state, the ids and needPeople. Those values steer the main button: when state is
 * "1" it opens a share dialog (two WechatShareManager options plus QQ and Qzone), otherwise it
 * opens CrowdorderDetailActivity. QQ and Qzone outcomes come back through onActivityResult into
 * ShareUiListener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.PinTuanDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.PinTuanDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.PinTuanDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.PinTuanDetailAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * Acts as the View of PinTuanDetailContract; BaseActivity supplies mPresenter, mModel and
 * mContext, and initPresenter links the presenter to this view and model.
 */
public class PinTuanDetailActivity extends BaseActivity<PinTuanDetailPresenter, PinTuanDetailModel> implements PinTuanDetailContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.state_view)
    ImageView stateView;
    @BindView(R.id.state_view_text)
    TextView stateViewText;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.faqi_pintuan_btn)
    Button faqiPintuanBtn;
    @BindView(R.id.gridView)
    MyGridView gridView;
    /**
     * The same list object is handed to PinTuanDetailAdapter in initOther, and each successful
     * result is appended to it before the adapter is refreshed.
     */
    List<PinTuanDetailResult.DataBean.ListBean> dataList = new ArrayList<>();
    PinTuanDetailAdapter adapter;
    /**
     * Created only when type is "拼单中"; onDestroy cancels it when present.
     */
    public CountDownTimer countDownTimer;
    private long remaining_time;
    /**
     * Group status from the server, null until the first successful result; only the value "1"
     * switches the main button to sharing.
     */
    String state;
    private String type;
    private String serial_number;
    private String serial_number1;
    private String activityId;
    private String productId;
    /**
     * Count still needed from the latest result, used in the title text and in every share title.
     */
    int needPeople;

    @OnClick({R.id.imv_back, R.id.faqi_pintuan_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.faqi_pintuan_btn:
                // Before any result arrives state is null, so a tap takes the else branch and
                // opens CrowdorderDetailActivity with null activityId and productId.
                if (state != null && state.equals("1")) {
                    shared();
                } else {
                    Intent intent = new Intent(this, CrowdorderDetailActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }
                break;

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_tuan_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The contract's loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Created once in initOther; shareToQQ, shareToQzone and onActivityResult all use this
     * instance.
     */
    private Tencent mTencent;

    @Override
    public void initOther() {
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, mContext);
        serial_number = getIntent().getStringExtra("serial_number");
        type = getIntent().getStringExtra("type");
        // The extra is read as an int number of seconds; a missing extra gives -1.
        long time = getIntent().getIntExtra("remaining_time", -1);

        remaining_time = time * 1000L - 28800000L;
        // Requests details for the serial number from the Intent; a successful response later
        // replaces serial_number with the server's value.
        mPresenter.showPinTuanDetailResult(serial_number);
        toolbarTitle.setText(R.string.pintuanDetail);

        tbMore.setVisibility(View.INVISIBLE);
        // The type extra picks the header: "拼单中" gets a live countdown, "已完成" the success panel,
        // and any other value the failure panel.
        if (type.equals("拼单中")) {
            stateView.setBackground(getResources().getDrawable(R.mipmap.detaildaojishi));
            // Counts down from time seconds in one-second steps; for example time 3725 starts at
            // 3725000 ms, so the first tick shows about " 01:02:05 ".
            countDownTimer = new CountDownTimer(time * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // shifted by the device zone offset so the local-time formatter shows the remaining duration
                    stateViewText.setText(getNowDate(millisUntilFinished - TimeZone.getDefault().getOffset(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // onTick is not called with zero remaining, so the final text is set here.
                    stateViewText.setText("00:00:00");
                }
            }.start();
        } else if (type.equals("已完成")) {
            stateView.setBackground(getResources().getDrawable(R.mipmap.pintuanchenggong));
            stateViewText.setText(R.string.pintuanchenggong);
            stateViewText.setTextColor(getResources().getColor(R.color.luse));
            titleView.setText(R.string.nulifahuowait);

        } else {
            stateView.setBackground(getResources().getDrawable(R.mipmap.pintuanshibai));
            stateViewText.setText(R.string.pingtuanlose);
            stateViewText.setTextColor(getResources().getColor(R.color.red));
        }
        // Built around the still-empty dataList; the detail result fills it later and refreshes
        // the grid through setDataList.
        adapter = new PinTuanDetailAdapter(this, dataList, type);
        gridView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing into stateViewText after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showPinTuanDetailResult(PinTuanDetailResult result) {
        // A failed result changes nothing, leaving the header from initOther and an empty grid.
        if (result.isSuccess()) {
            // Appends rather than replaces, so each successful delivery adds its rows to those
            // already shown.
            dataList.addAll(result.getData().getList());
            needPeople = result.getData().getNeed_people();
            state = result.getData().getSpell_group_status();
            activityId = result.getData().getActivity_id();
            productId = result.getData().getProduct_id();
            // Overwrites the Intent's serial number; share links built later use this value.
            serial_number = result.getData().getSerial_number();
            // With state "1" the button shows the invite label and a tap calls shared(); any other
            // state shows the faqipintuan label and a tap opens CrowdorderDetailActivity.
            if (state.equals("1")) {
                faqiPintuanBtn.setText(R.string.yaoqingfriend);
            } else {
                faqiPintuanBtn.setText(R.string.faqipintuan);
            }
            // Hands over the list and needPeople, then forces the grid to redraw.
            adapter.setDataList(dataList, needPeople);
            adapter.notifyDataSetChanged();
            // HTML text with the needed count wrapped in a red font tag; for need_people 3 the
            // digit 3 appears in red between the haicha and yaoqingpingdan strings.
            String content =
                    getResources().getString(R.string.haicha) + "<font color=\"#FF0000\">" + "" + result.getData().getNeed_people() + "</font>" + getResources().getString(R.string.yaoqingpingdan);

            // Only "已失效" and "拼单中" replace the title; for "已完成" the text set in initOther stays.
            // The "已失效" line is plain text built from group_people and need_people.
            if (type.equals("已失效")) {
                titleView.setText(getResources().getString(R.string.gongxuyao) + result.getData().getGroup_people()
                        + getResources().getString(R.string.haicha) + result.getData().getNeed_people()
                        + getResources().getString(R.string.geMinge));
            } else if (type.equals("拼单中")) {
                titleView.setText(Html.fromHtml(content));
            }
        }
    }

    /**
     * Formats milliseconds as hour, minute and second in the device zone with a space on each
     * side; callers pass a duration already shifted by the zone offset, so 0 prints " 00:00:00 ".
     * A new SimpleDateFormat is created on each call.
     */
    public String getNowDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat(" HH:mm:ss ");

        String hms = formatter.format(date);

        return hms;
    }

    /**
     * Holds the open share dialog so each option's listener can dismiss it; assigned at the end of
     * shared(), before any option can be tapped.
     */
    AlertDialog show;

    /**
     * Builds the share dialog from pop_share with four options. Every option shares the same
     * bracketed title containing needPeople, the same summary and a page link whose query carries
     * productId, activityId and serial_number, so those come from the loaded result.
     */
    private void shared() {
        View share_view = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
        LinearLayout share_wx = share_view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = share_view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = share_view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = share_view.findViewById(R.id.ll_share_souquan);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.getContext().getResources().getColor(R.color.transparent);

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WechatShareManager options differ only in the last argument, 0 here and
                // 1 in the next listener.
                WechatShareManager weixin = WechatShareManager.getInstance(mContext);
                weixin.shareByWebchat(weixin.getShareContentWebpag("[" + getResources().getString(R.string.haicha)
                                + needPeople + getResources().getString(R.string.geMinge) + "]", getResources().getString(R.string.pingzhengpingkuailai),
                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + productId + "&activityId=" + activityId + "&serial_number=" + serial_number,
                        R.mipmap.ic_launcher), 0);
                show.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager weixin1 = WechatShareManager.getInstance(mContext);
                weixin1.shareByWebchat(weixin1
                                .getShareContentWebpag("[" + getResources().getString(R.string.haicha)
                                        + needPeople + getResources().getString(R.string.geMinge) + "]",
                                        getResources().getString(R.string.pingzhengpingkuailai),
                                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + productId + "&activityId=" + activityId + "&serial_number=" + serial_number,
                                        R.mipmap.ic_launcher),
                        1);
                show.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle params = new Bundle();
                // The QQ share sends req_type 1, a single imageUrl string and an appName.
                params.putInt("req_type", 1);
                params.putString("title",
                        "[" + getResources().getString(R.string.haicha)
                                + needPeople + getResources().getString(R.string.geMinge) + "]");
                params.putString("summary", getResources().getString(R.string.pingzhengpingkuailai));
                params.putString("targetUrl",
                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + productId + "&activityId=" + activityId + "&serial_number=" + serial_number);
                params.putString("appName", getResources().getString(R.string.soulepintai));
                params.putString("imageUrl",
                        "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
                mTencent.shareToQQ(PinTuanDetailActivity.this, params, new PinTuanDetailActivity.ShareUiListener());
                show.dismiss();

            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Qzone share sends req_type 0 and a list of image URLs under the same
                // imageUrl key instead of a single string.
                int QzoneType = 0;
                final Bundle params = new Bundle();
                params.putInt("req_type", QzoneType);
                params.putString("title",
                        "[" + getResources().getString(R.string.haicha)
                                + needPeople + getResources().getString(R.string.geMinge) + "]");
                params.putString("summary", getResources().getString(R.string.pingzhengpingkuailai));
                params.putString("targetUrl",
                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + productId + "&activityId=" + activityId + "&serial_number=" + serial_number);
                ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
                imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
                params.putStringArrayList("imageUrl", imageUrls);
                mTencent.shareToQzone(PinTuanDetailActivity.this, params, new ShareUiListener());
                show.dismiss();
            }
        });
        builder.setView(share_view);
        show = builder.show();
    }

    /**
     * Receives QQ and Qzone share outcomes: success opens CroShareSuccessActivity and shows a
     * toast, while error and cancel only show a toast.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Intent intent = new Intent(mContext, CroShareSuccessActivity.class);
            mContext.startActivity(intent);
            ToastUitl.showLong(R.string.fenxaingchenggong);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong(R.string.shareLose);
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong(R.string.shareCancle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the Tencent SDK so a QQ or Qzone share reports to a new
        // ShareUiListener, then lets the stored instance see it too once initOther has created it.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

}
