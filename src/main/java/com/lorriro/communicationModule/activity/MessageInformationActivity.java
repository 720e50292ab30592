/*
 * Shows the details of one chat message passed as JSON in the launch intent, then lists
 * per-recipient details that arrive later by broadcast. onCreate binds the views, parses the
 * message with Gson and hands it to showMessage. showMessage asks ChatSocketManager for the
 * message info and renders the date, time, status icon and content according to the message type.
 * Images and files are checked against local sent and received folders to decide whether a
 * download icon and blur are shown. The broadcast receiver is registered in onResume and removed
 * in onPause, and each matching broadcast replaces the recipient list adapter with one built from
 * its mdetails array.
 */
package com.lorriro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.socket.ChatSocketManager;
import app.chat.model.ChatMessage;
import app.files.FileManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.CustomMessageInfoUsersAdapter;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageInformationActivity extends BaseActivity {
  private static final String TAG = MessageInformationActivity.class.getSimpleName();

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerViewUserList)
  RecyclerView recyclerViewUserList;
  @BindView(R.id.rlFileContainer)
  RelativeLayout rlFileContainer;
  @BindView(R.id.rlImageContainer)
  RelativeLayout rlImageContainer;
  @BindView(R.id.txtChatConversationDate)
  TextView txtChatConversationDate;
  @BindView(R.id.txtChatMessage)
  EmojiTextView txtChatMessage;
  @BindView(R.id.txtChatDate)
  TextView txtChatDate;
  @BindView(R.id.imgMessageStatus)
  ImageView imgMessageStatus;
  @BindView(R.id.linearMessageContainer)
  LinearLayout linearMessageContainer;
  @BindView(R.id.imgChatMessageContent)
  ImageView imgChatMessageContent;
  @BindView(R.id.ivDownloadIcon)
  ImageView ivDownloadIcon;
  @BindView(R.id.ivFileDownloadIcon)
  ImageView ivFileDownloadIcon;
  @BindView(R.id.ivFileDownloadIconRing)
  ImageView ivFileDownloadIconRing;
  @BindView(R.id.progressBarSmall)
  ProgressBar progressBarSmall;
  @BindView(R.id.cvFileTypeBg)
  CardView cvFileTypeBg;
  @BindView(R.id.tvFileTypeName)
  TextView tvFileTypeName;
  @BindView(R.id.viewBlur)
  View viewBlur;
  @BindView(R.id.txtTypingUserName)
  TextView txtTypingUserName;
  @BindView(R.id.imgTypingStatus)
  ImageView imgTypingStatus;

  /**
   * Stays null unless the intent carries msgData that Gson parses to an object; in this class
   * nothing reads it after it is passed to showMessage.
   */
  ChatMessage messageData = null;
  /**
   * Rebuilds the recipient list from each broadcast that carries messagePacket. The packet must be
   * JSON with a data object holding an mdetails array, such as {"data":{"mdetails":[...]}}. A
   * missing key or malformed JSON throws JSONException, which is printed and leaves the current
   * list in place.
   */
  private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.hasExtra("messagePacket")) {
        try {
          JSONObject messageObject = new JSONObject(intent.getStringExtra("messagePacket"));
          JSONArray mdetails = messageObject.getJSONObject("data").getJSONArray("mdetails");
          // A new adapter replaces the old one on every broadcast instead of updating it, so the
          // list only ever shows the latest packet.
          CustomMessageInfoUsersAdapter customMessageInfoUsersAdapter = new CustomMessageInfoUsersAdapter(mContext, mdetails);
          recyclerViewUserList.setAdapter(customMessageInfoUsersAdapter);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  };

  /**
   * Renders one message into the bound views. The info request goes out first, but the recipient
   * list is never filled here; only messageReceiver fills it, once a broadcast arrives.
   */
  private void showMessage(ChatMessage chatMessage) {
    ChatSocketManager.getInstance(mActivity).fetchMessageInfo(chatMessage.getMessageId());
    String date = AppUtils.getRelativeDateLabel(chatMessage.getMessageDateFromServer());
    txtChatConversationDate.setText(date);

    String time = AppUtils.formatTime(chatMessage.getMessageDateFromServer());
    txtChatDate.setText(time);

    // Status 0 maps to the waiting icon, 1 to sent and 2 to delivered; any other value, such as 3
    // or -1, falls back to waiting.
    if (chatMessage.getMessageStatus() == 0) {
      imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
    } else if (chatMessage.getMessageStatus() == 1) {
      imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
    } else if (chatMessage.getMessageStatus() == 2) {
      imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
    } else {
      imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
    }
    // Type 1 is an image, 2 is a file and 0 is plain text. Only the image and file branches switch
    // the two containers, so text and unknown types leave container visibility as the layout set
    // it.
    if (chatMessage.getMessageType() == 1) {
      rlFileContainer.setVisibility(View.GONE);
      rlImageContainer.setVisibility(View.VISIBLE);
      txtChatMessage.setVisibility(View.GONE);

      // Takes the text after the last '/', so a message of ".../chat/photo.jpg" gives "photo.jpg";
      // with no '/' lastIndexOf returns -1 and the whole message is used.
      String fileName = chatMessage.getMessage().substring(chatMessage.getMessage().lastIndexOf('/') + 1);
      boolean mNeedToDownload = false;
      progressBarSmall.setVisibility(View.GONE);

      // While status is 0 the image loads straight from the message value, with no local-file
      // check and no download overlay.
      if (chatMessage.getMessageStatus() == 0) {
        ivDownloadIcon.setVisibility(View.GONE);
        viewBlur.setVisibility(View.GONE);
        RequestManager requestManager = Glide.with(mContext);
        requestManager.applyDefaultRequestOptions((RequestOptions)
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(1024)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .centerCrop());
        requestManager
                .load(chatMessage.getMessage())
                .into(imgChatMessageContent);
      } else {
        String msgFilePath = "";
        // Own images may still be in the sent folder; otherwise look in the received folder
        if (chatMessage.getSenderId().equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
          mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getImagesSentDir(mContext), fileName);
          // For own messages a download is needed only when the file is missing from both folders.
          // If the file is found in the sent folder the path points there; otherwise it points to
          // the received folder, even when the file is absent.
          if (mNeedToDownload) {
            mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getImagesDir(mContext), fileName);
            // Folder and file name are joined by plain concatenation; no separator is added here.
            msgFilePath = FileManager.getInstance().
                    getImagesDir(mContext) +
                    fileName;
          } else {
            msgFilePath = FileManager.getInstance().
                    getImagesSentDir(mContext) +
                    fileName;
          }
        } else {
          mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getImagesDir(mContext), fileName);
          msgFilePath = FileManager.getInstance().
                  getImagesDir(mContext) +
                  fileName;
        }
        // When a download is needed, the icon, ring and blur are shown over a placeholder;
        // otherwise the local file is loaded and all three overlays are hidden.
        if (mNeedToDownload) {
          ivDownloadIcon.setVisibility(View.VISIBLE);
          ivFileDownloadIconRing.setVisibility(View.VISIBLE);
          viewBlur.setVisibility(View.VISIBLE);
          RequestManager requestManager = Glide.with(mContext);
          requestManager.applyDefaultRequestOptions((RequestOptions)
                  new RequestOptions()
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .override(1024)
                          .placeholder(R.drawable.image_placeholder)
                          .error(R.drawable.image_placeholder)
                          .centerCrop());
          requestManager
                  .load(R.drawable.image_placeholder)
                  .into(imgChatMessageContent);
        } else {
          RequestManager requestManager = Glide.with(mContext);
          requestManager.applyDefaultRequestOptions((RequestOptions)
                  new RequestOptions()
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .override(1024)
                          .placeholder(R.drawable.image_placeholder)
                          .error(R.drawable.image_placeholder)
                          .centerCrop());
          requestManager
                  .load(msgFilePath)
                  .into(imgChatMessageContent);
          ivDownloadIcon.setVisibility(View.GONE);
          ivFileDownloadIconRing.setVisibility(View.GONE);
          viewBlur.setVisibility(View.GONE);
        }
      }

    } else if (chatMessage.getMessageType() == 2) {
      rlImageContainer.setVisibility(View.GONE);
      rlFileContainer.setVisibility(View.VISIBLE);
      String msgAttachmentFullURL = chatMessage.getMessage();
      // Name and extension both come from the full value, so ".../docs/report.pdf" gives
      // "report.pdf" and "pdf", shown as "PDF"; with no '.', the extension is the whole value.
      String msgAttachmentFullFilename = msgAttachmentFullURL.substring(msgAttachmentFullURL.lastIndexOf('/') + 1);
      String filenameExtension = msgAttachmentFullURL
              .substring(msgAttachmentFullURL.lastIndexOf(".") + 1);
      boolean mNeedToDownload = false;
      txtChatMessage.setText(msgAttachmentFullFilename);
      // The card colour is looked up from the full value, not from the extracted extension.
      cvFileTypeBg.setCardBackgroundColor(FileManager.getInstance().getExtensionColor(mContext, msgAttachmentFullURL));
      tvFileTypeName.setText(filenameExtension.toUpperCase());
      // Files follow the same two-folder rule as images, using the other-files folders: own files
      // need a download only when missing from both the sent and received folders.
      if (chatMessage.getSenderId().equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
        mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getOtherSentDir(mContext), msgAttachmentFullFilename);
        if (mNeedToDownload) {
          mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getOtherDir(mContext), msgAttachmentFullFilename);
        } else {
          mNeedToDownload = false;
        }
      } else {
        mNeedToDownload = FileManager.getInstance().isFileMissing(FileManager.getInstance().getOtherDir(mContext), msgAttachmentFullFilename);
      }
      // Status 0 is checked before the download flag, so an unsent file never shows the download
      // icon; the small progress bar is hidden in every branch.
      if (chatMessage.getMessageStatus() == 0) {
        ivFileDownloadIcon.setVisibility(View.GONE);
        ivFileDownloadIconRing.setVisibility(View.GONE);
        progressBarSmall.setVisibility(View.GONE);
      } else if (mNeedToDownload) {
        ivFileDownloadIcon.setVisibility(View.VISIBLE);
        ivFileDownloadIconRing.setVisibility(View.VISIBLE);
        progressBarSmall.setVisibility(View.GONE);
      } else {
        ivFileDownloadIcon.setVisibility(View.GONE);
        ivFileDownloadIconRing.setVisibility(View.GONE);
        progressBarSmall.setVisibility(View.GONE);
      }
    } else if (chatMessage.getMessageType() == 0) {
      txtChatMessage.setText(chatMessage.getMessage());
    } else {
      progressBarSmall.setVisibility(View.GONE);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must run before ButterKnife.bind, which needs the inflated views, and binding
    // must come before initialization, which uses the bound fields.
    setContentView(R.layout.activity_message_information);
    ButterKnife.bind(this);
    initialization();
  }

  private void initialization() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("Message Details");
    }
    // Without msgData, or when Gson yields null, nothing is shown and no info request is sent.
    if (getIntent().hasExtra("msgData")) {
      messageData = new Gson().fromJson(getIntent().getStringExtra("msgData"), ChatMessage.class);
      if (messageData != null) {
        showMessage(messageData);
      }

    }
    // The layout manager is set here, before onResume registers the receiver, so any adapter the
    // receiver attaches already has one.
    recyclerViewUserList.setLayoutManager(new LinearLayoutManager(mContext));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with the registration in onResume: each pause unregisters the receiver registered on
    // the preceding resume.
    unregisterReceiver(messageReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Listen for message info updates while the screen is visible
    IntentFilter messageFilter = new IntentFilter();
    messageFilter.addAction("broadcastAction_GMIR");
    registerReceiver(messageReceiver, messageFilter);
  }
}
