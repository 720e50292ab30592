/*
 * Shows absent users' names, each with a remove icon, and a tap on that icon reports the row's
 * position to the listener. The names list is the caller's own object, and this adapter never
 * changes it. After a removal the caller updates the list and notifies the adapter itself.
 */
package com.lorriro.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelAddAbsentUserListAdapter extends RecyclerView.Adapter<HostelAddAbsentUserListAdapter.ViewHolder> {
    ArrayList<String> names = new ArrayList<>();
    private OnAbsentUserRemoveListener listener;

    public HostelAddAbsentUserListAdapter(ArrayList<String> names, ArrayList<Integer> ids, OnAbsentUserRemoveListener listener) {
        // The caller's list is kept, not copied, so getItemCount follows its current size.
        this.names = names;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind overwrites both the text and the click listener, so a recycled holder shows,
        // and reports removal for, the name at its new position.
        holder.txtHostelAbsentUserName.setText(names.get(position));

        holder.imgRemoveHostelAbsentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reported index is the bind-time position in names, which the listener can
                // use to locate that entry.
                listener.onRemove(position);
            }
        });

    }

    @Override
    public HostelAddAbsentUserListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hostel_absent_add_user_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtHostelAbsentUserName)
        TextView txtHostelAbsentUserName;
        @BindView(R.id.imgRemoveHostelAbsentUserName)
        ImageView imgRemoveHostelAbsentUserName;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;

        }
    }

    public interface OnAbsentUserRemoveListener {
        void onRemove(int position);
    }
}
