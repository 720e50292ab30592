/*
 * Wires the views of one time-table row into a
 * CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder and later releases them. The
 * constructor looks up each required view by id inside the row's root view and assigns it to the
 * matching holder field. unbind clears the same fields and the stored holder, so it may succeed
 * only once after construction.
 */
package com.lorriro.lessonPlanner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target;

  public CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding(
      CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted text, when the id
    // is absent from the row layout or the found view is not of the requested class.
    target.txtTimeTableTiming = Utils.findRequiredViewAsType(source, R.id.txtTimeTableTiming, "field 'txtTimeTableTiming'", TextView.class);
    target.txtClassworkData = Utils.findRequiredViewAsType(source, R.id.txtClassworkData, "field 'txtClassworkData'", TextView.class);
    target.txtHomeworkData = Utils.findRequiredViewAsType(source, R.id.txtHomeworkData, "field 'txtHomeworkData'", TextView.class);
    target.linearTimeTableDataContainer = Utils.findRequiredViewAsType(source, R.id.linearTimeTableDataContainer, "field 'linearTimeTableDataContainer'", LinearLayout.class);
    target.linearTimeTableParent = Utils.findRequiredViewAsType(source, R.id.linearTimeTableParent, "field 'linearTimeTableParent'", LinearLayout.class);
    target.linearLessonPlannerDataContainer = Utils.findRequiredViewAsType(source, R.id.linearLessonPlannerDataContainer, "field 'linearLessonPlannerDataContainer'", LinearLayout.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);

    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target = this.target;
    // A second call fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimeTableTiming = null;
    target.txtClassworkData = null;
    target.txtHomeworkData = null;
    target.linearTimeTableDataContainer = null;
    target.linearTimeTableParent = null;
    target.linearLessonPlannerDataContainer = null;
    target.txtUser = null;
    target.bgLayout=null;
  }
}
