/*
 * Assigns and clears the two view fields of TransportationDriverFragment. The constructor finds
 * rvDrivers and lytNotAvailable in the inflated view and sets them on the fragment, and unbind
 * nulls both fields and drops the target.
 */
package com.lorriro.transportation.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class TransportationDriverFragment_ViewBinding implements Unbinder {

    private TransportationDriverFragment target;


    public TransportationDriverFragment_ViewBinding(TransportationDriverFragment transportationDriverFragment, View view) {
        this.target = transportationDriverFragment;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name appears in the error.
        transportationDriverFragment.rvDrivers = Utils.findRequiredViewAsType(view, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
        transportationDriverFragment.lytNotAvailable = Utils.findRequiredViewAsType(view, R.id.lytNotAvailable, "field 'lytNotAvailable'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TransportationDriverFragment transportationDriverFragment = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (transportationDriverFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        transportationDriverFragment.rvDrivers = null;
        transportationDriverFragment.lytNotAvailable = null;
    }
}
