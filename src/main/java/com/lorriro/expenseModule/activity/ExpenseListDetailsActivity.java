/*
 * Shows one expense voucher's details, read entirely from the launching Intent's extras. onCreate
 * sets the layout, binds the annotated fields through ButterKnife and copies each string extra
 * into its TextView. It then hides or shows the cheque and account rows according to payment_mode,
 * and puts N/A in place of an empty description. The action bar's up button closes the screen.
 */
package com.lorriro.expenseModule.activity;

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

public class ExpenseListDetailsActivity extends BaseActivity {

    /**
     * ExpenseListDetailsActivity_ViewBinding fills each annotated field when ButterKnife.bind
     * runs, so the fields must stay non-private and are null before that call.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtReceiptNo)
    TextView txtReceiptNo;
    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;
    @BindView(R.id.txtVendorName)
    TextView txtVendorName;
    @BindView(R.id.txtCompany)
    TextView txtCompany;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtSubCategory)
    TextView txtSubCategory;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtPaymentType)
    TextView txtPaymentType;
    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.llChequeDate)
    LinearLayout llChequeDate;
    @BindView(R.id.txtChequeNo)
    TextView txtChequeNo;
    @BindView(R.id.llChequeNum)
    LinearLayout llChequeNum;
    @BindView(R.id.llAccountDetails)
    LinearLayout llAccountDetails;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_list_details);
        // Binding must follow setContentView, since the lookups search the layout just set;
        // swapping the two lines would make every required lookup fail.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher_detail));
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with them; a key that is absent gives null from getString.
        Bundle extras = getIntent().getExtras();
        txtTitle.setText(extras.getString("title"));
        txtReceiptNo.setText(extras.getString("receipt_no"));
        txtCompany.setText(extras.getString("company"));
        txtVendorName.setText(extras.getString("vendor"));
        txtCategory.setText(extras.getString("category"));
        txtSubCategory.setText(extras.getString("subcategory"));
        txtPaymentDate.setText(extras.getString("date"));
        txtInstitute.setText(extras.getString("institute"));
        txtAmount.setText(extras.getString("amount"));
        txtPaymentType.setText(extras.getString("payment_type"));
        txtChequeDate.setText(extras.getString("cheque_date"));
        txtChequeNo.setText(extras.getString("cheque_no"));
        txtCollectionCenter.setText(extras.getString("center"));
        txtAccount.setText(extras.getString("account"));

        // Payment mode 0 has no cheque or account details to show
        if (extras.getString("payment_mode").equalsIgnoreCase(String.valueOf(0))) {

            // payment_mode must be present, because equalsIgnoreCase is called on it. A value of
            // "0" hides the three rows, while any other value, such as "1", shows them;
            // llPaymentType is left as laid out in both cases.
            llChequeDate.setVisibility(View.GONE);
            llChequeNum.setVisibility(View.GONE);
            llAccountDetails.setVisibility(View.GONE);
        } else {

            llChequeDate.setVisibility(View.VISIBLE);
            llChequeNum.setVisibility(View.VISIBLE);
            llAccountDetails.setVisibility(View.VISIBLE);
        }

        // description must also be present, since isEmpty on a null string throws. Only an exactly
        // empty value becomes N/A, so a value of spaces is shown as is.
        if (extras.getString("description").isEmpty()) {
            txtDescription.setText("N/A");
        } else {
            txtDescription.setText(extras.getString("description"));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button; returning true marks the event handled, and every
        // other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
