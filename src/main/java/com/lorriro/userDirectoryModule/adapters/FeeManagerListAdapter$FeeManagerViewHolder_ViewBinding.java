/*
 * Binds a fee card holder's four text views and releases them on unbind. Each is a required lookup
 * by id in the source view. unbind sets all four fields and the held target to null, so a second
 * call throws.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Set to null by unbind so a repeated call is detected.
     */
    private FeeManagerListAdapter.FeeManagerViewHolder target;

    public FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding(FeeManagerListAdapter.FeeManagerViewHolder target,
                                                                  View source) {
        this.target = target;

        // Fails with an error naming the quoted field if an id is missing or its view is not a
        // TextView.
        target.txtDueValue = Utils.findRequiredViewAsType(source, R.id.txtDueValue, "field 'txtDueValue'", TextView.class);
        target.txtPaidValue = Utils.findRequiredViewAsType(source, R.id.txtPaidValue, "field 'txtPaidValue'", TextView.class);
        target.txtDueDateValue = Utils.findRequiredViewAsType(source, R.id.txtDueDateValue, "field 'txtDueDateValue'", TextView.class);
        target.txtDueAmountValue = Utils.findRequiredViewAsType(source, R.id.txtDueAmountValue, "field 'txtDueAmountValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FeeManagerListAdapter.FeeManagerViewHolder target = this.target;
        // target is cleared below, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDueValue = null;
        target.txtPaidValue = null;
        target.txtDueDateValue = null;
        target.txtDueAmountValue = null;
    }
}
