/*
 * Wires the views of one inflated layout into fields of a RemarksListFacultyAdminActivity and
 * later releases them. The constructor looks up each view by resource id under the given source
 * view, casts it to the field's declared type and assigns it straight into the activity, so those
 * fields are usable as soon as construction returns. unbind undoes this by dropping the stored
 * activity reference and setting every bound field back to null. The calls must come in that
 * order, and unbind can succeed only once, because the stored reference is the only state the two
 * methods share.
 */
package com.lorriro.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.userRemarksModule.utils.MaterialSearchView;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds this object can release all the bound views
 * with one unbind call, without knowing the field list.
 */
public class RemarksListFacultyAdminActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays non-null from construction until the first
   * unbind, and unbind reads null as already released.
   */
  private RemarksListFacultyAdminActivity target;

  /**
   * Source is the root that every lookup searches under. Each lookup is required, so a missing id
   * or a view of another type stops construction with an exception naming the field, and fields
   * assigned before that point stay set.
   */
  public RemarksListFacultyAdminActivity_ViewBinding(RemarksListFacultyAdminActivity target,
      View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order does not matter. A field can be
    // added or removed here as long as unbind gets the matching change.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRemarksNotFound = Utils.findRequiredViewAsType(source, R.id.txtRemarksNotFound, "field 'txtRemarksNotFound'", TextView.class);
    target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rvRemarkList, "field 'rvRemarkList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.floatingCreateRemarks = Utils.findRequiredViewAsType(source, R.id.floatingCreateRemarks, "field 'floatingCreateRemarks'", FloatingActionButton.class);
    // The resource id search_view is spelled differently from the field searchView; the id decides
    // which view is found, and the quoted text only feeds the error message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.btnClearFilterRemarkList = Utils.findRequiredViewAsType(source, R.id.btnClearFilterRemarkList, "field 'btnClearFilterRemarkList'", Button.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    // Type and category each get the same set of controls: a text, an ImageView toggle, a
    // select-all CheckBox, a RecyclerView, a LinearLayout, a CardView and a NestedScrollView.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
    target.cbSelectAllType = Utils.findRequiredViewAsType(source, R.id.cbSelectAllType, "field 'cbSelectAllType'", CheckBox.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
    target.cbSelectAllCategory = Utils.findRequiredViewAsType(source, R.id.cbSelectAllCategory, "field 'cbSelectAllCategory'", CheckBox.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
    target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
    // Each date input is an AppCompatEditText paired with a CardView; their clear ImageViews are
    // bound last, at the end of this constructor.
    target.edtRemarkFromDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkFromDate, "field 'edtRemarkFromDate'", AppCompatEditText.class);
    target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", CardView.class);
    target.edtRemarkToDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkToDate, "field 'edtRemarkToDate'", AppCompatEditText.class);
    target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", CardView.class);
    target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cbPublic, "field 'cbPublic'", CheckBox.class);
    target.cbPrivate = Utils.findRequiredViewAsType(source, R.id.cbPrivate, "field 'cbPrivate'", CheckBox.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    target.progressbarApply = Utils.findRequiredViewAsType(source, R.id.progressbarApply, "field 'progressbarApply'", ProgressBar.class);
    target.nsvBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheetContainer, "field 'nsvBottomSheetContainer'", NestedScrollView.class);
    target.llBsRemarkContainer = Utils.findRequiredViewAsType(source, R.id.llBsRemarkContainer, "field 'llBsRemarkContainer'", LinearLayout.class);
    // bottom_sheet is another id whose spelling differs from its field, bottomSheet.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local so the nulling below still reaches the activity after
    // this.target is cleared.
    RemarksListFacultyAdminActivity target = this.target;
    // A second call finds null here and throws IllegalStateException; for example, construct,
    // unbind, unbind ends in that exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes the check above fail on any repeat call.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after release. Any field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.txtRemarksNotFound = null;
    target.rvRemarkList = null;
    target.include = null;
    target.swipeRefresh = null;
    target.floatingCreateRemarks = null;
    target.searchView = null;
    target.progressBar = null;
    target.progressBarSearch = null;
    target.btnClearFilterRemarkList = null;
    target.ibBottomSheetClose = null;
    target.txtType = null;
    target.btToggleTypeList = null;
    target.cbSelectAllType = null;
    target.rvType = null;
    target.lytExpandTypeList = null;
    target.cardType = null;
    target.nsvType = null;
    target.txtCategory = null;
    target.btToggleCategoryList = null;
    target.cbSelectAllCategory = null;
    target.rvCategory = null;
    target.lytExpandCategoryList = null;
    target.cardCategory = null;
    target.nsvCategory = null;
    target.edtRemarkFromDate = null;
    target.remarkFromDateCard = null;
    target.edtRemarkToDate = null;
    target.remarkToDateCard = null;
    target.cbPublic = null;
    target.cbPrivate = null;
    target.btnApply = null;
    target.progressbarApply = null;
    target.nsvBottomSheetContainer = null;
    target.llBsRemarkContainer = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.btFilterToDateClear = null;
    target.btFilterFromDateClear = null;
  }
}
