/*
 * Shows leave balances in a RecyclerView, one card per entry with its leave type, allocated amount
 * and available balance. The adapter keeps the caller's list by reference.
 * FacultyLeaveBalanceListAdapter fills that same list after a network call and then calls
 * notifyDataSetChanged here, so the rows appear only after that call. The ViewHolder binds its
 * views through ButterKnife when it is constructed.
 */
package com.lorriro.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyAllLeaveBalanceListAdapter extends RecyclerView.Adapter<FacultyAllLeaveBalanceListAdapter.ViewHolder> {

    /**
     * Not copied: entries the owner adds become visible on the next notify call.
     */
    private List<HrmsLeaveBalanceDetailModel.ResponceBean> leaveBalances;
    public FacultyAllLeaveBalanceListAdapter(Context context, List<HrmsLeaveBalanceDetailModel.ResponceBean> materialGateEntryInvoice) {
        this.leaveBalances=materialGateEntryInvoice;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HrmsLeaveBalanceDetailModel.ResponceBean object = leaveBalances.get(position);
        // txtVendorName carries the leave type, txtCompany the allocated amount and txtCategory
        // the available balance.
        holder.txtVendorName.setText(object.getLeave_type());
        // Concatenating with "" hands setText text, so a numeric value is shown as digits rather
        // than treated as a resource id.
        holder.txtCompany.setText(""+object.getAllocated());
        holder.txtCategory.setText(""+object.getAvailable_balance());

    }
    @Override
    public FacultyAllLeaveBalanceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves attaching the row to
        // the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_all_leave_balance_adapter, parent, false);
        return new FacultyAllLeaveBalanceListAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return leaveBalances.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.llCompany)
        LinearLayout llCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.materialListCardContainer)
        CardView materialListCardContainer;
        public ViewHolder(View v) {
            super(v);
            // Binding in the constructor sets every field before onBindViewHolder reads them.
            ButterKnife.bind(this, v);
        }
    }


}
