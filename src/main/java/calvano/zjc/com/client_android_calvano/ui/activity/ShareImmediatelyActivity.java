/*
 * Shows a red-packet amount passed in the intent, and opens a bottom share sheet when the button
 * is tapped. Both WeChat buttons first ask the presenter to claim the packet by id, recording the
 * chosen button in isSelect. showRedPacket then handles the result: on success it shares a page
 * whose address carries the amount, and it closes the screen in every case. The buttons with ids
 * ll_share_qq and ll_share_souquan skip the claim and pass the amount to PublierCercleActivity or
 * ShareSouQuanActivity instead.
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

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ImmediatelyGetContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ImmediatelyGetModel;
import calvano.zjc.com.client_android_calvano.presenter.ImmediatelyGetPresenter;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * 分享拆红包
 */
public class ShareImmediatelyActivity extends BaseActivity<ImmediatelyGetPresenter, ImmediatelyGetModel> implements ImmediatelyGetContract.View {
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.money)
    TextView moneyView;
    /**
     * True for the friends button and false for the moments button; showRedPacket reads it to
     * choose the share target 0 or 1.
     */
    boolean isSelect;
    private Dialog dialog;
    /**
     * Passed unchanged to getRedPacket; it stays null if the intent has no "id" extra.
     */
    private String id;
    double money;

    @Override
    public void initOther() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Defaults to 0 when the extra is missing, which the screen then shows as "0.0".
        money = intent.getDoubleExtra("money", 0);
        // Concatenating with "" turns the double into text, for example 12.5 becomes "12.5".
        moneyView.setText("" + money);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_immediately;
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
    public void showRedPacket(YuShouResult result) {
        // Success shares and closes; failure toasts the server message. Either way the sheet is
        // dismissed and the activity finishes.
        if (result.isSuccess()) {
            // A true value means the friends button was used, so the share goes to target 0;
            // otherwise it goes to target 1.
            if (isSelect) {
                WechatShareManager shareManager = WechatShareManager.getInstance(mContext);
                shareManager.shareByWebchat(shareManager.getShareContentWebpag(getResources().getString(R.string.fenxiang_hognbao_conetnt),
                        getResources().getString(R.string.getXianjinhongbao), "http://cdn.xn--ykq093c.com/scc/sole_web/html/h5_red_packet_award.html?money=" + String.valueOf(money), R.mipmap.ic_launcher), 0);
                finish();
                dialog.dismiss();
            } else {
                WechatShareManager shareManager = WechatShareManager.getInstance(mContext);
                shareManager.shareByWebchat(shareManager.getShareContentWebpag(getResources().getString(R.string.fenxiang_hognbao_conetnt),
                        getResources().getString(R.string.getXianjinhongbao), "http://cdn.xn--ykq093c.com/scc/sole_web/html/h5_red_packet_award.html?money=" + money, R.mipmap.ic_launcher), 1);
                finish();
                dialog.dismiss();
            }

        } else {
            // result.msg is shown as-is, and the sheet closes so that another claim needs a new
            // tap on the button.
            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
        // This runs on every outcome, so the screen closes after a failed claim as well, once the
        // toast has been posted.
        finish();
    }

    @OnClick(R.id.img_btn)
    public void onViewClicked() {
        shared();
    }

    private void shared() {
        //inflate一个布局,用来填充,后面的null，是不需要一个ViewRoot
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        // A new sheet replaces dialog on each tap, and showRedPacket dismisses this field. The
        // claim starts only from this sheet's buttons, so dialog is set by the time a result
        // arrives.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open while the claim is pending; showRedPacket dismisses it.
                isSelect = true;
                mPresenter.getRedPacket(id);
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = false;
                mPresenter.getRedPacket(id);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path makes no claim here; it hands the amount, tagged "hongbaofenxiang", to
                // the next screen and closes only the sheet.
                Intent intent = new Intent(ShareImmediatelyActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isShare", "hongbaofenxiang");
                bundle.putDouble("price", money);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the amount as "price" together with a fixed "type" of "4", and keeps this
                // activity open behind the new one.
                Intent intent = new Intent(ShareImmediatelyActivity.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", money);
                bundle.putString("type", "4");
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1 keeps the full screen width, and BOTTOM gravity docks the sheet to the
        // bottom edge.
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
}
