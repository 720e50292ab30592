/*
 * Scroll listener that calls loadMoreItems once the last item of a linear list is on screen;
 * subclasses supply the loading and last-page flags that gate the call, and do the fetching.
 */
package com.lorriro.transportation.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // RecyclerView also calls this with zero deltas after a layout pass, so only real scrolls
        // can trigger a load.
        if (dx == 0 && dy == 0)
            return;

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Request the next page once the end of the list comes into view
        if (!isLoading() && !isLastPage()) {
            // Example: 30 items, first visible position 22 and 8 attached children give 30 >= 30,
            // so a page is requested; the second test rejects the -1 reported when nothing is
            // visible.
            if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

}
