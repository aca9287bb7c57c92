/*
 * Lists three playable entries and opens the video player for the one tapped. Each entry's click
 * starts VideoViewActivity with a "type" extra of "1", "2" or "3". The video screen uses that
 * value to tell the entries apart. The back button closes the screen.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class HomePlayListActity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.ll_play_item1)
    LinearLayout llPlayItem1;
    @BindView(R.id.ll_play_item2)
    LinearLayout llPlayItem2;
    @BindView(R.id.ll_play_item3)
    LinearLayout llPlayItem3;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.soulezhibo);
        // INVISIBLE hides the unused toolbar action but keeps its space in the toolbar layout.
        tbMore.setVisibility(View.INVISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @OnClick({R.id.imv_back, R.id.ll_play_item1, R.id.ll_play_item2,R.id.ll_play_item3})
    public void onViewClicked(View view) {
        Intent intent ;
          // The intent is built before the switch, so it is also created on the back click, where
          // it is never used.
          intent = new Intent(this, VideoViewActivity.class);
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.ll_play_item1:
                // The entry's position is passed as a string ("1" for the first entry) rather than
                // a number, so the video screen must read it with a string lookup.
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_play_item2:
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.ll_play_item3:
                  intent.putExtra("type","3");
                  startActivity(intent);
                  break;
        }
    }
}
