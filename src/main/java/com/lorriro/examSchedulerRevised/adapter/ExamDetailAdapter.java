/*
 * Lists the exams held for one subject, one row per entry in that subject's exam_detail list,
 * showing exam name, date and marks as obtained over total. The adapter holds a single subject
 * bean rather than a list, so the row count and every bound value come from its getExam_detail()
 * list.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
import com.myclasscampus.lorriro.R;

public class ExamDetailAdapter extends RecyclerView.Adapter<ExamDetailAdapter.ExamDetailViewHolder> {
    private ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectWise;
    /**
     * The context is not kept. The subject bean and its exam_detail list must be non-null, since
     * getItemCount reads the list's size directly.
     */
    public ExamDetailAdapter(Context context ,  ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectWiseDataBean) {
        this.subjectWise = subjectWiseDataBean;
    }

    @NonNull
    @Override
    public ExamDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subject_result_examwise_summery_list,parent,false);
        return new ExamDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamDetailViewHolder holder, int position) {
        holder.examNameText.setText(subjectWise.getExam_detail().get(position).getExam_name());
        holder.examDateText.setText(subjectWise.getExam_detail().get(position).getExam_date());
        // Joins obtained and total marks with a slash, so 42 and 50 show as "42/50".
        holder.marksText.setText(subjectWise.getExam_detail().get(position).getObtained_marks()+"/"+subjectWise.getExam_detail().get(position).getTotal_marks());
    }

    @Override
    public int getItemCount() {
        return subjectWise.getExam_detail().size();
    }

      public class ExamDetailViewHolder extends RecyclerView.ViewHolder{
        TextView
                examNameText,
        examDateText,
    marksText;
    public ExamDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        examNameText= itemView.findViewById(R.id.txtExamName);
        examDateText= itemView.findViewById(R.id.txtExamDate);
        marksText= itemView.findViewById(R.id.txtMarks);
    }
}
}
