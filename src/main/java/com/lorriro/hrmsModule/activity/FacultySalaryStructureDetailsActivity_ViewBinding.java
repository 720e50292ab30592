/*
 * Fills the tab layout, app bar and view pager fields of a FacultySalaryStructureDetailsActivity
 * from an inflated layout and nulls them again on unbind. Each field is assigned from Utils.findRequiredViewAsType with
 * its layout id, field name and expected class. A second unbind throws IllegalStateException
 * because the first one clears target.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myclasscampus.lorriro.R;

public class FacultySalaryStructureDetailsActivity_ViewBinding implements Unbinder {
  private FacultySalaryStructureDetailsActivity target;

  public FacultySalaryStructureDetailsActivity_ViewBinding(FacultySalaryStructureDetailsActivity target, View source) {
    this.target = target;

    target.tabLayoutSalaryDetails = Utils.findRequiredViewAsType(source, R.id.tabLayoutSalaryDetails, "field 'tabLayoutSalaryDetails'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPagerSalaryDetailList = Utils.findRequiredViewAsType(source, R.id.viewPagerSalaryDetailList, "field 'viewPagerSalaryDetailList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FacultySalaryStructureDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are reset so the activity no longer refers to this layout's views.
    target.tabLayoutSalaryDetails = null;
    target.appBarLayout = null;
    target.viewPagerSalaryDetailList = null;
  }
}
