package com.lorriro.transportation;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.userDirectoryModule.ScreenSession;

import campus.server.CampusServer;


/** Test support for the transport tests: the admin's way from the login to the transport screens, tapping what shows. */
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
        return open(ScreenSession.dashboard(1), "Transport GPS");
    }

    /** The transport dashboard's route-info card, then the row of this route: the route's detail. */
    static com.lorriro.transportation.activity.RouteInfoDetailActivity routeDetail(String route) {
        return open(open(transport(), "Route Info"), route);
    }

    /** Taps KEY (com.lorriro.activityViews.Tap) and returns the screen of the app it starts, running. */
    static <T extends Activity> T open(Activity from, String key) {
        Tap.on(from, key);
        return next(from);
    }

    /** The screen of the app that the activity starts next, running. */
    static <T extends Activity> T next(Activity from) {
        return ScreenSession.next(from);
    }

    /** The back key on the top screen: it closes and the screen below comes back. */
    static void back(Activity below, Activity top) {
        top.onBackPressed();
        ScreenSession.backTo(below, top);
    }

    /** The text of the view with this id on the screen. */
    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
