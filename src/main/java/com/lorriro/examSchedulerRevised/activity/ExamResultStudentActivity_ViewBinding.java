/*
 * Connects the views of a student's exam-result screen to fields of ExamResultStudentActivity, and
 * later disconnects them. The constructor looks up each view by resource id in the source
 * hierarchy, checks it against the field's type and writes it into the activity. unbind clears
 * every one of those fields and drops the activity reference. Construction has to come first, and
 * unbind can succeed only once: a second call finds no target and throws.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

public class ExamResultStudentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ExamResultStudentActivity target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or if the view cannot be
   * cast to the requested class. The quoted field name goes into that error message. So the layout
   * must contain all seventeen ids used below.
   */
  public ExamResultStudentActivity_ViewBinding(ExamResultStudentActivity target, View source) {
    this.target = target;

    target.linearToppersContainer = Utils.findRequiredViewAsType(source, R.id.linearToppersContainer, "field 'linearToppersContainer'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    target.txtRankData = Utils.findRequiredViewAsType(source, R.id.txtRankData, "field 'txtRankData'", TextView.class);
    target.txtTotalScoredData = Utils.findRequiredViewAsType(source, R.id.txtTotalScoredData, "field 'txtTotalScoredData'", TextView.class);
    target.txtSubjectAppearedData = Utils.findRequiredViewAsType(source, R.id.txtSubjectAppearedData, "field 'txtSubjectAppearedData'", TextView.class);
    target.txtResultData = Utils.findRequiredViewAsType(source, R.id.txtResultData, "field 'txtResultData'", TextView.class);
    target.seekBarPercentileData = Utils.findRequiredViewAsType(source, R.id.seekBarPercentileData, "field 'seekBarPercentileData'", SeekBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linearSubjectWiseDataContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectWiseDataContainer, "field 'linearSubjectWiseDataContainer'", LinearLayout.class);
    target.container_student_result = Utils.findRequiredViewAsType(source, R.id.container_student_result, "field 'container_student_result'", LinearLayout.class);
    target.txtNA = Utils.findRequiredViewAsType(source, R.id.txtNA, "field 'txtNA'", TextView.class);
    target.linearPercentileContainer = Utils.findRequiredViewAsType(source, R.id.linearPercentileContainer, "field 'linearPercentileContainer'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.txtPercentageData = Utils.findRequiredViewAsType(source, R.id.txtPercentageData, "field 'txtPercentageData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be nulled before the views are released,
    // which makes any later call fail fast.
    ExamResultStudentActivity target = this.target;
    // A second unbind lands here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer keeps these views reachable after unbinding.
    target.linearToppersContainer = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.imgUser = null;
    target.txtStudentName = null;
    target.txtRankData = null;
    target.txtTotalScoredData = null;
    target.txtSubjectAppearedData = null;
    target.txtResultData = null;
    target.seekBarPercentileData = null;
    target.nestedScrollView = null;
    target.linearSubjectWiseDataContainer = null;
    target.container_student_result = null;
    target.txtNA = null;
    target.linearPercentileContainer = null;
    target.hsv = null;
    target.txtPercentageData = null;
  }
}
