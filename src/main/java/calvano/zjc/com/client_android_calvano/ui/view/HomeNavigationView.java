/*
 * Builds a paged icon grid with a dot indicator. setData splits the gateway list into pages of up
 * to mPageSize items, gives each page its own GridView in a ViewPager and adds one dot per page.
 * This view registers itself as the pager's page-change listener, and each page selection repaints
 * the dots so that only the current page's dot shows the selected image. setData must run before
 * any page event, because the dots array is built there.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyViewPagerAdapter;
import calvano.zjc.com.client_android_calvano.ui.bean.ProductListBean;

public class HomeNavigationView extends LinearLayout implements ViewPager.OnPageChangeListener {

    List<HomeFragmentResult.DataBean.GatewaysBean> gateways = new ArrayList<>();
    /**
     * Items per page; it drives both the page count in setData and the size given to each grid
     * adapter.
     */
    private int mPageSize = 10;//每页显示的最大的数量
    private int totalPage;  //总的页数
    private int currentPage;//当前页
    private Context mContext;
    private LayoutInflater inflater;
    private MainView mainView;
    private ViewPager viewPager;
    private ImageView[] ivPoints;
    private List<View> viewPagerList;
    private ViewGroup points;
    private ViewGroup viewGroup;
    private String[] strs;
    private List<ProductListBean> listDatas;
    private View mView;

    LinearLayout.LayoutParams layoutParams;
    private ViewFlipper mViewFlipper;

    public HomeNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The findViewById calls below only find children once this inflation has added them.
        inflater.inflate(R.layout.view_home_navigation, this);
        mainView = (MainView) findViewById(R.id.main_view);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        points = (ViewGroup) findViewById(R.id.points);
        mainView = new MainView(mContext);
        // One WRAP_CONTENT LayoutParams object, reused for every dot that setData adds.
        layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * 导航的数据初始化
     */
    public void setData(List<HomeFragmentResult.DataBean.GatewaysBean> gateways) {

        // Multiplying by 1.0 forces floating-point division before the ceiling. Example: 23
        // gateways give ceil(2.3) = 3 pages, whereas integer division would give 2 and drop the
        // last 3 items. An empty list gives 0 pages, no grids and no dots, and a null list throws
        // NullPointerException here.
        totalPage = (int) Math.ceil(gateways.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflater出来的GridView
            final GridView gridView = (GridView) inflater.inflate(R.layout
                    .gridview_layout, viewPager, false);
            // Each page's adapter receives the whole gateway list along with page index i and
            // mPageSize, rather than a sublist.
            gridView.setAdapter(new MyGridViewAdapter(mContext, gateways, i, mPageSize));  //每一个GridView作为一个View对象添加到ViewPager集合中
            viewPagerList.add(gridView);
        }
//设置ViewPager适配器
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        //        小圆点
        points.removeAllViews();
        // The old dots are removed just above, so calling setData again replaces the row instead
        // of adding to it. The array is resized to the new page count.
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            // Dot 0 starts selected to match the pager's first page.
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.page__selected_indicator);
            } else {
                imageView.setBackgroundResource(R.mipmap.page__normal_indicator);
            }
            ivPoints[i] = imageView;
            // Each dot gets 20 px of margin on both sides, so the gap between neighbouring dots is
            // 40 px.
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            points.addView(imageView, layoutParams);
        }
        // Removing before adding keeps exactly one registration when setData is called more than
        // once, so onPageSelected never runs twice for one change.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    public void clearView(){
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 初始化所有控件
     */
    private void iniViews() {
        mainView = (MainView) findViewById(R.id.main_view);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        points = (ViewGroup) findViewById(R.id.points);
        mainView = new MainView(mContext);
    }

    /**
     * ViewPager的监听方法，
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //选中 (position)页时调用
        setImageBackground(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void setImageBackground(int selectItems) {
        // Repaints every dot, so the previously selected dot is reset without having to track it;
        // selectItems is a pager position in 0..totalPage-1.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.mipmap.page__selected_indicator);
            } else {
                ivPoints[i].setBackgroundResource(R.mipmap.page__normal_indicator);
            }
        }
    }


}
