/*
 * Fills LessonPlannerDashboardActivity's seven view fields from the given view and empties them on
 * unbind. Each lookup is required, so a missing id or a view of another class stops binding, for
 * example anything other than a MaterialRippleLayout at rippleTeacherDiary. unbind can run only
 * once: it nulls the stored target first, and a second call throws IllegalStateException.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.myclasscampus.lorriro.R;

public class LessonPlannerDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private LessonPlannerDashboardActivity target;

  public LessonPlannerDashboardActivity_ViewBinding(LessonPlannerDashboardActivity target,
      View source) {
    this.target = target;

    target.txtTeachersDiary = Utils.findRequiredViewAsType(source, R.id.txtTeachersDiary, "field 'txtTeachersDiary'", TextView.class);
    target.rippleTeacherDiary = Utils.findRequiredViewAsType(source, R.id.rippleTeacherDiary, "field 'rippleTeacherDiary'", MaterialRippleLayout.class);
    target.txtSyllabus = Utils.findRequiredViewAsType(source, R.id.txtSyllabus, "field 'txtSyllabus'", TextView.class);
    target.rippleSyllabus = Utils.findRequiredViewAsType(source, R.id.rippleSyllabus, "field 'rippleSyllabus'", MaterialRippleLayout.class);
    target.linearTeacherDiaryContainer = Utils.findRequiredViewAsType(source, R.id.linearTeacherDiaryContainer, "field 'linearTeacherDiaryContainer'", LinearLayout.class);
    target.linearSylabbusContainer = Utils.findRequiredViewAsType(source, R.id.linearSylabbusContainer, "field 'linearSylabbusContainer'", LinearLayout.class);
    target.rvLessonPlanner = Utils.findRequiredViewAsType(source, R.id.rvLessonPlanner, "field 'rvLessonPlanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonPlannerDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields go back to null, so the activity must not use these views after unbind.
    target.txtTeachersDiary = null;
    target.rippleTeacherDiary = null;
    target.txtSyllabus = null;
    target.rippleSyllabus = null;
    target.linearTeacherDiaryContainer = null;
    target.linearSylabbusContainer = null;
    target.rvLessonPlanner = null;
  }
}
