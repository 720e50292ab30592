/*
 * Binds each view field of UserSummeryFilterActivity to its view by id and clears those fields on
 * unbind. The constructor looks up every id under the given root view and casts it to the field's
 * type, and fails when a view is missing or has another type. unbind() drops its activity
 * reference before clearing the fields, so calling it a second time throws.
 */
package com.lorriro.userSummery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.myclasscampus.lorriro.R;

/**
 * Holds the activity only between construction and unbind; null means the bindings were already
 * cleared.
 */
public class UserSummeryFilterActivity_ViewBinding implements Unbinder {
  private UserSummeryFilterActivity activity;

  /**
   * view is the root searched for all ids; each description string names the field in any lookup
   * error.
   */
  public UserSummeryFilterActivity_ViewBinding(UserSummeryFilterActivity activity, View view) {
    this.activity = activity;

    activity.rvSelectRoles = Utils.findRequiredViewAsType(view, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
    activity.llSelectRoleJobContainer = Utils.findRequiredViewAsType(view, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
    activity.txtDropDownDepartment = Utils.findRequiredViewAsType(view, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    activity.recyclerViewClassList = Utils.findRequiredViewAsType(view, R.id.recyclerViewClassList, "field 'recyclerViewClassList'", RecyclerView.class);
    activity.linearStudentSearchContainer = Utils.findRequiredViewAsType(view, R.id.linearStudentSearchContainer, "field 'linearStudentSearchContainer'", LinearLayout.class);
    activity.spDepartmentName = Utils.findRequiredViewAsType(view, R.id.spDepartmentName, "field 'spDepartmentName'", MaterialSpinner.class);
    activity.txtTotalCountsofStudent = Utils.findRequiredViewAsType(view, R.id.txtTotalCountsofStudent, "field 'txtTotalCountsofStudent'", TextView.class);
    activity.txtTotalCountsofClass = Utils.findRequiredViewAsType(view, R.id.txtTotalCountsofClass, "field 'txtTotalCountsofClass'", TextView.class);
    activity.txtTotalCountsofRole = Utils.findRequiredViewAsType(view, R.id.txtTotalCountsofRole, "field 'txtTotalCountsofRole'", TextView.class);
    activity.txtTotalCountsofMembers = Utils.findRequiredViewAsType(view, R.id.txtTotalCountsofMembers, "field 'txtTotalCountsofMembers'", TextView.class);
    activity.llStudentCounts = Utils.findRequiredViewAsType(view, R.id.llStudentCounts, "field 'llStudentCounts'", LinearLayout.class);
    activity.llMemberCounts = Utils.findRequiredViewAsType(view, R.id.llMemberCounts, "field 'llMemberCounts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the view fields are still cleared through
    // it.
    UserSummeryFilterActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every bound field drops the activity's references to its views.
    activity.rvSelectRoles = null;
    activity.llSelectRoleJobContainer = null;
    activity.txtDropDownDepartment = null;
    activity.recyclerViewClassList = null;
    activity.linearStudentSearchContainer = null;
    activity.spDepartmentName = null;
    activity.txtTotalCountsofStudent = null;
    activity.txtTotalCountsofClass = null;
    activity.txtTotalCountsofRole = null;
    activity.txtTotalCountsofMembers = null;
    activity.llStudentCounts = null;
    activity.llMemberCounts = null;
  }
}
