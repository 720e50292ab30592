/*
 * Connects an activity's Java fields to the views of its inflated layout, then takes them apart
 * again. The constructor looks up each view by resource id inside the given root, casts it to the
 * field's declared type and stores it on the activity. It then attaches a click listener to the
 * submit button that calls the activity's onViewClicked. unbind() reverses this: it refuses a
 * second call, nulls each field the constructor assigned and removes the listener. The constructor
 * must therefore run only once the layout holding every listed id exists under source, and
 * unbind() works once per instance.
 */
package com.lorriro.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Implementing Unbinder lets the owner keep this object as a plain handle and release every view
 * reference with one unbind() call, without knowing which fields were set.
 */
public class AddExpenseVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays non-null from construction until unbind(), and a
   * null value here is the only sign that the bindings were already cleared.
   */
  private AddExpenseVoucherActivity target;

  // Submit button that carries the click listener, kept so unbind() can detach it
  private View viewSubmitExpense;

  /**
   * Every lookup here is a required one. If the layout lacks any of these ids, or holds a view of
   * another class under one, the constructor throws. Fields assigned before the failure stay set
   * and the rest stay unset. The quoted "field '…'" text in each call only feeds that error
   * message.
   */
  public AddExpenseVoucherActivity_ViewBinding(AddExpenseVoucherActivity target, View source) {
    this.target = target;

    // Holds the untyped submit button between finding it and casting it, because both the listener
    // and viewSubmitExpense need the plain View reference.
    View view;
    // Vendor picker views. The same seven-view shape repeats for company, category, sub-category,
    // institute, payment mode, account and collection center: two TextViews, a toggle ImageView, a
    // RecyclerView, a LinearLayout, a CardView and a NestedScrollView. A new picker of this kind
    // needs seven matching lines here and seven nulls in unbind().
    target.txtInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtInstituteVendor, "field 'txtInstituteVendor'", TextView.class);
    target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
    target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
    target.rvSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteVendor, "field 'rvSelectInstituteVendor'", RecyclerView.class);
    target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
    target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
    target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
    // Company picker, in the same order as the vendor group; views are matched by resource id
    // only, so the order of these lines does not change which view lands in which field.
    target.txtInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtInstituteCompany, "field 'txtInstituteCompany'", TextView.class);
    target.txtSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteCompany, "field 'txtSelectInstituteCompany'", TextView.class);
    target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
    target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
    target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
    target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
    target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
    // Category picker, same seven-view pattern; its toggle field is btnToggleCategory, so it must
    // keep the id R.id.btnToggleCategory.
    target.txtExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtExpenseCategory, "field 'txtExpenseCategory'", TextView.class);
    target.txtSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseCategory, "field 'txtSelectExpenseCategory'", TextView.class);
    target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
    target.rvSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseCategory, "field 'rvSelectExpenseCategory'", RecyclerView.class);
    target.llExpandExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseCategory, "field 'llExpandExpenseCategory'", LinearLayout.class);
    target.cardSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseCategory, "field 'cardSelectExpenseCategory'", CardView.class);
    target.nestedSvExpenseCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseCategory, "field 'nestedSvExpenseCategory'", NestedScrollView.class);
    // Sub-category group; its label field is txtExpense rather than a name built from the group,
    // so trace this group by id, not by field prefix.
    target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", TextView.class);
    target.txtSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseSubCategory, "field 'txtSelectExpenseSubCategory'", TextView.class);
    target.btnToggleSubCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleSubCategory, "field 'btnToggleSubCategory'", ImageView.class);
    target.rvSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseSubCategory, "field 'rvSelectExpenseSubCategory'", RecyclerView.class);
    target.llExpandExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseSubCategory, "field 'llExpandExpenseSubCategory'", LinearLayout.class);
    target.cardSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseSubCategory, "field 'cardSelectExpenseSubCategory'", CardView.class);
    target.nestedSvExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseSubCategory, "field 'nestedSvExpenseSubCategory'", NestedScrollView.class);
    // Institute group, same seven-view picker pattern as the vendor group.
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseInstitute, "field 'txtSelectExpenseInstitute'", TextView.class);
    target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
    target.rvSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseInstitute, "field 'rvSelectExpenseInstitute'", RecyclerView.class);
    target.llExpandExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseInstitute, "field 'llExpandExpenseInstitute'", LinearLayout.class);
    target.cardSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseInstitute, "field 'cardSelectExpenseInstitute'", CardView.class);
    target.nestedSvExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseInstitute, "field 'nestedSvExpenseInstitute'", NestedScrollView.class);
    // Title, description, date and amount are single-entry fields: each has a label TextView, an
    // AppCompatEditText for input and a wrapping CardView, with no list or scroll container.
    target.txtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.txtExpenseTitle, "field 'txtExpenseTitle'", TextView.class);
    target.edtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.edtExpenseTitle, "field 'edtExpenseTitle'", AppCompatEditText.class);
    target.cardExpenseTitle = Utils.findRequiredViewAsType(source, R.id.cardExpenseTitle, "field 'cardExpenseTitle'", CardView.class);
    target.txtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.txtExpenseDescription, "field 'txtExpenseDescription'", TextView.class);
    target.edtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.edtExpenseDescription, "field 'edtExpenseDescription'", AppCompatEditText.class);
    target.cardExpenseDescription = Utils.findRequiredViewAsType(source, R.id.cardExpenseDescription, "field 'cardExpenseDescription'", CardView.class);
    // txtExpenseOptional is a lone TextView with no matching input or card bound here.
    target.txtExpenseOptional = Utils.findRequiredViewAsType(source, R.id.txtExpenseOptional, "field 'txtExpenseOptional'", TextView.class);
    // The date group is the only single-entry group that also binds an outer LinearLayout,
    // llExpenseDate, around its card.
    target.txtExpenseDate = Utils.findRequiredViewAsType(source, R.id.txtExpenseDate, "field 'txtExpenseDate'", TextView.class);
    target.edtExpenseDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseDate, "field 'edtExpenseDate'", AppCompatEditText.class);
    target.cardExpenseDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseDate, "field 'cardExpenseDate'", CardView.class);
    target.llExpenseDate = Utils.findRequiredViewAsType(source, R.id.llExpenseDate, "field 'llExpenseDate'", LinearLayout.class);
    // Payment mode group, same seven-view picker pattern as the vendor group.
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", TextView.class);
    target.txtSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtSelectPaymentMode, "field 'txtSelectPaymentMode'", TextView.class);
    target.btnTogglePaymentMode = Utils.findRequiredViewAsType(source, R.id.btnTogglePaymentMode, "field 'btnTogglePaymentMode'", ImageView.class);
    target.rvSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMode, "field 'rvSelectPaymentMode'", RecyclerView.class);
    target.llExpandPaymentMode = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMode, "field 'llExpandPaymentMode'", LinearLayout.class);
    target.cardSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMode, "field 'cardSelectPaymentMode'", CardView.class);
    target.nestedSvPaymentMode = Utils.findRequiredViewAsType(source, R.id.nestedSvPaymentMode, "field 'nestedSvPaymentMode'", NestedScrollView.class);
    // Account group; its scroll container field is nestedSvAccount rather than
    // nestedSvAccountDetails, so it must keep the id R.id.nestedSvAccount.
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.txtSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.txtSelectAccountDetails, "field 'txtSelectAccountDetails'", TextView.class);
    target.btnToggleAccountDetails = Utils.findRequiredViewAsType(source, R.id.btnToggleAccountDetails, "field 'btnToggleAccountDetails'", ImageView.class);
    target.rvSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.rvSelectAccountDetails, "field 'rvSelectAccountDetails'", RecyclerView.class);
    target.llExpandAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpandAccountDetails, "field 'llExpandAccountDetails'", LinearLayout.class);
    target.cardSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.cardSelectAccountDetails, "field 'cardSelectAccountDetails'", CardView.class);
    target.nestedSvAccount = Utils.findRequiredViewAsType(source, R.id.nestedSvAccount, "field 'nestedSvAccount'", NestedScrollView.class);
    // Extra LinearLayout bound only for the account group, which gives this group eight views
    // instead of seven.
    target.llSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.llSelectAccountDetails, "field 'llSelectAccountDetails'", LinearLayout.class);
    // Cheque date and number are bound as label, input and card each, plus llChequeDetails, one
    // LinearLayout the activity can reference for both cheque cards together.
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    target.edtChequeDate = Utils.findRequiredViewAsType(source, R.id.edtChequeDate, "field 'edtChequeDate'", AppCompatEditText.class);
    target.cardExpenseChequeDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeDate, "field 'cardExpenseChequeDate'", CardView.class);
    target.txtChequeDDNum = Utils.findRequiredViewAsType(source, R.id.txtChequeDDNum, "field 'txtChequeDDNum'", TextView.class);
    target.edtChequeNum = Utils.findRequiredViewAsType(source, R.id.edtChequeNum, "field 'edtChequeNum'", AppCompatEditText.class);
    target.cardExpenseChequeNum = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeNum, "field 'cardExpenseChequeNum'", CardView.class);
    target.llChequeDetails = Utils.findRequiredViewAsType(source, R.id.llChequeDetails, "field 'llChequeDetails'", LinearLayout.class);
    // Amount uses the same label, input and card trio as title and description.
    target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
    target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);
    // Collection center picker, the last of the eight list-style groups.
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtSelectCollectionCenter, "field 'txtSelectCollectionCenter'", TextView.class);
    target.btnToggleCollectionCenter = Utils.findRequiredViewAsType(source, R.id.btnToggleCollectionCenter, "field 'btnToggleCollectionCenter'", ImageView.class);
    target.rvSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.rvSelectCollectionCenter, "field 'rvSelectCollectionCenter'", RecyclerView.class);
    target.llExpandCollectionCenter = Utils.findRequiredViewAsType(source, R.id.llExpandCollectionCenter, "field 'llExpandCollectionCenter'", LinearLayout.class);
    target.cardSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardSelectCollectionCenter, "field 'cardSelectCollectionCenter'", CardView.class);
    target.nestedSvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nestedSvCollectionCenter, "field 'nestedSvCollectionCenter'", NestedScrollView.class);
    // The submit button is fetched as a plain View first because it needs both a field and a
    // listener. The description names the field and the method, so a missing id reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
    // castView checks the found view against Button and throws with an id-based message if it is
    // some other class, so the field never holds a wrongly typed view.
    target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
    // Keeping the raw reference here lets unbind() clear the listener after
    // target.btnSubmitExpense has already been set to null.
    viewSubmitExpense = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-arms, so a rapid
    // double tap on submit reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor parameter captured by this anonymous class, not through
        // this.target. So clearing this.target does not stop clicks; removing the listener in
        // unbind() does.
        target.onViewClicked();
      }
    });
    // Bound after the listener is attached, so if this lookup throws, the constructor fails with
    // the submit listener already in place.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the method still reaches the
    // activity's fields.
    AddExpenseVoucherActivity target = this.target;
    // A second unbind() on the same instance lands here and throws at once, instead of failing
    // later on a null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets so the guard above rejects any later call on this instance.
    this.target = null;

    // Each field the constructor set is nulled, in the same order, so the activity holds no view
    // references after unbind. A later use of any of them fails with a NullPointerException
    // instead of touching a stale view. Any field added to the constructor needs a matching line
    // here.
    target.txtInstituteVendor = null;
    target.txtSelectInstituteVendor = null;
    target.btnToggleInstituteVendor = null;
    target.rvSelectInstituteVendor = null;
    target.llExpandInstituteVendor = null;
    target.cardSelectInstituteVendor = null;
    target.nestedSvInstituteVendor = null;
    target.txtInstituteCompany = null;
    target.txtSelectInstituteCompany = null;
    target.btnToggleInstituteCompany = null;
    target.rvSelectInstituteCompany = null;
    target.llExpandInstituteCompany = null;
    target.cardSelectInstituteCompany = null;
    target.nestedSvInstituteCompany = null;
    target.txtExpenseCategory = null;
    target.txtSelectExpenseCategory = null;
    target.btnToggleCategory = null;
    target.rvSelectExpenseCategory = null;
    target.llExpandExpenseCategory = null;
    target.cardSelectExpenseCategory = null;
    target.nestedSvExpenseCategory = null;
    target.txtExpense = null;
    target.txtSelectExpenseSubCategory = null;
    target.btnToggleSubCategory = null;
    target.rvSelectExpenseSubCategory = null;
    target.llExpandExpenseSubCategory = null;
    target.cardSelectExpenseSubCategory = null;
    target.nestedSvExpenseSubCategory = null;
    target.txtInstitute = null;
    target.txtSelectExpenseInstitute = null;
    target.btnToggleInstitute = null;
    target.rvSelectExpenseInstitute = null;
    target.llExpandExpenseInstitute = null;
    target.cardSelectExpenseInstitute = null;
    target.nestedSvExpenseInstitute = null;
    target.txtExpenseTitle = null;
    target.edtExpenseTitle = null;
    target.cardExpenseTitle = null;
    target.txtExpenseDescription = null;
    target.edtExpenseDescription = null;
    target.cardExpenseDescription = null;
    target.txtExpenseOptional = null;
    target.txtExpenseDate = null;
    target.edtExpenseDate = null;
    target.cardExpenseDate = null;
    target.llExpenseDate = null;
    target.txtPaymentMode = null;
    target.txtSelectPaymentMode = null;
    target.btnTogglePaymentMode = null;
    target.rvSelectPaymentMode = null;
    target.llExpandPaymentMode = null;
    target.cardSelectPaymentMode = null;
    target.nestedSvPaymentMode = null;
    target.txtAccount = null;
    target.txtSelectAccountDetails = null;
    target.btnToggleAccountDetails = null;
    target.rvSelectAccountDetails = null;
    target.llExpandAccountDetails = null;
    target.cardSelectAccountDetails = null;
    target.nestedSvAccount = null;
    target.llSelectAccountDetails = null;
    target.txtChequeDate = null;
    target.edtChequeDate = null;
    target.cardExpenseChequeDate = null;
    target.txtChequeDDNum = null;
    target.edtChequeNum = null;
    target.cardExpenseChequeNum = null;
    target.llChequeDetails = null;
    target.txtExpenseAmount = null;
    target.edtExpenseAmount = null;
    target.cardExpenseAmount = null;
    target.txtCollectionCenter = null;
    target.txtSelectCollectionCenter = null;
    target.btnToggleCollectionCenter = null;
    target.rvSelectCollectionCenter = null;
    target.llExpandCollectionCenter = null;
    target.cardSelectCollectionCenter = null;
    target.nestedSvCollectionCenter = null;
    // The button field is nulled here, but the listener stays attached to the view until the
    // viewSubmitExpense lines below run.
    target.btnSubmitExpense = null;
    target.scrollView = null;

    // Removing the listener detaches the anonymous object that captured the activity, so the
    // button no longer holds a path back to it.
    viewSubmitExpense.setOnClickListener(null);
    // Dropping the raw reference leaves this binding holding neither views nor the activity.
    viewSubmitExpense = null;
  }
}
