/*
 * Fills InquiryBulkSmsListActivity's list and floating button fields from the source view and
 * sends button clicks to onViewClicked. unbind clears both fields and removes the click listener
 * again.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class InquiryBulkSmsListActivity_ViewBinding implements Unbinder {
    private InquiryBulkSmsListActivity target;
    private View fabView;

    public InquiryBulkSmsListActivity_ViewBinding(InquiryBulkSmsListActivity target, View source) {
        this.target = target;

        target.rvBulkSmsList = Utils.findRequiredViewAsType(source, R.id.rvBulkSmsList, "field 'rvBulkSmsList'", RecyclerView.class);
        View vf = Utils.findRequiredView(source, R.id.fabBulkSmsCreate, "field 'fabBulkSmsCreate' and method 'onViewClicked'");
        target.fabBulkSmsCreate = Utils.castView(vf, R.id.fabBulkSmsCreate, "field 'fabBulkSmsCreate'", FloatingActionButton.class);
        // fabView keeps the button view so unbind can remove the listener, which holds a reference
        // to the activity.
        fabView = vf;
        vf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InquiryBulkSmsListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before fields and the
        // listener are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBulkSmsList = null;
        target.fabBulkSmsCreate = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }
}
