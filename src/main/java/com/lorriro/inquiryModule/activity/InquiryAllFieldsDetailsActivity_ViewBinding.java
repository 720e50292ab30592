/*
 * Fills InquiryAllFieldsDetailsActivity's recyclerViewDetails field with the view found by id
 * under the source view, and unbind sets it back to null.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InquiryAllFieldsDetailsActivity_ViewBinding implements Unbinder {
    private InquiryAllFieldsDetailsActivity target;

    public InquiryAllFieldsDetailsActivity_ViewBinding(InquiryAllFieldsDetailsActivity target, View source) {
        this.target = target;

        target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryAllFieldsDetailsActivity target = this.target;
        // Only one unbind is allowed. target is nulled first, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewDetails = null;
    }
}
