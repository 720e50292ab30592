/*
 * Looks up the three views of an AttendanceModuleAdapter.ViewHolder in its item view by id and
 * stores them in the holder's fields; unbind clears them again.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AttendanceModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceModuleAdapter.ViewHolder target;

  public AttendanceModuleAdapter$ViewHolder_ViewBinding(AttendanceModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvModuleTitle = Utils.findRequiredViewAsType(source, R.id.tvModuleTitle, "field 'tvModuleTitle'", TextView.class);
    target.ivModuleIcon = Utils.findRequiredViewAsType(source, R.id.ivModuleIcon, "field 'ivModuleIcon'", ImageView.class);
    target.cvRoundIconBackground = Utils.findRequiredViewAsType(source, R.id.cvRoundIconBackground, "field 'cvRoundIconBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceModuleAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModuleTitle = null;
    target.ivModuleIcon = null;
    target.cvRoundIconBackground = null;
  }
}
