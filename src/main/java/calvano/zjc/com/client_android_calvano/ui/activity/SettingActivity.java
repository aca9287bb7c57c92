/*
 * Settings screen that shows the cache size and can clear it. It opens the profile and account
 * screens or the login screen, opens web pages for the about and share entries, and logs the user
 * in or out. Login state is read once in initOther from App.getToken and kept in isLogin, which
 * decides what the bottom button does. OnClickView routes every click, and the profile and account
 * rows check the token again at click time.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.AppManager;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.DataCleanManager;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.rl_aboutsouli)
    RelativeLayout rlAboutsouli;
    @BindView(R.id.rl_sharesoule)
    RelativeLayout rlShareCalvano;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.line_x_1)
    View lineX1;
    /**
     * Set only in initOther, so it reflects the token as it was when the screen opened.
     */
    private boolean isLogin;
    /**
     * Kept as a field so the confirm listener can close the dialog it belongs to.
     */
    Dialog dialog;

    @Override
    public void initOther() {
        // A null token and an empty token both count as logged out.
        if (App.getToken() == null || App.getToken().equals("")) {
            btnLogout.setText(R.string.goLogin);
            isLogin = false;
        } else {
            btnLogout.setText(R.string.BackLogin);
            isLogin = true;
        }
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.set);
        // A failure reading the cache size is only printed, and the label is left unchanged.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.imv_back, R.id.layout_geren, R.id.zhanghu_layout, R.id.rl_clean, R.id.rl_aboutsouli,
            R.id.rl_sharesoule, R.id.btn_logout})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.layout_geren:
                // Rechecks the token instead of using isLogin, so the row follows the token at
                // click time.
                if (App.getToken() == null || App.getToken().equals("")) {
                    startActivity(NewLoginActivity.class);
                } else {
                    startActivity(MyProfileActivity.class);
                }
                break;
            case R.id.zhanghu_layout:
                if (App.getToken() == null || App.getToken().equals("")) {
                    startActivity(NewLoginActivity.class);
                } else {
                    startActivity(ZhangHuDangerActivity.class);
                }
                break;
            case R.id.rl_clean://清除缓存
                dialog = DialogUtil.showDialogCust(this, getResources().getString(R.string.sureClearCache), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the cache, then reads the size again so the label shows what is
                        // left.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.cancel();
                    }
                });

                break;
            case R.id.rl_aboutsouli://关于搜了
                // WebActvitiy gets the page url, a title, and Constants.TEST as the type.
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.ABOUTSOULI);
                bundle.putString("title", "关于搜了");
                bundle.putString("type", Constants.TEST);
                startActivity(WebActvitiy.class, bundle);

                break;
            case R.id.rl_sharesoule://分享搜了
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", Constants.FENXIANGSOULE);
                bundle1.putString("title", "分享搜了");
                bundle1.putString("type", Constants.TEST);
                // Same extras as the about page, plus isShareApp set to true.
                bundle1.putBoolean("isShareApp", true);
                startActivity(WebActvitiy.class, bundle1);

                break;
            case R.id.btn_logout:
                if (isLogin) {//已经登录
                    // 退出登录
                    JPushInterface.deleteAlias(this, 1);
                    App.clearUserInfo();
                    AppManager.getAppManager().finishAllActivity();
                    Constants.token = "";
                    startActivity(MainActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
