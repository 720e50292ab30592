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
 * Class discussion feed (job 3): a student likes the class's discussion and puts it on the
 * watchlist from its menu; the server stores both and the feed shows the like.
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
        ClassRoomDetaiilActivity screen = new P4Session().open(ClassRoomDetaiilActivity.class,
                P3Access.openClass("501", "Science Club", false));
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
