/*
 * Fills FollowupDashboardActivity's tabLayout, appBarLayout and viewPager fields with the views
 * found by id under the given source view. unbind later sets the same three fields back to null.
 */
package com.lorriro.inquiryModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class FollowupDashboardActivity_ViewBinding implements Unbinder {
    private FollowupDashboardActivity target;

    public FollowupDashboardActivity_ViewBinding(FollowupDashboardActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FollowupDashboardActivity target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
    }
}
