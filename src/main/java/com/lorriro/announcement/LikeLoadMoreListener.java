/*
 * Loads the next page of likes or views for the announcement a LikeViewListingCallback was built
 * for. It switches the activity into append mode and reuses that callback's id, type and title.
 */
package com.lorriro.announcement;

import com.lorriro.announcement.Utils.LikesDialog;

class LikeLoadMoreListener implements LikesDialog.OnLoadMoreListener {

    final LikeViewListingCallback listingCallback;

    LikeLoadMoreListener(LikeViewListingCallback likeViewListingCallback) {
        this.listingCallback=likeViewListingCallback;
    }

    @Override
    public void onLoadMore() {
        listingCallback.listingActivity.likeLoadMore = 1;
        listingCallback.listingActivity.likeOffset = listingCallback.listingActivity.likeOffset + 20;
        listingCallback.listingActivity.loadLikeViews(listingCallback.announcementId, listingCallback.type, listingCallback.title);
    }
}
