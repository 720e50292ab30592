/*
 * Fills the lesson name, lesson number, topic list and lesson layout fields of one lesson row
 * holder from its root view. It nulls them again on unbind, which throws if it is called twice.
 */
package com.lorriro.lessonPlanner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomLessonDataListAdapter$TopicViewHolder_ViewBinding implements Unbinder {
    private CustomLessonDataListAdapter.TopicViewHolder target;

    public CustomLessonDataListAdapter$TopicViewHolder_ViewBinding(CustomLessonDataListAdapter.TopicViewHolder target, View source) {
        this.target = target;

        target.txtTimeTableLessonName = Utils.findRequiredViewAsType(source, R.id.txtTimeTableLessonName, "field 'txtTimeTableLessonName'", TextView.class);
        target.recyclerViewTopicData = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicData, "field 'recyclerViewTopicData'", RecyclerView.class);
        target.txtLessonNo = Utils.findRequiredViewAsType(source, R.id.txtLessonNo, "field 'txtLessonNo'", TextView.class);
        // lytLesson is the view the adapter hides when it has no lesson list, so this id must stay
        // in the row layout.
        target.lytLesson = Utils.findRequiredViewAsType(source, R.id.lytLesson, "field 'lytLesson'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomLessonDataListAdapter.TopicViewHolder target = this.target;
        // A null target means unbind already ran; throwing here stops the fields from being
        // cleared a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTimeTableLessonName = null;
        target.recyclerViewTopicData = null;
        target.txtLessonNo = null;
        target.lytLesson = null;
    }
}
