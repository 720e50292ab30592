/*
 * Last step of the attendance sync. With considerSubjects set, it shows the sync dialog and closes
 * the Realm 100 ms later through RealmCloseTask; otherwise it closes the Realm and hides progress
 * at once.
 */
package com.lorriro.calenderModule;

import android.os.Handler;

class AttendanceSyncFinishTask implements Runnable{
    final AttendanceSyncUiTask ui;

    AttendanceSyncFinishTask(AttendanceSyncUiTask x){
        ui=x;
    }

    @Override
    public void run() {
        if (ui.callback.considerSubjects) {
           ui. callback.activity.showSyncDataDialog();
            new Handler().postDelayed(new RealmCloseTask(this), 100);
        } else {
            ui. callback.realm.close();
            ui. callback.activity.hideProgressDialog();
        }
    }
}
