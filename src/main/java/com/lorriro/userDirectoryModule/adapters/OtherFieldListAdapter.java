/*
 * Shows a profile's custom fields as name/value rows in a RecyclerView, reading the list passed to
 * the constructor without copying it. onBindViewHolder first resets each recycled row. Then, for
 * image or file fields whose value contains "http", it shows a localized "view" label. Tapping
 * that label passes the value and type to the FieldActionListener. Every other field shows its raw
 * value as text.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.UserProfile;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class OtherFieldListAdapter extends RecyclerView.Adapter<OtherFieldListAdapter.FieldsViewHolder> {


    /**
     * Read on every bind and on every count, so the caller's later changes show once the adapter
     * is notified.
     */
    private List<UserProfile.CustomFieldBean> fieldList;
    private Context context;
    private FieldActionListener listener;

    /**
     * Receives the field value as the action URL and the field type, for example the type "file"
     * for a linked document.
     */
    public interface FieldActionListener {
        void onFieldAction(String actionUrl, String type);
    }

    public OtherFieldListAdapter(Context context, List<UserProfile.CustomFieldBean> fieldBeanList, FieldActionListener listener) {
        this.context = context;
        this.fieldList = fieldBeanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FieldsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);

        return new FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherFieldListAdapter.FieldsViewHolder holder, int position) {
        UserProfile.CustomFieldBean fieldBean = fieldList.get(position);
        holder.txtFieldName.setText(fieldBean.getName());
        // ANDing with the inverted flag removes only the underline bit and leaves the other paint
        // flags as they were.
        holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.txtFieldValue.setOnClickListener(null);

        // The type match ignores case, so "Image" or "FILE" also qualify. For these types, a value
        // containing "http" becomes a tappable label, while a plain file name is shown as it is.
        if (fieldBean.getType().equalsIgnoreCase("image") || fieldBean.getType().equalsIgnoreCase("file")){
            if (fieldBean.getValue().contains("http") || fieldBean.getValue().contains("https")){

                holder.txtFieldValue.setText(context.getResources().getString(R.string.view));
                // ORing adds the underline bit on top of the flags that were just cleared.
                holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The click listener and underline are set only in this branch; they are cleared
                // above for every other row.
                holder.txtFieldValue.setOnClickListener(v -> listener.onFieldAction(fieldBean.getValue(), fieldBean.getType()));

            } else
                holder.txtFieldValue.setText(fieldBean.getValue());

        } else
        holder.txtFieldValue.setText(fieldBean.getValue());
    }

    @Override
    public int getItemCount() {
        // The count is the backing list's size, so the list must not be null.
        return fieldList.size();
    }

    class FieldsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;

        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        FieldsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both @BindView fields from itemView, so they are set before RecyclerView ever
            // calls onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
