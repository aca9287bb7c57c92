/*
 * Edits either a group name or a personal nickname, depending on the "type" extra, and returns the
 * new text to the caller. initOther fills the field and the title from the intent. The submit
 * button checks the trimmed text and sends it through the presenter. On success the result comes
 * back through setResult with code 3 or 4 and the screen closes; a failed reply leaves it open.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AlterGroupNmaeContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AlterGroupNmaeModel;
import calvano.zjc.com.client_android_calvano.presenter.AlterGroupNmaePersenter;
import calvano.zjc.com.client_android_calvano.response.AlterGroupNameResult;
import calvano.zjc.com.client_android_calvano.response.AlterNameResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

//修改群名称
public class AlterGroupNmaeActivity extends BaseActivity<AlterGroupNmaePersenter, AlterGroupNmaeModel> implements AlterGroupNmaeContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.name_view)
    EditText nameView;

    /**
     * Read from the intent in initOther; name is overwritten with the trimmed input on submit, and
     * groupId is sent with both kinds of request.
     */
    String name;
    String groupId;
    String type;

    @Override
    public void initOther() {
        name = getIntent().getStringExtra("name");
        groupId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        if (name != null && !name.equals("")) {
            nameView.setText(name);
        }

        // type must be present; any value other than "group" is treated as a nickname edit.
        if (type.equals("group")) {
            toolbarTitle.setText(R.string.qunnicheng);
        } else {
            toolbarTitle.setText(R.string.shezhinicheng);
        }
        tbMore.setText(R.string.tijiao);
    }

    @OnClick({R.id.tb_More})
    public void onCkiclView(View view) {
        switch (view.getId()) {
            case R.id.tb_More:
                // Trimmed first, so "  ab " is checked and sent as "ab", and a field holding only
                // spaces counts as empty.
                name = nameView.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUitl.showShort(R.string.nichengbunengweikong);
                } else if (name.length() > 10) {
                    ToastUitl.showShort(R.string.nichengbunengchaoguo10gezifu);
                } else {
                    if (type.equals("group")) {
                        mPresenter.alterGroupNmaeRequest(name, groupId);
                    }else {
                        mPresenter.alterNmaeRequest(name, groupId);
                    }

                }
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_group_nmae;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showalterGroupNmaeResult(AlterGroupNameResult o) {
        if (o.isSuccess()) {
            Intent intent = new Intent();
            // Reads the field again instead of name; the two match unless the text was edited
            // while the request was pending.
            intent.putExtra("groupName", nameView.getText().toString().trim());
            // Code 3 with "groupName", or 4 with "nicheng" below, lets the caller tell which kind
            // of name changed.
            setResult(3, intent);
            finish();
        }

    }

    @Override
    public void showalterNmaeResult(AlterNameResult o) {
        if (o.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("nicheng", nameView.getText().toString().trim());
            setResult(4, intent);
            finish();
        }
    }
}
