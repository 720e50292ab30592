/*
 * Lists the given names in a RecyclerView, one adapter_add_bank_acount_details row per name. Row
 * views are created and bound once in onCreateViewHolder and only receive new text in
 * onBindViewHolder. The list reference comes from the caller and is not copied.
 */
package com.lorriro.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * Lists the institutes and companies an expense belongs to by name, one bank-name row each; the row's view is bound by
 * AddInstituteCompanyAdapter$ViewHolder_ViewBinding.
 */
public class AddInstituteCompanyAdapter extends RecyclerView.Adapter<AddInstituteCompanyAdapter$ViewHolder> {

    private List<String> names;

    public AddInstituteCompanyAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public AddInstituteCompanyAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its own hierarchy.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AddInstituteCompanyAdapter$ViewHolder holder = new AddInstituteCompanyAdapter$ViewHolder(view);
        // ButterKnife assigns txtBankName here, before any onBindViewHolder call reads it.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddInstituteCompanyAdapter$ViewHolder holder, int position) {
        holder.txtBankName.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        // The item count is read live from names, so an empty list shows no rows.
        return names.size();
    }
}
