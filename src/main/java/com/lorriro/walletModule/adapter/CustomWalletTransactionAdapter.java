/*
 * Displays wallet transactions as rows of description, time, payment type, creator and a coloured
 * amount. onCreateViewHolder inflates the transaction row layout, and the holder binds its five
 * text views to it. onBindViewHolder then copies one transaction's fields into those views. The
 * amount's colour and format depend on whether the transaction's type name is debit. Rows come
 * directly from the caller's list, so its size and order decide what appears.
 */
package com.lorriro.walletModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.WalletTransactionList;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class CustomWalletTransactionAdapter extends RecyclerView.Adapter<CustomWalletTransactionAdapter.CustomViewHolder> {
    private Context context;
    private ArrayList<WalletTransactionList.DataBean> transactions;
    private LayoutInflater inflater;

    public CustomWalletTransactionAdapter(Context context, ArrayList<WalletTransactionList.DataBean> transactions) {
        this.transactions = transactions;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_wallet_transaction_item_view, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Time, payment type and creator are shown as given, with no formatting here.
        holder.txtTransactionDescription.setText(transactions.get(position).getDescription());
        holder.txtTransactionTime.setText(transactions.get(position).getDate_time());
        holder.txtPaymentType.setText(transactions.get(position).getPayment_type());
        holder.txtTransactionCreator.setText(transactions.get(position).getCreator());

        // The check ignores case, so "Debit" and "DEBIT" also count as debits. Any other type name
        // falls to the else branch.
        if(transactions.get(position).getType_name().equalsIgnoreCase("debit")){
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
            // For example, currency INR and amount 250 show "INR - 250" in black.
            holder.txtTransactionAmount.setText(transactions.get(position).getCurrency() + " - " + transactions.get(position).getAmount());
        }
        else{
            // Non-debit rows are teal with no sign, so the same values show "INR 250".
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.teal_new));
            holder.txtTransactionAmount.setText(transactions.get(position).getCurrency() + " " + transactions.get(position).getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder{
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
