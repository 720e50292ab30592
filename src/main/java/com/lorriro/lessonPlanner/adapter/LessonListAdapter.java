/*
 * Shows lessons in a list; each row has the lesson number, the lesson name and a nested topic list
 * driven by a new TopicListAdapter. The adapter also keeps a map from lesson id to the latest
 * topic list for that lesson. The first bind of a lesson seeds its map entry with a copy of the
 * lesson's topics. After that, the entry is replaced whenever the nested adapter reports a change
 * through LessonTopicsListener. Callers read the collected selections through getTopicsByLesson,
 * which returns the live map rather than a copy.
 */
package com.lorriro.lessonPlanner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.LessonPlannerTopicModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.LessonViewHolder> {
    private ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> lessons;
    private TopicListAdapter topicAdapter;
    private TopicListAdapter.TopicAdapterListener listener;
    // store as: lessonId -> list of topics
    private HashMap<Integer, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>> topicsByLesson = new HashMap<>();
    private static final String TAG = TopicListAdapter.class.getSimpleName();

    /**
     * Callback from a nested topic adapter, carrying its full current topic list and the lesson id
     * it was built for.
     */
    public interface LessonTopicsListener {
        void onTopicsChanged(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics, int lessonId);
    }

    public LessonListAdapter(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> lessons, TopicListAdapter.TopicAdapterListener listener) {
        this.lessons = lessons;
        this.listener = listener;
    }


    /**
     * Returns the live map; a lesson that has never been bound has no entry.
     */
    public HashMap<Integer, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>> getTopicsByLesson() {
        return topicsByLesson;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {

        // Joining with "" turns the lesson number into a String before it is set as text.
        holder.lessonNoView.setText(lessons.get(position).getLesson_no() + "");
        holder.lessonNameView.setText(lessons.get(position).getLesson_name());

        // This bind works on a fresh copy of the lesson's topics, so adding to or removing from it
        // leaves the model's list unchanged.
        ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics = new ArrayList<>();
        topics.addAll(lessons.get(position).getTopics());

        // Initialize HashMap entry only if not already there
        if (!topicsByLesson.containsKey(lessons.get(position).getLesson_id())) {
            topicsByLesson.put(lessons.get(position).getLesson_id(), topics);
        }

        holder.topicsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        // A new nested adapter is built on every bind, and the field keeps only the most recent
        // one. Its callback writes straight into topicsByLesson under the lesson id it reports.
        topicAdapter = new TopicListAdapter(
                lessons.get(position).getLesson_id(),
                topics,
                listener,
                new LessonTopicsListener() {
                    @Override
                    public void onTopicsChanged(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics, int lessonId) {
                        for (int i = 0; i < topics.size(); i++) {

                            Log.d(TAG, "onPartiallySelectedTopic: topicID >> " + topics.get(i).getTopic_id());
                            Log.d(TAG, "onPartiallySelectedTopic: isSelected >> " + topics.get(i).isPartiallySelected());
                        }
                        // Stores the nested adapter's own list object, so after the first change
                        // the entry refers to that list rather than to the seed copy.
                        topicsByLesson.put(lessonId, topics);

                        Log.d(TAG, "onPartiallySelectedTopic: HashmapValue >>" + topicsByLesson);
                    }
                }
        );

        holder.topicsRecyclerView.setAdapter(topicAdapter);


    }
    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_list, parent, false);
        return new LessonViewHolder(view);
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {

        private TextView lessonNoView, lessonNameView;
        private RecyclerView topicsRecyclerView;

        public LessonViewHolder(View view) {
            super(view);
            lessonNoView = view.findViewById(R.id.txtLessonNo);
            lessonNameView = view.findViewById(R.id.txtLessonName);
            topicsRecyclerView = view.findViewById(R.id.rvTopic);
        }
    }
}
