/*
 * Binds the views of a quiz list screen to fields of NewQuizListActivity and later releases them,
 * following the ButterKnife Unbinder pattern. The constructor looks up each view by resource id
 * under the given root view and assigns it to the matching activity field. unbind sets those same
 * fields and the stored target to null. The constructor must run before any bound field is used.
 * unbind may be called only once, because a second call finds the target already cleared and
 * throws.
 */
package com.lorriro.testAndPaperModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class NewQuizListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind relies on this to detect
   * a repeated call.
   */
  private NewQuizListActivity target;

  /**
   * Every lookup uses a findRequired variant, so a layout that lacks any of these ids fails here
   * with an exception naming the field from the quoted description instead of leaving a null
   * field. The AsType variants also check that the view's class matches the expected type.
   */
  public NewQuizListActivity_ViewBinding(NewQuizListActivity target, View source) {
    this.target = target;

    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.lvTestDashboard = Utils.findRequiredViewAsType(source, R.id.lvTestDashboard, "field 'lvTestDashboard'", RecyclerView.class);
    // viewBlur is bound as a plain View, so no type check applies to it.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottomSheetToolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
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
    target.llAllClassList = Utils.findRequiredViewAsType(source, R.id.llAllClassList, "field 'llAllClassList'", LinearLayout.class);
    // The field name differs from the resource id bottom_sheet; the quoted string names the field
    // for error messages, not the id.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the instance field can be cleared before the views
    // are released.
    NewQuizListActivity target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind fail loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, which drops the activity's references to
    // the view tree. Any field added to the constructor needs a matching line here.
    target.txtNoDataAvailable = null;
    target.lvTestDashboard = null;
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
    target.llAllClassList = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.pbLoading = null;
    target.tvNoData = null;
  }
}
