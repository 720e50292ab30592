/*
 * Fills the view fields of a leave-history row holder from its inflated layout, and clears them
 * again when the binding is released. The constructor does one required lookup per field against
 * the row's root view and casts each match to the field's declared type. The holder can therefore
 * use every field as soon as construction returns. unbind later drops the stored holder first and
 * then sets every bound field to null, so this object no longer keeps the row's views reachable.
 * The two steps are meant to run once each, in that order.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.Utils.ExpandableTextView;
import com.myclasscampus.lorriro.R;

public class FacultyHrmsLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being populated; it stays set from construction until unbind, and a null value here
	 * is what marks the bindings as already cleared.
	 */
	private FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target;

	public FacultyHrmsLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding(
			FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target, View source) {
		// Kept so unbind can reach the same holder later without being given it again.
		this.target = target;

		// Each lookup searches source by resource id. It throws an IllegalStateException naming
		// the quoted field when the id is absent from the layout or the view is not of the given
		// class. A layout missing any of these ids therefore stops the holder from being built,
		// rather than leaving a null field behind.
		target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field \'txtLeaveCount\'", TextView.class);
		target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field \'txtDay\'", TextView.class);
		target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field \'txtFromDateValue\'", TextView.class);
		target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field \'txtToDateValue\'", TextView.class);
		target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field \'viewResult\'", LinearLayout.class);
		target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field \'constraintCard1\'", CardView.class);
		target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field \'txtAppliedOnValue\'", TextView.class);
		target.txtAppliedOn = Utils.findRequiredViewAsType(source, R.id.txtAppliedOn, "field \'txtAppliedOn\'", TextView.class);
		target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field \'txtPartialLeaveValue\'", TextView.class);
		target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field \'txtPartialLeave\'", TextView.class);
		target.txtLeaveGroup = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroup, "field \'txtLeaveGroup\'", TextView.class);
		target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field \'txtLeaveGroupValue\'", TextView.class);
		target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field \'txtLeaveReason\'", TextView.class);
		target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field \'txtLeaveReasonData\'", TextView.class);
		target.linearReasonContainer = Utils.findRequiredViewAsType(source, R.id.linearReasonContainer, "field \'linearReasonContainer\'", LinearLayout.class);
		target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field \'txtAttachment\'", TextView.class);
		target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field \'txtReason\'", TextView.class);
		target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field \'txtReasonValue\'", TextView.class);
		target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field \'txtRemark\'", TextView.class);
		// This field is typed to the project's ExpandableTextView, so the remark view in the
		// layout must be that class and not a plain TextView for the type check to pass.
		target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field \'txtRemarkValue\'", ExpandableTextView.class);
		target.txtRespectiveApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtRespectiveApprovedByData, "field \'txtRespectiveApprovedByData\'", TextView.class);
		target.linearRespectiveApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearRespectiveApprovedByDataContainer, "field \'linearRespectiveApprovedByDataContainer\'", LinearLayout.class);
		target.txtHeadApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtHeadApprovedByData, "field \'txtHeadApprovedByData\'", TextView.class);
		target.linearHeadApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearHeadApprovedByDataContainer, "field \'linearHeadApprovedByDataContainer\'", LinearLayout.class);
		target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field \'remarkCard\'", LinearLayout.class);
		target.btnEditLeave = Utils.findRequiredViewAsType(source, R.id.btnEditLeave, "field \'btnEditLeave\'", LinearLayout.class);
		target.btnCancelLeave = Utils.findRequiredViewAsType(source, R.id.btnCancelLeave, "field \'btnCancelLeave\'", LinearLayout.class);
		target.llEditAndDelete = Utils.findRequiredViewAsType(source, R.id.llEditAndDelete, "field \'llEditAndDelete\'", LinearLayout.class);
		target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field \'txtSandwichLeaveInstruction\'", TextView.class);
		target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field \'txtLeaveStatus\'", TextView.class);
		target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field \'txtStatus\'", TextView.class);
		target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field \'linearLayout4\'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target = this.target;
		// A second call finds the reference already nulled and throws, so each binding must be
		// paired with exactly one unbind.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are reset, so the guard above rejects any later call.
		this.target = null;

		// Nulling each field lets the row's views be collected even while the holder itself is
		// still referenced; any field read from the holder after this point is null.
		target.txtLeaveCount = null;
		target.txtDay = null;
		target.txtFromDateValue = null;
		target.txtToDateValue = null;
		target.viewResult = null;
		target.constraintCard1 = null;
		target.txtAppliedOnValue = null;
		target.txtAppliedOn = null;
		target.txtPartialLeaveValue = null;
		target.txtPartialLeave = null;
		target.txtLeaveGroup = null;
		target.txtLeaveGroupValue = null;
		target.txtLeaveReason = null;
		target.txtLeaveReasonData = null;
		target.linearReasonContainer = null;
		target.txtAttachment = null;
		target.txtReason = null;
		target.txtReasonValue = null;
		target.txtRemark = null;
		target.txtRemarkValue = null;
		target.txtRespectiveApprovedByData = null;
		target.linearRespectiveApprovedByDataContainer = null;
		target.txtHeadApprovedByData = null;
		target.linearHeadApprovedByDataContainer = null;
		target.remarkCard = null;
		target.btnEditLeave = null;
		target.btnCancelLeave = null;
		target.llEditAndDelete = null;
		target.txtSandwichLeaveInstruction = null;
		target.txtLeaveStatus = null;
		target.txtStatus = null;
		target.linearLayout4 = null;
	}
}
