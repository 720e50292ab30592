/*
 * Lists hostels by name and highlights those whose checked flag is set, and a tap on a name hands
 * that hostel to the registered selection listener. The adapter holds the caller's list itself
 * rather than a copy and never changes the checked flags. The caller therefore sets selection by
 * changing flags on its items and then notifying the adapter.
 */
package com.lorriro.hostel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hostel.model.HostelDataFile;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelAdapter extends RecyclerView.Adapter<HostelAdapter.ViewHolder> {
    private ArrayList<HostelDataFile.HostelData> hostels;
    /**
     * Null until setListener is called, so taps before then do nothing.
     */
    private OnHostelSelectListener listener = null;
    private Context context;

    public HostelAdapter(Context context, ArrayList<HostelDataFile.HostelData> hostels) {
        this.context = context;
        // No copy is made, so additions or removals in the caller's list show only after the
        // caller notifies the adapter.
        this.hostels = hostels;
    }

    @Override
    public void onBindViewHolder(HostelAdapter.ViewHolder holder, int position) {
        holder.bind(hostels.get(position));
    }

    @Override
    public int getItemCount() {
        return hostels.size();
    }

    @Override
    public HostelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnHostelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnHostelSelectListener {
        void onSelect(HostelDataFile.HostelData hostel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;
        @BindView(R.id.llChooseHostelName)
        LinearLayout llChooseHostelName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HostelDataFile.HostelData hostel) {
            txtElementName.setText(hostel.getName());

            // Every bind sets both colours in each branch, so a recycled row never keeps the
            // highlight of the hostel it showed before.
            if (hostel.getChecked()){
                viewSelected.setBackgroundColor(ContextCompat.getColor(context,R.color.primaryBlue));
                llChooseHostelName.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.light_skyeblue));
            }else{
                viewSelected.setBackgroundColor(ContextCompat.getColor(context,R.color._gray));
                llChooseHostelName.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            }


            // Only the name text is clickable, not the whole row. The lambda captures this bind's
            // hostel, so a recycled holder reports the hostel it shows now.
            txtElementName.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSelect(hostel);
                }
            });
        }
    }
}
