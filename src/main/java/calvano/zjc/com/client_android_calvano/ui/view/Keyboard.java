/*
 * A vertical stack of rows, each holding up to three equal-width keys built from the labels passed
 * to setKeyboardKeys. Each key's click handler captures its own index. It reports that index and
 * the key's label to the listener set by setOnClickKeyboardListener, which is read at tap time.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay keypad: shows the given keys three to a row and reports each tap with its index and label.
 */
public class Keyboard extends LinearLayout {
    private OnClickKeyboardListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The grey background shows through the 1px gaps between the keys as grid lines.
        setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    /**
     * Replaces the keys. A key's position in onKeyClick is its index in keys.
     */
    public void setKeyboardKeys(final String[] keys) {
        // Clears the old rows so a second call replaces the keys instead of adding below them. An
        // empty array leaves the keypad empty.
        removeAllViews();
        int height = (int) (54 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indexes 0, 3, 6 and so on. Twelve keys make four rows, and index
            // 10 lands in the fourth row, second column.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                rowParams.topMargin = 1;
                addView(row, rowParams);
            }
            final int position = i;
            TextView key = new TextView(getContext());
            key.setText(keys[i]);
            key.setTextSize(22);
            key.setTextColor(Color.parseColor("#333333"));
            key.setGravity(Gravity.CENTER);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#DDDDDD")));
            states.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            key.setBackground(states);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, keys[position]);
                    }
                }
            });
            // With weight 1 and zero width the keys split the row evenly. A last row with a single
            // key, as with ten keys, stretches that key across the full width.
            LayoutParams keyParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // Only keys after the first in a row get the left pixel gap, so no gap runs along the
            // left edge.
            if (i % 3 != 0) {
                keyParams.leftMargin = 1;
            }
            row.addView(key, keyParams);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
