/*
 * Callback that reports a selection change, with an int status, for an exam item at a list
 * position.
 */
package app.callbacks;

import com.lorriro.model.ExamScheduleExamListModel;

public interface ExamItemSelectListener {

    void onItemSelected(ExamScheduleExamListModel.DataBean dataBean, int position, int status);
}
