/*
 * Handles the confirm button of the delete-post dialog built by DeleteClickListener, using the
 * DiscussionDetails screen and the post JSON that listener holds.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;

import com.lorriro.classroom.utill.CommonUtil;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeleteClickListener deleteClickListener = this.deleteListener;
        // Sends the post's "id" and "class_id" to DiscussionDetails.editDiscussion, then logs the
        // deletion.
        deleteClickListener.details.editDiscussion(deleteClickListener.object.optString("id"), this.deleteListener.object.optString("class_id"));
        CommonUtil.logAnalyticsEvent("delete post");
    }
}
