/*
 * Displays the names it is given, one per row, in adapter_add_bank_acount_details. The constructor
 * keeps a reference to the caller's list, and getItemCount and onBindViewHolder read it on each
 * call, so the list must be non-null and edits need a notify call to show.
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
 * Lists the sub-categories of the selected expense category by name, one bank-name row each; the row's view is bound by
 * AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding.
 */
public class AddExpenseSubCategoryAdapter extends RecyclerView.Adapter<AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder> {

    private List<String> names;

    public AddExpenseSubCategoryAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView place the row and recycle it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder holder = new AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder(view);
        // This binding sets the holder's txtBankName from the row view; onBindViewHolder relies on
        // it being done here.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder holder, int position) {
        // Each bind replaces the row's text with names.get(position), e.g. position 2 shows the
        // third name.
        holder.txtBankName.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
