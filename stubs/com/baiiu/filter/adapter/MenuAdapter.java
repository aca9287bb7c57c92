// Stands in for com.baiiu.filter.adapter.MenuAdapter (DropDownMenu filter library): what a DropDownMenu
// shows: one tab per menu, with its title and the view that drops down under it.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px left below the dropped view, through which the dimmed content shows. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
