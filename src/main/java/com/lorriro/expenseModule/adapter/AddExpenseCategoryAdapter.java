/*
 * Feeds a RecyclerView from a list of names. onCreateViewHolder inflates and binds a row once, and
 * onBindViewHolder only writes the name at that row's position, so recycled rows show new text
 * without a new inflate. The adapter reads the caller's list directly.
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
 * Lists the expense categories by name, one bank-name row each; the row's view is bound by
 * AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding.
 */
public class AddExpenseCategoryAdapter extends RecyclerView.Adapter<AddExpenseCategoryAdapter$AddCategoryViewHolder> {

    private List<String> names;

    public AddExpenseCategoryAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public AddExpenseCategoryAdapter$AddCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets RecyclerView layout params, and false leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AddExpenseCategoryAdapter$AddCategoryViewHolder holder = new AddExpenseCategoryAdapter$AddCategoryViewHolder(view);
        // txtBankName is null until this bind runs, so it must stay before the holder is handed
        // back.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddExpenseCategoryAdapter$AddCategoryViewHolder holder, int position) {
        // A recycled holder gets its text overwritten here, so no earlier name lingers in the row.
        holder.txtBankName.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
