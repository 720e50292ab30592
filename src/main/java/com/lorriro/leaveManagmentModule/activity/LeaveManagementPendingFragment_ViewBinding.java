/*
 * Binds the fragment's six annotated view fields by looking up each id under the inflated root
 * view and casting it to the field's type, and sets them back to null on unbind. The fragment
 * keeps this object as the Unbinder returned by ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.lorriro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class LeaveManagementPendingFragment_ViewBinding implements Unbinder {
    private LeaveManagementPendingFragment target;

    /**
     * findRequiredViewAsType fails with the given field description when an id is missing from the
     * layout or has a different view type.
     */
    public LeaveManagementPendingFragment_ViewBinding(LeaveManagementPendingFragment target, View source) {
        this.target = target;

        target.rvLeavePendingList = Utils.findRequiredViewAsType(source, R.id.rvLeavePendingList, "field 'rvLeavePendingList'", RecyclerView.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.txtNoPendingLeave = Utils.findRequiredViewAsType(source, R.id.txtNoPendingLeave, "field 'txtNoPendingLeave'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveManagementPendingFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeavePendingList = null;
        target.loadMoreProgressbar = null;
        target.include = null;
        target.progressbar = null;
        target.swipeRefresh = null;
        target.txtNoPendingLeave = null;
    }
}
