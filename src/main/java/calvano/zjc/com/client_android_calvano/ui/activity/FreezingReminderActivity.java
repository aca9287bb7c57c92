/*
 * Shows a screen the user cannot leave with the back key; its only way out is the submit button,
 * which clears the user info and token, finishes the open activities and starts MainActivity.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.AppManager;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class FreezingReminderActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_freezing_eminder;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed here without calling super, so it never reaches the activity's
        // default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        App.clearUserInfo();
        // The user data is cleared and the other activities finished before MainActivity is
        // launched.
        AppManager.getAppManager().finishAllActivity();
        Constants.token = "";
        startActivity(MainActivity.class);
    }
}
