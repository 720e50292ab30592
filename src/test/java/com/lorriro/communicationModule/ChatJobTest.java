package com.lorriro.communicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.communicationModule.activity.InboxChatMainScreenActivity;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.chat.repository.ChatRepository;
import app.files.CryptoUtils;
import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import campus.server.ChatServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Chat (job 1) from the topic list over the chat socket: another member (a plain socket.io client
 * speaking the protocol) makes a topic with the user and writes; the list shows it, the chat screen
 * shows the message, the user's reply reaches the other member, the other's typing shows, and the
 * receipts say the message was delivered and seen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobTest {

    private CampusServer server;
    private ChatServer chat;
    private Socket other;

    @After
    public void tearDown() {
        if (other != null) other.disconnect();
        if (chat != null) chat.stop();
        if (server != null) server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void send(Socket socket, String en, JSONObject data) throws Exception {
        socket.emit("req", CryptoUtils.encrypt(new JSONObject().put("en", en).put("data", data).toString()));
    }

    private static JSONObject until(BlockingQueue<JSONObject> q, String en) throws Exception {
        for (;;) {
            JSONObject p = q.poll(15, TimeUnit.SECONDS);
            if (p == null) throw new AssertionError("no " + en);
            if (p.getString("en").equals(en)) return p;
        }
    }

    @Test
    public void chatWithAnotherMemberFromTheTopicList() throws Exception {
        server = CampusServer.startForApp();
        chat = ChatServer.start(server);
        // what MyApplication.onCreate sets (the manifest names no application class yet)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorriro.webserviceConstant.MyApplication.class, "appContext",
                RuntimeEnvironment.getApplication());
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString("institute_id", "1");
        PrefsHelper.putString("institute_user_id", "101");
        PrefsHelper.putString("institute_user_name", "Asha Kulkarni");
        PrefsHelper.putString("role", "1");
        PrefsHelper.putInt("selected_year_id", 1);

        ChatTopicListActivity list = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        // connected and known to the chat server: its socket user id is stored
        waitUntil(() -> PrefsHelper.getString("socket_user_id", "").equals("1_101"));

        BlockingQueue<JSONObject> heard = new LinkedBlockingQueue<>();
        IO.Options o = new IO.Options();
        o.forceNew = true;
        o.reconnection = false;
        other = IO.socket(System.getProperty("campus.chat"), o);
        other.on("res", args -> {
            try {
                heard.add(new JSONObject(CryptoUtils.decrypt((String) args[0])));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        CountDownLatch connected = new CountDownLatch(1);
        other.on("connect", args -> connected.countDown());
        other.connect();
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        send(other, "CU", new JSONObject().put("dbid", "1").put("iui", "102"));
        until(heard, "GUD");
        send(other, "GUDR", new JSONObject().put("un", "Ravi Deshmukh"));
        until(heard, "CUR");
        send(other, "AT", new JSONObject().put("tn", "Sports day").put("tcategory", 1).put("mem", new JSONArray().put(101)));
        String tid = until(heard, "ATR").getJSONObject("data").getString("tid");
        send(other, "TC", new JSONObject().put("tid", tid).put("msg", "Bring your kit").put("type", 0).put("t_id", "r1"));
        String mid = null;
        while (mid == null) {
            JSONObject gmd = until(heard, "TCR").getJSONObject("data").getJSONObject("gmd");
            if (gmd.getString("msg").equals("Bring your kit")) mid = gmd.getString("_id");
        }

        // the topic list shows the new topic
        RecyclerView rv = list.findViewById(R.id.rvTopicList);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && ChatRepository.getInstance().getRoomTopic(tid) != null
                && "Sports day".equals(ChatRepository.getInstance().getRoomTopic(tid).getTopicName()));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMainContainer).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(InboxChatMainScreenActivity.class.getName(), opened.getComponent().getClassName());

        InboxChatMainScreenActivity screen = Robolectric.buildActivity(InboxChatMainScreenActivity.class, opened).setup().get();
        RecyclerView messages = screen.findViewById(R.id.recyclerViewChatMessages);
        final String messageId = mid;
        waitUntil(() -> {
            for (app.chat.model.ChatMessage m : ChatRepository.getInstance().getChatMessages(tid, "")) {
                if ("Bring your kit".equals(m.getMessage())) return messages.getAdapter().getItemCount() >= 2;
            }
            return false;
        });

        // delivered and seen: the other member asks for the message's information
        BooleanSupplier seen = () -> {
            try {
                send(other, "GMSI", new JSONObject().put("mid", messageId));
                JSONObject info = until(heard, "GMSIR").getJSONObject("data").getJSONArray("mdetails").getJSONObject(0);
                return info.getString("uid").equals("1_101") && !info.getString("dd").isEmpty() && !info.getString("sd").isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        waitUntil(seen);

        // the other member types: the chat screen shows it
        send(other, "TIT", new JSONObject().put("tid", tid).put("uid", "1_102").put("un", "Ravi Deshmukh").put("st", 1));
        waitUntil(() -> screen.findViewById(R.id.linearTypingStatusContainer).getVisibility() == View.VISIBLE);
        String typing = ((TextView) screen.findViewById(R.id.linearTypingStatusContainer).findViewById(R.id.txtTypingUserName)).getText().toString();
        assertTrue(typing, typing.contains("Ravi Deshmukh"));

        // the user replies: the other member gets it, from the user
        ((TextView) screen.findViewById(R.id.etChatMessage)).setText("Will do");
        screen.findViewById(R.id.imgSendMessage).performClick();
        JSONObject reply = null;
        while (reply == null) {
            JSONObject gmd = until(heard, "TCR").getJSONObject("data").getJSONObject("gmd");
            if (gmd.getString("msg").equals("Will do")) reply = gmd;
        }
        assertEquals("1_101", reply.getString("from"));
        assertEquals("Asha Kulkarni", reply.getString("from_un"));
        assertFalse(reply.getString("t_id").isEmpty());
        assertNotNull(reply.getString("_id"));
        // the user's own copy: stored at once (pending), then known by the server's id once the server has it
        final String serverId = reply.getString("_id");
        final String tempId = reply.getString("t_id");
        waitUntil(() -> {
            app.chat.model.ChatMessage own = ChatRepository.getInstance().getChatMessage(tid, tempId);
            return own != null && serverId.equals(own.getMessageId()) && own.getMessageStatus() == 1;
        });
    }
}
