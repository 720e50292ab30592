/*
 * Connects each view field of FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder to the view
 * with the same id in the row view, and disconnects them again on unbind. The constructor resolves
 * every id through ButterKnife's Utils. Utils throws IllegalStateException naming the field when
 * an id is missing or has the wrong class. unbind drops the holder reference and nulls every field
 * it set, and it refuses to run twice.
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

public class FacultyHrmsLeaveProccessedManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. Its null state is the only record that
   * unbinding has happened.
   */
  private FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder target;

  /**
   * Each lookup depends only on source, so the order matters only for which missing view is
   * reported first. The first failure aborts the remaining assignments.
   */
  public FacultyHrmsLeaveProccessedManagementAdapter$ViewHolder_ViewBinding(
      FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string appears only in the error message when txtLeaveCount is not found. It does
    // not affect the lookup.
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    // The view must be a CircleImageView or a subclass of it, or the checked cast fails with
    // IllegalStateException.
    target.imgllFacultyNameProfile = Utils.findRequiredViewAsType(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtFacultyName = Utils.findRequiredViewAsType(source, R.id.txtFacultyName, "field 'txtFacultyName'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llFacultyName = Utils.findRequiredViewAsType(source, R.id.llFacultyName, "field 'llFacultyName'", LinearLayout.class);
    // Bound through findRequiredView with no class check, so any View type in the layout is
    // accepted. viewComment is bound the same way.
    target.viewFacultyName = Utils.findRequiredView(source, R.id.viewFacultyName, "field 'viewFacultyName'");
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    // The layout element with this id must be an ImageView or a subclass for the typed lookup to
    // succeed.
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
    // The approve, reject and edit controls only need to be TextView or a subclass, such as
    // Button.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", TextView.class);
    target.btnEditleave = Utils.findRequiredViewAsType(source, R.id.btnEditleave, "field 'btnEditleave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so that target can be nulled first, while the holder's fields are still
    // reachable.
    FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind. The first call leaves target null, so the second one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder no longer references its views. Any later code that reads
    // these fields throws NullPointerException.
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
