/*
 * Binds FacultyRemarkDilogClass's view fields to the views found under a source view and routes
 * approve-button clicks to the dialog's onViewClicked, then reverses this in unbind. The
 * constructor fails at once if any id is missing or has the wrong type. unbind clears every field
 * and the listener and may be called only once.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.myclasscampus.lorriro.R;

public class FacultyRemarkDilogClass_ViewBinding implements Unbinder {
  private FacultyRemarkDilogClass target;

  /**
   * Saved so unbind can detach the click listener after target.btnApprove has been set to null.
   */
  private View viewBtnApprove;

  /**
   * The ids are searched under source. Every id named here must exist there, or construction
   * throws.
   */
  public FacultyRemarkDilogClass_ViewBinding(final FacultyRemarkDilogClass target, View source) {
    this.target = target;

    View view;
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.txtSmsAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
    viewBtnApprove = view;
    // Debounced, so rapid repeated taps do not call onViewClicked again before the first tap is
    // dispatched. Since onViewClicked dismisses the dialog and calls a listener, a double call
    // would report the decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the dialog's no-argument handler, unlike the activity binding, which passes the
        // clicked view.
        target.onViewClicked();
      }
    });
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.cbSMSPrinciple = Utils.findRequiredViewAsType(source, R.id.cbSMSPrinciple, "field 'cbSMSPrinciple'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FacultyRemarkDilogClass target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtMobileNumberValue = null;
    target.txtLeaveGroupValue = null;
    target.txtPartialLeaveValue = null;
    target.txtReasonValue = null;
    target.txtSmsAvailableValue = null;
    target.edtRemark = null;
    target.valueContainer1 = null;
    target.btnApprove = null;
    target.constraintCard1 = null;
    target.cbSMSPrinciple = null;

    // Removes the listener so the button no longer references the dialog through it.
    viewBtnApprove.setOnClickListener(null);
    viewBtnApprove = null;
  }
}
