/*
 * Shows expense vouchers as cards and gives each card an overflow menu whose edit and delete
 * choices depend on permission flags. onBindViewHolder fills the row's text fields and wires two
 * clicks. Tapping the card opens ExpenseListDetailsActivity with the voucher's fields as extras.
 * Tapping the menu icon calls showPopupMenu, which builds a shared PopupWindow and reports choices
 * through OnVoucherActionListener. onEdit comes directly from the popup, and onDelete goes through
 * ExpenseVoucherDeleteClickListener and then DeleteConfirmListener.
 */
package com.lorriro.expenseModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.expenseModule.activity.ExpenseListDetailsActivity;
import com.lorriro.model.ExpenseAllVoucherListModel;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class CustomExpenseVoucherListAdapter extends RecyclerView.Adapter<CustomExpenseVoucherListAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list. Changes the caller makes to
     * that list appear here, but only after the caller notifies the adapter.
     */
    private List<ExpenseAllVoucherListModel.RowsBean> vouchers = new ArrayList<>();
    OnVoucherActionListener listener;
    /**
     * One popup is shared by every row, so at most one voucher menu is open at a time.
     */
    PopupWindow popupWindow;
    /**
     * This is prefixed as plain text to each amount. For example, "Rs " and "250" show as "Rs
     * 250".
     */
    String currency;

    //for apply restrictions
    private ExpenseAllVoucherListModel.FlagsBean flags;

    public CustomExpenseVoucherListAdapter(Context ctx, List<ExpenseAllVoucherListModel.RowsBean> vouchers, ExpenseAllVoucherListModel.FlagsBean flags, OnVoucherActionListener listener, String currency) {
        this.context = ctx;
        this.vouchers = vouchers;
        this.listener = listener;
        this.flags = flags;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ExpenseAllVoucherListModel.RowsBean bean = vouchers.get(position);
        holder.txtTitle.setText(bean.getTitle());
        holder.txtCompany.setText(bean.getCompany());
        holder.txtCategory.setText(bean.getCategory());
        holder.txtSubCategory.setText(bean.getSubcategory());
        holder.txtPaymentType.setText(bean.getPayment_type());
        // String concatenation turns a null currency into the word "null" in front of the amount.
        holder.txtAmount.setText(currency + bean.getAmount());
        holder.txtReceiptNo.setText(bean.getReceipt_no());
        holder.txtPaymentDate.setText(bean.getDate());

        // An empty vendor shows as "N/A". The details screen still receives the raw vendor value.
        if (bean.getVendor().isEmpty()) {
            holder.txtVendorName.setText("N/A");
        } else {
            holder.txtVendorName.setText(bean.getVendor());
        }


        holder.imgExtraMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the holder's current adapter position, so it follows list changes made
                // without a rebind.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an item, for example during
                // removal, so the tap is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                showPopupMenu(vouchers.get(currentPosition), holder.imgExtraMenu, currentPosition);
            }
        });

        holder.cardViewExpenseVoucherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This uses the bean captured at bind time, not the current position. If the list
                // changes without a rebind, the card opens the voucher it showed when it was last
                // bound.
                Intent intent = new Intent(context, ExpenseListDetailsActivity.class);

                intent.putExtra("title", bean.getTitle());

                intent.putExtra("receipt_no", bean.getReceipt_no());
                intent.putExtra("company", bean.getCompany());
                intent.putExtra("vendor", bean.getVendor());
                intent.putExtra("category", bean.getCategory());

                intent.putExtra("subcategory", bean.getSubcategory());
                intent.putExtra("date", bean.getDate());
                intent.putExtra("institute", bean.getInstitute());
                intent.putExtra("description", bean.getDescription());

                // The amount extra already includes the currency prefix, so the receiver gets
                // display text rather than a bare number.
                intent.putExtra("amount", currency + bean.getAmount());
                intent.putExtra("payment_type", bean.getPayment_type());
                intent.putExtra("cheque_date", bean.getCheque_date());
                intent.putExtra("cheque_no", bean.getCheque_no());

                intent.putExtra("center", bean.getCenter());
                intent.putExtra("payment_mode", bean.getPayment_mode());
                intent.putExtra("account", bean.getAccount());

                context.startActivity(intent);


            }
        });


    }

    @Override
    public CustomExpenseVoucherListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expense_voucher_list, parent, false);


        return new ViewHolder(view);
    }


    public void showPopupMenu(final ExpenseAllVoucherListModel.RowsBean bean, ImageView anchor, final int position) {

        // The menu view is inflated fresh on every call. The listeners set below attach to this
        // new view, not to any popup already on screen.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupview = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);
        // create the popup window

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            // A background drawable is set so that the outside-touchable setting below can take
            // effect. Setting it focusable lets a touch outside the popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(anchor);
        }

        TextView txtEdit = popupview.findViewById(R.id.txtExpenseEditList);
        TextView txtDlt = popupview.findViewById(R.id.txtExpenseDeleteList);

        TextView txtAddExpensePayment = popupview.findViewById(R.id.txtAddExpensePayment);
        LinearLayout layoutExtras = popupview.findViewById(R.id.layoutExtras);

        // The add-payment entry is always hidden in this list.
        txtAddExpensePayment.setVisibility(View.GONE);


        // When neither edit nor delete is allowed, the whole extras block is hidden. For example,
        // flags 0 and 0 leave the popup with no visible choices.
        if (flags.getCan_edit_expense() == 0 && flags.getCan_delete_expense() == 0) {
            layoutExtras.setVisibility(View.GONE);
        }

        //Grant permission to edit or delete
        if (flags.getCan_edit_expense() == 1) {
            txtEdit.setVisibility(View.VISIBLE);
            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the callback runs, so an edit screen opened by
                    // the listener is not covered by the menu.
                    popupWindow.dismiss();
                    listener.onEdit(bean, position);
                }
            });
        } else {
            txtEdit.setVisibility(View.GONE);
        }

        if (flags.getCan_delete_expense() == 1) {
            txtDlt.setVisibility(View.VISIBLE);
            // Delete is not reported right away. The click listener gets this adapter, the bean
            // and the position so a confirmation step can later call listener.onDelete.
            txtDlt.setOnClickListener(new ExpenseVoucherDeleteClickListener(this, bean, position));

        } else {
            txtDlt.setVisibility(View.GONE);
        }


    }

    /**
     * The fields are package-visible, not private, because the binding class writes to them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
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
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;
        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;
        @BindView(R.id.llView)
        LinearLayout llView;
        @BindView(R.id.txtReceiptNo)
        TextView txtReceiptNo;
        @BindView(R.id.llReceiptDetails)
        LinearLayout llReceiptDetails;
        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;
        @BindView(R.id.imgExtraMenu)
        ImageView imgExtraMenu;
        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;
        @BindView(R.id.cardViewExpenseVoucherList)
        CardView cardViewExpenseVoucherList;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the row view. It throws if the row layout lacks any
            // of the listed ids.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * onEdit comes from the popup's edit entry. onDelete comes only after the delete confirmation.
     */
    public interface OnVoucherActionListener {
        void onEdit(ExpenseAllVoucherListModel.RowsBean bean, int position);

        void onDelete(ExpenseAllVoucherListModel.RowsBean bean, int position);
    }


}
