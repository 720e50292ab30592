/*
 * Lists plain strings, one per row, and reports the tapped string to a listener.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the position to ViewHolder.bind.
 * bind reads the string from items, shows it and attaches a click handler that calls
 * listener.onItemClick with that string.
 */
package com.lorriro.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.attendance.callbacks.AttendanceStatusClickListener;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list; getItemCount returns its full size
     * with no cap.
     */
    private ArrayList<String> items = new ArrayList<>();
    private AttendanceStatusClickListener listener;

    public SortByAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position
    ) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_select_class, parent, false);
        return new ViewHolder(view1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvElementFacultyName)
        TextView tvElementFacultyName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int pos) {
            final String item = items.get(pos);
            tvElementFacultyName.setText(item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setListener is called are ignored. The listener is read at tap
                    // time, so setting it later also covers rows already bound.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    public void setListener(AttendanceStatusClickListener listener) {
        this.listener = listener;
    }
}
