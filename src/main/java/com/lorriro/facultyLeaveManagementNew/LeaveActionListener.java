/*
 * Callback through which a leave action is reported with the leave, action type, remark, SMS
 * recipient list and SMS flag.
 */
package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;

public interface LeaveActionListener {
    void onLeaveAction(
            facultyHrmsLeaveManagementListModel.DataBean leave,
            int actionType,
            String remark,
            String smsUserList,
            int smsFlag
    );
}
