/*
 * Connects the 13 view fields of ExamScheduleListAdapter.ExamListViewHolder to their views in a
 * row layout and later releases them. The constructor looks up each id under the source view and
 * stores the result on the holder. unbind clears every one of those fields and the stored target,
 * so it may run only once per binding.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.examSchedulerRevised.Utils.FButton;
import com.myclasscampus.lorriro.R;

public class ExamScheduleListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private ExamScheduleListAdapter.ExamListViewHolder target;

  @UiThread
  public ExamScheduleListAdapter$ExamListViewHolder_ViewBinding(
      ExamScheduleListAdapter.ExamListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description when the id is
    // missing from the layout or the view has another type. A layout edit that drops one of these
    // ids therefore breaks row creation at once.
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btnType, "field 'btnType'", FButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScheduleListAdapter.ExamListViewHolder target = this.target;
    // A second unbind is treated as misuse and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after release.
    target.viewResult = null;
    target.txtTypes = null;
    target.textViewOptions = null;
    target.txtExamTitle = null;
    target.txtExamDetails = null;
    target.txtClassList = null;
    target.txtCreatedAt = null;
    target.dummyLine = null;
    target.rvClassList = null;
    target.rvSubjectList = null;
    target.examListDataContaineCard = null;
    target.btnType = null;
    target.container = null;
  }
}
