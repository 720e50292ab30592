package com.lorriro.communicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.communicationModule.activity.InboxChatMainScreenActivity;
import com.lorriro.userDirectoryModule.ScreenSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.chat.repository.ChatRepository;
import app.files.CryptoUtils;
import app.storage.prefs.PrefsHelper;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Chat from the dashboard's Communication link over the chat socket: another member (a plain
 * socket.io client speaking the protocol) makes a topic with the user and writes; the list shows it, a
 * tap opens it with the message, the receipts say it was delivered and seen, the other's typing shows,
 * and the user's typed reply reaches the other member and becomes the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobTest {

    private Socket other;
    private Socket third;

    @After
    public void tearDown() {
        if (other != null) other.disconnect();
        if (third != null) third.disconnect();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorriro.socket.roomDatabase.database.ChatDatabase.class, "INSTANCE", null);
    }

    private static void send(Socket socket, String en, JSONObject data) throws Exception {
        socket.emit("req", CryptoUtils.encrypt(new JSONObject().put("en", en).put("data", data).toString()));
    }

    private static JSONObject until(BlockingQueue<JSONObject> q, String... en) throws Exception {
        for (;;) {
            JSONObject p = q.poll(15, TimeUnit.SECONDS);
            if (p == null) throw new AssertionError("no " + String.join("/", en));
            if (java.util.Arrays.asList(en).contains(p.getString("en"))) return p;
        }
    }

    /** A member's own socket to the chat server, known to it as user IUI named NAME; what it hears goes to the queue. */
    private static Socket member(BlockingQueue<JSONObject> heard, String iui, String name) throws Exception {
        IO.Options o = new IO.Options();
        o.forceNew = true;
        o.reconnection = false;
        Socket socket = IO.socket(System.getProperty("campus.chat"), o);
        socket.on("res", args -> {
            try {
                heard.add(new JSONObject(CryptoUtils.decrypt((String) args[0])));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        CountDownLatch connected = new CountDownLatch(1);
        socket.on("connect", args -> connected.countDown());
        socket.connect();
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        send(socket, "CU", new JSONObject().put("dbid", "1").put("iui", iui));
        // the chat server asks a user it doesn't know yet for a name (an earlier test may have introduced this one)
        if (until(heard, "GUD", "CUR").getString("en").equals("GUD")) {
            send(socket, "GUDR", new JSONObject().put("un", name));
            until(heard, "CUR");
        }
        return socket;
    }

    @Test
    public void chatWithAnotherMemberFromTheTopicList() throws Exception {
        AppRun.server();
        DashboardActivity dashboard = ScreenSession.dashboard(1);
        Tap.on(dashboard, "Communication");
        ChatTopicListActivity list = ScreenSession.next(dashboard);
        // connected and known to the chat server: its socket user id is stored
        AppRun.waitUntil(() -> PrefsHelper.getString("socket_user_id", "").equals("1_101"));

        BlockingQueue<JSONObject> heard = new LinkedBlockingQueue<>();
        other = member(heard, "102", "Ravi Deshmukh");
        send(other, "AT", new JSONObject().put("tn", "Sports day kit").put("tcategory", 1).put("mem", new JSONArray().put(101)));
        String tid = until(heard, "ATR").getJSONObject("data").getString("tid");
        send(other, "TC", new JSONObject().put("tid", tid).put("msg", "Bring your kit").put("type", 0).put("t_id", "r1"));
        String mid = null;
        while (mid == null) {
            JSONObject gmd = until(heard, "TCR").getJSONObject("data").getJSONObject("gmd");
            if (gmd.getString("msg").equals("Bring your kit")) mid = gmd.getString("_id");
        }

        // the topic list shows the new topic; a tap opens it with the message
        ScreenSession.waitFor(list, "Sports day kit");
        Tap.on(list, "Sports day kit");
        InboxChatMainScreenActivity screen = ScreenSession.next(list);
        ScreenSession.waitFor(screen, "Bring your kit");

        // delivered and seen: the other member asks for the message's information
        final String messageId = mid;
        AppRun.waitUntil(() -> {
            try {
                send(other, "GMSI", new JSONObject().put("mid", messageId));
                JSONObject info = until(heard, "GMSIR").getJSONObject("data").getJSONArray("mdetails").getJSONObject(0);
                return info.getString("uid").equals("1_101") && !info.getString("dd").isEmpty() && !info.getString("sd").isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // the other member types: the chat screen shows it
        send(other, "TIT", new JSONObject().put("tid", tid).put("uid", "1_102").put("un", "Ravi Deshmukh").put("st", 1));
        ScreenSession.waitFor(screen, "Ravi Deshmukh is typing");

        // the user replies: the other member gets it, from the user, and the user's copy becomes the server's message
        Tap.type(screen, "etChatMessage", "Will do");
        Tap.on(screen, "imgSendMessage");
        JSONObject reply = null;
        while (reply == null) {
            JSONObject gmd = until(heard, "TCR").getJSONObject("data").getJSONObject("gmd");
            if (gmd.getString("msg").equals("Will do")) reply = gmd;
        }
        assertEquals("1_101", reply.getString("from"));
        assertEquals("Asha Kulkarni", reply.getString("from_un"));
        final String serverId = reply.getString("_id");
        final String tempId = reply.getString("t_id");
        AppRun.waitUntil(() -> {
            app.chat.model.ChatMessage own = ChatRepository.getInstance().getChatMessage(tid, tempId);
            return own != null && serverId.equals(own.getMessageId()) && own.getMessageStatus() == 1;
        });
        ScreenSession.waitFor(screen, "Will do");

        // a long press selects the reply: copied, then its information names the other member
        Tap.hold(screen, "Will do");
        Tap.on(screen, "imgMenuChatCopyMessage");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Will do", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Tap.hold(screen, "Will do");
        // as a device's network does, the servers answer the information's request once its screen has opened
        campus.shell.MainLoop.answers = AppRun.server().store;
        Runnable release = campus.shell.MainLoop.holdAnswers();
        android.app.Activity info;
        try {
            Tap.on(screen, "imgMenuChatDetailsMessage");
            info = ScreenSession.next(screen);
        } finally {
            release.run();
            campus.shell.MainLoop.answers = null;
        }
        ScreenSession.waitFor(info, "Ravi Deshmukh");
        info.onBackPressed();
        ScreenSession.backTo(screen, info);

        // a document from the attachment sheet is uploaded and sent as a message
        java.io.File note = java.io.File.createTempFile("timetable", ".pdf");
        java.nio.file.Files.write(note.toPath(), "%PDF-1.4".getBytes());
        Tap.on(screen, "imgAttachements");
        Tap.on(screen, "linearAttachmentDocument");
        campus.shell.FilePickHost.pick(screen, note);
        ScreenSession.waitFor(screen, note.getName());

        // a member whose id holds the user's (1_1012, the user 1_101) is added and writes: the message shows and is seen
        send(other, "AM", new JSONObject().put("tid", tid).put("mid", new JSONArray().put(1012)));
        BlockingQueue<JSONObject> heard3 = new LinkedBlockingQueue<>();
        third = member(heard3, "1012", "Kiran Patil");
        send(third, "TC", new JSONObject().put("tid", tid).put("msg", "Match at four").put("type", 0).put("t_id", "k1"));
        ScreenSession.waitFor(screen, "Match at four");
        String kiransId = null;
        while (kiransId == null) {
            JSONObject gmd = until(heard3, "TCR").getJSONObject("data").getJSONObject("gmd");
            if (gmd.getString("msg").equals("Match at four")) kiransId = gmd.getString("_id");
        }
        final String seenId = kiransId;
        AppRun.waitUntil(() -> {
            try {
                send(third, "GMSI", new JSONObject().put("mid", seenId));
                JSONArray details = until(heard3, "GMSIR").getJSONObject("data").getJSONArray("mdetails");
                for (int i = 0; i < details.length(); i++) {
                    if (details.getJSONObject(i).getString("uid").equals("1_101")) return !details.getJSONObject(i).getString("sd").isEmpty();
                }
                return false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
