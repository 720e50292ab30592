/*
 * Lists OfflineDepartmentResponse items by name and highlights the one whose id equals the
 * selected value. onCreateViewHolder inflates a row whose ViewHolder binds its views with
 * ButterKnife. onBindViewHolder passes the position to ViewHolder.bind, which reads the item from
 * items, sets its style and attaches a click handler. Taps go to the listener given to
 * setListener.
 */
package com.lorriro.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.attendance.callbacks.AttendanceStatusClickListener;
import com.myclasscampus.lorriro.R;

import app.model.OfflineDepartmentResponse;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {
    /**
     * The constructor swaps in the caller's list, so rows follow that list's contents; a null list
     * makes getItemCount throw.
     */
    private List<OfflineDepartmentResponse> items = new ArrayList<>();
    private AttendanceStatusClickListener listener;
    /**
     * Must not be null, since bind calls equalsIgnoreCase on it.
     */
    private String selectedValue = "";

    public DepartmentAdapter(List<OfflineDepartmentResponse> items, String selectedValue) {
        this.items = items;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int pos) {
            final OfflineDepartmentResponse item = items.get(pos);
            txtElementName.setText(item.getName());
            // Example: selectedValue "7" and department id 7 give "7" on both sides, so the row
            // gets blue text at full opacity and a visible marker.
            if (selectedValue.equalsIgnoreCase(String.valueOf(item.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets colour, alpha and marker, because a recycled row keeps whatever
                // the previous item left.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha(0.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped until setListener is called. The listener is read when the
                    // tap happens, so one set after binding still receives it.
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
