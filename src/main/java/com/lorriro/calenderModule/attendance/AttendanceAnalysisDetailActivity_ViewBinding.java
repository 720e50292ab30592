/*
 * Fills the activity's @BindView fields from a root view and clears them again on unbind. The
 * one-argument constructor passes the window's decor view, so the root covers the whole activity
 * window. Each field is assigned from Utils.findRequiredViewAsType, given the root, the view id, a description naming
 * the field and the expected class. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.lorriro.calenderModule.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AttendanceAnalysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private AttendanceAnalysisDetailActivity target;

  public AttendanceAnalysisDetailActivity_ViewBinding(AttendanceAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceAnalysisDetailActivity_ViewBinding(AttendanceAnalysisDetailActivity target,
      View source) {
    this.target = target;

    target.tvAttendanceAnalysisSubjectName = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisSubjectName, "field 'tvAttendanceAnalysisSubjectName'", TextView.class);
    target.tvAttendanceAnalysisClassName = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisClassName, "field 'tvAttendanceAnalysisClassName'", TextView.class);
    target.tvAttendanceAnalysisAttendanceTaken = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAttendanceTaken, "field 'tvAttendanceAnalysisAttendanceTaken'", TextView.class);
    target.tvAttendanceAnalysisPresent = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPresent, "field 'tvAttendanceAnalysisPresent'", TextView.class);
    target.tvAttendanceAnalysisAbsent = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAbsent, "field 'tvAttendanceAnalysisAbsent'", TextView.class);
    target.tvAttendanceAnalysisLeave = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisLeave, "field 'tvAttendanceAnalysisLeave'", TextView.class);
    target.tvAttendanceAnalysisPercentage = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPercentage, "field 'tvAttendanceAnalysisPercentage'", TextView.class);
    target.tvAttendanceAnalysisFullDetail = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisFullDetail, "field 'tvAttendanceAnalysisFullDetail'", TextView.class);
    target.analysisCalendar = Utils.findRequiredViewAsType(source, R.id.analysisCalendar, "field 'analysisCalendar'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    AttendanceAnalysisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // the fields again.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them by the activity
    // sees null.
    target.tvAttendanceAnalysisSubjectName = null;
    target.tvAttendanceAnalysisClassName = null;
    target.tvAttendanceAnalysisAttendanceTaken = null;
    target.tvAttendanceAnalysisPresent = null;
    target.tvAttendanceAnalysisAbsent = null;
    target.tvAttendanceAnalysisLeave = null;
    target.tvAttendanceAnalysisPercentage = null;
    target.tvAttendanceAnalysisFullDetail = null;
    target.analysisCalendar = null;
  }
}
