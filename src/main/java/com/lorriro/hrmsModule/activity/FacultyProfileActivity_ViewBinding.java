/*
 * Connects a FacultyProfileActivity to the views of an inflated layout and later releases that
 * connection. The constructor assigns each of the activity's view fields the result of Utils.findRequiredViewAsType,
 * given source, a layout id, the field's name and its expected class. For the leave, salary and
 * attendance cards it also attaches a click listener that forwards every tap to the activity's
 * onClick. Those three views are also kept in fields of this class so unbind can detach their
 * listeners. The constructor must run before unbind, and unbind may be called only once.
 */
package com.lorriro.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and nulled by unbind, and a null
   * value is how a second unbind is detected.
   */
  private FacultyProfileActivity target;

  /**
   * The leave card view that received the click listener; kept here so unbind can still clear that
   * listener after the activity's own field has been nulled.
   */
  private View leaveDetailsView;

  /**
   * The salary card view, kept for the same listener cleanup as leaveDetailsView.
   */
  private View salaryDetailsView;

  /**
   * The attendance card view, kept for the same listener cleanup as leaveDetailsView.
   */
  private View attendanceDetailView;

  /**
   * Every R.id used here must belong to a view in source's layout, of the class passed alongside
   * it, because each result is assigned straight to a field of that type; the string argument
   * names the field, plus the handler method for the clickable cards.
   */
  public FacultyProfileActivity_ViewBinding(final FacultyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtChangeProfilePicture = Utils.findRequiredViewAsType(source, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture'", TextView.class);
    target.txtFacultyName = Utils.findRequiredViewAsType(source, R.id.txtFacultyName, "field 'txtFacultyName'", TextView.class);
    target.txtFacultyNumber = Utils.findRequiredViewAsType(source, R.id.txtFacultyNumber, "field 'txtFacultyNumber'", TextView.class);
    target.parent1Call = Utils.findRequiredViewAsType(source, R.id.parent1Call, "field 'parent1Call'", ImageView.class);
    target.linearFacultyContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultyContainer, "field 'linearFacultyContainer'", LinearLayout.class);
    target.txtFacultyRoleName = Utils.findRequiredViewAsType(source, R.id.txtFacultyRoleName, "field 'txtFacultyRoleName'", TextView.class);
    target.contactLinerCard = Utils.findRequiredViewAsType(source, R.id.contactLinerCard, "field 'contactLinerCard'", LinearLayout.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtClassDetails = Utils.findRequiredViewAsType(source, R.id.txtClassDetails, "field 'txtClassDetails'", TextView.class);
    target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rvClassDetails, "field 'rvClassDetails'", RecyclerView.class);
    target.constraintCard6 = Utils.findRequiredViewAsType(source, R.id.constraintCard6, "field 'constraintCard6'", CardView.class);
    target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
    target.cardViewUserDetails = Utils.findRequiredViewAsType(source, R.id.cardViewUserDetails, "field 'cardViewUserDetails'", CardView.class);
    target.txtOtherDetails = Utils.findRequiredViewAsType(source, R.id.txtOtherDetails, "field 'txtOtherDetails'", TextView.class);
    target.constraintCard2 = Utils.findRequiredViewAsType(source, R.id.constraintCard2, "field 'constraintCard2'", CardView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.cardViewExamDetails = Utils.findRequiredViewAsType(source, R.id.cardViewExamDetails, "field 'cardViewExamDetails'", CardView.class);
    target.cardViewHostelProfile = Utils.findRequiredViewAsType(source, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile'", CardView.class);
    target.txtWalletTransaction = Utils.findRequiredViewAsType(source, R.id.txtWalletTransaction, "field 'txtWalletTransaction'", TextView.class);
    // Clickable cards take two steps: the result of Utils.findRequiredView, typed only as View, is kept for the
    // listener, and Utils.castView is then given that same view with CardView.class to fill the activity's
    // typed field.
    view = Utils.findRequiredView(source, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails' and method 'onClick'");
    target.cardFacultyLeaveDetails = Utils.castView(view, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails'", CardView.class);
    leaveDetailsView = view;
    // All three cards call the same onClick method, so anything that differs per card depends on
    // the view passed in, whose id is one of the three card ids bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the captured constructor parameter, not this.target, so nulling
        // this.target would not stop a later tap from reaching the activity; that is why unbind
        // removes the listeners.
        target.onClick(v);
      }
    });
    target.txtResultAnalysis = Utils.findRequiredViewAsType(source, R.id.txtResultAnalysis, "field 'txtResultAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails' and method 'onClick'");
    target.cardFacultySalaryDetails = Utils.castView(view, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails'", CardView.class);
    salaryDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail' and method 'onClick'");
    target.cardFacultyAttendanceDetail = Utils.castView(view, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail'", CardView.class);
    attendanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.civFacultyProfilePic = Utils.findRequiredViewAsType(source, R.id.civFacultyProfilePic, "field 'civFacultyProfilePic'", CircleImageView.class);
    target.relativeLayoutFacultyImage = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFacultyImage, "field 'relativeLayoutFacultyImage'", RelativeLayout.class);
    target.facultyProfileContainer = Utils.findRequiredViewAsType(source, R.id.facultyProfileContainer, "field 'facultyProfileContainer'", CoordinatorLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes a second call stop at
    // the IllegalStateException check instead of failing partway through.
    FacultyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here so the activity keeps no references to the
    // layout's views; a binding added to the constructor needs a matching line here.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.txtChangeProfilePicture = null;
    target.txtFacultyName = null;
    target.txtFacultyNumber = null;
    target.parent1Call = null;
    target.linearFacultyContainer = null;
    target.txtFacultyRoleName = null;
    target.contactLinerCard = null;
    target.valueContainer1 = null;
    target.constraintCard1 = null;
    target.txtClassDetails = null;
    target.rvClassDetails = null;
    target.constraintCard6 = null;
    target.txtUserDetails = null;
    target.cardViewUserDetails = null;
    target.txtOtherDetails = null;
    target.constraintCard2 = null;
    target.txtExamDetails = null;
    target.cardViewExamDetails = null;
    target.cardViewHostelProfile = null;
    target.txtWalletTransaction = null;
    target.cardFacultyLeaveDetails = null;
    target.txtResultAnalysis = null;
    target.cardFacultySalaryDetails = null;
    target.cardFacultyAttendanceDetail = null;
    target.include = null;
    target.civFacultyProfilePic = null;
    target.relativeLayoutFacultyImage = null;
    target.facultyProfileContainer = null;
    target.progressbar = null;

    // The listener is removed from each retained card before that reference is dropped, since once
    // the field is null the listener could no longer be reached.
    leaveDetailsView.setOnClickListener(null);
    leaveDetailsView = null;
    salaryDetailsView.setOnClickListener(null);
    salaryDetailsView = null;
    attendanceDetailView.setOnClickListener(null);
    attendanceDetailView = null;
  }
}
