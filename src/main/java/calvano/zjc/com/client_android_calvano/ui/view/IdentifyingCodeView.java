/*
 * Draws six framed boxes in a row and lays an invisible number field over them in the same frame.
 * Taps and keyboard input go to the field, while the boxes mirror its text. After every change a
 * text watcher copies each character into its box, then tells the listener about a deletion or a
 * full code. getTextContent reads the field itself, so the boxes are for display only.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for an SMS code. A transparent field on top takes the typing; the boxes show one digit
 * each, and the listener hears when the code is full and when a digit is deleted.
 */
public class IdentifyingCodeView extends FrameLayout {
    /**
     * The box count and the field's length limit both come from this value, so changing it keeps
     * them in step.
     */
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            // The stroke width is one dp cast down to whole pixels, so at density 1.5 it is 1px.
            frame.setStroke((int) density, Color.parseColor("#BBBBBB"));
            box.setBackground(frame);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            params.leftMargin = params.rightMargin = (int) (4 * density);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter blocks a seventh digit, so the text never runs past the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text, background and cursor hide the field, so only the boxes' digits show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            // The length before the current edit, compared in afterTextChanged to tell a deletion
            // from an addition.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // The boxes refresh on every edit, with or without a listener. Boxes past the
                    // end of the text are emptied.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Deletion is checked first. Going from 123456 to 12345 reports deleteContent,
                // while typing the sixth digit onto 12345 reports inputComplete. An edit that
                // keeps six digits, such as replacing the text with another full code, also
                // reports inputComplete.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The digits typed so far.
     */
    public String getTextContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
