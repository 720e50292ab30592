/*
 * Connects the view fields of ExpenseVoucherListActivity to views located by id under a source
 * view. These cover a tab layout with a pager, a bottom sheet with its own toolbar, five
 * expandable selection sections, a from/to date pair, a status spinner and the containers around
 * them. All lookups run in the constructor, so a layout missing any id fails as soon as binding
 * happens. unbind clears the same fields and can run only once.
 */
package com.lorriro.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.myclasscampus.lorriro.R;

public class ExpenseVoucherListActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which treats the null as its already-cleared
   * marker.
   */
  private ExpenseVoucherListActivity target;

  /**
   * The activity's fields are assigned directly, so they must be non-private and in this package.
   * Renaming a field or an id means changing the matching line here and in unbind.
   */
  public ExpenseVoucherListActivity_ViewBinding(ExpenseVoucherListActivity target, View source) {
    this.target = target;

    target.tabLayoutExpenseList = Utils.findRequiredViewAsType(source, R.id.tabLayoutExpenseList, "field 'tabLayoutExpenseList'", TabLayout.class);
    // Here, and for bottomSheetToolbar and bottomSheet, the resource id uses underscores while the
    // field name does not, so id and field cannot be matched by name alone.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPagerExpenseList = Utils.findRequiredViewAsType(source, R.id.viewPagerExpenseList, "field 'viewPagerExpenseList'", ViewPager.class);
    // findRequiredView returns a plain View with no cast, so viewBlur accepts any view type in the
    // layout; every other lookup also checks the class and throws on a mismatch.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.btnClearFilerExpense = Utils.findRequiredViewAsType(source, R.id.btnClearFilerExpense, "field 'btnClearFilerExpense'", Button.class);
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    // The Vendor section is bound as six views: a text, a toggle image, a card, a RecyclerView, an
    // expanding LinearLayout and a NestedScrollView. The Company, Category, Institute and
    // PaymentMethod sections repeat this set. In Category and Institute the card and RecyclerView
    // lookups come in the other order, which does not change the result.
    target.txtSelectFilterVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterVendor, "field 'txtSelectFilterVendor'", TextView.class);
    target.btnToggleFilterVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterVendor, "field 'btnToggleFilterVendor'", ImageView.class);
    target.cardSelectVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectVendor, "field 'cardSelectVendor'", CardView.class);
    target.rvSelectVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectVendor, "field 'rvSelectVendor'", RecyclerView.class);
    target.llExpandVendor = Utils.findRequiredViewAsType(source, R.id.llExpandVendor, "field 'llExpandVendor'", LinearLayout.class);
    target.nestedSvFilterVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterVendor, "field 'nestedSvFilterVendor'", NestedScrollView.class);
    target.txtSelectFilterCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCompany, "field 'txtSelectFilterCompany'", TextView.class);
    target.btnToggleFilterCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterCompany, "field 'btnToggleFilterCompany'", ImageView.class);
    target.cardSelectCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectCompany, "field 'cardSelectCompany'", CardView.class);
    target.rvSelectCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectCompany, "field 'rvSelectCompany'", RecyclerView.class);
    target.llExpandCompany = Utils.findRequiredViewAsType(source, R.id.llExpandCompany, "field 'llExpandCompany'", LinearLayout.class);
    target.nestedSvFilterCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCompany, "field 'nestedSvFilterCompany'", NestedScrollView.class);
    // The toggle fields here and for Institute are btnToggleCategory and btnToggleInstitute,
    // without Filter in the name, unlike the Vendor, Company and PaymentMethod toggles.
    target.txtSelectFilterCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCategory, "field 'txtSelectFilterCategory'", TextView.class);
    target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
    target.rvSelectCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectCategory, "field 'rvSelectCategory'", RecyclerView.class);
    target.llExpandCategory = Utils.findRequiredViewAsType(source, R.id.llExpandCategory, "field 'llExpandCategory'", LinearLayout.class);
    target.cardSelectCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectCategory, "field 'cardSelectCategory'", CardView.class);
    target.nestedSvFilterCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCategory, "field 'nestedSvFilterCategory'", NestedScrollView.class);
    target.txtSelectFilterInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterInstitute, "field 'txtSelectFilterInstitute'", TextView.class);
    target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
    target.rvSelectInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);
    target.llExpandInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandInstitute, "field 'llExpandInstitute'", LinearLayout.class);
    target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
    target.nestedSvFilterInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterInstitute, "field 'nestedSvFilterInstitute'", NestedScrollView.class);
    target.txtSelectFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterPaymentMethod, "field 'txtSelectFilterPaymentMethod'", TextView.class);
    target.btnToggleFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterPaymentMethod, "field 'btnToggleFilterPaymentMethod'", ImageView.class);
    target.cardSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMethod, "field 'cardSelectPaymentMethod'", CardView.class);
    target.rvSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMethod, "field 'rvSelectPaymentMethod'", RecyclerView.class);
    target.llExpandPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMethod, "field 'llExpandPaymentMethod'", LinearLayout.class);
    target.nestedSvFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterPaymentMethod, "field 'nestedSvFilterPaymentMethod'", NestedScrollView.class);
    // Each end of the date range has three views: an AppCompatEditText, an ImageView whose id
    // carries Clear, and the enclosing card. The from and to sets share no view.
    target.edtExpenseFromDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseFromDate, "field 'edtExpenseFromDate'", AppCompatEditText.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
    target.expenseFromDateCard = Utils.findRequiredViewAsType(source, R.id.expenseFromDateCard, "field 'expenseFromDateCard'", CardView.class);
    target.edtExpenseToDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseToDate, "field 'edtExpenseToDate'", AppCompatEditText.class);
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
    target.expenseToDateCard = Utils.findRequiredViewAsType(source, R.id.expenseToDateCard, "field 'expenseToDateCard'", CardView.class);
    // The layout must declare spFilterStatus as the MaterialSpinner from the canteen module's
    // CanteenUtils package, or the typed lookup throws on creation.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    // linearEntryList, btnFilterExpenseList and llAllExpenseList have no section of their own, but
    // like all the others they are required, so none may be left out of the layout.
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    target.btnFilterExpenseList = Utils.findRequiredViewAsType(source, R.id.btnFilterExpenseList, "field 'btnFilterExpenseList'", Button.class);
    target.llAllExpenseList = Utils.findRequiredViewAsType(source, R.id.llAllExpenseList, "field 'llAllExpenseList'", LinearLayout.class);
    // bottomSheet is bound as a CardView, so the layout's bottom_sheet element has to be that
    // class or a subclass of it.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    // mainContainer is typed RelativeLayout and coordinateLayout CoordinatorLayout; changing
    // either element's class in the layout makes the cast check throw.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpenseVoucherListActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly instead of passing as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the constructor's order, one line per bound view, so the two lists
    // must be kept in step when views are added or removed. Afterwards the activity holds no
    // references to these views.
    target.tabLayoutExpenseList = null;
    target.appBarLayout = null;
    target.viewPagerExpenseList = null;
    target.viewBlur = null;
    target.btnClearFilerExpense = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
    target.txtSelectFilterVendor = null;
    target.btnToggleFilterVendor = null;
    target.cardSelectVendor = null;
    target.rvSelectVendor = null;
    target.llExpandVendor = null;
    target.nestedSvFilterVendor = null;
    target.txtSelectFilterCompany = null;
    target.btnToggleFilterCompany = null;
    target.cardSelectCompany = null;
    target.rvSelectCompany = null;
    target.llExpandCompany = null;
    target.nestedSvFilterCompany = null;
    target.txtSelectFilterCategory = null;
    target.btnToggleCategory = null;
    target.rvSelectCategory = null;
    target.llExpandCategory = null;
    target.cardSelectCategory = null;
    target.nestedSvFilterCategory = null;
    target.txtSelectFilterInstitute = null;
    target.btnToggleInstitute = null;
    target.rvSelectInstitute = null;
    target.llExpandInstitute = null;
    target.cardSelectInstitute = null;
    target.nestedSvFilterInstitute = null;
    target.txtSelectFilterPaymentMethod = null;
    target.btnToggleFilterPaymentMethod = null;
    target.cardSelectPaymentMethod = null;
    target.rvSelectPaymentMethod = null;
    target.llExpandPaymentMethod = null;
    target.nestedSvFilterPaymentMethod = null;
    target.edtExpenseFromDate = null;
    target.btFilterFromDateClear = null;
    target.expenseFromDateCard = null;
    target.edtExpenseToDate = null;
    target.btFilterToDateClear = null;
    target.expenseToDateCard = null;
    target.spFilterStatus = null;
    target.linearEntryList = null;
    target.btnFilterExpenseList = null;
    target.llAllExpenseList = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.mainContainer = null;
  }
}
