/*
 * Finds each view of a leave-history card by its resource id and stores it in the matching field
 * of a LeaveHistoryHolder, then clears those fields again in unbind. ButterKnife.bind in the
 * holder's constructor reaches this class for that holder type and passes the card's root view as
 * source. The constructor and unbind share only the target field. unbind can run once per binding,
 * and a second call throws.
 */
package com.lorriro.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class FacultyLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, which uses it being null to
   * spot a repeated call.
   */
  private FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target;

  /**
   * Each lookup is independent, so the order does not matter. A view that is missing from the
   * layout, or is not of the class given, makes the lookup fail with a message that names the
   * quoted field.
   */
  @UiThread
  public FacultyLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding(
      FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target, View source) {
    this.target = target;

    // imgStatus is bound here, but the adapter's bind logic does not change it.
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
    // The reason and remark ids must be ExpandableTextView in the layout, because they are cast to
    // that class here and not to TextView.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
    target.linearApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearApprovedByDataContainer, "field 'linearApprovedByDataContainer'", LinearLayout.class);
    target.txtApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtApprovedByData, "field 'txtApprovedByData'", TextView.class);
  }

  /**
   * Drops every reference from the holder to its views, so the views can be released while the
   * holder object is still alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder target = this.target;
    // A binding can be cleared only once. Calling unbind again finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so if anything below fails, the binding still counts as
    // unbound.
    this.target = null;

    // Nulls the same fields the constructor filled, so none of them keeps a view reachable.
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
    target.txtStatus = null;
    target.constraintCard1 = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.txtLeaveStatus = null;
    target.viewResult = null;
    target.txtSandwichLeaveInstruction = null;
    target.txtLeaveReasonData = null;
    target.txtAttachment = null;
    target.linearApprovedByDataContainer = null;
    target.txtApprovedByData = null;
  }
}
