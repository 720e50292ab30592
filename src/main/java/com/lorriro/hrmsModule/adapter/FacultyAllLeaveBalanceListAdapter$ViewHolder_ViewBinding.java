/*
 * Connects a FacultyAllLeaveBalanceListAdapter.ViewHolder to its row views and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus "_ViewBinding". The constructor then looks up each view by id in source and stores it in
 * the matching holder field. unbind sets those fields back to null so the holder stops referring
 * to the row's views.
 */
package com.lorriro.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyAllLeaveBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultyAllLeaveBalanceListAdapter.ViewHolder target;

    public FacultyAllLeaveBalanceListAdapter$ViewHolder_ViewBinding(FacultyAllLeaveBalanceListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and names the field in the message. These direct assignments need the holder's
        // fields to be non-private.
        target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
        target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
        target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
        target.materialListCardContainer = Utils.findRequiredViewAsType(source, R.id.materialListCardContainer, "field 'materialListCardContainer'", CardView.class);
    }

    @Override
    public void unbind() {
        FacultyAllLeaveBalanceListAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind reaches this throw and each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVendorName = null;
        target.llVendorDetails = null;
        target.txtCompany = null;
        target.llCompany = null;
        target.txtCategory = null;
        target.llExpenseCategory = null;
        target.materialListCardContainer = null;
    }
}
