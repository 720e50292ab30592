/*
 * Shows an inquiry's fields as name and value rows in a RecyclerView, one row per AllFieldsBean.
 * Each bind writes the field name and value into the row, and Butter Knife binds the holder's two
 * TextViews. Of the constructor's arguments, only the field list is kept, and it is kept by
 * reference.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.InquiryDetails;
import com.lorriro.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class InquiryDetailsAllFieldsAdapter extends RecyclerView.Adapter<InquiryDetailsAllFieldsAdapter.FieldsViewHolder> {

    /**
     * The caller's list; getItemCount and each bind read it directly.
     */
    private List<InquiryDetails.DataBean.AllFieldsBean> fields;

    public InquiryDetailsAllFieldsAdapter(Context ctx, List<InquiryDetails.DataBean.AllFieldsBean> fields, OtherFieldListAdapter.FieldActionListener listener) {
        this.fields = fields;
    }

    @Override
    public void onBindViewHolder(@NonNull FieldsViewHolder holder, final int position) {
        InquiryDetails.DataBean.AllFieldsBean fieldBean = fields.get(position);
        holder.txtFieldName.setText(fieldBean.getField_name());
        holder.txtFieldValue.setText(fieldBean.getField_value());

        // For field types other than 5 and 6, the value is written again from the same bean. For 5
        // and 6, the value set just above stays.
        if (fields.get(position).getField_type() != 5 && fields.get(position).getField_type() != 6) {
            holder.txtFieldValue.setText(fields.get(position).getField_value());
        }
    }

    @NonNull
    @Override
    public FieldsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent supplies the layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        /**
         * ButterKnife.bind runs the binding class, which fills both TextViews or throws if either
         * id is missing.
         */
        public FieldsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
