/*
 * Each test signs in again as the same student, which restarts the test server with only its data
 * file's rows, so a membership stored by one test is gone in the next. The hub is reached through
 * a classroom push. Its All classes page is drawn for a second of frames before its rows are
 * looked for.
 */
package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;
import campus.server.Store;

/**
 * Search and join classrooms: a student reaches the classrooms from a classroom push, searches
 * all classes for "Science", joins Science Club from its row; the server stores the membership and the
 * app opens the class.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJoinTest {

    @Test
    public void aStudentFindsAClassAndJoinsIt() throws Exception {
        ClassroomRun.signIn("9000000005", "stud456");
        CampusServer server = ClassroomRun.server();
        ClassroomActivity hub = ClassroomRun.hub();
        Tap.on(hub, "All classes");
        ClassroomRun.frames(hub);
        AppRun.waitUntil(() -> ClassroomRun.shows(hub, "Olympiad Maths"));

        Tap.on(hub, "ivSearchClass");
        Tap.type(hub, "et_search_ClassRoom", "Science");
        Tap.on(hub, "btn_search_classroom");
        AppRun.settle();
        // The search answer is checked inside list_classroom, so a match elsewhere on the hub does
        // not count.
        AppRun.waitUntil(() -> ClassroomRun.shows(hub.findViewById(com.myclasscampus.lorriro.R.id.list_classroom), "Science Club"));
        assertTrue(ClassroomRun.shows(hub.findViewById(com.myclasscampus.lorriro.R.id.list_classroom), "Science Club"));
        Tap.on(hub, "btn_join_class@Science Club");
        // OK answers the dialog that the join button opens.
        Tap.on(hub, "OK");
        AppRun.settle();

        // Exactly one row pairing class 501 with user 5 is expected: the join stores one
        // membership, not a duplicate.
        AppRun.waitUntil(() -> server.store.count("classroom_members", m -> Store.same(m.get("classroom_id"), 501) && Store.same(m.get("user_id"), 5)) == 1);
        assertEquals(1, server.store.count("classroom_members", m -> Store.same(m.get("classroom_id"), 501) && Store.same(m.get("user_id"), 5)));
        ClassRoomDetaiilActivity joined = ClassroomRun.next(hub, ClassRoomDetaiilActivity.class);
        assertTrue(ClassroomRun.shows(joined, "Science Club"));
    }

    @Test
    public void aStudentOpensAClassFromItsRow() throws Exception {
        ClassroomRun.signIn("9000000005", "stud456");
        ClassroomActivity hub = ClassroomRun.hub();
        Tap.on(hub, "All classes");
        ClassroomRun.frames(hub);
        AppRun.waitUntil(() -> ClassroomRun.shows(hub, "Olympiad Maths"));

        // Tapping the row itself, not its join button, opens the class screen.
        Tap.on(hub, "ll_classroom_list@Olympiad Maths");
        ClassRoomDetaiilActivity opened = ClassroomRun.next(hub, ClassRoomDetaiilActivity.class);
        assertTrue(ClassroomRun.shows(opened, "Olympiad Maths"));
    }
}
