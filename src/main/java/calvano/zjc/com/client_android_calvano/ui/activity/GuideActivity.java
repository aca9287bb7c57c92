package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.View;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

/**
 * First-run guide that WelcomeActivity opens while the "is" preferences' "isfer" is true. Its
 * button clears the flag, so later starts show the splash countdown, and opens MainActivity.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initOther() {
        findViewById(R.id.tv_guide_start).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onClick(View view) {
        getSharedPreferences("is", MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
