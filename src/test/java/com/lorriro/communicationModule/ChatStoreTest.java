package com.lorriro.communicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.chat.model.ChatMessage;
import app.chat.model.RoomTopic;
import app.chat.repository.ChatRepository;
import app.socket.ChatSocketManager;
import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;

/**
 * What the app keeps of the chat socket's packets (Room chatDatabase.db) and shows: the topic list
 * answer (DTCLR) gives the user's topics with their unread counts and members, a page of messages
 * (DTCR) that arrives twice is kept once, and the user's own message, stored pending under its
 * temporary id, becomes the server's message once the server hands it back (TCR).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = CampusServer.startForApp();
        // a chat socket address nobody answers at: the app's connection attempts fail quietly
        System.setProperty("campus.chat", "http://127.0.0.1:9/");
        // what MyApplication.onCreate sets up
        ReflectionHelpers.setStaticField(MyApplication.class, "appContext", RuntimeEnvironment.getApplication());
        // a new app install: the chat database is opened anew in this test's files
        ReflectionHelpers.setStaticField(com.lorriro.socket.roomDatabase.database.ChatDatabase.class, "INSTANCE", null);
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("institute_id", "1");
        PrefsHelper.putString("institute_user_id", "101");
        PrefsHelper.putString("institute_user_name", "Asha Kulkarni");
        PrefsHelper.putString("socket_user_id", "1_101");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("campus.chat");
    }

    private static JSONObject packet(String en, JSONObject data) throws Exception {
        return new JSONObject().put("en", en).put("data", data);
    }

    private static JSONObject message(String id, String tempId, String from, String fromName, String text) throws Exception {
        return new JSONObject().put("_id", id).put("t_id", tempId).put("tid", "t1").put("from", from).put("from_un", fromName)
                .put("to_un", "").put("msg", text).put("type", 0).put("cd", "2026-03-02T09:15:00.000Z");
    }

    @Test
    public void theTopicListAnswerIsStoredAndShown() throws Exception {
        JSONArray mems = new JSONArray().put(new JSONObject().put("uid", "1_101").put("un", "Asha Kulkarni"))
                .put(new JSONObject().put("uid", "1_102").put("un", "Ravi Deshmukh"));
        ChatSocketManager.getInstance2(RuntimeEnvironment.getApplication()).handleResponse(packet("DTCLR", new JSONObject()
                .put("nodata", new JSONArray().put(new JSONObject().put("tid", "t1").put("un", "Ravi Deshmukh").put("jd", "2026-03-01T08:00:00.000Z")))
                .put("conv", new JSONArray().put(new JSONObject().put("_id", "t1").put("tn", "Sports day").put("tcategory", 1)
                        .put("msg", "Bring your kit").put("type", 0).put("cd", "2026-03-02T09:15:00.000Z").put("from", "1_102")
                        .put("from_un", "Ravi Deshmukh").put("to_un", "").put("uc", 2).put("mcount", 2).put("mems", mems)))));

        RoomTopic topic = ChatRepository.getInstance().getRoomTopic("t1");
        assertNotNull(topic);
        assertEquals("Sports day", topic.getTopicName());
        assertEquals(2, topic.getUnreadCount());
        assertEquals("Bring your kit", topic.getLastMessageContent());

        ChatTopicListActivity list = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.rvTopicList);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void messagesAreKeptOnceAndTheOwnMessageBecomesTheServers() throws Exception {
        ChatSocketManager chat = ChatSocketManager.getInstance2(RuntimeEnvironment.getApplication());
        JSONObject page = packet("DTCR", new JSONObject().put("tid", "t1")
                .put("mdata", new JSONArray().put(message("m1", "r1", "1_102", "Ravi Deshmukh", "Bring your kit"))));
        chat.handleResponse(page);
        chat.handleResponse(page);
        List<ChatMessage> stored = ChatRepository.getInstance().getChatMessages("t1", "");
        assertEquals(1, stored.size());
        assertEquals("m1", stored.get(0).getMessageId());

        // the user's message: pending (status 0) under its temporary id until the server has it
        ChatRepository.getInstance().insertChatMessage("Will do", "1_101", "t1", 0, "", "tmp-1", "Asha Kulkarni", "Asha Kulkarni", "", "", 0);
        assertEquals(0, ChatRepository.getInstance().getChatMessage("t1", "tmp-1").getMessageStatus());
        chat.handleResponse(packet("TCR", new JSONObject().put("gmd", message("m2", "tmp-1", "1_101", "Asha Kulkarni", "Will do"))));
        ChatMessage own = ChatRepository.getInstance().getChatMessage("t1", "tmp-1");
        assertEquals("m2", own.getMessageId());
        assertEquals(1, own.getMessageStatus());
        assertEquals(2, ChatRepository.getInstance().getChatMessages("t1", "").size());
    }
}
