/*
 * Connects the twenty view fields of ExpenseListDetailsActivity to the views with matching ids
 * under a source view, and later disconnects them. ButterKnife.bind in the activity's onCreate
 * leads to this constructor, which runs every lookup at once, so the screen fails on creation if
 * its layout lacks any id. unbind then nulls the same fields in the same order and may be called
 * only once.
 */
package com.lorriro.expenseModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExpenseListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests this null state to reject a second call.
   */
  private ExpenseListDetailsActivity target;

  public ExpenseListDetailsActivity_ViewBinding(ExpenseListDetailsActivity target, View source) {
    this.target = target;

    // Assignments go straight into the activity's fields, which works because those fields are
    // package-private and both classes share a package. Each lookup throws, naming the field, when
    // the id is missing or the view is not of the requested class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    // The row layouts llChequeDate, llChequeNum and llAccountDetails are bound apart from their
    // text views because the activity hides or shows whole rows by payment mode.
    target.llChequeDate = Utils.findRequiredViewAsType(source, R.id.llChequeDate, "field 'llChequeDate'", LinearLayout.class);
    target.txtChequeNo = Utils.findRequiredViewAsType(source, R.id.txtChequeNo, "field 'txtChequeNo'", TextView.class);
    target.llChequeNum = Utils.findRequiredViewAsType(source, R.id.llChequeNum, "field 'llChequeNum'", LinearLayout.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    ExpenseListDetailsActivity target = this.target;
    // Reading into a local and checking it first means a repeated unbind throws instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a bound view means adding a
    // matching line in both places.
    target.txtTitle = null;
    target.txtReceiptNo = null;
    target.txtPaymentDate = null;
    target.txtVendorName = null;
    target.txtCompany = null;
    target.txtInstitute = null;
    target.txtCategory = null;
    target.txtSubCategory = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtChequeDate = null;
    target.llChequeDate = null;
    target.txtChequeNo = null;
    target.llChequeNum = null;
    target.llAccountDetails = null;
    target.txtCollectionCenter = null;
    target.txtAccount = null;
    target.cardViewExpenseVoucherList = null;
  }
}
