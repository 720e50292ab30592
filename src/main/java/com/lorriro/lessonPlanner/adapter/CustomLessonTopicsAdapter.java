/*
 * Lists the topics of a lesson in a RecyclerView, one row per topic with its 1-based number, name
 * and status. Rows are inflated from single_topic_status_lesson_planner_item and their views are
 * bound through ButterKnife. A tap on any row calls the listener's onTopicClick, which carries no
 * position, so the receiver learns only that some topic was tapped.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.LessonPlanLecturesModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

/** Adapter for the topic list on time table */
public class CustomLessonTopicsAdapter extends RecyclerView.Adapter<CustomLessonTopicsAdapter.TopicViewHolder> {

  private LayoutInflater inflater;
  /**
   * Held by reference, and its size sets the row count, so later changes appear only after a
   * notify call on the adapter.
   */
  private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean.TopicsBean> topics;
  private TopicClickListener listener;

  public CustomLessonTopicsAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean.TopicsBean> topic, TopicClickListener listener) {
    this.topics = topic;
    inflater = LayoutInflater.from(context);
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(TopicViewHolder holder, int position) {
    // Numbers start at 1: position 0 shows "1" and position 4 shows "5".
    holder.txtTopicnumber.setText((position+1)+"");
    holder.txtTopicName.setText(topics.get(position).getTopicName());
    holder.txtTopicStatus.setText(topics.get(position).getTopicStatus());
    // A new listener is set on each bind, replacing the one left on a recycled row.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onTopicClick();
      }
    });
  }

  @Override
  public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new TopicViewHolder(inflater.inflate(R.layout.single_topic_status_lesson_planner_item, viewGroup,false));
  }

  @Override
  public int getItemCount() {
    return topics.size();
  }

  /**
   * An inner, non-static class, so each holder keeps a reference to its adapter.
   */
  class TopicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtTopicnumber)
    TextView txtTopicnumber;

    @BindView(R.id.txtTopicName)
    TextView txtTopicName;

    @BindView(R.id.txtTopicStatus)
    TextView txtTopicStatus;

    public TopicViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }

  /**
   * Fired for a tap on any topic row, with no argument saying which one.
   */
  public interface TopicClickListener {
    void onTopicClick();
  }
}
