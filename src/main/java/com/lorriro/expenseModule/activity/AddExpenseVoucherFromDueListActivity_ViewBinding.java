/*
 * Binds the due-voucher payment screen's views into AddExpenseVoucherFromDueListActivity and
 * detaches them again. The constructor looks up every required view by id in `source`, casts it to
 * the declared type and stores it in the activity's fields. It also wires the submit button to the
 * activity's `onViewClicked()`. `unbind()` reverses all of this once: it nulls every field it set
 * and removes the click listener. Calling it a second time throws. The activity must have fields
 * with exactly these names and types, and the layout must contain every id listed, or binding
 * fails while the screen is being built.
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
 * Implements ButterKnife's `Unbinder`, so the activity can release everything bound here through a
 * single `unbind()` call.
 */
public class AddExpenseVoucherFromDueListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until `unbind()`; null afterwards, which is how a repeated
     * `unbind()` is detected.
     */
    private AddExpenseVoucherFromDueListActivity target;

    /**
     * Keeps the submit button as a plain `View` so `unbind()` can remove its listener without
     * touching the activity's `btnSubmitExpense` field, which is nulled first.
     */
    private View submitExpenseView;

    /**
     * `target` is final so the click listener below can capture it. `source` is the root view
     * searched for each id; the activity's fields are written directly, so they must not be
     * private.
     */
    public AddExpenseVoucherFromDueListActivity_ViewBinding(final AddExpenseVoucherFromDueListActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws as soon as an id is missing or the view is not of the
        // given class, and the quoted text names the field in that error. Because lookups run in
        // order, a failure leaves the fields bound before it set and those after it null.
        target.txtInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtInstituteVendor, "field 'txtInstituteVendor'", TextView.class);
        target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
        target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
        target.rvSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteVendor, "field 'rvSelectInstituteVendor'", RecyclerView.class);
        target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
        target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
        // Each selector in this form, here the vendor one, is bound as the same seven views: a
        // label, a text showing the current choice, a toggle icon, the option list, its expanding
        // container, the card around it, and the nested scroll view holding the list.
        target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
        // Company selector, same seven-view pattern as the vendor block above.
        target.txtInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtInstituteCompany, "field 'txtInstituteCompany'", TextView.class);
        target.txtSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteCompany, "field 'txtSelectInstituteCompany'", TextView.class);
        target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
        target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
        target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
        target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
        target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
        // Expense category selector. Its toggle field is named `btnToggleCategory` rather than
        // following the `Expense...` naming of the other views in this block, so a rename must
        // match the activity field exactly.
        target.txtExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtExpenseCategory, "field 'txtExpenseCategory'", TextView.class);
        target.txtSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseCategory, "field 'txtSelectExpenseCategory'", TextView.class);
        target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
        target.rvSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseCategory, "field 'rvSelectExpenseCategory'", RecyclerView.class);
        target.llExpandExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseCategory, "field 'llExpandExpenseCategory'", LinearLayout.class);
        target.cardSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseCategory, "field 'cardSelectExpenseCategory'", CardView.class);
        target.nestedSvExpenseCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseCategory, "field 'nestedSvExpenseCategory'", NestedScrollView.class);
        // Subcategory selector; its label field is `txtExpense`, not a subcategory-named field,
        // and must match the activity field as written.
        target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", TextView.class);
        target.txtSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseSubCategory, "field 'txtSelectExpenseSubCategory'", TextView.class);
        target.btnToggleSubCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleSubCategory, "field 'btnToggleSubCategory'", ImageView.class);
        target.rvSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseSubCategory, "field 'rvSelectExpenseSubCategory'", RecyclerView.class);
        target.llExpandExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseSubCategory, "field 'llExpandExpenseSubCategory'", LinearLayout.class);
        target.cardSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseSubCategory, "field 'cardSelectExpenseSubCategory'", CardView.class);
        target.nestedSvExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseSubCategory, "field 'nestedSvExpenseSubCategory'", NestedScrollView.class);
        // Institute selector, again label, choice text, toggle, list, container, card and nested
        // scroll view.
        target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
        target.txtSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseInstitute, "field 'txtSelectExpenseInstitute'", TextView.class);
        target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
        target.rvSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseInstitute, "field 'rvSelectExpenseInstitute'", RecyclerView.class);
        target.llExpandExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseInstitute, "field 'llExpandExpenseInstitute'", LinearLayout.class);
        target.cardSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseInstitute, "field 'cardSelectExpenseInstitute'", CardView.class);
        target.nestedSvExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseInstitute, "field 'nestedSvExpenseInstitute'", NestedScrollView.class);
        // Free-text inputs follow: each is a label, an `AppCompatEditText` and its card. A layout
        // view that is not an `AppCompatEditText` fails the type check here.
        target.txtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.txtExpenseTitle, "field 'txtExpenseTitle'", TextView.class);
        target.edtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.edtExpenseTitle, "field 'edtExpenseTitle'", AppCompatEditText.class);
        target.cardExpenseTitle = Utils.findRequiredViewAsType(source, R.id.cardExpenseTitle, "field 'cardExpenseTitle'", CardView.class);
        target.txtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.txtExpenseDescription, "field 'txtExpenseDescription'", TextView.class);
        target.edtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.edtExpenseDescription, "field 'edtExpenseDescription'", AppCompatEditText.class);
        target.cardExpenseDescription = Utils.findRequiredViewAsType(source, R.id.cardExpenseDescription, "field 'cardExpenseDescription'", CardView.class);
        // Besides the label, input and card, the date group also binds an outer `llExpenseDate`
        // container, so the whole date row can be addressed as one view.
        target.txtExpenseOptional = Utils.findRequiredViewAsType(source, R.id.txtExpenseOptional, "field 'txtExpenseOptional'", TextView.class);
        target.txtExpenseDate = Utils.findRequiredViewAsType(source, R.id.txtExpenseDate, "field 'txtExpenseDate'", TextView.class);
        target.edtExpenseDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseDate, "field 'edtExpenseDate'", AppCompatEditText.class);
        target.cardExpenseDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseDate, "field 'cardExpenseDate'", CardView.class);
        target.llExpenseDate = Utils.findRequiredViewAsType(source, R.id.llExpenseDate, "field 'llExpenseDate'", LinearLayout.class);
        // Payment mode selector, bound with the same seven-view pattern as the selectors above.
        target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", TextView.class);
        target.txtSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtSelectPaymentMode, "field 'txtSelectPaymentMode'", TextView.class);
        target.btnTogglePaymentMode = Utils.findRequiredViewAsType(source, R.id.btnTogglePaymentMode, "field 'btnTogglePaymentMode'", ImageView.class);
        target.rvSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMode, "field 'rvSelectPaymentMode'", RecyclerView.class);
        target.llExpandPaymentMode = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMode, "field 'llExpandPaymentMode'", LinearLayout.class);
        target.cardSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMode, "field 'cardSelectPaymentMode'", CardView.class);
        target.nestedSvPaymentMode = Utils.findRequiredViewAsType(source, R.id.nestedSvPaymentMode, "field 'nestedSvPaymentMode'", NestedScrollView.class);
        // Account selector. Besides the usual seven views it has an outer `llSelectAccountDetails`
        // container bound just after it, so the whole account block can be addressed as one view.
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
        target.txtSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.txtSelectAccountDetails, "field 'txtSelectAccountDetails'", TextView.class);
        target.btnToggleAccountDetails = Utils.findRequiredViewAsType(source, R.id.btnToggleAccountDetails, "field 'btnToggleAccountDetails'", ImageView.class);
        target.rvSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.rvSelectAccountDetails, "field 'rvSelectAccountDetails'", RecyclerView.class);
        target.llExpandAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpandAccountDetails, "field 'llExpandAccountDetails'", LinearLayout.class);
        target.cardSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.cardSelectAccountDetails, "field 'cardSelectAccountDetails'", CardView.class);
        target.nestedSvAccount = Utils.findRequiredViewAsType(source, R.id.nestedSvAccount, "field 'nestedSvAccount'", NestedScrollView.class);
        target.llSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.llSelectAccountDetails, "field 'llSelectAccountDetails'", LinearLayout.class);
        // Cheque date and cheque number inputs, each with its card. They are grouped under
        // `llChequeDetails`, bound at the end of this run.
        target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
        target.edtChequeDate = Utils.findRequiredViewAsType(source, R.id.edtChequeDate, "field 'edtChequeDate'", AppCompatEditText.class);
        target.cardExpenseChequeDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeDate, "field 'cardExpenseChequeDate'", CardView.class);
        target.txtChequeDDNum = Utils.findRequiredViewAsType(source, R.id.txtChequeDDNum, "field 'txtChequeDDNum'", TextView.class);
        target.edtChequeNum = Utils.findRequiredViewAsType(source, R.id.edtChequeNum, "field 'edtChequeNum'", AppCompatEditText.class);
        target.cardExpenseChequeNum = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeNum, "field 'cardExpenseChequeNum'", CardView.class);
        target.llChequeDetails = Utils.findRequiredViewAsType(source, R.id.llChequeDetails, "field 'llChequeDetails'", LinearLayout.class);
        // Amount input with its label and card.
        target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
        target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
        target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);
        // Collection center selector, the last list-backed selector; same seven views.
        target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
        target.txtSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtSelectCollectionCenter, "field 'txtSelectCollectionCenter'", TextView.class);
        target.btnToggleCollectionCenter = Utils.findRequiredViewAsType(source, R.id.btnToggleCollectionCenter, "field 'btnToggleCollectionCenter'", ImageView.class);
        target.rvSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.rvSelectCollectionCenter, "field 'rvSelectCollectionCenter'", RecyclerView.class);
        target.llExpandCollectionCenter = Utils.findRequiredViewAsType(source, R.id.llExpandCollectionCenter, "field 'llExpandCollectionCenter'", LinearLayout.class);
        target.cardSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardSelectCollectionCenter, "field 'cardSelectCollectionCenter'", CardView.class);
        target.nestedSvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nestedSvCollectionCenter, "field 'nestedSvCollectionCenter'", NestedScrollView.class);
        // The submit button is found untyped first because the same `View` is needed both for the
        // typed field and for the listener. The description names the method as well, so a missing
        // id reports both uses.
        View view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
        // `castView` checks the found view against `Button` and throws with the field description
        // if it is another class.
        target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
        // Stored before the listener is attached, so `unbind()` can always reach the view that
        // carries the listener.
        submitExpenseView = view;
        // `DebouncingOnClickListener` accepts one click, then ignores further clicks until the
        // main thread has run a posted re-enable. A quick double tap therefore calls
        // `onViewClicked()` once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the captured constructor parameter, not `this.target`, so the call does not
                // depend on this binding's field; the link is cut only by the listener removal in
                // `unbind()`.
                target.onViewClicked();
            }
        });
        // Bound after the click listener is set, so if `scrollView` is missing the exception comes
        // with the submit listener already attached.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Must be called at most once per binding, on the thread that owns the views, typically when
     * the activity is torn down.
     */
    @Override
    public void unbind() {
        // Copies the field to a local and clears it before any other work. A second call sees null
        // and throws at the check below, instead of nulling fields twice.
        AddExpenseVoucherFromDueListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree. Any activity code
        // that touches these fields after `unbind()` gets null instead of a detached view.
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
        // The submit button field is cleared with the rest; the listener is removed separately
        // below through `submitExpenseView`.
        target.btnSubmitExpense = null;
        target.scrollView = null;

        // Removes the listener whose anonymous class captured `target`, so the button no longer
        // keeps the activity reachable or forwards clicks to it.
        submitExpenseView.setOnClickListener(null);
        // Clearing the saved view finishes the teardown; after this the binding holds no views or
        // activity.
        submitExpenseView = null;
    }
}
