/*
 * Assigns TempActivity's four view fields from views looked up by id in the given root, each
 * required to exist with the stated type, and sets them back to null on unbind.
 */
package com.lorriro.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class TempActivity_ViewBinding implements Unbinder {
  private TempActivity target;

  public TempActivity_ViewBinding(TempActivity target, View source) {
    this.target = target;

    // These lookups run inside ButterKnife.bind in onCreate, before TempActivity.initialization
    // reads cardViewBottomSheet.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    TempActivity target = this.target;
    // Throws on a second unbind; clearing target first makes every later call take this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.frameContainer = null;
    target.cardViewBottomSheet = null;
  }
}
