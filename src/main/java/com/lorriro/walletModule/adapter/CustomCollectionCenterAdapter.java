/*
 * Lists collection centers as single-select rows and reports a tap to a listener. Each row shows a
 * center's name. A tap sends the center's id and name to the listener, stores the id as the
 * selection and redraws all rows. The row whose id matches is drawn blue at full opacity with its
 * marker visible, and the others are black at 54% opacity with the marker hidden. Rows come
 * straight from the caller's list, so changes to that list show only after the adapter is
 * notified.
 */
package com.lorriro.walletModule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.WalletCollectionCenter;
import com.myclasscampus.lorriro.R;

import app.listener.OnStatusSelectedListener;

import java.util.ArrayList;

public class CustomCollectionCenterAdapter extends RecyclerView.Adapter<CustomCollectionCenterAdapter.CustomViewHolder> {
    private Context context;
    private ArrayList<WalletCollectionCenter.DataBean> centers;
    private LayoutInflater inflater;
    private OnStatusSelectedListener listener;
    /**
     * Id of the selected center. It starts at -1, so nothing is highlighted until a tap unless a
     * center has id -1.
     */
    private int selectedId = -1;

    public CustomCollectionCenterAdapter(Context context, ArrayList<WalletCollectionCenter.DataBean> centers, OnStatusSelectedListener listener) {
        this.centers = centers;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.txtItemName.setText(centers.get(position).getName());
        // Stores the center id as the text view's tag.
        holder.txtItemName.setTag(centers.get(position).getId());
        holder.txtItemName.setOnClickListener(v -> {
            listener.onSelected(centers.get(position).getId(), centers.get(position).getName());
            selectedId = centers.get(position).getId();
            // A full redraw is what moves the highlight from the old row to the new one.
            notifyDataSetChanged();
        });

        // Compares ids, so two centers with the same id would both appear selected.
        if(centers.get(position).getId() == selectedId){
            holder.txtItemName.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            holder.txtItemName.setAlpha(1.0F);
            holder.viewItem.setVisibility(View.VISIBLE);
        }
        else{
            holder.txtItemName.setTextColor(Color.parseColor("#000000"));
            holder.txtItemName.setAlpha(0.54F);
            holder.viewItem.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_selection_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtItemName)
        TextView txtItemName;

        @BindView(R.id.viewItem)
        View viewItem;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
