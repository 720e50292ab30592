/*
 * Connects the three views of one search-suggestion row to the fields of
 * HostelAddSearchUserListAdapter.ViewHolder, and later releases them. The constructor looks up
 * each id inside the given source view and stores the result on the holder. unbind drops its
 * holder reference before nulling the fields, so a second unbind call throws IllegalStateException
 * instead of silently running again.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelAddSearchUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAddSearchUserListAdapter.ViewHolder target;

  public HostelAddSearchUserListAdapter$ViewHolder_ViewBinding(HostelAddSearchUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view has
    // another type, so the row layout must contain all three ids.
    target.txtHostelUserName = Utils.findRequiredViewAsType(source, R.id.txtHostelUserName, "field 'txtHostelUserName'", TextView.class);
    target.txtHostelRoomNo = Utils.findRequiredViewAsType(source, R.id.txtHostelRoomNo, "field 'txtHostelRoomNo'", TextView.class);
    target.llMainSearchHostelUser = Utils.findRequiredViewAsType(source, R.id.llMainSearchHostelUser, "field 'llMainSearchHostelUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelAddSearchUserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHostelUserName = null;
    target.txtHostelRoomNo = null;
    target.llMainSearchHostelUser = null;
  }
}
