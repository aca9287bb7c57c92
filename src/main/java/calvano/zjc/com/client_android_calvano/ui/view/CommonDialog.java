/*
 * Builds a small white dialog in code: a centred message above a thin divider and a row of
 * equal-width buttons. The protected constructor lays out the card and an empty button row.
 * Subclasses, or the public constructor, then call addButton once per button, and the buttons fill
 * the row left to right.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user that a feature is not open yet; its one button closes it.
 */
public class CommonDialog extends Dialog {
    private LinearLayout buttons;
    /**
     * Screen density. It is set first in the constructor because every dp call in the layout uses
     * it.
     */
    private float density;

    public CommonDialog(Context context) {
        this(context, "该功能暂未开放，敬请期待");
        // A lone confirm button with no action, so a tap only closes the dialog.
        addButton("确定", Color.parseColor("#D20A0A"), null);
    }

    /**
     * A white card with the message on top and a row for the buttons that addButton adds.
     */
    protected CommonDialog(Context context, String message) {
        super(context);
        // The title must be removed before setContentView, because Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setMinimumWidth(dp(270));
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(8));
        panel.setBackground(card);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(24), dp(28), dp(24), dp(28));
        panel.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is one raw pixel high, not 1dp, so it stays a hairline on every density.
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons = new LinearLayout(context);
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(panel);
        // Clearing the window background lets the card's rounded corners show instead of a square
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Adds a button to the bottom row. A tap closes the dialog, then runs action if there is one.
     */
    protected void addButton(String label, int color, final Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#EEEEEE")));
        states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        button.setBackground(states);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
        // Zero width with weight 1 makes the buttons share the row equally; with two buttons, each
        // takes half.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, dp(270) at
        // density 2.625 is 708.75, plus 0.5 gives 709.25, which truncates to 709.
        return (int) (value * density + 0.5f);
    }
}
