package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * A list of one-line rows, each a text with an indicator under it; the screen's ItemBinder fills
 * each row (the planner's role filter: all, students, staff).
 */
public class GenericListAdapter<T> extends RecyclerView.Adapter<GenericListAdapter.ViewHolder<T>> {

    public interface ItemBinder<T> {
        void bind(ViewHolder<T> item, T data, int position);
    }

    private final Context context;
    private final List<T> items;
    private final ItemBinder<T> binder;

    public GenericListAdapter(Context context, List<T> items, ItemBinder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(LayoutInflater.from(context).inflate(R.layout.item_generic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        binder.bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final View indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }
}
