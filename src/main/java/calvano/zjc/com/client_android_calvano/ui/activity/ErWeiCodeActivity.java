/*
 * Shows a user name, a round avatar and a code image, all taken from the intent extras "name",
 * "url" and "code", with Glide loading both images. The back button finishes the activity, and the
 * more button stays hidden.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

/**
 * Uses BaseActivity without type arguments and with an empty initPresenter, since nothing here
 * calls a presenter.
 */
public class ErWeiCodeActivity extends BaseActivity {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.icon_view)
    RoundedImageView iconView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.line_x_1)
    View lineX1;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_wei_code;
    }

    @OnClick(R.id.imv_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    String name;
    String url;
    String codeUrl;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.erweima);
        tbMore.setVisibility(View.INVISIBLE);
        // Extras are read once, during setup; a missing one is null and passed on unchanged to the
        // text view or Glide.
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        codeUrl = getIntent().getStringExtra("code");
        nameView.setText(name);
        // Glide.with(this) ties both loads to this activity's lifecycle, so they stop when it is
        // destroyed.
        Glide.with(this).load(url).into(iconView);
        Glide.with(this).load(codeUrl).into(image);

    }
}
