/*
 * Fills the name text and remove-icon fields of an absent-user row from its root view by id, and
 * nulls both on unbind. A missing id or a view of the wrong class makes the lookup throw, and
 * unbind throws if the bindings were already cleared.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelAddAbsentUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAddAbsentUserListAdapter.ViewHolder target;

  @UiThread
  public HostelAddAbsentUserListAdapter$ViewHolder_ViewBinding(
      HostelAddAbsentUserListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtHostelAbsentUserName = Utils.findRequiredViewAsType(source, R.id.txtHostelAbsentUserName, "field 'txtHostelAbsentUserName'", TextView.class);
    target.imgRemoveHostelAbsentUserName = Utils.findRequiredViewAsType(source, R.id.imgRemoveHostelAbsentUserName, "field 'imgRemoveHostelAbsentUserName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelAddAbsentUserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes the repeated-unbind check work.
    this.target = null;

    target.txtHostelAbsentUserName = null;
    target.imgRemoveHostelAbsentUserName = null;
  }
}
