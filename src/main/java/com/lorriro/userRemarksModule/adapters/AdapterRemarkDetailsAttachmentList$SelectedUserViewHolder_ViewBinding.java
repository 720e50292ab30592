/*
 * Binds the attachment image and its ProgressBar, found by id under the source view, into an
 * AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder, and clears both fields in unbind.
 */
package com.lorriro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target;

  public AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target, View source) {
    this.target = target;

    target.ivElementAttachment = Utils.findRequiredViewAsType(source, R.id.ivElementAttachment, "field 'ivElementAttachment'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target = this.target;
    // A second unbind finds null and throws IllegalStateException, so release happens only once;
    // clearing this.target below is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivElementAttachment = null;
    target.progressBar = null;
  }
}
