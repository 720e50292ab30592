/*
 * Connects fields of a HomeWorkStudentListActivity to views in its layout and later releases them.
 * The constructor looks up each view by resource id inside the given source view and stores it in
 * the matching field of the target. unbind then sets all the same fields back to null and drops
 * the target. A binding can be cleared only once.
 */
package com.lorriro.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HomeWorkStudentListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how a
   * second unbind call is detected.
   */
  private HomeWorkStudentListActivity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class, and the quoted field name appears in that error. So each of
   * these ids must exist in the activity's layout with the stated type.
   */
  public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target, View source) {
    this.target = target;

    target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txt_partialCompleted, "field 'txtPartialCompleted'", TextView.class);
    target.txtNotCompleted = Utils.findRequiredViewAsType(source, R.id.txt_notCompleted, "field 'txtNotCompleted'", TextView.class);
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.txtCountCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountCompleted, "field 'txtCountCompleted'", TextView.class);
    target.txtCountNotCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountNotCompleted, "field 'txtCountNotCompleted'", TextView.class);
    target.txtCountPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountPartialCompleted, "field 'txtCountPartialCompleted'", TextView.class);
    target.txtCountPending = Utils.findRequiredViewAsType(source, R.id.txtCountPending, "field 'txtCountPending'", TextView.class);
    target.rvHomeworkReport = Utils.findRequiredViewAsType(source, R.id.rv_homework_report, "field 'rvHomeworkReport'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.txtSelectAllAction = Utils.findRequiredViewAsType(source, R.id.txtSelectAllAction, "field 'txtSelectAllAction'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view field is nulled, so a
    // repeat call hits the null check and throws instead of clearing twice.
    HomeWorkStudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to its views, and any code that reads these
    // fields later gets null.
    target.txtCompleted = null;
    target.txtPartialCompleted = null;
    target.txtNotCompleted = null;
    target.txtPending = null;
    target.txtNoDataAvailable = null;
    target.txtCountCompleted = null;
    target.txtCountNotCompleted = null;
    target.txtCountPartialCompleted = null;
    target.txtCountPending = null;
    target.rvHomeworkReport = null;
    target.btnSubmit = null;
    target.bgLayout = null;
    target.txtSelectAllAction = null;
  }
}
