/*
 * Lists each subject's result summary (name, total marks, obtained marks and percentage) and
 * reports taps on a row to the hosting screen. The context passed in is cast to
 * SubjectClickListener, so the adapter can only be built with a context that implements that
 * interface. The tapped subject bean is passed as it is to onSubjectClick.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class SubjectWiseSummaryAdapter  extends RecyclerView.Adapter<SubjectWiseSummaryAdapter.SubjectViewHolder> {
    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> subjects;
    private SubjectClickListener listener;

    public SubjectWiseSummaryAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> subjectWise) {
        this.subjects = subjectWise;
        // The cast throws ClassCastException during construction if the context does not implement
        // SubjectClickListener. The context itself is not kept.
        listener = (SubjectClickListener) context;
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_exam_result_subjectwise_summery_list, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
       // mBody is captured by the click listener below, so each tap reports the bean bound to that
       // row. Rebinding a recycled row sets a new listener with the new bean.
       ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mBody=subjects.get(position);
       holder.subjectNameText.setText(mBody.getSubject_name());
       holder.totalMarksText.setText(String.valueOf(mBody.getTotal_marks()));
        holder.obtainedMarksText.setText(String.valueOf(mBody.getObtained_marks()));
        // The percentage is shown as stored with "%" appended, so 72.5 shows as "72.5%".
        holder.percentageText.setText(mBody.getPercentage()+"%");

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    listener.onSubjectClick(mBody);
            }
        });
    }

    @Override
    public int getItemCount() {
        // subjects must be non-null. It is held by reference, not copied.
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView subjectNameText,
                totalMarksText,
                obtainedMarksText,
                percentageText;
        View bottomSheet;
        LinearLayout itemLayout;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            subjectNameText = itemView.findViewById(R.id.txtSubjectName);
            totalMarksText = itemView.findViewById(R.id.txtTotalMarks);
            obtainedMarksText = itemView.findViewById(R.id.txtObtainedMarks);
            percentageText = itemView.findViewById(R.id.txtPercentage);
            bottomSheet = itemView.findViewById(R.id.bottomSheet);
            itemLayout = itemView.findViewById(R.id.linearLayoutExamResultList);
        }
    }

    /**
     * Implemented by the context that builds this adapter. It receives the whole subject bean of
     * the tapped row.
     */
    public interface  SubjectClickListener{
        void onSubjectClick(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mResultBody);
    }
}
