/*
 * Lists lessons, each row showing a name and number and nesting a CustomLessonTopicsAdapter for
 * that lesson's topics. Taps on the lesson name or on any topic all reach the one
 * LessonClickListener, which is given no lesson or topic. With a null list, the adapter reports a
 * single row and hides that row's layout.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.LessonPlanLecturesModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class CustomLessonDataListAdapter extends RecyclerView.Adapter<CustomLessonDataListAdapter.TopicViewHolder> {
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> lessons;
    private LayoutInflater inflater;
    private Context context;
    private LessonClickListener listener;

    public CustomLessonDataListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> list, LessonClickListener lessonClickListener) {
        this.context = context;
        lessons = list;
        this.inflater = LayoutInflater.from(context);
        this.listener = lessonClickListener;
    }

    @Override
    public void onBindViewHolder(TopicViewHolder topicViewHolder, int i) {
        if (lessons != null) {
            topicViewHolder.txtTimeTableLessonName.setText(lessons.get(i).getLesson_name());
            // Appending an empty string passes the number to setText as text. Passed as a bare
            // int, setText would read it as a resource id.
            topicViewHolder.txtLessonNo.setText(lessons.get(i).getLesson_no() + "");

            // A new topics adapter is built on every bind, and its topic taps are forwarded to
            // this adapter's listener.
            CustomLessonTopicsAdapter customLessonTopicsAdapter = new CustomLessonTopicsAdapter(context, (ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean.TopicsBean>) lessons.get(i).getTopics(), new CustomLessonTopicsAdapter.TopicClickListener() {
                @Override
                public void onTopicClick() {
                    // the adapter may be built without a listener
                    if (listener != null) {
                        listener.onLessonClick();
                    }
                }
            });

            topicViewHolder.txtTimeTableLessonName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onLessonClick();
                    }
                }
            });

            // Setting the adapter on each bind replaces the topic list that a recycled holder
            // showed for an earlier lesson.
            topicViewHolder.recyclerViewTopicData.setAdapter(customLessonTopicsAdapter);
        } else {
            topicViewHolder.lytLesson.setVisibility(View.GONE);
        }

    }

    @Override
    public CustomLessonDataListAdapter.TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.single_lesson_list_data_item, viewGroup, false);
        return new TopicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list still counts as one row, so onBindViewHolder runs once with index 0 and
        // takes its else branch to hide lytLesson, rather than indexing into the list.
        return lessons == null ? 1 : lessons.size();
    }

    /**
     * This constructor leaves listener null, which is why both click handlers check it before
     * calling.
     */
    public CustomLessonDataListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> list) {
        this.context = context;
        lessons = list;
        this.inflater = LayoutInflater.from(context);
    }

    public interface LessonClickListener {
        void onLessonClick();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view, so the layout must
     * contain each of these ids.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerViewTopicData)
        RecyclerView recyclerViewTopicData;
        @BindView(R.id.txtTimeTableLessonName)
        TextView txtTimeTableLessonName;
        @BindView(R.id.txtLessonNo)
        TextView txtLessonNo;
        @BindView(R.id.lytLesson)
        LinearLayout lytLesson;

        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
