/*
 * Fills the view fields of RemarkTimeLineActivity from its layout and clears them again on unbind.
 * The bound views cover a list with swipe refresh, a toolbar with search and progress bars, and a
 * bottom sheet of filter controls with an apply button. The constructor assigns each field from
 * the source view by id. unbind clears the target reference first and then nulls every field, so
 * it can run only once.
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
import com.myclasscampus.lorriro.R;

/**
 * Field names mostly match their ids. The exceptions are search_view, which binds to searchView,
 * and bottom_sheet, which binds to bottomSheet.
 */
public class RemarkTimeLineActivity_ViewBinding implements Unbinder {
    
    /**
     * The activity being bound. It is null after unbind.
     */
    private RemarkTimeLineActivity target;
    
    /**
     * Every lookup is required. A missing id, or a view of another class, makes
     * findRequiredViewAsType throw an IllegalStateException that names the quoted field, so the
     * source layout must contain all of these views with these types.
     */
    public RemarkTimeLineActivity_ViewBinding(RemarkTimeLineActivity target, View source) {
        this.target = target;
        
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtRemarksNotFound = Utils.findRequiredViewAsType(source, R.id.txtRemarksNotFound, "field 'txtRemarksNotFound'", TextView.class);
        target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rvRemarkList, "field 'rvRemarkList'", RecyclerView.class);
        // The view with id include must be a NestedScrollView in the layout, or the type check
        // here fails.
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // MaterialSearchView is this module's own class, so the view declared as search_view must
        // be that class or a subclass of it.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
        target.btnClearFilterRemarkList = Utils.findRequiredViewAsType(source, R.id.btnClearFilterRemarkList, "field 'btnClearFilterRemarkList'", Button.class);
        target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
        // The type filter and the category filter below each bind the same seven kinds of view in
        // the same order, each group from its own ids.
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
        // The from and to date fields are AppCompatEditText views, each with its own clear icon
        // and card.
        target.edtRemarkFromDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkFromDate, "field 'edtRemarkFromDate'", AppCompatEditText.class);
        target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
        target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", CardView.class);
        target.edtRemarkToDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkToDate, "field 'edtRemarkToDate'", AppCompatEditText.class);
        target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
        target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", CardView.class);
        target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cbPublic, "field 'cbPublic'", CheckBox.class);
        target.cbPrivate = Utils.findRequiredViewAsType(source, R.id.cbPrivate, "field 'cbPrivate'", CheckBox.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
        target.progressbarApply = Utils.findRequiredViewAsType(source, R.id.progressbarApply, "field 'progressbarApply'", ProgressBar.class);
        // The bottom sheet containers are bound last. The order of these lookups does not matter,
        // because each one reads only the source view.
        target.nsvBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheetContainer, "field 'nsvBottomSheetContainer'", NestedScrollView.class);
        target.llBsRemarkContainer = Utils.findRequiredViewAsType(source, R.id.llBsRemarkContainer, "field 'llBsRemarkContainer'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
        target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    }
    
    /**
     * Reads and clears this.target before touching any field, so a second call sees null and
     * throws instead of acting on a stale activity.
     */
    @Override
    public void unbind() {
        RemarkTimeLineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling each field drops the activity's references to its views. Every field assigned in
        // the constructor is cleared here, so adding a binding also means adding its reset.
        target.progressBar = null;
        target.txtRemarksNotFound = null;
        target.rvRemarkList = null;
        target.include = null;
        target.swipeRefresh = null;
        target.toolbar = null;
        target.searchView = null;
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
        target.btFilterFromDateClear = null;
        target.remarkFromDateCard = null;
        target.edtRemarkToDate = null;
        target.btFilterToDateClear = null;
        target.remarkToDateCard = null;
        target.cbPublic = null;
        target.cbPrivate = null;
        target.btnApply = null;
        target.progressbarApply = null;
        target.nsvBottomSheetContainer = null;
        target.llBsRemarkContainer = null;
        target.bottomSheet = null;
        target.coordinateLayout = null;
    }
}
