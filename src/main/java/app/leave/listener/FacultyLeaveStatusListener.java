/*
 * Callback passing a faculty leave record, action type, int reason and list position.
 */
package app.leave.listener;

import com.lorriro.model.FacultyLeaveManagementModel;

public interface FacultyLeaveStatusListener {
    void onStatusUpdate(FacultyLeaveManagementModel.DataBean dataBean, String actionType, int reason, int position);
}
