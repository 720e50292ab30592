/*
 * Shows a list of class names in a RecyclerView, one text row per string. ExamCalendarAdapter
 * nests it inside each exam card. Each row inflates the class-name layout, and binding writes the
 * string at that position into the row's text view.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class ClassNameAdapter extends RecyclerView.Adapter<ClassNameAdapter.ClassNameViewHolder> {

    private List<String> classNames;

    /**
     * The context is not stored. The list is held by reference, not copied.
     */
    public ClassNameAdapter(Context context, List<String> classNames)
    {
        this.classNames=classNames;
    }

    @NonNull
    @Override
    public ClassNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_class_name_list, parent,false);
        return new ClassNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassNameViewHolder holder, int position) {
        holder.classNameText.setText(classNames.get(position));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no rows are bound and onBindViewHolder never reads a
        // null list.
        return classNames==null?0: classNames.size();
    }

    public class ClassNameViewHolder extends RecyclerView.ViewHolder{
        TextView classNameText;

        public ClassNameViewHolder(@NonNull View itemView) {
            super(itemView);
            classNameText=itemView.findViewById(R.id.txtClassName);
        }
    }
}
