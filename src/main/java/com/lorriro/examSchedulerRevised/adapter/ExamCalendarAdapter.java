/*
 * Builds one card per scheduled exam, showing subject, exam name, total marks, status, time, a
 * day/month date block and a nested list of class names. Each bind creates a new ClassNameAdapter
 * for that exam's class names and sets it on the card's inner RecyclerView. The date text is split
 * at its first space into a zero-padded day number and the remaining text. Tapping a card opens
 * ExamScheduleDetailsListActivity with the exam id passed as a string extra.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.lorriro.model.ExamScheduleListCalendarDataModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class ExamCalendarAdapter extends RecyclerView.Adapter<ExamCalendarAdapter.ExamCalendarViewHolder> {

    /**
     * Kept to build nested adapters, card backgrounds and the Intent, and to start the details
     * activity.
     */
    private Context context;
    private List<ExamScheduleListCalendarDataModel.DataBean> exams;

    public ExamCalendarAdapter(Context context, List<ExamScheduleListCalendarDataModel.DataBean> examScheduleList) {
        this.context = context;
        this.exams = examScheduleList;
    }

    @NonNull
    @Override
    public ExamCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false);
        return new ExamCalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamCalendarViewHolder holder, int position) {
        ExamScheduleListCalendarDataModel.DataBean exam = exams.get(position);
        // A new nested adapter is made on every bind, so a recycled card never keeps the class
        // names of the exam it showed before.
        ClassNameAdapter classNameAdapter = new ClassNameAdapter(context, exams.get(position).getClass_names());
        holder.classNamesList.setAdapter(classNameAdapter);
        holder.subjectNameText.setText(exam.getSubject_name());
        holder.examTotalMarksText.setText(String.valueOf(exam.getTotal_marks()));
        holder.examNameText.setText(exam.getExam_name());
        holder.statusText.setText(exam.getStatus());
        // exam_date must contain a space and start with a whole number. With no space, indexOf
        // gives -1 and substring throws, and a non-numeric day makes Integer.valueOf throw. For "9
        // Jun", date becomes "9" and examMonth becomes "Jun".
        String date = exam.getExam_date().substring(0, exam.getExam_date().indexOf(' ')).trim();
        String examMonth = exam.getExam_date().substring(exam.getExam_date().indexOf(' ') + 1).trim();
        String numberMonth=date;
        // %02d pads single-digit days with a leading zero, so 9 shows as "09" while 15 stays "15".
        String exam_day = String.format("%02d", Integer.valueOf(numberMonth));
        holder.examDateText.setText(exam_day);
        holder.examMonthText.setText(examMonth);
        holder.examTimeText.setText(exam.getExam_time());
        // Only the context and the row position are passed, so the background depends on where the
        // card sits, not on the exam's data.
        holder.dataContainer.setBackground(AppUtils.getCardGradient(context, position));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ExamScheduleDetailsListActivity.class);
                // The id is sent as a String under the key "examId", so the receiving activity
                // must read it as a string extra.
                mIntent.putExtra("examId",String.valueOf(exam.getExam_id()));
                context.startActivity(mIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // exams must be non-null. It is held by reference, so the caller must call a notify method
        // after changing it.
        return exams.size();
    }

    public class ExamCalendarViewHolder extends RecyclerView.ViewHolder {
        TextView
                classNameText,
                subjectNameText,
                examNameText,
                examTotalMarksText,
                totalMarksText,
                statusText,
                examTimeText,
                examDateText,
                examMonthText;

        LinearLayout examDataLayout, examListContainer, dataContainer;

        RecyclerView classNamesList;
        CardView examCard;
        /**
         * The whole item view, used as the tap target for opening the exam details.
         */
        View rootView;
        public ExamCalendarViewHolder(@NonNull View itemView) {
            super(itemView);

            classNamesList=itemView.findViewById(R.id.rvClassNameList);
            examDateText = itemView.findViewById(R.id.txtExamDate);
            examMonthText = itemView.findViewById(R.id.txtExamMonth);
            examTimeText = itemView.findViewById(R.id.txtExamTime);
            classNameText = itemView.findViewById(R.id.txtClassName);
            subjectNameText = itemView.findViewById(R.id.txtSubjectName);
            examNameText = itemView.findViewById(R.id.txtExamName);
            examTotalMarksText = itemView.findViewById(R.id.txtExamTotalMarks);
            totalMarksText = itemView.findViewById(R.id.txtTotalMarks);
            statusText = itemView.findViewById(R.id.txtExamStatus);
            examDataLayout = itemView.findViewById(R.id.examListData);
            examListContainer = itemView.findViewById(R.id.examListContainer);
            dataContainer = itemView.findViewById(R.id.llExamDataContainer);
            examCard = itemView.findViewById(R.id.examListCard);
            rootView=itemView;
        }
    }
}
