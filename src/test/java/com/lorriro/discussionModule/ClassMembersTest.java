package com.lorriro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.common.SessionManager;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.model.ClassroomRealm;
import app.storage.prefs.PrefsHelper;
import io.realm.Realm;
import campus.server.CampusServer;
import campus.server.Store;

/**
 * Class members (MemberListActivity): the class creator makes a member admin; the server stores
 * it, and the reloaded list shows both members of the class, each with the admin badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClassMembersTest.App.class)
public class ClassMembersTest {

    /**
     * The app's Application. Until kotlin-stdlib is on the class path its onCreate stops at the
     * font set-up (ViewPump), after the request queue, Realm and PrefsHelper are ready.
     */
    public static class App extends MyApplication {
        @Override
        public void onCreate() {
            try {
                super.onCreate();
            } catch (NoClassDefFoundError kotlinMissing) {
                if (!String.valueOf(kotlinMissing.getMessage()).startsWith("kotlin/")) throw kotlinMissing;
            }
        }
    }
    private final P4Session session = new P4Session();
    private CampusServer server;

    @Before
    public void signInAsTheClassCreator() {
        server = P4Session.freshServer();
        P4Session.signIn(101, 1);
        new SessionManager(RuntimeEnvironment.getApplication()).setUserNameAndId("Asha Kulkarni", "1");
        PrefsHelper.putString("class_id", "501");
        PrefsHelper.save();
        // the class as the class lists left it in the offline store
        Realm realm = Realm.getDefaultInstance();
        // as the app's DatabaseHelper does, join a transaction the sign-in left open
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        ClassroomRealm cached = new ClassroomRealm();
        cached.realmSet$class_id("501");
        realm.copyToRealm(cached);
        realm.commitTransaction();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aMemberIsMadeAdminAndTheListShowsTheStoredMembers() {
        // the screen's first frame (toolbar and its menu) comes before any answer, as on a device
        System.setProperty("campus.server", "http://127.0.0.1:1/");
        MemberListActivity screen = session.open(MemberListActivity.class,
                new Intent().putExtra("class_id", "501").putExtra("class_name", "Science Club"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.setProperty("campus.server", server.url());

        screen.sendUserAction("4", screen);
        P4Session.settle();

        Store store = server.store;
        Map<String, Object> arjun = store.where("classroom_members", m -> Store.same(m.get("classroom_id"), 501) && Store.same(m.get("user_id"), 4)).get(0);
        assertTrue(Store.same(arjun.get("is_admin"), 1));
        RecyclerView list = P4Session.view(screen, R.id.rvMemberList);
        List<View> rows = P4Session.rows(list);
        assertEquals(2, rows.size());
        assertTrue(P4Session.shows(list, "Asha Kulkarni"));
        assertTrue(P4Session.shows(list, "Arjun Patil"));
        assertEquals(View.VISIBLE, list.getVisibility());
        int badges = 0;
        for (View row : rows) {
            if (row.findViewById(R.id.fragment_btn_user_type).getVisibility() == View.VISIBLE) badges++;
        }
        assertEquals(2, badges);
    }
}
