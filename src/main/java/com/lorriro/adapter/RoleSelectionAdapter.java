/*
 * Lists roles with checkboxes in a ListView and lets the user toggle any number of them by tapping
 * the name. Selected roles are kept as their subrole ids in string form. getView checks each row
 * against that list, and a tap adds or removes the id and then redraws all rows.
 */
package com.lorriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorriro.model.RoleList;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class RoleSelectionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<RoleList.DataBean> roles;
    /**
     * Holds each selected subrole id once, since a tap on a present id removes it instead of
     * adding it again. getSelectedRoleIds returns this list itself, so the caller sees later taps.
     */
    private ArrayList<String> selectedRoleIds = new ArrayList<String>();
    private static final String TAG = RoleSelectionAdapter.class.getSimpleName();

    public RoleSelectionAdapter(Context context, ArrayList<RoleList.DataBean> roles) {
        this.roles = roles;
        inflater = LayoutInflater.from(context);
    }

    public ArrayList<String> getSelectedRoleIds() {
        return selectedRoleIds;
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_select_class, parent, false);
        }

        TextView tvSubjectName = (TextView) convertView
                .findViewById(R.id.tvElementFacultyName);
        CheckBox cbSelectSubject = (CheckBox) convertView
                .findViewById(R.id.cbElementClassName);

        tvSubjectName.setVisibility(View.VISIBLE);
        cbSelectSubject.setVisibility(View.VISIBLE);
        // A recycled row may carry another role's check state, so the state is set explicitly
        // either way.
        if (selectedRoleIds.contains(String.valueOf(roles.get(position).getSubrole_id()))) {
            cbSelectSubject.setChecked(true);
        } else {
            cbSelectSubject.setChecked(false);
        }
        tvSubjectName.setText( roles.get(position).getName());

        tvSubjectName.setOnClickListener(v-> {
            if (selectedRoleIds.contains(String.valueOf(roles.get(position).getSubrole_id()))) {
                selectedRoleIds.remove(String.valueOf(roles.get(position).getSubrole_id()));
            } else {
                selectedRoleIds.add(String.valueOf(roles.get(position).getSubrole_id()));
            }
            // Redrawing all rows makes every checkbox follow the updated list.
            notifyDataSetChanged();
            String message = "getView: arrayList Roles >> " + selectedRoleIds;
        });
        return convertView;
    }
}
