/*
 * Lists the topics of one lesson, each with a partial column and a completed column that show
 * either a status label or a checkbox. Whenever a topic's selection flag is set, the full topic
 * list is reported back to a LessonListAdapter.LessonTopicsListener. The partial_status and
 * completed_status strings drive binding: the value "completed" shows the capitalised status text
 * instead of a checkbox. Any other value shows a checkbox; in the partial column it starts checked
 * for every value except "partial_unchecked", and in the completed column only for
 * "completed_checked". Checkbox taps write the new checked state into the topic's flag and report
 * again, so the listener receives the updated list.
 */
package com.lorriro.lessonPlanner.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.LessonPlannerTopicModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicViewHolder> {
    /**
     * This adapter's own list, holding the same topic objects the caller passed in; flags set here
     * change those shared objects.
     */
    private ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics = new ArrayList<>();
    /**
     * Ids are appended on every bind of a pre-checked topic, so a topic bound several times
     * appears several times. These lists are read only by the log calls below.
     */
    private ArrayList<String> partialSelectedIds = new ArrayList<>();
    private ArrayList<String> completedSelectedIds = new ArrayList<>();
    private LessonListAdapter.LessonTopicsListener listener;
    private static final String TAG = CustomLessonTimeTableListAdapter.class.getSimpleName();
    /**
     * Reported with every callback so the receiver can file the list under its lesson.
     */
    private int lessonId;

    public interface TopicAdapterListener {
    }

    /**
     * Copies the given topic references into this adapter's list, so later changes to the caller's
     * list do not change the rows shown here.
     */
    public TopicListAdapter(int lessonId, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topics, TopicAdapterListener listener, LessonListAdapter.LessonTopicsListener lessonListener) {
        ArrayList<String> topicId = new ArrayList<>();

        this.topics.addAll(topics);
        this.listener = lessonListener;
        this.lessonId = lessonId;
    }


    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {


        holder.topicNoView.setText("" + topics.get(position).getTopic_no());
        holder.topicNameView.setText("" + topics.get(position).getName());

        // equals is called on the status itself, so a null partial_status throws
        // NullPointerException.
        if (topics.get(position).getPartial_status().equals("completed")) {

            String status = topics.get(position).getPartial_status();
            // Capitalises the first letter for display, so "completed" becomes "Completed"; this
            // branch runs only for that value.
            status = status.substring(0, 1).toUpperCase() + status.substring(1);

            holder.partialStatusView.setText(status);

            holder.partialStatusView.setVisibility(View.VISIBLE);
            holder.partialCheckBox.setVisibility(View.GONE);
            // The partial branch also hides its container, while the completed branch below hides
            // only its checkbox and leaves completedContainer as it was.
            holder.partialContainer.setVisibility(View.GONE);

        } else {
            holder.partialCheckBox.setVisibility(View.VISIBLE);
            holder.partialContainer.setVisibility(View.VISIBLE);

            // The box is reset before the state check because holders are reused across positions.
            holder.partialCheckBox.setChecked(false);
            holder.partialStatusView.setVisibility(View.GONE);

            if (topics.get(position).getPartial_status().equals("partial_unchecked")) {
                holder.partialCheckBox.setChecked(false);
            } else {
                // Any partial_status other than "partial_unchecked" and "completed" lands here and
                // shows a ticked box.
                holder.partialCheckBox.setChecked(true);
                partialSelectedIds.add(topics.get(position).getTopic_id() + "");

                topics.get(position).setPartiallySelected(holder.partialCheckBox.isChecked());

                Log.d(TAG, "onBindViewHolder: selectLessonTopic >>" + topics);
                // A pre-checked topic sets its flag and reports the whole list on every bind of
                // the row, not only the first one.
                listener.onTopicsChanged(topics, lessonId);

            }

        }

        if (topics.get(position).getCompleted_status().equals("completed")) {


            String status = topics.get(position).getCompleted_status();
            status = status.substring(0, 1).toUpperCase() + status.substring(1);

            holder.completedStatusView.setText(status);
            holder.completedStatusView.setVisibility(View.VISIBLE);
            holder.completedCheckBox.setVisibility(View.GONE);


        } else {
            holder.completedContainer.setVisibility(View.VISIBLE);
            holder.completedCheckBox.setVisibility(View.VISIBLE);
            holder.completedCheckBox.setChecked(false);
            holder.completedStatusView.setVisibility(View.GONE);

            // Unlike the partial column, only the exact value "completed_checked" starts checked;
            // any other value leaves the box empty.
            if (topics.get(position).getCompleted_status().equals("completed_checked")) {
                holder.completedCheckBox.setChecked(true);
                completedSelectedIds.add(topics.get(position).getTopic_id() + "");

                // ✅ Update model flag
                topics.get(position).setCompletedSelected(holder.completedCheckBox.isChecked());

                Log.d(TAG, "onBindViewHolder: selectCompleteTopic >>" + topics);
                listener.onTopicsChanged(topics, lessonId);

            } else {
                holder.completedCheckBox.setChecked(false);
            }
        }

        // The click listener runs after the checkbox has toggled, so the flag stores the new
        // state. The position is the one captured at this bind, and rebinding the holder replaces
        // the listener.
        holder.partialCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ✅ Update model flag
                topics.get(position).setPartiallySelected(holder.partialCheckBox.isChecked());

                // The whole list is reported, not just the changed topic, and LessonListAdapter
                // stores it under lessonId.
                listener.onTopicsChanged(topics, lessonId);

                Log.d(TAG, "onClick: partially checkbox array list >> " + partialSelectedIds);
            }
        });

        // The completed column follows the same flow; taps here change only the flag and do not
        // add to completedSelectedIds.
        holder.completedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ✅ Update model flag
                topics.get(position).setCompletedSelected(holder.completedCheckBox.isChecked());


                listener.onTopicsChanged(topics, lessonId);
                Log.d(TAG, "onClick: Completed checkbox array list >> " + completedSelectedIds);
            }
        });
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_list, parent, false);
        return new TopicViewHolder(view);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView topicNoView, topicNameView, partialStatusView, completedStatusView;
        CheckBox partialCheckBox, completedCheckBox;
        LinearLayout completedContainer, partialContainer;

        public TopicViewHolder(View view) {
            super(view);
            topicNoView = view.findViewById(R.id.txtTopicNo);
            topicNameView = view.findViewById(R.id.txtTopicName);
            partialStatusView = view.findViewById(R.id.txtPartial);
            completedStatusView = view.findViewById(R.id.txtCompleted);
            partialCheckBox = view.findViewById(R.id.cbParcel);
            completedCheckBox = view.findViewById(R.id.cbCompleted);
            completedContainer = view.findViewById(R.id.lytCbCompleted);
            partialContainer = view.findViewById(R.id.lytCbParcel);

        }
    }
}
