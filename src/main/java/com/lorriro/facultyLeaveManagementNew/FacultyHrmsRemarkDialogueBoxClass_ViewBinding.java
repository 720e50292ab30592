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
import butterknife.c.b;
import butterknife.c.c_2;

import com.google.android.material.textfield.TextInputEditText;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyHrmsRemarkDialogueBoxClass_ViewBinding implements Unbinder {
  private FacultyHrmsRemarkDialogueBoxClass target;

  private View btnApproveView;

  public FacultyHrmsRemarkDialogueBoxClass_ViewBinding(FacultyHrmsRemarkDialogueBoxClass target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of the wrong type. The quoted text names the
    // field in that error.
    target.txtBottomSheetToolbarTitle = c_2.c(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = c_2.c(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageView.class);
    target.bottomSheetToolbar = c_2.c(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.imgllFacultyNameProfile = c_2.c(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtNameValue = c_2.c(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtRoleName = c_2.c(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llName = c_2.c(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtFromDateValue = c_2.c(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = c_2.c(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = c_2.c(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = c_2.c(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = c_2.c(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = c_2.c(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    target.linearAppliedOn = c_2.c(source, R.id.linearAppliedOn, "field 'linearAppliedOn'", LinearLayout.class);
    target.txtReason = c_2.c(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtReasonValue = c_2.c(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.edtRemark = c_2.c(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.txtSmsAvailable = c_2.c(source, R.id.txtSmsAvailable, "field 'txtSmsAvailable'", TextView.class);
    target.txtSmsAvailableValue = c_2.c(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
    target.txtSelectSendSMS = c_2.c(source, R.id.txtSelectSendSMS, "field 'txtSelectSendSMS'", TextView.class);
    target.btnToggleSendSMS = c_2.c(source, R.id.btnToggleSendSMS, "field 'btnToggleSendSMS'", ImageView.class);
    target.cbSelectAllUser = c_2.c(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
    target.rvSelectSendSMS = c_2.c(source, R.id.rvSelectSendSMS, "field 'rvSelectSendSMS'", RecyclerView.class);
    target.llExpandSendSMS = c_2.c(source, R.id.llExpandSendSMS, "field 'llExpandSendSMS'", LinearLayout.class);
    target.cardSelectSendSMS = c_2.c(source, R.id.cardSelectSendSMS, "field 'cardSelectSendSMS'", CardView.class);
    target.nestedSvSendSMS = c_2.c(source, R.id.nestedSvSendSMS, "field 'nestedSvSendSMS'", NestedScrollView.class);
    target.txtApprove = c_2.c(source, R.id.txtApprove, "field 'txtApprove'", TextView.class);
    // btnApprove is looked up once, then kept as a field and as a click target, so unbind can
    // remove its listener.
    view = c_2.b(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = c_2.a(view, R.id.btnApprove, "field 'btnApprove'", LinearLayout.class);
    btnApproveView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacultyHrmsRemarkDialogueBoxClass target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removes the click listener so the view no longer points back to the dialog.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
  }
}
