/*
 * Handles the delete action in a post's popup menu. It closes the popup and asks for confirmation;
 * only the positive button acts, through DeletePostConfirmListener, which reads this listener's
 * fragment, post id and row position.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.myclasscampus.lorriro.R;

class DeletePostClickListener implements View.OnClickListener {

	final DiscussionFragment discussion;
	final int position;
	final String postId;

	DeletePostClickListener(DiscussionFragment discussion, String postId, int position) {
		this.discussion = discussion;
		this.postId = postId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed first, so it is gone before the dialog opens.
		discussion.popupWindow.dismiss();

		AlertDialog.Builder builder = new AlertDialog.Builder(discussion.hostContext);
		builder.setTitle(R.string.delete_topic_);
		builder.setMessage(R.string.are_you_sure_want_delete_topic);
		builder.setPositiveButton(R.string.delete_upper, new DeletePostConfirmListener(DeletePostClickListener.this));
		// Cancel does nothing; the dialog simply closes.
		builder.setNegativeButton(discussion.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
	}
}
