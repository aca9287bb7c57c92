package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover flow: a Gallery whose items shrink the further they stand from the centre, so the
 * selected one stands out over its neighbours.
 */
public class FancyCoverFlow extends Gallery {
    /**
     * Scale of an item one item-width or more away from the centre.
     */
    private static final float UNSELECTED_SCALE = 0.75f;

    public FancyCoverFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        if (width == 0) {
            return false;
        }
        float distance = Math.abs(child.getLeft() + width / 2f - getWidth() / 2f) / width;
        float scale = 1f - (1f - UNSELECTED_SCALE) * Math.min(1f, distance);
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        matrix.setScale(scale, scale, width / 2f, child.getHeight() / 2f);
        return true;
    }
}
