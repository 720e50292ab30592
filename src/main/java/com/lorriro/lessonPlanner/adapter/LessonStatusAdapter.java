/*
 * Lists lessons with their topic counts and a status label, colours the label's container by
 * status, and reports row taps to a LessonClickListener. onBindViewHolder fills all the text views
 * from the lessons list. It then picks a red, yellow or green background for the statuses
 * "Pending", "Partial" and "Completed". The holder looks up its views once, when it is created.
 * Both binding and the item count read the list given to the constructor directly.
 */
package com.lorriro.lessonPlanner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.LessonSummaryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class LessonStatusAdapter extends RecyclerView.Adapter<LessonStatusAdapter.LessonStatusViewHolder> {
    private ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessons;
    private LessonClickListener listener;

    public LessonStatusAdapter(ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessons, LessonClickListener listener) {
        this.lessons = lessons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final LessonStatusViewHolder hoder, final int position) {

        hoder.lessonNoView.setText(lessons.get(position).getLesson_no());
        // The counts are joined with "" so they reach setText as text.
        hoder.completedView.setText(lessons.get(position).getCompleted_topics() + "");
        hoder.partialCompletedView.setText(lessons.get(position).getPartial_topics() + "");
        hoder.pendingView.setText(lessons.get(position).getPending_topics() + "");
        hoder.totalTopicView.setText(lessons.get(position).getTotal_topics() + "");
        hoder.statusView.setText(lessons.get(position).getStatus());
        hoder.lessonNameView.setText(lessons.get(position).getName() + "");


        // A switch on a null String throws NullPointerException, so every lesson must carry a
        // status. A status that matches no case leaves the container's background and the text
        // colour as they were, either from the layout or from an earlier bind of a recycled
        // holder.
        switch (lessons.get(position).getStatus()) {
            case "Pending":
                hoder.statusContainer.setBackgroundResource(R.drawable.button_red_color);
                // All three matched statuses use white text.
                hoder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "Partial":
                hoder.statusContainer.setBackgroundResource(R.drawable.button_yellow_color);
                hoder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "Completed":
                hoder.statusContainer.setBackgroundResource(R.drawable.button_green_color);
                hoder.statusView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }

        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item view catches the tap, but the listener receives this row's
                // lessonContainer together with the position captured at bind.
                listener.onLessonClick(hoder.lessonContainer, position);
            }
        });

    }

    @Override
    public LessonStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_summary_lesson, parent, false);
        return new LessonStatusViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public class LessonStatusViewHolder extends RecyclerView.ViewHolder {
        private TextView lessonNoView, completedView, partialCompletedView, pendingView, totalTopicView, lessonNameView, statusView;
        private LinearLayout lessonContainer, statusContainer;
        private RecyclerView topicsRecyclerView;

        public LessonStatusViewHolder(View view) {
            super(view);

            lessonNoView = view.findViewById(R.id.txtLessonNo);
            completedView = view.findViewById(R.id.txtCompleted);
            partialCompletedView = view.findViewById(R.id.txtPartialCompleted);
            pendingView = view.findViewById(R.id.txtPending);
            totalTopicView = view.findViewById(R.id.txtTotalTopic);
            lessonNameView = view.findViewById(R.id.txtLessonName);
            lessonContainer = view.findViewById(R.id.lytLessonContainer);
            statusContainer = view.findViewById(R.id.lytLessonStatusContainer);
            statusView = view.findViewById(R.id.txtLessonStatus);
            topicsRecyclerView = view.findViewById(R.id.rvTopic);
        }
    }

    /**
     * Row-tap callback that receives the row's lessonContainer and the position captured at bind.
     */
    public interface LessonClickListener{
        void onLessonClick(LinearLayout view, int postinon);
    }

}
