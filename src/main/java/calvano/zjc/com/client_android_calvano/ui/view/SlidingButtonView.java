/*
 * Each layout reads the width of the content's last child into mMenuWidth, and settle uses it when
 * a touch ends to scroll the row fully open or back to the start. mOpen records the result, so a
 * later layout pass does not reset a row that is open. The listener hears of every down and move,
 * and of each opening.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the buttons at the end of its content. Its child is a
 * horizontal layout whose last child holds the buttons; a swipe past half their width opens it,
 * anything less snaps it shut.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener mListener;
    /**
     * Stays 0 until a layout finds a ViewGroup child that has children; while 0, settle always
     * closes.
     */
    private int mMenuWidth;
    private boolean mOpen;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                // Read after super.onLayout, so the width is the one just laid out.
                mMenuWidth = content.getChildAt(content.getChildCount() - 1).getWidth();
            }
        }
        // A closed row whose bounds changed goes back to the start; an open row keeps its offset.
        if (changed && !mOpen) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up or cancel is not passed on to HorizontalScrollView, so settle's smooth
                // scroll alone decides where the row stops.
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        // With 200px of buttons, a scroll of 100px or more opens the row and 99px closes it.
        if (mMenuWidth > 0 && getScrollX() >= mMenuWidth / 2) {
            smoothScrollTo(mMenuWidth, 0);
            mOpen = true;
            if (mListener != null) {
                mListener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // mOpen turns false at once, while the scroll back is still running.
        mOpen = false;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
