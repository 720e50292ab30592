/*
 * Shows a list of attendance modules in a RecyclerView, each row with a title, a background
 * drawable and an icon loaded by Glide. The adapter keeps the caller's list itself rather than a
 * copy. A row click passes that row's module to the listener set through setItemClickListener.
 */
package com.lorriro.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorriro.attendance.model.AttendanceModuleDataFile;
import com.lorriro.attendance.callbacks.AttendanceModuleClickListener;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class AttendanceModuleAdapter extends RecyclerView.Adapter<AttendanceModuleAdapter.ViewHolder> {

    private ArrayList<AttendanceModuleDataFile> modules;

    /**
     * May stay null; clicks are then ignored.
     */
    private AttendanceModuleClickListener itemClickListener;

    public AttendanceModuleAdapter(ArrayList<AttendanceModuleDataFile> attendanceModuleDataFiles) {
        modules = attendanceModuleDataFiles;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_module_item, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(AttendanceModuleClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvModuleTitle)
        TextView tvModuleTitle;
        @BindView(R.id.ivModuleIcon)
        ImageView ivModuleIcon;
        @BindView(R.id.cvRoundIconBackground)
        LinearLayout cvRoundIconBackground;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the inflated attendance_module_item layout,
            // which must contain all three ids.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            AttendanceModuleDataFile module = modules.get(position);
            tvModuleTitle.setText(module.getModuleTitle());
            // getModuleBackgroundColor is used here as a drawable resource id, not as a color
            // value.
            cvRoundIconBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), module.getModuleBackgroundColor()));

            // Glide loads the icon asynchronously into the image view.
            Glide
                    .with(itemView.getContext())
                    .load(module.getModuleIconDrawable())
                    .into(ivModuleIcon);

            // A new listener is set on every bind, so a recycled row reports the module it now
            // shows. The listener field is read at click time, so a listener set after binding
            // still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onModuleDataLoaded(module);
                    }
                }
            });
        }
    }
}
