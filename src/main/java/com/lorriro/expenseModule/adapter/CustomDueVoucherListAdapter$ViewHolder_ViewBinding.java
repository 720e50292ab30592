/*
 * Wires each view field of CustomDueVoucherListAdapter.ViewHolder to its child in the card layout,
 * and later releases them. ButterKnife.bind in the ViewHolder constructor finds this class by the
 * holder's binary class name plus _ViewBinding and calls this constructor with the holder and its
 * root view; unbind is the reverse step.
 */
package com.lorriro.expenseModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomDueVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which releases the holder and marks the
   * binding as already cleared.
   */
  private CustomDueVoucherListAdapter.ViewHolder target;

  public CustomDueVoucherListAdapter$ViewHolder_ViewBinding(
      CustomDueVoucherListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout has no view with that id, or the view is of another
    // type, IllegalStateException is thrown with the quoted field description, so the layout and
    // these fields must change together.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
    target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
    // The whole card is looked up as a CardView, the container the adapter uses for the
    // open-details tap.
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.txtPaymentDueType = Utils.findRequiredViewAsType(source, R.id.txtPaymentDueType, "field 'txtPaymentDueType'", TextView.class);
    // llBtnForPayDue is the LinearLayout that the adapter shows or hides by due amount and uses as
    // the pay-due button.
    target.llBtnForPayDue = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDue, "field 'llBtnForPayDue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomDueVoucherListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer keeps the row's views; reading them after
    // unbind gives null.
    target.txtTitle = null;
    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.txtSubCategory = null;
    target.llExpenseSubCategory = null;
    target.imgExtraMenu = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtPaymentDate = null;
    target.llAccountDetails = null;
    target.llExpenseAccountDetails = null;
    target.cardViewExpenseVoucherList = null;
    target.txtPaymentDueType = null;
    target.llBtnForPayDue = null;
  }
}
