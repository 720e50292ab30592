/*
 * Binds the bottom navigation bar and the attachment list of a HomeWorkAttachmentActivity from a
 * root view, and clears both on unbind, which throws if called twice.
 */
package com.lorriro.HomeWorkModule.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorriro.calenderModule.utill.NonScrollListView;
import com.myclasscampus.lorriro.R;

public class HomeWorkAttachmentActivity_ViewBinding implements Unbinder {
  private HomeWorkAttachmentActivity target;

  public HomeWorkAttachmentActivity_ViewBinding(HomeWorkAttachmentActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // The list is looked up as a NonScrollListView, so a plain ListView with this id fails the
    // lookup.
    target.lvHomeworkAttechmentlist = Utils.findRequiredViewAsType(source, R.id.lvHomeworkAttechmentlist, "field 'lvHomeworkAttechmentlist'", NonScrollListView.class);
  }

  @Override
  public void unbind() {
    HomeWorkAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as spent.
    this.target = null;

    target.navigation = null;
    target.lvHomeworkAttechmentlist = null;
  }
}
