/*
 * Callback for a tap on a leave request, with its position in the list.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

public interface OnItemClickListener {
    void onItemClick(facultyHrmsLeaveManagementListModel.DataBean leaveRequest,int position);
}
