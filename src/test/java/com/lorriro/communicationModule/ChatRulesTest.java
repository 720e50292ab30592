package com.lorriro.communicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorriro.Utils.CustomTypingEditText;
import com.lorriro.model.ChatConfiguration;
import com.lorriro.model.ChatTopicCategory;
import com.lorriro.model.SocketConfiguration;
import com.lorriro.model.SocketURL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.files.CryptoUtils;
import campus.server.CampusServer;

/**
 * The rules the chat rests on: how the app finds the chat (chat/config, then chooseServer's
 * answer under the protocol's own encoding), the topic categories a topic is created with, and when
 * the message box reports typing (the TIT packet's status).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = CampusServer.startForApp();
        // what MyApplication.onCreate installs before any emoji view is made
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("campus.chat");
    }

    private String call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theAppFindsTheChatThroughConfigAndChooseServer() throws Exception {
        ChatConfiguration config = new Gson().fromJson(call("POST", "chat/config", "institute_id=1"), ChatConfiguration.class);
        assertEquals(0, config.getStatus());
        assertEquals(1, config.getData().getDb_id());
        assertEquals(1, config.getData().getApp_identifier_id());

        // no chat socket running: chooseServer has no address to give
        assertEquals("", new Gson().fromJson(call("GET", "chooseServer?det=other", null), SocketURL.class).getData());

        // the chat socket announces itself; the answer is its address under the chat's encoding
        System.setProperty("campus.chat", "http://127.0.0.1:4567/");
        SocketURL answer = new Gson().fromJson(call("GET", "chooseServer?det=other", null), SocketURL.class);
        assertFalse(answer.getData().contains("4567"));
        SocketConfiguration socket = new Gson().fromJson(CryptoUtils.decrypt(answer.getData()), SocketConfiguration.class);
        assertEquals("http://127.0.0.1:4567/", socket.getProto() + "://" + socket.getHost() + ":" + socket.getPort() + "/");
    }

    @Test
    public void topicCategoriesAreTheInstitutesOwn() throws Exception {
        ChatTopicCategory first = new Gson().fromJson(call("POST", "chat/topic_category", "institute_id=1&year_id=1"), ChatTopicCategory.class);
        ChatTopicCategory again = new Gson().fromJson(call("POST", "chat/topic_category", "institute_id=1&year_id=1"), ChatTopicCategory.class);
        assertEquals(0, first.getStatus());
        assertFalse(first.getData().isEmpty());
        // the same categories (same ids) each time: a topic keeps the category it was made with
        assertEquals(first.getData().size(), again.getData().size());
        assertEquals(first.getData().get(0).getId(), again.getData().get(0).getId());
    }

    @Test
    public void typingStartsWithTheFirstCharacterAndStopsWhenIdleOrEmptied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTypingEditText box = new CustomTypingEditText(activity);
        List<Boolean> reported = new ArrayList<>();
        box.setOnTypingModified((view, isTyping) -> reported.add(isTyping));

        box.setText("H");
        box.setText("Hi");
        assertEquals(List.of(true), reported);

        // no key for the timeout: typing stops once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CustomTypingEditText.TYPING_TIMEOUT + 100));
        assertEquals(List.of(true, false), reported);

        // typing again, then the text emptied (sent): stops at once
        box.setText("Hello");
        box.setText("");
        assertEquals(List.of(true, false, true, false), reported);
        assertFalse(box.isTyping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CustomTypingEditText.TYPING_TIMEOUT + 100));
        assertEquals(4, reported.size());
        assertTrue(reported.get(2));
    }
}
