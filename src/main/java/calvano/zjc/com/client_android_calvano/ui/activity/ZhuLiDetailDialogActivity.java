/*
 * Screen with no behaviour of its own: it only supplies its layout, and both setup hooks are left
 * empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class ZhuLiDetailDialogActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhu_li_detail_dialog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }
}
