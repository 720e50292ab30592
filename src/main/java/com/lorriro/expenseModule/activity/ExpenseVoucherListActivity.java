/*
 * Runs a screen with two tabbed voucher lists, expense and due, and a bottom-sheet filter panel
 * whose choices are sent to those pages as filter beans. On start it builds the pager and tabs,
 * wires the collapsible filter sections, and loads vendors, companies and payment modes from the
 * server into lists that back the section adapters. Picking a company loads that company's
 * categories, and picking a category fills the institute list from it, so those three choices form
 * a chain. The Filter button builds a voucher bean and a due bean from the current choices and
 * hands them to whichever listeners are registered; Clear resets the panel and sends empty beans
 * instead. Search text from the action bar goes to the fragment on the current page.
 */
package com.lorriro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.expenseModule.adapter.BankSelectAdapter;
import com.lorriro.expenseModule.fragment.DueVoucherSearchListFragment;
import com.lorriro.expenseModule.fragment.ExpenseVoucherSearchListFragment;
import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.lorriro.model.ExpenseAllVoucherListModel;
import com.lorriro.model.ExpenseCategoryListModel;
import com.lorriro.model.ExpenseInstituteCompanyDataModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all filter state for both pages: the option lists, the chosen index in each, the chosen
 * date strings and the listeners that the pages register to receive filter, clear and load events.
 */
public class ExpenseVoucherListActivity extends BaseActivity {

    /**
     * Option lists shared with the section adapters, which read these same instances, so any
     * change must be followed by notifyDataSetChanged on the matching adapter; the index fields
     * below point into them.
     */
    private final ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companies = new ArrayList<>();
    private final ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendors = new ArrayList<>();
    private final ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModes = new ArrayList<>();
    private final ArrayList<ExpenseCategoryListModel.CategoriesBean> categories = new ArrayList<>();
    /**
     * Replaced on every category pick with the institutes of that category, so it only has content
     * after a company and then a category have been chosen.
     */
    private final List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> institutes = new ArrayList<>();
    /**
     * Fixed to Locale.US so the date strings placed in the filter beans keep ASCII digits in
     * yyyy-MM-dd form whatever the device locale is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US);
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.edtExpenseFromDate)
    AppCompatEditText edtExpenseFromDate;
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;
    @BindView(R.id.expenseFromDateCard)
    CardView expenseFromDateCard;
    @BindView(R.id.edtExpenseToDate)
    AppCompatEditText edtExpenseToDate;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
    @BindView(R.id.expenseToDateCard)
    CardView expenseToDateCard;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.btnToggleFilterVendor)
    ImageView btnToggleFilterVendor;
    @BindView(R.id.txtSelectFilterVendor)
    TextView txtSelectFilterVendor;
    @BindView(R.id.nestedSvFilterVendor)
    NestedScrollView nestedSvFilterVendor;
    @BindView(R.id.cardSelectVendor)
    CardView cardSelectVendor;
    @BindView(R.id.rvSelectVendor)
    RecyclerView rvSelectVendor;
    @BindView(R.id.llExpandVendor)
    LinearLayout llExpandVendor;
    @BindView(R.id.btnToggleFilterCompany)
    ImageView btnToggleFilterCompany;
    @BindView(R.id.txtSelectFilterCompany)
    TextView txtSelectFilterCompany;
    @BindView(R.id.nestedSvFilterCompany)
    NestedScrollView nestedSvFilterCompany;
    @BindView(R.id.cardSelectCompany)
    CardView cardSelectCompany;
    @BindView(R.id.rvSelectCompany)
    RecyclerView rvSelectCompany;
    @BindView(R.id.llExpandCompany)
    LinearLayout llExpandCompany;
    @BindView(R.id.btnToggleFilterPaymentMethod)
    ImageView btnToggleFilterPaymentMethod;
    @BindView(R.id.txtSelectFilterPaymentMethod)
    TextView txtSelectFilterPaymentMethod;
    @BindView(R.id.nestedSvFilterPaymentMethod)
    NestedScrollView nestedSvFilterPaymentMethod;
    @BindView(R.id.cardSelectPaymentMethod)
    CardView cardSelectPaymentMethod;
    @BindView(R.id.rvSelectPaymentMethod)
    RecyclerView rvSelectPaymentMethod;
    @BindView(R.id.llExpandPaymentMethod)
    LinearLayout llExpandPaymentMethod;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.txtSelectFilterCategory)
    TextView txtSelectFilterCategory;
    @BindView(R.id.nestedSvFilterCategory)
    NestedScrollView nestedSvFilterCategory;
    @BindView(R.id.cardSelectCategory)
    CardView cardSelectCategory;
    @BindView(R.id.rvSelectCategory)
    RecyclerView rvSelectCategory;
    @BindView(R.id.llExpandCategory)
    LinearLayout llExpandCategory;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.txtSelectFilterInstitute)
    TextView txtSelectFilterInstitute;
    @BindView(R.id.nestedSvFilterInstitute)
    NestedScrollView nestedSvFilterInstitute;
    @BindView(R.id.cardSelectInstitute)
    CardView cardSelectInstitute;
    @BindView(R.id.rvSelectInstitute)
    RecyclerView rvSelectInstitute;
    @BindView(R.id.llExpandInstitute)
    LinearLayout llExpandInstitute;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.btnFilterExpenseList)
    Button btnFilterExpenseList;
    @BindView(R.id.btnClearFilerExpense)
    Button btnClearFilerExpense;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.tabLayoutExpenseList)
    TabLayout tabLayoutExpenseList;
    @BindView(R.id.viewPagerExpenseList)
    ViewPager viewPagerExpenseList;
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;
    @BindView(R.id.llAllExpenseList)
    LinearLayout llAllExpenseList;
    /**
     * Set by the voucher page through setVoucherFilterListener (the due page through
     * setDueFilterListener); both this and dueFilterListener
     * are checked for null before use, so a page that never registers simply gets no filter
     * events.
     */
    VoucherFilterListener voucherFilterListener;
    DueFilterListener dueFilterListener;
    /**
     * Created from the bottomSheet view in initialization; every open, close and date-picker guard
     * in this class goes through its getState() value and setState() calls.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private BankListAdapter vendorAdapter;
    private BankListAdapter companyAdapter;
    private BankSelectAdapter paymentAdapter;
    private BankListAdapter categoryAdapter;
    private BankListAdapter instituteAdapter;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    private ExpensePagerAdapter pagerAdapter;
    /**
     * The last chosen from-date; showToDatePicker uses it as the picker's minimum, and null means
     * the to-date has no lower bound.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * The chosen dates as yyyy-MM-dd strings, which are what the bean builders copy into from_date
     * and to_date; the clear actions reset them.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * Positions last picked in each option list; the bean builders use them only while the
     * matching header text is not the placeholder, which is how a stale index from an earlier list
     * is ignored.
     */
    int vendorIndex = 0;
    int companyIndex = 0;
    int paymentIndex = 0;
    int categoryIndex = 0;
    int instituteIndex = 0;
    /**
     * Sent to vouchersLoadListener each time the pager reports a page through onPageSelected.
     */
    private ExpenseAllVoucherListModel voucherListModel;

    public ExpenseVoucherListActivity() {
    }

    /**
     * Starts the vendor section closed and lets both the arrow and the header text open or close
     * it; the arrow view is passed in both cases because its rotation holds the open or closed
     * state.
     */
    private void setupVendorFilter() {
        llExpandVendor.setVisibility(View.GONE);
        btnToggleFilterVendor.setOnClickListener(view -> toggleVendor(btnToggleFilterVendor));
        txtSelectFilterVendor.setOnClickListener(view -> toggleVendor(btnToggleFilterVendor));
    }

    /**
     * Runs the scroll through post so it happens after the pending layout pass, when the
     * just-expanded target has its final size and position.
     */
    public static void scrollToView(NestedScrollView scrollView, View targetView) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The y value is the bottom edge of the target within its parent, so the scroll
                // view moves far enough to show the newly opened content.
                scrollView.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * Id of the company last picked in the company list; fetchExpenseCategories sends it to the
     * server.
     */
    private String companyId = "";

    /**
     * Sets titles through positions 0 and 1, which exist only after setupWithViewPager has built
     * tabs from the two pages added in setupViewPager, so this must run after both.
     */
    private void setupTabs() {
        tabLayoutExpenseList.getTabAt(0).setText(R.string.expense_list);
        tabLayoutExpenseList.getTabAt(1).setText(R.string.due_list);
        AppUtils.applyTabFont(tabLayoutExpenseList);
    }

    /**
     * Called from the filter menu item; when the getState() value is STATE_EXPANDED it passes
     * STATE_COLLAPSED to setState(), otherwise STATE_EXPANDED, and it then registers a callback
     * through setBottomSheetCallback() on every call.
     */
    private void showFilterBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }

        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        // The callback drives the viewBlur overlay: it is shown while the sheet moves and hidden
        // again once the sheet settles in STATE_COLLAPSED.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet,
                                float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                // The overlay alpha tracks slideOffset, so at 0.5 the overlay is half opaque and
                // at 1.0 it is fully opaque.
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View view,
                                       int i) {
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    getSupportActionBar().show();
                }
            }
        });
    }

    /**
     * Opens a from-date picker that starts on today, but only when the getState() value is
     * STATE_EXPANDED, so taps on the field while the panel is not fully open do nothing.
     */
    private void showFromDatePicker() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar currentDate = Calendar.getInstance();
            fromDatePicker = new DatePickerDialog(ExpenseVoucherListActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            Calendar selectedDate = Calendar.getInstance();
                            // monthOfYear is zero-based, as Calendar expects, so month index 0 is
                            // stored as "01" and shown as "Jan".
                            selectedDate.set(year, monthOfYear, dayOfMonth);
                            fromCalendar = selectedDate;
                            // The yyyy-MM-dd string built here, not the text on screen, is what
                            // later goes into the filter beans.
                            fromDate = dateFormat.format(fromCalendar.getTime());

                            // Re-parses the stored string and formats it as "dd MMM yyyy" for
                            // display; these formatters use the device default locale, so the
                            // month name follows the device language.
                            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat date1 = new SimpleDateFormat("dd MMM yyyy");
                            String date2 = fromDate;
                            Date date3 = null;
                            try {
                                date3 = date.parse(date2);
                                String main = date1.format(date3);
                                edtExpenseFromDate.setText(main);
                            } catch (ParseException e) {
                                // On a parse failure the stored fromDate is already set while the
                                // visible field keeps its previous text.
                                e.printStackTrace();
                            }
                        }
                    },
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DAY_OF_MONTH)
            );
            // A new from-date starts a new range, so any earlier to-date calendar and string are
            // cleared; the callers also blank the to-date text before calling this.
            if (toCalendar != null) {
                toCalendar.clear();
            }
            toDate = "";
            fromDatePicker.show();
        }
    }

    /**
     * Opens a to-date picker under the same STATE_EXPANDED guard as the from-date picker, starting
     * on today.
     */
    private void showToDatePicker() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Calendar currentDate = Calendar.getInstance();
            toDatePicker =
                    new DatePickerDialog(ExpenseVoucherListActivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                    Calendar selectedDate = Calendar.getInstance();
                                    selectedDate.set(year, monthOfYear, dayOfMonth);
                                    toCalendar = selectedDate;
                                    toDate = dateFormat.format(toCalendar.getTime());

                                    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                                    SimpleDateFormat date1 = new SimpleDateFormat("dd MMM yyyy");
                                    String date2 = toDate;
                                    Date date3 = null;
                                    try {
                                        date3 = date.parse(date2);
                                        String main = date1.format(date3);
                                        edtExpenseToDate.setText(main);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                }
                            },
                            currentDate.get(Calendar.YEAR),
                            currentDate.get(Calendar.MONTH),
                            currentDate.get(Calendar.DAY_OF_MONTH)
                    );
            // Sets the picker's minimum to the chosen from-date so the to-date can not fall before
            // it; with no from-date chosen any day is allowed.
            if (fromCalendar != null) {
                toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());

            }
            toDatePicker.show();
        }
    }


    /**
     * Every section toggle follows the same pattern: animateRotation flips the arrow and reports
     * whether the section should open, and only when it opens does it scroll to the content after
     * the expand animation ends.
     */
    private void togglePaymentMethod(View view) {
        if (animateRotation(view)) {
            ViewAnimation.expand(llExpandPaymentMethod,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nestedSvFilterPaymentMethod, llExpandPaymentMethod);
                        }
                    });
        } else {
            ViewAnimation.collapse(llExpandPaymentMethod);
        }

    }

    /**
     * Same open-then-scroll pattern for the category section, written as a lambda.
     */
    private void toggleCategory(View view) {
        if (animateRotation(view)) {
            ViewAnimation.expand(llExpandCategory,
                    () -> scrollToView(nestedSvFilterCategory, llExpandCategory));
        } else {
            ViewAnimation.collapse(llExpandCategory);
        }
    }

    /**
     * Same open-then-scroll pattern for the company section.
     */
    private void toggleCompany(View view) {
        if (animateRotation(view)) {
            ViewAnimation.expand(llExpandCompany,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nestedSvFilterCompany, llExpandCompany);

                        }
                    });
        } else {
            ViewAnimation.collapse(llExpandCompany);
        }
    }

    /**
     * Same open-then-scroll pattern for the institute section.
     */
    private void toggleInstitute(View view) {
        if (animateRotation(view)) {
            ViewAnimation.expand(llExpandInstitute,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nestedSvFilterInstitute, llExpandInstitute);

                        }
                    });
        } else {
            ViewAnimation.collapse(llExpandInstitute);
        }
    }

    /**
     * Same open-then-scroll pattern for the vendor section.
     */
    private void toggleVendor(View view) {
        if (animateRotation(view)) {
            ViewAnimation.expand(llExpandVendor,
                    new ViewAnimation.AnimationEndListener() {
                        @Override
                        public void onFinish() {
                            scrollToView(nestedSvFilterVendor, llExpandVendor);

                        }
                    });
        } else {
            ViewAnimation.collapse(llExpandVendor);
        }
    }

    /**
     * Builds the whole screen once from onCreate, after view binding; the order of steps below
     * matters because later steps use objects made by earlier ones.
     */
    private void initialization() {
        mActivity = this;
        mContext = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.expenseDashboard));
        }
        // The sheet starts hidden, which onBackPressed relies on to let the first back press leave
        // the screen.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        setupDateFields();
        // Pages are added before the TabLayout is linked, and titles are set after, so all three
        // steps need this order.
        setupViewPager(viewPagerExpenseList);
        tabLayoutExpenseList.setupWithViewPager(viewPagerExpenseList);
        setupTabs();
        // Each time onPageSelected fires, the held voucherListModel is sent to the static load listener, if
        // one is registered.
        viewPagerExpenseList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                String message = "onPageSelected: == position == " + i;
                if (vouchersLoadListener != null) {
                    vouchersLoadListener.onLoad(voucherListModel);

                }
            }

            @Override
            public void onPageScrolled(int i,
                          float v,
                          int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        setupVendorFilter();
        setupCompanyFilter();
        setupPaymentFilter();
        setupCategoryFilter();
        setupInstituteFilter();
        // Adapters must exist before the fetches start, because each response calls
        // notifyDataSetChanged on its adapter.
        setupVendorList();
        setupCompanyList();
        setupPaymentList();
        setupCategoryList();
        setupInstituteList();
        // Categories are not fetched here; they need a company id and load only when a company is
        // picked.
        fetchVendors();
        fetchCompanies();
        fetchPaymentModes();

        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        // Resets every header to its placeholder text and clears both dates; the placeholder text
        // is what makes the bean builders skip a field, so the index fields can keep their old
        // values.
        btnClearFilerExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSelectFilterCompany.setText(R.string.select_expense_inst_company);
                txtSelectFilterVendor.setText(R.string.select_expense_inst_vendor);
                txtSelectFilterPaymentMethod.setText(R.string.select_payment_method);
                txtSelectFilterCategory.setText(R.string.select_expense_category);
                txtSelectFilterInstitute.setText(R.string.select_expense_institute);
                edtExpenseFromDate.setText("");
                edtExpenseToDate.setText("");
                fromCalendar = null;
                fromDate = "";
                toCalendar = null;
                toDate = "";
                // Each page receives a fresh empty bean through its clear listener; each call is
                // made only when the matching filter listener is registered.
                if (voucherFilterListener != null) {
                    expenseClearListener.onClear(new ExpenseAllVoucherListModel.RowsBean());
                }
                if (dueFilterListener != null) {
                    dueClearListener.onClear(new ExpenseAllDueVoucherListModel.RowsBean());
                }
                // Closes the sheet only when the getState() value is STATE_EXPANDED, leaving any other
                // state unchanged.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

            }
        });
        // Builds one bean per page from the same panel state and sends each only to a registered
        // listener, then closes the sheet if it is expanded.
        btnFilterExpenseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voucherFilterListener != null) {
                    voucherFilterListener.onFilter(buildVoucherFilterBean());
                }
                if (dueFilterListener != null) {
                    dueFilterListener.onFilter(buildDueFilterBean());
                }
                int flag = filterFlag;
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

            }
        });
    }

    /**
     * The order of addFragment calls sets page and tab order: the expense list is position 0 and
     * the due list is position 1, which setupTabs and the search forwarding depend on.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ExpensePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ExpenseVoucherSearchListFragment(), getString(R.string.expense_list));
        pagerAdapter.addFragment(new DueVoucherSearchListFragment(), getString(R.string.due_list));
        viewPager.setAdapter(pagerAdapter);
    }

    //Fetch expense category
    private void fetchExpenseCategories() {

        // With no network the method returns at once and the category list keeps whatever it held.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // The progress dialog is hidden once the call ends, in onResponse or onFailure.
        showProgressDialog();
        // Sends the companyId picked in the company list, so categories always belong to the
        // latest company choice.
        ApiClient.getApiInterface()
                .getExpenseCategoryList(companyId)
                .enqueue(new Callback<ExpenseCategoryListModel>() {
                    @Override
                    public void onFailure(Call<ExpenseCategoryListModel> call,
                                          Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ExpenseCategoryListModel> call,
                                           Response<ExpenseCategoryListModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseCategoryListModel expenseCategoryListModel = response.body();
                        // Only a status of 0 updates the list; any other status shows the server
                        // message and leaves the list as it was.
                        if (expenseCategoryListModel.getStatus() == 0) {
                            // Both headers go back to placeholders because the category and
                            // institute picks belonged to the previous company, and placeholder
                            // text makes the bean builders ignore their old indices.
                            txtSelectFilterCategory.setText(R.string.select_expense_category);
                            txtSelectFilterInstitute.setText(R.string.select_expense_institute);
                            // Cleared before adding so repeated company picks replace the
                            // categories instead of adding to them.
                            categories.clear();
                            categories.addAll(expenseCategoryListModel.getCategories());
                            categoryAdapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showToast(expenseCategoryListModel.getMsg());
                        }
                    }
                });
    }

    //Fetch companies
    private void fetchCompanies() {

        // With no network this returns at once and the company list stays empty.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call,
                                          Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call,
                                           Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel expenseInstituteCompanyDataModel = response.body();
                        if (expenseInstituteCompanyDataModel.getStatus() == 0) {
                            // Appends to the list without clearing it first; the list is filled
                            // from the companies part of the shared response.
                            companies.addAll(expenseInstituteCompanyDataModel.getCompanies());
                            companyAdapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showToast(expenseInstituteCompanyDataModel.getMsg());
                        }

                    }
                });
    }

    //Fetch payment methods
    private void fetchPaymentModes() {

        // With no network this returns at once and the payment-mode list stays empty.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Calls the same endpoint with the same arguments as fetchCompanies and fetchVendors, but
        // reads only the payment_mode part of the reply.
        ApiClient.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call,
                                          Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call,
                                           Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();

                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel expenseInstituteCompanyDataModel = response.body();
                        if (expenseInstituteCompanyDataModel.getStatus() == 0) {
                            // Appends the payment modes and refreshes the BankSelectAdapter that
                            // reads this list.
                            paymentModes.addAll(expenseInstituteCompanyDataModel.getPayment_mode());
                            paymentAdapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showToast(expenseInstituteCompanyDataModel.getMsg());

                        }
                    }
                });
    }

    //Fetch vendors
    private void fetchVendors() {
        // With no network this returns at once and the vendor list stays empty.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Uses the same institute id and user id from the session prefs as the other two option
        // fetches.
        ApiClient.getApiInterface()
                .getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call,
                                          Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call,
                                           Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();

                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel expenseInstituteCompanyDataModel = response.body();
                        if (expenseInstituteCompanyDataModel.getStatus() == 0) {
                            // Only the vendors part of the reply is used here.
                            vendors.addAll(expenseInstituteCompanyDataModel.getVendors());
                            vendorAdapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showToast(expenseInstituteCompanyDataModel.getMsg());

                        }
                    }
                });
    }

    /**
     * Starts the category section closed; its arrow and header both toggle it.
     */
    private void setupCategoryFilter() {
        llExpandCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleCategory(btnToggleCategory));
        txtSelectFilterCategory.setOnClickListener(view -> toggleCategory(btnToggleCategory));
    }

    /**
     * Starts the company section closed; its arrow and header both toggle it.
     */
    private void setupCompanyFilter() {
        llExpandCompany.setVisibility(View.GONE);
        btnToggleFilterCompany.setOnClickListener(view -> toggleCompany(btnToggleFilterCompany));
        txtSelectFilterCompany.setOnClickListener(view -> toggleCompany(btnToggleFilterCompany));
    }

    /**
     * Makes both date fields picker-only and adds the clear buttons, which reset both the shown
     * text and the stored date string.
     */
    private void setupDateFields() {

        // TYPE_NULL stops the fields from taking typed text, so dates only come from the pickers.
        edtExpenseFromDate.setInputType(InputType.TYPE_NULL);
        edtExpenseFromDate.clearFocus();
        edtExpenseToDate.setInputType(InputType.TYPE_NULL);
        edtExpenseToDate.clearFocus();

        // Both a focus listener and a click listener are set because the first tap on an unfocused
        // field only gives it focus, and later taps deliver clicks.
        edtExpenseFromDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view,
                                      boolean b) {
                AppUtils.hideKeyboard(mActivity);
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                    // Picking a new from-date starts a new range, so the shown to-date is blanked
                    // first.
                    edtExpenseToDate.setText("");
                    showFromDatePicker();


                }
            }
        });
        edtExpenseFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseToDate.setText("");
                showFromDatePicker();

            }
        });
        edtExpenseToDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view,
                                      boolean b) {
                AppUtils.hideKeyboard(mActivity);
                if (b) {
                    // Opens the picker only when the field gains focus, not when it loses it.
                    showToDatePicker();
                }
            }
        });
        edtExpenseToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                showToDatePicker();
            }
        });
        // Clears only the from-date string and text; fromCalendar is kept, so the to-date minimum
        // stays as it was.
        btFilterFromDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDate = "";
                edtExpenseFromDate.setText("");
            }
        });
        btFilterToDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDate = "";
                edtExpenseToDate.setText("");
            }
        });
    }

    /**
     * Starts the institute section closed; its arrow and header both toggle it.
     */
    private void setupInstituteFilter() {
        llExpandInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleInstitute(btnToggleInstitute);
            }
        });
        txtSelectFilterInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleInstitute(btnToggleInstitute);
            }
        });
    }

    /**
     * Starts the payment section closed; its arrow and header both toggle it.
     */
    private void setupPaymentFilter() {
        llExpandPaymentMethod.setVisibility(View.GONE);
        btnToggleFilterPaymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePaymentMethod(btnToggleFilterPaymentMethod);
            }
        });
        txtSelectFilterPaymentMethod.setOnClickListener(view -> togglePaymentMethod(btnToggleFilterPaymentMethod));
    }

    /**
     * Binds category rows; the adapter reads the categories list itself.
     */
    private void setupCategoryList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectCategory.setLayoutManager(layoutManager);
        categoryAdapter =
                new BankListAdapter<ExpenseCategoryListModel.CategoriesBean>(mContext,
                        categories,
                        new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean>() {
                            // Called by the adapter for each bound row; it sets the row name and a
                            // click listener that captures the row position.
                            @Override
                            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean> holder,
                                                    ExpenseCategoryListModel.CategoriesBean bankList,
                                                    int position) {
                                holder.txtBankName.setText(bankList.getName());
                                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Stores the picked position, refreshes the rows and shows
                                        // the name in the header, which the bean builders compare
                                        // with the placeholder.
                                        categoryIndex = position;
                                        categoryAdapter.notifyDataSetChanged();
                                        txtSelectFilterCategory.setText(bankList.getName());
                                        // Fills the institute list from the picked category, so
                                        // the institute section only has content after a category
                                        // pick.
                                        institutes.clear();
                                        institutes.addAll(categories.get(position).getInstitutes());
                                        instituteAdapter.notifyDataSetChanged();
                                        // After 300 ms the arrow is clicked in code; since the
                                        // section is open, its rotation is 180, so that click
                                        // closes the section.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnToggleCategory.performClick();
                                            }
                                        }, 300);

                                    }
                                });
                            }
                        });
        rvSelectCategory.setAdapter(categoryAdapter);
    }

    /**
     * Binds company rows; a company pick starts the category load.
     */
    private void setupCompanyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectCompany.setLayoutManager(layoutManager);
        companyAdapter =
                new BankListAdapter<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext,
                        companies,
                        new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
                            @Override
                            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder,
                                                    ExpenseInstituteCompanyDataModel.CompaniesBean bankList,
                                                    int position) {
                                holder.txtBankName.setText(bankList.getName());
                                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        companyIndex = position;
                                        companyAdapter.notifyDataSetChanged();
                                        txtSelectFilterCompany.setText(bankList.getName());
                                        // Stores the company id before fetchExpenseCategories
                                        // runs, because that call reads companyId.
                                        companyId = companies.get(position).getId();
                                        fetchExpenseCategories();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnToggleFilterCompany.performClick();
                                            }
                                        }, 300);

                                    }
                                });
                            }
                        });
        rvSelectCompany.setAdapter(companyAdapter);
    }

    /**
     * Binds institute rows; a pick stores its position and closes the section after 300 ms.
     */
    private void setupInstituteList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstitute.setLayoutManager(layoutManager);
        instituteAdapter =
                new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext,
                        institutes,
                        new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
                            @Override
                            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder,
                                                    ExpenseCategoryListModel.CategoriesBean.InstitutesBean bankList,
                                                    int position) {
                                holder.txtBankName.setText(bankList.getName());
                                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        instituteIndex = position;
                                        instituteAdapter.notifyDataSetChanged();
                                        txtSelectFilterInstitute.setText(bankList.getName());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnToggleInstitute.performClick();
                                            }
                                        }, 300);

                                    }
                                });
                            }
                        });
        rvSelectInstitute.setAdapter(instituteAdapter);
    }

    /**
     * Payment modes use BankSelectAdapter instead of BankListAdapter, with the same bind-and-click
     * flow.
     */
    private void setupPaymentList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectPaymentMethod.setLayoutManager(layoutManager);
        paymentAdapter =
                new BankSelectAdapter<ExpenseInstituteCompanyDataModel.PaymentModeBean>(mContext,
                        paymentModes,
                        new BankSelectAdapter.BankSelectListener<ExpenseInstituteCompanyDataModel.PaymentModeBean>() {
                            @Override
                            public void onBankSelect(BankSelectAdapter.BankSelectViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder,
                                                     ExpenseInstituteCompanyDataModel.PaymentModeBean bankList,
                                                     int position) {
                                holder.txtBankName.setText(bankList.getName());
                                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        paymentIndex = position;
                                        paymentAdapter.notifyDataSetChanged();
                                        txtSelectFilterPaymentMethod.setText(bankList.getName());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnToggleFilterPaymentMethod.performClick();
                                            }
                                        }, 300);
                                    }
                                });
                            }
                        });
        rvSelectPaymentMethod.setAdapter(paymentAdapter);
    }

    /**
     * Binds vendor rows; a pick stores its position and closes the section after 300 ms.
     */
    private void setupVendorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectVendor.setLayoutManager(layoutManager);
        vendorAdapter =
                new BankListAdapter<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext,
                        vendors,
                        new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.VendorsBean>() {
                            @Override
                            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder,
                                                    ExpenseInstituteCompanyDataModel.VendorsBean bankList,
                                                    int position) {
                                holder.txtBankName.setText(bankList.getName());
                                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        vendorIndex = position;
                                        vendorAdapter.notifyDataSetChanged();
                                        txtSelectFilterVendor.setText(bankList.getName());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnToggleFilterVendor.performClick();
                                            }
                                        }, 300);
                                    }
                                });
                            }
                        });
        rvSelectVendor.setAdapter(vendorAdapter);
    }

    /**
     * Builds the due-list filter from panel state: each field gets the id of the item at its
     * stored index, or an empty string when its header text still equals the placeholder.
     */
    public ExpenseAllDueVoucherListModel.RowsBean buildDueFilterBean() {

        ExpenseAllDueVoucherListModel.RowsBean dueFilterBean = new ExpenseAllDueVoucherListModel.RowsBean();

        // The check ignores case, so a picked name that equals the placeholder text in any case
        // counts as no pick.
        if (!txtSelectFilterVendor.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_inst_vendor))) {
            dueFilterBean.setVendor_id(vendors.get(vendorIndex).getId());
        } else {
            dueFilterBean.setVendor_id("");

        }
        if (!txtSelectFilterCompany.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_inst_company))) {
            dueFilterBean.setCompany_id(companies.get(companyIndex).getId());
        } else {
            dueFilterBean.setCompany_id("");
        }
        if (!txtSelectFilterPaymentMethod.getText().toString().equalsIgnoreCase(getString(R.string.select_payment_method))) {
            // Payment and category ids go through String.valueOf, so their ids are not passed as
            // plain strings.
            dueFilterBean.setPayment_mode(String.valueOf(paymentModes.get(paymentIndex).getId()));
        } else {
            dueFilterBean.setPayment_mode("");
        }
        if (!txtSelectFilterCategory.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_category))) {
            dueFilterBean.setCategory_id(String.valueOf(categories.get(categoryIndex).getId()));
        } else {
            dueFilterBean.setCategory_id("");
        }
        if (!txtSelectFilterInstitute.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_institute))) {
            // The institute id comes from the list of the last picked category.
            dueFilterBean.setInstitute(String.valueOf(institutes.get(instituteIndex).getId()));
        } else {
            dueFilterBean.setInstitute("");
        }
        // A date field is compared with the from_date and to_date strings; otherwise the stored
        // yyyy-MM-dd string is used, and that string is reset by both clear actions.
        if (!edtExpenseFromDate.getText().toString().equalsIgnoreCase(getString(R.string.from_date))) {
            dueFilterBean.setFrom_date(fromDate);
        } else {
            dueFilterBean.setFrom_date("");
        }
        if (!edtExpenseToDate.getText().toString().equalsIgnoreCase(getString(R.string.to_date))) {
            dueFilterBean.setTo_date(toDate);
        } else {
            dueFilterBean.setTo_date("");
        }
        return dueFilterBean;
    }

    /**
     * Builds the expense-list filter with the same rules and order as buildDueFilterBean, on the
     * voucher row type.
     */
    public ExpenseAllVoucherListModel.RowsBean buildVoucherFilterBean() {

        ExpenseAllVoucherListModel.RowsBean expenseFilterBean = new ExpenseAllVoucherListModel.RowsBean();

        if (!txtSelectFilterVendor.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_inst_vendor))) {
            expenseFilterBean.setVendor_id(vendors.get(vendorIndex).getId());
        } else {
            expenseFilterBean.setVendor_id("");

        }
        if (!txtSelectFilterCompany.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_inst_company))) {
            expenseFilterBean.setCompany_id(companies.get(companyIndex).getId());
        } else {
            expenseFilterBean.setCompany_id("");
        }
        if (!txtSelectFilterPaymentMethod.getText().toString().equalsIgnoreCase(getString(R.string.select_payment_method))) {
            expenseFilterBean.setPayment_mode(String.valueOf(paymentModes.get(paymentIndex).getId()));
        } else {
            expenseFilterBean.setPayment_mode("");
        }
        if (!txtSelectFilterCategory.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_category))) {
            expenseFilterBean.setCategory_id(String.valueOf(categories.get(categoryIndex).getId()));
        } else {
            expenseFilterBean.setCategory_id("");
        }
        if (!txtSelectFilterInstitute.getText().toString().equalsIgnoreCase(getString(R.string.select_expense_institute))) {
            expenseFilterBean.setInstitute(String.valueOf(institutes.get(instituteIndex).getId()));
        } else {
            expenseFilterBean.setInstitute("");
        }
        if (!edtExpenseFromDate.getText().toString().equalsIgnoreCase(getString(R.string.from_date))) {
            expenseFilterBean.setFrom_date(fromDate);
        } else {
            expenseFilterBean.setFrom_date("");
        }
        if (!edtExpenseToDate.getText().toString().equalsIgnoreCase(getString(R.string.to_date))) {
            expenseFilterBean.setTo_date(toDate);
        } else {
            expenseFilterBean.setTo_date("");
        }
        return expenseFilterBean;


    }

    /**
     * Called from outside to register the due page's clear handler; only the Clear button uses it.
     */
    public void setDueClearListener(DueClearListener dueClearListener) {
        this.dueClearListener = dueClearListener;
    }

    /**
     * Registers the expense page's clear handler, also used only by the Clear button.
     */
    public void setExpenseClearListener(ExpenseClearListener expenseClearListener) {
        this.expenseClearListener = expenseClearListener;
    }

    private DueClearListener dueClearListener;
    private ExpenseClearListener expenseClearListener;

    //Vouchers loaded listener
    static VouchersLoadListener vouchersLoadListener;

    /**
     * The listener is a static field, so it is shared by every instance of this activity and stays
     * set until replaced.
     */
    public static void setVouchersLoadListener(VouchersLoadListener vouchersLoadListener) {
        ExpenseVoucherListActivity.vouchersLoadListener = vouchersLoadListener;
    }

    /**
     * Receives the held voucher model each time the pager reports a page.
     */
    public interface VouchersLoadListener {
        void onLoad(ExpenseAllVoucherListModel expenseAllVoucherListModel);
    }

    public void setVoucherFilterListener(VoucherFilterListener filter) {
        this.voucherFilterListener = filter;
    }

    public void setDueFilterListener(DueFilterListener filter) {
        this.dueFilterListener = filter;
    }

    /**
     * Receives the expense bean built when Filter is pressed.
     */
    public interface VoucherFilterListener {
        void onFilter(ExpenseAllVoucherListModel.RowsBean voucherFilterBean);
    }

    /**
     * Receives an empty expense bean when Clear is pressed.
     */
    public interface ExpenseClearListener {
        void onClear(ExpenseAllVoucherListModel.RowsBean filterBean);
    }

    /**
     * Receives an empty due bean when Clear is pressed.
     */
    public interface DueClearListener {
        void onClear(ExpenseAllDueVoucherListModel.RowsBean filterBean);
    }

    /**
     * Receives the due bean built when Filter is pressed.
     */
    public interface DueFilterListener {
        void onFilter(ExpenseAllDueVoucherListModel.RowsBean dueFilterBean);
    }

    static int filterFlag;

    /**
     * Back first closes the filter sheet; only when the getState() value is already STATE_HIDDEN does it
     * leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();

        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Sets the coordinator background to the transparent color as the sheet is hidden.
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * ButterKnife.bind must run before initialization, which uses the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_voucher_list);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Adds search and filter items; search text is forwarded to whichever page is showing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_voucher_search_filter, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.setVisible(true);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            // Both submit and each text change are sent, so the page filters as the user types.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Looks up the fragment at the current pager position; a page that does not
                    // implement StringResultListener ignores the query.
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPagerExpenseList, viewPagerExpenseList.getCurrentItem());
                    if (fragment instanceof StringResultListener) {
                        ((StringResultListener) fragment).onResult(s);
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPagerExpenseList, viewPagerExpenseList.getCurrentItem());
                    if (fragment instanceof StringResultListener) {
                        ((StringResultListener) fragment).onResult(s);
                    }
                    return false;
                }
            });
        }
        if (searchView != null) {
            // The searchable info comes from this activity's own component name.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter: {
                // showFilterBottomSheet may pass STATE_COLLAPSED to setState(), but both branches below
                // then pass STATE_EXPANDED, so the filter item always ends with STATE_EXPANDED.
                showFilterBottomSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return true;
            }
            // The home arrow uses the same path as back, so an open sheet closes before the screen
            // does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps pages and titles in two lists kept in step by addFragment, so index i in both refers
     * to the same page.
     */
    public class ExpensePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ExpensePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the fragment made for that position; the search forwarding asks instantiateItem
         * for the page on screen instead, as it may be a restored one.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists together so a page and its title always share the same index.
         */
        public void addFragment(Fragment fragment,
                                String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Uses the arrow's rotation as the open or closed state: at 0 it turns to 180 over 200 ms and
     * returns true to open; at any other angle it turns back to 0 and returns false to close.
     */
    public boolean animateRotation(View imageView) {
        // The check reads the current angle, so a second tap during the 200 ms turn sees a partial
        // angle such as 90, which is not 0, and takes the closing branch.
        if (imageView.getRotation() == 0) {
            imageView.animate().setDuration(200)
                    .rotation(180);
            return true;
        } else {
            imageView.animate().setDuration(200)
                    .rotation(0);
            return false;
        }
    }

}
