package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.calenderModule.Event.EventObj;
import com.lorriro.calenderModule.utill.SyncProcess;
import com.lorriro.webserviceConstant.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Events, notes and targets are queued as EventObj in Realm (AddEvent) and sent by SyncProcess
 * when online: a new note goes to calendar/create_event_notes, a target to target/add_target;
 * what the server accepted leaves the queue, and an item sent twice (same timestamp_key) stays one
 * item. An SMS beyond the institute's balance is refused and stays queued.
 */
@RunWith(RobolectricTestRunner.class)
public class EventSyncTest {

    private CampusServer server;
    private Object balance;

    @Before
    public void setUp() {
        // the JVM's one server stand-in (the app's base URLs are read once per JVM)
        server = P2Run.server();
        balance = server.store.first("sms_balances", "institute_id", 1).get("sms_balance");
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
    }

    @After
    public void tearDown() {
        server.store.update("sms_balances", row -> "1".equals(String.valueOf(row.get("institute_id")).replace(".0", "")),
                campus.server.Json.obj("sms_balance", balance));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static EventObj queued(String key, String title, boolean target, String sendSms) {
        EventObj event = new EventObj();
        event.setTimestamp_key(key);
        event.setTitle(title);
        event.setDescription(title + " in detail");
        event.setSchedule_date("2026-12-23");
        event.setStart_time("11:00:00");
        event.setSend_sms(sendSms);
        event.setSend_sms_none("0");
        event.setUser_id("2");
        event.setI_id("1");
        event.setInstitute_userId("102");
        event.setYear_id("1");
        event.setDepartment_ids("1");
        event.setClass_id("2");
        event.setSubject_ids("");
        event.setFaculty_id("2");
        event.setData("");
        event.setNotify_at("");
        event.setSchedule_type(target ? "21" : "2");
        event.setIs_published("1");
        event.setTarget(target);
        return event;
    }

    private static void queue(EventObj... events) {
        // as AddEvent does: joins a transaction left open (DatabaseHelper's) or begins one
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        for (EventObj event : events) {
            realm.copyToRealm(event);
        }
        realm.commitTransaction();
    }

    private List<Map<String, Object>> schedules() {
        return server.store.table("schedules");
    }

    @Test
    public void queuedNoteAndTargetReachTheServerOnceAndLeaveTheQueue() throws Exception {
        int seeded = schedules().size();
        queue(queued("k-note", "Sports day kit", false, "0"), queued("k-target", "Read chapter 4", true, "0"));
        new SyncProcess(RuntimeEnvironment.getApplication(), false).execute();
        waitFor(() -> Realm.getDefaultInstance().where(EventObj.class).count() == 0);
        assertEquals(seeded + 2, schedules().size());
        Map<String, Object> note = server.store.first("schedules", "timestamp_key", "k-note");
        assertEquals("2", String.valueOf(note.get("schedule_type")));
        assertEquals("2026-12-23", note.get("event_date"));
        assertEquals("2", String.valueOf(note.get("class_ids")));
        Map<String, Object> target = server.store.first("schedules", "title", "Read chapter 4");
        assertEquals("21", String.valueOf(target.get("schedule_type")));
        assertEquals("2", String.valueOf(target.get("class_ids")));

        // the same note queued again (a retry) changes the item it made, it adds none
        queue(queued("k-note", "Sports day kit and bottle", false, "0"));
        new SyncProcess(RuntimeEnvironment.getApplication(), false).execute();
        waitFor(() -> Realm.getDefaultInstance().where(EventObj.class).count() == 0);
        assertEquals(seeded + 2, schedules().size());
        assertEquals("Sports day kit and bottle", server.store.first("schedules", "timestamp_key", "k-note").get("title"));
    }

    @Test
    public void smsBeyondTheBalanceIsRefusedAndStaysQueued() throws Exception {
        server.store.update("sms_balances", row -> "1".equals(String.valueOf(row.get("institute_id")).replace(".0", "")),
                campus.server.Json.obj("sms_balance", 1));
        queue(queued("k-sms", "Fees due", false, "1"));
        new SyncProcess(RuntimeEnvironment.getApplication(), false).execute();
        // class 5 A has two students: one SMS is not enough
        waitFor(() -> server.store.first("schedules", "timestamp_key", "k-sms") != null);
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(1, Realm.getDefaultInstance().where(EventObj.class).count());
        assertEquals(0, ((Number) server.store.first("schedules", "timestamp_key", "k-sms").get("sms_sent")).intValue());
    }
}
