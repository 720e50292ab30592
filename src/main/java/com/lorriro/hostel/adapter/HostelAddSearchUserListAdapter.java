/*
 * Lists user search suggestions, each row showing a name and a room name, and hands the tapped
 * row's user to a callback. The list and the callback come in through the constructor and are held
 * as given. onCreateViewHolder inflates one row layout per holder, and ButterKnife fills the
 * holder's annotated fields. onBindViewHolder then sets the two texts and attaches a click handler
 * to the row's whole view. A null callback is allowed: taps are then ignored.
 */
package com.lorriro.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hostel.model.HostelSearchUserModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class HostelAddSearchUserListAdapter extends RecyclerView.Adapter<HostelAddSearchUserListAdapter.ViewHolder> {

    /**
     * The caller's list object itself, not a copy, so its size and order drive getItemCount and
     * binding.
     */
    private ArrayList<HostelSearchUserModel.DataBean> items;
    private OnUserClickListener listener;

    public HostelAddSearchUserListAdapter(ArrayList<HostelSearchUserModel.DataBean> dataBeans, OnUserClickListener listener) {
        this.items = dataBeans;
        this.listener = listener;
    }

    public interface OnUserClickListener {
        void onUserClick(HostelSearchUserModel.DataBean user);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_user_suggetion_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The position is the adapter position RecyclerView passes in, so it must lie within items
        // or get throws IndexOutOfBoundsException.
        final HostelSearchUserModel.DataBean data = items.get(position);

        holder.txtHostelUserName.setText(data.getName());
        holder.txtHostelRoomNo.setText(data.getRoom_name());


        // A new click handler replaces the previous one each time a recycled holder is bound, so a
        // row never keeps a handler from its earlier item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener == null) return;

                listener.onUserClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtHostelUserName)
        TextView txtHostelUserName;
        @BindView(R.id.txtHostelRoomNo)
        TextView txtHostelRoomNo;
        @BindView(R.id.llMainSearchHostelUser)
        LinearLayout llMainSearchHostelUser;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before any field is read; rootView keeps the whole row so the
            // click handler covers the full item, not only the inner layout.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
