/*
 * Connects the views of the inquiry dashboard layout to fields of InquiryDashboardActivity and
 * later disconnects them. The constructor fills every field once from the given root view, and
 * unbind sets the same fields back to null. The two lists have to stay in step: a field added to
 * the constructor but not to unbind keeps its view referenced after unbinding. The only link to
 * the activity is held in target, and unbind clears it, so one instance can be unbound just once.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

// CHECKSTYLE:OFF
public class InquiryDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and later cleared; it is null after unbind, which is how a
     * repeated call is detected.
     */
    private InquiryDashboardActivity target;

    /**
     * Each assignment passes the root view, a layout id, a text naming the field being set and the
     * expected widget class to Utils.findRequiredViewAsType. That text is the only label carried by each lookup, so it
     * should be kept equal to the field name when a field is renamed.
     */
    public InquiryDashboardActivity_ViewBinding(InquiryDashboardActivity target, View source) {
        this.target = target;

        // The ids are looked up under source, so source must be the view that holds the dashboard
        // layout these ids belong to.
        target.rlTilteLayout = Utils.findRequiredViewAsType(source, R.id.rlTilteLayout, "field 'rlTilteLayout'", RelativeLayout.class);
        // The year spinner field is filled from R.id.spinner_layout, an id that does not match the
        // field name, so renaming that id in the layout means changing this line.
        target.spinnerYearList = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerYearList'", Spinner.class);
        target.ivToolbarSpinner = Utils.findRequiredViewAsType(source, R.id.ivToolbarSpinner, "field 'ivToolbarSpinner'", ImageButton.class);
        target.toolBarCustom = Utils.findRequiredViewAsType(source, R.id.tool_bar_custom, "field 'toolBarCustom'", Toolbar.class);
        target.textviewCustom = Utils.findRequiredViewAsType(source, R.id.textview_custom, "field 'textviewCustom'", TextView.class);
        // The filter sheet is bound from R.id.bottomSheetFilter; InquiryDetailsActivity reuses the
        // same layout and binds the same two sheet ids.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
        target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
        target.lytSpinnerToolBar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'lytSpinnerToolBar'", LinearLayout.class);
        target.recyclerViewYear = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_year, "field 'recyclerViewYear'", RecyclerView.class);
        target.editFromDate = Utils.findRequiredViewAsType(source, R.id.editFromDate, "field 'editFromDate'", EditText.class);
        target.editToDate = Utils.findRequiredViewAsType(source, R.id.editToDate, "field 'editToDate'", EditText.class);
        target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
        // The two select-all boxes belong to the standard list and the user list, which are bound
        // just below as rvStandrads and rvUsers.
        target.cbSelectAllStandard = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStandard, "field 'cbSelectAllStandard'", CheckBox.class);
        target.cbSelectAllUser = Utils.findRequiredViewAsType(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
        target.rvStandrads = Utils.findRequiredViewAsType(source, R.id.rvStandrads, "field 'rvStandrads'", RecyclerView.class);
        target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
        // The type list, the user list and the institute or company list are each bound as an
        // expanding layout, a card, a scroll container, a title text and a toggle image.
        target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
        target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
        target.txtStandrad = Utils.findRequiredViewAsType(source, R.id.txtStandrad, "field 'txtStandrad'", TextView.class);
        target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
        target.lytExpandUserList = Utils.findRequiredViewAsType(source, R.id.lytExpandUserList, "field 'lytExpandUserList'", LinearLayout.class);
        target.cardUser = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
        target.nsvUser = Utils.findRequiredViewAsType(source, R.id.nsvUser, "field 'nsvUser'", NestedScrollView.class);
        target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
        target.btToggleUserList = Utils.findRequiredViewAsType(source, R.id.btToggleUserList, "field 'btToggleUserList'", ImageView.class);
        // The apply and clear filter texts, together with the two date clear images, are the
        // controls on the filter sheet.
        target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
        target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
        target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
        target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
        target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
        target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
        target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
        target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
        target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
        target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
        target.etSearchUser = Utils.findRequiredViewAsType(source, R.id.etSearchUser, "field 'etSearchUser'", EditText.class);
    }

    /**
     * The target is copied to a local before the field is cleared, so the views can still be
     * released through the local after this binding is marked as used.
     */
    @Override
    public void unbind() {
        InquiryDashboardActivity target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here so the activity stops referring to the
        // views; the order of these lines does not affect the result.
        target.rlTilteLayout = null;
        target.spinnerYearList = null;
        target.ivToolbarSpinner = null;
        target.toolBarCustom = null;
        target.textviewCustom = null;
        target.bottomSheet = null;
        target.bottomSheetCalender = null;
        target.lytSpinnerToolBar = null;
        target.recyclerViewYear = null;
        target.editFromDate = null;
        target.editToDate = null;
        target.icCloseBottomsheet = null;
        target.cbSelectAllStandard = null;
        target.cbSelectAllUser = null;
        target.rvStandrads = null;
        target.rvUsers = null;
        target.lytExpandTypeList = null;
        target.cardType = null;
        target.nsvType = null;
        target.txtStandrad = null;
        target.btToggleTypeList = null;
        target.lytExpandUserList = null;
        target.cardUser = null;
        target.nsvUser = null;
        target.txtUser = null;
        target.btToggleUserList = null;
        target.txtApplyFilter = null;
        target.btnToggleInstituteCompany = null;
        target.txtInquiryType = null;
        target.llExpandInstituteCompany = null;
        target.cardSelectInstituteCompany = null;
        target.nestedSvInstituteCompany = null;
        target.rvSelectInstituteCompany = null;
        target.txtClearFilter = null;
        target.btFilterFromDateClear = null;
        target.btFilterToDateClear = null;
        target.etSearchUser = null;
    }
}
