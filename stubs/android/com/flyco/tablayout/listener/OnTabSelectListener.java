package com.flyco.tablayout.listener;

/** Stand-in for the segment tab library's selection listener. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
