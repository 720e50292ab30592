/*
 * Lists wallet transactions in a RecyclerView, one row each, showing description, payment type,
 * creator, amount and time. The amount's colour and sign style depend on the transaction type.
 * Missing or unparsable timestamps fall back to a dash. Rows come from a single layout inflated by
 * the inflater made in the constructor.
 */
package com.lorriro.hostel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.hostel.model.HostelWalletTransactionDataFile;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelWalletTransactionAdapter extends RecyclerView.Adapter<HostelWalletTransactionAdapter.CustomViewHolder> {

    /**
     * The caller's list is held directly, so adding to it needs a notify call on this adapter
     * before new rows appear.
     */
    private ArrayList<HostelWalletTransactionDataFile.WalletHistory> transactions;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The inflater is built once from the given context and reused for every row; the same context
     * also resolves the amount colours.
     */
    public HostelWalletTransactionAdapter(Context activity, ArrayList<HostelWalletTransactionDataFile.WalletHistory> walletHistories) {
        transactions = walletHistories;
        context = activity;
        inflater = LayoutInflater.from(activity);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The creator part and the description are joined with one space; a null in either would
        // print as "null".
        holder.txtTransactionDescription.setText(transactions.get(position).getDescription_creator() + " " + transactions.get(position).getDescription());
        holder.txtPaymentType.setText(transactions.get(position).getPayment_type());
        holder.txtTransactionCreator.setText(transactions.get(position).getCreator());

        // Type 1 shows the amount in black with a dash, for example currency "INR" and amount 500
        // give "INR - 500". Every other type shows it in teal without the dash, as "INR 500".
        if (transactions.get(position).getType() == 1) {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.txtTransactionAmount.setText(transactions.get(position).getCurrency() + " - " + transactions.get(position).getAmount());
        } else {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.teal_new));
            holder.txtTransactionAmount.setText(transactions.get(position).getCurrency() + " " + transactions.get(position).getAmount());
        }

        try {
            if (transactions.get(position).getCreated_at() == null || transactions.get(position).getCreated_at().equalsIgnoreCase("")) {
                holder.txtTransactionTime.setText("-");
            } else {
                // Reads "yyyy-MM-dd HH:mm:ss" and shows "dd-MM-yyyy hh:mm aa"; the input uses
                // 24-hour HH, so hours 0-23 map to the right AM/PM time.
                String date = AppUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm aa", transactions.get(position).getCreated_at());
                holder.txtTransactionTime.setText(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtTransactionTime.setText("-");
        }
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.single_wallet_transaction_item_view, viewGroup, false);
        return new CustomViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTransactionDescription)
        TextView txtTransactionDescription;
        @BindView(R.id.txtTransactionTime)
        TextView txtTransactionTime;
        @BindView(R.id.txtTransactionAmount)
        TextView txtTransactionAmount;
        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @BindView(R.id.txtTransactionCreator)
        TextView txtTransactionCreator;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
