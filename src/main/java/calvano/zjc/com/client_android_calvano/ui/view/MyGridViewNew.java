package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Expanded grid that tells its adapter when getView is only being called to measure.
 */
public class MyGridViewNew extends MyGridView {
    /**
     * True while the grid measures itself; an adapter can then skip binding data.
     */
    public boolean isOnMeasure;

    public MyGridViewNew(Context context) {
        super(context);
    }

    public MyGridViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
