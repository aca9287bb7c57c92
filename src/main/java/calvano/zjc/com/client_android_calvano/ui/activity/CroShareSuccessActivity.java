/*
 * Shown after a completed share. Its continue button closes it, which returns to the share screen.
 * Its home button opens MainActivity with a "type" extra.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class CroShareSuccessActivity extends BaseActivity{
    @BindView(R.id.cro_success_continue)
    Button croSuccessContinue;
    @BindView(R.id.cro_success_shouye)
    Button croSuccessShouye;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cro_share_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }

    @OnClick({R.id.cro_success_continue, R.id.cro_success_shouye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cro_success_continue:
                finish();
                break;
            case R.id.cro_success_shouye:
                // The "type" extra tells MainActivity where the jump came from. This screen does
                // not finish, so it stays in the back stack.
                Intent intent = new Intent(CroShareSuccessActivity.this,MainActivity.class);
                intent.putExtra("type","首页跳转");
                startActivity(intent);
                break;
        }
    }
}
