/*
 * Handles the dialog's load-more event by asking the activity for the next page of the same likes
 * or views query.
 */
package com.lorriro.announcement;

import com.lorriro.announcement.Utils.LikesDialog;

class LoadMoreListener implements LikesDialog.OnLoadMoreListener {
    private final LikeUsersResponseListener listener;

    LoadMoreListener(LikeUsersResponseListener bttnVHAnnouncement) {
        this.listener = bttnVHAnnouncement;
    }

    @Override
    public void onLoadMore() {
        // loadingMore 1 makes the reply append instead of clear, and suppresses the "no data"
        // toast; the offset moves 0→20→40.
        listener.activity.loadingMore = 1;
        listener.activity.offset += 20;
        listener.activity.loadLikeUsers(listener.announcementId, listener.type, listener.title);
    }
}
