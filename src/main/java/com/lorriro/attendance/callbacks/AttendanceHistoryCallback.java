/*
 * Lets an implementer receive edit and delete requests, each carrying the
 * AttendanceHistoryModel.Info entry it concerns.
 */
package com.lorriro.attendance.callbacks;

import com.lorriro.attendance.model.AttendanceHistoryModel;

public interface AttendanceHistoryCallback {
    void onEditClick(AttendanceHistoryModel.Info info);
    void onDeleteClick(AttendanceHistoryModel.Info info);

}
