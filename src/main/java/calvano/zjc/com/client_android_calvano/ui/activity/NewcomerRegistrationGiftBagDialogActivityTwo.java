/*
 * Middle popup of the newcomer gift sequence. Its single image tap opens
 * NewcomerRegistrationGiftBagDialogActivityThree and finishes this screen, while the back key is
 * swallowed so that tap is the only way forward.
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

/*
 *@描述             新人注册礼包弹窗
 */
public class NewcomerRegistrationGiftBagDialogActivityTwo extends BaseActivity {

    @BindView(R.id.imv_click)
    ImageView imvClick;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_bag_two;
    }


    @OnClick(R.id.imv_click)
    public void onViewClicked(View view) {
        // Only one id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.imv_click:
                //跳转
                Intent intent = new Intent(NewcomerRegistrationGiftBagDialogActivityTwo.this, NewcomerRegistrationGiftBagDialogActivityThree.class);
                startActivity(intent);
                // Finishing after the start keeps only one gift popup alive at a time.
                finish();
                break;
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back events never reach super, so this activity is not closed by the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //不做任何处理
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
