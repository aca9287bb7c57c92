/*
 * Shows the user's shopping cart as an expandable list of groups with their cart items, and lets
 * the user select items, change quantities, delete items or go to checkout. The presenter loads
 * the cart and reports back through showShopCarResult, which rebuilds the adapter from the
 * response. The adapter reports quantity taps through the SetOnLisener callbacks, which send the
 * new count to the presenter. Totals arrive as sticky EventBus events and are kept in price, num
 * and peas, which the edit toggle and checkout read later. isTrue switches the bottom button
 * between checkout and delete, and isImg tracks which way the next select-all tap goes.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.ShopCarContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.ShopCarModel;
import calvano.zjc.com.client_android_calvano.presenter.ShopCarPresenter;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CarOrderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShopAdapter;
import calvano.zjc.com.client_android_calvano.utils.EventCheck;
import calvano.zjc.com.client_android_calvano.utils.EventPrice;

/**
 *   购物车
 */
public class ShoppingCartFragment extends BaseFragment<ShopCarPresenter, ShopCarModel> implements ShopCarContract.View, ShopAdapter.SetOnLisener {

    /**
     * Bundle key under which newInstance stores the mode type that initOther and onResume read
     * back.
     */
    public static final String EXTRA_CONTENT = "content";

    /**
     * Parallel to data: entry i is the cart list of group i, so the adapter callbacks can index it
     * directly with the group and child positions they receive.
     */
    private List<List<ShopCarResult.DataBean.CartsBean>> childlist = new ArrayList<>();

    /**
     * Groups from the last successful cart response; cleared on every load and also used as the
     * "nothing to select" check in the click handler.
     */
    private List<ShopCarResult.DataBean> data = new ArrayList<>();

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.car_expand)
    ExpandableListView carExpand;
    @BindView(R.id.car_qx)
    LinearLayout carQx;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.car_btn)
    Button carBtn;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.car_bottom)
    LinearLayout carBottom;

    /**
     * True when the next select-all tap should check every item; set back to true whenever the
     * totals are reset.
     */
    boolean isImg = true;

    private ShopAdapter shopAdapter;
    @BindView(R.id.car_bean)
    TextView carBean;
    @BindView(R.id.car_all_check)
    ImageView carAllCheck;
    @BindView(R.id.car_plus)
    TextView carPlus;
    @BindView(R.id.total)
    LinearLayout total;

    Unbinder unbinder;

    /**
     * True while in edit mode, when the bottom button acts as delete and the totals bar is hidden.
     */
    boolean isTrue = false;

    int delNum = 0;

    private int postage;

    int pageSize = 0;

    /**
     * Last totals received from an EventPrice event, or zero after a reset; reused when edit mode
     * ends and passed on to checkout.
     */
    private double price;
    private int num;
    private int peas;

    private List<AddressListResult.DataBean> addressList;

    /**
     * 传递数据的类型
     */
    private String gModeType;

    /**
     * The mode type decides whether the back button shows and which detail screen it opens; null
     * or empty means no back button.
     */
    public static ShoppingCartFragment newInstance(String modeType) {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT, modeType);
        shoppingCartFragment.setArguments(bundle);
        return shoppingCartFragment;
    }

    /**
     * Sticky, so the most recent price event is also delivered when the fragment registers, not
     * only events posted later. Example: a price of 12.5 is shown as "12.50" by the two-decimal
     * format.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(EventPrice eventCount) {

        DecimalFormat df = new DecimalFormat("0.00");
        price = eventCount.getPrice();
        num = eventCount.getNum();
        peas = eventCount.getPeas();

        // In edit mode only the labels change; the received totals are still stored in the fields
        // so that leaving edit mode can show them.
        if (isTrue) {
            total.setVisibility(View.GONE);
            tbMore.setText("完成");
            carBtn.setText("删除");
        } else {
            total.setVisibility(View.VISIBLE);
            tbMore.setText("编辑");
            carBtn.setText("结算(" + num + ")");
            carBean.setText(peas + "");
            carPrice.setText(df.format(price));
        }

        int goodsNums = eventCount.getCount();

        // A positive count gives the button its active color and zero gives it the inactive one; a
        // negative count leaves the color as it was.
        if (goodsNums > 0) {
            carBtn.setBackgroundColor(Color.parseColor("#d40000"));
        } else if (goodsNums == 0) {
            carBtn.setBackgroundColor(Color.parseColor("#9F9F9F"));
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(EventCheck even) {

        // Keeps the select-all icon in step with the adapter's checked state; isImg is not changed
        // here.
        if (even.isChecked()) {
            Glide.with(getContext()).load(R.mipmap.car_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
        } else {
            Glide.with(getContext()).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Loads the cart and reads the mode type; a missing type hides the back button with GONE here,
     * while onResume uses INVISIBLE.
     */
    @Override
    protected void initOther() {

        gModeType = "";
        tbMore.setText("编辑");
        toolbarTitle.setText("购物车");
        mPresenter.ShopCarResult();
        // A null indicator removes the default expand/collapse arrow drawn next to each group.
        carExpand.setGroupIndicator(null);
        gModeType = getArguments().getString(EXTRA_CONTENT);

        if (TextUtils.isEmpty(gModeType) || gModeType == null) {

            imvBack.setVisibility(View.GONE);

        } else {

            imvBack.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Every return to the fragment resets the select-all icon, the totals and the button to their
     * empty state before reloading, so no selection carries over into the reloaded list.
     */
    @Override
    public void onResume() {
        super.onResume();
        gModeType = "";
        Glide.with(getContext()).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
        carPrice.setText("0.0");
        carBean.setText("0");
        num = 0;
        price = 0;
        peas = 0;
        isImg = true;
        carBtn.setText("结算(" + 0 + ")");
        carBtn.setBackgroundColor(Color.parseColor("#9F9F9F"));
        mPresenter.ShopCarResult();
        gModeType = getArguments().getString(EXTRA_CONTENT);

        if (TextUtils.isEmpty(gModeType) || gModeType == null) {

            imvBack.setVisibility(View.INVISIBLE);

        } else {

            imvBack.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView; registering the same
        // subscriber twice without unregistering makes EventBus throw.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mPresenter.ShopCarResult();
        EventBus.getDefault().register(this);
        // The returned Unbinder is the generated ShoppingCartFragment_ViewBinding, released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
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
    public void showShopCarResult(ShopCarResult shopCarResult) {

        // Clearing first keeps a reload from appending to the previous groups; the failure branch
        // relies on this to show an empty list.
        data.clear();
        childlist.clear();


        if (data != null && shopCarResult.isSuccess()) {
            carImg.setVisibility(View.GONE);
            carBottom.setVisibility(View.VISIBLE);
            data.addAll(shopCarResult.getData());

            // Builds childlist in the same order as data so both lists share one index.
            for (int i = 0; i < data.size(); i++) {

                ShopCarResult.DataBean dataBean = data.get(i);
                childlist.add(dataBean.getCarts());

            }

            // A new adapter is created on every successful load, so any selection state held by
            // the previous adapter is dropped.
            shopAdapter = new ShopAdapter(data, childlist, getActivity());
            carExpand.setAdapter(shopAdapter);

            // Every group starts expanded; with three groups, expandGroup runs for positions 0, 1
            // and 2.
            for (int i = 0; i < data.size(); i++) {
                carExpand.expandGroup(i);
            }

            carExpand.setDivider(null);
            // Registers this fragment for the adapter's add, reduce and delete callbacks; needed
            // again each time because the adapter is new.
            shopAdapter.ShopCarClienk(this);

        } else {
            // On failure the empty-cart image replaces the list and the bottom bar is hidden.
            carImg.setVisibility(View.VISIBLE);
            if (shopAdapter != null) {
                // The adapter shows the lists cleared above.
                shopAdapter.notifyDataSetChanged();
            }
            Glide.with(getContext()).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
            carBottom.setVisibility(View.GONE);


        }
    }

    @Override
    public void showDeletShopCarData(EditorShopCarResult carResult) {

        // On success the cart is reloaded and all totals go back to zero, since the deleted items
        // may have been among the selected ones.
        if (carResult.isSuccess()) {
            mPresenter.ShopCarResult();
            Glide.with(getContext()).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
            carBtn.setBackgroundColor(Color.parseColor("#9F9F9F"));
            carPrice.setText("0.0");
            carBean.setText("0");
            num = 0;
            price = 0;
            peas = 0;
            isImg = true;
            // Keeps the delete label while in edit mode; otherwise shows the checkout label with a
            // zero count.
            carBtn.setText(isTrue ? "删除" : "结算(" + 0 + ")");

        } else {
            Toast.makeText(getContext(), carResult.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showEditorNumData(EditorShopCarResult result) {


        // Only failures are reported; a successful quantity edit produces no change here.
        if (!result.isSuccess()) {

            Toast.makeText(getContext(), result.msg, Toast.LENGTH_SHORT).show();

        }

    }

    @OnClick({R.id.imv_back, R.id.tb_More, R.id.car_qx, R.id.car_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imv_back:
                // Mode "6" additionally passes type "1"; a mode matching none of the four values
                // does nothing on back.
                if (gModeType.equals("6")) {

                    Intent intent6 = new Intent(getActivity(), DetailActivity.class);
                    intent6.putExtra("activityId", Constants.ActivityId);
                    intent6.putExtra("productId", Constants.ProductId);
                    intent6.putExtra("type", "1");
                    startActivity(intent6);


                } else if (gModeType.equals("1")) {

                    Intent intent1 = new Intent(getActivity(), CrowdorderDetailActivity.class);
                    intent1.putExtra("activityId", Constants.ActivityId);
                    intent1.putExtra("productId", Constants.ProductId);
                    startActivity(intent1);

                } else if (gModeType.equals("2")) {

                    Intent intent2 = new Intent(getActivity(), PresellDetailActivity.class);
                    intent2.putExtra("activityId", Constants.ActivityId);
                    intent2.putExtra("productId", Constants.ProductId);
                    startActivity(intent2);

                } else if (gModeType.equals("3")) {

                    Intent intent3 = new Intent(getActivity(), BeanDetailActivity.class);
                    intent3.putExtra("activityId", Constants.ActivityId);
                    intent3.putExtra("productId", Constants.ProductId);
                    startActivity(intent3);
                }

                break;
            // Toggles edit mode; leaving it restores the checkout label and the totals from the
            // values kept by the last price event.
            case R.id.tb_More:
                if (isTrue) {
                    tbMore.setText("编辑");
                    carBtn.setText("结算(" + num + ")");
                    total.setVisibility(View.VISIBLE);
                    carBean.setText(peas + "");
                    carPrice.setText(new DecimalFormat("0.00").format(price));
                    isTrue = false;
                } else {
                    tbMore.setText("完成");
                    carBtn.setText("删除");
                    isTrue = true;
                }

                break;

            case R.id.car_qx:

                if (data == null || data.isEmpty() == true) {
                    Toast.makeText(getContext(), "没有东西可选", Toast.LENGTH_SHORT).show();
                } else {

                    // changeAll receives the current isImg, true to check all and false to uncheck
                    // all, and isImg flips afterwards so the next tap does the opposite.
                    if (isImg == true) {
                        //点击复选框设置状态
                        Glide.with(getContext()).load(R.mipmap.car_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
                        shopAdapter.changeAll(isImg);
                        isImg = false;
                    } else {
                        Glide.with(getContext()).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carAllCheck);
                        shopAdapter.changeAll(isImg);
                        carBtn.setBackgroundColor(Color.parseColor("#9F9F9F"));
                        isImg = true;
                    }

                }

                break;

            case R.id.car_btn:
                delNum = 0;
                // The button's label decides the action: this branch runs only if the label reads
                // exactly "结算(" plus the current num plus ")", e.g. "结算(3)" when num is 3, and the
                // delete branch needs the label "删除".
                if (carBtn.getText().toString().equals("结算(" + num + ")")) {

                    if (data == null || data.isEmpty() == true) {

                        Toast.makeText(getContext(), "没有东西可选", Toast.LENGTH_SHORT).show();

                    } else {

                        //获取选选中的商品图片
                        ArrayList<String> imgId = shopAdapter.getImgId();
                        //商品活动的ID
                        ArrayList<String> activityProductId = shopAdapter.getActivityProductId();
                        ArrayList<String> repositoryId = shopAdapter.getRepositoryId();
                        //商品数量
                        ArrayList<String> nums = shopAdapter.getNums();
                        ArrayList<String> saleMode = shopAdapter.getSaleMode();
                        //规格
                        ArrayList<String> specificationName = shopAdapter.getSpecificationName();
                        //名字
                        ArrayList<String> name = shopAdapter.getName();
                        //单品的价格
                        Double singlePrice = shopAdapter.singlePrice();
                        //单品的豆数
                        Integer singleBean = shopAdapter.singleBean();

                        ArrayList<String> productId = shopAdapter.getProductId();

                        // Stops only when both the sale-mode list and the quantity list are empty;
                        // all the lists come from the adapter's current selection.
                        if (saleMode.size() == 0 && nums.size() == 0) {
                            Toast.makeText(getContext(), "请先选择商品` ", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // The lists are passed in parallel under fixed keys for
                            // CarOrderActivity; price and peas come from the last price event, not
                            // from the adapter.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("imgLists", imgId);
                            bundle.putStringArrayList("nums", nums);
                            bundle.putStringArrayList("activityProductId", activityProductId);
                            bundle.putStringArrayList("repositoryId", repositoryId);
                            bundle.putStringArrayList("specificationName", specificationName);
                            bundle.putStringArrayList("productId", productId);
                            bundle.putStringArrayList("name", name);
                            bundle.putDouble("price", price);
                            bundle.putInt("peas", peas);
                            bundle.putInt("post", postage);
                            bundle.putDouble("singlePrice", singlePrice);
                            bundle.putInt("singleBean", singleBean);
                            bundle.putStringArrayList("saleMode", saleMode);
                            startActivity(CarOrderActivity.class, bundle);

                        }


                    }


                } else if (carBtn.getText().equals("删除")) {

                    StringBuffer stringBuffer = new StringBuffer();
                    ArrayList<String> deleteId = shopAdapter.getRepositoryId();

                    Log.e("TAG", "数据集合" + deleteId.toString());

                    // Joins the IDs with a comma between each pair and none after the last:
                    // ["a","b","c"] gives "a,b,c", a single ID gives just that ID, and an empty
                    // selection gives an empty string.
                    for (int i = 0; i < deleteId.size(); i++) {
                        if (i == deleteId.size() - 1) {
                            stringBuffer.append(deleteId.get(i));
                        } else {
                            stringBuffer.append(deleteId.get(i) + ",");
                        }
                    }

                    mPresenter.DetletShopCarResult(stringBuffer.toString());


                }

                break;


        }

    }


    @Override
    public void DeleteItem(View view, int groupP, int childP) {

    }

    /**
     * Sends the repository ID, a "|" and the new count for the item at these positions. Example: a
     * count of 2 with a limit of 5 sends R|3 for repository ID R; a count of 5 with a limit of 5
     * shows the limit toast and sends nothing. The cart entry itself is not changed here.
     */
    @Override
    public void AddCountItem(View view, int groupPosition, int childPosition) {

        int counts = childlist.get(groupPosition).get(childPosition).getCounts();
        int restrictCount = childlist.get(groupPosition).get(childPosition).getRestrictCount();

        if (counts >= restrictCount) {
            Toast.makeText(getContext(), "购买数量不能超过限购数量", Toast.LENGTH_SHORT).show();
        } else {
            String repositoryId = childlist.get(groupPosition).get(childPosition).getRepositoryId();
            mPresenter.EditorNumResult(repositoryId + "|" + (++counts));

        }

    }

    /**
     * Counterpart of AddCountItem: a count of 3 sends R|2, while a count of 1 sends nothing, so
     * this path never requests a quantity below one.
     */
    @Override
    public void LoseCounItem(View view, int groupPosition, int childPosition) {

        int counts = childlist.get(groupPosition).get(childPosition).getCounts();

        if (counts > 1) {
            String repositoryId = childlist.get(groupPosition).get(childPosition).getRepositoryId();
            mPresenter.EditorNumResult(repositoryId + "|" + (--counts));
        }


    }


}
