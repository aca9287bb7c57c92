/*
 * Shows an animated gift-bag image as a full-screen popup. Tapping the image opens
 * NewLoginActivity and closes the popup, and tapping the close image only closes it. The back key
 * is swallowed, so one of the two images has to be tapped to leave.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

/*
 *@描述             新人注册礼包弹窗
 */
public class NewcomerRegistrationGiftBagDialogActivity extends BaseActivity {

    @BindView(R.id.imv_click)
    ImageView imvClick;
    @BindView(R.id.imv_close)
    ImageView imvClose;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

        // Loads the bundled resource as an animated GIF, with SOURCE disk caching so the original
        // data is cached and decoded from there.
        Glide.with(this).load(R.mipmap.new_giftbag_dialot).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imvClick);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_bag;
    }


    @OnClick({R.id.imv_close, R.id.imv_click})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the branch. The image branch
        // finishes after startActivity so this popup does not stay under the login screen on the
        // back stack.
        switch (view.getId()) {
            case R.id.imv_close:
                finish();
                break;
            case R.id.imv_click:
                //跳转
                Intent intent = new Intent(NewcomerRegistrationGiftBagDialogActivity.this, NewLoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back events return here without reaching super, so the default back handling never
        // closes this popup.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //不做任何处理
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
