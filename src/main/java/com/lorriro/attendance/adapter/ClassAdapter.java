/*
 * Lists OfflineClassroomResponse items by class name and highlights the one whose class id equals
 * the selected value. onCreateViewHolder inflates a row whose ViewHolder binds its views with
 * ButterKnife. onBindViewHolder then hands the position to ViewHolder.bind, which reads the item
 * from items, styles the row and sets a click handler. Taps reach the listener given to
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

import app.model.OfflineClassroomResponse;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the row count follows that list; a
     * null list makes getItemCount throw.
     */
    private List<OfflineClassroomResponse> items = new ArrayList<>();
    private AttendanceStatusClickListener listener;
    /**
     * Must not be null, because bind calls equalsIgnoreCase on it.
     */
    private String selectedValue = "";

    public ClassAdapter(List<OfflineClassroomResponse> items, String selectedValue) {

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
            final OfflineClassroomResponse item = items.get(pos);
            txtElementName.setText(item.getClassName());
            // Example: selectedValue "12" and class id 12 give "12" on both sides, so the row gets
            // blue text at full opacity and a visible marker.
            if (selectedValue.equalsIgnoreCase(String.valueOf(item.getClassId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // Both branches set colour, alpha and marker, because a recycled row still carries
                // the previous item's style.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha(0.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while no listener is set. The listener is read at tap time,
                    // so one set after binding still applies.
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
