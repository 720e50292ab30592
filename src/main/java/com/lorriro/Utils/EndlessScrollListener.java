package com.lorriro.Utils;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages in more data when a NestedScrollView holding a RecyclerView nears its bottom, and
 * subclasses supply onLoadMore.
 */
public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {

    private int currentPage = 0;
    RecyclerView.LayoutManager layoutManager;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int startingPageIndex = 0;
    /**
     * Distance in pixels from the bottom of the scrolled content at or below which the next page
     * is asked for.
     */
    private int visibleThreshold = 300;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the last child of the scroll view is measured, so the RecyclerView must sit inside
        // that child for the bottom test to work.
        View view = (View) v.getChildAt(v.getChildCount() - 1);

        // Pixels still left below the visible window; for example a child bottom of 2000, a height
        // of 1200 and a scroll of 600 leave 200, which is within the 300 threshold.
        int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));

        int totalItemCount = layoutManager.getItemCount();

        // If the total item count dropped below the previous total, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            // A shrunken count means the list was replaced, so paging restarts from the starting
            // index.
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (diff <= visibleThreshold)) {
            // The page is advanced before the call and loading set after it, so each load is asked
            // for once until the item count grows again.
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Setting currentPage, loading and previousTotal lets a caller reset paging by hand, for
     * example after a refresh.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPreviousTotal(int previousTotal) {
        this.previousTotal = previousTotal;
    }

    public void setStartingPageIndex(int startingPageIndex) {
        this.startingPageIndex = startingPageIndex;
    }
}
