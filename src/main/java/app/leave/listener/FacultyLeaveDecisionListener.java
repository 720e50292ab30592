/*
 * Callback receiving a faculty leave record, action text, list position and int source.
 */
package app.leave.listener;

import com.lorriro.model.FacultyLeaveManagementModel;

public interface FacultyLeaveDecisionListener {
    void onDecision(FacultyLeaveManagementModel.DataBean dataBean, String actionText, int position, int source);
}
