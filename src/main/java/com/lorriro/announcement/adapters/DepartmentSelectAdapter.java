/*
 * Shows departments grouped by institute, with a select-all checkbox on each institute row and a
 * department row whose binding is left to a RoleClickListener. isLastInSection sorts the shared
 * departments list in place by institute id, which keeps each institute's departments next to each
 * other, and the positions used by onBindItemViewHolder and onBindHeaderViewHolder then index that
 * sorted order. onBindHeaderViewHolder compares how many departments of an
 * institute are selected with how many exist, ticks select-all when they match, and reports
 * toggles through SelectAllListener. Institute names come from instituteDetails, matched by
 * institute id.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import app.common.list.listener.ItemClickListener;
import app.common.list.adapter.SectionedAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.AnnouncementInstituteDataModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DepartmentSelectAdapter extends SectionedAdapter<DepartmentSelectAdapter.HeaderHolder, DepartmentSelectAdapter.RoleHolder> {
    private List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments;
    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteDetails;
    private SelectAllListener selectAllListener;
    /**
     * Only read by this adapter, to count the selected departments per institute; it is never
     * modified here.
     */
    private List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments;
    private RoleClickListener roleClickListener;

    /**
     * Receives the bound position, the new checked state and the institute id of the department at
     * that position.
     */
    public interface SelectAllListener {
        public void onSelectAllChanged(int position, boolean isChecked,
                                       int instituteID);
    }

    public DepartmentSelectAdapter(Context context, List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments,
                                   List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteDetails, ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments,
                                   ItemClickListener listener, SelectAllListener selectAllListener, RoleClickListener roleClickListener) {
        // The caller's list is kept by reference, so the sorting in u also reorders the caller's
        // list.
        this.departments = departments;
        this.instituteDetails = instituteDetails;
        this.selectedDepartments = selectedDepartments;
        this.selectAllListener = selectAllListener;
        this.roleClickListener = roleClickListener;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_header_announcement, parent, false);
        return new HeaderHolder(root);
    }

    @Override
    public int getContentItemCount() {
        return departments.size();
    }

    @Override
    public boolean isLastInSection(int position) {
        // Sorting before reading means current and next are taken from the list ordered by
        // institute id, not in the order it was supplied.
        Collections.sort(departments, new Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean>() {
            @Override
            public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean t0, AnnouncementInstituteDataModel.DataBean.DepartmentBean t1) {
                return ((Integer) t0.getInstitute_id()).compareTo((Integer) t1.getInstitute_id());
            }
        });

        AnnouncementInstituteDataModel.DataBean.DepartmentBean currentRole = departments.get(position);
        Collections.sort(departments, new Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean>() {
            @Override
            public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean t0, AnnouncementInstituteDataModel.DataBean.DepartmentBean t1) {
                return ((Integer) t0.getInstitute_id()).compareTo((Integer) t1.getInstitute_id());
            }
        });

        AnnouncementInstituteDataModel.DataBean.DepartmentBean next = departments.get(position + 1);
        // the next item is not in the current sub-list
        boolean isLastItemInSublist;
        // With institute ids [3, 3, 5], position 0 gives current 3 and next 3, so false; position
        // 1 gives 3 and 5, so true.
        isLastItemInSublist = !(currentRole.getInstitute_id() == next.getInstitute_id());


        return isLastItemInSublist;
    }

    @Override
    public void onBindItemViewHolder(RoleHolder holder, int position) {
        // Nothing is bound here; the listener gets the holder, the department at this position and
        // the position, and does all the row work.
        holder.onItemClick(departments.get(position), position);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {

        // If the institute at this position has 4 departments and 4 selected entries share its id,
        // select-all shows checked; 3 of 4 leaves it unchecked. Each duplicate in
        // selectedDepartments is counted.
        int selectedCount = 0 ;
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean departments : selectedDepartments){
            if (departments.getInstitute_id() == this.departments.get(position).getInstitute_id()){
                selectedCount++;
            }
        }

        int allSectionCount = 0;
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean departments : departments){
            if (departments.getInstitute_id() == this.departments.get(position).getInstitute_id()){
                allSectionCount++;
            }
        }

        // Clearing the listener before setChecked stops the restored state of a recycled holder
        // from firing onSelectAllChanged.
        holder.selectAll.setOnCheckedChangeListener(null);
        holder.selectAll.setChecked(selectedCount == allSectionCount);

        holder.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is captured at bind time, but the department, and so the institute
                // id, is looked up when the box is clicked.
                selectAllListener.onSelectAllChanged(position, isChecked, departments.get(position).getInstitute_id());
            }
        });

        holder.arrow.setVisibility(View.GONE);
        holder.selectAll.setVisibility(View.VISIBLE);

        // The loop never stops early, so if several details share the id the last name is shown,
        // and with no match the label keeps its previous text.
        for (int i=0;i < instituteDetails.size(); i++){
            if (departments.get(position).getInstitute_id() == instituteDetails.get(i).getInstitute_id()){
                String label = instituteDetails.get(i).getName();
                holder.label.setText(label);
            }
        }

    }

    @Override
    public RoleHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcment_select_role, parent, false);
        return new RoleHolder(root, roleClickListener);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView arrow;
        LinearLayout container;
        View rootView;
        CheckBox selectAll;

        HeaderHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            label = itemView.findViewById(R.id.subheaderText);
            arrow = itemView.findViewById(R.id.arrow);
            container = itemView.findViewById(R.id.subhederContainer);
            selectAll = itemView.findViewById(R.id.cbSelectAll);
        }
    }

    public class RoleHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RoleClickListener listener;

        public RoleHolder(View itemView, RoleClickListener listener) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_role);
            this.listener = listener;
        }

        /**
         * Called from q during binding, not from a click, so it runs each time a row is bound.
         */
        public void onItemClick(final AnnouncementInstituteDataModel.DataBean.DepartmentBean role, final int position) {
            listener.onRoleClicked(this, role, position);
        }
    }

    public interface RoleClickListener {
        void onRoleClicked(RoleHolder holder, AnnouncementInstituteDataModel.DataBean.DepartmentBean role, int position);
    }
}
