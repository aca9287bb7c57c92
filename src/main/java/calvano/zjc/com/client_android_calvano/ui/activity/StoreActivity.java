/*
 * Shows a shop page. It reads a shop id from the intent, asks ShopDetailPresenter for the shop
 * details and for the current user's collect state, and shows the replies through the
 * ShopDetailContract.View callbacks. Below the header, a ViewPager holds three fragments for the
 * same shop, paired by index with three tab labels, and the selected label is recolored as pages
 * change. Clicking the sales or price tab also posts a String event on the default EventBus that
 * alternates between two sort orders. The collect button calls the presenter to collect or
 * un-collect, and isCollect carries the state between the click and the reply.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.ShopDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ShopDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.ShopDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.StoreAllFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.StorePriceFrament;
import calvano.zjc.com.client_android_calvano.ui.fragment.StoreSaleFragment;
import calvano.zjc.com.client_android_calvano.utils.ViewPagerIndicator;

public class StoreActivity extends BaseActivity<ShopDetailPresenter, ShopDetailModel> implements ShopDetailContract.View {


    @BindView(R.id.store_back)
    LinearLayout storeBack;
    @BindView(R.id.store_search)
    TextView storeSearch;
    @BindView(R.id.store_collect)
    LinearLayout storeCollect;
    @BindView(R.id.store_collect_text)
    TextView storeCollectText;
    @BindView(R.id.store_shop_name)
    TextView storeShopName;
    @BindView(R.id.store_shop_fans)
    TextView storeShopFans;
    @BindView(R.id.store_shop_log)
    ImageView storeShopLog;
    @BindView(R.id.store_shop_img)
    ImageView storeShopImg;
    @BindView(R.id.store_all)
    TextView storeAll;
    @BindView(R.id.store_sales)
    TextView storeSales;
    @BindView(R.id.store_prece)
    TextView storePrice;
    @BindView(R.id.store_pager)
    ViewPager storePager;
    @BindView(R.id.store_indicator)
    ViewPagerIndicator storeIndicator;    @BindView(R.id.store_collect_img)
    ImageView storeCollectImg;
    @BindView(R.id.store_price_img)
    ImageView storePriceImg;
    @BindView(R.id.store_linear)
    LinearLayout storeLinear;
    private Bundle extras;
    private List<ShopDetailResult.DataBean.GoodsInfoBean> goodList = new ArrayList<>();
    //收藏状态
    private int collectionNum;
    /**
     * A value of true means the shop counts as collected. It starts true and is set from the
     * server in showShopCollect, so a tap before that reply arrives takes the un-collect path.
     */
    boolean isCollect = true;
    /**
     * Direction toggles for the sort events. Each click on its tab posts the event for the current
     * value and then flips it. Neither flag is reset when the other tab is used.
     */
    boolean isSale = true;
    boolean isPrice = true;
    //fragment集合
    private List<Fragment> mFragmentList;
    //FragmentPagerAdapter
    private FragmentPagerAdapter orderPickingAdapter;
    //ViewPager改变事件
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * The tab label currently drawn in #D20A0A. onPageSelected sets it back to #646464 before
     * moving the highlight to another label.
     */
    private TextView currentItem;
    private ShopDetailResult.DataBean data;
    /**
     * Starts from the intent extra and is replaced by the id in a successful shop detail reply.
     */
    String shopId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        // init must run first, because it creates orderPickingAdapter and onPageChangeListener,
        // which are still null before that call.
        init();
        storePager.setAdapter(orderPickingAdapter);
        storePager.addOnPageChangeListener(onPageChangeListener);
        // Page 0 and storeAll are highlighted here directly, so currentItem matches the page
        // before any page change is reported.
        storePager.setCurrentItem(0);
        currentItem = storeAll;
        currentItem.setTextColor(Color.parseColor("#D20A0A"));

    }

    private void init() {
        extras = getIntent().getExtras();
        // The shop id comes only from the intent's extras. Both requests below are sent with it
        // before any reply is shown.
        shopId = extras.getString("shopId");
        mPresenter.ShopDetailResult(shopId, "1");
        mPresenter.IsShopCollect(App.getUserId_2(),shopId);

        // The fragment order must match the tab indices used in onPageSelected and onViewClicked:
        // 0 for all, 1 for sales, 2 for price.
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(StoreAllFragment.newInstance(shopId));
        mFragmentList.add(StoreSaleFragment.newInstance(shopId));
        mFragmentList.add(StorePriceFrament.newInstance(shopId));
        // getItem returns the fragments built above, so each page shows the instance created for
        // this shopId.
        orderPickingAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };


        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards the page index and fraction so the indicator follows the swipe. For
                // example, position 1 with offset 0.5 is halfway between the sales and price
                // pages.
                storeIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // The guard skips the recolor when this label is already highlighted, for
                        // example page 0 right after initOther.
                        if (currentItem != storeAll) {
                            storeAll.setTextColor(Color.parseColor("#D20A0A"));
                            currentItem.setTextColor(Color.parseColor("#646464"));
                            currentItem = storeAll;

                        }
                        break;
                    case 1:
                        if (currentItem != storeSales) {
                            storeSales.setTextColor(Color.parseColor("#D20A0A"));
                            currentItem.setTextColor(Color.parseColor("#646464"));
                            currentItem = storeSales;

                        }
                        break;
                    case 2:
                        if (currentItem != storePrice) {
                            storePrice.setTextColor(Color.parseColor("#D20A0A"));
                            currentItem.setTextColor(Color.parseColor("#646464"));
                            currentItem = storePrice;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.store_back, R.id.store_collect, R.id.store_all, R.id.store_search, R.id.store_prece, R.id.store_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_back:
                finish();
                break;
            case R.id.store_search:
                // The shop id reaches the search screen through the static Constants.ShopId field,
                // while TYPE "2" goes in the bundle.
                Constants.ShopId = shopId;
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "2");
                startActivity(SearchActvity.class, bundle);
                break;
            case R.id.store_collect: {
                // With no token, the login screen opens and neither isCollect nor the presenter is
                // touched.
                if (App.getToken() == null || App.getToken().equals("")) {
                    startActivity(NewLoginActivity.class);
                } else {
                    // The flag flips at once and is set back on a failure. The label changes only
                    // when showSetCollect or showCancleCollect reports success.
                    if (isCollect) {
                        mPresenter.cancleCoolectResult(shopId, "1");
                        isCollect = false;
                    } else {
                        mPresenter.setCollectResult(shopId, "1");
                        isCollect = true;
                    }
                }
            }
            break;
            case R.id.store_all:
                storePager.setCurrentItem(0);
                break;
            // Only clicks post sort events. Swiping to page 1 or page 2 changes the highlight but
            // posts nothing.
            case R.id.store_sales:
                storePager.setCurrentItem(1);
                // Sets the price icon to default_price_order, then alternates the sales event.
                // Because isSale starts true, taps 1, 2 and 3 post the first, second and first
                // event.
                Glide.with(mContext).load(R.mipmap.default_price_order).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storePriceImg);
                if (isSale) {
                    EventBus.getDefault().post("销量正序");
                    isSale = false;
                } else {
                    EventBus.getDefault().post("销量倒序");
                    isSale = true;
                }
                break;
            case R.id.store_prece:
                storePager.setCurrentItem(2);
                // The icon and the event change together. The first tap shows just_price_order
                // with the first price event, and the next tap shows fall_price_order with the
                // other. Tapping sales in between resets only the icon, not isPrice.
                if (isPrice) {
                    Glide.with(mContext).load(R.mipmap.just_price_order).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storePriceImg);
                    EventBus.getDefault().post("价格正序");
                    isPrice = false;
                } else {
                    Glide.with(mContext).load(R.mipmap.fall_price_order).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storePriceImg);
                    EventBus.getDefault().post("价格倒序");
                    isPrice = true;
                }
                break;
            default:
                break;
        }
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
    public void showShopDetail(ShopDetailResult result) {
        // On failure only a toast appears, and shopId keeps its value from the intent.
        if (result.isSuccess()) {
            data = result.getData();
            // Only a null logo URL falls back to the launcher icon. Any other value, an empty
            // string included, is passed to Glide as is.
            if (data.getShopDetail().getLogoUrl()==null){
                Glide.with(mContext).load(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storeShopImg);
            }else {
                Glide.with(mContext).load(result.getData().getShopDetail().getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storeShopImg);
            }
            Glide.with(mContext).load(result.getData().getShopDetail().getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(storeShopLog);
            storeShopName.setText(result.getData().getShopDetail().getName());
            // The fan text is the collection number followed by the fensi string resource, for
            // example 12 followed by that text.
            storeShopFans.setText(result.getData().getCollectionNum()+getResources().getString(R.string.fensi));
            // Later collect requests and the search button use this id from the reply.
            shopId = data.getShopDetail().getId();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.searchError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSetCollect(CollectResult collectResult) {
        // Trace: with isCollect false, a tap sends setCollectResult and sets the flag to true. A
        // failed reply puts the flag back to false and the label keeps its old text.
        if (collectResult.isSuccess()) {
            storeCollectText.setText(R.string.yishoucang);
        } else {
            isCollect = false;
        }
    }

    @Override
    public void showCancleCollect(CollectResult collectResult) {
        // The mirror case: a tap with isCollect true sets it to false, and only a failed reply
        // restores true.
        if (collectResult.isSuccess()) {
            storeCollectText.setText(R.string.collection);
        } else {
            isCollect = true;
        }
    }

    @Override
    public void showSaleSort(ShopDetailResult result) {
    }

    @Override
    public void showPriceSort(ShopDetailResult result) {
    }

    @Override
    public void showShopCollect(IsCollect reult) {
        // An unsuccessful reply changes nothing, so isCollect stays at its starting true and the
        // label keeps whatever it showed.
        if (reult.isSuccess()) {
            if (reult.isData()) {
                storeCollectText.setText("已收藏");
                isCollect = true;
            } else {
                storeCollectText.setText("收藏");
                isCollect = false;
            }
        }
    }
}
