package com.lorriro.classroom;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowApplication;

import com.lorriro.examSchedulerRevised.P6Session;
import com.lorriro.facultyLeaveManagementNew.P4Session;

import org.robolectric.RuntimeEnvironment;

import app.model.LessonPlan;
import app.model.OfflineClassroomGroup;
import app.storage.prefs.PrefsHelper;
import campus.server.CampusServer;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * Test support for part P3: a fresh server, a member signed in (P4Session), the institute's
 * classes in the offline store as the class sync leaves them, and the intent the class list's
 * item gives ClassRoomDetaiilActivity.
 */
public final class P3Access {

    private P3Access() {
    }

    /** A fresh server (P4Session: one port for the run), then a sign-in as the login screen and the dashboard leave it (P6Session). */
    public static CampusServer signIn(String mobile, String password) {
        CampusServer server = P4Session.freshServer();
        // the VM name a device reports: Retrofit then hands its callbacks to the main thread
        System.setProperty("java.vm.name", "Dalvik");
        // the device plays the app's own sounds (like, answer): every source is a short clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        try {
            P6Session.signIn(mobile, password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** The class as the offline class sync stores it: discussion and online test shown. */
    public static void classInOfflineStore(int classId) {
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        LessonPlan row = new LessonPlan();
        row.setClassId(classId);
        row.setSynced(true);
        row.setPublished(true);
        RealmList<LessonPlan> sections = new RealmList<>();
        sections.add(row);
        OfflineClassroomGroup group = new OfflineClassroomGroup();
        group.realmSet$i_id(PrefsHelper.getString("institute_id", ""));
        group.W7(sections);
        realm.copyToRealm(group);

        // the institute's classroom settings in its stored record: no practice tab (tagline "0"),
        // no premium plan (cover "0"), no advertising in the feed (alias "1") or the test screen (checksum "1")
        app.model.RealmRecord institute = new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        institute.pb("0");
        institute.S8("0");
        institute.d4("1");
        institute.ha("1");
        realm.commitTransaction();
    }

    /** What a tap on a class of "my classes" (ClassRoomListFragment) stores and gives ClassRoomDetaiilActivity. */
    public static Intent openClass(String classId, String className, boolean admin) {
        PrefsHelper.putString("class_id", classId);
        PrefsHelper.putBoolean("is_member", true);
        PrefsHelper.putString("total_student1", "2");
        PrefsHelper.putBoolean("is_admin", admin);
        PrefsHelper.putBoolean("is_premium", false);
        PrefsHelper.putString("discussion111", "1");
        PrefsHelper.putString("material111", "1");
        PrefsHelper.putString("test111", "1");
        PrefsHelper.putString("class_room_name", className);
        PrefsHelper.commit();
        return new Intent().putExtra("class_id", classId).putExtra("class_name", className)
                .putExtra("class_coverphoto", "").putExtra("class_desc", "").putExtra("class_keywords", "")
                .putExtra("members", 2).putExtra("type", 1).putExtra("canCreateTopic", "1")
                .putExtra("canDisplayMaterial", true);
    }

    /** The list row that shows this text, the list laid out at a size that holds its rows. */
    public static View rowShowing(android.widget.AbsListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (P4Session.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The content of the popup window the app showed last. */
    public static View popupView() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
