/*
 * A generic list adapter that inflates one row layout per item and does no binding of its own.
 * Each bind passes the item and its position to the holder, and the holder hands itself to the
 * caller's listener, which fills titleText and sets up any clicks. The listener is given once at
 * construction and shared by every holder.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterRemarkTypeCategory<T> extends RecyclerView.Adapter<AdapterRemarkTypeCategory.CategoryViewHolder<T>>{

    private CategoryItemClickListener<T> listener;
    private List<T> items;

    public AdapterRemarkTypeCategory(Context context, List<T> items, CategoryItemClickListener<T> listener) {

        this.listener = listener;
        this.items = items;
    }

    public static class CategoryViewHolder<T> extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View rootView;
        public CategoryItemClickListener<T> listener;

        public CategoryViewHolder(View view, CategoryItemClickListener<T> listener) {
            super(view);
            rootView = view;
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            this.listener = listener;
        }

        /**
         * Draws nothing itself: it calls the shared listener with this holder, the item and its
         * position, so the caller must fill the row on every bind.
         */
        public void bind(T channel, int position) {
            listener.onItemClick(this, channel, position);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder<T> holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public CategoryViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_remark_type_category, parent, false);
        return new CategoryViewHolder<T>(v, listener);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() on a null list throws.
        return items.size();
    }

    public interface CategoryItemClickListener<T> {
        void onItemClick(CategoryViewHolder<T> holder, T typesDto, int position);
    }
}
