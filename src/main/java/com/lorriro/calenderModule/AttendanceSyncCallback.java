/*
 * Realm async-transaction success hook that holds the activity, the subject flag and the Realm
 * instance, and passes the list refresh to the UI thread through AttendanceSyncUiTask.
 */
package com.lorriro.calenderModule;

import io.realm.Realm;

class AttendanceSyncCallback implements Realm.Transaction.OnSuccess {
    final Realm realm;
    final boolean considerSubjects;
    final AttendanceActivity activity;

    AttendanceSyncCallback(AttendanceActivity attendanceActivity, boolean considerSub, Realm realmObj) {
        activity = attendanceActivity;
        considerSubjects = considerSub;
        realm = realmObj;
    }
    @Override
    public void onSuccess() {
        activity.runOnUiThread(new AttendanceSyncUiTask(this));
    }
}
