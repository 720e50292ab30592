package com.lorriro.transportation;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.authenticationModule.AuthenticationLoginActivity;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.P7Session;
import com.myclasscampus.lorriro.R;

import campus.server.CampusServer;

import org.robolectric.Robolectric;

/** Test support for the transport part: the admin's way from the login to the transport screens, tapping what shows. */
final class TransportRun {

    private TransportRun() {
    }

    /** A fresh server stand-in (its seed data only), with the app pointed at it; the sign-in of AppRun uses it. */
    static CampusServer server() {
        AppRun.server().stop();
        return AppRun.server();
    }

    /** Signs in through the login screen as the admin and taps the dashboard's transport tile. */
    static Activity transport() {
        return open(P7Session.dashboard(1), "Transport GPS");
    }

    /** The transport dashboard's route-info card, then the row of this route: the route's detail. */
    static com.lorriro.transportation.activity.RouteInfoDetailActivity routeDetail(String route) {
        return open(open(transport(), "Route Info"), route);
    }

    /** The teacher of two institutes signs in and picks Riverside Academy, which runs no bus, on the login's sheet. */
    static DashboardActivity signInAtRiverside() {
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        AppRun.waitUntil(() -> ((TextInputLayout) login.findViewById(R.id.edtCountry)).getEditText().length() > 0);
        Tap.type(login, "edtMobileNumber", "9000000007");
        Tap.type(login, "edtPassword", "multi123");
        Tap.on(login, "btnLogin");
        P7Session.waitFor(login, "Riverside Academy");
        Tap.on(login, "Riverside Academy");
        Tap.on(login, "Apply");
        return AppRun.openDashboard(AppRun.nextScreen(login));
    }

    /** Taps KEY (com.lorriro.activityViews.Tap) and returns the screen of the app it starts, running. */
    static <T extends Activity> T open(Activity from, String key) {
        Tap.on(from, key);
        return next(from);
    }

    /** The screen of the app that the activity starts next, running. */
    static <T extends Activity> T next(Activity from) {
        return P7Session.next(from);
    }

    /** The back key on the top screen: it closes and the screen below comes back. */
    static void back(Activity below, Activity top) {
        top.onBackPressed();
        P7Session.backTo(below, top);
    }

    /** The text of the view with this id on the screen. */
    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
