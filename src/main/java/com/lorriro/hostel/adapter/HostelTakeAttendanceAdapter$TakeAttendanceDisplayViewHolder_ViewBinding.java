/*
 * Attaches the six views of a floor summary card holder by id lookup in the row view, and releases
 * them in unbind. The constructor fills every field before the holder's bind code reads them. A
 * missing id makes Utils.findRequiredViewAsType throw at construction time, not later at bind
 * time.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.attendance.viewUi.RoundProgressBar;
import com.myclasscampus.lorriro.R;

public class HostelTakeAttendanceAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target;

  public HostelTakeAttendanceAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    // The field is typed CardView, so the view with this id must be a CardView even though its id
    // reads like a constraint layout.
    target.MainConstraint = Utils.findRequiredViewAsType(source, R.id.MainConstraint, "field 'MainConstraint'", CardView.class);
    target.tvTotalAbsentPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsentPresent, "field 'tvTotalAbsentPresent'", TextView.class);
    target.txtFilledBy = Utils.findRequiredViewAsType(source, R.id.txtFilledBy, "field 'txtFilledBy'", TextView.class);
    target.txtFilledTime = Utils.findRequiredViewAsType(source, R.id.txtFilledTime, "field 'txtFilledTime'", TextView.class);
    // RoundProgressBar is a custom view, so the lookup checks the found view against that class
    // and fails if the layout uses a different widget under this id.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so a repeated unbind is refused by
    // the check above and never reaches them.
    this.target = null;

    target.txtFloorName = null;
    target.MainConstraint = null;
    target.tvTotalAbsentPresent = null;
    target.txtFilledBy = null;
    target.txtFilledTime = null;
    target.roundProgressBar = null;
  }
}
