/*
 * Shows a list of students for homework marking, each row with name, phone numbers, roll number,
 * photo and a one-letter status, and lets the user change the status by tapping the row. The
 * status is kept as an int on each DataBean in students (0 C, 1 PC, 2 N, any other value P). A tap
 * writes the next value back to the bean and calls notifyItemChanged so the row is redrawn from
 * it. students is the list on screen and allStudents the full list: StudentFilter matches names
 * from allStudents, replaces the contents of students and reports the new count. The listeners get
 * the current students list on each bind and on each call-icon tap, and the tapped position on
 * call-icon taps.
 */
package com.lorriro.HomeWorkModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.HomeWorkStudentModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentAdapter extends RecyclerView.Adapter<HomeWorkStudentAdapter.StudentViewHolder> implements Filterable {

    private OnStudentClickListener itemClickListener;
    private OnItemCountListener countListener;
    private OnFilterListener listChangedListener;
    /**
     * students is what the adapter displays; the filter clears and refills it in place.
     * allStudents is only read, as the source for each filter pass.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> students;
    private ArrayList<HomeWorkStudentModel.DataBean> allStudents;
    private Context context;

    private StudentFilter filter;
    public HomeWorkStudentAdapter(Context context, ArrayList<HomeWorkStudentModel.DataBean> students, ArrayList<HomeWorkStudentModel.DataBean> allStudents, OnStudentClickListener itemClickListener, OnItemCountListener countListener, OnFilterListener listChangedListener) {
        super();
        this.students = students;
        this.itemClickListener = itemClickListener;
        this.allStudents = allStudents;
        this.countListener = countListener;
        this.listChangedListener = listChangedListener;
        this.context = context;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_homework_report, parent, false);
        StudentViewHolder holder = new StudentViewHolder(view);
        return holder;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(StudentViewHolder holder, final int i) {
        // Hands the current list to the listener on every bind, so the receiver also sees status
        // changes from row taps when notifyItemChanged rebinds those rows.
        listChangedListener.onFiltered(students);
        holder.nameText.setText(students.get(i).getName());
        holder.mobileText.setText(students.get(i).getPhone_no());
        holder.parentMobileText.setText(students.get(i).getParent_phone());

        // An empty roll number shows as NA; getRoll_no must not be null here, since isEmpty is
        // called on it directly.
        if (students.get(i).getRoll_no().isEmpty()) {
            holder.rollNumberText.setText("Roll No. - NA");
        } else {
            holder.rollNumberText.setText("Roll No. - " + students.get(i).getRoll_no());
        }

        // A null or empty picture path falls back to the bundled user drawable.
        if (students.get(i).getProfile_pic() == null || students.get(i).getProfile_pic().isEmpty()) {
            Picasso.with(context).load(R.drawable.user).into(holder.profileImage);
        } else {
            Picasso.with(context).load(students.get(i).getProfile_pic()).into(holder.profileImage);
        }
        // Status codes map to label and colours: 1 is PC in yellow, 2 is N in red, 0 is C in
        // green, and any other value, including 3, is P in orange.
        if (students.get(i).getStatus() == 1) {
            holder.statusText.setText("PC");
            holder.statusText.setBackgroundResource(R.drawable.background_circle_yellow);
            holder.rootView.setBackgroundResource(R.drawable.border_yello);
        } else if (students.get(i).getStatus() == 2) {
            holder.statusText.setText("N");
            holder.rootView.setBackgroundResource(R.drawable.border_red);
            holder.statusText.setBackgroundResource(R.drawable.round_bg_red_x);
        } else if (students.get(i).getStatus() == 0) {
            holder.statusText.setText("C");
            holder.rootView.setBackgroundResource(R.drawable.border_green);
            holder.statusText.setBackgroundResource(R.drawable.round_green_dark);
        } else {
            holder.statusText.setText("P");
            holder.rootView.setBackgroundResource(R.drawable.border_orange);
            holder.statusText.setBackgroundResource(R.drawable.background_circle_orange);
        }

        // Tapping the row cycles the status C -> PC -> N -> P -> C
        holder.rootView.setOnClickListener(v -> {
            // Runs a 1200 ms alpha animation starting at 0.5 as tap feedback.
            Animation animation1 = new AlphaAnimation(0.5f, 1.2f);
            animation1.setDuration(1200);
            v.startAnimation(animation1);
            // The next status is chosen from the label on screen, not from the bean, so the label
            // and the stored code must stay in step; for example a row showing N becomes P and its
            // bean gets status 3.
            if (holder.statusText.getText().toString().trim().equals("C")) {
                holder.statusText.setText("PC");
                students.get(i).setStatus(1);
                // notifyItemChanged rebinds the row from the bean, which redraws the label and
                // colours from the new status code.
                notifyItemChanged(i);
                holder.statusText.setBackgroundResource(R.drawable.round_bg_yellow);
                v.setBackgroundResource(R.drawable.border_yello);
            } else if (holder.statusText.getText().toString().trim().equals("PC")) {
                holder.statusText.setText("N");
                students.get(i).setStatus(2);
                notifyItemChanged(i);
                holder.statusText.setBackgroundResource(R.drawable.round_red_border);
                v.setBackgroundResource(R.drawable.border_red);
            } else if (holder.statusText.getText().toString().trim().equals("N")) {
                holder.statusText.setText("P");
                students.get(i).setStatus(3);
                notifyItemChanged(i);
                holder.statusText.setBackgroundResource(R.drawable.background_circle_orange);
                v.setBackgroundResource(R.drawable.border_orange);
            } else {
                holder.statusText.setText("C");
                students.get(i).setStatus(0);
                notifyItemChanged(i);
                holder.statusText.setBackgroundResource(R.drawable.round_green_dark);
                v.setBackgroundResource(R.drawable.border_green);
            }
        });

        // The call icon reports the position i captured at bind time, then passes the current list
        // to the filter listener as well.
        holder.callIcon.setOnClickListener((View.OnClickListener) v -> {
            itemClickListener.onStudentClick(i);
            listChangedListener.onFiltered(students);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return students != null ? students.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first call and reused for every later call.
        if (filter == null)
            filter = new StudentFilter(this);
        return filter;
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameText, mobileText, parentMobileText, statusText, rollNumberText;
        private CircleImageView profileImage;
        private ImageView callIcon;

        public StudentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.txt_student_name);
            mobileText = itemView.findViewById(R.id.txt_student_mobile);
            parentMobileText = itemView.findViewById(R.id.txt_parent_mobile);
            statusText = itemView.findViewById(R.id.tvElementAttendanceListSelect);
            profileImage = itemView.findViewById(R.id.cvStudentPic);
            rollNumberText = itemView.findViewById(R.id.tvRollNumber);
            callIcon = itemView.findViewById(R.id.txtCall);
        }
    }

    public class StudentFilter extends Filter {
        StudentFilter(HomeWorkStudentAdapter adapter) {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Builds a fresh list rather than touching students, since Filter runs
            // performFiltering on a worker thread and only publishResults runs on the UI thread.
            List<HomeWorkStudentModel.DataBean> temp = new ArrayList<>();
            // A null or empty constraint restores every student from allStudents.
            if (constraint == null || constraint.length() == 0) {
                temp.addAll(allStudents);
            } else {
                // Matching is a case-insensitive substring test on the name with the query
                // trimmed; for example " Ram " becomes "ram" and keeps both Ramesh and Sriram.
                // getName must not be null.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (HomeWorkStudentModel.DataBean row : allStudents) {
                    if (row.getName().toLowerCase().contains(filterPattern)) {
                        temp.add(row);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = temp;
            filterResults.count = temp.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // students is emptied and refilled in place, so any holder of the same list reference
            // sees the filtered rows; then the count listener gets the new size and the whole list
            // is redrawn.
            students.clear();
            students.addAll((List<HomeWorkStudentModel.DataBean>) results.values);
            countListener.onItemCountChanged(results.count);
            notifyDataSetChanged();
        }
    }

    public interface OnStudentClickListener {
        void onStudentClick(int position);
    }

    public interface OnItemCountListener {
        void onItemCountChanged(int count);
    }

    public interface OnFilterListener {
        void onFiltered(ArrayList<HomeWorkStudentModel.DataBean> students);
    }
}
