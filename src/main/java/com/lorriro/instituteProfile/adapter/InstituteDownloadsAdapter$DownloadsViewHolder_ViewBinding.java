/*
 * Fills the document icon, file name text and download marker fields of an
 * InstituteDownloadsAdapter.DownloadsViewHolder from its row view and clears them on unbind. A
 * missing id or wrong view type fails construction, and a second unbind throws.
 */
package com.lorriro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding implements Unbinder {
  private InstituteDownloadsAdapter.DownloadsViewHolder target;

  public InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding(
      InstituteDownloadsAdapter.DownloadsViewHolder target, View source) {
    this.target = target;

    target.imgInstituteDoc = Utils.findRequiredViewAsType(source, R.id.img_InstituteDoc, "field 'imgInstituteDoc'", ImageView.class);
    target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
    // This is the marker the adapter shows or hides depending on whether a local copy of the file
    // exists.
    target.img_InstituteDownloads = Utils.findRequiredViewAsType(source, R.id.img_InstituteDownloads, "field 'img_InstituteDownloads'", ImageView.class);
  }

  /**
   * Nulls all three fields once; a repeat call throws because target is already null.
   */
  @Override
  public void unbind() {
    InstituteDownloadsAdapter.DownloadsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInstituteDoc = null;
    target.txtDocName = null;
    target.img_InstituteDownloads = null;
  }
}
