/*
 * Binds the tab strip and the pager of the search activity to their views by id, and clears them
 * again in unbind(). If either id is missing from the layout, the constructor throws.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class InboxSearchForFacultyAdminActivity_ViewBinding implements Unbinder {
  private InboxSearchForFacultyAdminActivity target;

  public InboxSearchForFacultyAdminActivity_ViewBinding(
    InboxSearchForFacultyAdminActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'",
      TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'",
      ViewPager.class);
  }

  @Override
  public void unbind() {
    InboxSearchForFacultyAdminActivity target = this.target;
    // A null target means unbind() already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
