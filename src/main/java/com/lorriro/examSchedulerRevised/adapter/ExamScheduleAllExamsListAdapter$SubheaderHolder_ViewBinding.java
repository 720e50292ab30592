/*
 * Fills and clears the four view fields of ExamScheduleAllExamsListAdapter.SubheaderHolder. The
 * constructor finds each view by id in the header view, with a type check. unbind nulls the fields
 * and the holder reference, and a second unbind throws IllegalStateException.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding implements Unbinder {
  private ExamScheduleAllExamsListAdapter.SubheaderHolder target;

  public ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding(
      ExamScheduleAllExamsListAdapter.SubheaderHolder target, View source) {
    this.target = target;

    target.subheaderText = Utils.findRequiredViewAsType(source, R.id.subheaderText, "field 'subheaderText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    // The field and the id share the spelling subhederContainer, so renaming one side alone breaks
    // this lookup.
    target.subhederContainer = Utils.findRequiredViewAsType(source, R.id.subhederContainer, "field 'subhederContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamScheduleAllExamsListAdapter.SubheaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind reaches the throw above.
    this.target = null;

    target.subheaderText = null;
    target.arrow = null;
    target.dummyLine = null;
    target.subhederContainer = null;
  }
}
