/*
 * Lists offline sync states for departments in a RecyclerView. Each row shows the state's sync
 * token as a title, plus an icon that reports the state's sync count to a listener when tapped.
 * Dirty states get a refresh icon and the others a down arrow. Rows bind their two views with
 * ButterKnife in the holder constructor.
 */
package com.lorriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.myclasscampus.lorriro.R;

import app.model.OfflineSyncState;

import java.util.List;

public class CustomDepartmentDownloadAdapter extends RecyclerView.Adapter<CustomDepartmentDownloadAdapter.DepartmentListRowHolder> {
    private List<OfflineSyncState> departments;
    private Context context;
    private OnDepartmentSelectedListener listener;

    public CustomDepartmentDownloadAdapter(Context context, List<OfflineSyncState> departments, OnDepartmentSelectedListener listener) {
        this.departments = departments;
        this.context = context;
        this.listener = listener;
    }

    public interface OnDepartmentSelectedListener {
        void onDepartmentSelected(int itemCount);
    }

    @Override
    public void onBindViewHolder(final DepartmentListRowHolder customViewHolder, int i) {
        // Any exception in this block is printed and skips the remaining steps for that row. With
        // a non-numeric institute id, for example, parseInt throws, and the recycled row keeps its
        // previous click listener and icon.
        try {
            customViewHolder.txtDepartmentTitle.setText(departments.get(i).getSyncToken());
            new DatabaseHelper().getInstituteExams(Integer.parseInt(AppUtils.SessionPrefs.getInstituteId()));
            customViewHolder.imgRefreshData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the sync count, not the row position or the state
                    // object.
                    listener.onDepartmentSelected(departments.get(i).getSyncCount());
                }
            });

            // The icon is set in both branches, so a recycled row never shows the previous row's
            // icon.
            if (departments.get(i).isDirty()) {
                customViewHolder.imgRefreshData.setImageResource(R.drawable.ic_action_refresh);
            } else {
                customViewHolder.imgRefreshData.setImageResource(R.drawable.ic_down_arrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    @Override
    public DepartmentListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_download_department_item, viewGroup, false);
        DepartmentListRowHolder departmentListRowHolder = new DepartmentListRowHolder(view);
        return departmentListRowHolder;
    }

    public class DepartmentListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDepartmentTitle)
        TextView txtDepartmentTitle;
        @BindView(R.id.imgRefreshData)
        ImageView imgRefreshData;

        public DepartmentListRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
