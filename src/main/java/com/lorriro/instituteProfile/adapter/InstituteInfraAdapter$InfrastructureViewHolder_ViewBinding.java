/*
 * Binds the infrastructure holder's thumbnail, type icon and delete icon fields to views found by
 * id in the row, throwing if any is missing or has another type. unbind nulls those fields and the
 * target, so it may be called only once; a second call throws IllegalStateException.
 */
package com.lorriro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InstituteInfraAdapter$InfrastructureViewHolder_ViewBinding implements Unbinder {
  private InstituteInfraAdapter.InfrastructureViewHolder target;

  public InstituteInfraAdapter$InfrastructureViewHolder_ViewBinding(
      InstituteInfraAdapter.InfrastructureViewHolder target, View source) {
    this.target = target;

    target.img_InstituteInfra = Utils.findRequiredViewAsType(source, R.id.img_InstituteInfra, "field 'img_InstituteInfra'", ImageView.class);
    target.img_AttachementIconType = Utils.findRequiredViewAsType(source, R.id.img_AttachementIconType, "field 'img_AttachementIconType'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteInfraAdapter.InfrastructureViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind sees null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteInfra = null;
    target.img_AttachementIconType = null;
    target.img_delete = null;
  }
}
