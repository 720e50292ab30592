/*
 * Callback contract through which a leave list reports a tapped leave or a cancel request, with
 * the item and its position.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;

public interface AllLeaveActionListener {
    void onLeaveClick(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave,int pos);
    void onLeaveCancel(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean leave,int pos);
}
