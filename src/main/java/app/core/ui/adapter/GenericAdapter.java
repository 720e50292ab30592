package app.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each shown as one selectable row (a title and a
 * check mark); the caller's binder fills each row.
 */
public class GenericAdapter<T> extends RecyclerView.Adapter<GenericAdapter.ViewHolder<T>> {

    private final Context context;
    private final List<T> items;
    private final OnItemClickListener<T> binder;

    public GenericAdapter(Context context, List<T> items, OnItemClickListener<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.generic_adapter_item, parent, false);
        return new ViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        binder.bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Fills one row for the item at the given position.
     */
    public interface OnItemClickListener<T> {
        void bindItem(ViewHolder<T> holder, T item, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView checkMark;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvGenericTitle);
            checkMark = itemView.findViewById(R.id.ivGenericCheck);
        }
    }
}
