/*
 * Positive-button handler of the add-to-watchlist dialog: it logs an analytics event, then passes
 * the post's "did" value to the fragment's addToWatchlist.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;

import com.lorriro.classroom.utill.CommonUtil;

class AddWatchlistListener implements DialogInterface.OnClickListener {

	final WatchlistToggleListener toggle;

	AddWatchlistListener(WatchlistToggleListener toggle) {
		this.toggle = toggle;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CommonUtil.logAnalyticsEvent("Add to watchlist activity in discussion");

		toggle.discussion.addToWatchlist(toggle.post.optString("did"));
	}
}
