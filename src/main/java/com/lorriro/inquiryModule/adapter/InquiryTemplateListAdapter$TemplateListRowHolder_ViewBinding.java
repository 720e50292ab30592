/*
 * Fills the title, description and container fields of an
 * InquiryTemplateListAdapter.TemplateListRowHolder from a row view, and nulls them on unbind. The
 * two text lookups must find TextViews, and the container lookup must find a LinearLayout, or an
 * exception names the field. A second unbind throws because target was already cleared.
 */
package com.lorriro.inquiryModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; it is set to null by the first unbind.
     */
    private InquiryTemplateListAdapter.TemplateListRowHolder target;

    public InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding(InquiryTemplateListAdapter.TemplateListRowHolder templateListRowHolder, View view) {
        this.target = templateListRowHolder;
        templateListRowHolder.txtTemplateTitle = Utils.findRequiredViewAsType(view, R.id.txtTemplateTitle, "field 'txtTemplateTitle'", TextView.class);
        templateListRowHolder.txtTemplateDescription = Utils.findRequiredViewAsType(view, R.id.txtTemplateDescription, "field 'txtTemplateDescription'", TextView.class);
        // This container is the view that InquiryTemplateListAdapter makes clickable.
        templateListRowHolder.linearTemplateContainer = Utils.findRequiredViewAsType(view, R.id.linearTemplateContainer, "field 'linearTemplateContainer'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InquiryTemplateListAdapter.TemplateListRowHolder templateListRowHolder = this.target;
        if (templateListRowHolder != null) {
            // Cleared first, so a repeated unbind reaches the IllegalStateException.
            this.target = null;
            templateListRowHolder.txtTemplateTitle = null;
            templateListRowHolder.txtTemplateDescription = null;
            templateListRowHolder.linearTemplateContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
