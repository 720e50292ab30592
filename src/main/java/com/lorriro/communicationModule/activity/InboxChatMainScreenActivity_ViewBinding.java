/*
 * Connects the chat screen activity's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up every view by its resource id inside the given root and
 * stores it directly into the activity's package-visible fields. The layout must therefore contain
 * each id, with a compatible view type, before the activity touches those fields. unbind()
 * reverses this work once: it drops the activity reference first, then sets every bound field back
 * to null so the activity no longer holds the view tree.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorriro.Utils.CustomTypingEditText;
import com.lorriro.Utils.LoadingDots;
import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

/**
 * Implements the ButterKnife Unbinder contract. The owner keeps this object from bind time and
 * calls unbind() when its views go away, so one instance serves one activity for one bind/unbind
 * cycle.
 */
public class InboxChatMainScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is what marks the bindings as
   * cleared and makes a second unbind() fail.
   */
  private InboxChatMainScreenActivity target;

  /**
   * All lookups run eagerly, in the order written. The first id that is absent from source, or
   * whose view cannot be cast to the requested class, throws; fields before it stay assigned and
   * those after it stay unset. The quoted field name is used only to build that exception's
   * message.
   */
  public InboxChatMainScreenActivity_ViewBinding(InboxChatMainScreenActivity target, View source) {
    // Kept so that unbind() can later reach the same activity whose fields are filled below.
    this.target = target;

    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.imgGoBack, "field 'imgGoBack'",
      ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'",
      EmojiTextView.class);
    target.imgMenuChat = Utils.findRequiredViewAsType(source, R.id.imgMenuChat, "field 'imgMenuChat'",
      ImageView.class);
    target.appBarContainer = Utils.findRequiredViewAsType(source, R.id.appBarContainer, "field 'appBarContainer'",
      AppBarLayout.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'",
      ExpandableTextView.class);
    target.btToggleTextTopic = Utils.findRequiredViewAsType(source, R.id.btToggleTextTopic, "field 'btToggleTextTopic'",
      ImageView.class);
    target.llTopicContainer = Utils.findRequiredViewAsType(source, R.id.llTopicContainer, "field 'llTopicContainer'",
      LinearLayout.class);
    // Field and id names differ here: imgCloseNavigation is filled from the view with id
    // img_close_nav, so renaming either side means keeping the other in step.
    target.imgCloseNavigation = Utils.findRequiredViewAsType(source, R.id.img_close_nav, "field 'imgCloseNavigation'",
      ImageView.class);
    // The id is rvTopic while the field is mRecyclerViewTopic, so a search by one name alone will
    // not find both sides of this link.
    target.mRecyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'mRecyclerViewTopic'",
      RecyclerView.class);
    target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'",
      EmojiTextView.class);
    target.recyclerViewChatMessages = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatMessages, "field 'recyclerViewChatMessages'",
      RecyclerView.class);
    // The cast targets the project's CustomTypingEditText, so the layout must declare that class
    // (or a subclass) here, not a plain EditText.
    target.etChatMessage = Utils.findRequiredViewAsType(source, R.id.etChatMessage, "field 'etChatMessage'",
      CustomTypingEditText.class);
    target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'",
      TextView.class);
    target.linearTypingStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearTypingStatusContainer, "field 'linearTypingStatusContainer'",
      LinearLayout.class);
    // This is the untyped lookup, so any View under this id is accepted without a cast check and
    // the field holds it as a plain View.
    target.viewTypingStatus = Utils.findRequiredView(source, R.id.viewTypingStatus, "field 'viewTypingStatus'");
    target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'",
      ImageView.class);
    target.linearTypingAnimation = Utils.findRequiredViewAsType(source, R.id.linearTypingAnimation, "field 'linearTypingAnimation'",
      LoadingDots.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'",
      RecyclerView.class);
    target.bottomMemberList = Utils.findRequiredViewAsType(source, R.id.bottomMemberList, "field 'bottomMemberList'",
      CardView.class);
    target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'",
      ImageView.class);
    target.clChatMain = Utils.findRequiredViewAsType(source, R.id.clChatMain, "field 'clChatMain'",
      ConstraintLayout.class);
    target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'",
      TextView.class);
    target.llGropuInfo = Utils.findRequiredViewAsType(source, R.id.llGropuInfo, "field 'llGropuInfo'",
      LinearLayout.class);
    target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'",
      TextView.class);
    target.ivBottomScroll = Utils.findRequiredViewAsType(source, R.id.ivBottomScroll, "field 'ivBottomScroll'",
      ImageView.class);
    target.linearChatMessageMainToolBar = Utils.findRequiredViewAsType(source, R.id.linearChatMessageMainToolBar, "field 'linearChatMessageMainToolBar'",
      LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'",
      ImageView.class);
    target.imgMenuChatCopyMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatCopyMessage, "field 'imgMenuChatCopyMessage'",
      ImageView.class);
    target.imgMenuChatDetailsMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatDetailsMessage, "field 'imgMenuChatDetailsMessage'",
      ImageView.class);
    target.linearChatMessageActionPerform = Utils.findRequiredViewAsType(source, R.id.linearChatMessageActionPerform, "field 'linearChatMessageActionPerform'",
      LinearLayout.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'",
      TextView.class);
    target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'",
      TextView.class);
    target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'",
      TextView.class);
    target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'",
      LinearLayout.class);
    target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'",
      ImageView.class);
    // Even a ConstraintLayout guideline, which draws nothing, is a required lookup; removing it
    // from the layout makes binding throw.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'",
      Guideline.class);
    target.imgAttachements = Utils.findRequiredViewAsType(source, R.id.imgAttachements, "field 'imgAttachements'",
      ImageView.class);
    target.rlChatMessage = Utils.findRequiredViewAsType(source, R.id.rlChatMessage, "field 'rlChatMessage'",
      RelativeLayout.class);
    target.linearAttachmentCamera = Utils.findRequiredViewAsType(source, R.id.linearAttachmentCamera, "field 'linearAttachmentCamera'",
      LinearLayout.class);
    target.linearAttachmentGallery = Utils.findRequiredViewAsType(source, R.id.linearAttachmentGallery, "field 'linearAttachmentGallery'",
      LinearLayout.class);
    target.linearAttachmentDocument = Utils.findRequiredViewAsType(source, R.id.linearAttachmentDocument, "field 'linearAttachmentDocument'",
      LinearLayout.class);
    target.bottomMemberAttachment = Utils.findRequiredViewAsType(source, R.id.bottomMemberAttachment, "field 'bottomMemberAttachment'",
      CardView.class);
    target.imgSendMessage = Utils.findRequiredViewAsType(source, R.id.imgSendMessage, "field 'imgSendMessage'",
      ImageView.class);
    target.relativeSendMessage = Utils.findRequiredViewAsType(source, R.id.relativeSendMessage, "field 'relativeSendMessage'",
      RelativeLayout.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'",
      ImageView.class);
    target.tvNewMessageCount = Utils.findRequiredViewAsType(source, R.id.tvNewMessageCount, "field 'tvNewMessageCount'",
      TextView.class);
    // The last required lookup; once it succeeds, every field listed above is non-null.
    target.rlNotParticipant = Utils.findRequiredViewAsType(source, R.id.rlNotParticipant, "field 'rlNotParticipant'",
      RelativeLayout.class);
  }

  /**
   * Must run at most once per binding. Afterwards every field listed here reads null, so the
   * activity must not use them.
   */
  @Override
  public void unbind() {
    InboxChatMainScreenActivity target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding stops referencing the activity even
    // while the resets below run.
    this.target = null;

    // Each field assigned in the constructor is reset here. A field added to one list needs a
    // matching line in the other, or its view stays referenced after unbind.
    target.imgGoBack = null;
    target.txtUserName = null;
    target.imgMenuChat = null;
    target.appBarContainer = null;
    target.txtTopic = null;
    target.btToggleTextTopic = null;
    target.llTopicContainer = null;
    target.imgCloseNavigation = null;
    target.mRecyclerViewTopic = null;
    target.txtTopicLogo = null;
    target.recyclerViewChatMessages = null;
    target.etChatMessage = null;
    target.txtTypingUserName = null;
    target.linearTypingStatusContainer = null;
    target.viewTypingStatus = null;
    target.imgMessageStatus = null;
    target.linearTypingAnimation = null;
    target.rvUserList = null;
    target.bottomMemberList = null;
    target.ivChatEmoji = null;
    target.clChatMain = null;
    target.txtChatConversationDate = null;
    target.llGropuInfo = null;
    target.txtUserDetails = null;
    target.ivBottomScroll = null;
    target.linearChatMessageMainToolBar = null;
    target.imgBack = null;
    target.imgMenuChatCopyMessage = null;
    target.imgMenuChatDetailsMessage = null;
    target.linearChatMessageActionPerform = null;
    target.txtSenderName = null;
    target.txtChatMessage = null;
    target.txtChatDate = null;
    target.linearMessageContainer = null;
    target.imgTypingStatus = null;
    target.guideline = null;
    target.imgAttachements = null;
    target.rlChatMessage = null;
    target.linearAttachmentCamera = null;
    target.linearAttachmentGallery = null;
    target.linearAttachmentDocument = null;
    target.bottomMemberAttachment = null;
    target.imgSendMessage = null;
    target.relativeSendMessage = null;
    target.imgCamera = null;
    target.tvNewMessageCount = null;
    target.rlNotParticipant = null;
  }
}
