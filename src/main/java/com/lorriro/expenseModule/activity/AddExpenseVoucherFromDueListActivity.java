/*
 * Builds an expense voucher from a stack of expandable pickers (vendor, institute company,
 * category, sub-category, institute, payment mode, account, collection center) plus title, amount,
 * description and date fields, and posts it to the server. Each picker is a RecyclerView over a
 * list field that a load method fills from a Retrofit call. Each item click writes an id into
 * shared fields, sets the header text and collapses the section 300 ms later. dueId picks the
 * mode: empty for a new voucher, or set from the "due_amount" intent extras, which prefill and
 * partly lock the form. Validation compares header texts with placeholder strings to detect
 * missing choices.
 */
package com.lorriro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.expenseModule.adapter.BankListAdapter;
import com.lorriro.expenseModule.adapter.BankSelectAdapter;
import com.lorriro.model.ExpenseCategoryListModel;
import com.lorriro.model.ExpenseCollectionCenterModel;
import com.lorriro.model.ExpenseInstituteCompanyDataModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.text.DateFormat;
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

public class AddExpenseVoucherFromDueListActivity extends BaseActivity {
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.btnToggleAccountDetails)
    ImageView btnToggleAccountDetails;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.btnToggleCollectionCenter)
    ImageView btnToggleCollectionCenter;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.btnTogglePaymentMode)
    ImageView btnTogglePaymentMode;
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    @BindView(R.id.cardExpenseChequeDate)
    CardView cardExpenseChequeDate;
    @BindView(R.id.cardExpenseChequeNum)
    CardView cardExpenseChequeNum;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.cardSelectAccountDetails)
    CardView cardSelectAccountDetails;
    @BindView(R.id.cardSelectCollectionCenter)
    CardView cardSelectCollectionCenter;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.cardSelectPaymentMode)
    CardView cardSelectPaymentMode;
    @BindView(R.id.edtChequeDate)
    AppCompatEditText edtChequeDate;
    @BindView(R.id.edtChequeNum)
    AppCompatEditText edtChequeNum;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.llChequeDetails)
    LinearLayout llChequeDetails;
    @BindView(R.id.llExpandAccountDetails)
    LinearLayout llExpandAccountDetails;
    @BindView(R.id.llExpandCollectionCenter)
    LinearLayout llExpandCollectionCenter;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.llExpandPaymentMode)
    LinearLayout llExpandPaymentMode;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.llSelectAccountDetails)
    LinearLayout llSelectAccountDetails;
    @BindView(R.id.nestedSvAccount)
    NestedScrollView nestedSvAccount;
    @BindView(R.id.nestedSvCollectionCenter)
    NestedScrollView nestedSvCollectionCenter;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    @BindView(R.id.nestedSvPaymentMode)
    NestedScrollView nestedSvPaymentMode;
    @BindView(R.id.rvSelectAccountDetails)
    RecyclerView rvSelectAccountDetails;
    @BindView(R.id.rvSelectCollectionCenter)
    RecyclerView rvSelectCollectionCenter;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.rvSelectPaymentMode)
    RecyclerView rvSelectPaymentMode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.txtChequeDDNum)
    TextView txtChequeDDNum;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.txtPaymentMode)
    TextView txtPaymentMode;
    @BindView(R.id.txtSelectAccountDetails)
    TextView txtSelectAccountDetails;
    @BindView(R.id.txtSelectCollectionCenter)
    TextView txtSelectCollectionCenter;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.txtSelectPaymentMode)
    TextView txtSelectPaymentMode;
    /**
     * The payment-mode list uses BankSelectAdapter while every other picker uses BankListAdapter;
     * each adapter is built once in its setup method and holds the list field passed to it.
     */
    private BankSelectAdapter paymentModeAdapter;
    private BankListAdapter vendorAdapter;
    private BankListAdapter instituteCompanyAdapter;
    private BankListAdapter collectionCenterAdapter;
    private BankListAdapter categoryAdapter;
    private BankListAdapter subCategoryAdapter;
    private BankListAdapter instituteAdapter;
    private BankListAdapter accountAdapter;
    /**
     * Dialogs are rebuilt on every open, so these fields only ever hold the most recently shown
     * picker.
     */
    private DatePickerDialog expenseDatePicker;
    private DatePickerDialog chequeDatePicker;
    /**
     * Set from the date the user picked, with the time of day taken from the moment the picker was
     * confirmed.
     */
    private Calendar expenseDateCalendar;
    private Calendar chequeDateCalendar;
    private String selectedSubCategoryId;
    private String selectedInstituteId;
    private String selectedAccountId = "";
    /**
     * Both dates start empty, and the validators treat an empty string as "not chosen". Once set
     * they hold dd-MM-yyyy text, which submitExpense sends to the server as it is.
     */
    private String expenseDate = "";
    private String chequeDate = "";
    /**
     * Locale.US keeps the digits and separators of the formatted date fixed whatever the device
     * language, so the server always gets the same dd-MM-yyyy shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Company chosen in new-voucher mode; loadExpenseCategories sends it to fetch that company's
     * categories.
     */
    private String companyId = "";
    private String selectedCategoryId = "";
    /**
     * Written by the payment-mode picker in new-voucher mode. 0 hides the cheque and account
     * sections, and any id above 0 shows them and makes validateAndSubmit require a cheque date
     * and an account.
     */
    private int paymentModeId = 0;
    /**
     * Due-mode counterpart of paymentModeId, checked the same way by validateDueAndSubmit;
     * duePaymentModeIdText is its string form sent by submitExpense.
     */
    private int duePaymentModeId = 0;
    String paymentModeIdText;
    String instituteIdText;
    /**
     * Parsed from the "due_amount" extra in onCreate and used as the upper bound for the entered
     * amount. It stays 0.0 in new-voucher mode, where validateDueAndSubmit is never called.
     */
    double dueAmount;
    /**
     * These lists are handed to their adapters by reference, so every load and click handler
     * changes them in place with clear and addAll and then notifies the adapter. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companies;
    private ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModes;
    private ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendors;
    private ArrayList<ExpenseCategoryListModel.CategoriesBean> categories;
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategories;
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> institutes;
    private List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> accounts;
    private List<ExpenseCollectionCenterModel.DataBean> collectionCenters;
    {
        // The instance initializer runs before onCreate, so every list and every due-mode id is
        // non-null from the start. Setting dueId to "" here is what puts the screen in new-voucher
        // mode unless onCreate finds the due extras.
        companies = new ArrayList<>();
        paymentModes = new ArrayList<>();
        vendors = new ArrayList<>();
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        institutes = new ArrayList<>();
        accounts = new ArrayList<>();
        collectionCenters = new ArrayList<>();
        dueId = "";
        vendorId = "";
        companyIdFromDue = "";
        categoryId = "";
        subCategoryIdFromDue = "";
        duePaymentModeIdText = "";
        collectionCenterId = "";
        accountId = "";
        enteredAmount = 0.0;
    }
    /**
     * Non-empty only when onCreate found the "due_amount" extra. Every picker click handler and
     * the submit button branch on dueId.isEmpty().
     */
    String dueId;
    /**
     * The ids below are what submitExpense sends. They come from intent extras in due mode and are
     * overwritten by picker clicks.
     */
    String vendorId;
    String companyIdFromDue;
    /**
     * Also the key loadCategoriesForCompany uses to find which category's sub-categories and
     * accounts to load, compared case-insensitively.
     */
    String categoryId;
    String subCategoryIdFromDue;
    String duePaymentModeIdText;
    String collectionCenterId;
    String accountId;
    /**
     * Fills the collection-center picker for the session's institute. Without a network connection
     * it returns at once, with no progress dialog and no message.
     */
    private void loadCollectionCenters() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        // The result is appended without clearing collectionCenters, so the list holds one copy of
        // the server data for each time this runs; initialization calls it once.
        ApiClient.getApiInterface().getExpenseCollectionCenter(AppUtils.SessionPrefs.getInstituteId()).enqueue(new Callback<ExpenseCollectionCenterModel>() {

            @Override
            public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                // The dialog is hidden before the null-body check, so an empty response still
                // closes it.
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseCollectionCenterModel viewBatch = response.body();
                // A status of 0 means success here, as in every response handler in this class;
                // any other status shows the server's message and leaves the list as it was.
                if (viewBatch.getStatus() == 0) {
                    collectionCenters.addAll(viewBatch.getData());
                    collectionCenterAdapter.notifyDataSetChanged();
                } else
                    AppUtils.showToast(viewBatch.getMsg());
            }
        });
    }

    /**
     * New-voucher path for categories, keyed by companyId, which the company picker has just set.
     * It replaces the category list and leaves sub-categories, accounts and institutes to be
     * filled when a category is clicked.
     */
    private void loadExpenseCategories() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCategoryList(companyId).enqueue(new Callback<ExpenseCategoryListModel>() {

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseCategoryListModel viewBatch = response.body();
                if (viewBatch.getStatus() == 0) {
                    if (!viewBatch.getCategories().isEmpty()) {
                        categories.clear();
                        categories.addAll(viewBatch.getCategories());
                    } else {
                        categories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                    }
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(viewBatch.getMsg());

                }
            }
        });
    }
    /**
     * Due-mode category load, keyed by companyIdFromDue. Besides replacing the categories, it
     * appends the sub-categories and accounts of the category whose id matches categoryId. The
     * select flag additionally moves the header and categoryId to the first category.
     */
    private void loadCategoriesForCompany(final boolean select) {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCategoryList(companyIdFromDue).enqueue(new Callback<ExpenseCategoryListModel>() {

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseCategoryListModel viewBatch = response.body();
                if (viewBatch.getStatus() == 0) {
                    if (!viewBatch.getCategories().isEmpty()) {
                        categories.clear();
                        categories.addAll(viewBatch.getCategories());

                        // Load the sub-categories and accounts of the category the due voucher belongs to
                        for(int i=0;i< categories.size();i++)
                        {
                            // equalsIgnoreCase returns false for a null argument, so a missing
                            // "category_id" extra matches nothing and no sub-categories or
                            // accounts are added.
                            if(categories.get(i).getId().equalsIgnoreCase(categoryId))
                            {
                                // subCategories and accounts are appended without clearing, so
                                // each call adds the matching category's entries on top of what is
                                // already there.
                                subCategories.addAll(categories.get(i).getSubcategory());
                                accounts.addAll(categories.get(i).getAccounts());
                                break;
                            }
                        }


                        if (select) {


                                if (categories.size() > 0) {
                                    txtSelectExpenseCategory.setText(categories.get(0).getName());
                                    categoryId = categories.get(0).getId();
                                } else
                                    txtSelectExpenseCategory.setText("N/A");

                            // "N/A" marks the header as filled, so the placeholder checks in
                            // validateDueAndSubmit pass when the matched category has no
                            // sub-categories or nothing matched.
                            if (subCategories.size() == 0)
                                txtSelectExpenseSubCategory.setText("N/A");

                            if (accounts.size() == 0)
                                txtSelectAccountDetails.setText("N/A");
                        }
                    } else {
                        categories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                    }
                    // All three adapters are notified because the search above may have changed
                    // accounts and subCategories as well as categories.
                    accountAdapter.notifyDataSetChanged();
                    categoryAdapter.notifyDataSetChanged();
                    subCategoryAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(viewBatch.getMsg());
                }
            }
        });
    }
    /**
     * loadInstituteCompanies, loadPaymentModes and loadVendors each call the same endpoint with
     * the session's institute and user ids and keep a different part of the response. That makes
     * three separate requests from initialization.
     */
    private void loadInstituteCompanies() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseInstituteCompanyDataModel viewBatch = response.body();
                if (viewBatch.getStatus() == 0) {
                    companies.addAll(viewBatch.getCompanies());
                    instituteCompanyAdapter.notifyDataSetChanged();
                } else
                    AppUtils.showToast(viewBatch.getMsg());
            }
        });
    }
    /**
     * Takes only the payment-mode part of the shared response, appending it to paymentModes
     * without clearing.
     */
    private void loadPaymentModes() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseInstituteCompanyDataModel viewBatch = response.body();
                if (viewBatch.getStatus() == 0) {
                    paymentModes.addAll(viewBatch.getPayment_mode());
                    paymentModeAdapter.notifyDataSetChanged();
                } else
                    AppUtils.showToast(viewBatch.getMsg());
            }
        });
    }
    /**
     * Posts the voucher using vendorId, collectionCenterId, dueId and the category, sub-category,
     * account and payment-mode ids of the current mode, together with the current text
     * of the title, amount, description and cheque number boxes. Both validators call it only
     * after every check passes.
     */
    private void submitExpense() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getStoreExpenseFromDueVouchersList(AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getInstituteId(),
                vendorId,
                String.valueOf(edtExpenseTitle.getText()),
                String.valueOf(edtExpenseAmount.getText()),
                String.valueOf(edtExpenseDescription.getText()),
                expenseDate,
                dueId.isEmpty() ? selectedCategoryId : categoryId,
                dueId.isEmpty() ? selectedSubCategoryId : subCategoryIdFromDue,
                dueId.isEmpty() ? selectedAccountId : accountId,
                dueId.isEmpty() ? paymentModeIdText : duePaymentModeIdText,
                collectionCenterId,
                String.valueOf(edtChequeNum.getText()),
                chequeDate,
                dueId).enqueue(new Callback<GenericAPIResponse>() {

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                GenericAPIResponse mResp = response.body();
                // On success the server message is shown and the activity closes. On a non-zero
                // status the message is shown and the form stays open with its values, so it can
                // be sent again.
                if (mResp.getStatus() == 0) {
                    Toast.makeText(mContext, mResp.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, mResp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Takes only the vendor part of the shared response, appending to vendors.
     */
    private void loadVendors() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseInstituteCompanyDataModel viewBatch = response.body();
                if (viewBatch.getStatus() == 0) {
                    vendors.addAll(viewBatch.getVendors());
                    vendorAdapter.notifyDataSetChanged();
                } else
                    AppUtils.showToast(viewBatch.getMsg());
            }
        });
    }
    /**
     * Checks for new-voucher mode, run in a fixed order so that only the first missing item is
     * reported. Pickers count as missing while their header still shows the exact placeholder
     * text, so renaming a placeholder in the layout or in onCreate without changing it here
     * removes that check.
     */
    private void validateAndSubmit() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor"))
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        else if (txtSelectInstituteCompany.getText().equals("Select Institute Company"))
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        else if (txtSelectExpenseCategory.getText().equals("Select Expense Category"))
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        else if (txtSelectExpenseSubCategory.getText().equals("Select Expense"))
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        else if (txtSelectExpenseInstitute.getText().equals("Select Institute"))
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        else if (edtExpenseTitle.getText().toString().isEmpty())
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        else if (expenseDate.isEmpty())
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        else if (edtExpenseAmount.getText().toString().isEmpty())
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        else if (txtSelectCollectionCenter.getText().equals("Select Collection Center"))
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method"))
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        else if (paymentModeId > 0) {
            // Only a payment mode with id above 0 needs a cheque or reference date and an account.
            // Mode 0 goes straight to submitExpense.
            if (chequeDate.isEmpty())
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            else if (txtSelectAccountDetails.getText().equals("Select Account"))
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            else {
                submitExpense();
            }
        } else {
            submitExpense();
        }
    }
    /**
     * Amount read from the box each time validateDueAndSubmit runs; kept as a field but only read
     * within that method.
     */
    double enteredAmount;
    /**
     * Due-mode checks. They differ from validateAndSubmit in three ways: there is no institute
     * check, the amount is compared with dueAmount, and duePaymentModeId decides whether cheque
     * and account details are needed.
     */
    private void validateDueAndSubmit() {
        String amountText = edtExpenseAmount.getEditableText().toString();
        // An empty box counts as 0.0. Text that is not a number, such as "." or "1,000", shows
        // the amount message and stops before any other check runs.
        try {
            enteredAmount = amountText.isEmpty() ? 0.0 : Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (txtSelectInstituteVendor.getText().equals("Select Vendor"))
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        else if (txtSelectInstituteCompany.getText().equals("Select Institute Company"))
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        else if (txtSelectExpenseCategory.getText().equals("Select Expense Category"))
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        else if (txtSelectExpenseSubCategory.getText().equals("Select Expense"))
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        else if (edtExpenseTitle.getText().toString().isEmpty())
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        else if (expenseDate.isEmpty())
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        else if (edtExpenseAmount.getText().toString().isEmpty())
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        else if (txtSelectCollectionCenter.getText().equals("Select Collection Center"))
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method"))
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        else if (enteredAmount>dueAmount) {
            Toast.makeText(mContext, "Due amount should not be higher than expense amount", Toast.LENGTH_SHORT).show();
        } else if (duePaymentModeId > 0) {
            if (chequeDate.isEmpty())
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            else if (txtSelectAccountDetails.getText().equals("Select Account"))
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            else {
                submitExpense();
            }
        } else {
            submitExpense();
        }
    }
    /**
     * The section starts collapsed, and the arrow and the header text both run the same toggle, so
     * the arrow's rotation stays the only record of open or closed.
     */
    private void setupAccountSection() {
        llExpandAccountDetails.setVisibility(View.GONE);
        btnToggleAccountDetails.setOnClickListener(v -> toggleAccountDetails(btnToggleAccountDetails));
        txtSelectAccountDetails.setOnClickListener(v -> {
            toggleAccountDetails(btnToggleAccountDetails);
        });
    }
    /**
     * The adapter callback gets each row's holder and fills in its name and click listener. The
     * click stores the account id for submitExpense and closes the section.
     */
    private void setupAccountRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectAccountDetails.setLayoutManager(layoutManager);
        accountAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.AccountsBean>(mContext, accounts, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.AccountsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean> holder, final ExpenseCategoryListModel.CategoriesBean.AccountsBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        accountAdapter.notifyDataSetChanged();
                        txtSelectAccountDetails.setText(item.getName());
                        // position is the one passed to the callback for this row, so the id is
                        // read from accounts at that index when the row is clicked.
                        accountId=accounts.get(position).getId();
                        selectedAccountId=accountId;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleAccountDetails.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectAccountDetails.setAdapter(accountAdapter);
    }
    /**
     * Same collapsed-start and shared-toggle setup as the account section.
     */
    private void setupCollectionCenterSection() {
        llExpandCollectionCenter.setVisibility(View.GONE);
        btnToggleCollectionCenter.setOnClickListener(v -> toggleCollectionCenter(btnToggleCollectionCenter));
        txtSelectCollectionCenter.setOnClickListener(v -> {
            toggleCollectionCenter(btnToggleCollectionCenter);
        });
    }
    private void setupCollectionCenterRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectCollectionCenter.setLayoutManager(layoutManager);
        collectionCenterAdapter = new BankListAdapter<ExpenseCollectionCenterModel.DataBean>(mContext, collectionCenters, new BankListAdapter.BankClickListener<ExpenseCollectionCenterModel.DataBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCollectionCenterModel.DataBean> holder, final ExpenseCollectionCenterModel.DataBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        collectionCenterAdapter.notifyDataSetChanged();
                        txtSelectCollectionCenter.setText(item.getName());
                        // The center id is turned into a String because submitExpense sends every
                        // id as text.
                        collectionCenterId=String.valueOf(collectionCenters.get(position).getId());
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleCollectionCenter.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectCollectionCenter.setAdapter(collectionCenterAdapter);
    }
    /**
     * Collapsed at start; arrow and header share one toggle.
     */
    private void setupPaymentModeSection() {
        llExpandPaymentMode.setVisibility(View.GONE);
        btnTogglePaymentMode.setOnClickListener(v -> togglePaymentMode(btnTogglePaymentMode));
        txtSelectPaymentMode.setOnClickListener(v -> {
            togglePaymentMode(btnTogglePaymentMode);
        });
    }
    /**
     * Row click records the chosen payment mode for the current mode and shows or hides the cheque
     * and account sections to match.
     */
    private void setupPaymentModeRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectPaymentMode.setLayoutManager(layoutManager);
        paymentModeAdapter = new BankSelectAdapter<ExpenseInstituteCompanyDataModel.PaymentModeBean>(mContext, paymentModes, new BankSelectAdapter.BankSelectListener<ExpenseInstituteCompanyDataModel.PaymentModeBean>() {
            @Override
            public void onBankSelect(final BankSelectAdapter.BankSelectViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder, final ExpenseInstituteCompanyDataModel.PaymentModeBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        // Payment mode 0 needs no cheque or account details
                        if(dueId.isEmpty()) {
                            paymentModeAdapter.notifyDataSetChanged();
                            txtSelectPaymentMode.setText(item.getName());
                            paymentModeId = paymentModes.get(position).getId();
                            paymentModeIdText=String.valueOf(paymentModeId);
                            // Example: choosing a mode with id 0 hides both sections; choosing id
                            // 2 shows them, and the validator will then ask for a cheque date and
                            // an account.
                            if (paymentModeId == 0) {
                                llChequeDetails.setVisibility(View.GONE);
                                llSelectAccountDetails.setVisibility(View.GONE);
                            }
                            if (paymentModeId > 0) {
                                llChequeDetails.setVisibility(View.VISIBLE);
                                llSelectAccountDetails.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Due-mode branch: same display logic, but the id goes to
                            // duePaymentModeId and duePaymentModeIdText, which submitExpense
                            // sends.
                            paymentModeAdapter.notifyDataSetChanged();
                            txtSelectPaymentMode.setText(item.getName());
                            duePaymentModeId = paymentModes.get(position).getId();
                            duePaymentModeIdText=String.valueOf(duePaymentModeId);
                            if (duePaymentModeId == 0) {
                                llChequeDetails.setVisibility(View.GONE);
                                llSelectAccountDetails.setVisibility(View.GONE);
                            }
                            if (duePaymentModeId > 0) {
                                llChequeDetails.setVisibility(View.VISIBLE);
                                llSelectAccountDetails.setVisibility(View.VISIBLE);
                            }
                        }

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnTogglePaymentMode.performClick();
                            }
                        }, 300);

                    });
                }
        });
        rvSelectPaymentMode.setAdapter(paymentModeAdapter);
    }
    /**
     * Collapsed at start. In due mode onCreate later sets both the arrow and the header to not
     * clickable, which blocks this toggle.
     */
    private void setupCategorySection() {
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(v -> toggleCategory(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(v -> {
            toggleCategory(btnToggleCategory);
        });
    }
    /**
     * TYPE_NULL stops the soft keyboard from opening for this box, so the picker dialog is the
     * only way a date gets in.
     */
    private void setupChequeDateField() {
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        edtChequeDate.clearFocus();
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        // This tries to show the value of chequeDate already held at setup. If it holds no
        // parseable date, the ParseException is caught and printed and the box keeps its current
        // text.
        String originalString = chequeDate;
        Date date = null;
        try {
            date = originalFormat.parse(originalString);
            String formattedDate = targetFormat.format(date);
            edtChequeDate.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Tapping the box, focusing it or tapping its card all do the same thing: hide the
        // keyboard, clear the box and open the picker.
        edtChequeDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtChequeDate.setText("");
                showChequeDatePicker();
            }
        });
        edtChequeDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                AppUtils.hideKeyboard(mActivity);
                // Focus loss does nothing beyond hiding the keyboard; only gaining focus opens the
                // picker.
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                    edtChequeDate.setText("");
                    showChequeDatePicker();
                }
            }
        });
        cardExpenseChequeDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtChequeDate.setText("");
                showChequeDatePicker();
            }
        });
    }
    /**
     * Company section starts collapsed; in due mode onCreate disables its arrow and header.
     */
    private void setupInstituteCompanySection() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(v -> toggleInstituteCompany(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(v -> {
            toggleInstituteCompany(btnToggleInstituteCompany);
        });
    }
    /**
     * Mirrors setupChequeDateField for the expense date. It runs from initialization before
     * onCreate reads the due extras, so in due mode the prefilled date is written by onCreate, not
     * here.
     */
    private void setupExpenseDateField() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        String originalString = expenseDate;
        Date date = null;
        try {
            date = originalFormat.parse(originalString);
            String formattedDate = targetFormat.format(date);
            edtExpenseDate.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // All three entry points clear the box before opening the picker; expenseDate only changes
        // when a date is confirmed.
        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showExpenseDatePicker();
            }
        });
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                AppUtils.hideKeyboard(mActivity);
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showExpenseDatePicker();
                }
            }
        });
        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showExpenseDatePicker();
            }
        });
    }
    /**
     * Institute section starts collapsed; in due mode onCreate disables its arrow and header, so
     * it can only change when a category click refills it.
     */
    private void setupInstituteSection() {
        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleInstitute(btnToggleInstitute);
            }
        });
        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleInstitute(btnToggleInstitute);
            }
        });
    }
    /**
     * Category click replaces the dependent lists (sub-categories, accounts, institutes) with the
     * chosen category's entries and notifies each adapter. It then fills the headers with the
     * first entry of each so the form is usable without opening every picker.
     */
    private void setupCategoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        categoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean>(mContext, categories, new BankListAdapter.BankClickListener< ExpenseCategoryListModel.CategoriesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean> holder, final ExpenseCategoryListModel.CategoriesBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        // Refill sub-categories, accounts and institutes from the chosen category
                        if(dueId.isEmpty()) {

                            txtSelectExpenseCategory.setText(item.getName());
                            selectedCategoryId = categories.get(position).getId();
                            subCategories.clear();
                            subCategories.addAll(categories.get(position).getSubcategory());
                            subCategoryAdapter.notifyDataSetChanged();
                            accounts.clear();
                            accounts.addAll(categories.get(position).getAccounts());
                            accountAdapter.notifyDataSetChanged();
                            institutes.clear();
                            institutes.addAll(categories.get(position).getInstitutes());
                            instituteAdapter.notifyDataSetChanged();


                        }else{
                            txtSelectExpenseCategory.setText(item.getName());
                            categoryId = categories.get(position).getId();
                            subCategories.clear();
                            subCategories.addAll(categories.get(position).getSubcategory());
                            subCategoryAdapter.notifyDataSetChanged();
                            accounts.clear();
                            accounts.addAll(categories.get(position).getAccounts());
                            accountAdapter.notifyDataSetChanged();
                            institutes.clear();
                            institutes.addAll(categories.get(position).getInstitutes());
                            instituteAdapter.notifyDataSetChanged();
                        }

                        // "N/A" fills the sub-category header so it no longer matches the
                        // placeholder the validators look for.
                        if(subCategories.size()==0)
                        {
                            txtSelectExpenseSubCategory.setText("N/A");
                        }
                        // New-voucher mode: an empty sub-category list stores "0" as the id. An
                        // empty account list puts the account header back to "Select Account",
                        // which validateAndSubmit rejects when the payment mode id is above 0.
                        if(dueId.isEmpty()){
                            if(subCategories.size()>0)
                            {
                                txtSelectExpenseSubCategory.setText(subCategories.get(0).getName());
                                txtSelectExpenseSubCategory.setTag(subCategories.get(0).getId());
                                selectedSubCategoryId=subCategories.get(0).getId();

                            }else{
                                txtSelectExpenseSubCategory.setText("N/A");
                                selectedSubCategoryId="0";
                            }
                            if(accounts.size()>0)
                            {
                                txtSelectAccountDetails.setText(accounts.get(0).getName());
                                txtSelectAccountDetails.setTag(accounts.get(0).getId());
                                selectedAccountId=accounts.get(0).getId();
                            }else{
                                txtSelectAccountDetails.setText("Select Account");
                            }
                        }else{
                            // Due mode: when a list is empty the matching id keeps its earlier
                            // value, from the intent or an earlier click. The first institute's id
                            // is stored as text in instituteIdText.
                            if(subCategories.size()>0)
                            {
                                txtSelectExpenseSubCategory.setText(subCategories.get(0).getName());
                                txtSelectExpenseSubCategory.setTag(subCategories.get(0).getId());
                                subCategoryIdFromDue=subCategories.get(0).getId();
                            }
                            if(accounts.size()>0)
                            {
                                txtSelectAccountDetails.setText(accounts.get(0).getName());
                                txtSelectAccountDetails.setTag(accounts.get(0).getId());
                                accountId=accounts.get(0).getId();
                            }
                            if(institutes.size()>0)
                            {
                                txtSelectExpenseInstitute.setText(institutes.get(0).getName());
                                txtSelectExpenseInstitute.setTag(institutes.get(0).getId());
                                instituteIdText=String.valueOf(institutes.get(0).getId());
                            }
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleCategory.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectExpenseCategory.setAdapter(categoryAdapter);
    }
    /**
     * Company click. In new-voucher mode it stores companyId and loads that company's categories.
     * In due mode it stores companyIdFromDue and calls loadCategoriesForCompany(true). That call
     * matches against the current categoryId, which an earlier load may already have moved to its
     * first category.
     */
    private void setupInstituteCompanyRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        instituteCompanyAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, companies, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder, final ExpenseInstituteCompanyDataModel.CompaniesBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        if(dueId.isEmpty()) {
                            instituteCompanyAdapter.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(item.getName());
                            companyId = companies.get(position).getId();
                            loadExpenseCategories();
                        }else{
                            instituteCompanyAdapter.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(item.getName());
                            companyIdFromDue = companies.get(position).getId();
                            loadCategoriesForCompany(true);
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteCompany.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectInstituteCompany.setAdapter(instituteCompanyAdapter);
    }
    /**
     * Institute click records the id in selectedInstituteId or instituteIdText by mode; neither is
     * among the values submitExpense sends.
     */
    private void setupInstituteRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext, institutes, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, final ExpenseCategoryListModel.CategoriesBean.InstitutesBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        if(dueId.isEmpty()) {
                            instituteAdapter.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(item.getName());
                            selectedInstituteId = String.valueOf(institutes.get(position).getId());
                        }else{
                            instituteAdapter.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(item.getName());
                            instituteIdText = String.valueOf(institutes.get(position).getId());
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstitute.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectExpenseInstitute.setAdapter(instituteAdapter);
    }
    /**
     * Sub-category click sets the header text and stores the chosen id in the field that
     * submitExpense sends for the current mode.
     */
    private void setupSubCategoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        subCategoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>(mContext, subCategories, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder, final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {
                        subCategoryAdapter.notifyDataSetChanged();
                        txtSelectExpenseSubCategory.setText(item.getName());
                        if (dueId.isEmpty())
                            selectedSubCategoryId = subCategories.get(position).getId();
                        else
                            subCategoryIdFromDue = subCategories.get(position).getId();
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleSubCategory.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectExpenseSubCategory.setAdapter(subCategoryAdapter);
    }
    /**
     * Both branches store the vendor id in vendorId, which submitExpense sends in either mode.
     */
    private void setupVendorRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        vendorAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext, vendors, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.VendorsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder, final ExpenseInstituteCompanyDataModel.VendorsBean item, final int position) {
                    holder.txtBankName.setText(item.getName());
                    holder.txtBankName.setOnClickListener(view -> {

                        if(dueId.isEmpty()) {
                            vendorAdapter.notifyDataSetChanged();
                            txtSelectInstituteVendor.setText(item.getName());
                            vendorId=vendors.get(position).getId();
                        }else{
                            vendorAdapter.notifyDataSetChanged();
                            txtSelectInstituteVendor.setText(item.getName());
                            vendorId=vendors.get(position).getId();

                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteVendor.performClick();
                            }
                        }, 300);
                    });
                }
        });
        rvSelectInstituteVendor.setAdapter(vendorAdapter);
    }
    /**
     * Collapsed at start; arrow and header share one toggle, both disabled in due mode.
     */
    private void setupSubCategorySection() {
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleSubCategory(btnToggleSubCategory);
            }
        });
        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleSubCategory(btnToggleSubCategory);
            }
        });
    }
    /**
     * Vendor section stays clickable in both modes.
     */
    private void setupVendorSection() {
        llExpandInstituteVendor.setVisibility(View.GONE);
        btnToggleInstituteVendor.setOnClickListener(v -> toggleInstituteVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(v -> {
            toggleInstituteVendor(btnToggleInstituteVendor);
        });
    }
    /**
     * The order matters. Sections and recyclers are wired first so every adapter exists before the
     * four load calls below can reach notifyDataSetChanged in their callbacks. The date fields
     * come next, and the network loads run last.
     */
    private void initialization() {
        setupVendorSection();
        setupInstituteCompanySection();
        setupCategorySection();
        setupSubCategorySection();
        setupInstituteSection();
        setupPaymentModeSection();
        setupAccountSection();
        setupCollectionCenterSection();
        setupVendorRecycler();
        setupInstituteCompanyRecycler();
        setupCategoryRecycler();
        setupSubCategoryRecycler();
        setupInstituteRecycler();
        setupPaymentModeRecycler();
        setupAccountRecycler();
        setupCollectionCenterRecycler();
        setupExpenseDateField();
        setupChequeDateField();
        loadVendors();
        loadInstituteCompanies();
        loadPaymentModes();
        loadCollectionCenters();
    }
    /**
     * Posting to the scroll view defers the scroll until its queued work, such as the pending
     * layout, has run. The target vertical position is the bottom edge of the expanded panel.
     */
    public static void scrollToExpandedView(final NestedScrollView nestedScrollView, final View view) {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(500, view.getBottom());
            }
        });
    }
    /**
     * The dialog opens on today's date. onDateSet receives year, a zero-based month and day, and
     * Calendar.set takes the same zero-based month, so no offset is needed.
     */
    private void showChequeDatePicker() {
        Calendar calendar = Calendar.getInstance();
        chequeDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(i, i1, i2);
                chequeDateCalendar = calendar;
                // chequeDate is formatted with the shared dd-MM-yyyy format, and that string is
                // what the box shows and what submitExpense sends.
                chequeDate = dateFormat.format(calendar.getTime());
                DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
                String originalString = chequeDate;
                Date date = null;
                try {
                    date = originalFormat.parse(originalString);
                    String formattedDate = targetFormat.format(date);
                    edtChequeDate.setText(chequeDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        chequeDatePicker.show();
    }
    /**
     * Same flow as showChequeDatePicker, writing expenseDate, expenseDateCalendar and the expense
     * date box.
     */
    private void showExpenseDatePicker() {
        Calendar calendar = Calendar.getInstance();
        expenseDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(i, i1, i2);
                expenseDateCalendar = calendar;
                expenseDate = dateFormat.format(calendar.getTime());
                DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
                String originalString = expenseDate;
                Date date = null;
                try {
                    date = originalFormat.parse(originalString);
                    String formattedDate = targetFormat.format(date);
                    edtExpenseDate.setText(expenseDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        expenseDatePicker.show();
    }
    /**
     * The arrow's rotation decides the direction. At 0 it turns to 180 and the panel expands, then
     * the nested scroll view scrolls to it. Otherwise it turns back and the panel collapses. A
     * second tap within the 200 ms animation reads a rotation that is not yet 0 and so collapses.
     */
    private void toggleAccountDetails(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandAccountDetails, new ViewAnimation.AnimationEndListener() {
                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvAccount, addExpenseVoucherFragment.llExpandAccountDetails);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandAccountDetails);
        }
    }
    /**
     * Same rotate-then-expand-or-collapse pattern for the collection-center panel.
     */
    private void toggleCollectionCenter(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandCollectionCenter, new ViewAnimation.AnimationEndListener() {
                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvCollectionCenter, addExpenseVoucherFragment.llExpandCollectionCenter);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandCollectionCenter);
        }
    }
    /**
     * Same pattern for the payment-mode panel; the delayed performClick in the payment-mode row
     * click closes it through here.
     */
    private void togglePaymentMode(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandPaymentMode, new ViewAnimation.AnimationEndListener() {
                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvPaymentMode, addExpenseVoucherFragment.llExpandPaymentMode);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandPaymentMode);
        }
    }
    /**
     * Same pattern; the category row click collapses the panel by clicking this arrow.
     */
    private void toggleCategory(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandExpenseCategory, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToExpandedView(nestedSvExpenseCategory, llExpandExpenseCategory);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }
    /**
     * Same pattern for the company panel. In due mode the arrow is not clickable, so neither taps
     * nor performClick reach its listener.
     */
    private void toggleInstituteCompany(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimationEndListener() {

                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvInstituteCompany, addExpenseVoucherFragment.llExpandInstituteCompany);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }
    /**
     * Same pattern for the institute panel.
     */
    private void toggleInstitute(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandExpenseInstitute, new ViewAnimation.AnimationEndListener() {
                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvExpenseInstitute, addExpenseVoucherFragment.llExpandExpenseInstitute);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseInstitute);
        }
    }
    /**
     * Same pattern for the sub-category panel.
     */
    private void toggleSubCategory(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandExpenseSubCategory, new ViewAnimation.AnimationEndListener() {

                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvExpenseSubCategory, addExpenseVoucherFragment.llExpandExpenseSubCategory);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseSubCategory);
        }
    }
    /**
     * Same pattern for the vendor panel.
     */
    private void toggleInstituteVendor(View view) {
        if (animateArrowRotation(view)) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimationEndListener() {
                public void onFinish() {
                    AddExpenseVoucherFromDueListActivity addExpenseVoucherFragment = AddExpenseVoucherFromDueListActivity.this;
                    scrollToExpandedView(addExpenseVoucherFragment.nestedSvInstituteVendor, addExpenseVoucherFragment.llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * Back asks for confirmation. Only "yes" finishes the activity, with RESULT_CANCELED; the
     * toolbar's up arrow in onOptionsItemSelected finishes without asking.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                setResult(RESULT_CANCELED);
                finish();
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * initialization runs before the intent is read, so all pickers and the vendor, company,
     * payment-mode and collection-center loads start in both modes. The due branch then overwrites
     * headers and ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense_voucher);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));
        initialization();

        // Opened from the due list: prefill the voucher and lock the fields that may not change
        if (getIntent().hasExtra("due_amount")) {
            edtExpenseAmount.setFocusable(true);
            txtExpenseAmount.setFocusable(true);
            String dueAmountText=getIntent().getStringExtra("due_amount");
            dueId=getIntent().getStringExtra("id");
            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("due_amount"));
            // hasExtra only proves the key exists. A null value throws NullPointerException here,
            // and a value that is not a number throws NumberFormatException, either one before the
            // fields below are locked.
            dueAmount=Double.parseDouble(getIntent().getStringExtra("due_amount"));
            dueAmountText=edtExpenseAmount.getText().toString();
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            // Copying the box text into expenseDate lets the "Please select date" check pass
            // without opening the picker.
            expenseDate=edtExpenseDate.getText().toString();
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            accountId=getIntent().getStringExtra("account_id");
            collectionCenterId=getIntent().getStringExtra("center_id");
            vendorId=getIntent().getStringExtra("vendor_id");
            companyIdFromDue=getIntent().getStringExtra("company_id");
            categoryId=getIntent().getStringExtra("category_id");
            subCategoryIdFromDue=getIntent().getStringExtra("subcategory_id");
            dueAmountText=getIntent().getStringExtra("amount");
            String instituteId=getIntent().getStringExtra("institute_id");
            // These calls come after initialization on purpose: setOnClickListener makes a view
            // clickable again, so locking before the listeners were attached would not hold.
            txtSelectInstituteCompany.setClickable(false);
            txtSelectExpenseCategory.setClickable(false);
            txtSelectExpenseSubCategory.setClickable(false);
            txtSelectExpenseInstitute.setClickable(false);
            btnToggleInstituteCompany.setClickable(false);
            btnToggleCategory.setClickable(false);
            btnToggleSubCategory.setClickable(false);
            btnToggleInstitute.setClickable(false);
            edtExpenseTitle.setEnabled(false);
            edtExpenseDescription.setEnabled(false);
            // Cheque fields stay hidden until a payment mode with id above 0 is picked.
            llChequeDetails.setVisibility(View.GONE);
            // The 700 ms delay gives the prefilled layout time to settle before jumping to the
            // bottom of the form.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 700);

            // New adapters replace the vendor and company adapters made in initialization. They
            // wrap the same list fields, so any rows already loaded still show.
            setupVendorRecycler();
            setupInstituteCompanyRecycler();
            // Loads the due company's categories; its callback fills sub-categories and accounts
            // for the due categoryId and keeps the due's category, as the locked fields show.
            loadCategoriesForCompany(false);
            // These headers go back to their placeholders so the validators make the user pick a
            // payment mode, account and collection center. accountId and collectionCenterId keep
            // their extra values until a row is clicked.
            txtSelectPaymentMode.setText("Select Payment Method");
            txtSelectAccountDetails.setText("Select Account");
            txtSelectCollectionCenter.setText("Select Collection Center");
            btnSubmitExpense.setText(getResources().getString(R.string.update));

        }
    }

    /**
     * Only the toolbar's home arrow is handled here; it closes the activity without the dialog
     * shown by onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
    /**
     * The submit button runs the validator that matches the mode set in onCreate.
     */
    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {
        if(dueId.isEmpty()) {
            validateAndSubmit();
        }else{
            validateDueAndSubmit();
        }
    }

    /**
     * Returns true when the arrow was at 0, meaning the panel is about to open. The exact float
     * comparison works because a finished animation leaves the rotation at exactly 0 or 180.
     */
    public boolean animateArrowRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        }
        view.animate().setDuration(200).rotation(0);
        return false;
    }
}
