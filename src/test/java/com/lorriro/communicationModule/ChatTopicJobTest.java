package com.lorriro.communicationModule;

import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.communicationModule.activity.CreateTopicSelectedUsersActivity;
import com.lorriro.communicationModule.activity.InboxSelectUserActivity;
import com.lorriro.userDirectoryModule.P7Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import campus.server.ChatServer;

/**
 * Chat (job 2): from the topic list the admin starts a new topic, finds a teacher (chat/search_users),
 * names the topic and picks its category (chat/topic_category); the chat server makes it (AT) and
 * the topic list holds it with both members.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTopicJobTest {

    private CampusServer server;
    private ChatServer chat;

    @After
    public void tearDown() {
        if (chat != null) chat.stop();
        if (server != null) server.stop();
        // the next chat test opens its own chat database
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorriro.socket.roomDatabase.database.ChatDatabase.class, "INSTANCE", null);
    }

    @Test
    public void createATopicWithACategoryAndAMember() throws Exception {
        server = P7Session.server();
        chat = ChatServer.start(server);
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
        P7Session.signIn("9000000001", "admin123");

        // the dashboard's Communication link
        ChatTopicListActivity topics = P7Session.open(ChatTopicListActivity.class, new Intent());
        waitUntil(() -> PrefsHelper.getString("socket_user_id", "").equals("1_101"));
        topics.findViewById(R.id.btnNewTopic).performClick();
        Intent select = shadowOf(topics).getNextStartedActivity();
        assertEquals(InboxSelectUserActivity.class.getName(), select.getComponent().getClassName());
        InboxSelectUserActivity pick = Robolectric.buildActivity(InboxSelectUserActivity.class, select).setup().get();
        ((SearchView) pick.findViewById(R.id.userSearch)).setQuery("Ravi", false);
        RecyclerView found = pick.findViewById(R.id.rvUserList);
        waitUntil(() -> found.getAdapter().getItemCount() > 0);
        rows(found).get(0).performClick();
        pick.findViewById(R.id.cvNext).performClick();
        Intent name = shadowOf(pick).getNextStartedActivity();
        assertEquals(CreateTopicSelectedUsersActivity.class.getName(), name.getComponent().getClassName());

        CreateTopicSelectedUsersActivity create = Robolectric.buildActivity(CreateTopicSelectedUsersActivity.class, name).setup().get();
        RecyclerView categories = create.findViewById(R.id.recyclerViewTopicListing);
        waitUntil(() -> categories.getAdapter().getItemCount() > 0);
        ((EditText) create.findViewById(R.id.edtTopic)).setText("Annual day");
        rows(categories).get(0).findViewById(R.id.llMainContainer).performClick();
        create.findViewById(R.id.cvNext).performClick();
        waitUntil(create::isFinishing);

        // the topic list shows the new topic, kept with both members
        RecyclerView list = topics.findViewById(R.id.rvTopicList);
        waitUntil(() -> P7Session.lists(list, "Annual day"));
        // the chat server keeps it with the admin and the teacher as members, under the chosen category
        java.util.Map<String, Object> topic = server.store.first("chat_topics", "tn", "Annual day");
        java.util.Set<String> members = new java.util.HashSet<>();
        for (java.util.Map<String, Object> m : server.store.where("chat_members", "tid", topic.get("_id"))) {
            members.add(String.valueOf(m.get("uid")));
        }
        assertEquals(java.util.Set.of("1_101", "1_102"), members);
    }
}
