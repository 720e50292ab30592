package com.lorriro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.P3Access;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * Class discussion feed (job 3): a student posts a discussion in the class (stored by the
 * server), likes the class's welcome discussion and puts it on the watchlist from its menu; the
 * server stores both and the feed shows the like.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFeedTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentLikesAndWatchlistsADiscussion() {
        server = P3Access.signIn("9000000004", "stud123");
        P3Access.classInOfflineStore(501);
        P4Session session = new P4Session();
        ClassRoomDetaiilActivity screen = session.open(ClassRoomDetaiilActivity.class,
                P3Access.openClass("501", "Science Club", false));

        P4Session.click(screen.findViewById(R.id.btnStartNewDiscussion));
        android.app.Activity post = session.follow();
        assertTrue(post instanceof AddDiscussion);
        ((android.widget.EditText) post.findViewById(R.id.etDiscussionAttachmentTital)).setText("Shadow puppets");
        ((android.widget.EditText) post.findViewById(R.id.etDiscussionAttachmentDescription)).setText("Who wants to try at home?");
        P4Session.click(post.findViewById(R.id.btDiscussionAttachmentPost));
        assertEquals(1, server.store.count("discussions", d -> Store.same(d.get("class_id"), 501) && "Shadow puppets".equals(d.get("c_title"))
                && Store.same(d.get("user_id"), 4)));

        ListView feed = P4Session.view(screen, R.id.lvDiscussion);
        View row = P3Access.rowShowing(feed, "Welcome");

        P4Session.click(row.findViewById(R.id.lnElementDiscussionListItemLikeLinear));
        assertEquals(1, server.store.count("discussion_likes", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)));
        row = P3Access.rowShowing(feed, "Welcome");
        assertTrue(P4Session.shows(row, "1"));

        P4Session.click(row.findViewById(R.id.ivElementDiscussionListItemDots));
        P4Session.click(P3Access.popupView().findViewById(R.id.tvElementDiscussionWatchList));
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        P4Session.settle();
        assertEquals(1, server.store.count("watchlist", r -> Store.same(r.get("discussion_id"), 701) && Store.same(r.get("user_id"), 4)));
    }
}
