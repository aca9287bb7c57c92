/*
 * Draws six equal boxes split by 1px grey dividers inside a white frame with a grey border, and
 * keeps the typed digits only in a StringBuilder. add, remove and removeAll change that buffer and
 * then call refresh, which redraws every box from the buffer's length alone. The finish listener
 * is called from add and nowhere else.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay password field fed by a keypad. Each digit shows as a dot, and the listener gets
 * the password once the sixth digit is in.
 */
public class PayEditText extends LinearLayout {
    /**
     * Sets both how many boxes are built and the cap that add enforces.
     */
    private static final int LENGTH = 6;
    /**
     * The one record of the digits; the boxes only ever hold dots, so getText reads from here.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * May stay null; add checks it before calling.
     */
    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(1, Color.parseColor("#CCCCCC"));
        setBackground(frame);
        // 46dp turned into pixels, for example 92px at density 2.0; the cast drops any fraction.
        int height = (int) (46 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 makes the six boxes share equally whatever width the dividers
            // leave.
            LayoutParams params = new LayoutParams(0, height, 1);
            if (i > 0) {
                // A 1px gap in front of each box, filled by a grey divider.
                TextView divider = new TextView(context);
                divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
                addView(divider, new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    /**
     * Appends one digit; ignored once six are in.
     */
    public void add(String value) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        refresh();
        // The length must equal six right after this append, and add returns early at six, so the
        // callback runs once per filling; after remove, re-entering the last digit calls it again.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        // On an empty buffer nothing changes and no redraw happens.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            refresh();
        }
    }

    public void removeAll() {
        password.setLength(0);
        refresh();
    }

    public String getText() {
        return password.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // With three digits typed, boxes 0 to 2 show a dot and boxes 3 to 5 are blank.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
