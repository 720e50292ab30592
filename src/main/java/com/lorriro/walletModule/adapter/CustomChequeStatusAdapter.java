/*
 * Shows cheque statuses as single-select rows and reports a tap to a listener. Each row displays a
 * status name. Tapping it passes the status type and name to the listener, records that type as
 * the selection and redraws every row. The row whose type equals the selection is drawn blue at
 * full opacity with its marker view shown, while the others are black at 54% opacity with the
 * marker hidden. The adapter reads the caller's list directly, so that list's size and order
 * decide the rows.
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

import com.lorriro.model.ChequeStatus;
import com.myclasscampus.lorriro.R;

import app.listener.OnStatusSelectedListener;

import java.util.ArrayList;

public class CustomChequeStatusAdapter extends RecyclerView.Adapter<CustomChequeStatusAdapter.CustomViewHolder> {
    private Context context;
    private ArrayList<ChequeStatus> statuses;
    private LayoutInflater inflater;
    private OnStatusSelectedListener listener;
    /**
     * Status type of the selected row. It starts at -1, so no row is highlighted before a tap
     * unless some status has type -1.
     */
    private int selectedId = -1;

    public CustomChequeStatusAdapter(Context context, ArrayList<ChequeStatus> statuses, OnStatusSelectedListener listener) {
        this.statuses = statuses;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.txtItemName.setText(statuses.get(position).getChequeStatusName());
        // The tag carries the status type on the text view itself, alongside the displayed name.
        holder.txtItemName.setTag(statuses.get(position).getChequeStatusType());
        holder.txtItemName.setOnClickListener(v -> {
            listener.onSelected(statuses.get(position).getChequeStatusType(), statuses.get(position).getChequeStatusName());
            selectedId = statuses.get(position).getChequeStatusType();
            // Redraws all rows, not only the tapped one, so the previously selected row loses its
            // highlight.
            notifyDataSetChanged();
        });

        // The match is by type, not by position, so statuses sharing a type are highlighted
        // together.
        if(statuses.get(position).getChequeStatusType() == selectedId){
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
        return statuses.size();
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
