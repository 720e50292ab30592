/*
 * Generic list adapter that inflates one checkbox row per item and hands all binding to an
 * ItemClickListener, which receives the holder, the item and its position. The caller's list is
 * kept by reference, so changes to it must be followed by adapter notifications.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableAdapter.SelectableHolder<T>> {
    private List<T> items;
    private ItemClickListener<T> listener;

    public SelectableAdapter(Context context, List<T> items, ItemClickListener<T> listener) {
        this.listener = listener;
        this.items = items;
    }

    public SelectableAdapter<T> attachMarker(SelectionMarker marker) {
        return this;
    }

    public interface SelectionMarker {
    }


    @Override
    public SelectableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcment_select_role, parent, false);
        return new SelectableHolder<T>(root, listener);
    }

    @Override
    public void onBindViewHolder(SelectableHolder<T> holder, int position) {
        // No click handling is wired here; onItemClick runs on every bind, so the listener both
        // fills the row and attaches any click handling it needs.
        holder.onItemClick(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener<T> {
        void onItemClicked(SelectableHolder<T> holder, T data, int position);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it carries the listener it was
     * created with.
     */
    public static class SelectableHolder<T> extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ItemClickListener<T> listener;

        public View rootView;

        public SelectableHolder(View itemView, ItemClickListener<T> listener) {
            super(itemView);

            rootView = itemView;
            checkBox = itemView.findViewById(R.id.cb_role);
            this.listener = listener;
        }

        public void onItemClick(final T item, final int position) {
            listener.onItemClicked(this, item, position);
        }
    }
}
