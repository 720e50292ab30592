/*
 * Fills each annotated view field of the remark dialog by id from a root view, and routes
 * btnApprove clicks to the dialog's onViewClicked. unbind later nulls those fields and detaches
 * the click listener. findRequiredViewAsType throws when a view is missing or has the wrong type,
 * naming the field in the message.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyHrmsRemarkDialogueBoxClass_ViewBinding implements Unbinder {
  /**
   * Holds the dialog while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FacultyHrmsRemarkDialogueBoxClass target;

  /**
   * The approve view is kept separately so unbind can remove its click listener after the field
   * has been nulled.
   */
  private View btnApproveView;

  public FacultyHrmsRemarkDialogueBoxClass_ViewBinding(FacultyHrmsRemarkDialogueBoxClass target,
      View source) {
    this.target = target;

    View view;
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.imgllFacultyNameProfile = Utils.findRequiredViewAsType(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    target.linearAppliedOn = Utils.findRequiredViewAsType(source, R.id.linearAppliedOn, "field 'linearAppliedOn'", LinearLayout.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.txtSmsAvailable = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailable, "field 'txtSmsAvailable'", TextView.class);
    target.txtSmsAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
    target.txtSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.txtSelectSendSMS, "field 'txtSelectSendSMS'", TextView.class);
    target.btnToggleSendSMS = Utils.findRequiredViewAsType(source, R.id.btnToggleSendSMS, "field 'btnToggleSendSMS'", ImageView.class);
    target.cbSelectAllUser = Utils.findRequiredViewAsType(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
    target.rvSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.rvSelectSendSMS, "field 'rvSelectSendSMS'", RecyclerView.class);
    target.llExpandSendSMS = Utils.findRequiredViewAsType(source, R.id.llExpandSendSMS, "field 'llExpandSendSMS'", LinearLayout.class);
    target.cardSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.cardSelectSendSMS, "field 'cardSelectSendSMS'", CardView.class);
    target.nestedSvSendSMS = Utils.findRequiredViewAsType(source, R.id.nestedSvSendSMS, "field 'nestedSvSendSMS'", NestedScrollView.class);
    target.txtApprove = Utils.findRequiredViewAsType(source, R.id.txtApprove, "field 'txtApprove'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", LinearLayout.class);
    btnApproveView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacultyHrmsRemarkDialogueBoxClass target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means no later call can reach the dialog through this binding.
    this.target = null;

    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
    target.imgllFacultyNameProfile = null;
    target.txtNameValue = null;
    target.txtRoleName = null;
    target.llName = null;
    target.txtFromDateValue = null;
    target.txtToDateValue = null;
    target.linearTimingParent = null;
    target.txtAppliedOnValue = null;
    target.txtPartialLeaveValue = null;
    target.txtPartialLeave = null;
    target.linearAppliedOn = null;
    target.txtReason = null;
    target.txtReasonValue = null;
    target.edtRemark = null;
    target.txtSmsAvailable = null;
    target.txtSmsAvailableValue = null;
    target.txtSelectSendSMS = null;
    target.btnToggleSendSMS = null;
    target.cbSelectAllUser = null;
    target.rvSelectSendSMS = null;
    target.llExpandSendSMS = null;
    target.cardSelectSendSMS = null;
    target.nestedSvSendSMS = null;
    target.txtApprove = null;
    target.btnApprove = null;

    // Removing the listener drops the anonymous class's reference to the dialog held by the view.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
  }
}
