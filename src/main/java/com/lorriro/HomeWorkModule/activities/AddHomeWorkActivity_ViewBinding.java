/*
 * Wires the views of an add-homework screen into fields of an AddHomeWorkActivity, then clears
 * them again. The constructor looks up each view in the given source view by resource id and
 * assigns it to the matching field on the target, and it keeps the target for later. unbind nulls
 * those same fields and drops the target. The constructor must run before unbind, and unbind may
 * run only once per binding.
 */
package com.lorriro.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AddHomeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AddHomeWorkActivity target;

  /**
   * Each lookup fails at once if the id is absent from source or the view is not of the named
   * class, and the quoted string names the field in that error. The lookups can run in any order
   * because each writes a separate field.
   */
  public AddHomeWorkActivity_ViewBinding(AddHomeWorkActivity target, View source) {
    this.target = target;

    // The calendar view goes into the field named widget, so an error here names 'widget', not the
    // id calendarView.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
    target.bottomSheetHomework = Utils.findRequiredViewAsType(source, R.id.bottomSheetHomework, "field 'bottomSheetHomework'", CardView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtHomework = Utils.findRequiredViewAsType(source, R.id.txtHomework, "field 'txtHomework'", TextView.class);
    target.txtGiveBy = Utils.findRequiredViewAsType(source, R.id.txtGiveBy, "field 'txtGiveBy'", TextView.class);
    target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
    target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
    // The layout id uses underscores while the field is camel case, and the error string follows
    // the field name.
    target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so its fields can still be cleared after this.target is
    // nulled.
    AddHomeWorkActivity target = this.target;
    // A second call finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity let go of its views, and any use of them after unbind
    // sees null.
    target.widget = null;
    target.toolbar = null;
    target.rvSubjectList = null;
    target.nestedInclude = null;
    target.coordinatorLayout = null;
    target.etSelectDepartment = null;
    target.etClass = null;
    target.btnSave = null;
    target.linearSubjectMessageContainer = null;
    target.bottomSheetHomework = null;
    target.txtSubjectName = null;
    target.txtHomework = null;
    target.txtGiveBy = null;
    target.txtHomeWorkStatus = null;
    target.lytHomeWorkContainer = null;
    target.icCloseBottomsheet = null;
  }
}
