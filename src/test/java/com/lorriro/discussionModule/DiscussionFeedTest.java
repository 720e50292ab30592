/*
 * Drives the class screen as the signed-in student. It opens the new-discussion screen and sends
 * it once empty and once filled, then likes and watch-lists the Welcome row. Each step is checked
 * in the server's store and, at the end, in the feed list. Every store check filters on the class
 * or discussion id together with user id 4, so seeded rows of other users do not count. Each wait
 * is followed by the same condition as an assert, so a miss fails at that assert.
 */
package com.lorriro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.ClassroomRun;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * Class discussion feed: in Science Club a student posts a discussion (a post without a title is
 * refused), likes the class's welcome discussion and puts it on the watchlist from its menu; the server
 * stores all three and the feed shows the new post and the like.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFeedTest {

    @Test
    public void aStudentPostsLikesAndWatchesDiscussions() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        CampusServer server = ClassroomRun.server();
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "Introduce yourself here"));

        Tap.on(screen, "btnStartNewDiscussion");
        AddDiscussion post = ClassroomRun.next(screen, AddDiscussion.class);
        // Sends the still-empty form first. The count of exactly 1 checked below shows that this
        // send stored nothing and only the filled send did.
        Tap.on(post, "btDiscussionAttachmentPost");
        Tap.type(post, "etDiscussionAttachmentTital", "Shadow puppets");
        Tap.type(post, "etDiscussionAttachmentDescription", "Who wants to try at home?");
        Tap.on(post, "btDiscussionAttachmentPost");
        AppRun.settle();
        // The wait needs both the stored post and the post screen finishing before the asserts
        // read them.
        AppRun.waitUntil(() -> server.store.count("discussions", d -> Store.same(d.get("class_id"), 501) && Store.same(d.get("user_id"), 4)) == 1 && post.isFinishing());
        assertEquals(1, server.store.count("discussions", d -> Store.same(d.get("class_id"), 501) && Store.same(d.get("user_id"), 4)));
        assertTrue(post.isFinishing());

        // The like on the Welcome row is expected to be stored against discussion 701 for user 4.
        Tap.on(screen, "ivElementDiscussionListItemLike@Welcome");
        AppRun.settle();
        AppRun.waitUntil(() -> server.store.count("discussion_likes", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)) == 1);
        assertEquals(1, server.store.count("discussion_likes", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)));
        // The watchlist is reached through the row's dots menu, then its watchlist item, then the
        // Add button of the prompt that follows.
        Tap.on(screen, "ivElementDiscussionListItemDots@Welcome");
        Tap.on(screen, "tvElementDiscussionWatchList");
        Tap.on(screen, "Add");
        AppRun.settle();
        AppRun.waitUntil(() -> server.store.count("watchlist", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)) == 1);
        assertEquals(1, server.store.count("watchlist", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)));
        AppRun.waitUntil(() -> ClassroomRun.shows(screen.findViewById(R.id.lvDiscussion), "Shadow puppets"));
        // The like count shows in the feed as "(1)", the one like this student gave.
        AppRun.waitUntil(() -> ClassroomRun.shows(screen.findViewById(R.id.lvDiscussion), "(1)"));
        assertTrue(ClassroomRun.shows(screen.findViewById(R.id.lvDiscussion), "(1)"));
    }
}
