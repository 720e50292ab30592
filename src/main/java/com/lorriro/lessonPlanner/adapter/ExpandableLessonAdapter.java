/*
 * Shows lessons as expandable groups whose child rows are topics, and filters those groups by
 * lesson name. The constructor gives the group list to the base adapter and copies the lesson list
 * into allLessons, which every filter run searches. LessonFilter collects matching lessons in
 * performFiltering. publishResults then builds one SyllabusLessonExpendable per match, replaces
 * both items and the base adapter's groups, tells both listeners the new count, and redraws. Group
 * headers are numbered from their index in groups, so the numbers follow the filtered order.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorriro.model.LessonPlannerSubjectModel;
import com.lorriro.model.SyllabusLessonExpendable;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Summary These class use to get data of syllabus and
 *          load on Recycler View.
 */

public class ExpandableLessonAdapter extends ExpandableRecyclerViewAdapter<ExpandableLessonAdapter.SubjectHeaderViewHolder,
        ExpandableLessonAdapter.TopicItemViewHolder> implements Filterable {
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    public interface OnListUpdateListener {
        void onListUpdated();
    }

    private static final String TAG = ExpandableLessonAdapter.class.getSimpleName();

    /**
     * Used to inflate rows and to resolve status colors.
     */
    private Context context;
    /**
     * Group list handed to the base adapter; the filter replaces this field and the base
     * adapter's groups with a group for each matching lesson.
     */
    private List<? extends ExpandableGroup> items;
    /**
     * The caller's own list; publishResults empties it on every filter run and does not refill it.
     */
    private List<LessonPlannerSubjectModel.DataBean.LessonsBean> lessonList;
    /**
     * Separate list filled at construction and used as the source for every filter run, so
     * clearing lessonList does not lose lessons.
     */
    private List<LessonPlannerSubjectModel.DataBean.LessonsBean> allLessons;
    /**
     * Both listeners are called on every publish with no null check, so callers must pass non-null
     * listeners.
     */
    private OnCountChangedListener countChangedListener;
    private OnListUpdateListener listUpdateListener;
    private LessonFilter filter;

    //Get context and data
    public ExpandableLessonAdapter(Context context, List<? extends ExpandableGroup> items,
                                   List<LessonPlannerSubjectModel.DataBean.LessonsBean> lessonList, OnCountChangedListener countChangedListener,
                                   OnListUpdateListener listUpdateListener) {
        // The base adapter keeps this list as groups; keeping it in items as well means header
        // binding and indexOf work on the same list until a filter replaces both.
        super(items);
        this.items = items;
        this.lessonList = lessonList;

        allLessons = new ArrayList<>();
        allLessons.addAll(lessonList);

        this.context = context;
        this.countChangedListener = countChangedListener;
        this.listUpdateListener = listUpdateListener;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards, so every caller shares one LessonFilter.
        if (filter == null) {
            filter = new LessonFilter(this);
        }

        return filter;
    }

    // Creates the header view holder for a subject
    @Override
    public SubjectHeaderViewHolder onCreateGroupViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Passing false keeps the row out of the parent, because RecyclerView attaches it itself.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.subject_item_view, parentViewGroup, false);
        return new SubjectHeaderViewHolder(view);
    }

    // Creates the view holder for a topic row
    @Override
    public TopicItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lesson_item_view, childViewGroup, false);
        return new TopicItemViewHolder(view);
    }

    // Binds the topic at childIndex of the given group
    @Override
    public void onBindChildViewHolder(TopicItemViewHolder childViewHolder, int position,
                  ExpandableGroup group, int childIndex) {
        // The group must be a SyllabusLessonExpendable whose items are TopicsBean; any other group
        // type throws ClassCastException here.
        LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean topicsBean =
                (LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean) ((SyllabusLessonExpendable) group).getItems().get(childIndex);

        childViewHolder.topicName.setText(topicsBean.getTopic_name());
        // Each branch sets its own color, then shows the status with its first letter upper-cased,
        // so "partial" becomes "Partial".
        if(topicsBean.getTopic_status().equals("completed")) {
            childViewHolder.topicStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
            String status = topicsBean.getTopic_status().substring(0, 1).toUpperCase()
                    + topicsBean.getTopic_status().substring(1);
            childViewHolder.topicStatus.setText(status);
        } else if (topicsBean.getTopic_status().equals("partial")) {
            childViewHolder.topicStatus.setTextColor(ContextCompat.getColor(childViewHolder.itemView.getContext(),
                    R.color.attendance_yellow));
            String status = topicsBean.getTopic_status().substring(0, 1).toUpperCase()
                    + topicsBean.getTopic_status().substring(1);
            childViewHolder.topicStatus.setText(status);
        } else {
            // Any status other than completed or partial is shown in red, for example "pending"
            // becomes "Pending".
            childViewHolder.topicStatus.setTextColor(ContextCompat.getColor(context, R.color.red_new));
            String status = topicsBean.getTopic_status().substring(0, 1).toUpperCase()
                    + topicsBean.getTopic_status().substring(1);
            childViewHolder.topicStatus.setText(status);
        }

        // Shows the topic number followed by a dot, so topic 3 appears as "3.".
        childViewHolder.topicCount.setText(topicsBean.getTopic_no() + ".");
    }

    // Binds the subject header
    @Override
    public void onBindGroupViewHolder(SubjectHeaderViewHolder subjectHeaderViewHolder, int position,
                  ExpandableGroup parentListItem) {
        // The header's group index, which bind turns into a 1-based number.
        subjectHeaderViewHolder.bind(parentListItem, items, groups.indexOf(parentListItem));
    }

    /**
     * Runs performFiltering first, then publishResults with its results; only publishResults
     * changes adapter state.
     */
    public class LessonFilter extends Filter {
        LessonFilter(ExpandableLessonAdapter adapter) {
            super();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<LessonPlannerSubjectModel.DataBean.LessonsBean> filteredList = new ArrayList<>();
            FilterResults results = new FilterResults();

            // A null or empty query returns every lesson, which undoes an earlier filter.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allLessons);
            } else {
                // The match ignores case and surrounding spaces and looks for a substring, so "
                // alg " matches "Linear Algebra".
                String filterText = constraint.toString().toLowerCase().trim();
                for (LessonPlannerSubjectModel.DataBean.LessonsBean taskContainer : allLessons) {
                    if (taskContainer.getLesson_name().toLowerCase().contains(filterText)) {
                        filteredList.add(taskContainer);
                    }
                }
            }
            // The matching lessons travel to publishResults in values, and count is their size.
            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            lessonList.clear();
            List<SyllabusLessonExpendable> matchingGroups = new ArrayList<>();
            // Each matching lesson becomes a new group titled with its name, with its topics as
            // children.
            for (LessonPlannerSubjectModel.DataBean.LessonsBean lesson : (List<LessonPlannerSubjectModel.DataBean.LessonsBean>) results.values) {
                matchingGroups.add(new SyllabusLessonExpendable(lesson.getLesson_name(), lesson.getTopics()));
            }
            // Both fields are replaced, so header numbering through groups.indexOf reflects the
            // filtered list.
            items = matchingGroups;
            groups = matchingGroups;

            // Listeners get the match count, for example 2 when two lesson names contain the
            // query, before the view redraws.
            countChangedListener.onCountChanged(results.count);
            listUpdateListener.onListUpdated();

            notifyDataSetChanged();
        }
    }

    /*
        Use to referance Title of subject header.
      */
    public class SubjectHeaderViewHolder extends GroupViewHolder {
        TextView subjectName;
        ImageView arrowImage;
        TextView lessonCount;

        public SubjectHeaderViewHolder(View view) {
            super(view);
            subjectName = view.findViewById(R.id.txtSubject);
            lessonCount = view.findViewById(R.id.txtLessonCount);
            arrowImage = view.findViewById(R.id.imgArrow);
        }

        // Expanded state: show the up arrow
        @Override
        public void expand() {
            // The arrow is drawn as the right-hand drawable of the subject text; arrowImage stays
            // hidden in both states.
            subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
            arrowImage.setVisibility(View.GONE);
        }

        // Collapsed state: show the expand arrow
        @Override
        public void collapse() {
            subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_expand_arrow, 0);
            arrowImage.setVisibility(View.GONE);
        }

        /**
         * The header reads as title plus child count, for example "Algebra - (4)", and the number
         * is index plus one, so index 0 shows "1.".
         */
        public void bind(ExpandableGroup parentListItem, List<? extends ExpandableGroup> itemsList, int position) {
            subjectName.setText(parentListItem.getTitle() + " - (" + parentListItem.getItemCount() + ")");
            lessonCount.setText((position + 1) + ".");
        }
    }

    /**
     * Holds the name, status and number views for a single topic row.
     */
    public class TopicItemViewHolder extends ChildViewHolder {
        private TextView topicName;
        private TextView topicStatus;
        private TextView topicCount;

        TopicItemViewHolder(View view) {
            super(view);

            topicName = view.findViewById(R.id.txtTopic);
            topicStatus = view.findViewById(R.id.txtStatus);
            topicCount = view.findViewById(R.id.txtTopicCount);
        }
    }
}
