/*
 * Headline ticker: a ViewFlipper cycles through one TextView per headline using the in and out
 * animations, and a tap on a headline reports that headline's bean to an OnTextClickListener.
 * Construction inflates the flipper, adds it to this view and starts flipping. setData then fills
 * the flipper with children. clearViewFlipper stops and empties the flipper and nulls both view
 * fields, so setData must not be called after it.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.listener.OnTextClickListener;

public class MarqueeTextView extends LinearLayout {

    private Context mContext;
    private View mView;
    private ViewFlipper mViewFlipper;
    private String[] strs;
    private List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines=new ArrayList<>();
    /**
     * May stay null, in which case taps on headlines are ignored. It is read when a tap happens,
     * not when the TextView is built.
     */
    private OnTextClickListener mOnTextClickListener;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initBasicView();
    }

    public MarqueeTextView(Context context) {
        // Delegates to the two-argument constructor with null attrs, so inflation and flipping
        // have already run by the time this constructor returns.
        this(context, null);
        this.mContext = context;
    }

    public void setData(List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines,OnTextClickListener onTextClickListener) {
        this.searchedHeadLines=searchedHeadLines;
        this.mOnTextClickListener=onTextClickListener;
        initViewFipper();
    }

    /**
     * 加载布局
     */
    private void initBasicView() {

        // With a null root the inflated layout is unattached and has no parent layout params. That
        // is why it is added below with explicit MATCH_PARENT width and WRAP_CONTENT height.
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_viewflipper, null);
        mViewFlipper = (ViewFlipper) mView.findViewById(R.id.viewflipper);
        mViewFlipper.setInAnimation(mContext, R.anim.in);
        mViewFlipper.setOutAnimation(mContext, R.anim.out);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.addView(mView, params);
        // Flipping starts while the flipper has no children yet. The headlines added later by
        // setData join the running cycle.
        mViewFlipper.startFlipping();
    }

    /**
     * 清除viewflipper
     */
    public void clearViewFlipper() {
        // The flipper is cleared only when mView is still set, so a second call does nothing.
        if (mView != null) {
            if (mViewFlipper != null) {
                mViewFlipper.stopFlipping();
                mViewFlipper.removeAllViews();
                mViewFlipper = null;
            }
            mView = null;
        }
    }

    /**
     * 设置 viewflipper
     */
    private void initViewFipper() {
        // An empty list leaves the previous headlines in place, because removeAllViews runs only
        // when there is at least one new headline. A null list throws NullPointerException at the
        // size call.
        if(searchedHeadLines.size()!=0) {
            mViewFlipper.removeAllViews();
            for (int i = 0; i < searchedHeadLines.size(); i++) {
                TextView tv = new TextView(this.mContext);

                // Each headline is at most about 12 ems wide on a single line, and longer text is
                // cut with a trailing ellipsis.
                tv.setMaxEms(12);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);

                tv.setText(searchedHeadLines.get(i).getTitle());
                // The bean is captured for each iteration, so every TextView reports its own
                // headline. For example, the third view reports searchedHeadLines.get(2).
                HomeFragmentResult.DataBean.SearchedHeadLinesBean searchedHeadLinesBean = searchedHeadLines.get(i);
                tv.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        if (null != mOnTextClickListener) {
                            mOnTextClickListener.onClick1(searchedHeadLinesBean);
                        }
                    }
                });
                mViewFlipper.addView(tv);
            }
        }
    }

}
