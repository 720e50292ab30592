/*
 * Chat screen for the one topic named in the launch extras. Messages come from ChatRepository and
 * are reread by showMessages whenever chatReceiver, registered from onResume to onPause, gets a
 * packet for this topic. Text is stored as pending and sent on the socket by sendMessage.
 * Attachments go from the camera, gallery or document picker through onActivityResult and
 * copyToSent to uploadAttachment, whose returned address is then sent through sendMessage. The
 * static topicId is set in onCreate and cleared in onDestroy; the receiver filters packets by it.
 * SelectionTouchListener and setSelection share selectedMessages, which switches the toolbar to
 * copy and details.
 */
package com.lorriro.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.CustomTypingEditText;
import com.lorriro.Utils.ExpandableTextView;
import com.lorriro.Utils.LoadingDots;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.AdapterChatMember;
import com.lorriro.communicationModule.adapters.CustomChatMessagesDisplayAdapter;
import com.lorriro.communicationModule.adapters.NavChatTopicListAdapter;
import com.lorriro.model.ChatUploadAttachmentModel;
import com.lorriro.model.SearchUserResultInChatModule;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.chat.model.ChatMessage;
import app.chat.model.RoomMember;
import app.chat.model.RoomTopic;
import app.chat.repository.ChatRepository;
import app.files.FileManager;
import app.socket.ChatSocketManager;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One chat topic: its messages (stored in the chat database, kept up to date from the chat
 * socket), sending text and attachments (camera, gallery, document: uploaded to chat/topic/upload,
 * the address sent as the message), the typing indicator, delivered and seen receipts, copying
 * and the information of a selected message, the topic's members (add, remove) and the topic
 * itself (edit, remove).
 */
public class InboxChatMainScreenActivity extends BaseActivity implements View.OnClickListener {

    /** Message types of the protocol: text, image, other file. */
    static final int TYPE_TEXT = 0;
    /**
     * TYPE_TEXT, TYPE_IMAGE and TYPE_FILE are stored with each message, passed to the socket, and
     * sent as the upload's type field.
     */
    static final int TYPE_IMAGE = 1;
    static final int TYPE_FILE = 2;

    /**
     * These request codes tell onActivityResult which picker or sub-screen is answering.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_GALLERY = 12;
    private static final int REQUEST_DOCUMENT = 13;
    private static final int REQUEST_ADD_MEMBERS = 14;
    private static final int REQUEST_EDIT_TOPIC = 15;

    /** The topic whose chat is open ("" when none): a push for it shows no notification. */
    public static String topicId = "";

    ImageView imgGoBack;
    EmojiTextView txtUserName;
    ImageView imgMenuChat;
    AppBarLayout appBarContainer;
    ExpandableTextView txtTopic;
    ImageView btToggleTextTopic;
    LinearLayout llTopicContainer;
    ImageView imgCloseNavigation;
    RecyclerView mRecyclerViewTopic;
    EmojiTextView txtTopicLogo;
    RecyclerView recyclerViewChatMessages;
    CustomTypingEditText etChatMessage;
    TextView txtTypingUserName;
    LinearLayout linearTypingStatusContainer;
    View viewTypingStatus;
    ImageView imgMessageStatus;
    LoadingDots linearTypingAnimation;
    RecyclerView rvUserList;
    CardView bottomMemberList;
    ImageView ivChatEmoji;
    ConstraintLayout clChatMain;
    TextView txtChatConversationDate;
    LinearLayout llGropuInfo;
    TextView txtUserDetails;
    ImageView ivBottomScroll;
    LinearLayout linearChatMessageMainToolBar;
    ImageView imgBack;
    ImageView imgMenuChatCopyMessage;
    ImageView imgMenuChatDetailsMessage;
    LinearLayout linearChatMessageActionPerform;
    TextView txtSenderName;
    TextView txtChatMessage;
    TextView txtChatDate;
    LinearLayout linearMessageContainer;
    ImageView imgTypingStatus;
    Guideline guideline;
    ImageView imgAttachements;
    RelativeLayout rlChatMessage;
    LinearLayout linearAttachmentCamera;
    LinearLayout linearAttachmentGallery;
    LinearLayout linearAttachmentDocument;
    CardView bottomMemberAttachment;
    ImageView imgSendMessage;
    RelativeLayout relativeSendMessage;
    ImageView imgCamera;
    TextView tvNewMessageCount;
    RelativeLayout rlNotParticipant;

    CustomChatMessagesDisplayAdapter messageAdapter;
    /**
     * The adapter's backing list, kept sorted oldest first. showMessages replaces its contents in
     * place, and messageAt indexes it by adapter position.
     */
    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private final ArrayList<RoomMember> members = new ArrayList<>();
    /**
     * Always a subset of messages. Its size decides the toolbar mode and whether details are
     * offered.
     */
    private final ArrayList<ChatMessage> selectedMessages = new ArrayList<>();
    private Unbinder unbinder;
    private String topicName = "";
    private String topicCategoryId = "";
    /**
     * Where the camera app writes the photo. It is kept in a field because the result comes back
     * in onActivityResult, not with the launch.
     */
    private File cameraFile;

    /** Opens the chat of the topic in bundle (topicId, topicName, topicCategoryId, unreadCount). */
    public static void launch(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, InboxChatMainScreenActivity.class);
        intent.putExtras(bundle);
        // startActivityForResult lets the caller see this chat's result under its own request
        // code, such as 128 from the topic list.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only "messagePacket" extras are read. Packets with no "data", or for another topic, are
     * dropped.
     */
    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.hasExtra("messagePacket")) {
                return;
            }
            try {
                JSONObject packet = new JSONObject(intent.getStringExtra("messagePacket"));
                JSONObject data = packet.optJSONObject("data");
                if (data == null) {
                    return;
                }
                // Some packets nest the topic under "gmd"; the topic id is read from there when
                // that object is present.
                String packetTopic = data.has("gmd") ? data.getJSONObject("gmd").optString("tid") : data.optString("tid");
                if (!topicId.equals(packetTopic)) {
                    return;
                }
                switch (packet.optString("en")) {
                    // New or fetched messages are redrawn, then marked seen, because the user is
                    // looking at them.
                    case "DTCR":
                    case "TCR":
                        showMessages();
                        markSeen();
                        break;
                    case "TITR":
                        // Typing shows only when st is 1; any other value hides the indicator.
                        showTyping(data.optInt("st") == 1, data.optString("un"));
                        break;
                    case "TMLR":
                        showMembers();
                        break;
                    case "AMR":
                    // A member change triggers a new topic fetch instead of editing the member
                    // list here.
                    case "RMR":
                        ChatSocketManager.getInstance(InboxChatMainScreenActivity.this).fetchTopicList(topicId);
                        break;
                    case "RTR":
                        // The topic was removed on the server: the local copy is deleted and the
                        // screen closes.
                        ChatRepository.getInstance().deleteRoomTopic(topicId);
                        finish();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_chat_main_screen);
        unbinder = ButterKnife.bind(this);

        // With no extras, an empty Bundle is used, so every value falls back to "" and no
        // getString returns null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        topicId = extras.getString("topicId", "");
        topicName = extras.getString("topicName", "");
        topicCategoryId = extras.getString("topicCategoryId", "");

        txtUserName.setText(topicName);
        txtTopic.setText(topicName);
        // The logo shows the topic's first letter in upper case, for example "physics" gives "P".
        // An empty name gives an empty logo.
        txtTopicLogo.setText(topicName.isEmpty() ? "" : topicName.substring(0, 1).toUpperCase());

        recyclerViewChatMessages.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new CustomChatMessagesDisplayAdapter(this, messages);
        recyclerViewChatMessages.setAdapter(messageAdapter);
        recyclerViewChatMessages.addOnItemTouchListener(new SelectionTouchListener());
        recyclerViewChatMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only at the end of the list. Reaching the bottom
                // hides the jump button and the new-message count.
                boolean atBottom = !recyclerView.canScrollVertically(1);
                ivBottomScroll.setVisibility(atBottom ? View.GONE : View.VISIBLE);
                if (atBottom) {
                    tvNewMessageCount.setVisibility(View.GONE);
                }
            }
        });
        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewTopic.setLayoutManager(new LinearLayoutManager(this));

        // Every clickable control shares onClick, which dispatches on the view id.
        for (View view : new View[]{imgGoBack, imgBack, imgMenuChat, btToggleTextTopic, imgCloseNavigation, txtTopicLogo, llGropuInfo,
                ivBottomScroll, imgMenuChatCopyMessage, imgMenuChatDetailsMessage, imgAttachements, linearAttachmentCamera,
                linearAttachmentGallery, linearAttachmentDocument, imgSendMessage, imgCamera}) {
            view.setOnClickListener(this);
        }
        // Each change in typing state is sent to the socket as 1 or 0, with the user's socket id
        // and name.
        etChatMessage.setOnTypingModified((view, isTyping) -> ChatSocketManager.getInstance(this)
                .sendTypingStatus(topicId, AppUtils.SessionPrefs.getSocketUserId(), AppUtils.SessionPrefs.getInstituteUserName(), isTyping ? 1 : 0));

        // Stored data is drawn first so the chat is visible at once. The fetches then request
        // fresh messages and the topic list over the socket.
        showMessages();
        showMembers();
        ChatSocketManager.getInstance(this).fetchChatMessages(topicId, "", 1);
        ChatSocketManager.getInstance(this).fetchTopicList(topicId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver listens for the DTCLR action only.
        IntentFilter filter = new IntentFilter("broadcastAction_DTCLR");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(chatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(chatReceiver, filter);
        }
        // Seen receipts are sent on every resume, so messages drawn while the screen was hidden
        // get marked once it is shown again.
        markSeen();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(chatReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static id means pushes for this topic produce notifications again, and
        // stale packets no longer match.
        topicId = "";
        unbinder.unbind();
        super.onDestroy();
    }

    /** The stored messages of the topic, oldest first. */
    private void showMessages() {
        // The stored list is copied before sorting, so the repository's list is not reordered.
        // Sorting by timestamp puts the oldest first.
        List<ChatMessage> stored = new ArrayList<>(ChatRepository.getInstance().getChatMessages(topicId, ""));
        Collections.sort(stored, (a, b) -> Long.compare(a.getMessageTimeStamp(), b.getMessageTimeStamp()));
        // The bottom position is measured before the list changes, so it reflects where the user
        // was reading.
        boolean atBottom = !recyclerViewChatMessages.canScrollVertically(1);
        int before = messages.size();
        messages.clear();
        messages.addAll(stored);
        messageAdapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // The date header follows the newest message.
            txtChatConversationDate.setText(AppUtils.getRelativeDateLabel(messages.get(messages.size() - 1).getMessageDateFromServer()));
        }
        // On first load or when already at the bottom, the view follows to the end. Otherwise the
        // growth is shown as a badge: 20 messages before and 23 after shows "3". A list that
        // shrank shows nothing.
        if (atBottom || before == 0) {
            recyclerViewChatMessages.post(new ScrollToBottomRunnable(this));
        } else if (messages.size() > before) {
            tvNewMessageCount.setText(String.valueOf(messages.size() - before));
            tvNewMessageCount.setVisibility(View.VISIBLE);
        }
    }

    /** Tells the server the other members' messages shown here are seen. */
    private void markSeen() {
        String me = AppUtils.SessionPrefs.getSocketUserId();
        for (ChatMessage message : messages) {
            // Only other members' messages that carry a non-empty id get a receipt. One packet is
            // sent per message, repeated on every call.
            if (!message.getSenderId().equals(me) && message.getMessageId() != null && !message.getMessageId().isEmpty()) {
                ChatSocketManager.getInstance(this).sendSmsSeen(message.getMessageId());
            }
        }
    }

    private void showTyping(boolean typing, String userName) {
        linearTypingStatusContainer.setVisibility(typing ? View.VISIBLE : View.GONE);
        // The typing user's name is formatted into the "is typing" string; hiding clears the text.
        txtTypingUserName.setText(typing ? getString(R.string.p7chat_is_typing, userName) : "");
    }

    /** The topic's members (from the chat database); a user no longer among them can read but not write. */
    private void showMembers() {
        members.clear();
        members.addAll(ChatRepository.getInstance().getRoomMembers(topicId));
        // The user counts as a participant while no members are stored, so writing stays open
        // until the list arrives. After that, the user's institute id must appear among the
        // members, compared ignoring case.
        boolean participant = members.isEmpty();
        StringBuilder names = new StringBuilder();
        for (RoomMember member : members) {
            if (member.getUserId().equalsIgnoreCase(AppUtils.SessionPrefs.getInstituteUserId())) {
                participant = true;
            }
            // Names are joined with ", " for the header, for example "Ann, Raj".
            names.append(names.length() == 0 ? "" : ", ").append(member.getUserName());
        }
        txtUserDetails.setText(names);
        rlNotParticipant.setVisibility(participant ? View.GONE : View.VISIBLE);
        rlChatMessage.setVisibility(participant ? View.VISIBLE : View.GONE);
        AdapterChatMember memberAdapter = new AdapterChatMember(this, 0, members, new HashMap<>());
        // Tapping a member asks for confirmation and only then asks the socket to remove that
        // member id. The list redraws when a member packet arrives.
        memberAdapter.setMemberClickListener(member -> new AlertDialog.Builder(this)
                .setMessage(getString(R.string.p7chat_remove_member, member.getUserName()))
                .setPositiveButton(R.string.Yes, (dialog, which) ->
                        ChatSocketManager.getInstance(this).removeMemberFromTopic(topicId, member.getMemberId()))
                .setNegativeButton(R.string.p7chat_no, null)
                .show());
        rvUserList.setAdapter(memberAdapter);

        // The side drawer shows only the names of all the user's stored topics.
        List<RoomTopic> topics = ChatRepository.getInstance().getRoomTopics(AppUtils.SessionPrefs.getInstituteUserId());
        String[] topicNames = new String[topics.size()];
        for (int i = 0; i < topics.size(); i++) {
            topicNames[i] = topics.get(i).getTopicName();
        }
        mRecyclerViewTopic.setAdapter(new NavChatTopicListAdapter(topicNames));
    }

    /** Stores the message as pending (status 0) under a new temporary id and sends it. */
    private void sendMessage(String message, int type) {
        // A random UUID is used as the temporary id in both the stored pending row (status 0, the
        // last argument) and the socket packet.
        String tempId = UUID.randomUUID().toString();
        ChatRepository.getInstance().insertChatMessage(message, AppUtils.SessionPrefs.getSocketUserId(), topicId, type, "", tempId,
                AppUtils.SessionPrefs.getInstituteUserName(), AppUtils.SessionPrefs.getInstituteUserName(), "", "", 0);
        ChatSocketManager.getInstance(this).sendChatMessage(message, topicId, type, tempId);
        // The pending message is redrawn before any server reply, then the view is forced to the
        // bottom whatever the scroll position.
        showMessages();
        recyclerViewChatMessages.post(new ScrollToBottomRunnable(this));
    }

    private void setSelection(ChatMessage message, boolean selected) {
        // Selection is kept twice: in the message's deleted flag and in selectedMessages. Both
        // must change together.
        message.setDeleted(selected);
        if (selected) {
            selectedMessages.add(message);
        } else {
            selectedMessages.remove(message);
        }
        boolean selecting = !selectedMessages.isEmpty();
        messageAdapter.setSelectionMode(selecting);
        linearChatMessageActionPerform.setVisibility(selecting ? View.VISIBLE : View.GONE);
        linearChatMessageMainToolBar.setVisibility(selecting ? View.GONE : View.VISIBLE);
        // Details are offered only when exactly one message is selected.
        imgMenuChatDetailsMessage.setVisibility(selectedMessages.size() == 1 ? View.VISIBLE : View.GONE);
        messageAdapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        // The loop runs over a copy because setSelection removes from selectedMessages. Iterating
        // the list itself would throw ConcurrentModificationException.
        for (ChatMessage message : new ArrayList<>(selectedMessages)) {
            setSelection(message, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first clears a selection, then closes any open panel, and leaves the screen only
        // when neither remains.
        if (!selectedMessages.isEmpty()) {
            clearSelection();
        } else if (bottomMemberList.getVisibility() == View.VISIBLE || bottomMemberAttachment.getVisibility() == View.VISIBLE
                || llTopicContainer.getVisibility() == View.VISIBLE) {
            bottomMemberList.setVisibility(View.GONE);
            bottomMemberAttachment.setVisibility(View.GONE);
            llTopicContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgGoBack) {
            finish();
        } else if (id == R.id.imgBack) {
            clearSelection();
        } else if (id == R.id.imgMenuChat) {
            showMenu(v);
        } else if (id == R.id.btToggleTextTopic) {
            txtTopic.performClick();
        } else if (id == R.id.txtTopicLogo) {
            llTopicContainer.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_close_nav) {
            llTopicContainer.setVisibility(View.GONE);
        } else if (id == R.id.llGropuInfo) {
            bottomMemberList.setVisibility(bottomMemberList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ivBottomScroll) {
            recyclerViewChatMessages.post(new ScrollToBottomRunnable(this));
        } else if (id == R.id.imgMenuChatCopyMessage) {
            StringBuilder text = new StringBuilder();
            // Copied text follows screen order, not the order of selection, one message per line.
            for (ChatMessage message : messages) {
                if (selectedMessages.contains(message)) {
                    text.append(text.length() == 0 ? "" : "\n").append(message.getMessage());
                }
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("chat", text.toString()));
            Toast.makeText(this, R.string.p7chat_copied, Toast.LENGTH_SHORT).show();
            clearSelection();
        } else if (id == R.id.imgMenuChatDetailsMessage) {
            // Exactly one selected message is sent to the information screen as Gson JSON under
            // "msgData". The selection is then cleared.
            if (selectedMessages.size() == 1) {
                Intent intent = new Intent(this, MessageInformationActivity.class);
                intent.putExtra("msgData", new Gson().toJson(selectedMessages.get(0)));
                startActivity(intent);
                clearSelection();
            }
        } else if (id == R.id.imgAttachements) {
            bottomMemberAttachment.setVisibility(bottomMemberAttachment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.linearAttachmentCamera || id == R.id.imgCamera) {
            bottomMemberAttachment.setVisibility(View.GONE);
            // The photo gets a timestamped name in the sent-images folder. Its FileProvider
            // address under the package's ".provider" authority, plus a write grant, lets the
            // camera app write the file.
            cameraFile = new File(FileManager.getInstance().getImagesSentDir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CAMERA);
        } else if (id == R.id.linearAttachmentGallery) {
            bottomMemberAttachment.setVisibility(View.GONE);
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } else if (id == R.id.linearAttachmentDocument) {
            bottomMemberAttachment.setVisibility(View.GONE);
            // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, which
            // copyToSent needs.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_DOCUMENT);
        } else if (id == R.id.imgSendMessage) {
            String text = etChatMessage.getText() == null ? "" : etChatMessage.getText().toString().trim();
            // Text is trimmed, and blank input sends nothing. The field is cleared only after a
            // send.
            if (!text.isEmpty()) {
                sendMessage(text, TYPE_TEXT);
                etChatMessage.setText("");
            }
        }
    }

    private void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(0, 1, 0, R.string.p7chat_members);
        menu.getMenu().add(0, 2, 1, R.string.p7chat_add_members);
        menu.getMenu().add(0, 3, 2, R.string.p7chat_edit_topic);
        menu.getMenu().add(0, 4, 3, R.string.p7chat_remove_topic);
        // The listener dispatches on the item ids 1 to 4 given to add().
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    bottomMemberList.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Intent intent = new Intent(this, InboxSelectUserActivity.class);
                    // This key, "topicID", differs from the "topicId" this screen itself reads.
                    intent.putExtra("topicID", topicId);
                    startActivityForResult(intent, REQUEST_ADD_MEMBERS);
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    // "1" is passed as isEditFlag, and the topic's current name and category go
                    // into the bundle.
                    bundle.putString("isEditFlag", "1");
                    bundle.putString("topicID", topicId);
                    bundle.putString("topicName", topicName);
                    bundle.putString("topicCategoryId", topicCategoryId);
                    CreateTopicSelectedUsersActivity.launch(this, bundle, REQUEST_EDIT_TOPIC);
                    break;
                case 4:
                    // Confirming only sends the delete request. The screen closes later, when the
                    // RTR packet for this topic reaches chatReceiver.
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.p7chat_remove_topic_confirm, topicName))
                            .setPositiveButton(R.string.Yes, (dialog, which) -> ChatSocketManager.getInstance(this).deleteTopic(topicId))
                            .setNegativeButton(R.string.p7chat_no, null)
                            .show();
                    break;
                default:
                    break;
            }
            return true;
        });
        menu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or failed are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ADD_MEMBERS && data != null && data.hasExtra("selectedUsers")) {
            // The picker returns a Gson list of DataBean. Only their institute user ids are sent
            // to the socket to add as members.
            List<SearchUserResultInChatModule.DataBean> users = new Gson().fromJson(data.getStringExtra("selectedUsers"),
                    new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {
                    }.getType());
            ArrayList<Integer> ids = new ArrayList<>();
            for (SearchUserResultInChatModule.DataBean user : users) {
                ids.add(user.getInstitute_user_id());
            }
            ChatSocketManager.getInstance(this).addMembersToTopic(topicId, ids);
        } else if (requestCode == REQUEST_EDIT_TOPIC && data != null && data.hasExtra("topicName")) {
            // Only the title changes here; topicCategoryId keeps its launch value.
            topicName = data.getStringExtra("topicName");
            txtUserName.setText(topicName);
            txtTopic.setText(topicName);
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            uploadAttachment(cameraFile, TYPE_IMAGE);
        } else if ((requestCode == REQUEST_GALLERY || requestCode == REQUEST_DOCUMENT) && data != null && data.getData() != null) {
            // The pick is copied into app storage before upload. If the copy fails, null comes
            // back and nothing is sent.
            File copy = copyToSent(data.getData(), requestCode == REQUEST_GALLERY);
            if (copy != null) {
                uploadAttachment(copy, requestCode == REQUEST_GALLERY ? TYPE_IMAGE : TYPE_FILE);
            }
        }
    }

    /** A picked file copied into the chat's sent folder under its own name. */
    private File copyToSent(Uri uri, boolean image) {
        // If the provider gives no display name, this timestamped name is used instead.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                // Wrapping the name in File and calling getName() keeps only its last path part,
                // so "docs/a.pdf" is stored as "a.pdf".
                name = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File copy = new File(image ? FileManager.getInstance().getImagesSentDir(this) : FileManager.getInstance().getSentFilesPath(this), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // The stream is copied in 8 KB chunks until read returns 0 or -1.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Uploads the attachment to chat/topic/upload; its address is then sent as the message. */
    private void uploadAttachment(File file, int type) {
        RequestBody body = RequestBody.create(MediaType.parse(type == TYPE_IMAGE ? "image/*" : "application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The type, topic id and category go as text parts beside the file, so the server can file
        // the upload under this topic.
        ApiClient.getApiInterface().uploadImageForChatModule(ApiClient.createTextBody(String.valueOf(type)), ApiClient.createTextBody(topicId),
                ApiClient.createTextBody(topicCategoryId), part).enqueue(new Callback<ChatUploadAttachmentModel>() {
            @Override
            public void onResponse(Call<ChatUploadAttachmentModel> call, Response<ChatUploadAttachmentModel> response) {
                ChatUploadAttachmentModel answer = response.body();
                // Success means status 0 with a non-empty address. That address becomes the
                // message text, sent with the same type.
                if (answer != null && answer.getStatus() == 0 && answer.getData() != null && !answer.getData().isEmpty()) {
                    sendMessage(answer.getData(), type);
                } else {
                    // On failure, the server's own message is shown, or a generic upload-failed
                    // text when there was no body.
                    Toast.makeText(InboxChatMainScreenActivity.this, answer == null ? getString(R.string.p7chat_upload_failed) : answer.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ChatUploadAttachmentModel> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });
    }

    /** A long press on a message selects it; while some are selected a tap selects or unselects. */
    private class SelectionTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector detector = new GestureDetector(InboxChatMainScreenActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ChatMessage message = messageAt(e);
                // A long press adds a message only if it is not already selected; it never removes
                // one.
                if (message != null && !selectedMessages.contains(message)) {
                    setSelection(message, true);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ChatMessage message = messageAt(e);
                // Taps toggle selection only while selection mode is on. Returning false otherwise
                // lets normal taps through.
                if (message != null && !selectedMessages.isEmpty()) {
                    setSelection(message, !selectedMessages.contains(message));
                    return true;
                }
                return false;
            }
        });

        private ChatMessage messageAt(MotionEvent e) {
            View child = recyclerViewChatMessages.findChildViewUnder(e.getX(), e.getY());
            // A touch that hits no row, or a row with no adapter position, maps to no message.
            int position = child == null ? RecyclerView.NO_POSITION : recyclerViewChatMessages.getChildAdapterPosition(child);
            return position == RecyclerView.NO_POSITION ? null : messages.get(position);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Touches are taken from the rows only when the detector handled them and a selection
            // exists. Otherwise the message views get their own clicks.
            return detector.onTouchEvent(e) && !selectedMessages.isEmpty();
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
