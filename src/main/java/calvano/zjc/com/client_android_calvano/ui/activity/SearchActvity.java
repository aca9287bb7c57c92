/*
 * Reads a search keyword and opens a result screen chosen by the TYPE extra. initOther reads the
 * extra, finds the input, and wires the back arrow, the search text and the keyboard's search
 * action. The last two both call search, which rejects empty input and starts the next activity
 * with the keyword in the "name" extra.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 搜索框
 * TYPE "1"：商品搜索，打开SearchResultActivity；TYPE "2"：店铺内搜索，打开SearchShopActivity（店铺id在Constants.ShopId）
 */
public class SearchActvity extends BaseActivity {
    EditText etSearch;
    /**
     * Null if the launching intent has no TYPE extra; search treats that like any value other than
     * "2".
     */
    private String type;

    @Override
    public void initOther() {
        type = getIntent().getStringExtra("TYPE");
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.imv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String name = etSearch.getText().toString().trim();
        // Input is trimmed first, so "   " counts as empty, shows the toast and opens nothing.
        if (name.equals("")) {
            ToastUitl.showShort(getResources().getString(R.string.sousuokuang_neirongbunengweikong_tishi));
            return;
        }
        Intent intent;
        // Calling equals on the literal avoids a NullPointerException when type is null. "1", null
        // or any other value opens SearchResultActivity.
        if ("2".equals(type)) {
            intent = new Intent(this, SearchShopActivity.class);
        } else {
            intent = new Intent(this, SearchResultActivity.class);
        }
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
