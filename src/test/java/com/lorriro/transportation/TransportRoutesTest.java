package com.lorriro.transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.lorriro.model.RouteListModel;
import com.lorriro.transportation.activity.TransportationCoordinatorActivity;
import com.lorriro.transportation.util.DirectionsParser;
import com.lorriro.transportation.util.DurationFormatter;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import campus.server.CampusServer;

/**
 * Routes of the transport part against the server stand-in: the route list (route_info) with its
 * coordinators shown by the coordinator screen; the live-tracking route drawn from the directions
 * between the waypoints, with the ETA summed over the legs; the playback speed steps.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportRoutesTest {

    private CampusServer server;

    @Before
    public void startServer() {
        server = CampusServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    @Test
    public void routeCoordinatorsAreListed() throws Exception {
        RouteListModel routes = new Gson().fromJson(call("POST", "api/route_info",
                "institute_user_id=101&institute_id=1&role_id=1&subrole_id=0"), RouteListModel.class);
        assertEquals(2, routes.getData().size());
        RouteListModel.DataBean north = routes.getData().get(0);
        assertEquals("north loop", north.getRoute_name());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportationCoordinatorActivity.class);
        intent.putExtra("routeListModel", north);
        ActivityController<TransportationCoordinatorActivity> controller =
                Robolectric.buildActivity(TransportationCoordinatorActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvCoordinator);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Ravi Deshmukh", ((TextView) row.findViewById(R.id.txtCoordinatorName)).getText().toString());
        assertEquals("MH12 AB 1234", ((TextView) row.findViewById(R.id.txtVehicleNo)).getText().toString());
    }

    @Test
    public void liveTrackingRouteFollowsTheWaypointsAndSumsTheEta() throws Exception {
        // School -> Shivaji Nagar -> University Circle, one directions request per leg as the screen makes them
        String[][] legs = {{"18.5204,73.8567", "18.5308,73.8475"}, {"18.5308,73.8475", "18.5440,73.8270"}};
        ArrayList<String> durations = new ArrayList<>();
        int totalMinutes = 0;
        for (String[] leg : legs) {
            JSONObject answer = new JSONObject(call("GET", "maps/api/directions/json?origin=" + leg[0] + "&destination=" + leg[1] + "&sensor=false", null));
            List<List<HashMap<String, String>>> routes = new DirectionsParser().parseDirections(answer);
            assertEquals(1, routes.size());
            List<HashMap<String, String>> path = routes.get(0);
            assertTrue(path.get(0).get("distance").endsWith(" km"));
            String duration = path.get(1).get("duration");
            durations.add(duration);
            totalMinutes += Integer.parseInt(duration.replaceAll("[^0-9]", ""));
            // the polyline starts at the leg's origin and ends at its destination
            assertEquals(Double.parseDouble(leg[0].split(",")[0]), Double.parseDouble(path.get(2).get("lat")), 1e-5);
            assertEquals(Double.parseDouble(leg[1].split(",")[1]), Double.parseDouble(path.get(path.size() - 1).get("lng")), 1e-5);
        }
        assertEquals(totalMinutes + (totalMinutes == 1 ? " Minute" : " Minutes"), DurationFormatter.formatDuration(durations));

        // a leg of over an hour comes back as "1 hour N mins" and is summed in hours and minutes
        JSONObject far = new JSONObject(call("GET", "maps/api/directions/json?origin=18.5204,73.8567&destination=19.0760,72.8777", null));
        String longLeg = new DirectionsParser().parseDirections(far).get(0).get(1).get("duration");
        assertTrue(longLeg, longLeg.matches("\\d+ hours? \\d+ mins?"));
        durations.add(longLeg);
        assertTrue(DurationFormatter.formatDuration(durations).matches("\\d+ Hours? \\d+ Minutes?"));
    }

    @Test
    public void playbackSpeedStepsBetweenOneAndFive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlayBackActivity.class);
        intent.putExtra("vehicleId", "1");
        intent.putExtra("vehicleName", "Bus 1");
        intent.putExtra("vehicleNumber", "MH12 AB 1234");
        intent.putExtra("routeId", "1");
        RoutePlayBackActivity activity = Robolectric.buildActivity(RoutePlayBackActivity.class, intent).setup().get();
        TextView speed = activity.findViewById(R.id.txtPlayBackSpeed);
        assertEquals("1x", speed.getText().toString());
        activity.findViewById(R.id.imgPlayBackSpeedDecrease).performClick();
        assertEquals("1x", speed.getText().toString());
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.imgPlayBackSpeedPlusIncrease).performClick();
        }
        assertEquals("5x", speed.getText().toString());
        activity.findViewById(R.id.imgPlayBackSpeedDecrease).performClick();
        assertEquals("4x", speed.getText().toString());
    }
}
