/*
 * Fills and clears CoordinatorFragment's two view fields. The constructor looks up rvDrivers and
 * lytNotAvailable in the inflated view, and unbind sets them and the target to null.
 */
package com.lorriro.transportation.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class CoordinatorFragment_ViewBinding implements Unbinder {

    private CoordinatorFragment target;

    public CoordinatorFragment_ViewBinding(CoordinatorFragment coordinatorFragment, View view) {
        this.target = coordinatorFragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // field name is used in the message.
        coordinatorFragment.rvDrivers = Utils.findRequiredViewAsType(view, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
        coordinatorFragment.lytNotAvailable = Utils.findRequiredViewAsType(view, R.id.lytNotAvailable, "field 'lytNotAvailable'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CoordinatorFragment coordinatorFragment = this.target;
        // A second unbind throws instead of doing nothing.
        if (coordinatorFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        coordinatorFragment.rvDrivers = null;
        coordinatorFragment.lytNotAvailable = null;
    }
}
