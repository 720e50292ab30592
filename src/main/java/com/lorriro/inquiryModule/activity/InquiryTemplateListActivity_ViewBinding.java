/*
 * Connects the no-data text and the template recycler view in the template list layout to
 * InquiryTemplateListActivity, and sets both fields back to null on unbind.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

// CHECKSTYLE:OFF
public class InquiryTemplateListActivity_ViewBinding implements Unbinder {
    private InquiryTemplateListActivity target;

    public InquiryTemplateListActivity_ViewBinding(InquiryTemplateListActivity target, View source) {
        this.target = target;

        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        target.rvTemplateList = Utils.findRequiredViewAsType(source, R.id.rvTemplateList, "field 'rvTemplateList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryTemplateListActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNoDataFound = null;
        target.rvTemplateList = null;
    }
}
