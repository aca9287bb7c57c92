/*
 * Shows the activity_my_shop layout with no presenter wiring and no extra setup, since initOther
 * and initPresenter are empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class MyShopActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initOther() {

    }

    @Override
    public void initPresenter() {

    }



}
