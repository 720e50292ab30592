/*
 * Fills the four view fields of an AllLeaveViewHolder from its row view by id, and clears them
 * again on unbind. Each lookup is required and throws if the id is absent or has the wrong type.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding implements Unbinder {
  private FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target;

  public FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding(
      FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target, View source) {
    this.target = target;

    // viewResult is bound as a plain View, so it gets no type cast.
    target.viewResult = Utils.findRequiredView(source, R.id.viewResult, "field 'viewResult'");
    target.txtAssignedValue = Utils.findRequiredViewAsType(source, R.id.txtAssignedValue, "field 'txtAssignedValue'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txtTotalValue, "field 'txtTotalValue'", TextView.class);
    target.txtLeaveName = Utils.findRequiredViewAsType(source, R.id.txtLeaveName, "field 'txtLeaveName'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewResult = null;
    target.txtAssignedValue = null;
    target.txtTotalValue = null;
    target.txtLeaveName = null;
  }
}
