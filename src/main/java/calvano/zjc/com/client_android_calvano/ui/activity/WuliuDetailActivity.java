/*
 * Shows shipment tracking for one order. initOther reads the emsId and shipNumber extras, attaches
 * the list adapter and asks the presenter for the tracking result, which returns through
 * showWuLiuDetailResult. That callback fills the image, the name and ship-number views and the
 * event list, and maps shippingState to a status label. The copy button puts the displayed ship
 * number on the clipboard.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.WuliuDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.WuliuDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.WuliuDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.WuLiuDetailAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class WuliuDetailActivity extends BaseActivity<WuliuDetailPresenter, WuliuDetailModel> implements WuliuDetailContract.View {

    @BindView(R.id.kuaidi_gopngsi_view)
    TextView kuaidiGopngsiView;
    @BindView(R.id.yundanhao_view)
    TextView yundanhaoView;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.order_status_view)
    TextView orderStatusView;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    WuLiuDetailAdapter adapter;
    /**
     * Shared with the adapter; results are appended with addAll and nothing here clears the list.
     */
    List<WuLiuDetailResult.DataBean.ExpressDataBean> dataBeanList = new ArrayList<>();
    private String emsId;
    private String shipNumber;
    /**
     * Set from the latest successful result and used only to choose the status text.
     */
    int shippingState;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.imv_back, R.id.copy_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.copy_btn:
                ClipboardManager cm;
                cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the number view shows, which stays empty until a successful
                // result has set it.
                cm.setText(yundanhaoView.getText().toString());
                ToastUitl.showShort(
                        R.string.copySuccess);
                break;
        }
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.wuliudetail);
        emsId = getIntent().getStringExtra("emsId");
        shipNumber = getIntent().getStringExtra("shipNumber");
        tbMore.setVisibility(View.INVISIBLE);

        adapter = new WuLiuDetailAdapter(this, dataBeanList);
        listview.setAdapter(adapter);
        // Either extra is null when the launching intent did not supply it, and it is passed on as
        // is.
        mPresenter.showWuLiuDetailResult(emsId, shipNumber);
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter that initOther calls.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu_detail;
    }

    @Override
    public void showWuLiuDetailResult(WuLiuDetailResult result) {
        // On failure nothing on screen changes and no error is shown, because showErrorTip is
        // empty.
        if (result.isSuccess()) {
            Glide.with(this).load(result.getData().getProductImg()).into(iconView);
            kuaidiGopngsiView.setText(result.getData().getName());
            yundanhaoView.setText(result.getData().getShipNumber());
            dataBeanList.addAll(result.getData().getExpressData());
            adapter.setData(dataBeanList,result.getData().getExpressState());
            adapter.notifyDataSetChanged();
            shippingState = result.getData().getShippingState();
            // State 3 shows noneshouhuo, 4 zhuantaiyifahuo, 5 yiwangcheng and 6 zhuantaiyipingjia.
            // Any other value, such as 0 or 7, falls through to shengqingshouhou.
            if (shippingState == 3) {
                orderStatusView.setText(R.string.noneshouhuo);
            }
            else if (shippingState == 4) {
                orderStatusView.setText(R.string.zhuantaiyifahuo);
            } else if (shippingState == 5) {
                orderStatusView.setText(R.string.yiwangcheng);
            } else if (shippingState == 6) {
                orderStatusView.setText(R.string.zhuantaiyipingjia);
            } else {
                orderStatusView.setText(R.string.shengqingshouhou);
            }
        }
    }

}
