/*
 * Positive-button handler of the remove-from-watchlist dialog; it passes the post's "did" to the
 * fragment's addToWatchlist and logs no analytics event.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;

class RemoveWatchlistListener implements DialogInterface.OnClickListener {

	final WatchlistToggleListener toggle;

	RemoveWatchlistListener(WatchlistToggleListener toggle) {
		this.toggle = toggle;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		toggle.discussion.addToWatchlist(toggle.post.optString("did"));
	}
}
