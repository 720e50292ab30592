/*
 * Shows a list of class-name strings in a RecyclerView, one per row. onCreateViewHolder inflates
 * the row layout and ButterKnife binds its text view. onBindViewHolder then writes the string at
 * that position into the row.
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

import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterHolidayDetailClassList extends RecyclerView.Adapter<AdapterHolidayDetailClassList.ClassViewHolder> {
    private List<String> classNames;

    /**
     * The list is kept by reference, not copied, so later changes to it appear only after the
     * adapter is notified.
     */
    public AdapterHolidayDetailClassList(Context context, List<String> classNames) {
        this.classNames = classNames;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHolidayDetailClassList.ClassViewHolder holder, int position) {
        // The position indexes classNames directly, so it must stay within the size reported by
        // getItemCount.
        holder.txtClassList.setText(classNames.get(position));
    }

    @NonNull
    @Override
    public AdapterHolidayDetailClassList.ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_holiday_calender_classlist, parent, false);
        return new AdapterHolidayDetailClassList.ClassViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.classNames.size();
    }

    /**
     * ButterKnife.bind in the constructor runs the generated binding, which sets txtClassList
     * before the holder is ever bound to data.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClassList)
        TextView txtClassList;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
