/*
 * Runs a screen that validates a typed value, collects a six-digit PIN in a full-screen dialog
 * and, once the presenter reports success, sends a CustomizeHongBaoMessage through RongIM to the
 * target conversation. initPresenter asks for account data, and its result fills moneyTotal,
 * jinDouTotal and isPayPassWord. initOther reads the intent extras "id" and "type", which every
 * later branch relies on. A click on send_hongbao runs the checks in onClickView; hongBaoPassWord
 * then builds the dialog, and initEvent wires up its keyboard. The finished PIN goes to the
 * presenter, whose callback either sends the message and finishes, or resets the dialog texts for
 * another attempt.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.HongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.HongBaoModel;
import calvano.zjc.com.client_android_calvano.presenter.HongBaoPersenter;
import calvano.zjc.com.client_android_calvano.response.PrivateHongbaoResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.response.UserAAccountResult;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomizeHongBaoMessage;
import calvano.zjc.com.client_android_calvano.ui.view.Keyboard;
import calvano.zjc.com.client_android_calvano.ui.view.PayEditText;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class HongBaoActivity extends BaseActivity<HongBaoPersenter, HongBaoModel> implements HongBaoContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.jine_view)
    EditText jineView;
    @BindView(R.id.yue_view)
    TextView yueView;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.send_hongbao)
    Button sendHongbao;
    /**
     * Comes from the account result. When true, the dialog takes one PIN entry and sends at once.
     * When false, it collects two entries, a first one and a confirming one, before sending.
     */
    private boolean isPayPassWord = false;
    /**
     * "1" checks jine against moneyTotal and "2" checks it against jinDouTotal, where a whole
     * number is required; btn1 and btn2 switch it, and it is passed to the presenter and into the
     * message.
     */
    private String payType = "1";
    /**
     * moneyTotal and jinDouTotal stay null until showUserAccountResult succeeds, and onClickView
     * treats null as an insufficient total.
     */
    private String moneyTotal;
    private String jinDouTotal;
    private String yinDouTotal;
    private String content;
    private String jine;
    /**
     * password2 is assigned only on the second entry in the two-entry mode; otherwise it keeps its
     * initial empty value when sent.
     */
    private String password = "";
    private String password2 = "";
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.group_layout_number)
    RelativeLayout groupLayoutNumber;
    @BindView(R.id.number_view)
    EditText numberView;
    /**
     * Read from numberView without trimming or any check, and passed only to the group request.
     */
    private String numberRed;
    /**
     * Opened in initOther; its "hasSetSecret" flag mirrors isPayPassWord and is written true after
     * any successful request.
     */
    SharedPreferences sp = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initOther() {

        sp = getSharedPreferences("userinfo", MODE_PRIVATE);

        // targetId serves both as the key for the friend lookup and as the RongIM conversation
        // target.
        targetId = getIntent().getStringExtra("id");
        mPresenter.getFriendRequest(targetId);
        // The "type" extra must be present, because type.equals is called on it here and in later
        // callbacks.
        type = getIntent().getStringExtra("type");
        // Only "group" shows the count field and only "private" hides it; any other value leaves
        // the layout's own visibility.
        if (type.equals("group")) {
            groupLayoutNumber.setVisibility(View.VISIBLE);
        } else if (type.equals("private")) {
            groupLayoutNumber.setVisibility(View.GONE);
        }
        toolbarTitle.setText(R.string.fahongbao);
        tbMore.setVisibility(View.INVISIBLE);
    }

    /**
     * Twelve labels, placed so that index 9 is the backspace key, index 10 is the digit "0" and
     * index 11 is the confirm key; initEvent depends on these indices.
     */
    private static final String[] KEY = {"1", "2", "3",
            "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    TextView titleView;
    TextView name_view;
    TextView number_view;
    TextView tatol_view;
    TextView tishi;
    PayEditText payEditText;

    Dialog dialog;
    Keyboard keyboard;
    View inflate;

    /**
     * Counts the finished entries in the two-entry mode; a failed result sets it back to 0.
     */
    int passWordCount = 0;
    String hongbaoId;

    String type;
    String isGroup;
    Conversation.ConversationType conversationType;


    String targetId;
    String name;


    /**
     * Must run after hongBaoPassWord has found payEditText and keyboard, because it installs
     * listeners on both.
     */
    private void initEvent() {
        // 监听确认余额支付
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {

                // Indices 0 to 8 and 10 are the digit keys, so pressing index 10 adds "0".
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) {   //点击退格键
                        payEditText.remove();
                    } else {

                        // The confirm key only closes the dialog. The completed entries send the
                        // request themselves.
                        if (position == 11) {
                            dialog.cancel();
                        }
                    }
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psw) {

                // When a PIN already exists, one entry is enough, and it is sent straight away.
                if (isPayPassWord) {

                    password = psw;
                    if (type.equals("group")) {
                        mPresenter.showGroupRedPacketsRequest(jine, numberRed, payType, password, password2);
                    } else if (type.equals("private")) {
                        mPresenter.showHongBaoFriendRequest(jine, targetId, payType, password, password2);
                    }

                } else {
                    // First entry: it is stored in password, the title and hint switch to the
                    // confirm texts, and the field is cleared. Second entry: it is stored in
                    // password2 and both are sent. Any later entry does nothing until a failed
                    // result resets the count.
                    passWordCount++;
                    if (passWordCount == 1) {
                        titleView.setText(R.string.querenzhifumima);
                        tishi.setText(R.string.zaicishuru6weishumima);
                        password = psw;
                        payEditText.removeAll();
                    } else if (passWordCount == 2) {
                        password2 = psw;
                        if (type.equals("group")) {
                            mPresenter.showGroupRedPacketsRequest(jine, numberRed, payType, password, password2);
                        } else if (type.equals("private")) {
                            mPresenter.showHongBaoFriendRequest(jine, targetId, payType, password, password2);
                        }
                        payEditText.removeAll();
                    }

                }
            }
        });
    }

    /**
     * Inflates a new dialog on each call, so titleView, tishi, payEditText and keyboard are
     * replaced every time; the summary lines show jine and the matching total, with units chosen
     * by payType.
     */
    public void hongBaoPassWord() {

        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_hongbao_password_layout, null);

        payEditText = (PayEditText) inflate.findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) inflate.findViewById(R.id.KeyboardView_pay);
        RelativeLayout layout_bar = (RelativeLayout) inflate.findViewById(R.id.layout_bar);


        keyboard.setKeyboardKeys(KEY);

        initEvent();

        titleView = (TextView) inflate.findViewById(R.id.title);
        name_view = (TextView) inflate.findViewById(R.id.name_view);
        number_view = (TextView) inflate.findViewById(R.id.number_view);
        tatol_view = (TextView) inflate.findViewById(R.id.tatol_view);
        tishi = (TextView) inflate.findViewById(R.id.tishi);

        // For payType "2" the summary uses jinDouTotal with the R.string.ke suffix; any other
        // value uses moneyTotal with R.string.yuan, and in that case both types get
        // R.string.fahongbao.
        if (payType.equals("2")) {
            tatol_view.setText(getResources().getString(R.string.yue) + jinDouTotal + getResources().getString(R.string.ke));
            if (type.equals("group")) {
                name_view.setText(R.string.fahongbao);
            } else {
                name_view.setText(R.string.zhuandou);
            }
            number_view.setText(jine + "" + getResources().getString(R.string.ke));
        } else {
            tatol_view.setText(getResources().getString(R.string.yue) + moneyTotal + getResources().getString(R.string.yuan));
            number_view.setText(jine + "" + getResources().getString(R.string.yuan));
            if (type.equals("group")) {
                name_view.setText(R.string.fahongbao);
            } else {
                name_view.setText(R.string.fahongbao);
            }
        }
        // Without an existing PIN, the texts of the inflated layout stay as they are.
        if (isPayPassWord) {
            titleView.setText(R.string.shuruzhifumima);
            tishi.setText(R.string.shuruliuweishumima);
        }
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor a tap outside closes the dialog, so the way out is layout_bar
        // or the confirm key.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog window over the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽高
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        layout_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // An exception from show is printed rather than rethrown, so the activity stays open.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.send_hongbao, R.id.imv_back, R.id.btn1, R.id.btn2})
    public void onClickView(View view) {
        switch (view.getId()) {


            case R.id.imv_back:
                finish();
                break;
            case R.id.btn1:
                // The two radio buttons are kept mutually exclusive by hand, and each one sets
                // payType together with the unit and total shown.
                btn1.setChecked(true);
                btn2.setChecked(false);
                payType = "1";
                yuan.setText("元");

                // moneyTotal is concatenated as it is, so before the account result arrives this
                // line reads "null".
                yueView.setText(getResources().getString(R.string.yue) + moneyTotal + getResources().getString(R.string.yuan));
                break;
            case R.id.btn2:
                btn2.setChecked(true);
                btn1.setChecked(false);
                payType = "2";
                yuan.setText(getResources().getString(R.string.dou));
                yueView.setText(getResources().getString(R.string.yue) + jinDouTotal + getResources().getString(R.string.ke));
                break;
            case R.id.send_hongbao:
                content = contentView.getText().toString().trim();
                jine = jineView.getText().toString().trim();
                numberRed = numberView.getText().toString();

                // An empty text is replaced by R.string.gongxifacai, which is then used as the
                // message content.
                if (content.equals("")) {
                    content = getResources().getString(R.string.gongxifacai);
                }
                if (jine.equals("")) {
                    ToastUitl.showShort(getResources().getString(R.string.zhuanzhangjinebunengweiling));
                } else {
                    // Checks run in this order: empty, not numeric or zero, above 200, then above
                    // the chosen total. Example: jine "150" with payType "1" and moneyTotal "100"
                    // fails the total check. Jine "150.5" with payType "2" and jinDouTotal "500"
                    // passes that check but is rejected for its dot.
                    if (!isNumber(jine) || Double.parseDouble(jine) == 0) {
                        ToastUitl.showLong(getResources().getString(R.string.zhuanzhangjinedayuling));
                    } else {
                        // The limit of 200 applies to both pay types.
                        if (Double.parseDouble(jine) > 200) {
                            ToastUitl.showShort(getResources().getString(R.string.zhuanzhangjinebunengchaoguo200));
                        } else {
                            if (payType.equals("1")) {
                                if (moneyTotal == null || Double.parseDouble(jine) > Double.parseDouble(moneyTotal)) {
                                    ToastUitl.showShort(getResources().getString(R.string.zhanghuyuebuzu));
                                } else {
                                    hongBaoPassWord();
                                }
                            } else if (payType.equals("2")) {
                                if (jinDouTotal == null || Double.parseDouble(jine) > Double.parseDouble(jinDouTotal)) {
                                    ToastUitl.showShort(getResources().getString(R.string.zhanghujindoubuzu));
                                } else {
                                    if (jine.contains(".")) {
                                        ToastUitl.showShort(getResources().getString(R.string.zhuanzhangdoubixushizhengshu));
                                    } else {
                                        hongBaoPassWord();
                                    }
                                }
                            }

                        }
                    }

                }
                break;
        }
    }


    /**
     * Accepts any string that Double.parseDouble accepts, such as "1e2".
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * These three methods are empty, so the presenter's loading and error signals cause no visible
     * change here.
     */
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
     * The presenter receives this view and the model before the account request is made; its
     * result arrives in showUserAccountResult.
     */
    @Override
    public void initPresenter() {
        ((HongBaoPersenter) mPresenter).setVM(this, mModel);
        mPresenter.showUserAccountRequest();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao;
    }

    /**
     * On success it sets hasSetSecret to true, takes getData as the id placed into the message,
     * and derives conversationType from type; obtain receives type, which here holds the same text
     * as isGroup.
     */
    @Override
    public void showHongBaoFriendResult(PrivateHongbaoResult friendResult) {

        if (friendResult.isSuccess()) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hasSetSecret", true);
            editor.commit();
            hongbaoId = friendResult.getData();
            if (type.equals("group")) {
                isGroup = "group";
                conversationType = Conversation.ConversationType.GROUP;
            } else if (type.equals("private")) {
                isGroup = "private";
                conversationType = Conversation.ConversationType.PRIVATE;
            }
            String uid = App.getUid();
            CustomizeHongBaoMessage message = CustomizeHongBaoMessage.obtain(type, content, hongbaoId, payType, targetId, uid);
            // The activity finishes only in onSuccess; onError just logs, leaving the screen and
            // dialog as they are.
            RongIM.getInstance().sendMessage(conversationType, targetId, message, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Log.e("RongRedPacketProvider", "-----onError--" + errorCode);

                }

                @Override
                public void onSuccess(Integer integer) {
                    finish();
                    Log.e("RongRedPacketProvider", "-----onSuccess--" + integer);
                }
            });
        } else {
            // Resets passWordCount so the next entry starts again as a first entry, and restores
            // the first-entry texts that match isPayPassWord.
            ToastUitl.showShort(friendResult.msg);

            passWordCount = 0;
            if (isPayPassWord) {
                titleView.setText(R.string.shuruzhifumima);
                tishi.setText(R.string.shuruliuweishumima);
            } else {
                titleView.setText(R.string.shezhimima);
                tishi.setText(R.string.shezhiliuweishuzhifumima);
            }
        }
    }

    /**
     * Follows the same flow as showHongBaoFriendResult, but passes isGroup to obtain and reports
     * through showShortDebug.
     */
    @Override
    public void showGroupRedPacketsResult(PrivateHongbaoResult result) {
        if (result.isSuccess()) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hasSetSecret", true);
            editor.commit();
            hongbaoId = result.getData();
            if (type.equals("group")) {
                isGroup = "group";
                conversationType = Conversation.ConversationType.GROUP;
            } else if (type.equals("private")) {
                isGroup = "private";
                conversationType = Conversation.ConversationType.PRIVATE;
            }
            String uid = App.getUid();
            CustomizeHongBaoMessage message = CustomizeHongBaoMessage.obtain(isGroup, content, hongbaoId, payType, targetId, uid);
            RongIM.getInstance().sendMessage(conversationType, targetId, message, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    ToastUitl.showShortDebug("红包失败" + errorCode);
                    Log.e("RongRedPacketProvider", "-----onError--" + errorCode);

                }

                @Override
                public void onSuccess(Integer integer) {
                    ToastUitl.showShortDebug("红包成功");
                    finish();
                    Log.e("RongRedPacketProvider", "-----onSuccess--" + integer);
                }
            });

        } else {
            ToastUitl.showShortDebug(result.msg);


            passWordCount = 0;
            if (isPayPassWord) {
                titleView.setText(R.string.shuruzhifumima);
                tishi.setText(R.string.shuruliuweishumima);
            } else {
                titleView.setText(R.string.shezhimima);
                tishi.setText(R.string.shezhiliuweishuzhifumima);
            }
        }

    }

    /**
     * Sets the totals used by onClickView and hongBaoPassWord, and writes isPayPassWord to
     * hasSetSecret. The balance line starts in the moneyTotal form used by payType "1". On failure
     * nothing changes, so the totals stay null.
     */
    @Override
    public void showUserAccountResult(UserAAccountResult userAccount) {
        if (userAccount.isSuccess()) {

            isPayPassWord = userAccount.getData().isIs_pay_password();
            moneyTotal = userAccount.getData().getMoney();
            yueView.setText(getResources().getString(R.string.yue) + moneyTotal + getResources().getString(R.string.yuan));
            jinDouTotal = userAccount.getData().getCoin();
            yinDouTotal = userAccount.getData().getSilver();

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hasSetSecret", isPayPassWord);
            editor.commit();
        }
    }

    /**
     * Takes nick_name unless is_friend is set, in which case it takes friend_nickname; for the
     * group type, R.string.fahongbao overrides both.
     */
    @Override
    public void showSearchFriendResult(SearchFriendResult searchFriendResult) {
        if (searchFriendResult.isSuccess()) {
            if (!searchFriendResult.getData().isIs_friend()) {
                name = searchFriendResult.getData().getNick_name();
            } else {
                name = searchFriendResult.getData().getFriend_nickname();
            }

            if (type.equals("group")) {
                name = getResources().getString(R.string.fahongbao);
            }
        }
    }
}
