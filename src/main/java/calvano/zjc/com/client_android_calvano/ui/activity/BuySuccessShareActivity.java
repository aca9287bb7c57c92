/*
 * Shows a share screen after a purchase, with a five-minute countdown. While the countdown runs,
 * tapping the image opens a bottom sheet with four share targets. When it ends, the image is
 * replaced and taps are ignored. Two targets go through WechatShareManager and two through the
 * Tencent QQ SDK, whose result comes back through onActivityResult into ShareUiListener. A
 * completed QQ share asks the presenter to record it for Constants.orderId. getShareBean then
 * either opens ShareBeanActivity with the returned silver amount or shows a failure toast.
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
 * 购买成功分享页面
 */

public class BuySuccessShareActivity extends BaseActivity<ShareBeanPresenter, ShareBeanModel> implements ShareBeanContract.View {

    @BindView(R.id.buy_share)
    ImageView buyShare;
    @BindView(R.id.buy_share_close)
    ImageView buyShareClose;
    @BindView(R.id.countdownhour)
    CountDownView countdownhour;

    /**
     * Holds the most recently built share sheet. It stays null until the first tap, which is why
     * the countdown callback checks it before dismissing.
     */
    private Dialog dialog;
    /**
     * True while the countdown runs; once the countdown sets it false, taps on the share image no
     * longer open the sheet.
     */
    private boolean isImg = true;
    private int get_silver;
    /**
     * Created in initOther and used by both QQ share methods and by onActivityResult, so initOther
     * must run before any of them.
     */
    private Tencent mTencent;
    /**
     * Set only by the two WechatShareManager options; once true, the next onPause finishes this
     * activity.
     */
    private boolean isSelect = false;


    @Override
    public void initOther() {
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, this.getApplicationContext());
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        countdownhour.setTime(5*60*1000L);
        countdownhour.finshTime(new CountDownUtil.CallTimeFinshBack() {
            @Override
            public void finshTime() {
                isImg = false;
                // Swaps in the expired image; with isImg now false, onViewClicked ignores further
                // taps on it.
                Glide.with(mContext).load(R.mipmap.fenxiangshixiao).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(buyShare);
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
        return R.layout.activity_buy_success_share;
    }


    @OnClick({R.id.buy_share, R.id.buy_share_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_share:
                if (isImg) {
                    // Written to a shared static field just before the sheet opens, so the value
                    // outlives this activity.
                    Constants.wx_type = "4";
                    shared();
                }
                break;
            case R.id.buy_share_close:
                finish();
                break;
        }
    }

    private void shared() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout share_wx = (LinearLayout) contentView.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) contentView.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) contentView.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) contentView.findViewById(R.id.ll_share_souquan);
        // Each tap builds a new Dialog and replaces the field; the listeners below dismiss through
        // the field, so they close the latest sheet.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets onPause finish this activity at its next pause after the share call.
                isSelect = true;
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(BuySuccessShareActivity.this);
                // Both WechatShareManager options send the same title, summary, link and icon;
                // only the final argument differs (0 here, 1 for the next option).
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag( "您有一个红包未领取","领红包、领“股权”、0投资创业，轻松赚大钱上搜了APP！","http://cdn.share-host.example/scc/web/html/c_redpacket.html", R.mipmap.ic_launcher), 0);
                dialog.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 isSelect = true;
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(BuySuccessShareActivity.this);
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag( "您有一个红包未领取","领红包、领“股权”、0投资创业，轻松赚大钱上搜了APP！","http://cdn.share-host.example/scc/web/html/c_redpacket.html", R.mipmap.ic_launcher), 1);
                dialog.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ options leave isSelect false, so the pause does not finish the activity
                // and it can still receive the SDK result in onActivityResult.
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

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A factor of 1 gives the full display width; with BOTTOM gravity, the sheet spans the
        // bottom edge of the screen.
        p.width = (int) (d.getWidth() * 1);
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1;
        dialogWindow.setAttributes(p);

        // Cancelling by back or an outside tap leaves isSelect unchanged, so the screen stays
        // open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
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
        // On success, the silver amount goes to ShareBeanActivity under the key "Silver", and this
        // screen finishes so back does not return to it. On failure, only a toast is shown and the
        // screen stays.
        if (resule.isSuccess()) {
            get_silver = resule.getData().getGet_silver();// 返回银豆
            Intent intent = new Intent(mContext, ShareBeanActivity.class);
            intent.putExtra("Silver", get_silver);  // 分享返回银豆
            startActivity(intent);
            finish();

        } else {
            Toast.makeText(mContext, R.string.yindouzengsongshibai, Toast.LENGTH_SHORT).show();
        }
    }

    //----------------------   QQ 分享回调 -----------------------////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to a fresh ShareUiListener, so a completed QQ or Qzone share reaches
        // the presenter call in onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (null != mTencent) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    //QQ好友分享
    public void qqShare() {
        Bundle params = new Bundle();
        // Single-image QQ share: one image URL string, plus a title, summary, target link and app
        // name.
        params.putInt("req_type", 1);
        params.putString("title", "您有一个红包未领取");
        params.putString("summary", "领红包、领“股权”、0投资创业，轻松赚大钱上搜了APP！");
        params.putString("targetUrl", "http://cdn.share-host.example/scc/web/html/c_redpacket.html");
        params.putString("appName", "搜了平台");
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");   //本地pic_url，网络为http://baidu.com
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    //QQ空间分享
    public void qqQzoneShare() {
        int qzoneType = 0;
        final Bundle params = new Bundle();
        // The Qzone request uses req_type 0 and passes its images as a string list under
        // "imageUrl", not as a single string.
        params.putInt("req_type", qzoneType);
        params.putString("title", "您有一个红包未领取");
        params.putString("summary", "领红包、领“股权”、0投资创业，轻松赚大钱上搜了APP！");
        params.putString("targetUrl", "http://cdn.share-host.example/scc/web/html/c_redpacket.html");

        ArrayList<String> imgUrlList = new ArrayList<String>();
        imgUrlList.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imgUrlList.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl", imgUrlList);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUitl.showLong("分享成功");
            // Only completion reports the share to the presenter; error and cancel just show a
            // toast.
            mPresenter.shareBeanModel(Constants.orderId,"1");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("分享取消");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the WechatShareManager paths set isSelect, so ordinary pauses such as switching
        // apps before choosing leave the screen open.
        if (isSelect){
            finish();
        }
    }
}
