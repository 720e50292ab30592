/*
 * Connects LeaveHistoryAdapter.ViewHolder to its row views, a LinearLayout and a TextView, which
 * the constructor looks up by id and unbind clears.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class LeaveHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveHistoryAdapter.ViewHolder target;

  public LeaveHistoryAdapter$ViewHolder_ViewBinding(LeaveHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field.
    target.cvLV1 = Utils.findRequiredViewAsType(source, R.id.cvLV1, "field 'cvLV1'", LinearLayout.class);
    target.tvLV1 = Utils.findRequiredViewAsType(source, R.id.tvLV1, "field 'tvLV1'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveHistoryAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLV1 = null;
    target.tvLV1 = null;
  }
}
