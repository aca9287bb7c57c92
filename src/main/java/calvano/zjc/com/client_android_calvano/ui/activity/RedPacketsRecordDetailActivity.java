/*
 * Shows the detail of one red-packet record. initOther reads the type, amount, creation time and
 * order id from the launching Intent and writes them into the bound TextViews. The back arrow
 * closes the screen.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class RedPacketsRecordDetailActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.red_name)
    TextView redName;
    @BindView(R.id.red_money)
    TextView redMoney;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.red_name_content)
    TextView redNameContent;
    @BindView(R.id.start_tiem)
    TextView cream_Tiem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packets_record_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        // The toolbar title comes from a string resource, and the right-hand toolbar action is
        // hidden on this screen.
        toolbarTitle.setText(R.string.mingxiDetail);
        tbMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        String packetType = intent.getStringExtra("packetType");
        // A missing extra defaults to 0, so the amount shows as "+0.0" and a missing creatTime
        // formats as the epoch instant.
        double money = intent.getDoubleExtra("money", 0);
        long creatTime = intent.getLongExtra("creatTime", 0);

        String orderId = intent.getStringExtra("orderId");

        orderNum.setText(orderId);

        // The same packetType string fills both the heading and the content row.
        redName.setText(packetType);
        redNameContent.setText(packetType);
        // Concatenating a double uses Java's default text form, so 10 shows as "+10.0" and 12.5 as
        // "+12.5".
        redMoney.setText("+" + money);

        // creatTime is read as milliseconds since the epoch, and format accepts the boxed Long as
        // a Number. The output uses the device's default time zone and a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(creatTime);


        cream_Tiem.setText(date);

    }
    /**
     * The back arrow only finishes the activity and returns nothing to the caller.
     */
    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
