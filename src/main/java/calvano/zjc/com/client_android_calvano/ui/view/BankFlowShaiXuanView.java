/*
 * Draws a bar of three toggle tabs (filter, classification, date) from the shared bank-flow layout
 * and swaps each tab's icon between a plain and a highlighted image. Switching a tab on switches
 * the other two off, so no two flags are ever true together. The listener hears about every tap,
 * whichever way it flipped. The three flags are static fields of this class, so every instance
 * shares them, and refreshView clears them together with the icons.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import calvano.zjc.com.client_android_calvano.R;

public class BankFlowShaiXuanView extends LinearLayout implements View.OnClickListener {
    ImageView imvScreen;
    ImageView imvClassification;
    ImageView imvDate;
    LinearLayout llScreen;
    LinearLayout llClassification;
    LinearLayout llDate;

    /**
     * Static: all BankFlowShaiXuanView instances read and write this one value.
     */
    private static Boolean SHUAIXUAN = false;
    private static Boolean FENLEI = false;
    private static Boolean RIQI = false;
    /**
     * No null check guards the calls in onClick, so a listener has to be set before any tab is
     * tapped.
     */
    private onBankFlowShaiXuanViewListener listener;

    public void setListener(onBankFlowShaiXuanViewListener listener) {
        this.listener = listener;
    }


    public BankFlowShaiXuanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation has to happen before initView, whose lookups search the children added here.
        mInflater.inflate(R.layout.view_bankflowshaixuan, this);
        initView();

    }


    /**
     * 刷新
     */
    public void refreshView() {
        //筛选
        SHUAIXUAN = false;
        // Clears all three flags and restores each plain icon, the same state a fresh class starts
        // with.
        imvScreen.setImageResource(R.mipmap.filtrate);
        //分类
        FENLEI = false;
        //日期
        RIQI = false;
        imvClassification.setImageResource(R.mipmap.four_gengduo);
        imvDate.setImageResource(R.mipmap.date);

    }


    private void initView() {
        imvScreen = findViewById(R.id.imv_screen);
        imvClassification = findViewById(R.id.imv_classification);
        imvDate = findViewById(R.id.imv_date);
        llScreen = findViewById(R.id.ll_screen);
        llClassification = findViewById(R.id.ll_classification);
        llDate = findViewById(R.id.ll_date);
        // Click listeners go on the three LinearLayout areas, so the tap target is the whole area
        // and not just the icon inside it.
        llDate.setOnClickListener(this);
        llClassification.setOnClickListener(this);
        llScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Pattern per case: a tap on an active tab deactivates only that tab; a tap on an inactive
        // tab activates it and resets the other two flags and icons. Example: classification on,
        // then date tapped gives RIQI true, FENLEI false, and the classification icon back to
        // plain.
        switch (view.getId()) {
            case R.id.ll_screen:
                if (SHUAIXUAN) {
                    SHUAIXUAN = false;
                    imvScreen.setImageResource(R.mipmap.filtrate);
                } else {
                    SHUAIXUAN = true;
                    imvScreen.setImageResource(R.mipmap.filtrate_pitch);
                    //分类
                    FENLEI = false;
                    //日期
                    RIQI = false;
                    imvClassification.setImageResource(R.mipmap.four_gengduo);
                    imvDate.setImageResource(R.mipmap.date);
                }
                // Runs whether the tab was just switched on or off; the flag is private, so the
                // listener cannot check which.
                listener.onShaiXuan();

                break;
            case R.id.ll_classification:
                if (FENLEI) {
                    FENLEI = false;
                    imvClassification.setImageResource(R.mipmap.four_gengduo);
                } else {
                    FENLEI = true;
                    imvClassification.setImageResource(R.mipmap.four_gengduo_red);
                    //筛选
                    SHUAIXUAN = false;
                    //日期
                    RIQI = false;
                    imvScreen.setImageResource(R.mipmap.filtrate);
                    imvDate.setImageResource(R.mipmap.date);
                }
                listener.onClassIfy();
                break;
            case R.id.ll_date:
                if (RIQI) {
                    RIQI = false;
                    imvDate.setImageResource(R.mipmap.date);
                } else {
                    RIQI = true;
                    imvDate.setImageResource(R.mipmap.date_red);
                    //筛选
                    SHUAIXUAN = false;
                    //分类
                    FENLEI = false;
                    imvScreen.setImageResource(R.mipmap.filtrate);
                    imvClassification.setImageResource(R.mipmap.four_gengduo);
                }
                listener.onData();
                break;
            default:
                break;
        }
    }

    /**
     * Callback set for the three tabs; each method fires once per tap on its area.
     */
    public interface onBankFlowShaiXuanViewListener {

        /**
         * 筛选
         */
        void onShaiXuan();

        /**
         * 分类
         */
        void onClassIfy();

        /**
         * 日期
         */
        void onData();
    }
}
