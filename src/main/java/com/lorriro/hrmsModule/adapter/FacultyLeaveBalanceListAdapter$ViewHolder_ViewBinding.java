/*
 * Connects a FacultyLeaveBalanceListAdapter.ViewHolder to its row views and later releases them.
 * ButterKnife.bind in the holder's constructor locates this class by the holder's class name plus
 * "_ViewBinding". The constructor assigns each view found by id, and unbind sets the fields back
 * to null.
 */
package com.lorriro.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeaveBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultyLeaveBalanceListAdapter.ViewHolder target;

    public FacultyLeaveBalanceListAdapter$ViewHolder_ViewBinding(FacultyLeaveBalanceListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this throw with the field's name, so
        // every id below must exist in the row layout.
        target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
        target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
        target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
        // This is the row view that FacultyLeaveBalanceListAdapter gives its bottom-sheet click
        // listener.
        target.llBtnForPayDue = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDue, "field 'llBtnForPayDue'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FacultyLeaveBalanceListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so unbind works once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVendorName = null;
        target.llVendorDetails = null;
        target.txtCompany = null;
        target.llCompany = null;
        target.txtCategory = null;
        target.llExpenseCategory = null;
        target.llBtnForPayDue = null;
    }
}
