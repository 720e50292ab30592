/*
 * Binds the two text fields of a leave-balance row holder, the leave name label and its total
 * value, to views found by id in the row. unbind nulls them again and throws if it is called a
 * second time.
 */
package com.lorriro.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyHrmsLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding implements Unbinder {
	private FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder target;

	public FacultyHrmsLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding(
			FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder target, View source) {
		this.target = target;

		// Throws an IllegalStateException if the row layout lacks this id or the view is not a
		// TextView.
		target.txtFacultyLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotalValue, "field \'txtFacultyLeaveTotalValue\'", TextView.class);
		target.txtFacultyLeaveTotal = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotal, "field \'txtFacultyLeaveTotal\'", TextView.class);
	}

	@Override
	public void unbind() {
		FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtFacultyLeaveTotalValue = null;
		target.txtFacultyLeaveTotal = null;
	}
}
