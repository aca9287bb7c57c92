/*
 * Shows the account-security screen: it masks the stored phone number, labels the password row by
 * whether a pay password is set, and opens the phone, login-password and pay-password screens.
 * initOther reads App's state once into isPassword. The pay-password row uses that flag to choose
 * between two paths. It either opens the set-password screen directly, or first asks in a centered
 * dialog whether the user remembers the current password.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class ZhangHuDangerActivity extends BaseActivity {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.layout_two)
    RelativeLayout layoutTwo;
    @BindView(R.id.layout_three)
    RelativeLayout layoutThree;
    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.password_text)
    TextView passwordText;
    /**
     * Mirrors App.getHasSetSecret() as read in initOther; nothing in this class refreshes it
     * afterwards.
     */
    private boolean isPassword=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhang_hu_danger;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        if (App.getHasSetSecret()) {
            passwordText.setText(R.string.quxiugai);
            isPassword=true;
        } else {
            passwordText.setText(R.string.qushezhi);
            isPassword=false;
        }
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.zhanhuanquan);
        // Numbers of seven or more characters are masked; empty or shorter ones show the prompt to
        // bind a phone instead.
        if(!TextUtils.isEmpty(App.getPhone())&&App.getPhone().length()>6){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < App.getPhone().length(); i++) {

                char c = App.getPhone().charAt(i);
                // Indices 3 through 6 become stars, so "13812345678" shows as "138****5678" and a
                // seven-character "1234567" as "123****".
                if (i >= 3 && i <= 6) {
                    stringBuilder.append('*');
                } else {
                    stringBuilder.append(c);
                }
            }
            phoneView.setText(stringBuilder.toString());
        }
        else {
            phoneView.setText(R.string.qubangding);
        }


    }


    @OnClick({R.id.imv_back,R.id.layout_one,R.id.layout_two,R.id.layout_three})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.layout_one:
                Bundle bundle=new Bundle();
                // The phone screen receives the string extra "type" set to "3" through the bundle.
                bundle.putString("type","3");
                startActivity(NewBindingPhoneActivity.class,bundle);
                break;
            case R.id.layout_two:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.layout_three:
               // With a pay password set the user must choose in a dialog; otherwise the
               // set-password screen opens at once with "isPassword" set to "true".
               if (isPassword){
                    showPassWord(this);
               }
               else {
                   Intent in1 = new Intent(this,ChangePayPassword2Activity.class);
                   in1.putExtra("isPassword","true");
                   startActivity(in1);

               }

                break;
        }
    }
    /**
     * Builds a fresh cancelable dialog on each call; either choice starts its screen and then
     * cancels the dialog, and touching outside also dismisses it.
     */
    public void showPassWord(Context context) {

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyles);
        View Inflate = LayoutInflater.from(context).inflate(R.layout.dialog_password_layout, null);
        TextView bujiede=(TextView)Inflate.findViewById(R.id.bujiede);
        TextView jide=(TextView)Inflate.findViewById(R.id.jide);
        bujiede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ZhangHuDangerActivity.this,ChangePayPassword2Activity.class);
                // The forgotten-password choice opens the same screen as first-time setup, but
                // with "isPassword" set to "false".
                in.putExtra("isPassword","false");
                startActivity(in);
                dialog.cancel();

            }
        });
        jide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangePayPasswordActivity.class);
                dialog.cancel();
            }
        });
        //将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(Inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width wraps the content while the gravity set above keeps the dialog centered on screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();


    }


}
