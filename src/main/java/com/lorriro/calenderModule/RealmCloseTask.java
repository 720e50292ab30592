/*
 * Delayed step that closes the sync's Realm and hides the activity's progress dialog after the
 * sync dialog has been shown.
 */
package com.lorriro.calenderModule;

class RealmCloseTask implements Runnable{
    final AttendanceSyncFinishTask finish;

    RealmCloseTask(AttendanceSyncFinishTask x){
        finish=x;
    }

    @Override
    public void run() {
        finish.ui.callback.realm.close();
        finish.ui.callback.activity.hideProgressDialog();
    }
}
