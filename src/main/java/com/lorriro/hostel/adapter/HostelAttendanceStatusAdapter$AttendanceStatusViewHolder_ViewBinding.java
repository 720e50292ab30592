/*
 * Connects the card and two text views of one attendance-status row to
 * AttendanceStatusViewHolder's fields, and later releases them. The constructor looks up each id
 * in the given source view, throwing if one is absent or of a different type. unbind first clears
 * its own holder reference and then nulls the three fields, so calling it twice throws
 * IllegalStateException.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelAttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding implements Unbinder {
  private HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target;

  public HostelAttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding(HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target,
      View source) {
    this.target = target;

    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvElementFacultyName = Utils.findRequiredViewAsType(source, R.id.tvElementFacultyName, "field 'tvElementFacultyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target = this.target;
    // Checking and clearing the reference before nulling the fields is what makes a repeated
    // unbind fail instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendanceStatus = null;
    target.tvStatusTitle = null;
    target.tvElementFacultyName = null;
  }
}
