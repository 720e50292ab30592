/*
 * Presents payment modes as single-select rows and passes a tap to a listener. Each row shows a
 * mode name. A tap hands the mode's id and name to the listener, keeps that id as the selection
 * and redraws every row. The matching row is drawn blue at full opacity with its marker view
 * visible, while the rest are black at 54% opacity with the marker hidden. The listener is final,
 * so it is fixed for the adapter's lifetime. The row count follows the caller's list.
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

import com.lorriro.model.PaymentMode;
import com.myclasscampus.lorriro.R;

import app.listener.OnStatusSelectedListener;

import java.util.ArrayList;

public class CustomPaymentModeAdapter extends RecyclerView.Adapter<CustomPaymentModeAdapter.CustomViewHolder> {
    private Context context;
    private ArrayList<PaymentMode> paymentModes;
    private final OnStatusSelectedListener listener;
    private LayoutInflater inflater;
    /**
     * Selected payment mode id. It starts at -1, so no row is marked before the first tap unless
     * some mode has id -1.
     */
    private int selectedId = -1;

    public CustomPaymentModeAdapter(Context context, ArrayList<PaymentMode> paymentModes, OnStatusSelectedListener listener) {
        this.paymentModes = paymentModes;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.txtItemName.setText(paymentModes.get(position).getPaymentModeName());
        // The tag on the text view holds the payment mode id.
        holder.txtItemName.setTag(paymentModes.get(position).getPaymentModeId());
        holder.txtItemName.setOnClickListener(v -> {
            listener.onSelected(paymentModes.get(position).getPaymentModeId(), paymentModes.get(position).getPaymentModeName());
            selectedId = paymentModes.get(position).getPaymentModeId();
            // Redraws every row, so the earlier selection is drawn as unselected again.
            notifyDataSetChanged();
        });

        // The selection is matched by id, so a repeated id marks several rows at once.
        if(paymentModes.get(position).getPaymentModeId() == selectedId){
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
        return paymentModes.size();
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
