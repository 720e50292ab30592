/*
 * Links the single text field of ExamScheduleListSubjectAdapter.ExamSubjectListHolder to
 * txtSubject in its row layout. The lookup fails with an exception naming the field if that id is
 * absent or is not a TextView. unbind clears the field and the stored holder, and throws if called
 * a second time.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding implements Unbinder {
  private ExamScheduleListSubjectAdapter.ExamSubjectListHolder target;

  @UiThread
  public ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding(
      ExamScheduleListSubjectAdapter.ExamSubjectListHolder target, View source) {
    this.target = target;

    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScheduleListSubjectAdapter.ExamSubjectListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
  }
}
