/*
 * Connects an AttechmentHolder's two view fields to views in its row layout and later disconnects
 * them. The constructor looks up each id in source with Butter Knife's findRequiredViewAsType,
 * which throws if the view is missing or of the wrong type. unbind clears both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.lorriro.HomeWorkModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HomworkAttachmentAdpter$AttechmentHolder_ViewBinding implements Unbinder {
  private HomworkAttachmentAdpter.AttechmentHolder target; 

  public HomworkAttachmentAdpter$AttechmentHolder_ViewBinding(HomworkAttachmentAdpter.AttechmentHolder target, View source) {
    this.target = target;

    target.imgAttchmentIcon = Utils.findRequiredViewAsType(source, R.id.imgAttchmentIcon, "field 'imgAttchmentIcon'", ImageView.class);
    target.txtAttechmentName = Utils.findRequiredViewAsType(source, R.id.txtAttechmentName, "field 'txtAttechmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomworkAttachmentAdpter.AttechmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttchmentIcon = null;
    target.txtAttechmentName = null;
  }
}
