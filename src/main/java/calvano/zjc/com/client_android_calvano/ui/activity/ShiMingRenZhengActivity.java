/*
 * Collects a name and an ID number, sends them to the presenter for verification, and shows the
 * outcome in a modal dialog. The confirm button calls the presenter only after both fields are
 * non-empty. The answer comes back through showShiMingRenZhengResult, which chooses the dialog
 * text. Closing a success dialog returns result code 88 with a "renzheng" extra and finishes the
 * screen, so the calling screen can tell that verification passed.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShiMingRenZhengContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ShiMingRenZhengModel;
import calvano.zjc.com.client_android_calvano.presenter.ShiMingRenZhengPresenter;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class ShiMingRenZhengActivity extends BaseActivity<ShiMingRenZhengPresenter, ShiMingRenZhengModel> implements ShiMingRenZhengContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.queren_btn)
    Button querenBtn;
    @BindView(R.id.name_view)
    EditText nameView;
    @BindView(R.id.number_view)
    EditText numberView;
    DialogUtil dialogUtil;


    @Override
    public void initOther() {
        dialogUtil = new DialogUtil();
        // The more button is hidden with INVISIBLE rather than GONE, so it still takes its space
        // in the toolbar and the title keeps its position.
        toolbarTitle.setText(R.string.shimingrenzheng);
        tbMore.setText("");
        tbMore.setVisibility(View.INVISIBLE);
        dialogUtil = new DialogUtil();
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; without this, the presenter's callbacks
        // have no view to reach.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shi_ming_ren_zheng;
    }

    @Override
    public void showLoading(String s) {}

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String s) {}

    @Override
    public void showShiMingRenZhengResult(ShiMingRenZhengResult result) {
        // The dialog flag is the inverse of isSuccess: a successful result passes false and a
        // failed one passes true.
        if (result.isSuccess()) {
            showRenzhengDialog(this, false);
        } else {
            showRenzhengDialog(this, true);
        }
        ToastUitl.showShortDebug(result.msg);
    }

    @OnClick({R.id.imv_back, R.id.queren_btn})
    public void OnClickView(View view) {
        String name;
        String number;
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.queren_btn:
                name = nameView.getText().toString();
                number = numberView.getText().toString();
                // The check is exact equality with the empty string, so whitespace-only input
                // counts as filled and is sent.
                if (name.equals("")) {
                    ToastUitl.showShort(getResources().getString(R.string.nameNoneEmpty));
                } else if (number.equals("")) {
                    ToastUitl.showShort(getResources().getString(R.string.carIdNoneEmpty));
                } else {
                    // Arguments go in the order number, name, then an empty string as the third
                    // value.
                    mPresenter.showShiMingRenZhengResult(number, name, "");
                }
                break;
        }

    }

    /**
     * Builds a centred dialog that cannot be dismissed by other means, and whose text depends on
     * isFial; a new dialog is inflated on each call.
     */
    public void showRenzhengDialog(Context context, boolean isFial) {
        final Dialog myDialog = new Dialog(context, R.style.ActionSheetDialogStyles);
        View myMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_renzheng, null);
        TextView jieguo = (TextView) myMenuView.findViewById(R.id.jieguo);
        TextView queren_btn = (TextView) myMenuView.findViewById(R.id.queren_btn);
        if (!isFial) {
            jieguo.setText(getResources().getString(R.string.shimingrenzhegnsuccess));
        } else {
            jieguo.setText(getResources().getString(R.string.shimingrenzhegnerror));
        }

        queren_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
                // Success is detected by comparing the shown text with a fixed literal, so the
                // caller only gets a result when the success string resource renders exactly that
                // literal; otherwise the dialog just closes.
                if (jieguo.getText().toString().equals("实名认证成功")) {
                    Intent intent = new Intent();
                    intent.putExtra("renzheng", "ok");
                    // The code is 88, not RESULT_OK, so the caller must check for 88 and the
                    // "renzheng" extra equal to "ok".
                    setResult(88, intent);
                    finish();
                }

            }
        });

        // The back key and outside taps are both disabled, so the dialog's button is the only way
        // out and the success path always runs through it.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        myDialog.setContentView(myMenuView);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is set, to wrap content; the window attributes are read after
        // setContentView and written back before show.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        myDialog.show();
    }

}
