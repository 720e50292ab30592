/*
 * Handles the delete option in a post's menu on DiscussionDetails, for one post's JSON object. It
 * closes the options popup and asks for confirmation. ConfirmDeleteListener carries out the
 * confirm; cancel does nothing.
 */
package com.lorriro.discussionModule;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

class DeleteClickListener implements View.OnClickListener {
    final DiscussionDetails details;
    final JSONObject object;

    DeleteClickListener(DiscussionDetails details, JSONObject object) {
        this.details = details;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first so it does not stay open behind the confirmation dialog.
        this.details.optionsPopup.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.details);
        builder.setTitle(R.string.delete_topic_);
        builder.setMessage(R.string.are_you_sure_want_delete_topic);
        builder.setPositiveButton(R.string.delete_upper, new ConfirmDeleteListener(this));
        // The empty handler does nothing itself; the AlertDialog button dismisses the dialog on
        // its own, leaving the post unchanged.
        builder.setNegativeButton(this.details.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
