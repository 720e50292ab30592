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
import com.lorriro.transportation.activity.QRTakeAttendanceActivity;
import com.lorriro.transportation.activity.TransportAttendanceReportActivity;
import com.lorriro.transportation.activity.TransportStudentActivity;
import com.lorriro.transportation.activity.RoutePlayBackListingActivity;
import com.lorriro.transportation.activity.TransportSendMessageActivity;
import com.lorriro.transportation.activity.TransportationMessageHistoryActivity;
import com.lorriro.transportation.location.DeviceLiveLocationService;
import com.lorriro.transportation.service.LocationVehicleDataSyncService;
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
        View driver = laidOut(people.findViewById(R.id.rvDrivers)).getChildAt(0);
        assertEquals("Ramesh Pawar", text(driver, R.id.txtDriverName));
        assertEquals("MH12 AB 1234", text(driver, R.id.txtVehicleNo));
    }

    @Test
    public void routeListLeadsToTheRouteDetailWithTodaysAttendance() throws Exception {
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
        com.lorriro.activityViews.AppRun.waitUntil(() -> MapHost.lastMap().stream().anyMatch(c -> c.method.equals("addPolyline")));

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

    /** The north loop's detail, opened from its row of the route list. */
    private static Activity northLoopDetail() throws Exception {
        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        click(laidOut(list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.element_route_main));
        return follow();
    }

    @Test
    public void theRoutesPassengersAreListed() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        Activity detail = northLoopDetail();
        click(detail.findViewById(R.id.cardViewTotalStudents));
        Activity passengers = follow();
        assertTrue(passengers instanceof TransportStudentActivity);
        RecyclerView rows = laidOut(passengers.findViewById(R.id.rvShowRoute));
        assertEquals("Arjun Patil", text(rows.getChildAt(0), R.id.txtStudentName));
        assertEquals("Shivaji Nagar", text(rows.getChildAt(0), R.id.txtWayPoint));
        assertEquals("Diya Shah", text(rows.getChildAt(1), R.id.txtStudentName));
    }

    @Test
    public void todaysBusAttendanceReport() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        server.store.insert("gps_attendance", new java.util.HashMap<>(Map.of("institute_id", "1", "route_id", "1", "waypoint_id", "12",
                "institute_user_id", "105", "attendance_date", today, "attendance_time", "07:50", "attendance_status", "1")));
        Activity detail = northLoopDetail();
        click(detail.findViewById(R.id.cvTodayAttendance));
        Activity report = follow();
        assertTrue(report instanceof TransportAttendanceReportActivity);
        assertEquals("Present - 1", text(report.getWindow().getDecorView(), R.id.txtPresent));
        assertEquals("Absent - 1", text(report.getWindow().getDecorView(), R.id.txtAbsent));
        assertEquals(2, laidOut(report.findViewById(R.id.rvStudentList)).getAdapter().getItemCount());
    }

    @Test
    public void thisDeviceSharesItsPositionsAsTheBus() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device's GPS: at the school, then at Shivaji Nagar
        System.setProperty("campus.location", "18.5204,73.8567;18.5308,73.8475");
        try {
            Activity detail = northLoopDetail();
            // the switch is stored on the server, and the location service starts
            click(detail.findViewById(R.id.cardViewLocationSharing));
            assertEquals(1, ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue());
            assertEquals(detail.getString(R.string.location_sharing_on), text(detail.getWindow().getDecorView(), R.id.txtLocationServiceStatus));
            Intent sharing = TransportRun.startedService(DeviceLiveLocationService.class);

            // the location service stores each fix in its Room table and starts the sync service, which sends them
            org.robolectric.Robolectric.buildService(DeviceLiveLocationService.class, sharing).create().startCommand(0, 1);
            for (int fix = 0; fix < 2; fix++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
                Intent sync = TransportRun.startedService(LocationVehicleDataSyncService.class);
                org.robolectric.Robolectric.buildService(LocationVehicleDataSyncService.class, sync).create().startCommand(0, 1);
                int sent = fix + 1;
                TransportRun.waitFor(() -> server.store.table("gps_tracking_log").size() == sent);
            }
            TransportRun.waitFor(() -> server.store.table("gps_tracking_log").size() == 2);
            List<Map<String, Object>> log = server.store.where("gps_tracking_log", "vehicle_id", "1");
            assertEquals(2, log.size());
            assertEquals("18.5308", log.get(1).get("latitude"));
            assertEquals("73.8475", log.get(1).get("longitude"));
        } finally {
            System.clearProperty("campus.location");
        }
    }

    @Test
    public void busAttendanceByQrIsKeptOfflineThenSynced() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        Activity detail = northLoopDetail();
        click(detail.findViewById(R.id.lytQRTakeAttendance));
        QRTakeAttendanceActivity qr = (QRTakeAttendanceActivity) follow();

        // the camera reads Arjun's code (his member id): kept on the device until synced
        qr.handleResult(new com.google.zxing.Result("104", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        settle();
        assertEquals("(1)", text(qr.getWindow().getDecorView(), R.id.tv_sync_count_lbl));
        assertTrue(server.store.table("gps_attendance").isEmpty());

        click(qr.findViewById(R.id.cv_sync));
        Map<String, Object> punch = server.store.table("gps_attendance").get(0);
        assertEquals("104", String.valueOf(punch.get("institute_user_id")));
        assertEquals("1", String.valueOf(punch.get("route_id")));
        assertEquals("101", String.valueOf(punch.get("taken_by")));

        // the route's detail now counts him present
        detail = northLoopDetail();
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.txtStudentPresent));
    }

    @Test
    public void playbackOpensForTheRoutesBus() throws Exception {
        TransportRun.signIn(server, 101, ALL_ON);
        Activity list = open(RoutePlayBackListingActivity.class, new Intent());
        View east = laidOut(list.findViewById(R.id.recyclerView)).getChildAt(1);
        click(east.findViewById(R.id.btnbacktracking));
        Activity playback = follow();
        assertTrue(playback instanceof RoutePlayBackActivity);
        assertEquals("Bus 2 (MH12 CD 5678)", String.valueOf(((androidx.appcompat.app.AppCompatActivity) playback).getSupportActionBar().getTitle()));
        assertEquals("2", playback.getIntent().getStringExtra("routeId"));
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
        View row = laidOut(history.findViewById(R.id.rvMessageHistory)).getChildAt(0);
        assertEquals("The bus is 10 minutes late today", text(row, R.id.txtMessage));
        assertEquals("Asha Kulkarni", text(row, R.id.txtCreatedByName));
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
