/*
 * Binds the follow-us row holder's icon, label and row layout fields to views found by id in the
 * row, and clears them again on unbind. The constructor looks up each view and fails if one is
 * missing or has the wrong type. unbind may run only once, because a second call finds the target
 * already null and throws.
 */
package com.lorriro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InstituteFollowUsOnListadapter$ViewHolder_ViewBinding implements Unbinder {
  private InstituteFollowUsOnListadapter.ViewHolder target;

  public InstituteFollowUsOnListadapter$ViewHolder_ViewBinding(
      InstituteFollowUsOnListadapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted name goes into that error.
    target.imgFollowUsAppIcon = Utils.findRequiredViewAsType(source, R.id.imgFollowUsAppIcon, "field 'imgFollowUsAppIcon'", ImageView.class);
    target.txtFollowUsOn = Utils.findRequiredViewAsType(source, R.id.txtFollowUsOn, "field 'txtFollowUsOn'", TextView.class);
    target.llMainLayoutOffollowUs = Utils.findRequiredViewAsType(source, R.id.llMainLayoutOffollowUs, "field 'llMainLayoutOffollowUs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstituteFollowUsOnListadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFollowUsAppIcon = null;
    target.txtFollowUsOn = null;
    target.llMainLayoutOffollowUs = null;
  }
}
