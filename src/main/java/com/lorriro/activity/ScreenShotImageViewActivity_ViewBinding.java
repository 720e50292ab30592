/*
 * Wires ScreenShotImageViewActivity's three view fields to views found by id in the given root,
 * and clears them again on unbind. Each lookup requires the view to exist and to have the named
 * type.
 */
package com.lorriro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class ScreenShotImageViewActivity_ViewBinding implements Unbinder {
  private ScreenShotImageViewActivity target;

  public ScreenShotImageViewActivity_ViewBinding(ScreenShotImageViewActivity target,
      View source) {
    this.target = target;

    target.imgScreenShotContentView = Utils.findRequiredViewAsType(source, R.id.imgScreenShotContentView, "field 'imgScreenShotContentView'", ImageView.class);
    target.etScreenShotContent = Utils.findRequiredViewAsType(source, R.id.etScreenShotContent, "field 'etScreenShotContent'", EditText.class);
    target.btnShareNow = Utils.findRequiredViewAsType(source, R.id.btnShareNow, "field 'btnShareNow'", Button.class);
  }

  @Override
  public void unbind() {
    ScreenShotImageViewActivity target = this.target;
    // A second unbind fails here because the first one set target to null; after the first call
    // the activity's three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScreenShotContentView = null;
    target.etScreenShotContent = null;
    target.btnShareNow = null;
  }
}
