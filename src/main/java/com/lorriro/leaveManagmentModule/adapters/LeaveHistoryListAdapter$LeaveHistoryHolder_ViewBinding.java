/*
 * Binds each view field of a leave-history row holder to its view in the inflated row, and
 * releases them again. The constructor looks up fourteen views by id under the source view and
 * casts each one to its field's type; unbind sets them all back to null. The holder's constructor
 * calls ButterKnife.bind, which runs this, so the fields are usable only after the holder is
 * built.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class LeaveHistoryListAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LeaveHistoryListAdapter.LeaveHistoryHolder target;

  /**
   * Each lookup throws if no view with that id exists under source, or if the view is not of the
   * requested class. The quoted field name goes into that error message, so a layout that lacks
   * any of these ids fails when the row is built, not on first use.
   */
  public LeaveHistoryListAdapter$LeaveHistoryHolder_ViewBinding(LeaveHistoryListAdapter.LeaveHistoryHolder target,
      View source) {
    this.target = target;

    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    // Reason and remark use the project's ExpandableTextView, so the layout must declare these ids
    // with that view class or the cast fails.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be nulled afterwards. A repeated call finds null and throws.
    LeaveHistoryListAdapter.LeaveHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.txtStatus = null;
    target.imgStatus = null;
    target.textViewOptions = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.txtLeaveStatus = null;
  }
}
