/*
 * Connects twenty-eight views of a RouteInfoDetailActivity to its fields. The constructor looks up
 * each one by id under the given root view, checking that it exists and has the expected class.
 * unbind sets every one of those fields back to null. The constructor needs a layout already
 * inflated with all these ids, and unbind can succeed only once per instance.
 */
package com.lorriro.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;
import com.skyfishjy.library.RippleBackground;

public class RouteInfoDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity from construction until unbind and is null afterwards, which is how
     * unbind detects a repeated call.
     */
    private RouteInfoDetailActivity target;

    /**
     * The activity argument receives the results and becomes the target; view is the root searched
     * for every id.
     */
    public RouteInfoDetailActivity_ViewBinding(RouteInfoDetailActivity routeInfoDetailActivity, View view) {
        this.target = routeInfoDetailActivity;

        // Each lookup throws, naming the field in its message, when the id is missing under view
        // or the view found is not of the requested class. A layout that lacks any of these ids
        // therefore fails construction at the first missing one instead of leaving a field null,
        // and fields assigned before that point stay set.
        routeInfoDetailActivity.txtgetBusNumber = Utils.findRequiredViewAsType(view, R.id.txtgetBusNumber, "field 'txtgetBusNumber'", TextView.class);
        routeInfoDetailActivity.ivImgarrowtwo = Utils.findRequiredViewAsType(view, R.id.ivImgarrowtwo, "field 'ivImgarrowtwo'", ImageView.class);
        // LinearLayout lookups accept only a LinearLayout or a subclass, so changing this
        // container to another ViewGroup type in the layout breaks the check.
        routeInfoDetailActivity.lytStudent = Utils.findRequiredViewAsType(view, R.id.lytStudent, "field 'lytStudent'", LinearLayout.class);
        // CardView here is the androidx class; a view with this id must be that class or a
        // subclass of it.
        routeInfoDetailActivity.cvLiveLocation = Utils.findRequiredViewAsType(view, R.id.cvLiveLocation, "field 'cvLiveLocation'", CardView.class);
        routeInfoDetailActivity.cardViewLocationSharing = Utils.findRequiredViewAsType(view, R.id.cardViewLocationSharing, "field 'cardViewLocationSharing'", CardView.class);
        routeInfoDetailActivity.lytAttendanceReport = Utils.findRequiredViewAsType(view, R.id.lytAttendanceReport, "field 'lytAttendanceReport'", LinearLayout.class);
        routeInfoDetailActivity.txtLocationServiceStatus = Utils.findRequiredViewAsType(view, R.id.txtLocationServiceStatus, "field 'txtLocationServiceStatus'", TextView.class);
        routeInfoDetailActivity.txtDriverName = Utils.findRequiredViewAsType(view, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
        routeInfoDetailActivity.txtDriverContactNumber = Utils.findRequiredViewAsType(view, R.id.txtDriverContactNumber, "field 'txtDriverContactNumber'", TextView.class);
        routeInfoDetailActivity.txtRouteName = Utils.findRequiredViewAsType(view, R.id.txtRouteName, "field 'txtRouteName'", TextView.class);
        routeInfoDetailActivity.txtStartPoint = Utils.findRequiredViewAsType(view, R.id.txtStartPoint, "field 'txtStartPoint'", TextView.class);
        routeInfoDetailActivity.txtEndPoint = Utils.findRequiredViewAsType(view, R.id.txtEndPoint, "field 'txtEndPoint'", TextView.class);
        // The view with this id must be a RippleBackground from the com.skyfishjy library, or a
        // subclass of it.
        routeInfoDetailActivity.rippleGPSSharing = Utils.findRequiredViewAsType(view, R.id.rippleGPSSharing, "field 'rippleGPSSharing'", RippleBackground.class);
        routeInfoDetailActivity.lytQRTakeAttendance = Utils.findRequiredViewAsType(view, R.id.lytQRTakeAttendance, "field 'lytQRTakeAttendance'", LinearLayout.class);
        routeInfoDetailActivity.lytTakeManualAttendance = Utils.findRequiredViewAsType(view, R.id.lytTakeManualAttendance, "field 'lytTakeManualAttendance'", LinearLayout.class);
        routeInfoDetailActivity.txtTotalStudent = Utils.findRequiredViewAsType(view, R.id.txtTotalStudent, "field 'txtTotalStudent'", TextView.class);
        routeInfoDetailActivity.cardViewTotalStudents = Utils.findRequiredViewAsType(view, R.id.cardViewTotalStudents, "field 'cardViewTotalStudents'", CardView.class);
        routeInfoDetailActivity.cardViewSendInstanceMessage = Utils.findRequiredViewAsType(view, R.id.cardViewSendInstanceMessage, "field 'cardViewSendInstanceMessage'", CardView.class);
        // The class requested is ScrollView, so the view with this id must be a ScrollView or one
        // of its subclasses.
        routeInfoDetailActivity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
        routeInfoDetailActivity.txtStudentPresent = Utils.findRequiredViewAsType(view, R.id.txtStudentPresent, "field 'txtStudentPresent'", TextView.class);
        routeInfoDetailActivity.txtStudentAbsent = Utils.findRequiredViewAsType(view, R.id.txtStudentAbsent, "field 'txtStudentAbsent'", TextView.class);
        // Requested as a TextView, so this id may name any TextView subclass, a Button included.
        routeInfoDetailActivity.btnLivetracking = Utils.findRequiredViewAsType(view, R.id.btnLivetracking, "field 'btnLivetracking'", TextView.class);
        routeInfoDetailActivity.cvLiveTracking = Utils.findRequiredViewAsType(view, R.id.cvLiveTracking, "field 'cvLiveTracking'", CardView.class);
        routeInfoDetailActivity.cvRouteReplay = Utils.findRequiredViewAsType(view, R.id.cvRouteReplay, "field 'cvRouteReplay'", CardView.class);
        routeInfoDetailActivity.lytAttendance = Utils.findRequiredViewAsType(view, R.id.lytAttendance, "field 'lytAttendance'", LinearLayout.class);
        routeInfoDetailActivity.cvCoordinator = Utils.findRequiredViewAsType(view, R.id.cvCoordinator, "field 'cvCoordinator'", CardView.class);
        routeInfoDetailActivity.lytStartLocation = Utils.findRequiredViewAsType(view, R.id.lytStartLocation, "field 'lytStartLocation'", LinearLayout.class);
        routeInfoDetailActivity.cvTodayAttendance = Utils.findRequiredViewAsType(view, R.id.cvTodayAttendance, "field 'cvTodayAttendance'", CardView.class);
    }

    /**
     * Clears the stored activity first, then nulls each field set in the constructor, so after
     * unbind every one of these fields reads null in the activity.
     */
    @Override
    public void unbind() {
        RouteInfoDetailActivity routeInfoDetailActivity = this.target;
        // A second call finds target null and throws IllegalStateException instead of succeeding
        // silently.
        if (routeInfoDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // One null assignment per lookup, in binding order; a view added to the constructor needs
        // a matching line here or it stays referenced after unbind.
        routeInfoDetailActivity.txtgetBusNumber = null;
        routeInfoDetailActivity.ivImgarrowtwo = null;
        routeInfoDetailActivity.lytStudent = null;
        routeInfoDetailActivity.cvLiveLocation = null;
        routeInfoDetailActivity.cardViewLocationSharing = null;
        routeInfoDetailActivity.lytAttendanceReport = null;
        routeInfoDetailActivity.txtLocationServiceStatus = null;
        routeInfoDetailActivity.txtDriverName = null;
        routeInfoDetailActivity.txtDriverContactNumber = null;
        routeInfoDetailActivity.txtRouteName = null;
        routeInfoDetailActivity.txtStartPoint = null;
        routeInfoDetailActivity.txtEndPoint = null;
        routeInfoDetailActivity.rippleGPSSharing = null;
        routeInfoDetailActivity.lytQRTakeAttendance = null;
        routeInfoDetailActivity.lytTakeManualAttendance = null;
        routeInfoDetailActivity.txtTotalStudent = null;
        routeInfoDetailActivity.cardViewTotalStudents = null;
        routeInfoDetailActivity.cardViewSendInstanceMessage = null;
        routeInfoDetailActivity.nestedScrollView = null;
        routeInfoDetailActivity.txtStudentPresent = null;
        routeInfoDetailActivity.txtStudentAbsent = null;
        routeInfoDetailActivity.btnLivetracking = null;
        routeInfoDetailActivity.cvLiveTracking = null;
        routeInfoDetailActivity.cvRouteReplay = null;
        routeInfoDetailActivity.lytAttendance = null;
        routeInfoDetailActivity.cvCoordinator = null;
        routeInfoDetailActivity.lytStartLocation = null;
        routeInfoDetailActivity.cvTodayAttendance = null;
    }
}
