/*
 * Shows one adviser's profile and opens a chat with them. initOther reads the adviser's cover URL,
 * description, user id and nickname from the launching intent and fills the views. The id,
 * nickname and cover URL are kept in fields because the submit click reuses them. A user who is
 * not logged in is sent to the login screen instead of the chat.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class HomeKeFuActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    String userId;
    String nickname;
    String coverUrl;


    @BindView(R.id.imv_coverUrl)
    ImageView imvCoverUrl;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        // The toolbar's right-hand action has no use here; INVISIBLE hides it but keeps its space,
        // so the title stays where it is.
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.zixunguwen);
        coverUrl=getIntent().getStringExtra("coverUrl");
        String  description=getIntent().getStringExtra("description");
        userId=getIntent().getStringExtra("userId");
        nickname=getIntent().getStringExtra("nickname");
        tvNickname.setText(nickname);
        // Glide loads the cover image asynchronously and shows the placeholder until the load
        // finishes.
        Glide.with(this).load(coverUrl).placeholder(R.mipmap.zhanweitu).into(imvCoverUrl);
        tvDescription.setText(description);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @OnClick({R.id.imv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            //点击提交
            case R.id.tv_submit:
                //先去判断用户是否登录
                if (App.getToken() == null || App.getToken().equals("")) {
                    startActivity(NewLoginActivity.class);
                } else {
                    // userId and nickname come from the intent extras stored in initOther, so they
                    // are only set if the caller supplied them.
                    RongIM.getInstance().startPrivateChat(this,userId,nickname);
                    //  设置指定用户信息  为聊天顶部提供用户的 name 和 portrait
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, nickname, Uri.parse(coverUrl)));
                }
                break;
        }
    }

}
