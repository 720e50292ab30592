/*
 * Connects each annotated field of FacultyHrmsApplyLeaveLwpPopup to a view found by id under a
 * given root view, and later clears those references. The constructor assigns all eighteen fields
 * in order and stops at the first one it cannot find. unbind undoes that exactly once; a second
 * call throws, because the stored target is already gone.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyHrmsApplyLeaveLwpPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; whether it is null is the only record of
   * whether the bindings are still live.
   */
  private FacultyHrmsApplyLeaveLwpPopup target;

  public FacultyHrmsApplyLeaveLwpPopup_ViewBinding(FacultyHrmsApplyLeaveLwpPopup target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the named class; the quoted field text goes into that error message to say which field
    // failed.
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtAvailableOnValue = Utils.findRequiredViewAsType(source, R.id.txtAvailableOnValue, "field 'txtAvailableOnValue'", TextView.class);
    target.txtUsedLimitValue = Utils.findRequiredViewAsType(source, R.id.txtUsedLimitValue, "field 'txtUsedLimitValue'", TextView.class);
    target.txtUsedLimit = Utils.findRequiredViewAsType(source, R.id.txtUsedLimit, "field 'txtUsedLimit'", TextView.class);
    target.linearAvailable = Utils.findRequiredViewAsType(source, R.id.linearAvailable, "field 'linearAvailable'", LinearLayout.class);
    target.txtAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtAvailableValue, "field 'txtAvailableValue'", TextView.class);
    target.txtUsedBalanceValue = Utils.findRequiredViewAsType(source, R.id.txtUsedBalanceValue, "field 'txtUsedBalanceValue'", TextView.class);
    target.txtUsedBalance = Utils.findRequiredViewAsType(source, R.id.txtUsedBalance, "field 'txtUsedBalance'", TextView.class);
    target.linearAvailabale = Utils.findRequiredViewAsType(source, R.id.linearAvailabale, "field 'linearAvailabale'", LinearLayout.class);
    target.txtlwpValue = Utils.findRequiredViewAsType(source, R.id.txtlwpValue, "field 'txtlwpValue'", TextView.class);
    target.txtAreYouSureValue = Utils.findRequiredViewAsType(source, R.id.txtAreYouSureValue, "field 'txtAreYouSureValue'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", LinearLayout.class);
    target.llYesandNot = Utils.findRequiredViewAsType(source, R.id.llYesandNot, "field 'llYesandNot'", LinearLayout.class);
    // Uses the untyped lookup because the field is a plain View, so no class check or cast is
    // needed.
    target.viewAvailableLimit = Utils.findRequiredView(source, R.id.viewAvailableLimit, "field 'viewAvailableLimit'");
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so a repeated
    // unbind hits the guard instead of touching the popup again.
    FacultyHrmsApplyLeaveLwpPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be released even while the popup object stays
    // reachable.
    target.txtBottomSheetToolbarTitle = null;
    target.bottomSheetToolbar = null;
    target.txtNameValue = null;
    target.llName = null;
    target.txtAvailableOnValue = null;
    target.txtUsedLimitValue = null;
    target.txtUsedLimit = null;
    target.linearAvailable = null;
    target.txtAvailableValue = null;
    target.txtUsedBalanceValue = null;
    target.txtUsedBalance = null;
    target.linearAvailabale = null;
    target.txtlwpValue = null;
    target.txtAreYouSureValue = null;
    target.btnYes = null;
    target.btnCancel = null;
    target.llYesandNot = null;
    target.viewAvailableLimit = null;
  }
}
