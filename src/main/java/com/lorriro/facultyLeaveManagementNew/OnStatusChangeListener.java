/*
 * Callback carrying a leave request with its new status text, list position, action code and a
 * remark.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

public interface OnStatusChangeListener {
    void onStatusChange(facultyHrmsLeaveManagementListModel.DataBean leaveRequest, String newStatus, int position,int actionType,String remark);
}
