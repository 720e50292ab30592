/*
 * Fills the two text fields of an InquiryDetailsAllFieldsAdapter.FieldsViewHolder from a row view,
 * and clears them on unbind. Each lookup throws if its id is missing or is not a TextView. unbind
 * may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InquiryDetailsAllFieldsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind.
     */
    private InquiryDetailsAllFieldsAdapter.FieldsViewHolder target;

    public InquiryDetailsAllFieldsAdapter$FieldsViewHolder_ViewBinding(InquiryDetailsAllFieldsAdapter.FieldsViewHolder fieldsViewHolder, View view) {
        this.target = fieldsViewHolder;
        fieldsViewHolder.txtFieldName = Utils.findRequiredViewAsType(view, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
        fieldsViewHolder.txtFieldValue = Utils.findRequiredViewAsType(view, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InquiryDetailsAllFieldsAdapter.FieldsViewHolder fieldsViewHolder = this.target;
        if (fieldsViewHolder != null) {
            // Cleared before the fields, so any repeat unbind reaches the exception.
            this.target = null;
            fieldsViewHolder.txtFieldName = null;
            fieldsViewHolder.txtFieldValue = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
