/*
 * Approve and reject callbacks, each passing a leave history entry and its list position.
 */
package app.leave.listener;

import com.lorriro.model.LeaveHistoryModel;

public interface LeaveHistoryListener {
    void onApprove(LeaveHistoryModel.DataBean.AllLeaveBean dataBean, int position);

    void onReject(LeaveHistoryModel.DataBean.AllLeaveBean dataBean, int position);
}
