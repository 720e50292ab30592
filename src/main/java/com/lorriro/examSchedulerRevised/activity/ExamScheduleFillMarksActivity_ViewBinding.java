/*
 * Connects the marks screen's view fields to views in its layout and clears them again. The
 * constructor assigns each field of the target activity the result of Utils.findRequiredViewAsType for the matching
 * layout id. unbind drops the target and sets every field back to null. unbind may run only once,
 * because a second call finds no target and throws.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class ExamScheduleFillMarksActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind, which is how a repeat call is detected.
   */
  private ExamScheduleFillMarksActivity target;

  public ExamScheduleFillMarksActivity_ViewBinding(ExamScheduleFillMarksActivity target,
      View source) {
    this.target = target;

    // Each field the activity marks with @BindView has one line here under the same id, so a new
    // bound field needs a matching line in both the constructor and unbind.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
    target.txtSubjectValue = Utils.findRequiredViewAsType(source, R.id.txtSubjectValue, "field 'txtSubjectValue'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
    target.linearClassContainer = Utils.findRequiredViewAsType(source, R.id.linearClassContainer, "field 'linearClassContainer'", LinearLayout.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ExamScheduleFillMarksActivity target = this.target;
    // Throws IllegalStateException on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is refused even if a later line here
    // failed.
    this.target = null;

    // Nulling the view references stops the activity from holding on to the layout's views after
    // unbind.
    target.txtSubject = null;
    target.txtSubjectValue = null;
    target.txtTotalMarks = null;
    target.txtPassingMarks = null;
    target.linearClassContainer = null;
    target.examListDataContaineCard = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.txtExamTitle = null;
    target.tabs = null;
    target.viewpager = null;
    target.nestedScrollView = null;
    target.coordinatorLayout = null;
  }
}
