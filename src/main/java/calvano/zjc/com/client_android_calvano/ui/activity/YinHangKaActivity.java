/*
 * Bank card list screen. Every onResume, and every pull-to-refresh, asks the presenter for the
 * card list, which returns through showYinHangKaResult. Row actions from the adapter go through
 * onItemListenerClick. A delete first asks for confirmation, then sends the card number and
 * records it in deletingCardNumber. Set-default sends the card id and records the row in posIndex.
 * The delete and set-default callbacks use these saved values to update the list without a reload.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.YinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.YinHangKaModel;
import calvano.zjc.com.client_android_calvano.presenter.YinHangKaPresenter;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.YinHangKaAdapter;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class YinHangKaActivity extends BaseActivity<YinHangKaPresenter, YinHangKaModel> implements YinHangKaContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    YinHangKaAdapter adapter;
    List<YinHangKaResult.DataBean> dataList = new ArrayList<>();
    /**
     * Row index of the last delete or set-default action. The set-default result callback uses
     * it, so a second action before a reply changes which row it updates.
     */
    private int posIndex;
    /**
     * Card number of the last confirmed delete; showDeleteBankCardResult removes the row with this
     * number.
     */
    private String deletingCardNumber;
    /**
     * Kept as a field so the confirm listener can cancel the dialog it belongs to.
     */
    Dialog dialog;
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                startActivity(AddYinHangKaActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.addYinHangKaRequest();
    }

    @Override
    public void initOther() {

        toolbarTitle.setText(R.string.bankcar);
        tbMore.setText(R.string.addbankcar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        adapter = new YinHangKaAdapter(this, dataList);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                mPresenter.addYinHangKaRequest();
                // Ends the refresh right after sending the request, without waiting for the reply.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                xRecyclerView.loadMoreComplete();
            }
        });
        adapter.setListener(new onItemListenerClick() {
            @Override
            public void onDelete(View view, int pos) {
                //删除银行卡
                posIndex = pos;
                    // pos must be a valid index into dataList; the card number is read now, so the
                    // confirm applies to the card tapped.
                    YinHangKaResult.DataBean dataBean = dataList.get(posIndex);
                    final String cardNumber = dataBean.getCard_number();
                dialog = DialogUtil.showDialogCust(YinHangKaActivity.this, getResources().getString(R.string.suredeletbankcar), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletingCardNumber = cardNumber;
                        mPresenter.addDeleteBankCardRequest(cardNumber);
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onMoRen(View view, int pos) {
                //设置默认银行卡
                posIndex = pos;
                YinHangKaResult.DataBean dataBean = dataList.get(pos);
                // The request uses the card's id, while the reply updates the row by posIndex.
                mPresenter.addDefaultBankCardRequest(dataBean.getId());
            }

            @Override
            public void onBianJi(View view, int pos) {
                //编辑银行卡
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yin_hang_ka;
    }

    @Override
    public void showYinHangKaResult(YinHangKaResult result) {
        // The list is cleared before the success check. The adapter is notified either way.
        dataList.clear();
        if (result.isSuccess()) {
            dataList.addAll(result.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultBankCardResult(DefaultBankCardResult result) {
        if (result.isSuccess()) {
            // Example: with three rows and posIndex 1, rows become "2", "1", "2", so exactly one
            // row is marked default.
            for (int i = 0; i < dataList.size(); i++) {
                if (i == posIndex) {
                    dataList.get(i).setIs_default("1");
                } else {
                    dataList.get(i).setIs_default("2");
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The server message is shown on success and on failure.
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showDeleteBankCardResult(ShiMingRenZhengResult result) {
        if (result.isSuccess()) {
            // Removes the row whose card number matches the confirmed delete.
            for (int i = 0; i < dataList.size(); i++) {
                // TextUtils.equals treats two nulls as equal; the loop removes only the first
                // match and stops.
                if (TextUtils.equals(deletingCardNumber, dataList.get(i).getCard_number())) {
                    dataList.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
        ToastUitl.showShort(result.msg);
    }

    /**
     * Implemented inline in initOther; onBianJi does nothing there.
     */
    public interface onItemListenerClick {
        void onDelete(View view, int pos);

        void onMoRen(View view, int pos);

        void onBianJi(View view, int pos);
    }
}
