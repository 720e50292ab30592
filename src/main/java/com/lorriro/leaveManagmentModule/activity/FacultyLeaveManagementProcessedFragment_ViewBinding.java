/*
 * Connects the fragment's annotated fields to views in the inflated layout by ID and routes
 * btnFilter clicks to onViewClicked. The constructor does the binding and unbind undoes it,
 * nulling every field and removing the click listener. Calling unbind twice throws.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myclasscampus.lorriro.R;

public class FacultyLeaveManagementProcessedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is what makes a second unbind throw.
     */
    private FacultyLeaveManagementProcessedFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View btnFilterView;

    /**
     * Each required lookup throws if the ID is missing from the layout or the view has a different
     * type, so a layout mismatch fails here rather than later.
     */
    public FacultyLeaveManagementProcessedFragment_ViewBinding(final FacultyLeaveManagementProcessedFragment target, View source) {
        this.target = target;

        View view;
        target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
        btnFilterView = view;
        // The debouncing listener ignores a second click that arrives straight after the first, so
        // one tap opens one filter dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
        target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
        target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
        target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
        target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
        target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the fields are nulled, so
        // any later call fails the null check.
        FacultyLeaveManagementProcessedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFilterList = null;
        target.loadMoreProgressbar = null;
        target.include = null;
        target.progressbar = null;
        target.btnFilter = null;
        target.swipeRefresh = null;
        target.leaveContainer = null;
        target.imgConnection = null;
        target.txtConnectionTitle = null;
        target.txtNoProcessedLeave = null;
        target.lytNoConnection = null;
        target.noConnectionContainer = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // fragment.
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
    }
}
