package com.lorriro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.common.SessionManager;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import campus.server.Store;

/**
 * Class members (MemberListActivity, from a class's member count): the list shows the members the
 * server holds for the class, an admin of the class gets the member settings, and making a member
 * admin is stored and shows on the reloaded list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {
    private final P4Session session = new P4Session();
    private CampusServer server;

    @Before
    public void signInAsTheClassCreator() {
        server = P4Session.freshServer();
        P4Session.signIn(101, 1);
        new SessionManager(RuntimeEnvironment.getApplication()).setUserNameAndId("Asha Kulkarni", "1");
        PrefsHelper.putString("class_id", "501");
        PrefsHelper.save();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void membersAreListedAndAMemberIsMadeAdmin() {
        MemberListActivity screen = session.open(MemberListActivity.class,
                new Intent().putExtra("class_id", "501").putExtra("class_name", "Science Club"));
        RecyclerView list = P4Session.view(screen, R.id.rvMemberList);
        List<View> rows = P4Session.rows(list);
        assertEquals(2, rows.size());
        assertTrue(P4Session.shows(list, "Asha Kulkarni"));
        assertTrue(P4Session.shows(list, "Arjun Patil"));
        assertEquals(View.GONE, ((TextView) P4Session.view(screen, R.id.txtNoRights)).getVisibility());

        screen.sendUserAction("4", screen);
        P4Session.settle();

        Store store = server.store;
        Map<String, Object> arjun = store.where("classroom_members", m -> Store.same(m.get("classroom_id"), 501) && Store.same(m.get("user_id"), 4)).get(0);
        assertTrue(Store.same(arjun.get("is_admin"), 1));
        rows = P4Session.rows(list);
        int badges = 0;
        for (View row : rows) {
            if (row.findViewById(R.id.fragment_btn_user_type).getVisibility() == View.VISIBLE) badges++;
        }
        assertEquals(2, badges);
    }
}
