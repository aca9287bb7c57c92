/*
 * Shows a share offer with a countdown and a coin amount taken from the intent. While the offer is
 * live, tapping the image opens a bottom sheet with WeChat friends, WeChat moments, QQ and Qzone
 * targets. QQ and Qzone results come back through onActivityResult to ShareUiListener, and its
 * success path asks the presenter to record the share for Constants.orderId. getShareBean handles
 * that result: it opens ShareBeanSuccessActivity or shows an error toast. When the countdown ends,
 * the image switches to an expired picture, later taps are ignored, and any open sheet is
 * dismissed.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import carraydraw.com.coutdowntimelibrary.countdown.CountDownUtil;
import carraydraw.com.coutdowntimelibrary.countdown.CountDownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.ShareBeanContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ShareBeanModel;
import calvano.zjc.com.client_android_calvano.presenter.ShareBeanPresenter;
import calvano.zjc.com.client_android_calvano.response.ShareBeanResule;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * 分享赠送智豆
 */

public class ShareBeanActivity extends BaseActivity<ShareBeanPresenter, ShareBeanModel> implements ShareBeanContract.View {

    @BindView(R.id.buy_share)
    ImageView buyShare;
    @BindView(R.id.buy_share_close)
    ImageView buyShareClose;
    @BindView(R.id.buy_share_sliver)
    TextView buyShareSliver;
    @BindView(R.id.countdownhour)
    CountDownView countdownhour;
    /**
     * Stays true until the countdown's finish callback clears it; after that, onViewClicked
     * ignores taps on the share image.
     */
    private boolean isImg = true;
    /**
     * The amount shown on screen; it is not sent with the share or the record request.
     */
    private int silver;
    private Tencent mTencent;
    private Dialog dialog;
    /**
     * Set only by the WeChat buttons, so that onPause closes the activity once the app hands over
     * to WeChat.
     */
    private boolean isSelect = false;


    @Override
    public void initOther() {
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        // Falls back to 2 when the launching intent has no "Silver" extra.
        silver = getIntent().getIntExtra("Silver", 2);
        // Concatenating with "" turns the int into text, because setText given an int treats it as
        // a string resource id.
        buyShareSliver.setText(silver + "");
        countdownhour.setTime(300000);
        countdownhour.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                // Clearing this flag is what makes the share image stop opening the sheet after
                // the offer expires.
                isImg = false;
                // The expired picture is loaded into the same view the user taps, so the image
                // itself signals that the offer has ended.
                Glide.with(mContext).load(R.mipmap.fenxiangshixiao)
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(buyShare);
                // 分享弹窗可能从未打开过
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_bean;
    }

    @OnClick({R.id.buy_share, R.id.buy_share_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_share:
                if (isImg) {
                    // This static is set before the sheet opens and keeps the value "5" until
                    // other code changes it.
                    Constants.wx_type = "5";
                    shared();
                }
                break;
            case R.id.buy_share_close:
                // Closing leaves the offer without recording any share.
                finish();
                break;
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

    @Override
    public void getShareBean(ShareBeanResule resule) {
        // Success moves to the confirmation screen and finishes this one, so Back does not return
        // to the expired countdown.
        if (resule.isSuccess()) {
            Intent intent = new Intent(mContext, ShareBeanSuccessActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.yindouzengsongerror), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each call inflates a fresh sheet and replaces dialog, so the countdown callback and the
     * button handlers dismiss only the most recent sheet.
     */
    private void shared() {
        //inflate一个布局,用来填充,后面的null，是不需要一个ViewRoot
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat paths pass no ShareUiListener, so they never reach the presenter's
                // record call from this class. They only mark isSelect, so the activity finishes
                // on the next pause.
                isSelect = true;
                WechatShareManager shareManager = WechatShareManager.getInstance(ShareBeanActivity.this);
                // The final argument 0 is the only difference from the moments button, which
                // passes 1 with the same title, text, page and icon.
                shareManager.shareByWebchat(shareManager.getShareContentWebpag(getResources().getString(R.string.hongbaoweilingqu),
                        getResources().getString(R.string.hongbaocontent), "http://cdn.xn--ykq093c.com/scc/sole_web/html/c_redpacket.html", R.mipmap.ic_launcher), 0);
                dialog.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = true;
                WechatShareManager shareManager = WechatShareManager.getInstance(ShareBeanActivity.this);
                shareManager.shareByWebchat(shareManager.getShareContentWebpag(getResources().getString(R.string.hongbaoweilingqu),
                        getResources().getString(R.string.hongbaocontent), "http://cdn.xn--ykq093c.com/scc/sole_web/html/c_redpacket.html", R.mipmap.ic_launcher), 1);
                dialog.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ and Qzone leave isSelect false, so the activity stays alive to receive their
                // result in onActivityResult.
                qqShare();
                dialog.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqQzoneShare();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1 keeps the full screen width; together with BOTTOM gravity, the sheet
        // spans the bottom edge.
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1f;
        dialogWindow.setAttributes(p);
        // 点击屏幕外Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        // 可按返回键取消
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Tencent SDK delivers the QQ/Qzone outcome to a new ShareUiListener here; without
        // this forwarding, a completed share would never be recorded.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void qqShare() {
        //分享类型
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getResources().getString(R.string.hongbaoweilingqu));
        params.putString("summary", getResources().getString(R.string.hongbaocontent));
        params.putString("targetUrl", "http://cdn.xn--ykq093c.com/scc/sole_web/html/c_redpacket.html");
        params.putString("appName", getResources().getString(R.string.soulepintai));
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        // mTencent is created in initOther, so this relies on initOther having run before the
        // sheet can be opened.
        mTencent.shareToQQ(this, params, new ShareUiListener());

    }

    public void qqQzoneShare() {
        //分享类型
        int QzoneType = 0;
        Bundle params = new Bundle();
        params.putInt("req_type", QzoneType);//类型
        params.putString("title", getResources().getString(R.string.hongbaoweilingqu));
        params.putString("summary", getResources().getString(R.string.hongbaocontent));
        params.putString("targetUrl", "http://cdn.xn--ykq093c.com/scc/sole_web/html/c_redpacket.html");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        // Qzone takes a list of image addresses under "imageUrl", whereas qqShare puts a single
        // string under the same key.
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());

    }


    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Only a completed QQ or Qzone share triggers the record request; its answer is
            // handled in getShareBean.
            mPresenter.shareBeanModel(Constants.orderId, "2");
        }

        @Override
        public void onError(UiError uiError) {
            // Failure and cancel only show a toast, and the offer stays open for another try while
            // the countdown runs.
            ToastUitl.showLong(getResources().getString(R.string.shareLose));
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong(getResources().getString(R.string.shareCancle));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs only after a WeChat choice, when the app moves to WeChat and this screen
        // pauses.
        if (isSelect)
            finish();
    }
}
