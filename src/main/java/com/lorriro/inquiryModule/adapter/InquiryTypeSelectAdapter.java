/*
 * Shows the chosen inquiry types as rows in a RecyclerView. Tapping a row's close icon removes
 * that type from the shared list and reports the updated list to the listener.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class InquiryTypeSelectAdapter extends RecyclerView.Adapter<InquiryTypeSelectAdapter.InquiryTypeViewHolder> {
    /**
     * The caller's list, kept by reference and changed in place on removal, so the caller's own
     * list shrinks too.
     */
    private List<String> types;
    private TypeListChangeListener listener;

    public InquiryTypeSelectAdapter(List<String> types, TypeListChangeListener listener) {
        this.types = types;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InquiryTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_inquiry_type, parent, false);
        return new InquiryTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryTypeViewHolder holder, int position) {
        holder.typeText.setText(types.get(position));
        // Removal uses the position captured at bind time, and notifyDataSetChanged rebinds the
        // rows so later taps use fresh positions. For example, removing index 1 from [A, B, C]
        // leaves [A, C], and C is rebound at index 1.
        holder.closeIcon.setOnClickListener(view -> {
            types.remove(position);
            notifyDataSetChanged(); // Refreshes the RecyclerView after the removal.
            listener.onItemsChanged(types);
        });
    }

    public class InquiryTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private ImageView closeIcon;

        public InquiryTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.edtInquiryType);
            closeIcon = itemView.findViewById(R.id.imgCloseType);
        }
    }

    /**
     * Receives the same list instance after each removal, not a copy.
     */
    public interface TypeListChangeListener {
        void onItemsChanged(List<String> updatedItems);
    }
}
