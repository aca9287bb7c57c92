// Stands in for com.baiiu.filter.interfaces.OnFilterDoneListener (DropDownMenu filter library): told when a
// choice is made in one of the menu's drop-down views.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
