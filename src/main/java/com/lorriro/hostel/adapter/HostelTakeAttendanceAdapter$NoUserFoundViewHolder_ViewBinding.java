/*
 * Attaches the two text views of a no-user row holder by looking them up by id in the row view,
 * and clears them again in unbind. Utils.findRequiredViewAsType throws when an id is absent, so
 * the row layout must hold both ids.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelTakeAttendanceAdapter$NoUserFoundViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.NoUserFoundViewHolder target;

  public HostelTakeAttendanceAdapter$NoUserFoundViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.NoUserFoundViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txtNotification, "field 'txtNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.NoUserFoundViewHolder target = this.target;
    // Unbinding is allowed once per binding; a second call finds target already null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFloorName = null;
    target.txtNotification = null;
  }
}
