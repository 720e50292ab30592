/*
 * Drives the admin through the new-topic screens, from the dashboard's Communication link to the
 * create screen, against the server from AppRun.server(). It first checks that submitting a name
 * without a category stores nothing. After a category is picked, it checks that the topic is
 * stored and listed, and that its members are exactly the admin and the chosen teacher.
 */
package com.lorriro.communicationModule;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static com.lorriro.userDirectoryModule.ScreenSession.waitFor;
import static org.junit.Assert.assertEquals;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.communicationModule.activity.ChatTopicListActivity;
import com.lorriro.communicationModule.activity.CreateTopicSelectedUsersActivity;
import com.lorriro.communicationModule.activity.InboxSelectUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import campus.server.CampusServer;

/**
 * Chat: from the dashboard's Communication link the admin starts a new topic, finds a teacher
 * (chat/search_users), names the topic and picks its category (chat/topic_category); the chat server
 * makes it (AT) and the topic list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTopicJobTest {

    @After
    public void tearDown() {
        // the next test's app opens its own chat database
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorriro.socket.roomDatabase.database.ChatDatabase.class, "INSTANCE", null);
    }

    @Test
    public void theAdminMakesATopicWithACategoryAndATeacher() {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = com.lorriro.userDirectoryModule.ScreenSession.dashboard(1);
        Tap.on(dashboard, "Communication");
        ChatTopicListActivity topics = next(dashboard);
        Tap.on(topics, "New topic");
        InboxSelectUserActivity pick = next(topics);
        // Search results arrive from the server, so the name is waited for before it is tapped.
        Tap.type(pick, "search_src_text", "Ravi");
        waitFor(pick, "Ravi Deshmukh");
        Tap.on(pick, "Ravi Deshmukh");
        Tap.on(pick, "Next");
        CreateTopicSelectedUsersActivity create = next(pick);
        // a name but no category yet: refused
        Tap.type(create, "Topic name", "Annual day rehearsal");
        Tap.on(create, "cvNext");
        // Checked right after the tap: a refused submit must leave no topic row with this name.
        assertEquals(0, server.store.where("chat_topics", "tn", "Annual day rehearsal").size());
        Tap.on(create, "Select a category");
        // The category list is loaded from the server, so the test waits for "General" to appear.
        waitFor(create, "General");
        Tap.on(create, "General");
        Tap.on(create, "cvNext");
        com.lorriro.userDirectoryModule.ScreenSession.backTo(topics, create);

        waitFor(topics, "Annual day rehearsal");
        // The topic's _id is the key that links its rows in chat_members.
        Map<String, Object> topic = server.store.first("chat_topics", "tn", "Annual day rehearsal");
        Set<String> members = new HashSet<>();
        // String.valueOf evens out uids stored as numbers or strings; the set ignores order and
        // repeats.
        for (Map<String, Object> m : server.store.where("chat_members", "tid", topic.get("_id"))) {
            members.add(String.valueOf(m.get("uid")));
        }
        // Equality rejects both a missing member and any extra one, such as the admin added twice
        // under another id.
        assertEquals(Set.of("1_101", "1_102"), members);
    }
}
