/*
 * Callback reporting a leave request, the action string chosen for it and its list position.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

public interface OnLeaveSelectListener {
    void onLeaveSelect(facultyHrmsLeaveManagementListModel.DataBean leaveRequest,String action,int position);
}
