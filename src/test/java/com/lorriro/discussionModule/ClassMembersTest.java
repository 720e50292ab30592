package com.lorriro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.classroom.ClassroomRun;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.Store;

/**
 * Class members: the creator of Science Club opens it from "my classes" and taps the members
 * count in the toolbar (the class screen's "Click on Science Club to view members."); the member list
 * shows the class's stored members, the admin badge on the creator only; the creator makes a member an admin
 * from the row's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {

    @Test
    public void theClassCreatorSeesTheMembersWithTheirAdminBadges() throws Exception {
        ClassroomRun.signIn("9000000001", "admin123");
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "2 members"));

        Tap.on(screen, "2 members");
        MemberListActivity members = ClassroomRun.next(screen, MemberListActivity.class);
        RecyclerView list = members.findViewById(R.id.rvMemberList);
        AppRun.waitUntil(() -> list.getChildCount() == 2);
        int admins = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.fragment_btn_user_type).getVisibility() == View.VISIBLE) {
                admins++;
                assertTrue(ClassroomRun.shows(row, "Asha Kulkarni"));
            }
        }
        assertEquals(1, admins);
        assertTrue(ClassroomRun.shows(list, "Arjun Patil"));

        // the creator makes Arjun an admin from his row's menu; the server stores it
        Tap.on(members, "ivImage@Arjun Patil");
        Tap.on(members, "Make Arjun Patil an admin");
        AppRun.waitUntil(() -> ClassroomRun.server().store.count("classroom_members",
                m -> Store.same(m.get("user_id"), 4) && Store.same(m.get("is_admin"), 1)) == 1);
    }
}
