/*
 * Connects ApplyLeaveActivity's annotated fields to the views in its layout, and routes clicks on
 * the two date fields and the Apply button to onViewClicked. The constructor finds each required
 * view, casts it to the field's type and assigns it. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind clears the target reference and every field, and may
 * be called only once.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ApplyLeaveActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View fromDateView;
    private View toDateView;
    private View applyButtonView;

    public ApplyLeaveActivity_ViewBinding(final ApplyLeaveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method when the layout lacks
        // this id; castView then checks that the view is an EditText.
        view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
        target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
        fromDateView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one tap opens
        // one picker or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
        target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
        target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
        target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        applyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.spinnerClassRoom = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinnerClassRoom'", Spinner.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ApplyLeaveActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLeaveApplyFromDate = null;
        target.txtLeaveApplyFromDate = null;
        target.etLeaveApplyToDate = null;
        target.txtLeaveApplyToDate = null;
        target.etLeaveReason = null;
        target.txtLeaveReason = null;
        target.btnApply = null;
        target.spinnerClassRoom = null;
        target.progressbar = null;
        target.viewContainer = null;
        target.rlayout1 = null;

        // The listeners are removed so these views no longer reach back to the activity.
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
    }
}
