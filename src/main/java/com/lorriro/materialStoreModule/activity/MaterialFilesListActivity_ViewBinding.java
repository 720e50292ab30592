/*
 * Connects the layout's views to the activity's fields: the constructor looks up each id in the
 * source view and assigns it with its expected type, and unbind clears those fields again. The
 * lookups are required, so a missing id or a wrong view type fails at binding time rather than
 * later. unbind can run once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class MaterialFilesListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private MaterialFilesListActivity target;

  @UiThread
  public MaterialFilesListActivity_ViewBinding(MaterialFilesListActivity target, View source) {
    this.target = target;

    target.txtMaterialStoreName = Utils.findRequiredViewAsType(source, R.id.txtMaterialStoreName, "field 'txtMaterialStoreName'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.spinnerSelectType = Utils.findRequiredViewAsType(source, R.id.spinnerSelectType, "field 'spinnerSelectType'", Spinner.class);
    target.imgViewToggleBtn = Utils.findRequiredViewAsType(source, R.id.imgViewToggleBtn, "field 'imgViewToggleBtn'", ImageButton.class);
    target.llSpinnerToolbar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'llSpinnerToolbar'", LinearLayout.class);
    target.toolbarFileList = Utils.findRequiredViewAsType(source, R.id.toolbarFileList, "field 'toolbarFileList'", Toolbar.class);
    target.rvMaterialFileList = Utils.findRequiredViewAsType(source, R.id.rvMaterialFileList, "field 'rvMaterialFileList'", RecyclerView.class);
    target.txtNoFilesFound = Utils.findRequiredViewAsType(source, R.id.txtNoFilesFound, "field 'txtNoFilesFound'", TextView.class);
    target.fabAddMaterialFiles = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialFiles, "field 'fabAddMaterialFiles'", FloatingActionButton.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
    target.swipeRefreshForFileList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForFileList, "field 'swipeRefreshForFileList'", SwipeRefreshLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.imgListViewType = Utils.findRequiredViewAsType(source, R.id.imgListViewType, "field 'imgListViewType'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the views can still be nulled
    // afterwards.
    MaterialFilesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be collected even while the activity object lives on.
    target.txtMaterialStoreName = null;
    target.rlTitleLayout = null;
    target.spinnerSelectType = null;
    target.imgViewToggleBtn = null;
    target.llSpinnerToolbar = null;
    target.toolbarFileList = null;
    target.rvMaterialFileList = null;
    target.txtNoFilesFound = null;
    target.fabAddMaterialFiles = null;
    target.imgBackArrow = null;
    target.swipeRefreshForFileList = null;
    target.include = null;
    target.imgListViewType = null;
  }
}
