/*
 * Lists attendance history entries in a RecyclerView, binding each entry to a data-bound row and
 * offering deletion through a long press. The list grows through addItems and is emptied with
 * clear. The adapter never removes a single entry itself: a confirmed delete only hands the entry
 * to the callback, which must then update the list. Every view holder shares the one callback,
 * which the row layout also receives for its own bindings.
 */
package com.lorriro.attendance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.attendance.callbacks.AttendanceHistoryCallback;
import com.lorriro.attendance.model.AttendanceHistoryModel;
import com.myclasscampus.lorriro.R;

import app.databinding.AttendanceHistoryItemBinding;

import java.util.ArrayList;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.AttendanceHistoryViewHolder> {

    /**
     * Owned list behind the rows; addItems appends to it rather than replacing it, so a caller
     * that reloads calls clear first.
     */
    private ArrayList<AttendanceHistoryModel.Info> items;
    /**
     * Context for building the delete dialog and reading its strings.
     */
    private Activity activity;
    private AttendanceHistoryCallback listener = null;

    public AttendanceHistoryAdapter(Activity activity, AttendanceHistoryCallback listener) {
        this.activity = activity;
        this.listener = listener;
        items = new ArrayList<>();

    }

    public void addItems(ArrayList<AttendanceHistoryModel.Info> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AttendanceHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public AttendanceHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        AttendanceHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attendance_show_item_layout, parent, false);
        return new AttendanceHistoryViewHolder(binding);
    }

    public class AttendanceHistoryViewHolder extends RecyclerView.ViewHolder {

        public AttendanceHistoryItemBinding binding;

        public AttendanceHistoryViewHolder(AttendanceHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, since the callback does not change between binds; the row info
            // is set on each bind instead.
            this.binding.setCallback(listener);
        }

        public void bind(AttendanceHistoryModel.Info info) {
            binding.setInfo(info);
            // A long press asks for confirmation before deleting the entry.
            binding.cvAttendanceItem.setOnLongClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.historyAttendanceDeleteTitle));
                builder.setMessage(activity.getString(R.string.historyAttenfanceDeleteDialog));
                // Dismisses before calling back and passes the info captured by this bind, so a
                // recycled holder deletes the entry it currently shows.
                builder.setPositiveButton(activity.getString(R.string.historyAttendanceDelete), (di, i) -> {
                    di.dismiss();
                    listener.onDeleteClick(info);
                });
                builder.setNegativeButton(activity.getString(R.string.historyAttendanceCancel), (di, i) -> {
                    di.dismiss();
                });
                builder.show();
                // consumed, so lifting the finger does not also open the entry over the question
                return true;
            });
            // Applies the new info at once, so the row shows it before it is laid out rather than
            // on a later frame.
            binding.executePendingBindings();
        }
    }
}
