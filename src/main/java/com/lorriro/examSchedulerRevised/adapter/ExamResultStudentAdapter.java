/*
 * Shows per-student exam results, with rank, roll number, name, percentage, marks, a pass/fail
 * colour and one chip per classroom, and lets the list be searched and re-sorted. Two lists are
 * kept: allStudents holds the full set, and filteredStudents is the one the rows read.
 * StudentFilter and sort both rebuild filteredStudents from allStudents in place and then call
 * notifyDataSetChanged. As a result, a sort drops any search, and a new search returns matches in
 * allStudents order, dropping any sort. Row taps go to an OnStudentClickListener supplied by the
 * caller.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.ExamResultAdmin;
import com.myclasscampus.lorriro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExamResultStudentAdapter extends RecyclerView.Adapter<ExamResultStudentAdapter.StudentViewHolder> implements Filterable {
    private Context context;
    /**
     * The full, unfiltered set. This adapter never changes it, and it is the source for every
     * filter and sort.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> allStudents;
    /**
     * The list the rows display. It is cleared and refilled in place, so it must be a different
     * list object from allStudents, or clearing it would also empty the source.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> filteredStudents;
    /**
     * Created once in the constructor and returned by getFilter, so every caller shares the same
     * filter.
     */
    private final StudentFilter filter;
    private OnStudentClickListener listener;

    public ExamResultStudentAdapter(Context context, ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> allStudents, ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> filteredStudents, OnStudentClickListener listener) {
        this.context = context;
        this.allStudents = allStudents;
        this.filteredStudents = filteredStudents;
        this.listener = listener;
        this.filter = new ExamResultStudentAdapter.StudentFilter(this);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return filteredStudents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder studentViewHolder, final int position) {
        // A rank of "0" is shown as "-". getRank must be non-null, because equalsIgnoreCase is
        // called on it.
        if (filteredStudents.get(position).getRank().equalsIgnoreCase("0")) {
            studentViewHolder.rankText.setText("-");
        } else {
            studentViewHolder.rankText.setText("" + filteredStudents.get(position).getRank());
        }
        studentViewHolder.rollNumberText.setText(context.getResources().getString(R.string.roll_no) + " : " + filteredStudents.get(position).getRoll_no());
        studentViewHolder.nameText.setText("" + filteredStudents.get(position).getName());
        studentViewHolder.percentageText.setText(filteredStudents.get(position).getPercentage() + "%");
        studentViewHolder.marksText.setText(filteredStudents.get(position).getObtained_marks() + "/" + filteredStudents.get(position).getTotal_marks());
        // Rows are recycled, so classroom chips added by an earlier bind are removed first.
        // Without this, each rebind would add another set of chips.
        studentViewHolder.classContainer.removeAllViews();
        if (filteredStudents.get(position).isPass())
            studentViewHolder.resultView.setBackgroundColor(ContextCompat.getColor(context, R.color.green1));
        else
            studentViewHolder.resultView.setBackgroundColor(ContextCompat.getColor(context, R.color.red1));
        for (int i = 0; i < filteredStudents.get(position).getClassroom().size(); i++) {
            // Inflated with no parent, so layout params are set on the text view by hand. The
            // 5-pixel right margin spaces the chips apart.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 5, 0);
            TextView t = v.findViewById(R.id.txtTypes);
            t.setText(filteredStudents.get(position).getClassroom().get(i));
            t.setLayoutParams(param);
            studentViewHolder.classContainer.addView(v);
        }
        // The listener is set again on each bind, so it reports the student now at this position.
        studentViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStudentClick(filteredStudents.get(position));
            }

        });
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_exam_result_student_item, viewGroup, false);
        return new StudentViewHolder(view);
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {

        TextView rollNumberText;
        TextView rankText;
        TextView nameText;
        TextView percentageText;
        TextView marksText;
        LinearLayout classContainer;
        LinearLayout rankContainer;

        LinearLayout parentLayout;

        View resultView;

        private StudentViewHolder(@NonNull View view) {
            super(view);
            rollNumberText = view.findViewById(R.id.txtRollNumber);
            rankText = view.findViewById(R.id.txtRankNumber);
            nameText = view.findViewById(R.id.txtStudentNameR);
            percentageText = view.findViewById(R.id.txtPercentage);
            marksText = view.findViewById(R.id.txtMarks);
            classContainer = view.findViewById(R.id.linearClassContainer);
            rankContainer = view.findViewById(R.id.linearRankContainer);
            parentLayout = view.findViewById(R.id.linearParent);
            resultView = view.findViewById(R.id.viewResult);
        }
    }

    public interface OnStudentClickListener {
        void onStudentClick(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean studentsBean);
    }

    /**
     * Sorts alphabetically by name, ignoring case. Names must be non-null.
     */
    public class NameComparator implements Comparator<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> {

        @Override
        public int compare(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean m1, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean m2) {
            return m1.getName().compareToIgnoreCase(m2.getName());
        }
    }

    /**
     * Orders roll numbers numerically. A blank roll number counts as 0. A roll number that fails
     * to parse also counts as 0, whatever the other one holds. For example, "12" and
     * "7" give 12 - 7 = 5, so "7" sorts first.
     */
    public class RollNumberComparator implements Comparator<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> {

        @Override
        public int compare(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean m1, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean m2) {
            // num2 ends up holding m1's roll number and num1 holds m2's, so the result is m1 minus
            // m2, which gives ascending order.
            int num1 = 0, num2 = 0;
            try {
                if (m1.getRoll_no().length() > 0) {
                    num2 = Integer.parseInt(m1.getRoll_no());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                if (m2.getRoll_no().length() > 0) {
                    num1 = Integer.parseInt(m2.getRoll_no());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return (num2 - num1);
        }
    }

    /**
     * Filters by name or roll number. Matches are gathered into a new list, which is copied into
     * filteredStudents when the results are published.
     */
    public class StudentFilter extends Filter {
        private ExamResultStudentAdapter adapter;

        /**
         * Private, so only the adapter's constructor creates it. It holds the adapter so it can
         * notify it after publishing.
         */
        private StudentFilter(ExamResultStudentAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are gathered here, away from the list the rows read.
            final ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // constraint must be non-null. A constraint of only spaces is not blank by length, but
            // it trims to an empty pattern, which every name contains, so it also matches
            // everyone.
            if (constraint.length() == 0) {
                matches.addAll(allStudents);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (ExamResultAdmin.DataBean.MarksDataBean.StudentsBean s : allStudents) {
                    // Matching is a case-insensitive substring test on name or roll number. For
                    // the pattern "12", roll numbers "12" and "112" both match.
                    if (s.getName().toLowerCase().contains(filterPattern) || s.getRoll_no().toString().toLowerCase().contains(filterPattern)) {
                        matches.add(s);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            // performFiltering runs on a worker thread, so the matches go back through
            // FilterResults rather than being written to filteredStudents here.
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Copies the matches into filteredStudents in place, then redraws it.
            filteredStudents.clear();
            filteredStudents.addAll((ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 sorts by name, 1 by roll number, and any other value by percentage, highest first. The
     * list is first reset from allStudents, so an active search is dropped.
     */
    public void sort(int value) {
        filteredStudents.clear();
        filteredStudents.addAll(allStudents);
        if (value == 0) {
            Collections.sort(filteredStudents, new NameComparator());
            this.notifyDataSetChanged();
        } else if (value == 1) {
            Collections.sort(filteredStudents, new RollNumberComparator());
            this.notifyDataSetChanged();
        } else {
            // Percentages are compared as formatted strings, m2 before m1, so the order is
            // descending. The pattern "000.##" pads the whole part to three digits so that text
            // order matches number order: 9 becomes "009" and 85.5 becomes "085.5", so 85.5 sorts
            // first. An empty percentage counts as "000.00", among the lowest. Non-numeric text
            // makes Double.valueOf throw.
            DecimalFormat df = new DecimalFormat("000.##");
            Collections.sort(filteredStudents, (m1, m2) ->
                    String.valueOf((m2.getPercentage().isEmpty() ? "000.00" : df.format(Double.valueOf(m2.getPercentage())))).compareTo(String.valueOf((m1.getPercentage().isEmpty() ? "000.00" : df.format(Double.valueOf(m1.getPercentage()))))));
            this.notifyDataSetChanged();
            for (int i = 0; i < filteredStudents.size(); i++) {
                String rankMessage = "sort" + ": ===========" + filteredStudents.get(i).getRank().toString();
            }
            String listMessage = "sort" + ": ========" + " " + filteredStudents.toString();
        }
    }
}
