/*
 * Topic-list screen of the chat. It draws the topics stored in ChatRepository for the signed-in
 * institute user and refreshes them from chat-socket broadcasts. These arrive only between
 * onResume and onPause, while topicReceiver is registered. fetchTopics sends the ids of the stored
 * topics to ChatSocketManager, while showTopics rebuilds the list and adapter from the repository.
 * When opened with a "topicid" extra, the screen also starts that topic's chat on top of itself at
 * once.
 */
package com.lorriro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.AdapterInboxTopicsUser;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.chat.model.RoomTopic;
import app.chat.repository.ChatRepository;
import app.socket.ChatSocketManager;

/**
 * The chat's topic list (dashboard 'Communication', chat push): the topics stored in the chat
 * database for the signed-in user, kept up to date from the chat socket. On connect ("CUR") it asks
 * for the topic list with the topic ids it already holds ("DTCL"); the answer is stored by
 * ChatSocketManager and shown here. A push for a topic opens that topic's chat.
 */
public class ChatTopicListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rvTopicList;
    private TextView txtNoTopics;
    /**
     * The adapter's backing list. showTopics refills it in place from the repository.
     */
    private final List<RoomTopic> topics = new ArrayList<>();
    private AdapterInboxTopicsUser topicsAdapter;

    /**
     * An "ATR" action has no payload and only triggers a new fetch. Every other broadcast must
     * carry a "messagePacket" JSON whose "en" names the event and whose "data" holds its fields.
     */
    private final BroadcastReceiver topicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broadcastAction_ATR".equals(intent.getAction())) {
                fetchTopics();
                return;
            }
            if (!intent.hasExtra("messagePacket")) {
                return;
            }
            try {
                JSONObject packet = new JSONObject(intent.getStringExtra("messagePacket"));
                JSONObject data = packet.optJSONObject("data");
                switch (packet.optString("en")) {
                    // Connect, topic-created and member add/remove events all lead to the same
                    // full re-fetch of topic ids.
                    case "CUR":
                    case "TCR":
                    case "AMR":
                    case "RMR":
                        fetchTopics();
                        break;
                    // A removed topic is deleted locally by its "tid" before redrawing, so it
                    // disappears even without a new server list.
                    case "RTR":
                        if (data != null) {
                            ChatRepository.getInstance().deleteRoomTopic(data.optString("tid"));
                        }
                        showTopics();
                        break;
                    // DTCLR is the answer to fetchTopics; the stored list has already changed, so
                    // only a redraw is needed.
                    case "DTCLR":
                        showTopics();
                        break;
                    case "TITR":
                        if (data != null && topicsAdapter != null) {
                            // st, tid and un are passed through to the current adapter, which
                            // marks typing on that topic's row.
                            topicsAdapter.setTypingStatus(data.optInt("st"), data.optString("tid"), data.optString("un"));
                        }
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
        setContentView(R.layout.activity_chat_topic_list);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        findViewById(R.id.btnNewTopic).setOnClickListener(this);
        txtNoTopics = findViewById(R.id.txtNoTopics);
        rvTopicList = findViewById(R.id.rvTopicList);
        rvTopicList.setLayoutManager(new LinearLayoutManager(this));
        topicsAdapter = new AdapterInboxTopicsUser(this, topics);
        rvTopicList.setAdapter(topicsAdapter);

        // opened by a chat push: straight into that topic
        Bundle extras = getIntent().getExtras();
        // The push key is "topicid", but the chat screen reads "topicId". The values are copied
        // across under the new key.
        if (extras != null && extras.containsKey("topicid")) {
            RoomTopic topic = ChatRepository.getInstance().getRoomTopic(extras.getString("topicid"));
            Bundle bundle = new Bundle();
            bundle.putString("topicId", extras.getString("topicid"));
            // A topic not yet stored still opens its chat, with an empty name and category.
            bundle.putString("topicName", topic == null ? "" : topic.getTopicName());
            bundle.putString("topicCategoryId", topic == null ? "" : "" + topic.getTopicCategoryId());
            // -1 is passed as unreadCount, and request code 128 is used, for chats opened from a
            // push.
            bundle.putInt("unreadCount", -1);
            InboxChatMainScreenActivity.launch(this, bundle, 128);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_DTCLR");
        filter.addAction("broadcastAction_ATR");
        // From API 33, the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(topicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(topicReceiver, filter);
        }
        // Stored topics are drawn first so the list shows at once. The fetch then catches up on
        // any changes missed while the receiver was unregistered.
        showTopics();
        fetchTopics();
    }

    @Override
    protected void onPause() {
        // This mirrors the registration in onResume. Skipping it would leak the receiver, and a
        // second registration would duplicate events.
        unregisterReceiver(topicReceiver);
        super.onPause();
    }

    /** Asks the chat socket for the user's topics; while it is not connected this connects it, and the connect answer ("CUR") asks again. */
    private void fetchTopics() {
        ArrayList<String> topicIds = new ArrayList<>();
        // The ids come from the local database only. With nothing stored, an empty list is sent.
        for (RoomTopic topic : ChatRepository.getInstance().getRoomTopics(AppUtils.SessionPrefs.getInstituteUserId())) {
            topicIds.add(topic.getTopicId());
        }
        ChatSocketManager.getInstance(this).fetchTopicsByIds(topicIds);
    }

    /** Shows the stored topics. */
    private void showTopics() {
        topics.clear();
        topics.addAll(ChatRepository.getInstance().getRoomTopics(AppUtils.SessionPrefs.getInstituteUserId()));
        // A new adapter is attached on every redraw, so topicsAdapter, which TITR updates, is
        // always the one on screen.
        topicsAdapter = new AdapterInboxTopicsUser(this, topics);
        rvTopicList.setAdapter(topicsAdapter);
        // The empty label shows exactly when the repository returned no topics.
        txtNoTopics.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnNewTopic:
                InboxSelectUserActivity.start(this);
                break;
            default:
                break;
        }
    }
}
