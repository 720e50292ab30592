/*
 * Binds a JSON array of a student's exam results to rows that show the title, a reformatted date
 * with the subject, marks, percentage and highest marks, and opens the result screen for a tapped
 * exam. The filter reads the full array kept in tempList and builds a new array of entries whose
 * title or subject contains the query. publishResults then swaps that array into examListArray,
 * which getItemCount and every bind read. tempList is set only in the constructor, so each new
 * query filters the whole original list rather than the previous result.
 */
package com.lorriro.calenderModule.Exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.myclasscampus.lorriro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class StudentExamListAdapter extends RecyclerView.Adapter<StudentExamListAdapter.StudentExamListViewHolder> implements Filterable {

    /**
     * Rows currently shown, replaced by each filter result, so an adapter position indexes this
     * array and not tempList.
     */
    private JSONArray examListArray;
    private Context context;
    private StudentExamListFilter studentExamListFilter;
    private JSONArray tempList;
    /**
     * Output pattern: day, short English month name, then a comma and the year with no space
     * between them; the fixed English locale keeps month names the same on every device.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH);
    /**
     * Pattern expected in exam_date; text that doesn't match makes parse throw ParseException.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public StudentExamListAdapter(JSONArray examListArray, Context context) {
        this.examListArray = examListArray;
        this.tempList = examListArray;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards, so every query goes through the same filter
        // instance.
        if (studentExamListFilter == null) {
            studentExamListFilter = new StudentExamListFilter(this);
        }
        return studentExamListFilter;
    }

    @Override
    public int getItemCount() {
        return examListArray.length();
    }

    @Override
    public void onBindViewHolder(StudentExamListViewHolder holder, final int position) {
        holder.tvExamName.setText(examListArray.optJSONObject(position).optString("title"));

        // Stays empty when exam_date fails to parse, so the row then shows only " | subject" or
        // nothing at all.
        String mDate = "";
        try {
            Date date = mDateFormat.parse(examListArray.optJSONObject(position).optString("exam_date"));
            mDate = dateFormat.format(date);

        } catch (ParseException e) {
            e.getErrorOffset();
        }
        // The subject is appended after " | " only when it is non-empty; optString yields an empty
        // string for a missing key, which sends the row to the date-only branch.
        if (examListArray.optJSONObject(position).optString("subject_name") != null && !examListArray.optJSONObject(position)
                .optString("subject_name").equalsIgnoreCase(""))
            holder.tvExamDate.setText(mDate + " | " + examListArray.optJSONObject(position).optString("subject_name"));
        else holder.tvExamDate.setText(mDate);

        // An obtain_marks of "Absent", in any letter case, shows "Ab" on a red border; any other
        // value shows obtained over total, e.g. 45 and 50 give "45/50".
        if (examListArray.optJSONObject(position).optString("obtain_marks").equalsIgnoreCase("Absent")) {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_red));
            holder.tvMarks.setText("Ab");
        } else {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_border));
            holder.tvMarks.setText(examListArray.optJSONObject(position).optString("obtain_marks") + "/" +
                    examListArray.optJSONObject(position).optString("total_marks"));
        }

        holder.tvPercentage.setText(examListArray.optJSONObject(position).optString("percentage"));
        holder.tvHighest.setText(examListArray.optJSONObject(position).optString("highest_marks"));
        // The listener is set again on every bind and, when tapped, reads exam_id from
        // examListArray at the captured position.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamResultStudentActivity.class);
                intent.putExtra("examId", examListArray.optJSONObject(position).optString("exam_id"));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public StudentExamListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.element_student_exam_analysis, parent, false);
        StudentExamListViewHolder viewHolder = new StudentExamListViewHolder(v);
        return viewHolder;
    }

    public class StudentExamListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvExamDate, tvExamName, tvPercentage, tvHighest, tvMarks;
        private View view;
        private LinearLayout llExamAnalysis;

        public StudentExamListViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvExamDate = (TextView) itemView.findViewById(R.id.tvExamDate);
            tvExamName = (TextView) itemView.findViewById(R.id.tvExamName);
            tvMarks = (TextView) itemView.findViewById(R.id.tvMarks);
            tvHighest = (TextView) itemView.findViewById(R.id.tvHighest);
            tvPercentage = (TextView) itemView.findViewById(R.id.tvPercentage);
            llExamAnalysis = (LinearLayout) itemView.findViewById(R.id.llExamAnalysis);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Matches the query against title or subject_name, ignoring case, over the unfiltered
     * tempList.
     */
    public class StudentExamListFilter extends Filter {
        private StudentExamListAdapter adapter;

        public StudentExamListFilter(StudentExamListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread. An empty query matches every entry because every
            // string contains "", which restores the full list; lowercasing both sides lets "MATH"
            // match "Mathematics".
            FilterResults results = new FilterResults();
            JSONArray filtred = new JSONArray();
            for (int i = 0; i < tempList.length(); i++) {
                if (tempList.optJSONObject(i).optString("title").toLowerCase()
                        .contains(constraint.toString().toLowerCase())
                        || tempList.optJSONObject(i).optString("subject_name").toLowerCase()
                        .contains(constraint.toString().toLowerCase())) {
                    filtred.put(tempList.optJSONObject(i));
                }
            }
            results.values = filtred;
            results.count = filtred.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Installs the filtered array and redraws all rows, since the row set can change in
            // any way.
            if (results.values != null) {
                adapter.examListArray = (JSONArray) results.values;
                StudentExamListAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
