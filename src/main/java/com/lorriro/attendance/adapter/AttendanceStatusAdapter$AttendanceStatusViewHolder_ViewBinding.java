/*
 * Looks up the card and the two text views of an
 * AttendanceStatusAdapter.AttendanceStatusViewHolder by id and stores them in its fields; unbind
 * sets them back to null.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding implements Unbinder {
  private AttendanceStatusAdapter.AttendanceStatusViewHolder target;

  public AttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding(
      AttendanceStatusAdapter.AttendanceStatusViewHolder target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, so the layout must contain all three ids.
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvElementFacultyName = Utils.findRequiredViewAsType(source, R.id.tvElementFacultyName, "field 'tvElementFacultyName'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatusAdapter.AttendanceStatusViewHolder target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendanceStatus = null;
    target.tvStatusTitle = null;
    target.tvElementFacultyName = null;
  }
}
