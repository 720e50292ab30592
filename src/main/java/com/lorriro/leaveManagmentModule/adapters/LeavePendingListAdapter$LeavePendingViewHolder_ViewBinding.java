/*
 * Binds each view field of a pending-leave row holder to its view in the inflated card, and
 * releases them again. The constructor looks up twelve views by id under the source view and casts
 * each to the field's class; unbind sets them all back to null. The holder's constructor calls
 * ButterKnife.bind, which runs this.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and a later unbind uses that to detect a repeated
   * call.
   */
  private LeavePendingListAdapter.LeavePendingViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view has another class. The quoted
   * field name goes into that error, so layout mismatches fail when the holder is created.
   */
  public LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(LeavePendingListAdapter.LeavePendingViewHolder target,
      View source) {
    this.target = target;

    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    // The Approve and Reject ids must be Button views (or subclasses) in the card layout, or the
    // cast fails.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the field is cleared so its fields can still be nulled. A second
    // call finds null and throws.
    LeavePendingListAdapter.LeavePendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtGrNumberValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
  }
}
