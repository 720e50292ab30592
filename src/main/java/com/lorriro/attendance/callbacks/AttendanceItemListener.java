/*
 * Reports two events to an implementer: a history entry was clicked, or a class-wise record was
 * marked absent together with a list of date strings.
 */
package com.lorriro.attendance.callbacks;

import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.lorriro.attendance.model.ClasswiseAttendanceModel;

import java.util.List;

public interface AttendanceItemListener {
    void onHistoryClick(AttendanceHistoryModel.Info info);
    void onAbsentSelected(ClasswiseAttendanceModel.ClassWiseDataModel classWiseClassModel, List<String> classwiseAttendanceGapModelDateArrayList);
}
