/*
 * Shows summary groups; each row has a name and a nested LessonStatusAdapter that lists the
 * group's lessons. Tapping one of those lessons opens LessonSummaryLessonActivity. Every bind
 * builds a per-row copy of the group's lessons, a new layout manager and a new nested adapter.
 * These are also stored in fields, which end up holding only the objects from the latest bind.
 * Tapping the row itself only shows a toast from R.string.dataNotAvailable, and only when the
 * group has no lessons.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.lessonPlanner.activity.LessonSummaryLessonActivity;
import com.lorriro.model.LessonSummaryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class LessonSummaryAdapter extends RecyclerView.Adapter<LessonSummaryAdapter.SummaryViewHolder> {
    private ArrayList<LessonSummaryModel.DataBean> summaries;
    /**
     * Holds the list from the most recent bind; each row's nested adapter works on its own copy
     * instead.
     */
    private ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessons = new ArrayList<>();
    private LessonStatusAdapter lessonAdapter;
    private LinearLayoutManager layoutManager;

    public LessonSummaryAdapter(ArrayList<LessonSummaryModel.DataBean> summaries) {
        this.summaries = summaries;
    }


    @Override
    public void onBindViewHolder(final SummaryViewHolder holder, final int position) {
        holder.summaryNameView.setText(summaries.get(position).getName());

        // each row keeps its own list, the nested adapter holds a reference to it
        final ArrayList<LessonSummaryModel.DataBean.LessonsBean> rowLessons = new ArrayList<>(summaries.get(position).getLessons());
        lessons = rowLessons;

        // A layout manager can be attached to only one RecyclerView, so each bind makes a new one.
        layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.topicsRecyclerView.setLayoutManager(layoutManager);

        lessonAdapter = new LessonStatusAdapter(rowLessons, new LessonStatusAdapter.LessonClickListener() {
            @Override
            public void onLessonClick(LinearLayout view, int postinon) {
                Intent lessonSummary = new Intent(holder.itemView.getContext(), LessonSummaryLessonActivity.class);
                // The extras read the group's original lesson list at the tapped index, not
                // rowLessons. The two lists hold the same items as long as the group's list does
                // not change after binding. lessonID is sent as a String by appending "".
                lessonSummary.putExtra("lessonName", summaries.get(position).getLessons().get(postinon).getName());
                lessonSummary.putExtra("lessonID", summaries.get(position).getLessons().get(postinon).getLesson_id() + "");
                holder.itemView.getContext().startActivity(lessonSummary);
            }
        });

        holder.topicsRecyclerView.setAdapter(lessonAdapter);

        lessonAdapter.notifyDataSetChanged();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rowLessons is captured per bind, so this check uses the lessons of the group
                // shown in this row.
                if (rowLessons.size() == 0) {
                    Toast.makeText(holder.itemView.getContext(), R.string.dataNotAvailable, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View summaryView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_summary_lessonn, parent, false);
        return new SummaryViewHolder(summaryView);
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        private TextView summaryNameView, lessonNoView;
        private RecyclerView topicsRecyclerView;
        private LinearLayout lessonContainer;

        public SummaryViewHolder(View view) {
            super(view);
            summaryNameView = view.findViewById(R.id.txtLessonName);
            lessonNoView = view.findViewById(R.id.txtLessonNo);
            topicsRecyclerView = view.findViewById(R.id.rvTopic);
            lessonContainer = view.findViewById(R.id.lytLessonContainer);
        }
    }
}
