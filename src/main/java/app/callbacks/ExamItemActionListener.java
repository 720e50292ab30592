/*
 * Callback that reports an action, given as an int constant, on an exam item at a list position.
 */
package app.callbacks;

import com.lorriro.model.ExamScheduleExamListModel;

public interface ExamItemActionListener {

    void onItemAction(ExamScheduleExamListModel.DataBean dataBean, int position, int actionConst);
}
