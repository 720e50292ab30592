/*
 * Binds all fifteen views of a chat message holder from the item view and nulls them again on
 * unbind. Every message layout the chat adapter inflates, whether text, image, file or
 * information, goes through this one binding. Each of those layouts must therefore carry every id
 * here, because a required lookup fails when an id is absent.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding implements Unbinder {

	private CustomChatMessagesDisplayAdapter.CustomViewHolder target;

	public CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding(CustomChatMessagesDisplayAdapter.CustomViewHolder target, View source) {
		this.target = target;

		// The message text view is resolved as EmojiTextView, so the layouts must declare that
		// type for the cast check to pass.
		target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
		target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
		target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
		target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
		target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
		target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
		target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
		target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
		target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
		// The progress bar shown while a download runs is bound here too; the adapter toggles it
		// against the download icons.
		target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
		target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
		target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
		// viewBlur is looked up as a plain View, so any widget type with that id is accepted.
		target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
		target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
		target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
	}

	@Override
	public void unbind() {
		CustomChatMessagesDisplayAdapter.CustomViewHolder target = this.target;
		// Unbind is allowed once; after target is cleared, a second call throws instead of doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After unbind, the holder no longer refers to any of these views until a new binding sets
		// them again.
		target.txtChatMessage = null;
		target.txtChatDate = null;
		target.txtSenderName = null;
		target.imgMessageStatus = null;
		target.linearMessageContainer = null;
		target.imgChatMessageContent = null;
		target.ivDownloadIcon = null;
		target.ivFileDownloadIcon = null;
		target.ivFileDownloadIconRing = null;
		target.progressBarSmall = null;
		target.cvFileTypeBg = null;
		target.tvFileTypeName = null;
		target.viewBlur = null;
		target.txtTypingUserName = null;
		target.imgTypingStatus = null;
	}
}
