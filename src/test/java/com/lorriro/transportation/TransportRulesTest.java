/*
 * Starts each test from a dashboard, a sign-in or the admin's transport screen, and checks what
 * limits the transport screens. A student sees Route Info and Live Tracking but no Messages,
 * drivers, playback or route detail. An institute without buses shows an empty-state text with its
 * list hidden. The message form refuses to send without text or a recipient group and stores
 * nothing on the server.
 */
package com.lorriro.transportation;

import static com.lorriro.transportation.TransportRun.open;
import static com.lorriro.userDirectoryModule.ScreenSession.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/** The rules the transport jobs rest on, from the app's start: what a role's features hide, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class TransportRulesTest {

    private final CampusServer server = TransportRun.server();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentSeesTheRoutesAndTheirLiveTrackingOnly() {
        // a student's role has no transport SMS, drivers' details, route details or playback
        Activity dashboard = open(ScreenSession.dashboard(3), "Transport GPS");
        assertTrue(shows(dashboard.getWindow().getDecorView(), "Route Info"));
        assertFalse(shows(dashboard.getWindow().getDecorView(), "Messages"));
        assertFalse(shows(dashboard.getWindow().getDecorView(), "Drivers and coordinators"));
        Activity routes = open(dashboard, "Route Info");
        ScreenSession.waitFor(routes, "North loop");
        assertFalse(shows(routes.getWindow().getDecorView(), "Playback"));
        assertTrue(shows(routes.getWindow().getDecorView(), "Live Tracking"));
        Tap.on(routes, "North loop");
        AppRun.settle();
        // A null next activity means tapping the route row started no screen, so the student
        // cannot reach the route's detail.
        assertNull(shadowOf(routes).getNextStartedActivity());
    }

    @Test
    public void anInstituteWithoutBusesShowsNoRoute() {
        Activity routes = open(open(AppRun.signIn("9000000007", "multi123", "Riverside Academy"), "Transport GPS"), "Route Info");
        // Waiting for the empty-state text lets the route request finish before the list's
        // visibility is read.
        ScreenSession.waitFor(routes, "No bus routes yet");
        assertFalse(routes.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void aMessageNeedsTextAndARecipientGroup() {
        Activity send = open(open(TransportRun.transport(), "Messages"), "fabMessageCreate");
        Tap.on(send, "btToggleRouteList");
        // Routes are opened and all selected, so the later refusals come from the text and the
        // recipient group.
        Tap.on(send, "cbSelectAllRoute");
        Tap.on(send, "Send");
        // With no text, the form puts an error on the message field instead of sending.
        assertEquals("Write Message!", String.valueOf(((EditText) send.findViewById(R.id.edtMessage)).getError()));

        Tap.type(send, "edtMessage", "No school bus tomorrow");
        Tap.on(send, "Send");
        // Settling runs pending work so that any toast or request from the tap has happened before
        // the checks.
        AppRun.settle();
        assertEquals("Select Send SMS!", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // The activity staying open and the gps_sms table staying empty show that the refused
        // message never reached the server.
        assertTrue(server.store.table("gps_sms").isEmpty());
    }
}
