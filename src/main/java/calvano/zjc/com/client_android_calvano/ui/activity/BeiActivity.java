/*
 * Opens a screen whose title comes from a one-letter type in the launching intent. It asks the
 * presenter for details using the user id and a numeric code derived from that letter. The number
 * from the intent is shown, and a vertical XRecyclerView gets an inflated header row. mPresenter
 * and mModel come from BaseActivity, and the presenter's reply arrives in showSlbResult.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.SouBeiContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.SouBeiModel;
import calvano.zjc.com.client_android_calvano.presenter.SouBeiPresenter;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;

public class BeiActivity extends BaseActivity<SouBeiPresenter, SouBeiModel> implements SouBeiContract.View {

    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;

    @BindView(R.id.imv_back)
    ImageView imvBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.line_x_1)
    View lineX1;

    /**
     * Only the back arrow is bound here, and it closes the screen.
     */
    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bei;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so that its results come back through
        // this class's callbacks.
        mPresenter.setVM(this, mModel);
    }

    TextView number_view1;
    /**
     * Code sent with the detail request, from "1" for type A up to "5" for type E. It stays null
     * when the type is none of these letters.
     */
    String slbTyep ;
    @BindView(R.id.number_view1)
    TextView numberView1;
    @Override
    public void initOther() {
        // The type extra has to be present, because equals is called on it directly.
        String type = getIntent().getStringExtra("type");
        String number = getIntent().getStringExtra("number");
        tbMore.setVisibility(View.INVISIBLE);
        // Example: type "C" sets the title to "C" followed by the lun string and sets the code to
        // "3".
        if (type.equals("A")) {
            toolbarTitle.setText("A" + getResources().getString(R.string.lun));
            slbTyep = "1";
        } else if (type.equals("B")) {
            toolbarTitle.setText("B" + getResources().getString(R.string.lun));
            slbTyep = "2";
        } else if (type.equals("C")) {
            toolbarTitle.setText("C" + getResources().getString(R.string.lun));
            slbTyep = "3";
        } else if (type.equals("D")) {
            toolbarTitle.setText("D" + getResources().getString(R.string.lun));
            slbTyep = "4";
        } else if (type.equals("E")) {
            toolbarTitle.setText("E" + getResources().getString(R.string.lun));
            slbTyep = "5";
        }
        // Concatenating with an empty string makes a missing number extra show up as the text
        // null.
        numberView1.setText(number + "");
        //搜呗详情
        mPresenter.getSlbDetailRequest(App.getUserId_2(),slbTyep);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xreXrv.setLayoutManager(linearLayoutManager);


        // The header is inflated with no parent and then added as a header row. number_view1
        // points at the TextView inside the header, while numberView1 comes from the activity
        // layout.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_heard_view_bei, null, false);

        number_view1 = (TextView) header.findViewById(R.id.number_view1);

        xreXrv.addHeaderView(header);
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
    public void showSlbResult(SouBeiResult slbResult) {
        if(slbResult.isSuccess()){

        }
    }
}
