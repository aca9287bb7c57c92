/*
 * Shows one opened push message. The body and title are read from the launching intent's extras,
 * and the toolbar title is chosen from a "type" value inside a JSON string extra.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.GsonUtil;

public class JPhshMessageInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.imv_back)
    ImageView imvBack;

    @Override
    public void initOther() {
        // INVISIBLE hides the more button but keeps its space in the toolbar.
        tbMore.setVisibility(View.INVISIBLE);

        // getExtras returns null when the intent carries none, so this screen needs the launching
        // intent to carry extras.
        Bundle bundle = getIntent().getExtras();
        String context = bundle.getString("cn.jpush.android.MESSAGE");
        String title = bundle.getString("cn.jpush.android.TITLE");
        String EXTRA = bundle.getString("cn.jpush.android.EXTRA");
         // Parses the extra as a string-to-string JSON map; a missing extra, or a map without
         // type, leaves type empty.
         HashMap extraMap = EXTRA == null ? null : (HashMap) GsonUtil.getModel(EXTRA,new TypeToken<HashMap<String, String>>() {
         }.getType());
         String type = extraMap == null ? null : (String) extraMap.get("type");
         if (type == null) {
             type = "";
         }

         // Values 1 through 6 each select a notification-category title; any other value,
         // including the empty string, keeps the layout's default toolbar text.
         if (type.equals("1")){
             toolbarTitle.setText(R.string.xitongtongzhi);
         }else if (type.equals("2")){
             toolbarTitle.setText(R.string.zhanghutongzhi);
         }else if (type.equals("3")){
             toolbarTitle.setText(R.string.wuliutongzhi);
         }else if (type.equals("4")){
             toolbarTitle.setText(R.string.pintuantongzhi);
         }else if (type.equals("5")){
             toolbarTitle.setText(R.string.qukuailianyongjintongzhi);
         }else if (type.equals("6")){
             toolbarTitle.setText(R.string.jingcaitongzhi);
         }
        tvTitle.setText(title);
        tvContext.setText(context);

    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jphsh_message_info;
    }
    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
