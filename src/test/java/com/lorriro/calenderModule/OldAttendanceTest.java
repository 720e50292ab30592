package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.model.MessageSettings;
import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import com.lorriro.webserviceConstant.MyApplication;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The older take-attendance screen (app shortcut, admin history entry) against the server
 * stand-in: a teacher opens class 5 A, the class's students come from the server, a tap marks one
 * absent, and saving queues the attendance in Realm; SyncProcess sends it to
 * calendar/takeattendance2, the server keeps it and the queued copy is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAttendanceTest {

    private CampusServer server;

    @Before
    public void startServer() {
        // the JVM's one server stand-in (the app's base URLs are read once per JVM)
        server = P2Run.server();
        // the app's request queue (MyApplication's), on the test's application context
        MyApplication app = new MyApplication();
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication()));
        ReflectionHelpers.setStaticField(MyApplication.class, "instance", app);
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        // what MyApplication.onCreate sets up
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("lorriro2.realm").schemaVersion(3).build());
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        PrefsHelper.putString("user_id", "2");
        PrefsHelper.putString("institute_id", "1");
    }


    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void teacherMarksAbsenteeAndTheQueuedAttendanceReachesTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("class_id", "2").putExtra("class_name", "Class 5 A");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        waitFor(() -> activity.attendanceAdapter != null);

        RecyclerView list = activity.findViewById(R.id.recycleViewAttendance);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.etElementAttendanceListName)).getText().toString();
        assertEquals("Arjun Patil", name);
        first.performClick();
        assertEquals("2", activity.statusMap.get("104"));

        int before = server.store.table("attendance_records").size();
        activity.findViewById(R.id.btnAttendanceSubmit).performClick();
        waitFor(() -> server.store.table("attendance_records").size() > before);
        Map<String, Object> record = server.store.table("attendance_records").get(before);
        assertEquals("2", String.valueOf(record.get("class_id")));
        List<Map<String, Object>> entries = (List<Map<String, Object>>) record.get("entries");
        assertEquals(2, entries.size());
        for (Map<String, Object> entry : entries) {
            int expected = String.valueOf(entry.get("member_id")).equals("104") ? 2 : 1;
            assertEquals(expected, ((Number) entry.get("status")).intValue());
        }
        // the server took it: the queued copy is gone
        waitFor(() -> Realm.getDefaultInstance().where(MessageSettings.class).count() == 0);
        assertNotNull(record.get("timestamp_key"));
    }
}
