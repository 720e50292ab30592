/*
 * A GridView that, when flagged as expanded, measures itself to the full height of all its rows
 * instead of scrolling.
 */
package com.lorriro.calenderModule.utill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Custom expandable grid view
 */


public class ScrollableGridView extends GridView {
    /**
     * Read on each measure pass; setExpanded does not request a new layout, so a change takes
     * effect only at the next measure.
     */
    boolean expanded = false;

    public ScrollableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableGridView(Context context) {
        super(context);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // MEASURED_SIZE_MASK is the largest size a MeasureSpec can hold, so AT_MOST with it
            // lets the grid take the full height of its rows, which is then fixed in the layout
            // params.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            getLayoutParams().height = getMeasuredHeight();
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
