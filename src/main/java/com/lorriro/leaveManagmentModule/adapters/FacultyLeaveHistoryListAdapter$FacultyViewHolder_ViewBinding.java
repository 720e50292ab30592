/*
 * Finds the two text views of a leave-balance row by resource id and stores them in a
 * FacultyViewHolder, clearing them again in unbind. unbind works once; a second call throws
 * because target is already null.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding implements Unbinder {
  private FacultyLeaveHistoryListAdapter.FacultyViewHolder target;

  @UiThread
  public FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding(
      FacultyLeaveHistoryListAdapter.FacultyViewHolder target, View source) {
    this.target = target;

    // The lookup fails with a message naming the field if a view is missing or is not a TextView.
    target.txtFacultyLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotalValue, "field 'txtFacultyLeaveTotalValue'", TextView.class);
    target.txtFacultyLeaveTotal = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotal, "field 'txtFacultyLeaveTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyLeaveHistoryListAdapter.FacultyViewHolder target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacultyLeaveTotalValue = null;
    target.txtFacultyLeaveTotal = null;
  }
}
