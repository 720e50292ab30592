/*
 * Callback carrying a leave request with its new balance text, list position, leave id and a
 * remark.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

public interface OnLeaveUpdateListener {
    void onLeaveUpdate(facultyHrmsLeaveManagementListModel.DataBean leaveRequest, String newBalance, int position,int LeaveId,String remark);
}
