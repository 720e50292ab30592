/*
 * Binds the views of one row layout of MaterialFilesListAdapter to a ViewHolderOne. The
 * constructor finds each view by id under the row's root and stores it in the holder's fields, and
 * unbind nulls them again. The holder's fields are valid only between those two calls, and unbind
 * works once per binding object.
 */
package com.lorriro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class MaterialFilesListAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private MaterialFilesListAdapter.ViewHolderOne target;

  /**
   * source is the row's root view. Every lookup is required, so the holder's creation fails with
   * an IllegalStateException if the row layout lacks one of these ids or holds a different view
   * class under it.
   */
  public MaterialFilesListAdapter$ViewHolderOne_ViewBinding(MaterialFilesListAdapter.ViewHolderOne target, View source) {
    this.target = target;

    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.llContentImage = Utils.findRequiredViewAsType(source, R.id.llContentImage, "field 'llContentImage'", LinearLayout.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderOne target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the fields assigned in the constructor, so the holder releases the row's
    // views.
    target.imgMoreOptionBtn = null;
    target.imgViewFileThumbnail = null;
    target.txtFileName = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.llContentImage = null;
    target.llContentCardLayout = null;
    target.cardViewFileList = null;
    target.llMainFileList = null;
  }
}
