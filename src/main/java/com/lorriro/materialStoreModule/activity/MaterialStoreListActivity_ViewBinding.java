/*
 * Connects a MaterialStoreListActivity to the views of its inflated layout and later disconnects
 * it. The constructor takes the activity and a root view. It looks up each view by resource id
 * under that root and writes it straight into the matching package-visible field of the activity.
 * unbind clears those same fields and may be called only once per binding object. The activity's
 * fields therefore hold live views only between construction and unbind. A field added to the
 * activity needs both a lookup line here and a null assignment in unbind, or it stays null or
 * keeps its view after unbind.
 */
package com.lorriro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class MaterialStoreListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MaterialStoreListActivity target;

  /**
   * source must be a root that contains every id looked up below. Each required lookup throws an
   * IllegalStateException naming the field when its id is absent or the view is not of the
   * requested class. A layout change that drops or retypes one of these views therefore fails here
   * instead of leaving a null field.
   */
  public MaterialStoreListActivity_ViewBinding(MaterialStoreListActivity target, View source) {
    this.target = target;

    target.rvMaterialList = Utils.findRequiredViewAsType(source, R.id.rvMaterialList, "field 'rvMaterialList'", RecyclerView.class);
    // viewBlur is fetched as a plain View, so any view class under that id is accepted.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    // Here and for bottomSheet the resource id differs from the field name:
    // R.id.bottom_sheet_toolbar feeds bottomSheetToolbar. The quoted text names the field, not the
    // id.
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
    target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
    target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
    target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
    target.btnSelectClass = Utils.findRequiredViewAsType(source, R.id.btnSelectClass, "field 'btnSelectClass'", Button.class);
    target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
    target.nestedSvFilterClassName = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterClassName, "field 'nestedSvFilterClassName'", NestedScrollView.class);
    target.llAllMaterialList = Utils.findRequiredViewAsType(source, R.id.llAllMaterialList, "field 'llAllMaterialList'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.fabAddMaterialStore = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialStore, "field 'fabAddMaterialStore'", FloatingActionButton.class);
    target.txtNoStoreFound = Utils.findRequiredViewAsType(source, R.id.txtNoStoreFound, "field 'txtNoStoreFound'", TextView.class);
    target.rlMainMaterialStoreList = Utils.findRequiredViewAsType(source, R.id.rlMainMaterialStoreList, "field 'rlMainMaterialStoreList'", RelativeLayout.class);
    target.swipeRefreshForStoreList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForStoreList, "field 'swipeRefreshForStoreList'", SwipeRefreshLayout.class);
    target.nestedScrollViewStoreList = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewStoreList, "field 'nestedScrollViewStoreList'", NestedScrollView.class);
    target.btnClearFilerMaterial = Utils.findRequiredViewAsType(source, R.id.btnClearFilerMaterial, "field 'btnClearFilerMaterial'", Button.class);
  }

  @Override
  public void unbind() {
    MaterialStoreListActivity target = this.target;
    // A second unbind on the same binding object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks the binding as spent. The local copy is still used
    // to reach the fields below.
    this.target = null;

    // Each field set in the constructor is reset to null so the activity stops referencing the old
    // views. Touching any of them after unbind gives a NullPointerException.
    target.rvMaterialList = null;
    target.viewBlur = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
    target.txtClassList = null;
    target.btToggleClassList = null;
    target.cbSelectAllClass = null;
    target.rvSelectClassList = null;
    target.lytExpandClassList = null;
    target.cardViewClassList = null;
    target.nsvClassList = null;
    target.btnSelectClass = null;
    target.llExpandClassList = null;
    target.nestedSvFilterClassName = null;
    target.llAllMaterialList = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.fabAddMaterialStore = null;
    target.txtNoStoreFound = null;
    target.rlMainMaterialStoreList = null;
    target.swipeRefreshForStoreList = null;
    target.nestedScrollViewStoreList = null;
    target.btnClearFilerMaterial = null;
  }
}
