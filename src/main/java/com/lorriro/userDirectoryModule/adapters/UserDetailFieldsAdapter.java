/*
 * Lists a user's detail entries as plain name/value rows, with no underline, links or click
 * handling. The list passed in is read on each bind and count. The context argument is accepted
 * but not stored.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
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

public class UserDetailFieldsAdapter extends RecyclerView.Adapter<UserDetailFieldsAdapter.FieldsViewHolder> {

    private List<UserProfile.UserDetailBean> items;

    public UserDetailFieldsAdapter(Context context, List<UserProfile.UserDetailBean> items) {
        this.items = items;
    }


    @NonNull
    @Override
    public FieldsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout as the custom field list, so both adapters depend on the
        // txtFieldName and txtFieldValue ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);

        return new FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FieldsViewHolder holder, int position) {
        UserProfile.UserDetailBean fieldBean = items.get(position);

        holder.txtFieldName.setText(fieldBean.getName());
        // No type check is made, so every value, even one that looks like a web address, appears
        // as plain text.
        holder.txtFieldValue.setText(fieldBean.getValue());
    }

    @Override
    public int getItemCount() {
        // The count is the size of the given list, which must not be null.
        return items.size();
    }


    public class FieldsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;

        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public FieldsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds both text views from itemView, so they are ready before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
