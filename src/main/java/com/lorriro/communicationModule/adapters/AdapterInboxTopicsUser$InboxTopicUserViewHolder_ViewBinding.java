/*
 * Binds the views of one inbox topic row to the fields of a view holder, and later clears them.
 * The constructor looks up each id inside the row's root view and stores the view on the target.
 * unbind nulls every field and works only once: a second call finds no target and throws.
 */
package com.lorriro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private AdapterInboxTopicsUser.InboxTopicUserViewHolder target;

  public AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding(
      AdapterInboxTopicsUser.InboxTopicUserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row lacks the id or the view has another type, so the
    // layout must contain all eight ids.
    target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'", EmojiTextView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EmojiTextView.class);
    target.txtUserMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'txtUserMessage'", EmojiTextView.class);
    // This field is filled from the view with id txtUserDetails, not from an id that matches its
    // own name.
    target.txtNumberOfComment = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtNumberOfComment'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
    target.txtUnreadCount = Utils.findRequiredViewAsType(source, R.id.txtUnreadCount, "field 'txtUnreadCount'", TextView.class);
    target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txtMessageTime, "field 'txtMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInboxTopicsUser.InboxTopicUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the exception above.
    this.target = null;

    target.txtTopicLogo = null;
    target.txtRoles = null;
    target.txtUserName = null;
    target.txtUserMessage = null;
    target.txtNumberOfComment = null;
    target.llMainContainer = null;
    target.txtUnreadCount = null;
    target.txtMessageTime = null;
  }
}
