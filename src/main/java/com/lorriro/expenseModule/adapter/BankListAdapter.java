/*
 * Shows a list of bank entries in a RecyclerView, one inflated row per item. The adapter does not
 * fill any views itself: each bind passes the row's holder, item and position to a caller-supplied
 * BankClickListener, which sets the text and any click handling.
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

/**
 * The item type T is open, so the listener is the only code that knows how to read an item.
 */
public class BankListAdapter<T> extends RecyclerView.Adapter<BankListAdapter.BankViewHolder<T>> {

    private BankClickListener<T> clickListener;

    private List<T> items;

    public BankListAdapter(Context context, List<T> items, BankClickListener<T> clickListener) {
        this.clickListener = clickListener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BankViewHolder<T> holder, final int position) {

        // Each bind, including a rebind of a recycled row, calls the listener again. The listener
        // must therefore reset every view it changes.
        holder.bind(items.get(position), position);

    }


    @Override
    public BankListAdapter.BankViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        return new BankViewHolder<>(view, clickListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BankViewHolder<T> extends RecyclerView.ViewHolder {
        public View itemView;


        public TextView txtBankName;

        public BankClickListener<T> clickListener;


        public BankViewHolder(View itemView, BankClickListener<T> clickListener) {
            super(itemView);

            this.itemView = itemView;

            // Only this view is looked up, so the row layout must contain R.id.txtBankName or this
            // field stays null.
            txtBankName = itemView.findViewById(R.id.txtBankName);

            this.clickListener = clickListener;

        }

        public void bind(final T item, final int position) {
            // A null listener given to the adapter fails here on the first bind.
            clickListener.onBankClick(this, item, position);
        }
    }

    public interface BankClickListener<T> {
        void onBankClick(BankViewHolder<T> holder, T item, final int position);


    }
}
