/*
 * Shows the activity_find_people_pay layout with no presenter and no further setup; both
 * initialization hooks are empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class FindPeoplePayActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_people_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {

    }
}
