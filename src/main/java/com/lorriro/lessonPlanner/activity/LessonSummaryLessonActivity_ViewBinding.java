/*
 * Connects the six view fields of LessonSummaryLessonActivity to the views in a given layout root
 * and releases them again. The constructor looks each view up by id and checks its type, and
 * unbind nulls the same fields so the activity no longer refers to the views.
 */
package com.lorriro.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class LessonSummaryLessonActivity_ViewBinding implements Unbinder {
  private LessonSummaryLessonActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view class,
   * and its message names the field.
   */
  public LessonSummaryLessonActivity_ViewBinding(LessonSummaryLessonActivity target, View source) {
    this.target = target;

    target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
    target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
    target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
    target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
    target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'rvTopic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonSummaryLessonActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectInstituteVendor = null;
    target.btnToggleInstituteVendor = null;
    target.llExpandInstituteVendor = null;
    target.cardSelectInstituteVendor = null;
    target.nestedSvInstituteVendor = null;
    target.rvTopic = null;
  }
}
