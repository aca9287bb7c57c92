/*
 * Transfers coins to another user by id after checking the amount, then asks for a six-digit pay
 * password in a full-screen dialog with its own keypad. When no pay password is set yet, the
 * dialog collects it twice, once to enter and once to confirm, and the presenter's request carries
 * both. The reply either marks the password as set, in memory and in the "userinfo" preferences,
 * or resets the entry count and prompts. Click input, dialog widgets and presenter replies share
 * the id, number, password and counter fields.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.ZhuanJinDouContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ZhuanJinDouModel;
import calvano.zjc.com.client_android_calvano.presenter.ZhuanJinDouPresenter;
import calvano.zjc.com.client_android_calvano.response.ZhuanJinDouResult;
import calvano.zjc.com.client_android_calvano.ui.view.Keyboard;
import calvano.zjc.com.client_android_calvano.ui.view.PayEditText;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class ZhuanJinDouAcitivity extends BaseActivity<ZhuanJinDouPresenter, ZhuanJinDouModel>
        implements ZhuanJinDouContract.View {

    @BindView(R.id.tv_zhuanchu)
    TextView tvZhuanchu;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.number_view)
    TextView numberView;
    Dialog dialog;
    View inflate;


    PayEditText payEditText;
    Keyboard keyboard;
    /**
     * Keys in keypad order: index 9 is the backspace key and index 11 the done key, positions
     * initEvent depends on.
     */
    private static final String[] KEY = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    /**
     * Captured on the transfer click and reused when the password entry sends the request.
     */
    private String id, number;
    private String password = "";
    private String password2 = "";
    /**
     * Starts from App.getHasSetSecret() and turns true after any successful transfer.
     */
    private boolean isPayPassWord;

    /**
     * Opened in initOther and written to on a successful transfer.
     */
    SharedPreferences sp = null;

    @Override


    protected int getLayoutId() {
        return R.layout.activity_zhuanjindou;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    /**
     * Balance passed in by the caller; a negative value disables the balance check and hides the
     * balance line in the dialog.
     */
    int totalNumber;

    @Override
    public void initOther() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        isPayPassWord = App.getHasSetSecret();
        // Without the coinNumber extra (GetTheBeansActivity sends none) the balance is unknown
        // here (-1): the backend checks it.
        totalNumber = getIntent().getIntExtra("coinNumber", -1);
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.zhuangjingdou);
    }

    @OnClick({R.id.imv_back, R.id.tv_zhuanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_zhuanchu:
                id = etId.getText().toString().trim();
                number = etShuliang.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty id, empty amount, zero,
                // above balance, above 5000. With totalNumber 300 and amount "400" the balance
                // message shows; with totalNumber -1 and "6000" the balance check is skipped and
                // the 5000 limit rejects it.
                if (TextUtils.isEmpty(id)) {
                    ToastUitl.showLong(R.string.zhuangzhangrenId);
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    ToastUitl.showLong(R.string.zhuangzhangrenmoney);
                    return;
                }
                if (Integer.parseInt(number) == 0) {
                    ToastUitl.showLong(R.string.zhuangzhangdayuzero);
                    return;
                }
                if (totalNumber >= 0 && Integer.parseInt(number) > totalNumber) {
                    ToastUitl.showLong(R.string.dayuzhanhuyue);
                    return;
                }
                if (Integer.parseInt(number) > 5000) {
                    ToastUitl.showLong(R.string.dayu5000);
                    return;
                }
                hongBaoPassWord();


                break;

        }
    }

    TextView titleView, name_view, number_view, tatol_view, tishi;

    /**
     * Each call inflates a new layout and dialog, so the widget fields and listeners always point
     * at the dialog now on screen.
     */
    public void hongBaoPassWord() {


        passWordCount = 0;
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_hongbao_password_layout, null);


        payEditText = (PayEditText) inflate.findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) inflate.findViewById(R.id.KeyboardView_pay);


        RelativeLayout layout_bar = (RelativeLayout) inflate.findViewById(R.id.layout_bar);
        keyboard.setKeyboardKeys(KEY);

        // Must follow the keyboard and payEditText lookups above, since it attaches listeners to
        // both.
        initEvent();
        titleView = (TextView) inflate.findViewById(R.id.title);
        name_view = (TextView) inflate.findViewById(R.id.name_view);
        number_view = (TextView) inflate.findViewById(R.id.number_view);
        tatol_view = (TextView) inflate.findViewById(R.id.tatol_view);
        tishi = (TextView) inflate.findViewById(R.id.tishi);


        if (totalNumber >= 0) {
            tatol_view.setText(getResources().getString(R.string.yue) + totalNumber + getResources().getString(R.string.ke));
        }
        name_view.setText(R.string.zhuangdou);
        number_view.setText(number + getResources().getString(R.string.ke));
        // Without a pay password the prompts come from the dialog layout itself.
        if (isPayPassWord) {
            titleView.setText(R.string.shuruzhifumima);
            tishi.setText(R.string.shuru6weishuzimima);
        }


        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fills the whole window; a tap on layout_bar, wired below, cancels the dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        layout_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // A failure to show is only logged, and the screen stays without a dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0 to 8 and 10 hold the digits "1" to "9" and "0", so their labels are
                // appended as typed.
                if (position < 11 && position != 9) {    //点0~9按钮
                    payEditText.add(value);
                } else {

                    if (position == 9) {   //按下退格按钮


                        payEditText.remove();

                    } else if (position == 11) {    //按下完成按钮
                        // Done only closes the dialog: the sixth digit has already sent the request.
                        dialog.cancel();
                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String ps) {
                // With a pay password set, one complete entry sends the request at once and clears
                // the field for another try.
                if (isPayPassWord) {
                    password = ps;
                    mPresenter.showZhuanJinDouRequest(id, number, password, password2);
                    payEditText.removeAll();
                } else {
                    // Setup takes two entries: the first is stored and the prompt switches to
                    // confirmation, the second sends both. For example, entering 123456 twice
                    // sends password "123456" and password2 "123456". Entries after the second do
                    // nothing until the count is reset.
                    passWordCount++;
                    if (passWordCount == 1) {
                        titleView.setText(R.string.querenzhifumima);
                        tishi.setText(R.string.zaicishuru6weimima);
                        password = ps;
                        payEditText.removeAll();
                    } else if (passWordCount == 2) {
                        password2 = ps;
                        mPresenter.showZhuanJinDouRequest(id, number, password, password2);
                        payEditText.removeAll();
                    }
                }


            }
        });

    }

    /**
     * passWordCount goes back to 0 when a request fails or a new dialog opens.
     */
    int passWordCount = 0;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Presenter reply handler: on success the flag and the stored "hasSetSecret" both become true,
     * the inputs are cleared and the dialog closes; the message toast shows either way.
     */
    @Override
    public void showZhuanJinDouResult(ZhuanJinDouResult result) {
        if (result.isSuccess()) {
            isPayPassWord = true;
            etId.setText("");
            etShuliang.setText("");
            SharedPreferences.Editor Editor = sp.edit();
            Editor.putBoolean("hasSetSecret", true);
            // commit writes the preference synchronously on the calling thread.
            Editor.commit();
            if (dialog != null) {
                dialog.cancel();
            }

        } else {
            // Failure restarts entry from the first step, with prompts matching the current mode.
            passWordCount = 0;
            if (isPayPassWord) {
                titleView.setText(R.string.shuruzhifumima);
                tishi.setText(R.string.shuru6weishuzimima);
            } else {
                titleView.setText(R.string.shezhizhifumima);
                tishi.setText(R.string.shezhi6weishuzi);
            }

        }
        ToastUitl.showShort(result.msg);
    }
}
