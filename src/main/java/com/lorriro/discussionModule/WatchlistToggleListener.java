/*
 * Handles the watchlist item in a post's popup menu. It closes the popup, then picks an add or
 * remove confirmation dialog from the post's watchlist_status. The chosen positive button hands
 * this listener to AddWatchlistListener or RemoveWatchlistListener, which read its fragment and
 * post.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

class WatchlistToggleListener implements View.OnClickListener {

	final DiscussionFragment discussion;
	final JSONObject post;

	WatchlistToggleListener(DiscussionFragment discussion, JSONObject post) {
		this.discussion = discussion;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		discussion.popupWindow.dismiss();
		// optBoolean gives false when watchlist_status is missing or not a boolean, so such posts
		// get the add dialog.
		if (!post.optBoolean("watchlist_status")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(discussion.hostContext);
			builder.setTitle(R.string.add_to_watchlist_title);
			builder.setMessage(R.string.watchlist_msg);
			builder.setPositiveButton(R.string.add_to_watchlist, new AddWatchlistListener(WatchlistToggleListener.this));
			// Cancel in both dialogs does nothing and just closes the dialog.
			builder.setNegativeButton(discussion.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.show();
		} else {
			// The remove dialog loads its texts through getString, while the add dialog passes
			// resource ids directly.
			AlertDialog.Builder builder = new AlertDialog.Builder(discussion.hostContext);
			builder.setTitle(discussion.getString(R.string.msg_remove_from_watchlist_dialog_title));
			builder.setMessage(discussion.getString(R.string.msg_remove_from_watchlist_dialog_message));
			builder.setPositiveButton(discussion.getString(R.string.btn_remove_from_watchlist_dialog_yes), new RemoveWatchlistListener(WatchlistToggleListener.this));
			builder.setNegativeButton(discussion.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.show();
		}
	}
}
