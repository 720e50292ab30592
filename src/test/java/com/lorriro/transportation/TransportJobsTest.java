package com.lorriro.transportation;

import static com.lorriro.transportation.TransportRun.click;
import static com.lorriro.transportation.TransportRun.follow;
import static com.lorriro.transportation.TransportRun.laidOut;
import static com.lorriro.transportation.TransportRun.open;
import static com.lorriro.transportation.TransportRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lorriro.transportation.activity.CoordinatorAndDriverActivity;
import com.lorriro.transportation.activity.RouteInfoDetailActivity;
import com.lorriro.transportation.activity.TransportDashBoardActivity;
import com.lorriro.transportation.activity.RoutePlayBackListingActivity;
import com.lorriro.transportation.activity.TransportSendMessageActivity;
import com.lorriro.transportation.activity.TransportationMessageHistoryActivity;
import com.lorriro.transportation.location.DeviceLiveLocationService;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import campus.server.CampusServer;
import campus.shell.MapHost;

/**
 * The transport jobs, each from the screen the dashboard tile, card or list row opens, with the
 * intent the app gives it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {

    /** An institute whose settings show route details, playback, bulk SMS and the drivers' card. */
    static final String ALL_ON = "{\"bits\":1,\"color\":1,\"marker\":1,\"notes\":250,\"drivers_details\":1}";

    private final CampusServer server = TransportRun.server();

    @After
    public void stop() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardTotalsThenDriversAndCoordinators() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        // the dashboard's transport tile
        Activity dashboard = open(TransportDashBoardActivity.class, new Intent());
        View root = dashboard.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.txtTotalRoute));
        assertEquals("2", text(root, R.id.txtTotalVehicle));
        assertEquals("3", text(root, R.id.txtTotalPoint));
        assertEquals("2", text(root, R.id.txtTotalDriver));
        assertTrue(MapHost.lastMap().toString(), MapHost.lastMap().stream().anyMatch(c -> c.method.equals("setIndoorEnabled")));

        click(dashboard.findViewById(R.id.cvDriversDetails));
        Activity people = follow();
        assertTrue(people instanceof CoordinatorAndDriverActivity);
    }

    @Test
    public void routeListLeadsToTheRouteDetailWithTodaysAttendanceAndSharing() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        // one of the route's two passengers was marked on the bus today
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        server.store.insert("gps_attendance", new java.util.HashMap<>(Map.of("institute_id", "1", "route_id", "1", "waypoint_id", "11",
                "institute_user_id", "104", "attendance_date", today, "attendance_time", "07:40", "attendance_status", "1")));

        // the dashboard's route-info card
        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        RecyclerView routes = laidOut(list.findViewById(R.id.recyclerView));
        assertEquals(2, routes.getAdapter().getItemCount());
        View north = routes.getChildAt(0);
        assertEquals("North loop", text(north, R.id.txtRouteNameData));
        assertEquals("MH12 AB 1234", text(north, R.id.txtgetBusNumber));
        assertEquals("Aundh", text(north, R.id.txtdestination));

        click(north.findViewById(R.id.element_route_main));
        Activity detail = follow();
        assertTrue(detail instanceof RouteInfoDetailActivity);
        assertEquals("Ramesh Pawar", text(detail.getWindow().getDecorView(), R.id.txtDriverName));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.txtTotalStudent));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.txtStudentPresent));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.txtStudentAbsent));

        // sharing this device's location as the bus: stored on the server, the location service starts
        click(detail.findViewById(R.id.cardViewLocationSharing));
        assertEquals(1, ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue());
        assertEquals(detail.getString(R.string.location_sharing_on), text(detail.getWindow().getDecorView(), R.id.txtLocationServiceStatus));
        List<String> services = new java.util.ArrayList<>();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent() == null ? s.toString() : s.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(DeviceLiveLocationService.class.getName()));
    }

    @Test
    public void liveTrackingDrawsTheWaypointsTheRoadAndTheBus() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        // the user lets the app use the device's location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // the bus's device has sent its position
        server.store.insert("gps_tracking_log", new java.util.HashMap<>(Map.of("vehicle_id", "1", "latitude", "18.5300",
                "longitude", "73.8480", "speed", 24, "heading", "90", "track_date_time", "2026-12-18 07:45:00")));

        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        View north = laidOut(list.findViewById(R.id.recyclerView)).getChildAt(0);
        click(north.findViewById(R.id.btnLivetracking));
        Activity tracking = follow();
        assertTrue(tracking instanceof LiveTrackingActivity);
        settle();

        List<MapHost.Call> map = MapHost.lastMap();
        List<String> stops = map.stream().filter(c -> c.method.equals("addMarker"))
                .map(c -> ((MarkerOptions) c.args.get(0)).getSnippet()).collect(Collectors.toList());
        assertTrue(map.toString(), stops.containsAll(List.of("Shivaji Nagar", "University Circle")));
        // the road between the waypoints comes from the directions the server computed
        List<PolylineOptions> roads = map.stream().filter(c -> c.method.equals("addPolyline"))
                .map(c -> (PolylineOptions) c.args.get(0)).collect(Collectors.toList());
        assertTrue(map.toString(), !roads.isEmpty());
        assertEquals(18.5308, roads.get(0).getPoints().get(0).latitude, 1e-4);
        // the bus is put where its device last was
        assertTrue(map.toString(), map.stream().anyMatch(c -> c.method.equals("addMarker")
                && Math.abs(((MarkerOptions) c.args.get(0)).getPosition().latitude - 18.53) < 1e-6));
    }

    @Test
    public void aMessageSentToTheRoutesShowsInTheHistory() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        // the dashboard's bulk-SMS card
        Activity history = open(TransportationMessageHistoryActivity.class, new Intent());
        assertEquals(0, laidOut(history.findViewById(R.id.rvMessageHistory)).getAdapter().getItemCount());

        click(history.findViewById(R.id.fabMessageCreate));
        Activity send = follow();
        assertTrue(send instanceof TransportSendMessageActivity);
        click(send.findViewById(R.id.cbSelectAllRoute));
        click(send.findViewById(R.id.cbStudent));
        // both passengers of the north loop, none on the east line
        assertEquals("2", text(send.getWindow().getDecorView(), R.id.txtStudentCount));
        ((EditText) send.findViewById(R.id.edtMessage)).setText("The bus is 10 minutes late today");
        click(send.findViewById(R.id.btnSendSMS));
        assertTrue(send.isFinishing());

        Map<String, Object> sent = server.store.table("gps_sms").get(0);
        assertEquals("The bus is 10 minutes late today", sent.get("message"));
        assertEquals(2, ((Number) sent.get("recipients")).intValue());

        history = open(TransportationMessageHistoryActivity.class, new Intent());
        RecyclerView rows = laidOut(history.findViewById(R.id.rvMessageHistory));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aParentSeesTheChildsBusRouteAndPickupPoint() throws Exception {
        // a parent of Arjun, who is picked up at Shivaji Nagar on the north loop
        TransportRun.signIn(server, 106, ALL_ON);
        Activity info = open(VehicleRouteInfoActivity.class, new Intent());
        View root = info.getWindow().getDecorView();
        assertEquals(View.VISIBLE, info.findViewById(R.id.linearData).getVisibility());
        assertEquals("MH12 AB 1234", text(root, R.id.txtgetBusNumber));
        assertEquals("Ramesh Pawar", text(root, R.id.txtgetDriverName));
        assertEquals("Shivaji Nagar", text(root, R.id.txtUserWayPointData));

        click(info.findViewById(R.id.btnLiveTracking));
        Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("1", tracking.getStringExtra("routeId"));
        assertEquals("1", tracking.getStringExtra("vehicleId"));
    }
}
