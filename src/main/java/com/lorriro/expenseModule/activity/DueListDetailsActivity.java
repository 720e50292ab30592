/*
 * Shows one due expense voucher from the extras it was started with, and lets the user go on to
 * pay the remaining amount. `onCreate` reads every extra into string fields, fills the text views,
 * and decides from the due amount whether the pay button shows. The pay button forwards the same
 * values to AddExpenseVoucherFromDueListActivity under request code 105. When that screen returns
 * RESULT_OK, this one closes.
 */
package com.lorriro.expenseModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

public class DueListDetailsActivity extends BaseActivity {
    /**
     * View fields are filled by `ButterKnife.bind(this)` in `onCreate`, and are null before that
     * call.
     */
    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;
    @BindView(R.id.llBtnForPayDueMoney)
    LinearLayout llBtnForPayDueMoney;


    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtDueAmount)
    TextView txtDueAmount;

    @BindView(R.id.txtCategory)
    TextView txtCategory;

    @BindView(R.id.txtSubCategory)
    TextView txtSubCategory;

    @BindView(R.id.txtInstitute)
    TextView txtInstitute;

    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;

    @BindView(R.id.txtVendorName)
    TextView txtVendorName;

    @BindView(R.id.txtCompany)
    TextView txtCompany;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.llAmount)
    LinearLayout llAmount;

    @BindView(R.id.llDueAmount)
    LinearLayout llDueAmount;
/**
 * Copies of the launching intent's extras, kept in fields so the pay button's listener can forward
 * them later.
 */
String title,dueAmountText,dueAmountValue,vendorName,companyName,categoryName,subCategoryName,paymentDate,instituteName,amount,description;
String paymentMode,chequeDate,chequeNumber,accountName;
String voucherId,vendorId,categoryId,subCategoryId,companyId,instituteId,centerId,accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_list_details);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.due_voucher_detail));

        // Assumes the activity was started with extras; every key below is read from this bundle.
        Bundle bundle=getIntent().getExtras();
        title=bundle.getString("title");
        dueAmountText=bundle.getString("due_amount");
        // The `due_amount` extra must hold at least two space-separated words, and the second one
        // is taken as the number. For example, `"Due 250.0"` gives `"250.0"`; text with no space
        // makes the index out of range.
        dueAmountValue=dueAmountText.split(" ")[1];
        vendorName=bundle.getString("vendor");
        companyName=bundle.getString("company");
        categoryName=bundle.getString("category");
        subCategoryName=bundle.getString("subcategory");
        paymentDate=bundle.getString("date");
        instituteName=bundle.getString("institute");
        amount=bundle.getString("amount");
        description=bundle.getString("description");
        voucherId=bundle.getString("id");

        paymentMode=bundle.getString("paymentMode");
        chequeDate=bundle.getString("cheque_date");
        chequeNumber=bundle.getString("cheque_no");
        accountName=bundle.getString("account");


        vendorId=bundle.getString("vendor_id");
        categoryId=bundle.getString("category_id");
        subCategoryId=bundle.getString("subcategory_id");
        centerId=bundle.getString("center_id");
        accountId=bundle.getString("account_id");
        companyId=bundle.getString("company_id");
        instituteId=bundle.getString("institute_id");




        txtTitle.setText(title);
        txtCompany.setText(companyName);
        txtVendorName.setText(vendorName);
        txtCategory.setText(categoryName);
        txtSubCategory.setText(subCategoryName);
        txtPaymentDate.setText(paymentDate);
        txtInstitute.setText(instituteName);
        txtAmount.setText(amount);
        txtDueAmount.setText(dueAmountText);

        // Only the exact strings `"0.0"`, `"0"` and `""` hide the pay button; any other text, such
        // as `"250.0"`, leaves it visible.
        if(dueAmountValue.equalsIgnoreCase("0.0") || dueAmountValue.equalsIgnoreCase("0")|| dueAmountValue.equalsIgnoreCase("")) {
            llBtnForPayDueMoney.setVisibility(View.GONE);
        }
        else{
            llBtnForPayDueMoney.setVisibility(View.VISIBLE);
        }

        // Requires a non-null `description` extra; an empty one is shown as `"N/A"`.
        if(description.isEmpty()){
            txtDescription.setText("N/A");
        }
        else{
            txtDescription.setText(description);
        }

        llBtnForPayDueMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the numeric part of the due amount, not the full display text, along
                // with all names and ids.
                Intent intent = new Intent(mActivity, AddExpenseVoucherFromDueListActivity.class);
                intent.putExtra("due_amount",dueAmountValue);
                intent.putExtra("id",voucherId);
                intent.putExtra("title",title);
                intent.putExtra("vendor",vendorName);
                // The outgoing keys differ from the incoming ones for some values, for example
                // `companyName` instead of `company` and `subCategory` instead of `subcategory`;
                // the pay screen must read these spellings.
                intent.putExtra("companyName",companyName);

                intent.putExtra("category", categoryName);
                intent.putExtra("subCategory", subCategoryName);
                intent.putExtra("description", description);
                intent.putExtra("amount", amount);
                intent.putExtra("date", paymentDate);
                intent.putExtra("institute", instituteName);

                intent.putExtra("paymentMode",paymentMode);
                intent.putExtra("cheque_date", chequeDate);
                intent.putExtra("cheque_no", chequeNumber);
                intent.putExtra("account", accountName);

                intent.putExtra("vendor_id", vendorId);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("subcategory_id", subCategoryId);
                intent.putExtra("center_id", centerId);
                intent.putExtra("account_id", accountId);
                intent.putExtra("company_id", companyId);
                intent.putExtra("institute_id", instituteId);

                // Request code 105 must match the check in `onActivityResult`, or a successful
                // payment will not close this screen.
                startActivityForResult(intent, 105);
            }
        });


    }

    /**
     * The pay screen answers RESULT_OK once the due is paid; the amount and pay button shown here
     * are then out of date, so the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, enabled in `onCreate`, simply finishes this screen; other
        // items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
