/*
 * Connects StandardAdapter.ViewHolder to its row views: the constructor finds each one by id in
 * the row and stores it in the holder, and unbind drops both.
 */
package com.lorriro.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class StandardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandardAdapter.ViewHolder target;

  public StandardAdapter$ViewHolder_ViewBinding(StandardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if either id is missing or the view has the wrong type, naming the field in the
    // message.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    StandardAdapter.ViewHolder target = this.target;
    // unbind works once; a repeat call throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
