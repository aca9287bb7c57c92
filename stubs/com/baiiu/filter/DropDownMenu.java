// Stands in for com.baiiu.filter.DropDownMenu (DropDownMenu filter library): a row of tabs over the content
// that the layout puts inside it. A tab drops its MenuAdapter view over the dimmed content; tapping
// the tab again, the dimmed area or close() puts it away.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

public class DropDownMenu extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFE8383D;

    private final LinearLayout tabs;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout popup;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        frame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popup = new FrameLayout(context);
        popup.setVisibility(GONE);
        frame.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The views that the layout puts inside the menu become the content under the tabs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeViewAt(2);
            frame.addView(content, frame.getChildCount() - 2);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabs.removeAllViews();
        popup.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(TEXT_COLOR);
            tab.setText(adapter.getMenuTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == position) {
                        close();
                    } else {
                        show(position);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View view = adapter.getView(i, popup);
            int bottomMargin = adapter.getBottomMargin(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    bottomMargin > 0 ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = bottomMargin;
            view.setVisibility(GONE);
            if (view.getParent() == null) {
                popup.addView(view, params);
            }
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setText(text);
        }
    }

    public void close() {
        current = -1;
        mask.setVisibility(GONE);
        popup.setVisibility(GONE);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(TEXT_COLOR);
        }
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < popup.getChildCount(); i++) {
            popup.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
        }
        mask.setVisibility(VISIBLE);
        popup.setVisibility(VISIBLE);
    }
}
