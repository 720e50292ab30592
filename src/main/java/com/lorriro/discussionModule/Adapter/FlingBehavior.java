package com.lorriro.discussionModule.Adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour that flips fling direction to match the last nested scroll and lets the bar
 * expand on an upward fling only near the top of a RecyclerView.
 */
public final class FlingBehavior
	extends AppBarLayout.Behavior
{
    private boolean isScrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {

        // if scrolling direction has changed
        if ((velocityY > 0 && !this.isScrollingDown) || (velocityY < 0 && this.isScrollingDown)) {

            // The fling sign is made to agree with the last scroll direction recorded in p.
            velocityY = velocityY * -1;
        }

        // A negative velocity here means a fling toward the top of the list.
        if (target instanceof RecyclerView && velocityY < 0) {

            final RecyclerView recyclerView = (RecyclerView) target;
            // Adapter position of the first visible child.
            final int itemsUnderHeader = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

            // consumed is true once more than 3 items sit above the first visible one; the base
            // class then does not expand the bar.
            consumed =  itemsUnderHeader > 3;
        }

        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Remembered for the next fling; dy > 0 means scrolling down.
        this.isScrollingDown = dy > 0;
    }
}
