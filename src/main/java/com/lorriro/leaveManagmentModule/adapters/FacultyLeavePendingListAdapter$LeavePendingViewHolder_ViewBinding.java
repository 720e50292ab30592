/*
 * Fills the pending-leave row holder's view fields from one inflated row and clears them again.
 * The constructor looks up each field's view by resource id inside the given row view and casts it
 * to that field's declared type. unbind nulls the same fields, so a field added to one method must
 * be added to the other. ButterKnife.bind finds this class by the holder's binary name with
 * "_ViewBinding" appended, so this class must be renamed or moved together with the holder.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private FacultyLeavePendingListAdapter.LeavePendingViewHolder target;

  public FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(
      FacultyLeavePendingListAdapter.LeavePendingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches only inside source. It throws IllegalStateException, quoting
    // the field description string, when the id is absent or the view is not of the stated class.
    // So a layout change that drops or retypes any of these views fails here, when the holder is
    // created, rather than later when a row is bound.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
    target.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    // The reason and remark views are cast to ExpandableTextView, so the layout must declare that
    // class for these ids and not a plain TextView.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any view is nulled. A second
    // call therefore finds null and throws "Bindings already cleared." instead of running again.
    FacultyLeavePendingListAdapter.LeavePendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's view tree be collected while the holder object
    // is still reachable. The holder must not use these fields after unbind.
    target.imgStatus = null;
    target.textViewOptions = null;
    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtMobileNumberValue = null;
    target.otherDataCard = null;
    target.txtLeaveGroupValue = null;
    target.txtPartialLeaveValue = null;
    target.txtReasonValue = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.valueContainer1 = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.txtStatus = null;
    target.constraintCard1 = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.txtSandwichLeaveInstruction = null;
    target.txtLeaveReasonData = null;
    target.txtAttachment = null;
  }
}
