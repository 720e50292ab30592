/*
 * Approve and reject callbacks, each passing a student leave record and its list position.
 */
package app.leave.listener;

import com.lorriro.model.StudentLeaveManagementModel;

public interface StudentLeaveListener {
    void onApprove(StudentLeaveManagementModel.DataBean dataBean, int position);

    void onReject(StudentLeaveManagementModel.DataBean dataBean, int position);
}
