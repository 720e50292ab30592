/*
 * Shows attendance statuses as coloured cards, each with a title and a status name, and passes the
 * tapped status to an optional callback. The status list is given at construction; the callback is
 * attached later through setListener and may be replaced at any time. onBindViewHolder hands the
 * position to the holder's bind, which reads the item, paints the card and sets a click handler.
 * Until a callback is set, taps do nothing.
 */
package com.lorriro.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hostel.adapter.listener.ResultCallback;
import com.lorriro.hostel.model.HostelAttendanceStatusModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelAttendanceStatusAdapter extends RecyclerView.Adapter<HostelAttendanceStatusAdapter.AttendanceStatusViewHolder> {

    private ArrayList<HostelAttendanceStatusModel> items = new ArrayList<>();
    private ResultCallback listener;

    public HostelAttendanceStatusAdapter(ArrayList<HostelAttendanceStatusModel> items) {
        // Only the field's own initial empty list is cleared here; the caller's list is then
        // stored directly, so later changes to it change what the adapter shows.
        this.items.clear();
        this.items = items;
    }

    @NonNull
    @Override
    public AttendanceStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_select_status_class, parent, false);
        return new AttendanceStatusViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final HostelAttendanceStatusAdapter.AttendanceStatusViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AttendanceStatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvElementFacultyName)
        TextView tvElementFacultyName;

        @BindView(R.id.tvStatusTitle)
        TextView tvStatusTitle;

        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;


        public AttendanceStatusViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The card is made visible whenever a holder is created, whatever visibility the
            // layout declares.
            cvAttendanceStatus.setVisibility(View.VISIBLE);

        }

        public void bind(final int position) {
            final HostelAttendanceStatusModel module = items.get(position);

            // getStatusColor is passed straight to setCardBackgroundColor, so it must already be a
            // colour value, not a colour resource id.
            cvAttendanceStatus.setCardBackgroundColor(module.getStatusColor());
            tvElementFacultyName.setText(module.getTitle());

            tvStatusTitle.setText(module.getStatusName());

            // The handler captures the item read at bind time and reads the listener field on
            // every tap, so a listener set after binding still receives events.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEvent(module);
                    }
                }
            });
        }
    }

    /**
     * Can be called before or after rows are bound; a null argument turns tap reporting off again.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
