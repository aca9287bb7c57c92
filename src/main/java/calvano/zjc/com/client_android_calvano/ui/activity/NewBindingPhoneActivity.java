/*
 * Collects a phone number and a calling-code region, then forwards them to the next step of a
 * login, bind or change-phone flow. The incoming extra "type" picks the toolbar title and, on
 * Next, which screen opens and with which "type" value. While the user types, a TextWatcher
 * rewrites the field into space-separated groups of 3, 4 and the rest, and Next relies on those
 * spaces being present. A bottom popup from selectCity swaps the tv_num and Country pair that Next
 * copies into the forwarded bundle.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class NewBindingPhoneActivity extends BaseActivity {
    /**
     * type:1-登录，2=绑定,3.换绑
     */

    String tv_num = "86";
    /**
     * Together with tv_num just above, this holds the region picked in selectCity, starting as the
     * "86" and "中国大陆" pair; the next screen compares Country with "中国大陆" to decide how the number
     * is formatted.
     */
    String Country = "中国大陆";
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_num)
    TextView tvCityNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    /**
     * Read from the "type" extra in initOther; "1", "2" and "3" are the only values with a branch,
     * and any other value leaves the title unset and makes Next do nothing after validation.
     */
    private String type = "";
    /**
     * Holds the same extras object the activity was started with, so anything the caller put in it
     * is forwarded along with the values Next adds.
     */
    Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_new;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initOther() {
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // Only type "2" hides the back arrow; with back-key events also swallowed in
        // dispatchKeyEvent, that screen offers no way back.
        if (type.equals("1")) {
            toolbarTitle.setText(R.string.shoujiyanzhengmadenglu);
        } else if (type.equals("2")) {
            toolbarTitle.setText(R.string.bangdingshoujihao);
            imvBack.setVisibility(View.INVISIBLE);
        } else if (type.equals("3")) {
            toolbarTitle.setText(R.string.huanbangshoujihao);
        }
        tbMore.setVisibility(View.INVISIBLE);
        // Spaces are inserted and removed by calling setText inside onTextChanged, which fires
        // this watcher again; the nested call reports a count equal to the whole new length, so
        // neither the count 0 nor the count 1 branch runs again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                int length = charSequence.toString().length();
                // count is the number of characters just inserted, so 0 means a deletion; a
                // deletion that leaves a trailing separator also drops it, e.g. "138 1" becomes
                // "138 " (length 4) and is cut back to "138".
                if (count == 0) {  //0代表删除，1代表添加

                    // Length 9 covers the second separator the same way: "138 1234 " is cut back
                    // to "138 1234".
                    if (length == 4) {
                        etPhone.setText(charSequence.subSequence(0, 3));
                    }


                    if (length == 9) {

                        etPhone.setText(charSequence.subSequence(0, 8));
                    }
                }

                // Only single-character insertions are regrouped; a paste with a larger count is
                // left as typed.
                if (count == 1) {
                    // Example: typing "1" after "138" gives "1381", length 4, which becomes "138"
                    // + " " + "1" = "138 1".
                    if (length == 4) {
                        String preFour = charSequence.subSequence(0, 3).toString();
                        String afterFour = charSequence.subSequence(3, length).toString();
                        etPhone.setText(preFour + " " + afterFour);
                    }

                    // Example: typing "5" after "138 1234" gives length 9, which becomes "138 1234
                    // 5", so a full entry reads "138 1234 5678".
                    if (length == 9) {
                        String preFour = charSequence.subSequence(0, 8).toString();
                        String afterFour = charSequence.subSequence(8, length).toString();
                        etPhone.setText(preFour + " " + afterFour);
                    }


                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every setText above puts the cursor at the start, so it is moved back to the end
                // after each change.
                etPhone.setSelection(etPhone.getText().toString().length());
            }
        });
    }

    @OnClick({R.id.tv_next, R.id.ll_select_city, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // A blank field is rejected before the format checks.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shoujihaobunengweikongtishi);
                    return;
                }
                // A space appears only once the watcher has inserted its first separator, so text
                // without one is treated as an invalid number.
                boolean status = etPhone.getText().toString().trim().contains(" ");
                if (status) {
                    //获取全部数字
                    String newStr = etPhone.getText().toString().trim().replaceAll(" ", "");
                    // At least 8 digits are required once spaces are removed: "138 1234" has 7 and
                    // is rejected, while "138 1234 5" has 8 and passes.
                    if (newStr.length() > 7) {
                        bundle.putString("tv_num", tv_num);
                        // The number is forwarded with its spaces; the code screen splits on
                        // whitespace into three parts.
                        bundle.putString("phone", etPhone.getText().toString().trim());
                        bundle.putString("Country", Country);
                        // Login goes to AgileActivity, while bind and change map to "type" values
                        // "1" and "2" on the code screen, overwriting the incoming "type" in the
                        // shared bundle.
                        if (type.equals("1")) {
                            // FLAG_ACTIVITY_FORWARD_RESULT passes any pending result request on to
                            // AgileActivity, so it can answer this activity's caller after
                            // finish().
                            startActivity(new Intent(this, AgileActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else if (type.equals("2")) {
                            bundle.putString("type", "1");
                            startActivity(NewBindingPhoneEmailActivity.class, bundle);
                            finish();
                        } else if (type.equals("3")) {
                            bundle.putString("type", "2");
                            startActivity(NewBindingPhoneEmailActivity.class, bundle);
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.qingshuruzhengqueshoujihao, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.qingshuruzhengqueshoujihao, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_select_city:
                selectCity();
                break;
            case R.id.imv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a full-width popup at the bottom of the screen; each region row writes the shown
     * calling code, tv_num and Country, then dismisses.
     */
    private void selectCity() {
        View view = LayoutInflater.from(NewBindingPhoneActivity.this).inflate(R.layout.pop_city_select, null);
        ImageView imv_close = view.findViewById(R.id.imv_close);
        TextView tv_dalu = view.findViewById(R.id.tv_dalu);
        TextView tv_xianggang = view.findViewById(R.id.tv_xianggang);
        TextView tv_aomen = view.findViewById(R.id.tv_aomen);
        TextView tv_taiwan = view.findViewById(R.id.tv_taiwan);
        //下面的是PopipWindow的宽和高
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));


        // The transparent background set just above is what lets this outside-touch setting
        // dismiss the popup on a tap elsewhere.
        popupWindow.setOutsideTouchable(true); // 设置点击屏幕其它地方弹出菜单消失
        //动态加载获取activity view（这里可换成任意控件）
        View parent = LayoutInflater.from(NewBindingPhoneActivity.this).inflate(R.layout.activity_my_profile, null);
        // The inflated layout serves only as the anchor view for showAtLocation; it is not shown
        // itself.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置pop以外背景透明
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the same params object is
        // restored in onDismiss.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Resetting alpha here covers every way the popup closes: a region pick, the close
                // icon or an outside tap.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Each listener keeps tvCityNum and tv_num in step, e.g. "+852" with "852", since tv_num
        // is later prefixed to the number.
        tv_dalu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCityNum.setText("+86");
                tv_num = "86";
                tvCity.setText(R.string.zhongguodalu);
                Country = "中国大陆";
                popupWindow.dismiss();
            }
        });
        tv_xianggang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCityNum.setText("+852");
                tv_num = "852";
                tvCity.setText(getResources().getString(R.string.zhongguoxianggang));
                Country = "中国香港";
                popupWindow.dismiss();
            }
        });
        tv_aomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCityNum.setText("+853");
                tv_num = "853";
                tvCity.setText(getResources().getString(R.string.zhongguoaomen));
                Country = "中国澳门";
                popupWindow.dismiss();
            }
        });
        tv_taiwan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCityNum.setText("+886");
                tv_num = "886";
                tvCity.setText(getResources().getString(R.string.zhongguotaiwan));
                Country = "中国台湾";
                popupWindow.dismiss();
            }
        });

        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Back-key events are consumed without reaching super, so the system back button never closes
     * this screen; only views that call finish() do.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //do nothing
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
