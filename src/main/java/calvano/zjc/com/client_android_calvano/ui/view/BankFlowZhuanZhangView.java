/*
 * Inflates the same three-tab layout as the other bank-flow bars but hides the filter and
 * classification areas, so in practice only the date tab can be tapped. A date tap toggles RIQI,
 * swaps the date icon between its plain and red images, and then calls onData whatever the new
 * state. The toggle logic for the two hidden tabs stays in onClick and would run if those areas
 * were shown again. There is no refreshView here, so the date state changes only by another tap.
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

public class BankFlowZhuanZhangView extends LinearLayout implements View.OnClickListener {
    ImageView imvScreen;
    ImageView imvClassification;
    ImageView imvDate;
    LinearLayout llScreen;
    LinearLayout llClassification;
    LinearLayout llDate;

    /**
     * Each instance keeps its own flags. Only RIQI can change from a tap
     * while the other two tabs stay hidden.
     */
    private Boolean SHUAIXUAN = false;
    private Boolean FENLEI = false;
    private Boolean RIQI = false;
    /**
     * onClick uses this without a null check, so setListener must be called before the date area
     * can be tapped.
     */
    private onBankFlowShaiXuanViewListener listener;

    public void setListener(onBankFlowShaiXuanViewListener listener) {
        this.listener = listener;
    }


    public BankFlowZhuanZhangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must precede initView, since the lookups there find only children added by this
        // inflation.
        mInflater.inflate(R.layout.view_bankflowshaixuan, this);
        initView();

    }


    private void initView() {
        imvScreen = findViewById(R.id.imv_screen);
        imvClassification = findViewById(R.id.imv_classification);
        imvDate = findViewById(R.id.imv_date);
        llScreen = findViewById(R.id.ll_screen);
        llClassification = findViewById(R.id.ll_classification);
        // GONE takes both areas out of layout and touch handling, so the click listeners set on
        // them below receive no taps.
        llClassification.setVisibility(GONE);
        llScreen.setVisibility(GONE);
        llDate = findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        llClassification.setOnClickListener(this);
        llScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the ll_date case is reachable while the other areas are gone. Its else branch also
        // clears SHUAIXUAN and FENLEI, which are already false then, and resets their hidden
        // icons.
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
                // Called on both on and off taps, and the listener gets no hint which one it was.
                listener.onData();
                break;
            default:
                break;
        }
    }

    /**
     * One method per tab. Here only onData can fire from a tap while the other two areas stay
     * hidden.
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
