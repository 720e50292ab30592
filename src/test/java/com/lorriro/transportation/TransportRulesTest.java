package com.lorriro.transportation;

import static com.lorriro.transportation.TransportRun.click;
import static com.lorriro.transportation.TransportRun.laidOut;
import static com.lorriro.transportation.TransportRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorriro.transportation.activity.RoutePlayBackListingActivity;
import com.lorriro.transportation.activity.TransportDashBoardActivity;
import com.lorriro.transportation.activity.TransportSendMessageActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/** The rules the transport jobs rest on: what the institute's settings hide, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class TransportRulesTest {

    private final CampusServer server = TransportRun.server();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void institueSettingsHideCardsAndRouteActions() throws Exception {
        // no bulk SMS, no drivers' card, no route details, no playback
        TransportRun.signIn(server, 101, "{\"bits\":0,\"color\":0,\"marker\":0,\"drivers_details\":0}");
        Activity dashboard = open(TransportDashBoardActivity.class, new Intent());
        assertEquals(View.GONE, dashboard.findViewById(R.id.cvSendBulkSMS).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.cvDriversDetails).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cvTransportDetails).getVisibility());

        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        View row = laidOut(list.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.btnbacktracking).getVisibility());
        click(row.findViewById(R.id.element_route_main));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // live tracking stays offered whatever the settings
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnLivetracking).getVisibility());
    }

    @Test
    public void anInstituteWithoutRoutesShowsNoRoute() throws Exception {
        // a teacher of the second institute, which runs no bus
        TransportRun.signIn(server, 201, TransportJobsTest.ALL_ON);
        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rvNoRouteFound).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aMessageNeedsTextAndARecipientGroup() throws Exception {
        TransportRun.signIn(server, 101, TransportJobsTest.ALL_ON);
        Activity send = open(TransportSendMessageActivity.class, new Intent());
        click(send.findViewById(R.id.cbSelectAllRoute));
        EditText message = send.findViewById(R.id.edtMessage);

        click(send.findViewById(R.id.btnSendSMS));
        assertEquals("Write Message!", String.valueOf(message.getError()));

        message.setText("No school bus tomorrow");
        click(send.findViewById(R.id.btnSendSMS));
        assertEquals("Select Send SMS!", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        assertTrue(server.store.table("gps_sms").isEmpty());
    }

    @Test
    public void aParentWhoseChildTakesNoBusSeesNoRoute() throws Exception {
        TransportRun.signIn(server, 106, TransportJobsTest.ALL_ON);
        server.store.delete("gps_passengers", row -> String.valueOf(row.get("member_id")).equals("104"));
        Activity info = open(VehicleRouteInfoActivity.class, new Intent());
        assertEquals(View.VISIBLE, info.findViewById(R.id.linearNoDataFound).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.linearData).getVisibility());
    }
}
