/*
 * Binds the twelve view fields of ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder to the
 * views of one subject row, and later releases them. The constructor looks up each id in the
 * source view with Utils.findRequiredViewAsType. That call checks that the view exists and has the
 * right type, and throws with the quoted field name when either check fails. unbind nulls the same
 * fields and the holder reference. Because unbind clears the reference first, a second call throws
 * IllegalStateException, so each instance allows one bind and at most one unbind.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; when it is null, the bindings are treated as
   * cleared.
   */
  private ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target;

  public ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding(
      ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target, View source) {
    this.target = target;

    // Each line fails with an exception naming its field if the row layout lacks the id or holds a
    // different widget type there.
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtFillMarks = Utils.findRequiredViewAsType(source, R.id.txtFillMarks, "field 'txtFillMarks'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
    target.txtPassing = Utils.findRequiredViewAsType(source, R.id.txtPassing, "field 'txtPassing'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTimeMode = Utils.findRequiredViewAsType(source, R.id.txtTimeMode, "field 'txtTimeMode'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonthYear = Utils.findRequiredViewAsType(source, R.id.txtMonthYear, "field 'txtMonthYear'", TextView.class);
    // The field and the id both keep the spelling examListDataContaineCard, so the two must change
    // together.
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
  }

  @Override
  public void unbind() {
    // Reading the reference into a local lets the method null the field first and still clear the
    // holder through the local.
    ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the holder stops referring to the row's
    // views.
    target.txtSubjectName = null;
    target.txtFillMarks = null;
    target.txtTotalMarks = null;
    target.txtTotal = null;
    target.txtPassingMarks = null;
    target.txtPassing = null;
    target.dummyLine = null;
    target.txtTime = null;
    target.txtTimeMode = null;
    target.txtDate = null;
    target.txtMonthYear = null;
    target.examListDataContaineCard = null;
  }
}
