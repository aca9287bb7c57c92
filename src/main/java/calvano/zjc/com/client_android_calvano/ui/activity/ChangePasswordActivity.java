/*
 * Shows a password change form with three password fields and a submit button. It sets the toolbar
 * title and hides the toolbar's extra action, and it attaches no click handling or presenter.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.password_one)
    EditText passwordOne;
    @BindView(R.id.password_two)
    EditText passwordTwo;
    @BindView(R.id.password_three)
    EditText passwordThree;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.xiugaimima);
        // INVISIBLE hides the action but keeps its space in the layout, so the toolbar title does
        // not shift.
        tbMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
