/*
 * Shows class names with checkboxes and keeps a single selected class id. Tapping a row stores its
 * id, replaces the selection list with it and redraws every row, so only that row appears checked.
 * getSelectedId returns the choice as a string, empty when nothing is chosen, and clearSelection
 * resets both fields.
 */
package com.lorriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.ExamResultAdmin;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class ClassFilterAdapter extends RecyclerView.Adapter<ClassFilterAdapter.ClassFilterViewHolder> {
    /**
     * Holds at most one id, since each tap clears it before adding; onBindViewHolder checks each
     * row against it.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private String selectedId = "";
    private Context context;
    private ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classes;

    public ClassFilterAdapter(Context context, ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public void clearSelection() {
        selectedId = "";
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onBindViewHolder(ClassFilterViewHolder holder, int position) {
        holder.nameView.setText(classes.get(position).getClass_name());

        // Ids are compared as strings, so an id of 7 matches the entry "7".
        if (selectedIds.contains(classes.get(position).getId() + "")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox tap is forwarded to the name's click handler, and the full redraw
                // that follows replaces the checkbox's own toggle with the stored selection.
                holder.nameView.performClick();
            }
        });

        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row that is already chosen leaves it chosen; only clearSelection
                // empties the selection.
                selectedId = String.valueOf(classes.get(position).getId());

                selectedIds.clear();
                selectedIds.add(selectedId);

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ClassFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_filter_element_items,
                parent, false);
        ClassFilterViewHolder holder = new ClassFilterViewHolder(view);
        return holder;
    }

    public static class ClassFilterViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameView;

        public ClassFilterViewHolder(View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.checkBoxFilterItem);
            nameView = itemView.findViewById(R.id.txtCheckboxData);
        }
    }
}
