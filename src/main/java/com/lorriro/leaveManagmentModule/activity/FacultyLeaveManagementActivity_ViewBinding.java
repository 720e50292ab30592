/*
 * Binds the tab strip and view pager of FacultyLeaveManagementActivity by id from source, and
 * clears both in unbind(). No click listeners are attached here.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class FacultyLeaveManagementActivity_ViewBinding implements Unbinder {
  private FacultyLeaveManagementActivity target;

  public FacultyLeaveManagementActivity_ViewBinding(FacultyLeaveManagementActivity target,
      View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveManagementActivity target = this.target;
    // target is set to null after this check, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
