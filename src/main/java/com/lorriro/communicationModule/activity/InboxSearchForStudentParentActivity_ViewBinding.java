/*
 * Fills the four view fields of InboxSearchForStudentParentActivity from a root view by id and
 * clears them again on unbind, holding the activity reference in between.
 */
package com.lorriro.communicationModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class InboxSearchForStudentParentActivity_ViewBinding implements Unbinder {
    private InboxSearchForStudentParentActivity target;

    /**
     * Each lookup throws at bind time, with a message naming the field, if the id is missing or
     * its view has another type, so layout mismatches surface immediately.
     */
    public InboxSearchForStudentParentActivity_ViewBinding(InboxSearchForStudentParentActivity target, View source) {
        this.target = target;

        target.txtNoUserFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoUserFound'", TextView.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InboxSearchForStudentParentActivity target = this.target;
        // A second unbind finds target already null and throws, so each instance unbinds at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.txtNoUserFound = null;
        target.rvUserList = null;
        target.include = null;
        target.swipeRefresh = null;
    }
}
