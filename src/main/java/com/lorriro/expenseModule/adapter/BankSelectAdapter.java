/*
 * Shows a list of bank entries to pick from in a RecyclerView, built the same way as the bank list
 * adapter with its own listener type. Each bind passes the row's holder, item and position to a
 * caller-supplied BankSelectListener. That listener fills txtBankName and sets any selection
 * handling, because the adapter sets no text itself.
 */
package com.lorriro.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class BankSelectAdapter<T> extends RecyclerView.Adapter<BankSelectAdapter.BankSelectViewHolder<T>> {

    private BankSelectListener<T> selectListener;

    private List<T> items;

    public BankSelectAdapter(Context context, List<T> items, BankSelectListener<T> selectListener) {
        this.selectListener = selectListener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BankSelectViewHolder<T> holder, final int position) {

        // The listener runs again for every recycled row, so selection state it draws must be set
        // or cleared on each call.
        holder.bind(items.get(position), position);

    }


    @Override
    public BankSelectAdapter.BankSelectViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // This inflates the same row layout as the bank list adapter, so both adapters rely on
        // R.id.txtBankName being in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        return new BankSelectViewHolder<>(view, selectListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BankSelectViewHolder<T> extends RecyclerView.ViewHolder {
        public View itemView;


        public TextView txtBankName;

        public BankSelectListener<T> selectListener;


        public BankSelectViewHolder(View itemView, BankSelectListener<T> selectListener) {
            super(itemView);

            this.itemView = itemView;

            txtBankName = itemView.findViewById(R.id.txtBankName);

            this.selectListener = selectListener;

        }

        public void bind(final T item, final int position) {
            // A null selectListener passed to the adapter fails here on the first bind.
            selectListener.onBankSelect(this, item, position);
        }
    }

    public interface BankSelectListener<T> {
        void onBankSelect(BankSelectViewHolder<T> holder, T item, final int position);


    }
}
