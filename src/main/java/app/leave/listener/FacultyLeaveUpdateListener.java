/*
 * Callback passing a faculty leave record, an action type and its position.
 */
package app.leave.listener;

import com.lorriro.model.FacultyLeaveManagementModel;

public interface FacultyLeaveUpdateListener {
    void onUpdate(FacultyLeaveManagementModel.DataBean dataBean, String actionType, int position);
}
