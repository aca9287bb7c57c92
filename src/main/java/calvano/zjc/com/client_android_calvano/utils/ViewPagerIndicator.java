package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of tabs (its children) with a red bar under the current one that follows the ViewPager's
 * swipe through scroll.
 */
public class ViewPagerIndicator extends LinearLayout {
    private final Paint paint = new Paint();
    private final float barHeight;
    private int position;
    private float offset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D20A0A"));
        barHeight = 2 * getResources().getDisplayMetrics().density;
    }

    /**
     * Places the bar offset (0 to 1) of the way from tab position to the next one.
     */
    public void scroll(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float tabWidth = getWidth() / (float) Math.max(getChildCount(), 1);
        float left = (position + offset) * tabWidth;
        canvas.drawRect(left, getHeight() - barHeight, left + tabWidth, getHeight(), paint);
    }
}
