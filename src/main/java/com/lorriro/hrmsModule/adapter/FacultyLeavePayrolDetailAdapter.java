/*
 * Shows a list of payroll structure entries, one row each with component name, flat or percentage
 * value and calculated value. onCreateViewHolder inflates a row, and the ViewHolder binds that
 * row's views through ButterKnife. onBindViewHolder then copies the entry at the given position
 * into those views. getItemCount and get both read the list passed to the constructor, so that
 * list must be non-null.
 */
package com.lorriro.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyLeavePayrolDetailAdapter extends RecyclerView.Adapter<FacultyLeavePayrolDetailAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so later changes by the caller reach the screen only when
     * rows are rebound.
     */
    private List<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> payrollItems;

    public FacultyLeavePayrolDetailAdapter(Context ctx, List<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> items) {
        this.payrollItems = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtComponentName)
        TextView txtComponentName;
        @BindView(R.id.txtFlat)
        TextView txtFlat;
        @BindView(R.id.txtCalculatedValue)
        TextView txtCalculatedValue;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching ViewHolder_ViewBinding class by name and fills
            // the annotated fields. It must run before onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(FacultyLeavePayrolDetailAdapter.ViewHolder viewHolder, int i) {
        // i stays below getItemCount() as long as the list is unchanged since the last count.
        FacultySalaryPayrollStructureModel.ResponceBean.DataBean currentItem = payrollItems.get(i);
        viewHolder.txtCalculatedValue.setText(currentItem.getCalculated_view());
        viewHolder.txtComponentName.setText(currentItem.getComponent_name());
        viewHolder.txtFlat.setText(currentItem.getFlat_percentage());
    }

    @Override
    public FacultyLeavePayrolDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, with attach set to false because
        // the RecyclerView adds the view itself.
        return new FacultyLeavePayrolDetailAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.faculty_payroll_structure_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return payrollItems.size();
    }
}
