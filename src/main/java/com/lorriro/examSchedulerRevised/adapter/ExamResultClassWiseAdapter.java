/*
 * Shows exam results grouped by classroom. Each row pairs a class label with a nested vertical
 * list of that class's subject-wise rows, drawn by SubjectWiseSummaryAdapter. The outer list is
 * held by reference, so the row count follows its current size. Every bind builds a fresh layout
 * manager and inner adapter for that row's subject data.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class ExamResultClassWiseAdapter extends RecyclerView.Adapter<ExamResultClassWiseAdapter.ClassWiseViewHolder> {

    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> classWiseList;
    private Context context;


    /**
     * The context must implement SubjectWiseSummaryAdapter.SubjectClickListener; otherwise the
     * cast here throws ClassCastException and the adapter is never built.
     */
    public ExamResultClassWiseAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> classWiseList) {
        this.classWiseList = classWiseList;
        this.context = context;
        SubjectWiseSummaryAdapter.SubjectClickListener subjectClickListener = (SubjectWiseSummaryAdapter.SubjectClickListener) context;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassWiseViewHolder holder, int position) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // The raw ArrayList cast requires getSubject_wise_data() to return an ArrayList at
        // runtime, or binding throws ClassCastException. The cast copies nothing, so the inner
        // adapter shares the same list object.
        SubjectWiseSummaryAdapter subjectWiseSummaryAdapter = new SubjectWiseSummaryAdapter(context, (ArrayList) classWiseList.get(position).getSubject_wise_data());
        holder.recyclerViewSubjects.setLayoutManager(layoutManager);
        holder.recyclerViewSubjects.setAdapter(subjectWiseSummaryAdapter);
        holder.txtClassName.setText("Class : "+classWiseList.get(position).getClassroom_name());

    }

    @NonNull
    @Override
    public ClassWiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_exam_result_class_wise_item, parent, false);
        return new ClassWiseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classWiseList.size();
    }

    public class ClassWiseViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerViewSubjects;
        TextView txtClassName;
        public ClassWiseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both lookups expect single_exam_result_class_wise_item to contain these ids; a
            // missing id leaves the field null and binding then fails.
            recyclerViewSubjects = itemView.findViewById(R.id.recyclerviewExamSummeryClassData);
            txtClassName = itemView.findViewById(R.id.txtClassName);
        }
    }
}
