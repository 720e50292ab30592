/*
 * Shows a list of institutes, each row giving the institute name and a bold departments heading
 * followed by its department names joined by commas. onCreateViewHolder inflates a row, the holder
 * binds its views through ButterKnife, and onBindViewHolder fills them from the list element at
 * the given position. The constructor's list is kept by reference and its size drives
 * getItemCount.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.AnnouncementListModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnnouncementViewDetailsInstitutes extends RecyclerView.Adapter<AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder> {
    private Context context;
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> institutes;
    /**
     * A scratch list reused by every bind call. It is cleared at the start of each bind, so it
     * holds only the names of the row bound most recently.
     */
    private List<String> departmentNames = new ArrayList<>();

    public class InstitutesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardRoleContainer)
        CardView cardRoleContainer;
        @BindView(R.id.txtDepartments)
        TextView txtDepartments;
        @BindView(R.id.txtInstituteName)
        TextView txtInstituteName;

        public InstitutesViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from view; this must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

    public AdapterAnnouncementViewDetailsInstitutes(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> list) {
        this.context = context;
        this.institutes = list;
    }

    @Override
    public void onBindViewHolder(InstitutesViewHolder institutesViewHolder, int i) {
        institutesViewHolder.txtInstituteName.setText(this.institutes.get(i).getName());
        this.departmentNames.clear();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.DepartmentListBean departmentListBean : this.institutes.get(i).getDepartment_list()) {
            this.departmentNames.add(departmentListBean.getName());
        }
        // List.toString gives "[A, B]", and stripping the brackets leaves "A, B". With no
        // departments the result is empty, so only the heading shows; a bracket inside a
        // department name is stripped too.
        String departmentList = this.departmentNames.toString().replace("[", "").replace("]", "");
        String departmentsHtml = "<b>" + this.context.getResources().getString(R.string.departments) + "</b> " + departmentList;
        // Html.fromHtml turns the <b> tags into bold styling for the heading.
        institutesViewHolder.txtDepartments.setText(Html.fromHtml(departmentsHtml));
    }

    @Override
    public InstitutesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot set to false, because RecyclerView adds it to the
        // parent itself.
        return new InstitutesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_announcement_view_details_institutes, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.institutes.size();
    }
}
