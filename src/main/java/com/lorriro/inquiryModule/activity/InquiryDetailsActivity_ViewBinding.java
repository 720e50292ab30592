/*
 * Connects the two bottom sheet cards and their coordinator layouts in the dashboard layout to
 * InquiryDetailsActivity, and clears those four fields on unbind. unbind can run only once per
 * instance.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

// CHECKSTYLE:OFF
public class InquiryDetailsActivity_ViewBinding implements Unbinder {
    private InquiryDetailsActivity target;

    /**
     * The ids must exist under source, which comes from the activity_inquiry_dashboard layout that
     * InquiryDetailsActivity sets.
     */
    public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target, View source) {
        this.target = target;

        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
        target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
        target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutFilter, "field 'coordinateLayout'", CoordinatorLayout.class);
        target.coordinateLayoutCalender = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutCalender, "field 'coordinateLayoutCalender'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        InquiryDetailsActivity target = this.target;
        // Throws on a second call, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomSheet = null;
        target.bottomSheetCalender = null;
        target.coordinateLayout = null;
        target.coordinateLayoutCalender = null;
    }
}
