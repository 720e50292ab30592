/*
 * Connects the fields of a CustomExpenseVoucherListAdapter.ViewHolder to the views inside one
 * inflated voucher row, and later disconnects them. The constructor looks up every view id in the
 * row and stores it in the matching holder field. It runs when the holder calls ButterKnife.bind.
 * unbind releases all those references, and it can succeed only once per binding.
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

/**
 * Each instance is tied to exactly one holder. That holder is kept in target until unbind clears
 * it.
 */
public class CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomExpenseVoucherListAdapter.ViewHolder target;

  public CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding(CustomExpenseVoucherListAdapter.ViewHolder target,
      View source) {
    // The target is saved before any lookups. This lets unbind later reach the same holder whose
    // fields were filled here.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // the given class. The quoted text names the field in that error. A layout that drops or
    // retypes any of these ids therefore fails when the holder is created, not when it is first
    // bound.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.llReceiptDetails = Utils.findRequiredViewAsType(source, R.id.llReceiptDetails, "field 'llReceiptDetails'", LinearLayout.class);
    target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
    target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    // The card is the row's click target for opening details, so it must be bound along with the
    // text fields.
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    CustomExpenseVoucherListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. This makes double release fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. Even if something below failed, a later call
    // would still see the binding as released.
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after release. Any
    // later use of these fields will throw NullPointerException.
    target.txtTitle = null;
    target.txtCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.txtSubCategory = null;
    target.llExpenseSubCategory = null;
    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtPaymentDate = null;
    target.llAccountDetails = null;
    target.llView = null;
    target.txtReceiptNo = null;
    target.llReceiptDetails = null;
    target.llExpenseAccountDetails = null;
    target.imgExtraMenu = null;
    target.txtPaymentType = null;
    target.txtAmount = null;
    target.llPaymentType = null;
    target.cardViewExpenseVoucherList = null;
  }
}
