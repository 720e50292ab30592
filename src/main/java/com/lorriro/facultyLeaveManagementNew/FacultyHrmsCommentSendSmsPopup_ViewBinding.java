/*
 * Fills and clears the view fields of FacultyHrmsCommentSendSmsPopup from a root view supplied by
 * the caller. The constructor needs a view whose tree holds all fifteen ids. Otherwise it throws
 * at the first missing or mistyped one and leaves the fields before it already set. unbind nulls
 * the same fifteen fields and can succeed only once for each binding instance.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyHrmsCommentSendSmsPopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private FacultyHrmsCommentSendSmsPopup target;

  public FacultyHrmsCommentSendSmsPopup_ViewBinding(FacultyHrmsCommentSendSmsPopup target,
      View source) {
    this.target = target;

    // The class argument is checked against the found view, so a layout that puts a different
    // widget type under an id such as rvSelectSendSMS fails here rather than at first use in the
    // popup.
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.txtSelectSendSMS, "field 'txtSelectSendSMS'", TextView.class);
    target.btnToggleSendSMS = Utils.findRequiredViewAsType(source, R.id.btnToggleSendSMS, "field 'btnToggleSendSMS'", ImageView.class);
    target.rvSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.rvSelectSendSMS, "field 'rvSelectSendSMS'", RecyclerView.class);
    target.llExpandSendSMS = Utils.findRequiredViewAsType(source, R.id.llExpandSendSMS, "field 'llExpandSendSMS'", LinearLayout.class);
    target.cardSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.cardSelectSendSMS, "field 'cardSelectSendSMS'", CardView.class);
    target.nestedSvSendSMS = Utils.findRequiredViewAsType(source, R.id.nestedSvSendSMS, "field 'nestedSvSendSMS'", NestedScrollView.class);
    target.checkBoxEmployeeSms = Utils.findRequiredViewAsType(source, R.id.checkBoxEmployeeSms, "field 'checkBoxEmployeeSms'", AppCompatCheckBox.class);
    target.linearCheckEmpLoyeeSend = Utils.findRequiredViewAsType(source, R.id.linearCheckEmpLoyeeSend, "field 'linearCheckEmpLoyeeSend'", LinearLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", LinearLayout.class);
    target.llYesandNot = Utils.findRequiredViewAsType(source, R.id.llYesandNot, "field 'llYesandNot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacultyHrmsCommentSendSmsPopup target = this.target;
    // Checks and clears the target before touching any field, so only the first unbind nulls
    // anything and every later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the popup reads null, so popup code that runs later must not
    // use these views unless it binds them again.
    target.txtBottomSheetToolbarTitle = null;
    target.bottomSheetToolbar = null;
    target.txtNameValue = null;
    target.llName = null;
    target.txtSelectSendSMS = null;
    target.btnToggleSendSMS = null;
    target.rvSelectSendSMS = null;
    target.llExpandSendSMS = null;
    target.cardSelectSendSMS = null;
    target.nestedSvSendSMS = null;
    target.checkBoxEmployeeSms = null;
    target.linearCheckEmpLoyeeSend = null;
    target.btnYes = null;
    target.btnCancel = null;
    target.llYesandNot = null;
  }
}
