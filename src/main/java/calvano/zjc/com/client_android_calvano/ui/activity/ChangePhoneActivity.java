/*
 * Runs a two-step screen for changing the phone number. Step one takes the new number and can
 * request an SMS code. Step two asks for that code and sends the number and code to the presenter.
 * The isOne flag picks which step btn_next runs, and it also swaps which layout is visible.
 * Presenter results come back through showCodeResult and showChangePhoneListResult. A successful
 * code request starts InnerThread, which counts down on the get-code button through runOnUiThread.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ChangePhoneContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ChangePhoneModel;
import calvano.zjc.com.client_android_calvano.presenter.ChangePhonePresenter;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter, ChangePhoneModel> implements ChangePhoneContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.shoujihao)
    TextView shoujihao;
    @BindView(R.id.new_phone)
    EditText newPhone;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.two_layout)
    LinearLayout twoLayout;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * This is true while in step one. It turns false once a non-empty number is accepted, and
     * nothing in this activity sets it back.
     */
    private boolean isOne = true;

    @OnClick({R.id.imv_back, R.id.tv_get_code ,R.id.btn_next})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_get_code:
                String phone = newPhone.getText().toString();
                // Requests the code for whatever is currently typed, passing a fixed region label
                // as the second argument.
                mPresenter.getCodeRequest(phone, "中国大陆");
                break;
            case R.id.btn_next:
                if (isOne) {
                    String phones = newPhone.getText().toString();
                    if (TextUtils.isEmpty(phones)) {
                        ToastUitl.showShort(R.string.shoujihaobunengweikongtishi);
                    } else {

                        isOne = false;
                        // Masks indices 3 to 6 only when the number has more than 6 characters.
                        // For example, "13812345678" becomes "138****5678". A shorter number still
                        // moves to step two, but phoneText keeps its old text.
                        if (!TextUtils.isEmpty(phones) && phones.length() > 6) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < phones.length(); i++) {
                                char c = phones.charAt(i);
                                if (i >= 3 && i <= 6) {
                                    sb.append('*');
                                } else {
                                    sb.append(c);
                                }
                            }
                            phoneText.setText(getResources().getString(R.string.shuru) + sb.toString() + getResources().getString(R.string.soudaodeduanxinyanzhengma));

                        }
                        // Switches to step two. Step one's layout is hidden but keeps its text,
                        // which is read again on submit.
                        btnNext.setText(R.string.tijiao);
                        oneLayout.setVisibility(View.GONE);
                        twoLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    // Step two requires a non-empty code before anything is sent.
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUitl.showShort(getResources().getString(R.string.yanzhengmabunengweikong));
                    } else {
                        // The new number is read again from the hidden step-one field, so it is
                        // the value accepted in step one.
                        String newPhones = newPhone.getText().toString();
                        mPresenter.showChangePhoneResult(newPhones, etCode.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initPresenter() {
        // The presenter must hold the view and model before any button sends a request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.huanbangshoujihao);
        tbMore.setVisibility(View.INVISIBLE);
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
    public void showChangePhoneListResult(ChangePhoneResult result) {
        String errorMsg = "";
        // Success and failure both toast the server's msg, and success does nothing more.
        if (result.isSuccess()) {
        }
        errorMsg = result.msg;
        ToastUitl.showShort(errorMsg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {
        String errorMsg = "";
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.duanxinfasongchenggong));
            //验证码时限开始呀
            countdownThread = new InnerThread();
            countdownThread.start();
        } else {
            errorMsg = getResources().getString(R.string.duanxinfasongshibai);
            ToastUitl.showLong(errorMsg);
        }
    }

    /**
     * Posts 61 UI updates for i from 60 down to 0, one second apart. The shown value is i minus 1,
     * so the button reads 59 down to 0, and at i = 0 the label and click state are restored, about
     * 60 seconds after the first update.
     */
    private class InnerThread extends Thread {
        @Override
        public void run() {
            //重写run方法，run方法体是线程体
            //倒计时显示区间
            for (int i = 60; i >= 0; i--) {
                // The loop variable changes on each pass, so the Runnable captures this
                // per-iteration copy instead.
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the field has been cleared while the thread is still
                        // running. The loop ends when onDestroy interrupts it.
                        if (tvGetCode != null) {
                            //倒计时变化在文本里显示
                            if (finalI == 0) {
                                //重置倒计时文本内容
                                tvGetCode.setText(R.string.fasongyanzhengma);
                                //重新恢复点击效果
                                tvGetCode.setClickable(true);
                                //恢复透明度
                                tvGetCode.setAlpha(1);
                            } else {
                                //由于run方法是个子线程，所以不能直接调用UI方法,runOnUiThread,调用UI方法，i当前倒计时时间
                                //设置倒计时文本
                                tvGetCode.setText((finalI - 1) + getResources().getString(R.string.miao));
                                //设置不可点击
                                tvGetCode.setClickable(false);
                                //设置透明度
                                tvGetCode.setAlpha(0.5f);
                            }
                        }
                    }
                });
                // Each update is followed by a one-second sleep. An interrupt ends the thread at
                // once and leaves the button disabled and dimmed.
                try {
                    //每秒更新一次
                    sleep(1000);
                } catch (InterruptedException e) {
                    //异常处理在控制台上输出错误信息
                    e.printStackTrace();
                    System.out.print("");
                    return;
                }
            }
        }
    }

}
