/*
 * Callback passing a faculty leave record, position, action type, string source and extra int.
 */
package app.leave.listener;

import com.lorriro.model.FacultyLeaveManagementModel;

public interface FacultyLeaveDetailListener {
    void onDetail(FacultyLeaveManagementModel.DataBean dataBean, int position, String actionType, String source, int extra);
}
