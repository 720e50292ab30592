/*
 * Shows a list of arbitrary items as rows of one checkbox layout and hands all per-row setup to a
 * caller-supplied ItemBindListener. onCreateViewHolder inflates the row and gives each new holder
 * the shared listener. onBindViewHolder then calls the holder's bind, which forwards the holder,
 * item and position to that listener. The adapter keeps the caller's list itself rather than a
 * copy, so the caller must notify the adapter after changing it.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class CheckboxListAdapter<T> extends RecyclerView.Adapter<CheckboxListAdapter.CheckViewHolder<T>> {

    private ItemBindListener<T> listener;
    private List<T> items;

    public CheckboxListAdapter(Context context, List<T> items, ItemBindListener<T> listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CheckViewHolder<T> holder, int postion) {
        // The position comes from RecyclerView and indexes straight into the stored list, so the
        // list must not shrink without a matching notify call.
        holder.bind(items.get(postion), postion);
    }

    @Override
    public CheckViewHolder<T> onCreateViewHolder(ViewGroup parent, int typeID) {
        return new CheckViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_send_sms_select_multiple_in_popup, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckViewHolder<T> extends RecyclerView.ViewHolder {
        public View itemLayout;
        public CheckBox checkBox;
        public ItemBindListener<T> binder;

        public CheckViewHolder(View itemView, ItemBindListener<T> binder) {
            super(itemView);
            itemLayout = itemView;
            // findViewById returns null if the inflated row has no cb_role view, and the listener
            // would then get a holder with a null checkBox.
            checkBox = itemView.findViewById(R.id.cb_role);
            this.binder = binder;
        }

        public void bind(T item, int postion) {
            binder.onItemBind(this, item, postion);
        }
    }

    /**
     * Called once per bind. The implementer sets the checkbox text, checked state and listeners
     * from the item, because the adapter itself sets nothing on the row.
     */
    public interface ItemBindListener<T> {
        void onItemBind(CheckViewHolder<T> holder, T item, int postion);
    }
}
