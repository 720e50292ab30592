/*
 * Runs a single form screen for recording a due expense voucher; on success it posts the voucher
 * to the server and closes. The selections form a chain. Startup loads the vendor and company
 * lists. Picking a company fetches categories for that company. Picking a category fills the
 * sub-category and institute lists and preselects the first of each. Each picker is a collapsible
 * RecyclerView backed by a list field. A row click stores the chosen id in a String field, writes
 * the name into the picker's label and then collapses the picker. validateAndSubmit reads those
 * labels and the text fields, and submitDueVoucher sends the stored ids, the texts and
 * selectedDate.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.lorriro.model.ExpenseCategoryListModel;
import com.lorriro.model.ExpenseInstituteCompanyDataModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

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
 * Extends BaseActivity, whose mContext, mActivity, showProgressDialog and hideProgressDialog are
 * used throughout; every network call shows the progress dialog before enqueueing.
 */
public class AddDueExpenseVoucherActivity extends BaseActivity {
    private static final String TAG = AddDueExpenseVoucherActivity.class.getName();
    private DatePickerDialog datePickerDialog;
    /**
     * Holds the chosen date as dd-MM-yyyy text, set only by the picker callback; it is sent
     * unchanged to the server, and validation treats an empty value as no date chosen.
     */
    private String selectedDate = "";
    /**
     * Locale.US keeps the day, month and year digits ASCII whatever the device locale, so the
     * string sent to the server has a fixed form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    private BankListAdapter vendorAdapter;
    private BankListAdapter companyAdapter;
    private BankListAdapter categoryAdapter;
    private BankListAdapter subCategoryAdapter;
    private BankListAdapter instituteAdapter;
    /**
     * Selected ids start empty and are filled only by row clicks or by the category click's
     * preselection; submitDueVoucher sends whatever value each holds at that moment.
     */
    private String companyId = "";
    private String categoryId = "";
    private String subCategoryId = "";

    private String vendorId = "";
    private String instituteId = "";
    /**
     * These lists are handed to the adapters in the setup*Recycler methods. Afterwards they are
     * changed only through clear and addAll, each followed by notifyDataSetChanged on the matching
     * adapter.
     */
    private List<ExpenseInstituteCompanyDataModel.CompaniesBean> companies = new ArrayList<>();
    private List<ExpenseInstituteCompanyDataModel.VendorsBean> vendors = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean> categories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> subCategories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> institutes = new ArrayList<>();
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;

    /**
     * Uses post so the scroll runs later on the UI thread, after the expand work queued before it.
     * The vertical target is the bottom edge of the expanded child, which brings the newly opened
     * list into view.
     */
    public static void scrollToBottom(NestedScrollView nestedScrollView, View childView) {
        nestedScrollView.post(new Runnable() {

            @Override
            public void run() {


                nestedScrollView.scrollTo(500, childView.getBottom());
            }
        });
    }

    /**
     * Opens a picker that starts on today's date; the result arrives asynchronously in the lambda,
     * not as a return value.
     */
    private void showDatePicker() {
        final Calendar calender = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // The picker's month is zero-based, the same as Calendar.set expects, so it passes
            // straight through. Month index 2 with day 5 formats as 05-03-yyyy.
            selected.set(year, month, dayOfMonth);
            selectedDate = dateFormat.format(selected.getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dest = new SimpleDateFormat("dd-MM-yyyy");
            String dateStr = selectedDate;
            // The field text is set inside the try, so edtExpenseDate shows selectedDate only when
            // this parse does not throw. selectedDate itself has already been stored before this
            // point either way.
            try {
                Date date = sdf.parse(dateStr);
                String formattedDate = dest.format(date);
                edtExpenseDate.setText(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Back press asks for confirmation instead of closing at once; nothing entered on the form is
     * kept when the user confirms.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A caller waiting for a result sees the screen as cancelled.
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
     * rotateArrow both flips the arrow and reports the new state. True means the arrow was at 0
     * and now points open, so the list expands and scrolls into view; any other rotation collapses
     * it. The same pattern repeats for every picker below.
     */
    private void toggleCategoryList(View btnToggle) {
        if (rotateArrow(btnToggle)) {
            ViewAnimation.expand(llExpandExpenseCategory, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvExpenseCategory, llExpandExpenseCategory);
                }
            });

        } else {
            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }

    private void toggleInstituteCompanyList(View btnToggle) {
        if (rotateArrow(btnToggle)) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });

        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }

    /**
     * Loads categories for the currently selected companyId, so it must run only after a company
     * row has been clicked. It is called from that click and from nowhere else.
     */
    private void fetchExpenseCategories() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Retrofit delivers onResponse and onFailure on the main thread, which is why the
        // callbacks touch views directly.
        ApiClient.getApiInterface().getExpenseCategoryList(companyId).enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ExpenseCategoryListModel model = response.body();
                // A status of 0 marks success; any other status shows the server's message and
                // leaves the lists untouched.
                if (model.getStatus() == 0) {
                    // An empty result clears the category list and resets its label; a non-empty
                    // result replaces the list wholesale and resets both category and sub-category
                    // labels to their placeholders.
                    if (model.getCategories().isEmpty()) {
                        categories.clear();
                        categoryAdapter.notifyDataSetChanged();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                    } else {
                        txtSelectExpenseCategory.setText(R.string.select_expense_category);
                        txtSelectExpenseSubCategory.setText(R.string.select_expense);
                        categories.clear();
                        categories.addAll(model.getCategories());
                        categoryAdapter.notifyDataSetChanged();

                    }
                    // Preloads the sub-category list from the first category so the picker is not
                    // empty before any category is chosen. subCategoryId is not set here; it is
                    // set only by a category or sub-category click.
                    if (model.getCategories().isEmpty() || model.getCategories().get(0).getSubcategory().size() == 0) {
                        subCategories.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        txtSelectExpenseSubCategory.setText(getResources().getString(R.string.select_expense));

                    } else {
                        subCategories.clear();
                        subCategories.addAll(model.getCategories().get(0).getSubcategory());
                        subCategoryAdapter.notifyDataSetChanged();
                    }

                } else {
                    AppUtils.showToast(model.getMsg());
                }
            }
        });
    }

    /**
     * Called once from initialization. addAll appends without clearing, so each further call would
     * add the companies again after the ones already shown.
     */
    private void fetchInstituteCompanies() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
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
                if (response.body() == null) {
                    return;
                }
                ExpenseInstituteCompanyDataModel model = response.body();
                if (model.getStatus() == 0) {
                    companies.addAll(model.getCompanies());
                    companyAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(model.getMsg());
                }
            }
        });
    }

    private void toggleInstituteList(View btnToggle) {
        if (rotateArrow(btnToggle)) {
            ViewAnimation.expand(llExpandExpenseInstitute, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvExpenseInstitute, llExpandExpenseInstitute);
                }
            });

        } else {
            ViewAnimation.collapse(llExpandExpenseInstitute);
        }
    }

    private void toggleSubCategoryList(View btnToggle) {
        if (rotateArrow(btnToggle)) {
            ViewAnimation.expand(llExpandExpenseSubCategory, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvExpenseSubCategory, llExpandExpenseSubCategory);
                }
            });

        } else {
            ViewAnimation.collapse(llExpandExpenseSubCategory);
        }
    }

    private void toggleVendorList(View btnToggle) {
        if (rotateArrow(btnToggle)) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });

        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * Sends the voucher. instituteId, vendorId, categoryId and subCategoryId come from row clicks;
     * title, amount and description are read from the edit texts at send time, and String.valueOf
     * turns a null Editable into "null" rather than throwing.
     */
    private void submitDueVoucher() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getStoreDueVouchersList(
                AppUtils.SessionPrefs.getInstituteUserId(),
                instituteId,
                vendorId,
                String.valueOf(edtExpenseTitle.getText()),
                String.valueOf(edtExpenseAmount.getText()),
                String.valueOf(edtExpenseDescription.getText()),
                selectedDate, categoryId, subCategoryId

        ).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                // A response with no body, such as an HTTP error, only hides the progress dialog
                // and leaves the form open with no message.
                if (response.body() == null) {
                    return;
                }
                GenericAPIResponse model = response.body();
                if (model == null) {
                    AppUtils.showGenericError();
                    return;
                }
                // Only status 0 finishes the activity. Any other status shows the server message
                // and keeps the form so the user can correct it and submit again.
                if (model.getStatus() == 0) {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(mContext, "Due Expense is SuccessFully Added", Toast.LENGTH_SHORT).show();

                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    ///==========================================Vendor List=============================
    private void fetchVendors() {
        // Requests the same endpoint with the same arguments as fetchInstituteCompanies but keeps
        // only the vendors part of the reply, appending it to vendors. Both requests are sent from
        // initialization, so two progress dialogs may be requested back to back.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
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
                if (response.body() == null) {
                    return;
                }
                ExpenseInstituteCompanyDataModel model = response.body();
                if (model.getStatus() == 0) {
                    vendors.addAll(model.getVendors());
                    vendorAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(model.getMsg());
                }
            }
        });
    }

    /**
     * Order matters here. The toggles hide every expandable list first, and the recyclers create
     * the adapters. Only then are the fetches started, because their callbacks call
     * notifyDataSetChanged on vendorAdapter and companyAdapter and would fail on a null adapter.
     */
    private void initialization() {
        setupVendorToggle();//visibility gone set on click listener
        setupInstituteCompanyToggle();
        setupCategoryToggle();//visibility gone set on click listener
        setupSubCategoryToggle();//visibility gone set on click listener
        setupInstituteToggle();//visibility gone set on click listener

        setupVendorRecycler();//set adapter and onbindview holder
        setupInstituteCompanyRecycler();
        setupCategoryRecycler();
        setupSubCategoryRecycler();
        setupInstituteRecycler();
        setupDateField();

        // Categories, sub-categories and institutes are not fetched here; they appear only after a
        // company, and then a category, is chosen.
        fetchVendors();
        fetchInstituteCompanies();

    }

    /**
     * Checks run in screen order and stop at the first failure, showing one toast each time. The
     * picker checks compare the label text with literal placeholder strings, so these strings must
     * match exactly what the layout and the fetch code put in the labels, or that check is passed
     * over.
     */
    private void validateAndSubmit() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseDescription.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Description", Toast.LENGTH_SHORT).show();
        } else if (selectedDate.isEmpty()) {
            Toast.makeText(mContext, "plz select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Amount", Toast.LENGTH_SHORT).show();
        } else {
            submitDueVoucher();

        }
    }

    /**
     * Both the arrow and the label open the same list, and both hand over the arrow view because
     * its rotation is what records whether the list is open.
     */
    private void setupCategoryToggle() {
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(v -> toggleCategoryList(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(v -> toggleCategoryList(btnToggleCategory));
    }

    private void setupInstituteCompanyToggle() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(v -> toggleInstituteCompanyList(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(v -> toggleInstituteCompanyList(btnToggleInstituteCompany));
    }

    /**
     * Turns the date edit text into a picker trigger: TYPE_NULL stops the soft keyboard from
     * editing it, so its text only ever comes from showDatePicker.
     */
    private void setupDateField() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();
        // selectedDate still holds its initial value at this point. A ParseException is caught and
        // leaves the field text as it was.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dest = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = selectedDate;
        try {
            Date date = sdf.parse(dateStr);
            String formattedDate = dest.format(date);
            edtExpenseDate.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The click, focus and card listeners all clear the shown text before opening the picker.
        // Cancelling the picker therefore leaves the field blank while selectedDate keeps any
        // earlier choice.
        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showDatePicker();
            }
        });
        // Focus opens the picker only when it is gained (b true); losing focus just hides the
        // keyboard.
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                AppUtils.hideKeyboard(mActivity);
                if (b) {
                    AppUtils.hideKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showDatePicker();
                }

            }
        });
        // Tapping anywhere on the card behaves the same as tapping the field itself.
        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(mActivity);
                edtExpenseDate.setText("");
                showDatePicker();
            }
        });
    }

    /**
     * Same arrow-and-label wiring as the other pickers, written with anonymous classes instead of
     * lambdas.
     */
    private void setupInstituteToggle() {
        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleInstituteList(btnToggleInstitute);
            }
        });
        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleInstituteList(btnToggleInstitute);
            }
        });
    }

    /**
     * The adapter calls the listener for each bound row. It sets the row text and attaches the
     * row's click handler, so the handler captures that row's item and bind-time position pos.
     */
    private void setupCategoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        categoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean>(mContext, categories, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean> holder, ExpenseCategoryListModel.CategoriesBean item, int pos) {
                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtSelectExpenseCategory.setText(item.getName());
                        // The id is read through pos from categories, so pos must still index the
                        // same element as item. A later notifyDataSetChanged rebinds the rows and
                        // refreshes pos.
                        categoryId = categories.get(pos).getId();
                        subCategories.clear();
                        subCategories.addAll(categories.get(pos).getSubcategory());
                        subCategoryAdapter.notifyDataSetChanged();
                        institutes.clear();
                        institutes.addAll(categories.get(pos).getInstitutes());
                        instituteAdapter.notifyDataSetChanged();
                        // Preselects the first sub-category so the form is valid without opening
                        // that picker. With none, the label shows "N/A" and the id becomes "0";
                        // the label no longer matches the "Select Expense" placeholder, so
                        // validation accepts it.
                        if (subCategories.size() > 0) {
                            txtSelectExpenseSubCategory.setText(subCategories.get(0).getName());
                            txtSelectExpenseSubCategory.setTag(subCategories.get(0).getId());
                            subCategoryId = subCategories.get(0).getId();
                        } else {
                            txtSelectExpenseSubCategory.setText("N/A");
                            subCategoryId = "0";
                        }
                        // With no institutes for this category, the institute label and
                        // instituteId go back to their unset values, so validation asks for an
                        // institute rather than sending one of an earlier category.
                        if (institutes.size() > 0) {
                            txtSelectExpenseInstitute.setText(institutes.get(0).getName());
                            txtSelectExpenseInstitute.setTag(institutes.get(0).getId());
                            instituteId = String.valueOf(institutes.get(0).getId());
                        } else {
                            txtSelectExpenseInstitute.setText("Select Institute");
                            instituteId = "";
                        }
                        // After 300 ms a click on the arrow runs the normal toggle path; the arrow
                        // is open at that point, so this rotates it back and collapses the list.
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
     * Choosing a company is what drives the category fetch. A new company reloads categories and
     * resets the category and sub-category labels, but leaves categoryId, subCategoryId and
     * instituteId as they were.
     */
    private void setupInstituteCompanyRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        companyAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, companies, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder, ExpenseInstituteCompanyDataModel.CompaniesBean item, int position) {
                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        companyAdapter.notifyDataSetChanged();
                        txtSelectInstituteCompany.setText(item.getName());
                        companyId = companies.get(position).getId();
                        // Each company click starts a fresh request, and each reply replaces the
                        // category list wholesale.
                        fetchExpenseCategories();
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
     * Institute rows come from the selected category's institutes, so this list is empty until a
     * category is clicked.
     */
    private void setupInstituteRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        instituteAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext, institutes, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean item, int position) {
                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        instituteAdapter.notifyDataSetChanged();
                        txtSelectExpenseInstitute.setText(item.getName());
                        // getId is wrapped in String.valueOf because instituteId is a String and
                        // the request takes it as text.
                        instituteId = String.valueOf(institutes.get(position).getId());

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
     * Sub-category rows are refilled from outside this adapter, by fetchExpenseCategories and by
     * the category click; this handler only records the user's explicit choice.
     */
    private void setupSubCategoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        subCategoryAdapter = new BankListAdapter<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>(mContext, subCategories, new BankListAdapter.BankClickListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder, ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item, int position) {
                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subCategoryAdapter.notifyDataSetChanged();
                        txtSelectExpenseSubCategory.setText(item.getName());
                        subCategoryId = subCategories.get(position).getId();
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
     * Vendor choice is independent of the other pickers; nothing else reads vendorId except
     * submitDueVoucher.
     */
    private void setupVendorRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        vendorAdapter = new BankListAdapter<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext, vendors, new BankListAdapter.BankClickListener<ExpenseInstituteCompanyDataModel.VendorsBean>() {
            @Override
            public void onBankClick(BankListAdapter.BankViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder, ExpenseInstituteCompanyDataModel.VendorsBean item, int position) {
                holder.txtBankName.setText(item.getName());
                holder.txtBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vendorAdapter.notifyDataSetChanged();
                        txtSelectInstituteVendor.setText(item.getName());
                        vendorId = vendors.get(position).getId();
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
     * Hides the sub-category list at start and gives the arrow and label the same toggle action.
     */
    private void setupSubCategoryToggle() {
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSubCategoryList(btnToggleSubCategory);
            }
        });
        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSubCategoryList(btnToggleSubCategory);
            }
        });
    }

    /**
     * Hides the vendor list at start so it opens only when the arrow or label is tapped.
     */
    private void setupVendorToggle() {
        llExpandInstituteVendor.setVisibility(View.GONE);
        btnToggleInstituteVendor.setOnClickListener(v -> toggleVendorList(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(v -> toggleVendorList(btnToggleInstituteVendor));
    }

    /**
     * The rotation is read when the click happens, and the 200 ms animation then runs on its own.
     * A list is treated as open whenever its arrow is not exactly at 0, including during the
     * closing animation.
     */
    public boolean rotateArrow(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_due_expense_voucher);
        // Binding must follow setContentView and come before initialization, which uses the bound
        // views at once.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_due_voucher));
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen straight away, without the confirmation
            // that onBackPressed shows.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The submit button's only action; all checks and the network call happen in
     * validateAndSubmit.
     */
    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {
        validateAndSubmit();
    }


}
