/*
 * Connects PresellDetailActivity's views and clicks for ButterKnife. The constructor finds each
 * required view under a root view and stores it in the activity's fields. It also gives ten of
 * those views a debounced click listener that passes the clicked view to target.onViewClicked,
 * which tells them apart by that view. The ten clickable views are also kept in this object so
 * unbind can later remove their listeners. unbind runs once after binding to drop the activity's
 * view references and listeners, and a second call throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.utils.MyListView;

public class PresellDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which also marks the binding as cleared so a
     * repeat unbind call can be caught.
     */
    private PresellDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them. Each one is the
     * same object stored in the matching activity field.
     */
    private View presellDetailBackView;
    private View presellDetailShareView;
    private View presellDetailShopView;
    private View presellDetailServiceView;
    private View presellDetailGocarView;
    private View presellDetailBuyView;
    private View presellDetailCollectView;
    private View presellDetailCyclelayoutView;
    private View presellDetailAddFriendView;
    private View presellDetailMoreView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set;
     * otherwise each lookup fails with an IllegalStateException naming the missing field.
     */
    @UiThread
    public PresellDetailActivity_ViewBinding(PresellDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresellDetailActivity_ViewBinding(final PresellDetailActivity target, View source) {
        this.target = target;

        // Scratch variable holding each clickable view between lookup, cast, storage and listener
        // setup.
        View view;
        view = Utils.findRequiredView(source, R.id.presell_detail_back, "field 'presellDetailBack' and method 'onViewClicked'");
        target.presellDetailBack = Utils.castView(view, R.id.presell_detail_back, "field 'presellDetailBack'", LinearLayout.class);
        presellDetailBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run on the main thread. A fast double tap therefore reaches
        // onViewClicked once, and that shared flag also blocks other bound buttons for that
        // moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the single handler can tell which of the ten
                // bound views was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.presell_detail_share, "field 'presellDetailShare' and method 'onViewClicked'");
        target.presellDetailShare = Utils.castView(view, R.id.presell_detail_share, "field 'presellDetailShare'", ImageView.class);
        presellDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.presell_detail_shop, "field 'presellDetailShop' and method 'onViewClicked'");
        target.presellDetailShop = Utils.castView(view, R.id.presell_detail_shop, "field 'presellDetailShop'", LinearLayout.class);
        presellDetailShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.presell_detail_service, "field 'presellDetailService' and method 'onViewClicked'");
        target.presellDetailService = Utils.castView(view, R.id.presell_detail_service, "field 'presellDetailService'", LinearLayout.class);
        presellDetailServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.presell_detail_gocar, "field 'presellDetailGocar' and method 'onViewClicked'");
        target.presellDetailGocar = Utils.castView(view, R.id.presell_detail_gocar, "field 'presellDetailGocar'", LinearLayout.class);
        presellDetailGocarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.presell_detail_buy, "field 'presellDetailBuy' and method 'onViewClicked'");
        target.presellDetailBuy = Utils.castView(view, R.id.presell_detail_buy, "field 'presellDetailBuy'", LinearLayout.class);
        presellDetailBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and cast in one
        // step and sets no listener.
        target.webView = Utils.findRequiredViewAsType(source, R.id.presell_detail_web, "field 'webView'", WebView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.presellDetailBanner = Utils.findRequiredViewAsType(source, R.id.presell_detail_banner, "field 'presellDetailBanner'", Banner.class);
        target.presellDetailName = Utils.findRequiredViewAsType(source, R.id.presell_detail_name, "field 'presellDetailName'", TextView.class);
        target.presellDetailType = Utils.findRequiredViewAsType(source, R.id.presell_detail_type, "field 'presellDetailType'", TextView.class);
        // The collect button sits among the display fields but gets the same forwarding listener
        // as the other clickable views.
        view = Utils.findRequiredView(source, R.id.presell_detail_collect, "field 'presellDetailCollect' and method 'onViewClicked'");
        target.presellDetailCollect = Utils.castView(view, R.id.presell_detail_collect, "field 'presellDetailCollect'", ImageView.class);
        presellDetailCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.presellDetailPrice = Utils.findRequiredViewAsType(source, R.id.presell_detail_price, "field 'presellDetailPrice'", TextView.class);
        target.presellDetailBean = Utils.findRequiredViewAsType(source, R.id.presell_detail_bean, "field 'presellDetailBean'", TextView.class);
        target.presellDetailSave = Utils.findRequiredViewAsType(source, R.id.presell_detail_save, "field 'presellDetailSave'", TextView.class);
        target.presellDetailQuota = Utils.findRequiredViewAsType(source, R.id.presell_detail_quota, "field 'presellDetailQuota'", TextView.class);
        target.presellDetailSold = Utils.findRequiredViewAsType(source, R.id.presell_detail_sold, "field 'presellDetailSold'", TextView.class);
        target.presellDetailComment = Utils.findRequiredViewAsType(source, R.id.presell_detail_comment, "field 'presellDetailComment'", TextView.class);
        target.presellDetailCycle = Utils.findRequiredViewAsType(source, R.id.presell_detail_cycle, "field 'presellDetailCycle'", TextView.class);
        // The cycle row is a clickable RelativeLayout. presellDetailCycle above is only its text
        // and has no listener of its own.
        view = Utils.findRequiredView(source, R.id.presell_detail_cyclelayout, "field 'presellDetailCyclelayout' and method 'onViewClicked'");
        target.presellDetailCyclelayout = Utils.castView(view, R.id.presell_detail_cyclelayout, "field 'presellDetailCyclelayout'", RelativeLayout.class);
        presellDetailCyclelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lianxiShangjiaView = Utils.findRequiredViewAsType(source, R.id.lianxi_shangjia_view, "field 'lianxiShangjiaView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        // The add-friend control is a TextView that is also clickable, so the cast here is to
        // TextView rather than a layout.
        view = Utils.findRequiredView(source, R.id.presell_detail_addFriend, "field 'presellDetailAddFriend' and method 'onViewClicked'");
        target.presellDetailAddFriend = Utils.castView(view, R.id.presell_detail_addFriend, "field 'presellDetailAddFriend'", TextView.class);
        presellDetailAddFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.presellDetailAppraise = Utils.findRequiredViewAsType(source, R.id.presell_detail_appraise, "field 'presellDetailAppraise'", TextView.class);
        view = Utils.findRequiredView(source, R.id.presell_detail_more, "field 'presellDetailMore' and method 'onViewClicked'");
        target.presellDetailMore = Utils.castView(view, R.id.presell_detail_more, "field 'presellDetailMore'", RelativeLayout.class);
        presellDetailMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to the app's MyListView, so the layout must declare that class at this id or
        // castView throws.
        target.presellDetailAppraisList = Utils.findRequiredViewAsType(source, R.id.presell_detail_apprais_list, "field 'presellDetailAppraisList'", MyListView.class);
        target.detailFlipper = Utils.findRequiredViewAsType(source, R.id.detail_flipper, "field 'detailFlipper'", ViewFlipper.class);
        // There is no class argument, so detailLinear is stored as a plain View without a cast.
        target.detailLinear = Utils.findRequiredView(source, R.id.detail_linear, "field 'detailLinear'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PresellDetailActivity target = this.target;
        // A second unbind finds target already null and throws here, so fields and listeners are
        // never cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views. Any code that reads
        // these fields after unbind gets null.
        target.presellDetailBack = null;
        target.presellDetailShare = null;
        target.presellDetailShop = null;
        target.presellDetailService = null;
        target.presellDetailGocar = null;
        target.presellDetailBuy = null;
        target.webView = null;
        target.bottom = null;
        target.presellDetailBanner = null;
        target.presellDetailName = null;
        target.presellDetailType = null;
        target.presellDetailCollect = null;
        target.presellDetailPrice = null;
        target.presellDetailBean = null;
        target.presellDetailSave = null;
        target.presellDetailQuota = null;
        target.presellDetailSold = null;
        target.presellDetailComment = null;
        target.presellDetailCycle = null;
        target.presellDetailCyclelayout = null;
        target.lianxiShangjiaView = null;
        target.iconView = null;
        target.nameView = null;
        target.presellDetailAddFriend = null;
        target.presellDetailAppraise = null;
        target.presellDetailMore = null;
        target.presellDetailAppraisList = null;
        target.detailFlipper = null;
        target.detailLinear = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable. These view fields are non-null here because the constructor assigns
        // all ten before it returns, and unbind can only get this far once.
        presellDetailBackView.setOnClickListener(null);
        presellDetailBackView = null;
        presellDetailShareView.setOnClickListener(null);
        presellDetailShareView = null;
        presellDetailShopView.setOnClickListener(null);
        presellDetailShopView = null;
        presellDetailServiceView.setOnClickListener(null);
        presellDetailServiceView = null;
        presellDetailGocarView.setOnClickListener(null);
        presellDetailGocarView = null;
        presellDetailBuyView.setOnClickListener(null);
        presellDetailBuyView = null;
        presellDetailCollectView.setOnClickListener(null);
        presellDetailCollectView = null;
        presellDetailCyclelayoutView.setOnClickListener(null);
        presellDetailCyclelayoutView = null;
        presellDetailAddFriendView.setOnClickListener(null);
        presellDetailAddFriendView = null;
        presellDetailMoreView.setOnClickListener(null);
        presellDetailMoreView = null;
    }
}
