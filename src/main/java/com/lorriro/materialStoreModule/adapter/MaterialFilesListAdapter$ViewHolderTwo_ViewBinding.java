/*
 * Binds the views of a second row layout of MaterialFilesListAdapter to a ViewHolderTwo and clears
 * them again in unbind. Compared with ViewHolderOne's binding, it also expects txtFileType,
 * txtUploadBy and rlImageContainer, and it does not look up llContentImage. The layout used with
 * this holder must therefore contain every id listed here. The fields are live between
 * construction and the single allowed unbind call.
 */
package com.lorriro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class MaterialFilesListAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private MaterialFilesListAdapter.ViewHolderTwo target;

  /**
   * Every lookup is required. A missing id, or a view of another class under it, makes this
   * constructor throw an IllegalStateException naming the field when the holder is created.
   */
  public MaterialFilesListAdapter$ViewHolderTwo_ViewBinding(MaterialFilesListAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    // These thumbnail and play-icon ids are the same ones ViewHolderOne's binding looks up.
    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    target.txtFileType = Utils.findRequiredViewAsType(source, R.id.txtFileType, "field 'txtFileType'", TextView.class);
    target.txtUploadBy = Utils.findRequiredViewAsType(source, R.id.txtUploadBy, "field 'txtUploadBy'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderTwo target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the thirteen fields set in the constructor so the holder no longer refers to
    // the row's views.
    target.imgViewFileThumbnail = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.txtFileName = null;
    target.imgMoreOptionBtn = null;
    target.txtFileType = null;
    target.txtUploadBy = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.cardViewFileList = null;
    target.llContentCardLayout = null;
    target.llMainFileList = null;
    target.rlImageContainer = null;
  }
}
