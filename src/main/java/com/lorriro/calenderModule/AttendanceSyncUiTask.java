/*
 * Refreshes the attendance screen on the UI thread after a Realm sync. When students are present,
 * it resets the sort label to name and either creates the list adapter or updates the existing
 * one. When there are none, it clears an existing adapter and shows a toast. It then posts
 * AttendanceSyncFinishTask to the recycler view, so the finish step runs in a later pass of the
 * main loop.
 */
package com.lorriro.calenderModule;

import android.view.View;
import android.widget.Toast;

import com.lorriro.calenderModule.adapter.AttendanceListAdapter;
import com.myclasscampus.lorriro.R;

class AttendanceSyncUiTask implements Runnable {
    final AttendanceSyncCallback callback;

    AttendanceSyncUiTask(AttendanceSyncCallback attendanceSyncCallback) {
        callback = attendanceSyncCallback;
    }

    @Override
    public void run() {
        if (callback.activity.offlineAudienceListSize > 0) {
            callback.activity.etAttendanceSort.setText(callback.activity.getString(R.string.name));
            callback.activity.etAttendanceSort.setTag(0);

            if (callback.activity.attendanceAdapter == null) {
                callback.activity.edtSearchAttendance.setVisibility(View.VISIBLE);
                callback.activity.attendanceAdapter = new AttendanceListAdapter(callback.activity.audienceResponseList, callback.activity,
                        callback.activity.statusMap, (Integer) callback.activity.etAttendanceClass.getTag());
                callback.activity.recycleViewAttendance.setAdapter(callback.activity.attendanceAdapter);
            } else {
                callback.activity.edtSearchAttendance.setVisibility(View.VISIBLE);
                callback.activity.attendanceAdapter.updateStatus(1);
                callback.activity.attendanceAdapter.updateAudience(callback.activity.audienceResponseList, (Integer) callback.activity.etAttendanceClass.getTag());
            }
        } else if (callback.activity.attendanceAdapter != null) {
            callback.activity.edtSearchAttendance.setVisibility(View.GONE);
            callback.activity.attendanceAdapter.clear();
            Toast.makeText(callback.activity, R.string.no_student_found_subject, Toast.LENGTH_SHORT).show();
        }
        callback.activity.recycleViewAttendance.post(new AttendanceSyncFinishTask(this));
    }
}
