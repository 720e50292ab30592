/*
 * Finds the three text views of one payroll row inside the row view and stores them on the holder.
 * unbind later drops those references again. The constructor must run before the holder is bound
 * to data, and unbind may run only once.
 */
package com.lorriro.hrmsModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FacultyLeavePayrolDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FacultyLeavePayrolDetailAdapter.ViewHolder target;

    public FacultyLeavePayrolDetailAdapter$ViewHolder_ViewBinding(FacultyLeavePayrolDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is absent or
        // the view has another type. A layout missing one of these views therefore fails when the
        // holder is created, not later at setText.
        target.txtComponentName = Utils.findRequiredViewAsType(source, R.id.txtComponentName, "field 'txtComponentName'", TextView.class);
        target.txtFlat = Utils.findRequiredViewAsType(source, R.id.txtFlat, "field 'txtFlat'", TextView.class);
        target.txtCalculatedValue = Utils.findRequiredViewAsType(source, R.id.txtCalculatedValue, "field 'txtCalculatedValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyLeavePayrolDetailAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so a second unbind finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtComponentName = null;
        target.txtFlat = null;
        target.txtCalculatedValue = null;
    }
}
