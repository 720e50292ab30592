/*
 * Fills a list of month-wise leave balances, where each row shows a month key plus four values
 * read from the model (OBL, LT, LWP, CBL). Rows are inflated in onCreateViewHolder, and
 * ButterKnife resolves their views in the ViewHolder constructor. onBindViewHolder then writes the
 * entry at the given position into those views. The adapter keeps the list it was given and reads
 * its size on each getItemCount call, so that list must be non-null, and changes to it show only
 * after rows are rebound.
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

import com.lorriro.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyMonthWiseLeaveBalanceAdapter extends RecyclerView.Adapter<FacultyMonthWiseLeaveBalanceAdapter.ViewHolder> {
    /**
     * Package-private, so code in this package can reach the same list instance the adapter draws
     * from.
     */
    List<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> leaveBalanceItems;

    public FacultyMonthWiseLeaveBalanceAdapter(Context ctx, List<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> items) {
        this.leaveBalanceItems = items;
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMonthwiseRing)
        ImageView imgMonthwiseRing;
        @BindView(R.id.txtMonthwiseLeave)
        TextView txtMonthwiseLeave;
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.tvMonthwiseBalanceOBL)
        TextView tvMonthwiseBalanceOBL;
        @BindView(R.id.tvMonthwiseBalanceLT)
        TextView tvMonthwiseBalanceLT;
        @BindView(R.id.tvMonthwiseBalanceLWP)
        TextView tvMonthwiseBalanceLWP;
        @BindView(R.id.tvMonthwiseBalanceCBL)
        TextView tvMonthwiseBalanceCBL;
        @BindView(R.id.card_MonthwiseBalance_bg)
        LinearLayout cardMonthwiseBalanceBg;
        @BindView(R.id.cardMonthwiseBalanceContainer)
        CardView cardMonthwiseBalanceContainer;
        @BindView(R.id.main_content)
        LinearLayout mainContent;

        public ViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder, since this is where the annotated view fields get
            // set.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(FacultyMonthWiseLeaveBalanceAdapter.ViewHolder viewHolder, int position) {
        FacultyMonthWiseLeavebalanceSummaryModel.DataBean currentItem = leaveBalanceItems.get(position);

        // The key is written as text directly, while the other four values go through
        // String.valueOf.
        viewHolder.txtMonthwiseLeave.setText(currentItem.getKey());
        // String.valueOf turns each value into text, so a numeric value cannot be taken by
        // setText(int) as a string resource id. An int of 3 shows as "3" and a double of 2.5 as
        // "2.5".
        viewHolder.tvMonthwiseBalanceOBL.setText(String.valueOf(currentItem.getObl()));
        viewHolder.tvMonthwiseBalanceLT.setText(String.valueOf(currentItem.getLt()));
        viewHolder.tvMonthwiseBalanceLWP.setText(String.valueOf(currentItem.getLwp()));
        viewHolder.tvMonthwiseBalanceCBL.setText(String.valueOf(currentItem.getCbl()));
    }

    @Override
    public FacultyMonthWiseLeaveBalanceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving the RecyclerView to add it.
        return new FacultyMonthWiseLeaveBalanceAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.faculty_monthwise_leave_balance_detail_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return leaveBalanceItems.size();
    }
}
