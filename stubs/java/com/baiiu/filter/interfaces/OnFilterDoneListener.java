/* Stand-in for the baiiu DropDownMenu filter library (not served here): told when a filter choice is made. */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
