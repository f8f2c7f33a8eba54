package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for the segment tab library's layout: a row of tab texts, the selected one told apart
 * by its colours. A click on another tab selects it and calls onTabSelect; a click on the
 * selected one calls onTabReselect.
 */
public class SegmentTabLayout extends LinearLayout implements View.OnClickListener {
    private static final int SELECTED_BACKGROUND = 0xFF1565C0;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;
    private static final int BACKGROUND = 0xFFE3F2FD;
    private static final int TEXT = 0xFF0D47A1;

    private OnTabSelectListener listener;
    private int currentTab;

    /**
     * Unlike the library's layout, which styles its tabs from tl_ attributes, this stub passes
     * attrs only to LinearLayout and paints the fixed colours.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library throws IllegalStateException for empty titles, while this stub just leaves an
     * empty row.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = 0;
        paint();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onClick(View tab) {
        int position = indexOfChild(tab);
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        paint();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == currentTab ? SELECTED_BACKGROUND : BACKGROUND);
            tab.setTextColor(i == currentTab ? SELECTED_TEXT : TEXT);
        }
    }
}
