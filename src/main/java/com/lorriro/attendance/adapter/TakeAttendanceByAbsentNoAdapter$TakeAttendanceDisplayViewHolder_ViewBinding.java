/*
 * Wires the summary row's views into its holder. The constructor looks each view up by ID in the
 * row and stores it in the matching holder field, and unbind clears those fields again.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.attendance.viewUi.RoundProgressBar;
import com.myclasscampus.lorriro.R;

/**
 * ButterKnife.bind finds this class by the holder's binary class name plus _ViewBinding, which is
 * why the name carries the nested-class '$'.
 */
public class TakeAttendanceByAbsentNoAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target;

  public TakeAttendanceByAbsentNoAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(
      TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view has another type, so the layout
    // and these fields must change together.
    target.tvQrAttendance = Utils.findRequiredViewAsType(source, R.id.tvQrAttendance, "field 'tvQrAttendance'", TextView.class);
    target.tvTotalAbsentPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsentPresent, "field 'tvTotalAbsentPresent'", TextView.class);
    target.tvFilledBy = Utils.findRequiredViewAsType(source, R.id.tvFilledBy, "field 'tvFilledBy'", TextView.class);
    target.tvFilledTime = Utils.findRequiredViewAsType(source, R.id.tvFilledTime, "field 'tvFilledTime'", TextView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrAttendance = null;
    target.tvTotalAbsentPresent = null;
    target.tvFilledBy = null;
    target.tvFilledTime = null;
    target.roundProgressBar = null;
  }
}
