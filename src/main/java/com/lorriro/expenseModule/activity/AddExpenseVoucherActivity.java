/*
 * Runs a form that either stores a new expense voucher or, when launched with an "id" extra,
 * updates an existing one on the server. Eight collapsible pick lists are filled from API calls
 * and cascade: picking a company loads categories, picking a category refills sub-categories,
 * accounts and institutes, and picking an institute loads collection centers. Every pick writes
 * into one of two parallel id sets, the create set or the edit set, chosen by whether voucherId is
 * empty. The submit button validates the shown labels, then sends the matching id set together
 * with the typed text and the picked dates.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in the fields below, and onCreate fills it only from the launching intent.
 * A recreated activity therefore starts again from the extras, and any picks made since then are
 * lost.
 */
public class AddExpenseVoucherActivity extends BaseActivity {
    private static final String TAG = AddExpenseVoucherActivity.class.getName();

    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.txtSelectPaymentMode)
    TextView txtSelectPaymentMode;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.txtSelectAccountDetails)
    TextView txtSelectAccountDetails;
    @BindView(R.id.txtChequeDDNum)
    TextView txtChequeDDNum;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    @BindView(R.id.txtPaymentMode)
    TextView txtPaymentMode;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    /**
     * Each pick list is built from an arrow ImageView, an expandable LinearLayout holding a
     * RecyclerView, a NestedScrollView and a label TextView. The arrow's rotation is the only
     * record of whether its list is open, and the label's text is what validation checks.
     */
    @BindView(R.id.btnToggleCollectionCenter)
    ImageView btnToggleCollectionCenter;
    @BindView(R.id.llExpandCollectionCenter)
    LinearLayout llExpandCollectionCenter;
    @BindView(R.id.cardSelectCollectionCenter)
    CardView cardSelectCollectionCenter;
    @BindView(R.id.txtSelectCollectionCenter)
    TextView txtSelectCollectionCenter;
    @BindView(R.id.llSelectAccountDetails)
    LinearLayout llSelectAccountDetails;
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.rvSelectCollectionCenter)
    RecyclerView rvSelectCollectionCenter;
    @BindView(R.id.rvSelectPaymentMode)
    RecyclerView rvSelectPaymentMode;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.btnToggleAccountDetails)
    ImageView btnToggleAccountDetails;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.edtChequeNum)
    AppCompatEditText edtChequeNum;
    @BindView(R.id.edtChequeDate)
    AppCompatEditText edtChequeDate;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.rvSelectAccountDetails)
    RecyclerView rvSelectAccountDetails;
    @BindView(R.id.llExpandAccountDetails)
    LinearLayout llExpandAccountDetails;
    @BindView(R.id.llExpandPaymentMode)
    LinearLayout llExpandPaymentMode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.nestedSvCollectionCenter)
    NestedScrollView nestedSvCollectionCenter;
    @BindView(R.id.nestedSvAccount)
    NestedScrollView nestedSvAccount;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.btnTogglePaymentMode)
    ImageView btnTogglePaymentMode;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.llChequeDetails)
    LinearLayout llChequeDetails;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.nestedSvPaymentMode)
    NestedScrollView nestedSvPaymentMode;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.cardSelectPaymentMode)
    CardView cardSelectPaymentMode;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.cardSelectAccountDetails)
    CardView cardSelectAccountDetails;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;
    @BindView(R.id.cardExpenseChequeNum)
    CardView cardExpenseChequeNum;
    @BindView(R.id.cardExpenseChequeDate)
    CardView cardExpenseChequeDate;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    /**
     * Replaced by a fresh dialog each time showExpenseDatePicker runs.
     */
    private DatePickerDialog expenseDatePicker;
    /**
     * Expense date in dd-MM-yyyy form, sent by both submit paths. It stays empty until a date is
     * picked or onCreate copies it from the "date" extra, and validation rejects the form while it
     * is empty.
     */
    private String expenseDate = "";
    private DatePickerDialog chequeDatePicker;
    private Calendar expenseDateCalendar;
    private Calendar chequeDateCalendar;
    /**
     * Cheque date in dd-MM-yyyy form, shared by both submit paths. It is required only when the
     * selected payment mode id is above 0.
     */
    private String chequeDate = "";
    /**
     * Used for both picked dates. Fixing the locale keeps the formatted digits independent of the
     * device language, so the server always gets the same dd-MM-yyyy shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Create-mode ids, written by row taps only while voucherId is empty and sent by
     * submitExpense. Each stays empty until its list is tapped, except subCategoryId, which a
     * category tap sets to the first sub-category or to "0".
     */
    private String categoryId = "";
    private String companyId = "";
    private String subCategoryId = "";
    private String instituteId = "";
    private String accountId = "";
    private String collectionCenterId = "";
    /**
     * Backing lists for the pick adapters. The code changes them only in place with clear and
     * addAll and then notifies the adapter built around each one, so the lists are never
     * reassigned.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> companies = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> paymentModes = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> vendors = new ArrayList<>();
    private ArrayList<ExpenseCategoryListModel.CategoriesBean> categories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> institutes = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> accounts = new ArrayList<>();
    private List<ExpenseCollectionCenterModel.DataBean> collectionCenters = new ArrayList<>();
    /**
     * BankListAdapter serves seven lists and BankSelectAdapter serves payment modes. Each row's
     * click handler is attached in the bind callback given to the adapter's constructor.
     */
    private BankListAdapter companyAdapter;
    private BankListAdapter categoryAdapter;
    private BankListAdapter subCategoryAdapter;
    private BankListAdapter instituteAdapter;
    private BankListAdapter vendorAdapter;
    private BankListAdapter collectionCenterAdapter;
    private BankListAdapter accountAdapter;
    private BankSelectAdapter paymentModeAdapter;
    /**
     * Id of the payment mode tapped in create mode. A value of 0 hides the cheque and account
     * sections; a value above 0 shows them and makes validateAndSubmit require a cheque date and
     * an account.
     */
    private int paymentModeId = 0;
    /**
     * Edit-mode counterpart of paymentModeId. onCreate does not set it from the extras, so it
     * stays 0 until a payment mode row is tapped.
     */
    private int editablePaymentModeId = 0;
    private String vendorId = "";
    // Non-empty only when an existing voucher is being edited
    String voucherId = "";
    /**
     * String form of paymentModeId, as sent to the server. It stays empty if no mode was tapped.
     */
    String paymentModeIdText = "";
    /**
     * Edit-mode ids, seeded from the intent extras in onCreate and overwritten by row taps while
     * voucherId is non-empty. submitEditExpense sends these values instead of the create-mode ids.
     */
    String editVendorId = "";
    String editCompanyId = "";
    String editCategoryId = "";
    String editSubCategoryId = "";
    String editPaymentModeIdText = "";
    String editCollectionCenterId = "";
    String editAccountId = "";
    String editInstituteId = "";

    /**
     * rotateArrow both flips the arrow and reports the new state. On opening, the list scrolls
     * into view only after the expand animation ends, because the scroll target's bottom edge is
     * only final then. Every other toggle method follows this same pattern for its own list.
     */
    private void togglePaymentMode(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandPaymentMode, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvPaymentMode, llExpandPaymentMode);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandPaymentMode);
        }
    }

    /**
     * Same expand-then-scroll pattern as togglePaymentMode, written with a lambda for the end
     * listener.
     */
    private void toggleExpenseCategory(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandExpenseCategory, () -> scrollToView(nestedSvExpenseCategory, llExpandExpenseCategory));
        } else {

            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }


    /**
     * Opens or closes the company list; the scroll after expanding uses the company list's own
     * NestedScrollView.
     */
    private void toggleInstituteCompany(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }

    /**
     * Opens or closes the institute list; the scroll after expanding uses the institute list's own
     * NestedScrollView.
     */
    private void toggleExpenseInstitute(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandExpenseInstitute, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvExpenseInstitute, llExpandExpenseInstitute);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandExpenseInstitute);
        }
    }

    /**
     * Opens or closes the sub-category list; the scroll after expanding uses the sub-category
     * list's own NestedScrollView.
     */
    private void toggleSubCategory(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandExpenseSubCategory, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvExpenseSubCategory, llExpandExpenseSubCategory);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandExpenseSubCategory);
        }
    }

    /**
     * Loads collection centers for the create-mode instituteId. Offline, it returns without a
     * request and leaves the list unchanged. The progress dialog is hidden first in both
     * callbacks, so an early return on a null body still hides it.
     */
    private void loadCollectionCenters() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCollectionCenter(instituteId).enqueue(new Callback<ExpenseCollectionCenterModel>() {
            @Override
            public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                ExpenseCollectionCenterModel expenseCollectionCenterModel = response.body();

                // A status of 0 means success in every API reply handled here; any other status
                // shows the server's message and leaves the list as it was.
                if (expenseCollectionCenterModel.getStatus() == 0) {
                    // Both branches reset the label to placeholder text, which forces a new pick
                    // because validation checks the label. collectionCenterId is not cleared here
                    // and keeps the value from the earlier pick.
                    if (expenseCollectionCenterModel.getData().isEmpty()) {
                        collectionCenters.clear();
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);

                    } else {
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                        collectionCenters.clear();
                        collectionCenters.addAll(expenseCollectionCenterModel.getData());
                    }
                    collectionCenterAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCollectionCenterModel.getMsg());
                }
            }

            // Transport or parsing errors go to AppUtils.handleError, and the list keeps whatever
            // rows it had.
            @Override
            public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);

            }
        });
    }

    /**
     * Opens or closes the vendor list; the scroll after expanding uses the vendor list's own
     * NestedScrollView.
     */
    private void toggleInstituteVendor(View view) {
        boolean isExpand = rotateArrow(view);
        if (isExpand) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * Edit-mode twin of loadCollectionCenters: it queries with editInstituteId but fills the same
     * shared collectionCenters list and resets the same label.
     */
    private void loadEditCollectionCenters() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCollectionCenter(editInstituteId).enqueue(new Callback<ExpenseCollectionCenterModel>() {
            @Override
            public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                ExpenseCollectionCenterModel expenseCollectionCenterModel = response.body();

                if (expenseCollectionCenterModel.getStatus() == 0) {
                    if (expenseCollectionCenterModel.getData().isEmpty()) {
                        collectionCenters.clear();
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);

                    } else {
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                        collectionCenters.clear();
                        collectionCenters.addAll(expenseCollectionCenterModel.getData());
                    }
                    collectionCenterAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCollectionCenterModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);

            }
        });
    }

    /**
     * Loads categories for the create-mode companyId, which a company tap sets just before this
     * call.
     */
    private void loadExpenseCategories() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCategoryList(companyId).enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCategoryListModel expenseCategoryList = response.body();
                if (expenseCategoryList.getStatus() == 0) {
                    // With no categories, only the category label is reset; the sub-category label
                    // keeps its old text.
                    if (expenseCategoryList.getCategories().isEmpty()) {
                        categories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));

                    } else {
                        // Both labels return to placeholder text so the user must choose a
                        // category and sub-category again. The dependent lists of sub-categories,
                        // accounts and institutes are left as they were until a category row is
                        // tapped.
                        txtSelectExpenseCategory.setText(R.string.select_expense_category);
                        txtSelectExpenseSubCategory.setText(R.string.select_expense);
                        categories.clear();
                        categories.addAll(expenseCategoryList.getCategories());
                    }
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCategoryList.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Loads categories for editCompanyId. onCreate passes false, which keeps the labels taken from
     * the extras and only rebuilds sub-categories for the stored category. A company tap passes
     * true, which also picks the first category as the new default.
     */
    private void loadEditCategories(boolean shouldSetDefault) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseCategoryList(editCompanyId).enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCategoryListModel expenseCategoryList = response.body();
                if (expenseCategoryList.getStatus() == 0) {
                    if (expenseCategoryList.getCategories().isEmpty()) {
                        categories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));

                    } else {
                        categories.clear();
                        categories.addAll(expenseCategoryList.getCategories());

                        // This finds the voucher's current category by case-insensitive id match
                        // and loads its subcategories into the cleared list. The list stays empty
                        // if no id matches.
                        subCategories.clear();
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getId().equalsIgnoreCase(editCategoryId)) {
                                subCategories.addAll(categories.get(i).getSubcategory());
                                break;
                            }
                        }

                        // Example: a reply with categories A and B makes A the shown and stored
                        // category (editCategoryId) and loads A's sub-categories, replacing any
                        // that the id match above found.
                        if (shouldSetDefault) {
                            if (categories.size() > 0) {
                                txtSelectExpenseCategory.setText(categories.get(0).getName());
                                editCategoryId = categories.get(0).getId();
                                subCategories.clear();
                                subCategories.addAll(categories.get(0).getSubcategory());

                            } else {
                                txtSelectExpenseCategory.setText("N/A");
                            }

                            // "N/A" is not one of the placeholder texts, so validation lets it
                            // through.
                            if (subCategories.size() == 0) {
                                txtSelectExpenseSubCategory.setText("N/A");
                            }
                            // accounts is not refilled in this method, so this check sees whatever
                            // the last category tap left in the list.
                            if (accounts.size() == 0) {
                                txtSelectAccountDetails.setText("N/A");
                            }

                        }
                    }
                    // Both adapters are notified, because the sub-category list may have changed
                    // in either branch.
                    categoryAdapter.notifyDataSetChanged();
                    subCategoryAdapter.notifyDataSetChanged();

                } else {
                    AppUtils.showToast(expenseCategoryList.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }


    /**
     * Uses the same endpoint as loadPaymentModes and loadVendors, keyed by the session's institute
     * and user ids. Each of the three methods sends its own request and keeps one section of the
     * reply. Rows are appended without clearing, so a second call would add every company again;
     * initialization makes the only call.
     */
    private void loadCompanies() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel expenseCompany = response.body();
                if (expenseCompany.getStatus() == 0) {
                    companies.addAll(expenseCompany.getCompanies());
                    companyAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCompany.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }


    /**
     * Same request as loadCompanies, but it keeps only the payment_mode section of the reply and
     * appends it to paymentModes.
     */
    private void loadPaymentModes() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel expenseCompany = response.body();
                if (expenseCompany.getStatus() == 0) {
                    paymentModes.addAll(expenseCompany.getPayment_mode());
                    paymentModeAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCompany.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }


    /**
     * Sends the create-mode ids with the typed title, amount, description and cheque number. The
     * call's arguments are positional, so their order must match the API interface method. On
     * success the activity finishes without setResult, so the caller receives the default
     * RESULT_CANCELED.
     */
    private void submitExpense() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getStoreExpenseVouchersList(AppUtils.SessionPrefs.getInstituteUserId(),
                instituteId, vendorId, String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()),
                String.valueOf(edtExpenseDescription.getText()), expenseDate, categoryId, subCategoryId, accountId, paymentModeIdText, collectionCenterId,
                String.valueOf(edtChequeNum.getText()), chequeDate).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);

            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                GenericAPIResponse apiResponse = response.body();
                if (apiResponse.getStatus() == 0) {
                    Toast.makeText(mContext, getString(R.string.expense_added_successfully), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    AppUtils.showGenericError();
                }
            }
        });
    }

    /**
     * Sends the edit-mode ids, with voucherId last to identify the voucher being updated.
     * expenseDate and chequeDate are shared with create mode, and onCreate seeds them from the
     * extras so an untouched date is sent back unchanged.
     */
    private void submitEditExpense() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getUpdateEditExpenseVouchersList(AppUtils.SessionPrefs.getInstituteUserId(),
                editInstituteId, editVendorId, String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()),
                String.valueOf(edtExpenseDescription.getText()), expenseDate, editCategoryId, editSubCategoryId, editAccountId, editPaymentModeIdText,
                editCollectionCenterId, String.valueOf(edtChequeNum.getText()), chequeDate, voucherId).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);

            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                GenericAPIResponse apiResponse = response.body();
                if (apiResponse.getStatus() == 0) {
                    Toast.makeText(mContext, getString(R.string.expense_updated_successfully), Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that the update was stored; the back-button path
                    // sets RESULT_CANCELED instead.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    AppUtils.showGenericError();
                }
            }
        });
    }


    /**
     * Same request as loadCompanies, but it keeps only the vendors section of the reply and
     * appends it to vendors.
     */
    private void loadVendors() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getExpenseInstituteCompanyList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getUserId()).enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel expenseCompany = response.body();
                if (expenseCompany.getStatus() == 0) {
                    vendors.addAll(expenseCompany.getVendors());
                    vendorAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(expenseCompany.getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Only the first failing check shows a toast, and nothing is sent. Pick lists are judged by
     * their label text against these literal placeholders, so any other text, including "N/A" or a
     * name from the extras, counts as chosen. The typed fields and expenseDate are checked only
     * for emptiness.
     */
    private void validateAndSubmit() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (expenseDate.isEmpty()) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        } else if (paymentModeId > 0) {
            if (chequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();

            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();

            } else {
                submitExpense();

            }
        } else {
            // This path runs when the selected mode id is 0, or when no mode was tapped and
            // paymentModeId is still 0. The result message is shown by submitExpense once the
            // server replies.
            submitExpense();
        }
    }

    /**
     * Runs the same checks as validateAndSubmit, but the cheque and account checks depend on
     * editablePaymentModeId. Because that field stays 0 until a mode row is tapped, an edit that
     * keeps its stored payment mode skips those two checks.
     */
    private void validateAndSubmitEdit() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (expenseDate.isEmpty()) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        } else if (editablePaymentModeId > 0) {
            if (chequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();

            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();

            } else {
                submitEditExpense();

            }
        } else {
            submitEditExpense();
        }
    }

    /**
     * The list starts hidden, which matches the arrow's initial rotation of 0 that rotateArrow
     * reads as closed. Both the arrow and the label pass the arrow view to the toggle, so the
     * arrow's rotation remains the single open/closed state.
     */
    private void setupAccountToggle() {
        llExpandAccountDetails.setVisibility(View.GONE);
        btnToggleAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAccountDetails(btnToggleAccountDetails);
            }
        });
        txtSelectAccountDetails.setOnClickListener(view -> toggleAccountDetails(btnToggleAccountDetails));
    }

    /**
     * Each bound row receives a click handler that shows the account name and stores its id in
     * accountId or editAccountId, depending on whether voucherId is empty. position is the one
     * passed when the row was bound.
     */
    private void setupAccountList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectAccountDetails.setLayoutManager(layoutManager);
        accountAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.AccountsBean>(mContext, accounts, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.AccountsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean> holder, ExpenseCategoryListModel.CategoriesBean.AccountsBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            accountAdapter.notifyDataSetChanged();
                            txtSelectAccountDetails.setText(model.getName());
                            accountId = accounts.get(position).getId();
                        } else {
                            accountAdapter.notifyDataSetChanged();
                            txtSelectAccountDetails.setText(model.getName());
                            editAccountId = accounts.get(position).getId();
                        }

                        // Handler() binds to the current thread's looper, which is the main thread
                        // here. After 300 ms performClick runs the arrow's toggle; the arrow sits
                        // at 180 while the list is open, so the click closes it, but if the list
                        // was already closed the same click would reopen it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleAccountDetails.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });

        rvSelectAccountDetails.setAdapter(accountAdapter);
    }

    /**
     * Same setup as setupAccountToggle, applied to the collection-center list.
     */
    private void setupCollectionCenterToggle() {
        llExpandCollectionCenter.setVisibility(View.GONE);
        btnToggleCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollectionCenter(btnToggleCollectionCenter);
            }
        });
        txtSelectCollectionCenter.setOnClickListener(view -> toggleCollectionCenter(btnToggleCollectionCenter));
    }

    /**
     * A tapped row shows the center's name and stores its id, converted with String.valueOf, in
     * collectionCenterId or editCollectionCenterId. The list closes 300 ms later through the
     * arrow.
     */
    private void setupCollectionCenterList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectCollectionCenter.setLayoutManager(layoutManager);
        collectionCenterAdapter = new BankListAdapter<ExpenseCollectionCenterModel.DataBean>(mContext, collectionCenters, new BankListAdapter.BankClickListener<ExpenseCollectionCenterModel.DataBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCollectionCenterModel.DataBean> holder, ExpenseCollectionCenterModel.DataBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check guards the get(position) lookup; with no rows loaded, the
                        // label becomes "N/A", which validation accepts.
                        if (voucherId.isEmpty()) {
                            if (collectionCenters.size() > 0) {
                                collectionCenterAdapter.notifyDataSetChanged();
                                txtSelectCollectionCenter.setText(model.getName());
                                collectionCenterId = String.valueOf(collectionCenters.get(position).getId());
                            } else {
                                txtSelectCollectionCenter.setText("N/A");
                            }
                        } else {
                            if (collectionCenters.size() > 0) {
                                collectionCenterAdapter.notifyDataSetChanged();
                                txtSelectCollectionCenter.setText(model.getName());
                                editCollectionCenterId = String.valueOf(collectionCenters.get(position).getId());
                            } else {
                                txtSelectCollectionCenter.setText("N/A");
                            }
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleCollectionCenter.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });

        rvSelectCollectionCenter.setAdapter(collectionCenterAdapter);
    }


    /**
     * Same setup as setupAccountToggle, applied to the payment-mode list.
     */
    private void setupPaymentModeToggle() {
        llExpandPaymentMode.setVisibility(View.GONE);
        btnTogglePaymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePaymentMode(btnTogglePaymentMode);
            }
        });
        txtSelectPaymentMode.setOnClickListener(view -> togglePaymentMode(btnTogglePaymentMode));
    }

    /**
     * A tapped mode updates the label, stores its numeric id and string form in the create or edit
     * fields, and shows or hides the cheque and account sections. The list then closes 300 ms
     * later through the arrow.
     */
    private void setupPaymentModeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectPaymentMode.setLayoutManager(layoutManager);
        paymentModeAdapter = new BankSelectAdapter<ExpenseInstituteCompanyDataModel.PaymentModeBean>(mContext, paymentModes, new BankSelectAdapter.BankSelectListener<ExpenseInstituteCompanyDataModel.PaymentModeBean>() {
            @Override
            public void onBankSelect(BankSelectAdapter.BankSelectViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> holder, ExpenseInstituteCompanyDataModel.PaymentModeBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            paymentModeAdapter.notifyDataSetChanged();
                            txtSelectPaymentMode.setText(model.getName());

                            paymentModeId = paymentModes.get(position).getId();
                            paymentModeIdText = String.valueOf(paymentModeId);

                            // Id 0 hides the cheque and account sections and id above 0 shows
                            // them; a negative id matches neither test and leaves visibility as it
                            // was.
                            if (paymentModeId == 0) {
                                llChequeDetails.setVisibility(View.GONE);
                                llSelectAccountDetails.setVisibility(View.GONE);
                            }
                            if (paymentModeId > 0) {
                                llChequeDetails.setVisibility(View.VISIBLE);
                                llSelectAccountDetails.setVisibility(View.VISIBLE);
                            }
                        } else {
                            paymentModeAdapter.notifyDataSetChanged();
                            txtSelectPaymentMode.setText(model.getName());

                            editablePaymentModeId = paymentModes.get(position).getId();
                            editPaymentModeIdText = String.valueOf(editablePaymentModeId);
                            if (editablePaymentModeId == 0) {
                                llChequeDetails.setVisibility(View.GONE);
                                llSelectAccountDetails.setVisibility(View.GONE);
                            }
                            if (editablePaymentModeId > 0) {
                                llChequeDetails.setVisibility(View.VISIBLE);
                                llSelectAccountDetails.setVisibility(View.VISIBLE);
                            }
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnTogglePaymentMode.performClick();
                            }
                        }, 300);


                    }
                });
            }
        });
        rvSelectPaymentMode.setAdapter(paymentModeAdapter);
    }

    /**
     * Same setup as setupAccountToggle, applied to the category list.
     */
    private void setupCategoryToggle() {
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleExpenseCategory(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(view -> toggleExpenseCategory(btnToggleCategory));
    }

    /**
     * Makes the cheque date a picker-only field with three ways to open the picker. Each one first
     * clears the shown text, so cancelling the dialog leaves the field blank while chequeDate
     * keeps its previous value.
     */
    private void setupChequeDatePicker() {
        // An input type of TYPE_NULL stops the soft keyboard from opening, so the date can be set only
        // through the picker.
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        // Dropping focus here means the field's first focus comes from the user, which is what
        // triggers the focus listener below.
        edtChequeDate.clearFocus();
        // initialization runs before onCreate reads the extras, so chequeDate is still empty at
        // this point. parse("") throws ParseException, which is caught and printed, and the field
        // text stays unchanged.
        SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy");
        java.text.DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

        try {
            String dateStr = formatter.format(parser.parse(chequeDate));
            edtChequeDate.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        edtChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtChequeDate.setText("");
                showChequeDatePicker();
            }
        });
        // In touch mode, the first tap on a focusable field usually takes focus rather than firing
        // a click, so this listener covers that tap and the click listener covers later ones.
        edtChequeDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                AppUtils.hideKeyboard(mActivity);
                if (isFocused) {
                    AppUtils.hideKeyboard(mActivity);
                    edtChequeDate.setText("");
                    showChequeDatePicker();
                }
            }
        });

        // Taps on the surrounding card open the same picker as the field itself.
        cardExpenseChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtChequeDate.setText("");
                showChequeDatePicker();
            }
        });
    }

    /**
     * Same setup as setupAccountToggle, applied to the company list.
     */
    private void setupCompanyToggle() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(view -> toggleInstituteCompany(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(view -> toggleInstituteCompany(btnToggleInstituteCompany));
    }

    /**
     * Mirrors setupChequeDatePicker for the expense date: a keyboard-free field, a startup parse
     * of the still-empty expenseDate that fails and is caught, and three entry points that clear
     * the text before opening the picker.
     */
    private void setupExpenseDatePicker() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();
        SimpleDateFormat parser = new SimpleDateFormat("dd-MM-yyyy");
        java.text.DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            String dateStr = formatter.format(parser.parse(expenseDate));
            edtExpenseDate.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showExpenseDatePicker();
            }
        });
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                AppUtils.hideKeyboard(mActivity);
                if (isFocused) {
                    AppUtils.hideKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showExpenseDatePicker();
                }
            }
        });

        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showExpenseDatePicker();
            }
        });
    }


    /**
     * Same setup as setupAccountToggle, applied to the institute list.
     */
    private void setupInstituteToggle() {
        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseInstitute(btnToggleInstitute);
            }
        });
        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseInstitute(btnToggleInstitute);
            }
        });
    }

    /**
     * A category tap drives the cascade: it stores the category id, refills sub-categories,
     * accounts and institutes from that category, then picks defaults so the form stays valid
     * without further taps.
     */
    private void setupCategoryList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        categoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean>(mContext, categories, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean> holder, ExpenseCategoryListModel.CategoriesBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            txtSelectExpenseCategory.setText(model.getName());
                            categoryId = categories.get(position).getId();

                            // Both modes replace the three dependent lists with the tapped
                            // category's own lists and notify each adapter.
                            subCategories.clear();
                            subCategories.addAll(categories.get(position).getSubcategory());
                            subCategoryAdapter.notifyDataSetChanged();

                            accounts.clear();
                            accounts.addAll(categories.get(position).getAccounts());
                            accountAdapter.notifyDataSetChanged();

                            institutes.clear();
                            institutes.addAll(categories.get(position).getInstitutes());
                            instituteAdapter.notifyDataSetChanged();
                        } else {
                            txtSelectExpenseCategory.setText(model.getName());
                            editCategoryId = categories.get(position).getId();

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


                        // Example: a category with no sub-categories shows "N/A", which validation
                        // accepts, and in create mode subCategoryId becomes "0".
                        if (subCategories.size() == 0) {
                            txtSelectExpenseSubCategory.setText("N/A");
                        }

                        // Create-mode defaults are the first sub-category and, if any exist, the
                        // first account. The institute is not picked for the user, so the
                        // institute tap remains the step that loads collection centers.
                        if (voucherId.isEmpty()) {
                            if (subCategories.size() > 0) {
                                txtSelectExpenseSubCategory.setText(subCategories.get(0).getName());
                                txtSelectExpenseSubCategory.setTag(subCategories.get(0).getId());
                                subCategoryId = subCategories.get(0).getId();
                            } else {
                                txtSelectExpenseSubCategory.setText("N/A");
                                subCategoryId = String.valueOf(0);
                            }

                            if (accounts.size() > 0) {
                                txtSelectAccountDetails.setText(accounts.get(0).getName());
                                txtSelectAccountDetails.setTag(accounts.get(0).getId());
                                accountId = accounts.get(0).getId();
                            }
                            String logTag = TAG;
                            String logMessage = "onClick Getting CategoryId: " + categoryId;

                        } else {

                            // In edit mode the first institute is also picked, but collection
                            // centers are not reloaded. editCollectionCenterId keeps its earlier
                            // value until a collection-center row is tapped.
                            if (subCategories.size() > 0) {
                                txtSelectExpenseSubCategory.setText(subCategories.get(0).getName());
                                txtSelectExpenseSubCategory.setTag(subCategories.get(0).getId());
                                editSubCategoryId = subCategories.get(0).getId();
                            }

                            if (accounts.size() > 0) {
                                txtSelectAccountDetails.setText(accounts.get(0).getName());
                                txtSelectAccountDetails.setTag(accounts.get(0).getId());
                                editAccountId = accounts.get(0).getId();
                            }

                            String logTag = TAG;
                            String logMessage = "onClick Getting CategoryId When Editable:" + editCategoryId;


                            if (institutes.size() > 0) {
                                txtSelectExpenseInstitute.setText(institutes.get(0).getName());
                                txtSelectExpenseInstitute.setTag(institutes.get(0).getId());

                                editInstituteId = String.valueOf(institutes.get(0).getId());
                            }
                        }

                        // Closes the category list through the arrow after 300 ms, as the other
                        // lists do.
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

        rvSelectExpenseCategory.setAdapter(categoryAdapter);
    }

    /**
     * A company tap stores the id and loads its categories. Create mode resets the category
     * labels, while edit mode calls loadEditCategories(true), which makes the first category the
     * default.
     */
    private void setupCompanyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        companyAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, companies, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder, ExpenseInstituteCompanyDataModel.CompaniesBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            companyAdapter.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(model.getName());
                            companyId = companies.get(position).getId();
                            loadExpenseCategories();

                            String logTag = TAG;
                            String logMessage = "onClick Getting Company Id: " + companyId;

                        } else {
                            companyAdapter.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(model.getName());
                            editCompanyId = companies.get(position).getId();
                            loadEditCategories(true);

                            String logTag = TAG;
                            String logMessage = "onClick Getting Company Id: " + editCompanyId;

                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteCompany.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });

        rvSelectInstituteCompany.setAdapter(companyAdapter);
    }

    /**
     * An institute tap stores its id, converted with String.valueOf, and loads that institute's
     * collection centers into the shared list through the create or edit loader.
     */
    private void setupInstituteList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext, institutes, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            instituteAdapter.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(model.getName());
                            instituteId = String.valueOf(institutes.get(position).getId());
                            loadCollectionCenters();

                        } else {
                            instituteAdapter.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(model.getName());
                            editInstituteId = String.valueOf(institutes.get(position).getId());
                            loadEditCollectionCenters();
                        }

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

        rvSelectExpenseInstitute.setAdapter(instituteAdapter);
    }


    /**
     * A sub-category tap overrides the default chosen by the category tap, writing subCategoryId
     * or editSubCategoryId.
     */
    private void setupSubCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        subCategoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>(mContext, subCategories, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder, ExpenseCategoryListModel.CategoriesBean.SubcategoryBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voucherId.isEmpty()) {
                            subCategoryAdapter.notifyDataSetChanged();
                            txtSelectExpenseSubCategory.setText(model.getName());
                            subCategoryId = subCategories.get(position).getId();
                        } else {
                            subCategoryAdapter.notifyDataSetChanged();
                            txtSelectExpenseSubCategory.setText(model.getName());
                            editSubCategoryId = subCategories.get(position).getId();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleSubCategory.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvSelectExpenseSubCategory.setAdapter(subCategoryAdapter);
    }

    /**
     * The label is set before the branch, so both modes show the vendor name; only the id field
     * differs.
     */
    private void setupVendorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        vendorAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext, vendors, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.VendorsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder, ExpenseInstituteCompanyDataModel.VendorsBean model, int position) {
                holder.txtBankName.setText(model.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vendorAdapter.notifyDataSetChanged();
                        txtSelectInstituteVendor.setText(model.getName());
                        if (voucherId.isEmpty()) {
                            vendorId = vendors.get(position).getId();
                        } else {
                            editVendorId = vendors.get(position).getId();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteVendor.performClick();
                            }
                        }, 300);
                    }
                });
            }

        });
        rvSelectInstituteVendor.setAdapter(vendorAdapter);
    }


    /**
     * Same setup as setupAccountToggle, applied to the sub-category list.
     */
    private void setupSubCategoryToggle() {
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubCategory(btnToggleSubCategory);
            }
        });
        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubCategory(btnToggleSubCategory);
            }
        });
    }

    /**
     * The toggles are set up first so every list starts closed. The list setups then create the
     * adapters that the load callbacks notify, so they run before the loads. The three loads at
     * the end each send the same request, and their replies arrive later through the callbacks.
     */
    private void initialization() {
        setupVendorToggle();
        setupCompanyToggle();
        setupCategoryToggle();
        setupSubCategoryToggle();
        setupInstituteToggle();
        setupPaymentModeToggle();
        setupAccountToggle();
        setupCollectionCenterToggle();

        setupVendorList();
        setupCompanyList();
        setupCategoryList();
        setupSubCategoryList();
        setupInstituteList();
        setupPaymentModeList();
        setupAccountList();
        setupCollectionCenterList();

        setupExpenseDatePicker();
        setupChequeDatePicker();

        loadVendors();
        loadCompanies();
        loadPaymentModes();
    }

    /**
     * Same setup as setupAccountToggle, applied to the vendor list.
     */
    private void setupVendorToggle() {
        llExpandInstituteVendor.setVisibility(View.GONE);
        btnToggleInstituteVendor.setOnClickListener(view -> toggleInstituteVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleInstituteVendor(btnToggleInstituteVendor));
    }

    /**
     * post defers the scroll until after pending layout, so getBottom reflects the expanded
     * height. getBottom is the view's bottom edge relative to its parent.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }


    /**
     * The dialog always opens at today's date rather than at the chosen one. On confirmation the
     * picked day is formatted into chequeDate and shown in the field.
     */
    private void showChequeDatePicker() {
        Calendar mCalender = Calendar.getInstance();
        chequeDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar myDate = Calendar.getInstance();
                // DatePicker months are zero-based, like Calendar's, so the value passes straight
                // through; month index 2 formats as "03" in the MM field.
                myDate.set(year, month, day);
                chequeDateCalendar = myDate;
                chequeDate = dateFormat.format(myDate.getTime());
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                java.text.DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    String dateStr = formatter.format(parser.parse(chequeDate));
                    edtChequeDate.setText(chequeDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        },
                mCalender.get(Calendar.YEAR),
                mCalender.get(Calendar.MONTH),
                mCalender.get(Calendar.DAY_OF_MONTH));
        chequeDatePicker.show();
    }

    /**
     * Same flow as showChequeDatePicker, writing expenseDate and its field instead.
     */
    private void showExpenseDatePicker() {
        Calendar mCalender = Calendar.getInstance();

        expenseDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar myDate = Calendar.getInstance();
                myDate.set(year, month, day);
                expenseDateCalendar = myDate;
                expenseDate = dateFormat.format(myDate.getTime());
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                java.text.DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    String dateStr = formatter.format(parser.parse(expenseDate));
                    edtExpenseDate.setText(expenseDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        },
                mCalender.get(Calendar.YEAR),
                mCalender.get(Calendar.MONTH),
                mCalender.get(Calendar.DAY_OF_MONTH));

        expenseDatePicker.show();
    }

    /**
     * Same expand-then-scroll pattern as togglePaymentMode, applied to the account list.
     */
    private void toggleAccountDetails(View view) {
        boolean isExpand = rotateArrow(view);

        if (isExpand) {
            ViewAnimation.expand(llExpandAccountDetails, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvAccount, llExpandAccountDetails);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandAccountDetails);
        }
    }

    /**
     * Same expand-then-scroll pattern as togglePaymentMode, applied to the collection-center list.
     */
    private void toggleCollectionCenter(View view) {
        boolean isExpand = rotateArrow(view);

        if (isExpand) {
            ViewAnimation.expand(llExpandCollectionCenter, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nestedSvCollectionCenter, llExpandCollectionCenter);
                }
            });
        } else {

            ViewAnimation.collapse(llExpandCollectionCenter);
        }
    }

    /**
     * Only an exact rotation of 0 counts as closed, so it returns true and starts a 200 ms turn to
     * 180. The angle is read before the new animation starts, so a tap during an earlier turn sees
     * an angle between the two; example: 90 gives false, and the arrow turns back to 0 as the list
     * closes.
     */
    public boolean rotateArrow(View view) {
        boolean isExpand = view.getRotation() == 0F;

        if (isExpand) {
            view.animate().setDuration(200).rotation(180);
        } else {
            view.animate().setDuration(200).rotation(0);
        }

        return isExpand;

    }

    /**
     * super is not called, so back never closes the screen directly. "Yes" finishes with
     * RESULT_CANCELED, and "cancel" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * The order matters: views are bound, then initialization builds adapters and starts the three
     * loads, and only then are the edit-mode extras applied on top. This way the labels from the
     * extras overwrite the default placeholder state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense_voucher);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));
        initialization();

        // The presence of the "id" extra is what switches the screen into edit mode; every tap
        // handler then writes the edit-mode ids.
        if (getIntent().getStringExtra("id") != null) {
            voucherId = getIntent().getStringExtra("id");

            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            // Copying the shown date into expenseDate lets validation pass and sends the stored
            // date back unless a new one is picked.
            expenseDate = edtExpenseDate.getText().toString();
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));
            editPaymentModeIdText = getIntent().getStringExtra("paymentMode");

            // In edit mode the "paymentMode" extra must be present, because its value is
            // dereferenced here; it is compared as text against "0".
            if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
                llChequeDetails.setVisibility(View.GONE);
            } else {
                llChequeDetails.setVisibility(View.VISIBLE);
                // chequeDate is taken from the shown text, as expenseDate is, so the update keeps
                // the stored date unless a new one is picked.
                edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
                chequeDate = edtChequeDate.getText().toString();
                edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
            }

            txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));

            // These seed the edit-mode ids so an update that changes no picks sends the voucher's
            // stored values.
            editVendorId = getIntent().getStringExtra("vendor_id");
            editCategoryId = getIntent().getStringExtra("category_id");
            editSubCategoryId = getIntent().getStringExtra("subcategory_id");
            editCollectionCenterId = getIntent().getStringExtra("center_id");
            editAccountId = getIntent().getStringExtra("account_id");

            llExpandInstituteVendor.setVisibility(View.GONE);
            llExpandInstituteCompany.setVisibility(View.GONE);

            editCompanyId = getIntent().getStringExtra("company_id");
            // institute_id is read as an int extra; if it is missing, the default 0 is sent as
            // "0".
            editInstituteId = String.valueOf(getIntent().getIntExtra("institute_id", 0));

            // Passing false keeps the category and sub-category labels taken from the extras. The
            // reply arrives later on the main thread, after the adapters below have been rebuilt.
            loadEditCategories(false);
            // These calls build new adapters over the same lists, replacing those from
            // initialization. Load callbacks read the adapter fields when they run, so they notify
            // the new adapters.
            setupVendorList();
            setupCompanyList();
            setupCategoryList();
            setupSubCategoryList();
            setupInstituteList();
            btnSubmitExpense.setText(getResources().getString(R.string.update));
        } else {
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }


        // This block copies labels from the extras but sets no ids and no expenseDate. Without an
        // "id" extra, voucherId stays empty, so submitting still follows the create path even
        // though the button reads "update".
        if (getIntent().hasExtra("due_amount")) {
            getIntent().getStringExtra("due_amount");
            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));

            if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
                llChequeDetails.setVisibility(View.GONE);
            } else {
                llChequeDetails.setVisibility(View.VISIBLE);
                edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
                edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
            }
            llExpandInstituteVendor.setVisibility(View.GONE);
            llExpandInstituteCompany.setVisibility(View.GONE);
            btnSubmitExpense.setText(getResources().getString(R.string.update));
        } else if (voucherId.isEmpty()) {
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }


    }

    /**
     * The up arrow finishes at once, with no confirmation dialog and no setResult call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ButterKnife.bind wires this handler to the submit button. An empty voucherId routes to
     * create-mode validation, and a non-empty one routes to edit-mode validation.
     */
    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {
        if (voucherId.isEmpty()) {
            validateAndSubmit();
        } else {
            validateAndSubmitEdit();
        }
    }
}
