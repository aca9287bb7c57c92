/*
 * Screen that shows an amount passed in by intent and, when the image button is tapped, asks the
 * presenter for a red packet using the id that was also passed in. The presenter answers through
 * showRedPacket, which toasts the server message and closes the screen. initOther must run before
 * any tap, because it is what fills id.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ImmediatelyGetContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ImmediatelyGetModel;
import calvano.zjc.com.client_android_calvano.presenter.ImmediatelyGetPresenter;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class BuyImmediatelyActivity extends BaseActivity<ImmediatelyGetPresenter,ImmediatelyGetModel> implements ImmediatelyGetContract.View {
    private  String id;
    @BindView(R.id.img_btn)
     ImageView imgBtn;
    @BindView(R.id.money)
    TextView money;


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
    public void showRedPacket(YuShouResult result) {
        // The screen closes whether or not the request succeeded; only the message shown differs.
        Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void initOther() {
        Intent in = getIntent();
        id = in.getStringExtra("id");
        // This defaults to 0.0 when the extra is absent, so the screen then shows "0.0".
        double Intentmoney = in.getDoubleExtra("money",0.0);

        // Concatenating with an empty string converts the double with no fixed decimals, e.g. 12.5
        // shows as "12.5".
        money.setText(""+Intentmoney);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_immediately;
    }


    @OnClick(R.id.img_btn)
    public void onViewClicked() {
        mPresenter.getRedPacket(id);
    }

}
