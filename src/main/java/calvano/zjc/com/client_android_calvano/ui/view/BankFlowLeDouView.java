/*
 * Shows three tappable tabs for filter, classification and date from one inflated layout, each
 * with an icon that swaps between a plain and a highlighted image. A tap toggles the tapped tab,
 * and turning one on turns the other two off, so at most one flag is true at a time. The matching
 * listener method is called after every tap. The flags are static, so all instances of this class
 * share one toggle state, and refreshView sets every flag and icon back to off.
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

public class BankFlowLeDouView extends LinearLayout implements View.OnClickListener {
    ImageView imvScreen;
    ImageView imvClassification;
    ImageView imvDate;
    LinearLayout llScreen;
    LinearLayout llClassification;
    LinearLayout llDate;

    /**
     * Static, so a tap in any BankFlowLeDouView changes the value that every other instance reads
     * next.
     */
    private static Boolean SHUAIXUAN = false;
    private static Boolean FENLEI = false;
    private static Boolean RIQI = false;
    /**
     * onClick calls this without a null check, so setListener must run before the first tap.
     */
    private onBankFlowShaiXuanViewListener listener;

    public void setListener(onBankFlowShaiXuanViewListener listener) {
        this.listener = listener;
    }


    public BankFlowLeDouView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children to this view. initView must come after it, because its
        // findViewById lookups return null before inflation.
        mInflater.inflate(R.layout.view_bankflowshaixuan, this);
        initView();

    }


    /**
     * 刷新
     */
    public void refreshView() {
        //筛选
        SHUAIXUAN = false;
        // Puts the view into the all-off state: every flag is false and every icon shows its plain
        // image.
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
        // Only the three tap areas get this click listener, so onClick sees only their ids and
        // never an icon's id.
        llDate.setOnClickListener(this);
        llClassification.setOnClickListener(this);
        llScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case follows the same rule. If the tab is on, only it is turned off; otherwise it
        // is turned on and the other two are forced off with plain icons. Example: with date on,
        // tapping filter leaves SHUAIXUAN true, RIQI false and the date icon plain.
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
                // Fired on both on and off taps with no argument, so the call alone does not tell
                // the listener which one happened.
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
     * One method per tab, each called only after that tab's flag and icons have been updated.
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
