/*
 * Lists the user roles of a holiday in a RecyclerView, one role name per row. Each row is inflated
 * from the chip layout and bound by ButterKnife. The role name at the row's position then fills
 * its text view.
 */
package com.lorriro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.HolidayDataModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterHolidayDetailJobRoleList extends RecyclerView.Adapter<AdapterHolidayDetailJobRoleList.ClassViewHolder> {
    private List<HolidayDataModel.DataBean.UserRoleBean> userRoles;

    /**
     * The role list is stored by reference, so outside changes show only after the adapter is
     * notified.
     */
    public AdapterHolidayDetailJobRoleList(Context context, List<HolidayDataModel.DataBean.UserRoleBean> userRoles) {
        this.userRoles = userRoles;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHolidayDetailJobRoleList.ClassViewHolder holder, int position) {
        String message = "onBindViewHolder: ==" + userRoles.get(position).getRole_name();
        // The role name is read straight from the bean at this position, so the position must be
        // below getItemCount.
        holder.txtTypes.setText(userRoles.get(position).getRole_name());
    }

    @NonNull
    @Override
    public AdapterHolidayDetailJobRoleList.ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the same chip layout that AdapterWeekOff inflates by hand for its role chips, so
        // the two adapters show roles the same way.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_holiday_calender_type, parent, false);
        return new AdapterHolidayDetailJobRoleList.ClassViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.userRoles.size();
    }

    /**
     * The constructor binds txtTypes through ButterKnife, so the field is set before
     * onBindViewHolder uses it.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTypes)
        TextView txtTypes;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
