/*
 * Shows due vouchers as cards in a RecyclerView and turns taps on them into callbacks or
 * navigation. onBindViewHolder fills a card from its RowsBean and, depending on whether the due
 * amount is zero, shows either the payment-type label or the amount with a pay-due button; a tap
 * on the card opens DueListDetailsActivity with the voucher's fields as extras. The image menu
 * opens a popup through showExtraMenu, whose pay entry calls onPayDue and whose delete entry goes
 * through DeleteClickListener and ConfirmDeleteListener, which read this adapter's context,
 * popupWindow and listener. The adapter itself never removes a row or notifies changes.
 */
package com.lorriro.expenseModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.expenseModule.activity.DueListDetailsActivity;
import com.lorriro.model.ExpenseAllDueVoucherListModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class CustomDueVoucherListAdapter extends RecyclerView.Adapter<CustomDueVoucherListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list must also notify the adapter.
     */
    private List<ExpenseAllDueVoucherListModel.RowsBean> rows;
    /**
     * Only can_add_expense is read, in showExtraMenu, to show or hide layoutExtras.
     */
    private ExpenseAllDueVoucherListModel.FlagsBean flags;
    Context context;
    /**
     * The single popup last opened by showExtraMenu, shared by all rows; DeleteClickListener and
     * the pay entry dismiss it through this field.
     */
    PopupWindow popupWindow;
    /**
     * Prefixed to amounts on the card and in the details extras.
     */
    String currencySymbol;

    /**
     * Callbacks to the hosting screen: onPayDue receives the chosen voucher, and onDeleteVoucher
     * receives the voucher and the position it had when its menu was opened, after the user
     * confirms.
     */
    public interface VoucherActionListener {
        void onPayDue(ExpenseAllDueVoucherListModel.RowsBean bean);
        void onDeleteVoucher(ExpenseAllDueVoucherListModel.RowsBean bean, int position);
    }

    VoucherActionListener listener;

    /**
     * curreencySymbol is stored as currencySymbol; listener is called without a null check on
     * every pay or delete action, so it has to be non-null.
     */
    public CustomDueVoucherListAdapter(Context context, List<ExpenseAllDueVoucherListModel.RowsBean> rows, ExpenseAllDueVoucherListModel.FlagsBean flags, VoucherActionListener listener,String curreencySymbol) {
        this.context = context;
        this.rows = rows;
        this.flags = flags;
        this.listener = listener;
        this.currencySymbol = curreencySymbol;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.txtSubCategory)
        TextView txtSubCategory;
        @BindView(R.id.llExpenseSubCategory)
        LinearLayout llExpenseSubCategory;
        @BindView(R.id.imgExtraMenu)
        ImageView imgExtraMenu;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;
        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;
        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;
        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;
        @BindView(R.id.cardViewExpenseVoucherList)
        CardView cardViewExpenseVoucherList;
        @BindView(R.id.txtPaymentDueType)
        TextView txtPaymentDueType;
        @BindView(R.id.llBtnForPayDue)
        LinearLayout llBtnForPayDue;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the matching _ViewBinding class and throws if a
            // required view is missing.
            ButterKnife.bind(this, view);
        }
    }


    public void payDue(ExpenseAllDueVoucherListModel.RowsBean bean) {
        listener.onPayDue(bean);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomDueVoucherListAdapter.ViewHolder holder, int position) {
        // A recycled holder keeps the previous row's texts, visibilities and listeners, so each of
        // them is set again on every bind.
        final ExpenseAllDueVoucherListModel.RowsBean bean = rows.get(position);
        holder.txtTitle.setText(bean.getTitle());
        holder.txtCompany.setText(bean.getCompany());
        holder.txtCategory.setText(bean.getCategory());
        holder.txtSubCategory.setText(bean.getSubcategory());
        holder.txtPaymentDate.setText(bean.getDate());

        // An empty vendor string shows as N/A.
        if (bean.getVendor().isEmpty()) {
            holder.txtVendorName.setText("N/A");
        } else {
            holder.txtVendorName.setText(bean.getVendor());
        }

        // Both branches set all four visibilities, since a reused card would otherwise keep the
        // other state; for example, a due amount of 0 hides the pay button, and any other due
        // amount shows it with the amount.
        if (bean.getDue_amount() == 0) {
            holder.txtAmount.setVisibility(View.GONE);
            holder.txtPaymentType.setVisibility(View.VISIBLE);
            holder.txtPaymentDueType.setVisibility(View.GONE);
            holder.llBtnForPayDue.setVisibility(View.GONE);
        } else {
            holder.txtAmount.setVisibility(View.VISIBLE);
            // Symbol and amount are joined with no space here, unlike the due_amount extra sent to
            // the details screen.
            holder.txtAmount.setText(currencySymbol + bean.getDue_amount());
            holder.txtPaymentType.setVisibility(View.GONE);
            holder.txtPaymentDueType.setVisibility(View.VISIBLE);
            holder.llBtnForPayDue.setVisibility(View.VISIBLE);
        }

        // Clicks use the holder's current adapter position, or the voucher it shows, so they
        // follow list changes made without a rebind.
        holder.imgExtraMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                showExtraMenu(rows.get(currentPosition), holder.imgExtraMenu, currentPosition);
            }
        });
        holder.llBtnForPayDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDue(bean);
            }
        });
        holder.cardViewExpenseVoucherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bound voucher's fields as extras keyed by name, and the details screen
                // must read the same keys; the institute key is put twice with the same value, so
                // the later put just replaces it.
                Intent intent = new Intent(context, DueListDetailsActivity.class);

                intent.putExtra("title",bean.getTitle());
                intent.putExtra("company",bean.getCompany());
                intent.putExtra("vendor",bean.getVendor());
                intent.putExtra("category",bean.getCategory());
                intent.putExtra("subcategory",bean.getSubcategory());
                intent.putExtra("date",bean.getDate());
                intent.putExtra("institute",bean.getInstitute());
                intent.putExtra("description",bean.getDescription());
                // due_amount and amount travel as display strings with the symbol, with and
                // without a space, while id and center_id are turned into strings with
                // String.valueOf.
                intent.putExtra("due_amount",currencySymbol+" "+String.valueOf(bean.getDue_amount()));
                intent.putExtra("id",String.valueOf(bean.getId()));
                intent.putExtra("paymentMode",bean.getPayment_mode());
                intent.putExtra("cheque_date",bean.getCheque_date());
                intent.putExtra("cheque_no",bean.getCheque_no());
                intent.putExtra("account",bean.getAccount());
                intent.putExtra("vendor_id",bean.getVendor_id());
                intent.putExtra("category_id",bean.getCategory_id());
                intent.putExtra("subcategory_id",bean.getSubcategory_id());
                intent.putExtra("center_id",String.valueOf(bean.getCenter_id()));
                intent.putExtra("account_id",bean.getAccount_id());
                intent.putExtra("company_id",bean.getCompany_id());
                intent.putExtra("institute_id",bean.getInstitute_id());
                intent.putExtra("institute",bean.getInstitute());
                intent.putExtra("amount",currencySymbol+bean.getAmount());

                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public CustomDueVoucherListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_due_expense_voucher_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * bean and position come from the tap handler in onBindViewHolder, which reads them at tap
     * time.
     */
    public void showExtraMenu(ExpenseAllDueVoucherListModel.RowsBean bean, ImageView holder, int position) {
        // A new popup content view is inflated on each call with the application context, so the
        // entries wired below hold this call's bean and position.
        final View popupView = ((LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.element_edit_dlt_expense, null, false);
        // Works as a toggle: while the shared popup is still showing, this call only closes it and
        // the view just inflated is not shown; otherwise a new PopupWindow is made and dropped
        // below the tapped image.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, false);
            // A non-null background together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(holder);
        }
        TextView txtEdit = popupView.findViewById(R.id.txtExpenseEditList);
        TextView txtDelete = popupView.findViewById(R.id.txtExpenseDeleteList);
        TextView txtPayment = popupView.findViewById(R.id.txtAddExpensePayment);
        LinearLayout layoutExtras = popupView.findViewById(R.id.layoutExtras);
        // Edit is always hidden. Both flag branches give the same entries, delete always and
        // payment only for a nonzero due amount; the flag changes only layoutExtras. For example,
        // can_add_expense 0 with a due amount of 0 leaves delete alone, with layoutExtras gone.
        txtEdit.setVisibility(View.GONE);
        txtPayment.setVisibility(View.GONE);
        if (flags.getCan_add_expense() == 0) {
            layoutExtras.setVisibility(View.GONE);
            if (rows.get(position).getDue_amount() == 0) {
                txtDelete.setVisibility(View.VISIBLE);
                txtPayment.setVisibility(View.GONE);
            } else {
                txtDelete.setVisibility(View.VISIBLE);
                txtPayment.setVisibility(View.VISIBLE);
            }
        } else {
            layoutExtras.setVisibility(View.VISIBLE);
            if (rows.get(position).getDue_amount() == 0) {
                txtDelete.setVisibility(View.VISIBLE);
                txtPayment.setVisibility(View.GONE);
            } else {
                txtDelete.setVisibility(View.VISIBLE);
                txtPayment.setVisibility(View.VISIBLE);
            }
        }
        // The payment entry closes the popup first, then reports this menu's voucher to onPayDue,
        // the same callback as the card's pay button.
        txtPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onPayDue(bean);
            }
        });
        // Delete goes through a confirmation dialog built by DeleteClickListener, which gets this
        // position rather than one read again later.
        txtDelete.setOnClickListener(new DeleteClickListener(this, bean, position));
    }
}
