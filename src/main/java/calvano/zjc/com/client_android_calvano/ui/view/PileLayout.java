package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in one row, each covering the last third of the one before, like a pile
 * of avatars.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            width = left(width, child) + child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = left(right, child);
            child.layout(getPaddingLeft() + left, getPaddingTop(),
                    getPaddingLeft() + left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            right = left + child.getMeasuredWidth();
        }
    }

    /**
     * Where a child starts: a third of its width back from the right edge of the row so far.
     */
    private int left(int right, View child) {
        return right == 0 ? 0 : right - child.getMeasuredWidth() / 3;
    }
}
