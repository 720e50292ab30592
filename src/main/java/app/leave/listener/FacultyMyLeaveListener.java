/*
 * Two callbacks, edit and cancel, each passing a FacultyMyLeaveModel leave entry and its list
 * position.
 */
package app.leave.listener;

import com.lorriro.model.FacultyMyLeaveModel;

public interface FacultyMyLeaveListener {
    void onEdit(FacultyMyLeaveModel.DataBean.AllLeaveBean dataBean, int position);

    void onCancel(FacultyMyLeaveModel.DataBean.AllLeaveBean dataBean, int position);
}
