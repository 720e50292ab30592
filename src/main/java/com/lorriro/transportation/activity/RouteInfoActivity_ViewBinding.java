/*
 * Finds the RecyclerView with id rvRouteInfo under the given root view and stores it in the
 * activity's field; unbind later clears that field and the stored activity.
 */
package com.lorriro.transportation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class RouteInfoActivity_ViewBinding implements Unbinder {

    private RouteInfoActivity target;

    public RouteInfoActivity_ViewBinding(RouteInfoActivity activity, View view) {
        this.target = activity;

        activity.rvRouteInfo = Utils.findRequiredViewAsType(view, R.id.rvRouteInfo, "field 'rvRouteInfo'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {

        RouteInfoActivity activity = this.target;

        // A second unbind finds the activity already cleared and throws rather than clearing
        // again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.rvRouteInfo = null;

    }
}
