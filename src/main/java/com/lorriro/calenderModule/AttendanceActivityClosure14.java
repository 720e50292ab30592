package com.lorriro.calenderModule;

import io.realm.c2;

/**
 * Carries the realm, the subject flag and the activity to the follow-up tasks. The realm is closed
 * by them, not here.
 */
class AttendanceActivityClosure14 implements c2.c_2.b {
    final c2 realm;
    final boolean considerSubjects;
    final AttendanceActivity activity;

    AttendanceActivityClosure14(AttendanceActivity attendanceActivity, boolean considerSub, c2 realmObj) {
        activity = attendanceActivity;
        considerSubjects = considerSub;
        realm = realmObj;
    }
    @Override
    public void onSuccess() {
        // All view changes run on the activity's UI thread.
        activity.runOnUiThread(new AttendanceSyncUiTask(this));
    }
}
