/*
 * Shows role names as a list of labels, colouring each label's text, and on Lollipop and later its
 * background, with AppUtils.getThemeColor chosen by the row position.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class RoleNameAdapter extends RecyclerView.Adapter<RoleNameAdapter.RoleNameHolder> {
    private List<String> roles;
    private Context context;

    public RoleNameAdapter(Context context, List<String> roles) {
        this.context = context;
        // The caller's list is kept by reference; changes to it need the adapter to be notified.
        this.roles = roles;
    }

    @Override
    public void onBindViewHolder(RoleNameHolder holder, int position) {
        holder.roleText.setText(roles.get(position));

        holder.roleText.setTextColor(AppUtils.getThemeColor(context, position, true));

        // Drawable.setTint is only available from API 21, so earlier versions keep the layout's
        // own background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.roleText.getBackground().mutate().setTint(AppUtils.getThemeColor(context, position, true));
        }
    }

    @Override
    public RoleNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_annoucment_people_list, parent, false);
        return new RoleNameHolder(root);
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    public class RoleNameHolder extends RecyclerView.ViewHolder {
        TextView roleText;

        public RoleNameHolder(View itemView) {
            super(itemView);

            roleText = itemView.findViewById(R.id.txtRoles);
        }
    }
}
