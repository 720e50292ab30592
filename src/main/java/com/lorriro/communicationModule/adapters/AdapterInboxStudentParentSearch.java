/*
 * Shows one row per role, each with a title and a nested RecyclerView of that role's items. On
 * every bind, onBindViewHolder builds a fresh AdapterInboxSearchStudentParentUserItem over the
 * role's item list. Each nested adapter gets the same ItemClickListener, so header taps from any
 * nested list reach one listener.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import app.model2.FoodCategory;
import app.common.list.listener.ItemClickListener;

import java.util.List;

/**
 * Adapter for the user roles in the inbox search.
 */

public class AdapterInboxStudentParentSearch extends RecyclerView.Adapter<AdapterInboxStudentParentSearch.UserRoleViewHolder> {

    private Context context;
    /**
     * Each role supplies a title and the item list for its nested adapter.
     */
    private List<FoodCategory> roles;
    private ItemClickListener itemClickListener;


    public AdapterInboxStudentParentSearch(Context context, List<FoodCategory> roles, ItemClickListener itemClickListener) {
        this.context = context;
        this.roles = roles;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(UserRoleViewHolder holder, int position) {
        holder.txtRoleName.setText(roles.get(position).getTitle());
        // A new nested adapter is made on every bind. It replaces the adapter left from the role
        // previously shown in this recycled holder.
        AdapterInboxSearchStudentParentUserItem adapterInboxSearchStudentParentUserItem = new AdapterInboxSearchStudentParentUserItem(context, roles.get(position).getItems(), itemClickListener);
        holder.rvRoleList.setAdapter(adapterInboxSearchStudentParentUserItem);
    }

    @Override
    public UserRoleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inbox_search_student_role, viewGroup, false);
        return new UserRoleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // One row per role; an empty role list shows nothing.
        return roles.size();
    }

    public class UserRoleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.rvRoleList)
        RecyclerView rvRoleList;

        public UserRoleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
