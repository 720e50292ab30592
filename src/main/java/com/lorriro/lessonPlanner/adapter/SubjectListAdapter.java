/*
 * Lists subjects by name. Tapping a row opens SyllabusLessonActivity with the subject id, the
 * class name and a flag that tells whether the subject has any lessons.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.lessonPlanner.activity.SyllabusLessonActivity;
import com.lorriro.model.LessonPlannerSubjectModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

/**
 * @Summary These class use to get list of subject and
 *          load on Recycler View.
 */

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectItemViewHolder> {
    private Context context;
    private String className;
    private ArrayList<LessonPlannerSubjectModel.DataBean> subjects;

    /**
     * Holds the caller's list as given; getItemCount and the click handler both read from it.
     */
    public SubjectListAdapter(Context context, String className,
                              ArrayList<LessonPlannerSubjectModel.DataBean> subjects) {
        this.context = context;
        this.subjects = subjects;
        this.className = className;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(final SubjectItemViewHolder holder, final int position) {
        holder.subjectNameText.setText(subjects.get(position).getSubject_name());

        // A new listener is set on each bind, so a recycled holder does not keep the listener from
        // its previous subject.
        holder.subjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, SyllabusLessonActivity.class);
                i.putExtra("subject_id", subjects.get(position).getSubject_id());
                i.putExtra("strSelectedClass", className);
                // dataIsset is 1 when the subject has at least one lesson and 0 otherwise. With no
                // lessons a toast is shown, but the activity still starts.
                if (subjects.get(position).getLessons().size() > 0) {
                    i.putExtra("dataIsset", 1);
                } else {
                    Toast.makeText(context, R.string.dataNotAvailable, Toast.LENGTH_SHORT).show();
                    i.putExtra("dataIsset", 0);
                }

                context.startActivity(i);
            }
        });
    }

    @Override
    public SubjectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sallybus_subject_item_view,
                parent, false);
        return new SubjectItemViewHolder(view);
    }

    public class SubjectItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout subjectLayout;
        private TextView subjectNameText;

        public SubjectItemViewHolder(View view) {
            super(view);

            subjectLayout = view.findViewById(R.id.lytSubject);
            subjectNameText = view.findViewById(R.id.txtSubejctName);
        }
    }
}
