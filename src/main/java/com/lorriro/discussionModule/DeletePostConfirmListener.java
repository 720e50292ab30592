/*
 * Confirm handler for deleting a post. It passes the post id to the fragment's editDiscussion,
 * logs the event, then calls truncateItems with the row position captured when the click listener
 * was built.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;

import com.lorriro.classroom.utill.CommonUtil;

class DeletePostConfirmListener implements DialogInterface.OnClickListener {

	final DeletePostClickListener click;

	DeletePostConfirmListener(DeletePostClickListener click) {
		this.click = click;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		click.discussion.editDiscussion(click.postId);
		CommonUtil.logAnalyticsEvent("delete post");
		click.discussion.discussionAdapter.truncateItems(click.position);
	}
}
