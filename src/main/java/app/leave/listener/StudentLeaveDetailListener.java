/*
 * Detail callback passing a student leave record, a message and its list position.
 */
package app.leave.listener;

import com.lorriro.model.StudentLeaveManagementModel;

public interface StudentLeaveDetailListener {
    void onDetail(StudentLeaveManagementModel.DataBean dataBean, String message, int position);
}
