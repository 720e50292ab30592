/*
 * Displays salary history entries, one card each with month, net and basic pay, LWP, worked days
 * and slip number. onCreateViewHolder inflates the row layout, and the ViewHolder constructor
 * wires its fifteen views through ButterKnife. onBindViewHolder then copies six values from the
 * entry at the given position into text views. The list passed to the constructor is the only data
 * source for both binding and getItemCount.
 */
package com.lorriro.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hrmsModule.model.FacultySalaryHistoryModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultySalaryHistoryAdapter extends RecyclerView.Adapter<FacultySalaryHistoryAdapter.ViewHolder> {
    /**
     * Kept as given and not copied. It must be non-null and stay unchanged between getItemCount
     * and the binds that follow, or get may throw IndexOutOfBoundsException.
     */
    private List<FacultySalaryHistoryModel.ResponceBean> salaryHistoryItems;

    public FacultySalaryHistoryAdapter(Context ctx, List<FacultySalaryHistoryModel.ResponceBean> items) {
        this.salaryHistoryItems = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtNetPaid)
        TextView txtNetPaid;
        @BindView(R.id.llNetPaidDetails)
        LinearLayout llNetPaidDetails;
        @BindView(R.id.txtBasicPaid)
        TextView txtBasicPaid;
        @BindView(R.id.llBasicPaidDetails)
        LinearLayout llBasicPaidDetails;
        @BindView(R.id.txtTotalLwp)
        TextView txtTotalLwp;
        @BindView(R.id.llTotalLwp)
        LinearLayout llTotalLwp;
        @BindView(R.id.txtTotalWorkedDays)
        TextView txtTotalWorkedDays;
        @BindView(R.id.llTotalWorkedDays)
        LinearLayout llTotalWorkedDays;
        @BindView(R.id.imgDownloadReceipt)
        ImageView imgDownloadReceipt;
        @BindView(R.id.txtReceiptNo)
        TextView txtReceiptNo;
        @BindView(R.id.llReceiptDetails)
        LinearLayout llReceiptDetails;
        @BindView(R.id.llDetails)
        LinearLayout llDetails;
        @BindView(R.id.cardViewFacultySalaryHistoryList)
        CardView cardViewFacultySalaryHistoryList;

        public ViewHolder(View view) {
            super(view);
            // Binding happens here, once per holder, so onBindViewHolder can reuse the resolved
            // views each time the holder is recycled for another position.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(FacultySalaryHistoryAdapter.ViewHolder viewHolder, int i) {
        FacultySalaryHistoryModel.ResponceBean currentItem = salaryHistoryItems.get(i);
        // Numeric fields pass through String.valueOf so setText receives text, not an int it would
        // read as a resource id. Month and slip number are written directly.
        viewHolder.txtBasicPaid.setText(String.valueOf(currentItem.getBasic_paid()));
        viewHolder.txtMonth.setText(currentItem.getMonth());
        viewHolder.txtNetPaid.setText(String.valueOf(currentItem.getNet_paid()));
        viewHolder.txtReceiptNo.setText(currentItem.getSlip_no());
        viewHolder.txtTotalLwp.setText(String.valueOf(currentItem.getLwp()));
        viewHolder.txtTotalWorkedDays.setText(String.valueOf(currentItem.getTot_worked_days_hrs()));
    }

    @Override
    public FacultySalaryHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The false flag leaves attaching to the RecyclerView, while the parent still supplies
        // layout params for the inflated card.
        return new FacultySalaryHistoryAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.faculty_salary_history_list_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // This is the size of the current list, read on every call, so added entries are seen once
        // the view asks again.
        return salaryHistoryItems.size();
    }
}
