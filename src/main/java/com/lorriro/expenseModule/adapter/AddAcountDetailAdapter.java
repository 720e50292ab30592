/*
 * Shows a list of strings, one row per entry, in the row layout adapter_add_bank_acount_details.
 * The caller's list is kept by reference, so it must be non-null, and later changes to it appear
 * only after the adapter is notified.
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
 * Lists the bank accounts of the selected expense category by name, one bank-name row each; the row's view is bound by
 * AddAcountDetailAdapter$AccountViewHolder_ViewBinding.
 */
public class AddAcountDetailAdapter extends RecyclerView.Adapter<AddAcountDetailAdapter$AccountViewHolder> {

    private List<String> names;

    public AddAcountDetailAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public AddAcountDetailAdapter$AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AddAcountDetailAdapter$AccountViewHolder holder = new AddAcountDetailAdapter$AccountViewHolder(view);
        // ButterKnife fills the holder's txtBankName before the holder is returned, so
        // onBindViewHolder can use it.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddAcountDetailAdapter$AccountViewHolder holder, int position) {
        // position stays between 0 and getItemCount() - 1, so it indexes straight into names.
        holder.txtBankName.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
