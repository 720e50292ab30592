/*
 * Binds FollowUpListFragment's two view fields by looking up their ids in the inflated view and
 * casting them to the expected types, and clears them again on unbind.
 */
package com.lorriro.inquiryModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class FollowUpListFragment_ViewBinding implements Unbinder {
    private FollowUpListFragment target;

    public FollowUpListFragment_ViewBinding(FollowUpListFragment followUpListFragment, View view) {
        this.target = followUpListFragment;
        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time.
        followUpListFragment.txtNoFollowupFound = (TextView) Utils.findRequiredViewAsType(view, R.id.txtNoFollowupFound, "field 'txtNoFollowupFound'", TextView.class);
        followUpListFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowUpListFragment followUpListFragment = this.target;
        // target is set to null on the first unbind, so a second call throws here.
        if (followUpListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        followUpListFragment.txtNoFollowupFound = null;
        followUpListFragment.recyclerView = null;
    }
}
