/*
 * Renders each name in its list as one row of adapter_add_bank_acount_details, the row layout the
 * other expense adapters here also use. The list is stored as given rather than copied, and a null
 * list would fail in getItemCount.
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
 * Lists the collection centres an expense can be paid from by name, one bank-name row each; the row's view is bound by
 * AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding.
 */
public class AddCollectionCenterDetailsAdapter extends RecyclerView.Adapter<AddCollectionCenterDetailsAdapter$ViewHolder> {

    private List<String> names;

    public AddCollectionCenterDetailsAdapter(Context context, List<String> names) {
        this.names = names;
    }

    @Override
    public AddCollectionCenterDetailsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params but is not attached;
        // RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AddCollectionCenterDetailsAdapter$ViewHolder holder = new AddCollectionCenterDetailsAdapter$ViewHolder(view);
        // Binding right after the holder is created means txtBankName is looked up once per row
        // view and reused on every rebind.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddCollectionCenterDetailsAdapter$ViewHolder holder, int position) {
        holder.txtBankName.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows names.size(), so an empty list gives an empty list screen.
        return names.size();
    }
}
