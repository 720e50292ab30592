/*
 * Connects the activity's annotated view fields to views in the inflated layout and later releases
 * them. The constructor keeps the target and assigns every field from the source view, passing
 * each field's resource id, a description of the field and the expected class. unbind reverses
 * this by dropping the target reference and setting every field back to null, so it can run only
 * once per binding.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class MessageInformationActivity_ViewBinding implements Unbinder {
  private MessageInformationActivity target;

  public MessageInformationActivity_ViewBinding(MessageInformationActivity target, View source) {
    this.target = target;

    // Each assignment pairs a layout id with the field of the same name; a field added to the
    // activity needs a matching line here and another in unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
    target.rlFileContainer = Utils.findRequiredViewAsType(source, R.id.rlFileContainer, "field 'rlFileContainer'", RelativeLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
    target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'", TextView.class);
    target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
    target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
    target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
    target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
    target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
    target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
    target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
    target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
    target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
    target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
    target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
    // viewBlur is a plain View, so it uses the variant that takes no class argument.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
    target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageInformationActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbind; this list
    // must name the same fields as the constructor.
    target.toolbar = null;
    target.recyclerViewUserList = null;
    target.rlFileContainer = null;
    target.rlImageContainer = null;
    target.txtChatConversationDate = null;
    target.txtChatMessage = null;
    target.txtChatDate = null;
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
