/*
 * Binds the views of a TestListActivity layout to the activity's fields and clears them again. The
 * constructor looks up each id under the given root view and writes the result straight into a
 * field of the activity, so those fields must be reachable from this package. unbind then nulls
 * every field the constructor set. The constructor needs the layout already inflated under source,
 * and unbind may succeed only once per instance.
 */
package com.lorriro.testAndPaperModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  /**
   * Every lookup is required: if an id is not found under source, or the view is not of the stated
   * class, the ButterKnife helper throws, and the quoted field name in its message shows which
   * binding failed.
   */
  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.lvTestListDashboard = Utils.findRequiredViewAsType(source, R.id.lvTestListDashboard, "field 'lvTestListDashboard'", ListView.class);
    // The field name differs from the id it is found by (pbTestFragment comes from pbLoading); the
    // quoted text follows the field, not the id, so keep it in step if the field is renamed.
    target.pbTestFragment = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbTestFragment'", ProgressBar.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
    // Untyped lookup: viewBlur is kept as a plain View, so no concrete class is checked for it.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbarOfClass = Utils.findRequiredViewAsType(source, R.id.bottomSheetToolbarOfClass, "field 'bottomSheetToolbarOfClass'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    // btToggleClassList is bound as an ImageView, so the layout element with this id must be an
    // ImageView or a subclass of it.
    target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
    target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
    target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
    target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
    target.btnSelectClass = Utils.findRequiredViewAsType(source, R.id.btnSelectClass, "field 'btnSelectClass'", Button.class);
    target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
    target.nestedSvFilterClassName = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterClassName, "field 'nestedSvFilterClassName'", NestedScrollView.class);
    target.llAllClassListForFilter = Utils
        .findRequiredViewAsType(source, R.id.llAllClassListForFilter, "field 'llAllClassListForFilter'", LinearLayout.class);
    target.bottomSheetCardView = Utils.findRequiredViewAsType(source, R.id.bottomSheetCardView, "field 'bottomSheetCardView'", CardView.class);
    target.btnClearFilerClassList = Utils.findRequiredViewAsType(source, R.id.btnClearFilerClassList, "field 'btnClearFilerClassList'", Button.class);
    target.coordinatorLayoutOfBottomSheet = Utils
        .findRequiredViewAsType(source, R.id.coordinatorLayoutOfBottomSheet, "field 'coordinatorLayoutOfBottomSheet'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, so a
    // second unbind call finds null and throws instead of nulling the fields again.
    TestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree can be
    // freed even while the activity object lives on; any of these fields read after this point is
    // null.
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.txtNoDataAvailable = null;
    target.lvTestListDashboard = null;
    target.pbTestFragment = null;
    target.mTvNoData = null;
    target.viewBlur = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbarOfClass = null;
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
    target.llAllClassListForFilter = null;
    target.bottomSheetCardView = null;
    target.btnClearFilerClassList = null;
    target.coordinatorLayoutOfBottomSheet = null;
  }
}
