/*
 * Binds the exam details screen's eighteen view fields from a root view and forwards clicks on the
 * options text to the screen's view-taking click handler. Only that one view gets a listener, so
 * only its untyped View is kept for unbind to detach. unbind clears the screen's fields and the
 * listener, and it may be called only once.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

public class ExamScheduleDetailsListActivity_ViewBinding implements Unbinder {
  private ExamScheduleDetailsListActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's typed textViewOptions
   * field has been nulled.
   */
  private View textViewOptionsView;

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is missing or
   * the view's class does not match. That failure stops every binding after it.
   */
  public ExamScheduleDetailsListActivity_ViewBinding(ExamScheduleDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewOptions, "field 'textViewOptions' and method 'onViewClicked'");
    target.textViewOptions = Utils.castView(view, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    this.textViewOptionsView = view;
    // Debounced: a click arriving while another debounced click is still being handled is dropped.
    // The handler receives the clicked view, which here is always textViewOptions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
    // bt_toggle_text binds as an ImageView rather than a Button, so the layout may use any
    // ImageView subclass for it.
    target.btToggleText = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.lytExpandText = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);
    target.dummyLineBlowDescription = Utils.findRequiredViewAsType(source, R.id.dummyLineBlowDescription, "field 'dummyLineBlowDescription'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleDetailsListActivity target = this.target;
    // Throws on a second call because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTypes = null;
    target.textViewOptions = null;
    target.txtExamTitle = null;
    target.txtClassList = null;
    target.txtDescription = null;
    target.txtCreatedAt = null;
    target.btToggleText = null;
    target.txtExamDetails = null;
    target.lytExpandText = null;
    target.dummyLineBlowDescription = null;
    target.rvClassList = null;
    target.examListDataContaineCard = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.rvSubjectList = null;
    target.viewResult = null;
    target.coordinatorLayout = null;
    target.nestedScrollView = null;

    // Removing the listener drops the anonymous listener's captured reference to the target
    // activity. The field is non-null here because the constructor always sets it.
    textViewOptionsView.setOnClickListener(null);
    textViewOptionsView = null;
  }
}
