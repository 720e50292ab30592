/*
 * Walks the transport screens against the in-process campus server. Most tests open the transport
 * dashboard or a route's detail through TransportRun, then tap through to a screen. They poll
 * either view text or the server's tables (gps_sms, gps_attendance, gps_tracking_log,
 * gps_waypoints) until the app's asynchronous work lands. Map activity is read from the calls
 * MapHost records, and device positions are fed through the campus.location system property, which
 * the After hook clears after every test.
 */
package com.lorriro.transportation;

import static com.lorriro.transportation.TransportRun.open;
import static com.lorriro.transportation.TransportRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.transportation.activity.CoordinatorAndDriverActivity;
import com.lorriro.transportation.activity.QRTakeAttendanceActivity;
import com.lorriro.transportation.activity.RouteInfoDetailActivity;
import com.lorriro.transportation.activity.ShowRoutes;
import com.lorriro.transportation.activity.TransportAttendanceReportActivity;
import com.lorriro.transportation.activity.TransportSendMessageActivity;
import com.lorriro.transportation.activity.TransportationCoordinatorActivity;
import com.lorriro.transportation.activity.TransportationMessageHistoryActivity;
import com.lorriro.transportation.location.DeviceLiveLocationService;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import campus.server.CampusServer;
import campus.shell.CameraHost;
import campus.shell.MapHost;
import campus.shell.Services;

/** The transport jobs, from the app's start: the admin signs in and taps the dashboard's transport tile, then what shows. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {

    /**
     * JUnit builds a new instance for each test, so this field is set again before every test's
     * first step. Tests that stop the server or delete rows act on this instance.
     */
    private final CampusServer server = TransportRun.server();

    @After
    public void stop() {
        // The location tests set this property. Without clearing it, a later test's device could
        // replay the same list of fixes.
        System.clearProperty("campus.location");
    }

    /**
     * Reads one text view from each child currently laid out, in child order. Rows scrolled out of
     * view are not children and are left out, so the result can be shorter than the adapter's item
     * count.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void dashboardTotalsThenDriversAndCoordinators() {
        // text returns a label's string, so the totals are compared as strings: 2 routes, 2
        // vehicles, 3 stops and 2 drivers.
        Activity dashboard = TransportRun.transport();
        assertEquals("2", text(dashboard, R.id.txtTotalRoute));
        assertEquals("2", text(dashboard, R.id.txtTotalVehicle));
        assertEquals("3", text(dashboard, R.id.txtTotalPoint));
        assertEquals("2", text(dashboard, R.id.txtTotalDriver));

        CoordinatorAndDriverActivity people = open(dashboard, "Drivers and coordinators");
        assertTrue(campus.shell.Touch.find(people, "Ramesh Pawar").isShown());
        assertTrue(campus.shell.Touch.find(people, "Sanjay More").isShown());
        // The coordinators tab loads its list when selected, hence the settle and the wait before
        // the visibility check.
        Tap.on(people, "Coordinators");
        AppRun.settle();
        AppRun.waitUntil(() -> com.lorriro.attendance.AttendanceHostelRun.shows(people, "Ravi Deshmukh"));
        assertTrue(campus.shell.Touch.find(people, "Ravi Deshmukh").isShown());
    }

    @Test
    public void theRouteDetailSendsAMessageToAStopAndComesBackWhole() {
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        assertEquals("Ramesh Pawar", text(detail, R.id.txtDriverName));
        assertEquals("2", text(detail, R.id.txtTotalStudent));

        TransportSendMessageActivity send = open(detail, "Send a message to this route");
        Tap.on(send, "Choose stops");
        Tap.on(send, "Shivaji Nagar");
        AppRun.settle();
        // others ticked, then a stop added and taken off again: the boxes are cleared, and the others with them
        Tap.on(send, "cbOther");
        AppRun.settle();
        Tap.on(send, "University Circle");
        Tap.on(send, "University Circle");
        AppRun.settle();
        // At the end only the student and parent boxes are ticked, so the counts cover passengers
        // at the one chosen stop and their parents.
        Tap.on(send, "cbStudent");
        Tap.on(send, "cbParent");
        AppRun.settle();
        // Arjun waits at Shivaji Nagar, and his parent
        AppRun.waitUntil(() -> "1".equals(text(send, R.id.txtStudentCount)) && "1".equals(text(send, R.id.txtParent1Count)));
        assertEquals("1", text(send, R.id.txtStudentCount));
        assertEquals("1", text(send, R.id.txtParent1Count));
        Tap.type(send, "edtMessage", "The bus is 10 minutes late today");
        Tap.on(send, "Send");
        AppRun.settle();
        AppRun.waitUntil(() -> !server.store.table("gps_sms").isEmpty());
        Map<String, Object> sent = server.store.table("gps_sms").get(0);
        // The 2 recipients are the one student plus the one parent counted on screen, and the
        // stored stop name is the single stop chosen.
        assertEquals(2, ((Number) sent.get("recipients")).intValue());
        assertEquals("Shivaji Nagar", sent.get("waypoint_name"));

        // the message screen reopens the detail with the route's vehicle only: driver and coordinators still show
        RouteInfoDetailActivity again = TransportRun.next(send);
        assertEquals("Ramesh Pawar", text(again, R.id.txtDriverName));
        TransportationCoordinatorActivity coordinators = open(again, "Coordinators");
        assertTrue(campus.shell.Touch.find(coordinators, "Ravi Deshmukh").isShown());
    }

    @Test
    public void liveTrackingShowsTheBusSpeedAndPlaybackReplaysTheRoute() throws Exception {
        // the east line's bus sent its position at 24.5 km/h (seed data); the user allows location when asked
        Activity routes = open(TransportRun.transport(), "Route Info");
        LiveTrackingActivity tracking = open(routes, "Live Tracking#2");
        // allow grants the location permission the screen asks for. The map is drawn only after
        // that, which is what the polyline wait checks.
        com.lorriro.attendance.AttendanceHostelRun.allow(tracking);
        AppRun.waitUntil(() -> MapHost.lastMap().stream().anyMatch(c -> c.method.equals("addPolyline")));
        AppRun.settle();
        // The label shows the speed as a whole number, so a reported 24.5 km/h must read 25.
        AppRun.waitUntil(() -> text(tracking, R.id.txtSpeed).equals("Speed 25 KMPH"));
        assertEquals("Speed 25 KMPH", text(tracking, R.id.txtSpeed));
        List<MapHost.Call> map = MapHost.lastMap();
        // Collects the snippet of every marker added. The stops' markers carry their stop names
        // there, so a stop name among the snippets proves the route's stops were drawn.
        List<String> stops = map.stream().filter(c -> c.method.equals("addMarker"))
                .map(c -> ((MarkerOptions) c.args.get(0)).getSnippet()).collect(Collectors.toList());
        assertTrue(map.toString(), stops.contains("Yerawada"));
        TransportRun.back(routes, tracking);

        // playback of the east line: its positions drawn, the bus steps from the school to Yerawada
        RoutePlayBackActivity playback = open(routes, "Playback#2");
        AppRun.waitUntil(() -> MapHost.lastMap().stream().anyMatch(c -> c.method.equals("addPolyline")));
        PolylineOptions line = (PolylineOptions) MapHost.lastMap().stream().filter(c -> c.method.equals("addPolyline")).findFirst().get().args.get(0);
        // The playback line must carry exactly the three stored positions of that route, in one
        // polyline.
        assertEquals(3, line.getPoints().size());
        // Advances the paused main looper by two seconds of virtual time, so the playback's timed
        // steps run and move the camera.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MapHost.lastMap().toString(), MapHost.lastMap().stream().anyMatch(c -> c.method.equals("animateCamera")));
        TransportRun.back(routes, playback);

        // the bus's push: its notification opens live tracking of that vehicle
        campus.shell.PushHost.send(Map.of("notification_type", "gps", "data", "{\"title\":\"Bus 2\",\"message\":\"On its way\","
                + "\"route_id\":\"2\",\"vehicle_id\":\"2\",\"vehicle_number\":\"MH12 CD 5678\"}"), false, null);
        AppRun.settle();
        // Opening the shade's notification fires its intent, and the screen it starts must be live
        // tracking showing that vehicle's speed.
        campus.shell.NotificationShade.open(routes, 1);
        LiveTrackingActivity fromPush = TransportRun.next(routes);
        AppRun.waitUntil(() -> text(fromPush, R.id.txtSpeed).equals("Speed 25 KMPH"));
    }

    @Test
    public void busAttendanceByQrInAndOutThenTheDailyReport() {
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        QRTakeAttendanceActivity qr = open(detail, "Take attendance by QR code");
        Tap.on(qr, "lytSelectWayPoint");
        Tap.on(qr, "Shivaji Nagar");
        // Arjun gets on, Diya gets off; a code of nobody is not stored
        AppRun.waitUntil(() -> CameraHost.scan(qr, "104"));
        // Runs the main loop briefly, so the scan's handling finishes before the mode switch or
        // the next scan.
        campus.shell.MainLoop.runFor(600);
        Tap.on(qr, "Getting off");
        AppRun.waitUntil(() -> CameraHost.scan(qr, "105"));
        campus.shell.MainLoop.runFor(600);
        AppRun.waitUntil(() -> CameraHost.scan(qr, "NOBODY"));
        AppRun.settle();
        // Scans are held on the device, and nothing reaches the server before cv_sync is tapped,
        // including the unknown code.
        assertTrue(server.store.table("gps_attendance").isEmpty());
        Tap.on(qr, "cv_sync");
        AppRun.settle();
        AppRun.waitUntil(() -> server.store.table("gps_attendance").size() == 2);
        List<Map<String, Object>> punches = server.store.table("gps_attendance");
        assertEquals(2, punches.size());
        // Rows come back in scan order: boarding is stored as status "1" and getting off as "0",
        // and the unknown code adds no row.
        assertEquals("104", punches.get(0).get("institute_user_id"));
        assertEquals("1", punches.get(0).get("attendance_status"));
        assertEquals("105", punches.get(1).get("institute_user_id"));
        assertEquals("0", punches.get(1).get("attendance_status"));
        TransportRun.back(detail, qr);

        TransportAttendanceReportActivity report = open(detail, "Bus attendance");
        RecyclerView rows = report.findViewById(R.id.rvStudentList);
        AppRun.waitUntil(() -> rows.getChildCount() == 2);
        List<String> times = texts(rows, R.id.txtTimingData);
        // Each row's timing text begins with "In" or "Out" by punch direction, in the same order
        // as the scans.
        assertTrue(times.toString(), times.get(0).startsWith("In ") && times.get(1).startsWith("Out "));
    }

    @Test
    public void aStopsPassengersShowInItsSheet() {
        ShowRoutes stops = open(TransportRun.routeDetail("North loop"), "Stops and their passengers");
        Tap.on(stops, "University Circle");
        AppRun.settle();
        RecyclerView passengers = stops.findViewById(R.id.rvStudent);
        // The wait checks both visibility and the exact name list, since the sheet can show before
        // its rows are bound.
        AppRun.waitUntil(() -> passengers.isShown() && texts(passengers, R.id.txtStudentName).equals(List.of("Diya Shah")));
        assertTrue(passengers.isShown());
        assertEquals(List.of("Diya Shah"), texts(passengers, R.id.txtStudentName));
    }

    @Test
    public void aCodeScannedWhileTheScansAreSentIsSentNextTime() {
        QRTakeAttendanceActivity qr = open(TransportRun.routeDetail("North loop"), "Take attendance by QR code");
        Tap.on(qr, "lytSelectWayPoint");
        Tap.on(qr, "Shivaji Nagar");
        AppRun.waitUntil(() -> CameraHost.scan(qr, "104"));
        campus.shell.MainLoop.runFor(600);
        // a slow network: Diya's code is scanned before the server has answered for Arjun's
        synchronized (server.store) {
            Tap.on(qr, "cv_sync");
            AppRun.waitUntil(() -> CameraHost.scan(qr, "105"));
            campus.shell.MainLoop.runFor(600);
        }
        // The first sync stores only the code scanned before it. The label then shows "(1)" for
        // the code scanned during the send, and the next sync stores it and clears the label.
        AppRun.waitUntil(() -> server.store.table("gps_attendance").size() == 1 && "(1)".equals(text(qr, R.id.tv_sync_count_lbl)));
        Tap.on(qr, "cv_sync");
        AppRun.waitUntil(() -> server.store.table("gps_attendance").size() == 2 && "".equals(text(qr, R.id.tv_sync_count_lbl)));
        assertEquals("105", server.store.table("gps_attendance").get(1).get("institute_user_id"));
    }

    @Test
    public void aPageOfStopsThatFailedLoadsOnTheNextScroll() {
        // the north loop has 22 stops: a page of 20, then 2
        Runnable moreStops = () -> {
            for (int stop = 1; stop <= 20; stop++) {
                AppRun.server().store.insert("gps_waypoints", Map.of("route_id", 1, "waypoint_name", "Stop " + stop));
            }
        };
        moreStops.run();
        ShowRoutes stops = open(TransportRun.routeDetail("North loop"), "Stops and their passengers");
        RecyclerView list = stops.findViewById(R.id.rvShowRoute);
        // 21 is what the adapter holds after the first page of 20 while more pages remain. After
        // the failed load and a retry, it must reach 22.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // the server is gone when the user scrolls to the end, and back for the next scroll
        server.stop();
        list.scrollBy(0, 100000);
        AppRun.waitUntil(() -> stops.getString(R.string.msg_something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        moreStops.run();
        // A small scroll up and then to the end again is what triggers the next attempt to load
        // the page.
        list.scrollBy(0, -10);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 22);
        list.scrollBy(0, 100000);
        campus.shell.MainLoop.settle(stops);
        // "Stop 20" being shown means the later page was appended and the list could scroll to it.
        assertTrue(campus.shell.Touch.find(stops, "Stop 20").isShown());
    }

    @Test
    public void theSharingNotificationStopsTheSharing() throws Exception {
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        Tap.on(detail, "cardViewLocationSharing");
        // Services.running returns the live service instance or null, so a non-null result means
        // tapping the card started sharing.
        AppRun.waitUntil(() -> Services.running(DeviceLiveLocationService.class) != null);
        // the notification is the service's foreground one, so the sharing goes on in the background
        assertTrue(shadowOf(Services.running(DeviceLiveLocationService.class)).getLastForegroundNotification() != null);
        campus.shell.NotificationShade.open(detail, 1);
        // The wait ends only when the service is gone, which needs the notification's action to
        // stop it.
        AppRun.waitUntil(() -> Services.running(DeviceLiveLocationService.class) == null);
        assertNull(Services.running(DeviceLiveLocationService.class));
    }

    @Test
    public void thisDeviceSharesItsPositionsAsTheBus() {
        // the device's GPS: at the school, then at Shivaji Nagar, then two more stops
        System.setProperty("campus.location", "18.5204,73.8567;18.5308,73.8475;18.5362,73.8401;18.5419,73.8326");
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        Tap.on(detail, "cardViewLocationSharing");
        AppRun.settle();
        // Sharing counts as on only when the server marks the vehicle with status 1 and the screen
        // shows the sharing-on string.
        AppRun.waitUntil(() -> ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue() == 1
                && detail.getString(R.string.location_sharing_on).equals(text(detail, R.id.txtLocationServiceStatus)));
        assertEquals(1, ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue());
        assertEquals(detail.getString(R.string.location_sharing_on), text(detail, R.id.txtLocationServiceStatus));

        // a fix every 10 s: each is kept on the device, then sent by the sync service
        for (int fix = 1; fix <= 2; fix++) {
            // Ten seconds of virtual time yields one fix. sent copies the loop value because the
            // lambda needs an effectively final variable.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            int sent = fix;
            AppRun.waitUntil(() -> server.store.where("gps_tracking_log", "vehicle_id", "1").size() >= sent);
        }
        List<Map<String, Object>> log = server.store.where("gps_tracking_log", "vehicle_id", "1");
        // Index 1 is the second fix, so its values must match the second pair in the property.
        assertEquals("18.5308", log.get(1).get("latitude"));
        assertEquals("73.8475", log.get(1).get("longitude"));

        // two fixes come before the first is sent (a slow network): each is sent once, in order
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AppRun.waitUntil(() -> server.store.where("gps_tracking_log", "vehicle_id", "1").size() >= 4);
        log = server.store.where("gps_tracking_log", "vehicle_id", "1");
        assertEquals("18.5362", log.get(2).get("latitude"));
        assertEquals("18.5419", log.get(3).get("latitude"));

        // A second tap on the same card turns sharing off: the vehicle status returns to 0 and the
        // service stops.
        Tap.on(detail, "cardViewLocationSharing");
        AppRun.settle();
        AppRun.waitUntil(() -> ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue() == 0
                && Services.running(DeviceLiveLocationService.class) == null);
        assertEquals(0, ((Number) server.store.byId("gps_vehicles", 1).get("vehicle_status")).intValue());
        assertNull(Services.running(DeviceLiveLocationService.class));
    }

    @Test
    public void aMessageToAllRoutesShowsInTheHistory() {
        Activity dashboard = TransportRun.transport();
        TransportationMessageHistoryActivity history = open(dashboard, "Messages");
        TransportSendMessageActivity send = open(history, "fabMessageCreate");
        Tap.on(send, "btToggleRouteList");
        // The select-all box targets both routes, so the counts below cover every route.
        Tap.on(send, "cbSelectAllRoute");
        AppRun.settle();
        Tap.on(send, "Choose stops");
        Tap.on(send, "Shivaji Nagar");
        Tap.on(send, "All stops");
        AppRun.settle();
        Tap.on(send, "cbStudent");
        Tap.on(send, "cbOther");
        AppRun.settle();
        // both passengers of the north loop's stops; the coordinators of the two routes
        AppRun.waitUntil(() -> "2".equals(text(send, R.id.txtStudentCount)) && "2".equals(text(send, R.id.txtOtherCount)));
        assertEquals("2", text(send, R.id.txtStudentCount));
        assertEquals("2", text(send, R.id.txtOtherCount));
        Tap.type(send, "edtMessage", "No bus on Monday");
        Tap.on(send, "Send");
        AppRun.settle();
        AppRun.waitUntil(() -> !server.store.table("gps_sms").isEmpty());
        // The 4 recipients are the 2 students plus the 2 others counted on screen.
        assertEquals(4, ((Number) server.store.table("gps_sms").get(0).get("recipients")).intValue());

        // Reopening the history from the dashboard gives a new list, which must include the
        // message just sent along with its sender.
        TransportationMessageHistoryActivity again = open(dashboard, "Messages");
        RecyclerView rows = again.findViewById(R.id.rvMessageHistory);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        campus.shell.MainLoop.settle(again);
        assertEquals("No bus on Monday", text(again, R.id.txtMessage));
        assertEquals("Asha Kulkarni", text(again, R.id.txtCreatedByName));
    }

    @Test
    public void aParentSeesTheChildsBusRouteAndPickupPoint() {
        // a parent of Arjun, who is picked up at Shivaji Nagar on the north loop: the child's profile,
        // then its transport card
        Activity profile = open(AppRun.signInAs(4), "View profile");
        VehicleRouteInfoActivity info = open(profile, "Transport location");
        AppRun.waitUntil(() -> info.findViewById(R.id.linearData).getVisibility() == View.VISIBLE);
        assertEquals("MH12 AB 1234", text(info, R.id.txtgetBusNumber));
        assertEquals("Ramesh Pawar", text(info, R.id.txtgetDriverName));
        assertEquals("Shivaji Nagar", text(info, R.id.txtUserWayPointData));

        LiveTrackingActivity tracking = open(info, "btnLiveTracking");
        assertEquals("1", tracking.getIntent().getStringExtra("routeId"));
        assertEquals("1", tracking.getIntent().getStringExtra("vehicleId"));
    }

    @Test
    public void busesWithoutCoordinatorsSayNoneOnTheCoordinatorsTab() {
        // the drivers are set, the coordinators not yet
        server.store.delete("gps_coordinators", c -> true);
        CoordinatorAndDriverActivity people = open(TransportRun.transport(), "Drivers and coordinators");
        Tap.on(people, "Coordinators");
        AppRun.settle();
        AppRun.waitUntil(() -> com.lorriro.attendance.AttendanceHostelRun.shows(people, "No coordinators found")
                && campus.shell.Touch.find(people, "No coordinators found").isShown());
        assertTrue(campus.shell.Touch.find(people, "No coordinators found").isShown());
    }

    @Test
    public void aSearchAfterAnotherDayShowsEachPassengerOnce() {
        TransportAttendanceReportActivity report = open(TransportRun.routeDetail("North loop"), "Bus attendance");
        RecyclerView rows = report.findViewById(R.id.rvStudentList);
        AppRun.waitUntil(() -> rows.getChildCount() == 2);
        // the calendar back to December 2019, then a day of it
        Tap.on(report, "Filter");
        // Steps the calendar back one month per tap until the header shows the wanted month. The
        // loop stops at 200 taps, so a header that never appears cannot loop forever.
        for (int month = 0; month < 200 && !com.lorriro.attendance.AttendanceHostelRun.shows(report, "DECEMBER 2019"); month++) {
            Tap.on(report, "<");
        }
        Tap.on(report, "27");
        AppRun.settle();
        // Back closes the calendar, and the search then runs on the list loaded for the chosen
        // day.
        report.onBackPressed();
        campus.shell.MainLoop.settle(report);
        Tap.on(report, "Search");
        Tap.type(report, "search_src_text", "Arjun");
        // Comparing the whole list fails if the searched passenger appears twice or if any other
        // row remains.
        AppRun.waitUntil(() -> texts(rows, R.id.txtStudentName).equals(List.of("Arjun Patil")));
        assertEquals(List.of("Arjun Patil"), texts(rows, R.id.txtStudentName));
    }

    @Test
    public void theSharedPositionsCarryTheBusHeading() {
        // the device's GPS: at the school, then at Shivaji Nagar, to the north-west
        System.setProperty("campus.location", "18.5204,73.8567;18.5308,73.8475");
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        Tap.on(detail, "cardViewLocationSharing");
        AppRun.settle();
        for (int fix = 1; fix <= 2; fix++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            int sent = fix;
            AppRun.waitUntil(() -> server.store.where("gps_tracking_log", "vehicle_id", "1").size() >= sent);
        }
        Map<String, Object> second = server.store.where("gps_tracking_log", "vehicle_id", "1").get(1);
        // The heading is parsed as a number and must be within 0.5 degree of 320. Worked from the
        // two fixes: north moves +0.0104, east moves −0.0092 × cos(18.5°) ≈ −0.0087, and
        // atan2(−0.0087, 0.0104) ≈ −40°, which is 320°.
        assertEquals(320.0, Double.parseDouble(String.valueOf(second.get("heading"))), 0.5);
    }

    @Test
    public void aCoordinatorFoundBySearchIsCalledOnHerOwnNumber() {
        CoordinatorAndDriverActivity people = open(TransportRun.transport(), "Drivers and coordinators");
        Tap.on(people, "Coordinators");
        AppRun.settle();
        AppRun.waitUntil(() -> com.lorriro.attendance.AttendanceHostelRun.shows(people, "Meera Joshi"));
        Tap.on(people, "Search");
        Tap.type(people, "search_src_text", "Meera");
        // Waits until the other coordinator is filtered out, so the call icon tapped belongs to
        // the row that was searched for.
        AppRun.waitUntil(() -> !com.lorriro.attendance.AttendanceHostelRun.shows(people, "Ravi Deshmukh"));
        Tap.on(people, "imgCall@Meera Joshi");
        // The call icon first shows the number. Tapping it starts the dial intent, whose tel: URI
        // must carry that same number.
        AppRun.waitUntil(() -> com.lorriro.attendance.AttendanceHostelRun.shows(people, "9000000003"));
        Tap.on(people, "9000000003");
        android.content.Intent call = shadowOf(people).getNextStartedActivity();
        assertEquals("tel:9000000003", String.valueOf(call.getData()));
    }

    @Test
    public void theReportShowsADayOfLastMonth() {
        // Arjun gets on the north loop today
        RouteInfoDetailActivity detail = TransportRun.routeDetail("North loop");
        QRTakeAttendanceActivity qr = open(detail, "Take attendance by QR code");
        Tap.on(qr, "lytSelectWayPoint");
        Tap.on(qr, "Shivaji Nagar");
        AppRun.waitUntil(() -> CameraHost.scan(qr, "104"));
        campus.shell.MainLoop.runFor(600);
        Tap.on(qr, "cv_sync");
        // An empty sync label shows no scans are left waiting on the device.
        AppRun.waitUntil(() -> server.store.table("gps_attendance").size() == 1 && "".equals(text(qr, R.id.tv_sync_count_lbl)));
        TransportRun.back(detail, qr);
        TransportAttendanceReportActivity report = open(detail, "Bus attendance");
        AppRun.waitUntil(() -> "Present - 1".equals(text(report, R.id.txtPresent)));
        // the first of last month: nobody was on the bus
        Tap.on(report, "Filter");
        // One "<" moves the calendar to last month, and "1" picks its first day, for which no
        // boarding is stored.
        Tap.on(report, "<");
        Tap.on(report, "1");
        AppRun.waitUntil(() -> "Present - 0".equals(text(report, R.id.txtPresent)));
        assertEquals("Present - 0", text(report, R.id.txtPresent));
    }

    @Test
    public void aPageOfPassengersThatFailedLoadsOnTheNextScroll() {
        // the north loop has 21 passengers: a page of 20, then 1
        Runnable morePassengers = () -> {
            // Each added row uses the same stop and member, so only the passenger count matters to
            // the paging.
            for (int passenger = 1; passenger <= 19; passenger++) {
                AppRun.server().store.insert("gps_passengers", Map.of("route_id", 1, "waypoint_id", 12, "member_id", 201));
            }
        };
        morePassengers.run();
        Activity passengers = open(TransportRun.routeDetail("North loop"), "cardViewTotalStudents");
        RecyclerView list = passengers.findViewById(R.id.rvShowRoute);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // the server is gone when the user scrolls to the end, and back for the next scroll
        server.stop();
        list.scrollBy(0, 100000);
        AppRun.waitUntil(() -> passengers.getString(R.string.msg_something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        morePassengers.run();
        list.scrollBy(0, -10);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void twentyStopsStayWhenTheNextPageIsEmpty() {
        // Stops 3 to 20 join the seeded stops to make 20, one full page. The count of 21 then
        // drops to 20 once the next page comes back empty.
        for (int stop = 3; stop <= 20; stop++) {
            server.store.insert("gps_waypoints", Map.of("route_id", 1, "waypoint_name", "Stop " + stop));
        }
        ShowRoutes stops = open(TransportRun.routeDetail("North loop"), "Stops and their passengers");
        RecyclerView list = stops.findViewById(R.id.rvShowRoute);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        campus.shell.MainLoop.settle(stops);
        // Every stop of the full page must stay after the empty page, including the last one.
        assertTrue(campus.shell.Touch.find(stops, "Stop 20").isShown());
    }
}
