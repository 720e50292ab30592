/*
 * Shows a class's students in a list where marks can be typed, filtered by name or classroom, and
 * sorted. allStudents is the full source that the filter searches. visibleStudents is what the
 * rows show, and filtering and sorting rewrite it in place. Each row's text watcher writes typed
 * marks straight into the student object at its position, so edits reach the model with no save
 * step. Editability is fixed at construction, and rows whose marks read na or n/a stay locked.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.lorriro.model.ExamSchedulerFillMarks;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExamScheduleFillMarksAdapter extends RecyclerView.Adapter<ExamScheduleFillMarksAdapter.FillMarkViewHolder> implements Filterable {

    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> allStudents;
    /**
     * Rows on screen, indexed by adapter position. Sorting and filtering reorder or refill this
     * same list object rather than replacing it.
     */
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> visibleStudents;
    private Context context;
    /**
     * One filter per adapter. publishResults rebuilds visibleStudents in place, so the list
     * passed in as visibleStudents is cleared and refilled by every filter call.
     */
    private final NameFilter filter;
    private boolean marksEditable;

    public ExamScheduleFillMarksAdapter(Context context, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> allStudents, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> visibleStudents, boolean marksEditable) {
        this.context = context;
        this.allStudents = allStudents;
        this.visibleStudents = visibleStudents;
        this.marksEditable = marksEditable;
        this.filter = new NameFilter(this);
    }


    /**
     * Returns the full list itself. After a filter run the visible rows hold these same student
     * objects, so marks typed into those rows show up here.
     */
    public ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> getAllStudents() {
        return allStudents;
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleStudents.size();
    }

    @Override
    public void onBindViewHolder(FillMarkViewHolder holder, int position) {

        // This must come before the setText calls below. Setting the marks text fires the watcher,
        // which writes that text into the student at its stored position, so a stale position from
        // a recycled row would overwrite another student's marks.
        holder.marksWatcher.setPosition(position);

        holder.tvExamElementRollNo.setText(visibleStudents.get(position).getRoll_no());
        holder.tvExamElementName.setText(visibleStudents.get(position).getName());
        holder.tvExamElementCity.setText(visibleStudents.get(position).getClassroom_name());
        holder.etExamElementMarks.setText(visibleStudents.get(position).getMarks().toString());

        // An empty picture path loads the bundled user drawable. Otherwise that drawable is shown
        // while loading and on error.
        if (!visibleStudents.get(position).getProfile_pic().isEmpty()) {
            RequestCreator requestCreator = Picasso.with(context).load(visibleStudents.get(position).getProfile_pic());
            requestCreator.error(R.drawable.user);
            requestCreator.placeholder(R.drawable.user);
            requestCreator.into(holder.cvExamElement);
        } else {
            Picasso.with(context).load(R.drawable.user).into(holder.cvExamElement);
        }

        if (marksEditable == false)
            holder.etExamElementMarks.setEnabled(false);

        // Marks of na or n/a, in any case, lock the box and show N/A. Because the watcher is
        // active, this also stores N/A in the student's marks. Any other value gets the editable
        // flag, so a recycled row that was locked earlier is unlocked again when editing is
        // allowed.
        if (visibleStudents.get(position).getMarks().equalsIgnoreCase("na") ||
                visibleStudents.get(position).getMarks().equalsIgnoreCase("n/a")) {
            holder.etExamElementMarks.setEnabled(false);
            holder.etExamElementMarks.setText("N/A");
        } else {
            holder.etExamElementMarks.setEnabled(marksEditable);
        }


    }

    @Override
    public FillMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_take_exam_list, parent, false);
        // Each holder gets its own watcher, so rows never share a position.
        return new FillMarkViewHolder(view, new MarksTextWatcher());
    }

    public class FillMarkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExamElementRollNo)
        TextView tvExamElementRollNo;
        @BindView(R.id.cvExamElement)
        CircleImageView1 cvExamElement;
        @BindView(R.id.tvExamElementName)
        TextView tvExamElementName;
        @BindView(R.id.tvExamElementCity)
        TextView tvExamElementCity;
        @BindView(R.id.etExamElementMarks)
        EditText etExamElementMarks;
        public MarksTextWatcher marksWatcher;

        public FillMarkViewHolder(View itemView, MarksTextWatcher marksWatcher) {
            super(itemView);
            // Binding must run first, since it fills etExamElementMarks before the watcher is
            // attached to it.
            ButterKnife.bind(this, itemView);
            this.marksWatcher = marksWatcher;
            etExamElementMarks.addTextChangedListener(marksWatcher);
        }
    }


    public class NameFilter extends Filter {

        private ExamScheduleFillMarksAdapter adapter;

        private NameFilter(ExamScheduleFillMarksAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filtered = new ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean>();
            final FilterResults results = new FilterResults();

            if (constraint.length() == 0) {
                filtered.addAll(allStudents);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean message : allStudents) {
                    if (message.getName().toLowerCase().contains(filterPattern) ||
                            message.getClassroom_name().toString().toLowerCase().contains(filterPattern)) {
                        filtered.add(message);
                    }
                }
            }
            System.out.println("Count Number " + filtered.size());
            // results.values holds a separate list. publishResults copies it into visibleStudents
            // and asks the adapter to redraw.
            results.values = filtered;
            results.count = filtered.size();

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the same list object so the adapter's reference stays valid, then
            // rebinds every row.
            visibleStudents.clear();
            visibleStudents.addAll((ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 0 sorts the visible rows by name, ignoring case, and any other value sorts them by roll
     * number. Only visibleStudents is reordered, so a later filter run returns rows in allStudents
     * order.
     */
    public void sort(int type) {
        if (type == 0) {
            Collections.sort(visibleStudents, new NameComparator());
            notifyDataSetChanged();
        } else {
            Collections.sort(visibleStudents, new RollNoComparator());
            notifyDataSetChanged();
        }
    }

    public class RollNoComparator implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean lhs, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean rhs) {

            // An empty roll number counts as 0. Each roll number is parsed on its own, and one
            // that fails to parse also counts as 0. For example, if "A1" is compared with "5",
            // "A1" counts as 0 and "5" as 5.
            int roll1 = 0;
            int roll2 = 0;
            try {
                if (lhs.getRoll_no().length() > 0) {
                    roll1 = Integer.parseInt(lhs.getRoll_no());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                if (rhs.getRoll_no().length() > 0) {
                    roll2 = Integer.parseInt(rhs.getRoll_no());
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A negative result puts lhs first, so 3 against 12 gives -9 and 3 sorts ahead of 12,
            // unlike a text comparison.
            return roll1 - roll2;
        }
    }

    public class NameComparator implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean lhs, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean rhs) {
            // Names that differ only in case compare equal and keep their prior order, since
            // Collections.sort is stable.
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }


    // Writes edited marks back to the student at the currently bound position.
    private class MarksTextWatcher implements TextWatcher {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change replaces the student's marks with the whole current text, including
            // empty text when the box is cleared.
            visibleStudents.get(position).setMarks(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
