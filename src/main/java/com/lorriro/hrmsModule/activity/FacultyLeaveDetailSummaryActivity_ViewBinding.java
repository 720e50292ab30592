/*
 * Connects thirteen view fields of FacultyLeaveDetailSummaryActivity to views found by id in a
 * source view and clears them on unbind. The constructor fills every field in one pass and unbind
 * nulls the same set, so the two lists must be kept in step whenever a @BindView field is added or
 * removed. Each binding object handles one bind and one unbind.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveDetailSummaryActivity_ViewBinding implements Unbinder {
  private FacultyLeaveDetailSummaryActivity target;

  public FacultyLeaveDetailSummaryActivity_ViewBinding(FacultyLeaveDetailSummaryActivity target,
      View source) {
    // The target is stored so unbind can later clear the same activity's fields.
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at bind time, with
    // the quoted field name in the message.
    target.rvleavebalanceList = Utils.findRequiredViewAsType(source, R.id.rvleavebalanceList, "field 'rvleavebalanceList'", RecyclerView.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.llMonthwiseIcon = Utils.findRequiredViewAsType(source, R.id.llMonthwiseIcon, "field 'llMonthwiseIcon'", ImageView.class);
    target.llMonthwiseBg = Utils.findRequiredViewAsType(source, R.id.llMonthwiseBg, "field 'llMonthwiseBg'", LinearLayout.class);
    target.txtMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.txtMonthwiseLeave, "field 'txtMonthwiseLeave'", TextView.class);
    target.llContainMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.llContainMonthwiseLeave, "field 'llContainMonthwiseLeave'", LinearLayout.class);
    target.cardViewMonthwise = Utils.findRequiredViewAsType(source, R.id.cardViewMonthwise, "field 'cardViewMonthwise'", CardView.class);
    target.llLeaveDetailsIcon = Utils.findRequiredViewAsType(source, R.id.llLeaveDetailsIcon, "field 'llLeaveDetailsIcon'", ImageView.class);
    target.llLeaveDetailsBg = Utils.findRequiredViewAsType(source, R.id.llLeaveDetailsBg, "field 'llLeaveDetailsBg'", LinearLayout.class);
    target.txtLeaveDetails = Utils.findRequiredViewAsType(source, R.id.txtLeaveDetails, "field 'txtLeaveDetails'", TextView.class);
    target.llContainLeaveDetails = Utils.findRequiredViewAsType(source, R.id.llContainLeaveDetails, "field 'llContainLeaveDetails'", LinearLayout.class);
    target.cardViewLeaveDetails = Utils.findRequiredViewAsType(source, R.id.cardViewLeaveDetails, "field 'cardViewLeaveDetails'", CardView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveDetailSummaryActivity target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the activity before releasing its views, keeping only the local copy
    // for the clearing steps below.
    this.target = null;

    // Nulling the fields lets the views be collected; code reading them after unbind gets null.
    target.rvleavebalanceList = null;
    target.cardViewExpenseVoucherList = null;
    target.llMonthwiseIcon = null;
    target.llMonthwiseBg = null;
    target.txtMonthwiseLeave = null;
    target.llContainMonthwiseLeave = null;
    target.cardViewMonthwise = null;
    target.llLeaveDetailsIcon = null;
    target.llLeaveDetailsBg = null;
    target.txtLeaveDetails = null;
    target.llContainLeaveDetails = null;
    target.cardViewLeaveDetails = null;
    target.include = null;
  }
}
