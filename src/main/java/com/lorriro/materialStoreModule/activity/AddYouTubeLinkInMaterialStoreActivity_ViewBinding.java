/*
 * Connects the activity's annotated view fields to views in its inflated layout and clears them
 * again later. The constructor looks up each id in the given source view and assigns the result to
 * the matching field, cast to that field's declared class. unbind reverses this by setting the
 * same fields to null. The binding holds the activity until unbind runs, and unbind may be called
 * only once.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AddYouTubeLinkInMaterialStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddYouTubeLinkInMaterialStoreActivity target;

  public AddYouTubeLinkInMaterialStoreActivity_ViewBinding(
      AddYouTubeLinkInMaterialStoreActivity target, View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name identifies which field a failed
    // lookup was for.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.txtYouTubeVideoName, "field 'txtYouTubeVideoName'", TextView.class);
    target.edtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.edtYouTubeVideoName, "field 'edtYouTubeVideoName'", AppCompatEditText.class);
    target.cardViewYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.cardViewYouTubeVideoName, "field 'cardViewYouTubeVideoName'", CardView.class);
    target.txtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.txtYoutubeVideoLink, "field 'txtYoutubeVideoLink'", TextView.class);
    target.edtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.edtYoutubeVideoLink, "field 'edtYoutubeVideoLink'", AppCompatEditText.class);
    target.cardViewYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.cardViewYoutubeVideoLink, "field 'cardViewYoutubeVideoLink'", CardView.class);
    target.txtYoutubeInstruction = Utils.findRequiredViewAsType(source, R.id.txtYoutubeInstruction, "field 'txtYoutubeInstruction'", TextView.class);
    target.btnAddYouTubeLink = Utils.findRequiredViewAsType(source, R.id.btnAddYouTubeLink, "field 'btnAddYouTubeLink'", Button.class);
  }

  @Override
  public void unbind() {
    AddYouTubeLinkInMaterialStoreActivity target = this.target;
    // A second call throws here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released even while the activity object is
    // still referenced.
    target.toolbar = null;
    target.txtYouTubeVideoName = null;
    target.edtYouTubeVideoName = null;
    target.cardViewYouTubeVideoName = null;
    target.txtYoutubeVideoLink = null;
    target.edtYoutubeVideoLink = null;
    target.cardViewYoutubeVideoLink = null;
    target.txtYoutubeInstruction = null;
    target.btnAddYouTubeLink = null;
  }
}
