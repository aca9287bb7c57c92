/*
 * Offers two image choices at the end of the newcomer gift sequence and is opened from
 * NewcomerRegistrationGiftBagDialogActivityTwo. One image opens NewExclusiveActivity and the other
 * opens GetTheBeansActivity, and either tap finishes this screen. The presenter and setup hooks
 * are empty, and the back key is swallowed, so a tap is the only way out.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class NewcomerRegistrationGiftBagDialogActivityThree extends BaseActivity {

    @BindView(R.id.imv_shoudanyouli)
    ImageView imvShoudanyouli;
    @BindView(R.id.imv_quzhuandou)
    ImageView imvQuzhuandou;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_bag_three;
    }


    @OnClick({R.id.imv_shoudanyouli, R.id.imv_quzhuandou})
    public void onViewClicked(View view) {
        // Each branch starts its screen and then finishes, so no gift popup is left on the back
        // stack once the next screen shows.
        switch (view.getId()) {
            case R.id.imv_shoudanyouli:
                //首单有礼
                Intent intent2 = new Intent(this, NewExclusiveActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.imv_quzhuandou:
                //去赚豆
                Intent intent5 = new Intent(this, GetTheBeansActivity.class);
                startActivity(intent5);
                finish();
                break;
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Same block as the other gift popups: returning before super means back never closes this
        // screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //不做任何处理
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
