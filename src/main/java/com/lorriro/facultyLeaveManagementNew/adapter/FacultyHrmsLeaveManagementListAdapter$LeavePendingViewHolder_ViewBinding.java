/*
 * Connects each view field of FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder to the
 * view with the matching id inside the item view, and later disconnects them. The constructor
 * looks up every id in order, using ButterKnife's Utils. Utils throws IllegalStateException when a
 * view is missing or is not of the requested class, and its message includes the quoted field
 * description. unbind nulls the same fields and marks the binding as used up, so each instance can
 * be unbound only once.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyHrmsLeaveManagementListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target;

  /**
   * Lookups run top to bottom. If one id is missing, the exception stops the constructor, and the
   * fields already assigned stay set on the holder.
   */
  public FacultyHrmsLeaveManagementListAdapter$LeavePendingViewHolder_ViewBinding(
      FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target, View source) {
    this.target = target;

    // The quoted text is not looked up. It only names the field in the exception message when
    // txtLeaveCount is absent from the layout.
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    // The cast to CircleImageView checks the view's class, so the layout must declare this id as
    // that image view or a subclass of it.
    target.imgllFacultyNameProfile = Utils.findRequiredViewAsType(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtFacultyName = Utils.findRequiredViewAsType(source, R.id.txtFacultyName, "field 'txtFacultyName'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llFacultyName = Utils.findRequiredViewAsType(source, R.id.llFacultyName, "field 'llFacultyName'", LinearLayout.class);
    // findRequiredView does no cast, so viewFacultyName can be any View class in the layout. The
    // same applies to viewComment below.
    target.viewFacultyName = Utils.findRequiredView(source, R.id.viewFacultyName, "field 'viewFacultyName'");
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    // Requested as ImageView, so the layout element with this id must be an ImageView or a
    // subclass, whatever its name suggests.
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", ImageView.class);
    target.linearAppliedOn = Utils.findRequiredViewAsType(source, R.id.linearAppliedOn, "field 'linearAppliedOn'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.llSandwichRule = Utils.findRequiredViewAsType(source, R.id.llSandwichRule, "field 'llSandwichRule'", LinearLayout.class);
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtCommentsValue = Utils.findRequiredViewAsType(source, R.id.txtCommentsValue, "field 'txtCommentsValue'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.cardViewLeave = Utils.findRequiredViewAsType(source, R.id.cardViewLeave, "field 'cardViewLeave'", CardView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    // The three action controls are requested as TextView. A Button in the layout also passes,
    // because Button extends TextView.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", TextView.class);
    target.btnEditleave = Utils.findRequiredViewAsType(source, R.id.btnEditleave, "field 'btnEditleave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local first, so that the field can be cleared before the holder's
    // fields are reset.
    FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every view field of the holder is null. Code that touches them after unbind,
    // for example a late click handler, gets a NullPointerException.
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.constraintCard1 = null;
    target.imgllFacultyNameProfile = null;
    target.txtFacultyName = null;
    target.txtRoleName = null;
    target.llFacultyName = null;
    target.viewFacultyName = null;
    target.txtFromDateValue = null;
    target.txtToDateValue = null;
    target.linearTimingParent = null;
    target.txtAppliedOnValue = null;
    target.txtPartialLeaveValue = null;
    target.txtPartialLeave = null;
    target.textViewOptions = null;
    target.linearAppliedOn = null;
    target.txtSandwichLeaveInstruction = null;
    target.llSandwichRule = null;
    target.viewComment = null;
    target.txtComments = null;
    target.txtCommentsValue = null;
    target.llComment = null;
    target.txtLeaveStatus = null;
    target.linearLayout4 = null;
    target.cardViewLeave = null;
    target.txtStatus = null;
    target.llAction = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.btnEditleave = null;
  }
}
