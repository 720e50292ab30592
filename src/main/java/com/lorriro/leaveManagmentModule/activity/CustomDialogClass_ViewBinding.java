/*
 * Finds each view of the dialog by id in source and stores it in the matching field of the target
 * dialog, and sends clicks on the button to onViewClicked(). unbind() undoes all of this. Every
 * lookup is required, so a layout missing one of these ids fails while binding, and the quoted
 * field description appears in that error's message.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.myclasscampus.lorriro.R;

public class CustomDialogClass_ViewBinding implements Unbinder {
  private CustomDialogClass target;

  /**
   * Kept apart from target.btnApprove so unbind() can still detach the click listener after the
   * target's fields have been cleared.
   */
  private View viewBtnApprove;

  public CustomDialogClass_ViewBinding(CustomDialogClass target, View source) {
    this.target = target;

    View view;
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    // The button needs both a field and a click handler, so the uncast View is fetched first, then
    // cast for the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
    viewBtnApprove = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap yields
    // a single callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialogClass target = this.target;
    // target is set to null right after this check, so a second unbind() throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDateValue = null;
    target.txtNameValue = null;
    target.txtGrNumberValue = null;
    target.txtClassValue = null;
    target.btnApprove = null;
    target.edtRemark = null;
    target.txtReasonValue = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    viewBtnApprove.setOnClickListener(null);
    viewBtnApprove = null;
  }
}
