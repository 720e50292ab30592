/*
 * Binds the fourteen view fields of DueListDetailsActivity to the views found by id under a source
 * view, and later releases them. The constructor runs every lookup at once, so a layout that lacks
 * any of these ids fails right away rather than on first use. unbind reverses the binding and can
 * run only once.
 */
package com.lorriro.expenseModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class DueListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; setting it to null there is what marks the
   * bindings as cleared.
   */
  private DueListDetailsActivity target;

  public DueListDetailsActivity_ViewBinding(DueListDetailsActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the match to the given class. It throws if
    // the id is absent or the view has another type, and the quoted field text is what the error
    // message names.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.txtDueAmount = Utils.findRequiredViewAsType(source, R.id.txtDueAmount, "field 'txtDueAmount'", TextView.class);
    target.llDueAmount = Utils.findRequiredViewAsType(source, R.id.llDueAmount, "field 'llDueAmount'", LinearLayout.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.llBtnForPayDueMoney = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDueMoney, "field 'llBtnForPayDueMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DueListDetailsActivity target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so any later use of them
    // from the activity throws a NullPointerException.
    target.txtTitle = null;
    target.txtPaymentDate = null;
    target.txtVendorName = null;
    target.txtCompany = null;
    target.txtInstitute = null;
    target.txtCategory = null;
    target.txtSubCategory = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.llAmount = null;
    target.txtDueAmount = null;
    target.llDueAmount = null;
    target.cardViewExpenseVoucherList = null;
    target.llBtnForPayDueMoney = null;
  }
}
