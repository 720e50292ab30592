/*
 * Binds the view fields of ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder for one inflated
 * exam row, and later releases them. The constructor looks up each view by id in the source view,
 * checks that it has the declared widget type, and stores it on the holder. unbind clears those
 * same fields and drops the holder reference. The two calls must come in that order, and unbind
 * works only once: a second call finds the reference null and throws.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target;

  public ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding(
      ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target, View source) {
    this.target = target;

    // If the id is missing from source or the view has another type, Utils.findRequiredViewAsType
    // fails with an exception that names the quoted field, so a layout lacking any of these ids
    // cannot be bound.
    target.rvClassNameList = Utils.findRequiredViewAsType(source, R.id.rvClassNameList, "field 'rvClassNameList'", RecyclerView.class);
    target.txtExamDate = Utils.findRequiredViewAsType(source, R.id.txtExamDate, "field 'txtExamDate'", TextView.class);
    target.txtExamMonth = Utils.findRequiredViewAsType(source, R.id.txtExamMonth, "field 'txtExamMonth'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.txtExamTime = Utils.findRequiredViewAsType(source, R.id.txtExamTime, "field 'txtExamTime'", TextView.class);
    target.txtExamTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtExamTotalMarks, "field 'txtExamTotalMarks'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtExamStatus = Utils.findRequiredViewAsType(source, R.id.txtExamStatus, "field 'txtExamStatus'", TextView.class);
    target.examListData = Utils.findRequiredViewAsType(source, R.id.examListData, "field 'examListData'", LinearLayout.class);
    target.examListContainer = Utils.findRequiredViewAsType(source, R.id.examListContainer, "field 'examListContainer'", LinearLayout.class);
    target.llExamDataContainer = Utils.findRequiredViewAsType(source, R.id.llExamDataContainer, "field 'llExamDataContainer'", LinearLayout.class);
    target.examListCard = Utils.findRequiredViewAsType(source, R.id.examListCard, "field 'examListCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target = this.target;
    // Reading the reference into a local first lets the method null the field right away and still
    // clear the holder's views through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here one for one, so the holder no longer
    // refers to the row's widgets.
    target.rvClassNameList = null;
    target.txtExamDate = null;
    target.txtExamMonth = null;
    target.txtClassName = null;
    target.txtSubjectName = null;
    target.txtExamName = null;
    target.txtExamTime = null;
    target.txtExamTotalMarks = null;
    target.txtTotalMarks = null;
    target.txtExamStatus = null;
    target.examListData = null;
    target.examListContainer = null;
    target.llExamDataContainer = null;
    target.examListCard = null;
  }
}
