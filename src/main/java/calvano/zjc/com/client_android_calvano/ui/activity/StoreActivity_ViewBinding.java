/*
 * Binds StoreActivity's views from a layout tree and later releases them. The constructor looks up
 * each required view by id, casts it into the matching StoreActivity field, and for six clickable
 * views installs a debouncing listener that forwards to the activity's single onViewClicked(View)
 * method, keeping each of those views in a private field. unbind is meant to run once after
 * binding: it drops the activity reference, nulls every bound field and detaches the six listeners
 * through the kept views.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.utils.ViewPagerIndicator;

public class StoreActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    private StoreActivity target;

    /**
     * These six fields hold only the views that get a click listener, so unbind can still reach
     * them to remove the listeners after the activity's own fields have been cleared.
     */
    private View view2131756043;
    private View view2131756044;
    private View view2131756046;
    private View view2131756033;
    private View view2131756039;
    private View view2131756034;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below find nothing.
     */
    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; each lookup is a required one, so a layout lacking
     * any of these ids fails here rather than leaving a null field behind.
     */
    @UiThread
    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.store_all, "field 'storeAll' and method 'onViewClicked'");
        target.storeAll = Utils.castView(view, R.id.store_all, "field 'storeAll'", TextView.class);
        view2131756043 = view;
        // All six listeners call the same onViewClicked, so that method must tell the views apart
        // by the View it receives, for example by its id; doClick is reached through the
        // debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_sales, "field 'storeSales' and method 'onViewClicked'");
        target.storeSales = Utils.castView(view, R.id.store_sales, "field 'storeSales'", TextView.class);
        view2131756044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_prece, "field 'storePrice' and method 'onViewClicked'");
        target.storePrice = Utils.castView(view, R.id.store_prece, "field 'storePrice'", TextView.class);
        view2131756046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one call, and nothing is kept for
        // them in this class.
        target.storeIndicator = Utils.findRequiredViewAsType(source, R.id.store_indicator, "field 'storeIndicator'", ViewPagerIndicator.class);
        target.storePager = Utils.findRequiredViewAsType(source, R.id.store_pager, "field 'storePager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.store_back, "field 'storeBack' and method 'onViewClicked'");
        target.storeBack = Utils.castView(view, R.id.store_back, "field 'storeBack'", LinearLayout.class);
        view2131756033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeShopImg = Utils.findRequiredViewAsType(source, R.id.store_shop_img, "field 'storeShopImg'", ImageView.class);
        target.storeShopName = Utils.findRequiredViewAsType(source, R.id.store_shop_name, "field 'storeShopName'", TextView.class);
        target.storeShopFans = Utils.findRequiredViewAsType(source, R.id.store_shop_fans, "field 'storeShopFans'", TextView.class);
        target.storeCollectImg = Utils.findRequiredViewAsType(source, R.id.store_collect_img, "field 'storeCollectImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.store_collect, "field 'storeCollect' and method 'onViewClicked'");
        target.storeCollect = Utils.castView(view, R.id.store_collect, "field 'storeCollect'", LinearLayout.class);
        view2131756039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeShopLog = Utils.findRequiredViewAsType(source, R.id.store_shop_log, "field 'storeShopLog'", ImageView.class);
        target.storePriceImg = Utils.findRequiredViewAsType(source, R.id.store_price_img, "field 'storePriceImg'", ImageView.class);
        target.storeCollectText = Utils.findRequiredViewAsType(source, R.id.store_collect_text, "field 'storeCollectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_search, "field 'storeSearch' and method 'onViewClicked'");
        target.storeSearch = Utils.castView(view, R.id.store_search, "field 'storeSearch'", TextView.class);
        view2131756034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeLinear = Utils.findRequiredViewAsType(source, R.id.store_linear, "field 'storeLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeAll = null;
        target.storeSales = null;
        target.storePrice = null;
        target.storeIndicator = null;
        target.storePager = null;
        target.storeBack = null;
        target.storeShopImg = null;
        target.storeShopName = null;
        target.storeShopFans = null;
        target.storeCollectImg = null;
        target.storeCollect = null;
        target.storeShopLog = null;
        target.storePriceImg = null;
        target.storeCollectText = null;
        target.storeSearch = null;
        target.storeLinear = null;

        // Removing each listener matters because the anonymous listener holds the activity, and
        // the view may be kept after the activity is gone.
        view2131756043.setOnClickListener(null);
        view2131756043 = null;
        view2131756044.setOnClickListener(null);
        view2131756044 = null;
        view2131756046.setOnClickListener(null);
        view2131756046 = null;
        view2131756033.setOnClickListener(null);
        view2131756033 = null;
        view2131756039.setOnClickListener(null);
        view2131756039 = null;
        view2131756034.setOnClickListener(null);
        view2131756034 = null;
    }
}
