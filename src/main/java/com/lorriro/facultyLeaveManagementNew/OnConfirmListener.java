/*
 * Callback receiving the SMS flag, the action code and the joined ids of the selected users.
 */
package com.lorriro.facultyLeaveManagementNew;

public interface OnConfirmListener {
    void onConfirm(int isSMS,int actionType,String selectedUserIds);
}
