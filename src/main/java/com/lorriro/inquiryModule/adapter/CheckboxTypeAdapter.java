/*
 * A generic RecyclerView adapter in which every row is a CheckedTextView and all binding is
 * delegated to an ItemCheckListener. onBindViewHolder hands the holder, its item and its position
 * to the listener, which sets the text and check state itself; the adapter writes nothing to the
 * view.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class CheckboxTypeAdapter<T> extends RecyclerView.Adapter<CheckboxTypeAdapter.CheckboxViewHolder<T>> {

    /**
     * A single listener is shared by every holder and called on each bind, so it must be non-null.
     */
    private ItemCheckListener<T> listener;
    private List<T> items;

    //Constructor
    public CheckboxTypeAdapter(Context context, List<T> items, ItemCheckListener<T> listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckboxViewHolder<T> holder, int position) {
        // Delegates to the holder, which forwards to the shared listener.
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public CheckboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inquery_type_cb_layout, parent, false);
        // Each new holder gets the same listener instance.
        return new CheckboxViewHolder<T>(view, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckboxViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * Refers to the same view as the base class's itemView.
         */
        public View itemView;
        public CheckedTextView checkBox;
        public ItemCheckListener<T> listener;

        public CheckboxViewHolder(View view, ItemCheckListener<T> listener) {
            super(view);

            this.itemView = view;
            checkBox = (CheckedTextView) view.findViewById(R.id.cbType);

            this.listener = listener;
        }

        /**
         * Does no view work itself; all row content comes from the listener.
         */
        public void bind(T item, int position) {
            listener.onItemChecked(this, item, position);
        }
    }

    /**
     * Called on every bind, including when a holder is reused for another item, so each call
     * should set the full text and check state.
     */
    public interface ItemCheckListener<T> {
        void onItemChecked(CheckboxViewHolder<T> checkedViewHolder, T item, int position);
    }
}
