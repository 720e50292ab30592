/*
 * Shows fee records from a user profile as cards, one per record. Each card shows the due, due
 * date, paid and due amount values. onCreateViewHolder inflates card_fee_manager, the holder binds
 * the four text views through ButterKnife, and onBindViewHolder writes each value through
 * String.valueOf. The list is kept by reference, and the Context argument is not stored.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.UserProfile;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FeeManagerListAdapter extends RecyclerView.Adapter<FeeManagerListAdapter.FeeManagerViewHolder> {

    /**
     * Shared with the caller. Its size is the row count, and the entry at each position feeds one
     * card.
     */
    private List<UserProfile.FeeManagerBean> feeList;

    public FeeManagerListAdapter(Context context, List<UserProfile.FeeManagerBean> feeList) {
        this.feeList = feeList;
    }

    @Override
    public void onBindViewHolder(FeeManagerViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so this get stays within feeList.
        UserProfile.FeeManagerBean feeManagerBean = feeList.get(position);
        String dueMessage = "onBindViewHolder:============================= " + feeManagerBean.getDue();
        String paidMessage = "onBindViewHolder:============================= " + feeManagerBean.getPaid();
        String dueAmountMessage = "onBindViewHolder:============================= " + feeManagerBean.getDue_amount();
        String dueMessageAgain = "onBindViewHolder:============================= " + feeManagerBean.getDue();

        // All four views are set on every bind, so a recycled card never keeps another record's
        // text. Values appear unformatted, exactly as String.valueOf renders them.
        holder.txtDueValue.setText(String.valueOf(feeManagerBean.getDue()));
        holder.txtDueDateValue.setText(String.valueOf(feeManagerBean.getDue_date()));
        holder.txtPaidValue.setText(String.valueOf(feeManagerBean.getPaid()));
        holder.txtDueAmountValue.setText(String.valueOf(feeManagerBean.getDue_amount()));
    }

    @Override
    public FeeManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fee_manager, parent, false);
        return new FeeManagerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    /**
     * Holder for one fee card. Its four fields must match ids in card_fee_manager.
     */
    public class FeeManagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDueValue)
        TextView txtDueValue;
        @BindView(R.id.txtPaidValue)
        TextView txtPaidValue;
        @BindView(R.id.txtDueDateValue)
        TextView txtDueDateValue;
        @BindView(R.id.txtDueAmountValue)
        TextView txtDueAmountValue;

        /**
         * Binding happens once per holder, and the same views are then reused across binds.
         */
        public FeeManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
