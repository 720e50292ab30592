/*
 * Binds views from a layout to the fields of an AddDueExpenseVoucherActivity and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up every view by id
 * inside the given source view, casts it to the declared field type and stores it on the activity.
 * It then attaches a debounced click handler to the submit button that calls the activity's
 * onViewClicked. The binding keeps the activity and the submit button view as its only state, so
 * unbind can null every field and detach the listener. The constructor runs once, and unbind may
 * then run only once.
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
 * One binding serves one activity instance; the lookups happen only in the constructor, so a newly
 * inflated layout needs a new binding.
 */
public class AddDueExpenseVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to detect
     * a second call.
     */
    private AddDueExpenseVoucherActivity target;

    /**
     * The submit button is kept as a plain View so unbind can remove its click listener after the
     * activity's typed field has been cleared.
     */
    private View submitExpenseView;

    /**
     * Source is the root view searched for every id. The activity parameter is final because the
     * anonymous click listener below captures it. If any required id is missing from source, or
     * its view has another class, the lookup throws, so construction stops partway and later
     * fields stay unassigned.
     */
    public AddDueExpenseVoucherActivity_ViewBinding(final AddDueExpenseVoucherActivity target,
                                          View source) {
        this.target = target;

        // Each block of seven lookups binds the same view types in the same order: a label
        // TextView, a selected-value TextView, a toggle ImageView, a RecyclerView, an expandable
        // LinearLayout, a CardView and a NestedScrollView; the company, category, sub category and
        // institute blocks below follow this shape.
        target.txtInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtInstituteVendor, "field 'txtInstituteVendor'", TextView.class);
        target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
        target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
        target.rvSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteVendor, "field 'rvSelectInstituteVendor'", RecyclerView.class);
        target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
        target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
        target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);

        target.txtInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtInstituteCompany, "field 'txtInstituteCompany'", TextView.class);
        target.txtSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteCompany, "field 'txtSelectInstituteCompany'", TextView.class);
        target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
        target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
        target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
        target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
        target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);

        target.txtExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtExpenseCategory, "field 'txtExpenseCategory'", TextView.class);
        target.txtSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseCategory, "field 'txtSelectExpenseCategory'", TextView.class);
        target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
        target.rvSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseCategory, "field 'rvSelectExpenseCategory'", RecyclerView.class);
        target.llExpandExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseCategory, "field 'llExpandExpenseCategory'", LinearLayout.class);
        target.cardSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseCategory, "field 'cardSelectExpenseCategory'", CardView.class);
        target.nestedSvExpenseCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseCategory, "field 'nestedSvExpenseCategory'", NestedScrollView.class);

        target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", TextView.class);
        target.txtSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseSubCategory, "field 'txtSelectExpenseSubCategory'", TextView.class);
        target.btnToggleSubCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleSubCategory, "field 'btnToggleSubCategory'", ImageView.class);
        target.rvSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseSubCategory, "field 'rvSelectExpenseSubCategory'", RecyclerView.class);
        target.llExpandExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseSubCategory, "field 'llExpandExpenseSubCategory'", LinearLayout.class);
        target.cardSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseSubCategory, "field 'cardSelectExpenseSubCategory'", CardView.class);
        target.nestedSvExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseSubCategory, "field 'nestedSvExpenseSubCategory'", NestedScrollView.class);

        target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
        target.txtSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseInstitute, "field 'txtSelectExpenseInstitute'", TextView.class);
        target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
        target.rvSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseInstitute, "field 'rvSelectExpenseInstitute'", RecyclerView.class);
        target.llExpandExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseInstitute, "field 'llExpandExpenseInstitute'", LinearLayout.class);
        target.cardSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseInstitute, "field 'cardSelectExpenseInstitute'", CardView.class);
        target.nestedSvExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseInstitute, "field 'nestedSvExpenseInstitute'", NestedScrollView.class);

        // The title, description and amount blocks each bind only a label, an AppCompatEditText
        // input and its card, with no list or toggle.
        target.txtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.txtExpenseTitle, "field 'txtExpenseTitle'", TextView.class);
        target.edtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.edtExpenseTitle, "field 'edtExpenseTitle'", AppCompatEditText.class);
        target.cardExpenseTitle = Utils.findRequiredViewAsType(source, R.id.cardExpenseTitle, "field 'cardExpenseTitle'", CardView.class);

        target.txtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.txtExpenseDescription, "field 'txtExpenseDescription'", TextView.class);
        target.edtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.edtExpenseDescription, "field 'edtExpenseDescription'", AppCompatEditText.class);
        target.cardExpenseDescription = Utils.findRequiredViewAsType(source, R.id.cardExpenseDescription, "field 'cardExpenseDescription'", CardView.class);


        // The date block binds one extra TextView and a LinearLayout container alongside its
        // label, input and card.
        target.txtExpenseOptional = Utils.findRequiredViewAsType(source, R.id.txtExpenseOptional, "field 'txtExpenseOptional'", TextView.class);
        target.txtExpenseDate = Utils.findRequiredViewAsType(source, R.id.txtExpenseDate, "field 'txtExpenseDate'", TextView.class);
        target.edtExpenseDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseDate, "field 'edtExpenseDate'", AppCompatEditText.class);
        target.cardExpenseDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseDate, "field 'cardExpenseDate'", CardView.class);
        target.llExpenseDate = Utils.findRequiredViewAsType(source, R.id.llExpenseDate, "field 'llExpenseDate'", LinearLayout.class);

        target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
        target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
        target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);

        // The submit button is fetched first as a plain View, with a description naming both the
        // field and the click method, so one lookup serves both the field cast and the listener
        // registration.
        View view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a Button, so the listener is
        // never attached to a view of the wrong type.
        target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
        submitExpenseView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid taps reach onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the captured constructor parameter, not the field that unbind nulls.
                // Removing the listener in unbind is what stops clicks from reaching the activity
                // afterwards.
                target.onViewClicked();
            }
        });

        // Bound last, after the submit button, so if the button lookup throws, scrollView stays
        // unset.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the views below are still
        // reachable through the local.
        AddDueExpenseVoucherActivity target = this.target;
        // A second unbind call fails here instead of running into a null target further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference drops this binding's hold on the activity.
        this.target = null;

        // The view fields are nulled in the same groups as the constructor, so the activity no
        // longer holds views from its layout; any activity code that reads these fields after
        // unbind gets null.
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

        target.txtExpenseAmount = null;
        target.edtExpenseAmount = null;
        target.cardExpenseAmount = null;

        // Only the typed field is cleared here. The listener stays attached through
        // submitExpenseView until the step below.
        target.btnSubmitExpense = null;

        target.scrollView = null;

        // Removing the listener cuts the click path into the activity. This relies on
        // submitExpenseView having been set, which the constructor does before it binds
        // scrollView.
        submitExpenseView.setOnClickListener(null);
        // Nulling the reference releases the button view from this binding, so this binding no
        // longer holds any view.
        submitExpenseView = null;
    }
}
