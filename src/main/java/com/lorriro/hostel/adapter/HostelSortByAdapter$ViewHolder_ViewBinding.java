/*
 * Connects the single text view of a sort option row to HostelSortByAdapter$ViewHolder's field,
 * and later releases it. The constructor finds the id in the given source view, throwing if it is
 * missing or is not a TextView. unbind clears its holder reference first and then nulls the field,
 * so a second unbind call throws IllegalStateException.
 */
package com.lorriro.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HostelSortByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelSortByAdapter$ViewHolder target;

  public HostelSortByAdapter$ViewHolder_ViewBinding(HostelSortByAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.tvElementFacultyName = Utils.findRequiredViewAsType(source, R.id.tvElementFacultyName, "field 'tvElementFacultyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelSortByAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvElementFacultyName = null;
  }
}
