/*
 * Shows a list of subject names, one text row each, in the order of the given list.
 * ExamScheduleListAdapter creates a new instance for each exam card it binds. The list is held by
 * reference and must be non-null, since getItemCount reads its size directly.
 */
package com.lorriro.examSchedulerRevised.adapter;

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

public class ExamScheduleListSubjectAdapter extends RecyclerView.Adapter<ExamScheduleListSubjectAdapter.ExamSubjectListHolder> {
   private List<String> subjects;

    public ExamScheduleListSubjectAdapter(Context context, List<String> subjects) {
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamSubjectListHolder holder, int position) {
        // Each name is set as it stands; a null element shows as empty text.
        holder.txtSubject.setText(subjects.get(position));

    }

    @NonNull
    @Override
    public ExamSubjectListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_subject_list, parent, false);
        return new ExamSubjectListHolder(view);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }


    public class ExamSubjectListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubject)
        TextView txtSubject;
        public ExamSubjectListHolder(@NonNull View itemView) {
            super(itemView);
            // Binding through ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding
            // fills txtSubject when the row is created.
            ButterKnife.bind(this, itemView);

        }
    }
}
