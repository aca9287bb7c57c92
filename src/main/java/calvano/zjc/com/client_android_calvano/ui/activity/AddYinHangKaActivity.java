/*
 * Collects a bank choice, holder name, card number, phone and opening branch, checks them, and
 * hands them to the presenter to add a card. On start, initOther asks the presenter for the bank
 * list, and showBankListResult appends the returned banks to dataList, which the bottom-sheet
 * dialog from showBankCard lists. Picking a row in that dialog sets bankNameView and bankId.
 * onSubmit later reads the fields and sends them with that bankId. The presenter reports back
 * through showBankListResult and showBankCardResult, and the second closes the screen on success.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddYinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddYinHangKaModel;
import calvano.zjc.com.client_android_calvano.presenter.AddYinHangKaPresenter;
import calvano.zjc.com.client_android_calvano.response.BankListResult;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AddYinHangAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/*
  添加银行卡
 */

public class AddYinHangKaActivity extends BaseActivity<AddYinHangKaPresenter, AddYinHangKaModel> implements AddYinHangKaContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.bank_name_view)
    TextView bankNameView;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    @BindView(R.id.name_view)
    EditText nameView;
    @BindView(R.id.card_number_view)
    EditText cardNumberView;
    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.opening_bank_view)
    EditText openingBankView;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Banks offered in the picker dialog; filled by showBankListResult and passed to each adapter
     * that showBankCard builds.
     */
    List<BankListResult.DataBean> dataList = new ArrayList<>();
    /**
     * Each showBankCard call replaces it with a new adapter over dataList, so showBankListResult
     * refreshes only the adapter made last.
     */
    AddYinHangAdapter adapter;

    /**
     * Set only by a row tap in the picker dialog; until then it is null and is sent as null by
     * onSubmit.
     */
    String bankId;
    String bankName;
    String name;
    String cardNumber;
    String phone;
    String openingBank;

    @OnClick({R.id.imv_back, R.id.bank_layout, R.id.submit_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.bank_layout:
                showBankCard(this);
                break;
            case R.id.submit_btn:
                onSubmit();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted: bank, name, card number, card
     * length, then phone; openingBank is never checked and may be sent empty.
     */
    private void onSubmit() {
        bankName = bankNameView.getText().toString().trim();
        name = nameView.getText().toString().trim();
        cardNumber = cardNumberView.getText().toString().trim();
        phone = phoneView.getText().toString().trim();
        openingBank = openingBankView.getText().toString().trim();

        if (TextUtils.isEmpty(bankName)) {
            ToastUitl.showShort(R.string.qingxuanzeyinhang);
        } else if (TextUtils.isEmpty(name)) {
            ToastUitl.showShort(R.string.qingshuruchikarenxingming);
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUitl.showShort(R.string.qingshurukahao);
        } else if (cardNumber.length() < 20 && cardNumber.length() >= 16) {
            if (TextUtils.isEmpty(phone)) {
                ToastUitl.showShort(R.string.shoujihaobunengweikongtishi);
            } else {
                // The reply arrives in showBankCardResult.
                mPresenter.addBankCardRequest(cardNumber, name, phone, bankName, openingBank,bankId);

            }
        } else {
            ToastUitl.showShort(R.string.qingshuruzhengqueyinhangkahao);
        }
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.tianjiayinhangka);
        tbMore.setVisibility(View.INVISIBLE);

        // Requested once here; if the dialog opens before the reply, it shows an empty list until
        // showBankListResult refreshes the adapter.
        mPresenter.addBankListRequest();

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_yin_hang_ka;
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
    public void showBankListResult(BankListResult result) {
        if (result.isSuccess()){
            // Appends without clearing first, so a repeated successful reply adds its banks again.
            dataList.addAll(result.getData());
            // the adapter only exists once the bank dialog has been opened
            if (adapter != null) {
                adapter.setDataList(dataList);
                adapter.notifyDataSetChanged();
            }
        }
        // The server message is toasted on success and failure alike.
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showBankCardResult(DefaultBankCardResult result) {
        if (result.isSuccess()){
            // Only success closes the screen; on failure the entered fields stay for another try.
            finish();
        }
        ToastUitl.showShort(result.msg);
    }


    /**
     * Builds a new dialog on every call, so each tap on bank_layout opens a fresh sheet with a
     * fresh adapter over the same dataList.
     */
    public void showBankCard(Context context) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View alertView = LayoutInflater.from(context).inflate(R.layout.dialog_bank_card_layout, null);
        ListView listview = alertView.findViewById(R.id.listview);
        TextView title_view = alertView.findViewById(R.id.title_view);
        title_view.setText(R.string.dianjixuanzeyinhang);
        // A tap on the dialog's root view cancels it.
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        adapter = new AddYinHangAdapter(dataList, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Marks exactly the tapped row selected and clears the rest; for position 2 in
                // five rows, only index 2 becomes true and its name and id are copied to the form.
                for (int i = 0; i < dataList.size(); i++) {
                    BankListResult.DataBean dataBean = dataList.get(i);
                    if (i == position) {
                        dataBean.setSelect(true);
                        bankNameView.setText(dataBean.getName());
                        bankId = dataBean.getId();
                    } else {
                        dataBean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(alertView);

        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom and widened to full width below, so the dialog sits as a sheet
        // across the screen's foot.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
