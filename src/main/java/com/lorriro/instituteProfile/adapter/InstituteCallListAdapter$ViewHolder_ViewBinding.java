/*
 * Fills the number text and call icon fields of an InstituteCallListAdapter.ViewHolder from its
 * row view and clears them on unbind. A missing id or wrong view type fails construction, and a
 * second unbind throws.
 */
package com.lorriro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InstituteCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstituteCallListAdapter.ViewHolder target;

  public InstituteCallListAdapter$ViewHolder_ViewBinding(InstituteCallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtInstituteNum = Utils.findRequiredViewAsType(source, R.id.txtInstituteNum, "field 'txtInstituteNum'", TextView.class);
    // The call icon is only looked up here; no click listener is attached to it.
    target.imgCallButtonClick = Utils.findRequiredViewAsType(source, R.id.imgCallButtonClick, "field 'imgCallButtonClick'", ImageView.class);
  }

  /**
   * Nulls both fields once; target becoming null makes a repeat call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    InstituteCallListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstituteNum = null;
    target.imgCallButtonClick = null;
  }
}
