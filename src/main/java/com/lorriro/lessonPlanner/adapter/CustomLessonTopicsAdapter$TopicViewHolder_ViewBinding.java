/*
 * Connects the three text views of a topic row to a CustomLessonTopicsAdapter.TopicViewHolder. The
 * constructor looks each view up by id in the row view and stores it in the holder, throwing
 * IllegalStateException when one is missing or of the wrong class. unbind nulls those fields and
 * the held holder, and throws if called a second time.
 */
package com.lorriro.lessonPlanner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomLessonTopicsAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private CustomLessonTopicsAdapter.TopicViewHolder target;

  public CustomLessonTopicsAdapter$TopicViewHolder_ViewBinding(CustomLessonTopicsAdapter.TopicViewHolder target,
      View source) {
    this.target = target;

    target.txtTopicnumber = Utils.findRequiredViewAsType(source, R.id.txtTopicnumber, "field 'txtTopicnumber'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", TextView.class);
    target.txtTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'txtTopicStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomLessonTopicsAdapter.TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopicnumber = null;
    target.txtTopicName = null;
    target.txtTopicStatus = null;
  }
}
