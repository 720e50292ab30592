// Part of the school-server stand-in: the endpoints of transport, and the map directions service.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Transport: vehicles (with driver and the live-location sharing status), routes run by a vehicle,
 * waypoints of a route, passengers (student members) picked up at a waypoint, coordinators (staff
 * members) of a route. Stored by the app: positions a vehicle's device sends (gps_tracking_log),
 * bus attendance taken by QR (gps_attendance; the scanned code is the passenger's unique_code or member id), messages sent to routes (gps_sms) and the waypoint
 * a parent is alerted at (gps_notify_waypoint). Transport answers use status 1 for success.
 * Directions: the route between the points asked for, straight legs, as the maps service answers.
 * Seed rows come from campus-data-transport.json beside the main data file.
 */
public final class TransportEndpoints implements Endpoints {

    /** Average bus speed for the directions' durations, km/h. */
    private static final double BUS_KMPH = 30;

    private Store store;

    @Override
    public void register(CampusServer server) {
        this.store = server.store;
        loadSeed();
        server.on("api/gps_dashboard", this::dashboard);
        server.on("api/driver_list", this::driverList);
        server.on("api/route_info", this::routeInfo);
        server.on("api/attendance_absent_present", this::absentPresent);
        server.on("api/vehicles_status_update", this::vehicleStatus);
        server.on("api/tracking_log_data", this::trackingLog);
        server.on("api/live_track", this::liveTrack);
        server.on("api/gps_route_waypoints", this::routeWaypoints);
        server.on("maps/api/directions/json", this::directions);
        server.on("api/gps_vehicle_attendance", this::takeAttendance);
        server.on("api/attendance_list", this::attendanceList);
        server.on("api/get_passengers", this::passengers);
        server.on("api/get_route_waypoint_passengers_list", this::waypointPassengers);
        server.on("api/send_sms_list", this::smsList);
        server.on("api/send_sms_count", this::smsCount);
        server.on("api/send_sms", this::sendSms);
        server.on("api/parent_track", this::parentTrack);
        server.on("api/gps_set_waypoint", this::setWaypoint);
    }

    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-transport.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            for (String table : Arrays.asList("gps_vehicles", "gps_routes", "gps_waypoints", "gps_passengers", "gps_coordinators")) {
                if (store.table(table).isEmpty()) {
                    for (Map<String, Object> row : seed.table(table)) {
                        store.insert(table, row);
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private Map<String, Object> user(Object memberId) {
        Map<String, Object> member = store.byId("members", memberId);
        return member == null ? null : store.byId("users", member.get("user_id"));
    }

    private List<Map<String, Object>> routes(String instituteId) {
        return instituteId.isEmpty() ? store.table("gps_routes") : store.where("gps_routes", "institute_id", instituteId);
    }

    private List<Object> coordinators(Object routeId) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> r = store.byId("gps_routes", routeId);
        Map<String, Object> v = r == null ? null : store.byId("gps_vehicles", r.get("vehicle_id"));
        for (Map<String, Object> c : store.where("gps_coordinators", "route_id", routeId)) {
            Map<String, Object> u = user(c.get("member_id"));
            out.add(obj("coordinator_name", text(u, "name"), "coordinator_mobile", text(u, "mobile"), "coordinator_photo", text(u, "pic"),
                    "vehicle_name", text(v, "vehicle_name"), "vehicle_no", text(v, "vehicle_no")));
        }
        return out;
    }

    private Object dashboard(Req req) {
        List<Map<String, Object>> routes = routes(req.get("institute_id"));
        int waypoints = 0;
        for (Map<String, Object> r : routes) {
            waypoints += store.where("gps_waypoints", "route_id", r.get("id")).size();
        }
        int vehicles = store.where("gps_vehicles", "institute_id", req.get("institute_id")).size();
        return obj("status", "1", "msg", "", "data", obj("total_waypoints", waypoints, "total_vehicles", vehicles,
                "total_routes", routes.size(), "total_drivers", vehicles, "show_dashboard_flag", 1));
    }

    private Object driverList(Req req) {
        List<Object> drivers = new ArrayList<>();
        List<Object> coordinators = new ArrayList<>();
        for (Map<String, Object> r : routes(req.get("institute_id"))) {
            Map<String, Object> v = store.byId("gps_vehicles", r.get("vehicle_id"));
            drivers.add(obj("institute_user_id", v == null ? 0 : v.get("id"), "vehicle_no", text(v, "vehicle_no"),
                    "vehicle_name", text(v, "vehicle_name"), "role", "Driver", "driver_name", text(v, "driver_name"),
                    "driver_number", text(v, "driver_number"), "driver_photo", "", "route_name", text(r, "route_name"),
                    "coordinator_list", coordinators(r.get("id"))));
            for (Object c : coordinators(r.get("id"))) {
                Map<String, Object> row = new java.util.LinkedHashMap<>((Map<String, Object>) c);
                row.put("route_name", text(r, "route_name"));
                row.put("vehicle_no", text(v, "vehicle_no"));
                row.put("vehicle_name", text(v, "vehicle_name"));
                row.put("role", "Coordinator");
                coordinators.add(row);
            }
        }
        return obj("status", 1, "msg", "", "data", obj("driver_list", drivers, "coordinator_list", coordinators));
    }

    private Map<String, Object> route(Map<String, Object> r) {
        Map<String, Object> v = store.byId("gps_vehicles", r.get("vehicle_id"));
        List<Object> waypoints = new ArrayList<>();
        for (Map<String, Object> w : store.where("gps_waypoints", "route_id", r.get("id"))) {
            waypoints.add(obj("waypoint_id", text(w, "id"), "waypoint_name", text(w, "waypoint_name"),
                    "waypoint_lat", text(w, "waypoint_lat"), "waypoint_long", text(w, "waypoint_long")));
        }
        return obj("route_id", r.get("id"), "route_name", text(r, "route_name"),
                "origin_name", text(r, "origin_name"), "origin_lat", text(r, "origin_lat"), "origin_long", text(r, "origin_long"),
                "destination_name", text(r, "destination_name"), "destination_lat", text(r, "destination_lat"),
                "destination_long", text(r, "destination_long"), "vehicle_id", r.get("vehicle_id"),
                "vehicle_no", text(v, "vehicle_no"), "vehicle_name", text(v, "vehicle_name"),
                "driver_name", text(v, "driver_name"), "driver_number", text(v, "driver_number"),
                "vehicle_status", v == null ? 0 : v.get("vehicle_status"),
                "waypoints", waypoints, "coordinator_list", coordinators(r.get("id")));
    }

    private Object routeInfo(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : routes(req.get("institute_id"))) {
            data.add(route(r));
        }
        return obj("status", data.isEmpty() ? 0 : 1, "msg", data.isEmpty() ? "No routes" : "", "data", data);
    }

    /** The attendance of a route's passengers on a date: the last punch of each passenger counts. */
    private Map<Object, Map<String, Object>> lastPunch(String routeId, String date) {
        Map<Object, Map<String, Object>> last = new java.util.LinkedHashMap<>();
        for (Map<String, Object> a : store.where("gps_attendance", row -> Store.same(row.get("route_id"), routeId)
                && Store.same(row.get("attendance_date"), date))) {
            last.put(text(a, "institute_user_id"), a);
        }
        return last;
    }

    /** Each punch of the passenger on the date, in order: "In 07:40,Out 15:10" (status 1 is getting on, 0 getting off). */
    private String inOut(String routeId, String date, Object memberId) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> a : store.where("gps_attendance", row -> Store.same(row.get("route_id"), routeId)
                && Store.same(row.get("attendance_date"), date) && Store.same(row.get("institute_user_id"), memberId))) {
            String time = text(a, "attendance_time");
            out.add(("1".equals(text(a, "attendance_status")) ? "In " : "Out ") + (time.length() > 5 ? time.substring(0, 5) : time));
        }
        return String.join(",", out);
    }

    private Object absentPresent(Req req) {
        List<Map<String, Object>> passengers = store.where("gps_passengers", "route_id", req.get("route_id"));
        Map<Object, Map<String, Object>> punches = lastPunch(req.get("route_id"), req.get("attendance_date"));
        int present = 0;
        for (Map<String, Object> p : passengers) {
            if (punches.containsKey(text(p, "member_id"))) {
                present++;
            }
        }
        return obj("status", 1, "data", obj("total_students", passengers.size(), "present", present, "absent", passengers.size() - present));
    }

    private Object vehicleStatus(Req req) {
        int n = store.update("gps_vehicles", row -> Store.same(row.get("id"), req.get("vehicle_id")),
                obj("vehicle_status", req.num("vehicle_status")));
        return n == 0 ? obj("status", 0, "msg", "No such vehicle") : obj("status", 1, "msg", "Vehicle status updated");
    }

    private Object trackingLog(Req req) {
        if (store.byId("gps_vehicles", req.get("vehicle_id")) == null) {
            return obj("status", 0, "msg", "No such vehicle");
        }
        store.insert("gps_tracking_log", obj("vehicle_id", req.get("vehicle_id"), "latitude", req.get("latitude"),
                "longitude", req.get("longitude"), "speed", req.get("speed"), "heading", req.get("heading"),
                "track_date_time", req.any("track_date_time").isEmpty() ? now("yyyy-MM-dd HH:mm:ss") : req.get("track_date_time")));
        return obj("status", 1, "msg", "Stored");
    }

    private Object liveTrack(Req req) {
        List<Map<String, Object>> log = store.where("gps_tracking_log", "vehicle_id", req.get("vehicle_id"));
        if (log.isEmpty()) {
            return obj("status", "0", "message", "The vehicle has not shared its location yet");
        }
        Map<String, Object> last = log.get(log.size() - 1);
        double heading = text(last, "heading").isEmpty() ? 0 : Double.parseDouble(text(last, "heading"));
        return obj("status", "1", "message", "", "data", obj("latitude", text(last, "latitude"), "longitude", text(last, "longitude"),
                "speed", text(last, "speed").isEmpty() ? 0 : Math.round(Double.parseDouble(text(last, "speed"))), "heading", heading, "track_date_time", text(last, "track_date_time")));
    }

    private Object routeWaypoints(Req req) {
        Map<String, Object> r = store.byId("gps_routes", req.get("route_id"));
        if (r == null) {
            return obj("status", 0, "message", "No such route");
        }
        Object pickup = null;
        if (!req.get("parent_id").isEmpty()) {
            Map<String, Object> notify = store.first("gps_notify_waypoint", "institute_user_id", req.get("parent_id"));
            pickup = notify == null ? null : notify.get("waypoint_id");
        }
        List<Object> waypoints = new ArrayList<>();
        for (Map<String, Object> w : store.where("gps_waypoints", "route_id", r.get("id"))) {
            waypoints.add(obj("waypoint_name", text(w, "waypoint_name"), "waypoint_lat", text(w, "waypoint_lat"),
                    "waypoint_long", text(w, "waypoint_long"), "is_pickup_point", Store.same(w.get("id"), pickup) ? "1" : "0"));
        }
        return obj("status", 1, "message", "", "data", obj("origin_name", text(r, "origin_name"), "origin_lat", text(r, "origin_lat"),
                "origin_long", text(r, "origin_long"), "destination_name", text(r, "destination_name"),
                "destination_lat", text(r, "destination_lat"), "destination_long", text(r, "destination_long"),
                "waypoints_list", waypoints));
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The encoded polyline format of the maps service. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** One leg from origin to destination through the given waypoints ("a,b|c,d"), straight steps. */
    private Object directions(Req req) {
        List<double[]> points = new ArrayList<>();
        // The origin must be "lat,lng" here. The maps directions service also accepts an address
        // or place name, but this stub sends any such text to Double.parseDouble, which throws
        // instead of returning a NOT_FOUND status.
        points.add(point(req.get("origin")));
        if (!req.get("waypoints").isEmpty()) {
            for (String w : req.get("waypoints").split("\\|")) {
                // A waypoint not written as plain coordinates, such as an address or a "via:"
                // point, is silently dropped here. The maps service would route through it.
                if (w.matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*")) {
                    points.add(point(w));
                }
            }
        }
        points.add(point(req.get("destination")));
        double total = 0;
        List<Object> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            // Each step here is a straight great-circle line between consecutive points, while the
            // maps service's steps follow roads. For example, 0.01° of latitude gives about 1112 m
            // here, whatever roads lie between the points.
            double m = metres(points.get(i - 1), points.get(i));
            total += m;
            // Each step carries only a distance value and a polyline. The maps service's steps
            // also have a duration, start and end locations and instructions, which this stub
            // leaves out.
            steps.add(obj("distance", obj("value", Math.round(m)), "polyline",
                    obj("points", encode(Arrays.asList(points.get(i - 1), points.get(i))))));
        }
        // The duration comes from a fixed 30 km/h rather than from road and traffic data as in the
        // maps service. For example, 12.5 km gives round(12.5 / 30 * 60) = 25 minutes.
        long minutes = Math.round(total / 1000 / BUS_KMPH * 60);
        Map<String, Object> leg = obj("distance", obj("text", String.format(Locale.US, "%.1f km", total / 1000), "value", Math.round(total)),
                "duration", obj("text", durationText(minutes), "value", minutes * 60), "steps", steps);
        // The answer always has status OK and one route of one leg, with no overview polyline. The
        // maps service answers with one leg per stretch between stops when waypoints are given,
        // and with a non-OK status when no route is found.
        return obj("status", "OK", "routes", Arrays.asList(obj("legs", Arrays.asList(leg))));
    }

    /** As the maps service writes a duration: "7 mins", "1 hour 5 mins", "2 hours 1 min". */
    static String durationText(long minutes) {
        long h = minutes / 60;
        long m = minutes % 60;
        String mins = m + (m == 1 ? " min" : " mins");
        return h == 0 ? mins : h + (h == 1 ? " hour " : " hours ") + mins;
    }

    private Object takeAttendance(Req req) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(req.get("attendance-data"));
        } catch (RuntimeException e) {
            return obj("status", "0", "msg", "attendance-data is not a list");
        }
        if (!parsed.isJsonArray()) {
            return obj("status", "0", "msg", "attendance-data is not a list");
        }
        int stored = 0;
        for (JsonElement e : (JsonArray) parsed) {
            JsonObject row = e.getAsJsonObject();
            Map<String, Object> a = new java.util.LinkedHashMap<>();
            for (String f : Arrays.asList("institute_id", "waypoint_id", "route_id", "institute_user_id", "unique_id",
                    "attendance_date", "attendance_time", "attendance_status")) {
                a.put(f, row.has(f) ? row.get(f).getAsString() : "");
            }
            // the scanned code names the passenger by its member's unique_code or id; the row's user took it
            String code = text(a, "unique_id");
            List<Map<String, Object>> passenger = store.where("members", m -> Store.same(m.get("unique_code"), code) || Store.same(m.get("id"), code));
            if (passenger.isEmpty()) {
                continue; // a code of nobody
            }
            a.put("taken_by", a.get("institute_user_id"));
            a.put("institute_user_id", text(passenger.get(0), "id"));
            store.insert("gps_attendance", a);
            stored++;
        }
        return obj("status", "1", "msg", stored + " attendance stored", "data", String.valueOf(stored));
    }

    private Object attendanceList(Req req) {
        Map<Object, Map<String, Object>> punches = lastPunch(req.get("route_id"), req.get("attendance_date"));
        Map<String, Object> r = store.byId("gps_routes", req.get("route_id"));
        List<Object> rows = new ArrayList<>();
        int present = 0;
        for (Map<String, Object> p : store.where("gps_passengers", "route_id", req.get("route_id"))) {
            Map<String, Object> u = user(p.get("member_id"));
            Map<String, Object> member = store.byId("members", p.get("member_id"));
            Map<String, Object> w = store.byId("gps_waypoints", p.get("waypoint_id"));
            Map<String, Object> a = punches.get(text(p, "member_id"));
            if (a != null) {
                present++;
            }
            rows.add(obj("passenger_id", p.get("member_id"), "passenger_name", text(u, "name"), "passenger_image", text(u, "pic"),
                    "mobile_number", text(u, "mobile"), "classroom_name", text(store.byId("classes", member == null ? null : member.get("class_id")), "name"),
                    "route_id", text(r, "id"), "route_name", text(r, "route_name"), "waypoint_id", text(w, "id"),
                    "waypoint_name", text(w, "waypoint_name"), "attendance_id", text(a, "id"),
                    "attendance_date", req.get("attendance_date"), "attendance_time", text(a, "attendance_time"),
                    "attendance_status", a == null ? "0" : "1", "attendance_checkin_checkout_data", inOut(req.get("route_id"), req.get("attendance_date"), p.get("member_id"))));
        }
        return obj("status", rows.isEmpty() ? "0" : "1", "msg", "", "data", rows, "total_present", present, "total_absent", rows.size() - present);
    }

    private Map<String, Object> passenger(Map<String, Object> p) {
        Map<String, Object> u = user(p.get("member_id"));
        Map<String, Object> member = store.byId("members", p.get("member_id"));
        return obj("passenger_id", text(p, "member_id"), "passenger_name", text(u, "name"), "passenger_image", text(u, "pic"),
                "mobile_number", text(u, "mobile"), "classroom_name", text(store.byId("classes", member == null ? null : member.get("class_id")), "name"),
                "route_name", text(store.byId("gps_routes", p.get("route_id")), "route_name"),
                "waypoint_name", text(store.byId("gps_waypoints", p.get("waypoint_id")), "waypoint_name"));
    }

    private static <T> List<T> page(List<T> rows, Req req) {
        int limit = (int) (req.num("limit") <= 0 ? 20 : req.num("limit"));
        int from = (int) (Math.max(1, req.num("page_no")) - 1) * limit;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private Object passengers(Req req) {
        List<Map<String, Object>> all = req.get("route_id").isEmpty() || "null".equals(req.get("route_id"))
                ? store.table("gps_passengers") : store.where("gps_passengers", "route_id", req.get("route_id"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : page(all, req)) {
            data.add(passenger(p));
        }
        return obj("status", data.isEmpty() ? "0" : "1", "data", data, "total_passenger_count", all.size());
    }

    private Object waypointPassengers(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> w : page(store.where("gps_waypoints", "route_id", req.get("route_id")), req)) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : store.where("gps_passengers", "waypoint_id", w.get("id"))) {
                list.add(passenger(p));
            }
            data.add(obj("waypoint_name", text(w, "waypoint_name"), "total_passenger", String.valueOf(list.size()), "passengers_list", list));
        }
        return obj("status", data.isEmpty() ? "0" : "1", "data", obj("waypoints", data));
    }

    private Object smsList(Req req) {
        List<Map<String, Object>> all = new ArrayList<>(store.where("gps_sms", "institute_id", req.get("institute_id")));
        java.util.Collections.reverse(all);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : page(all, req)) {
            data.add(obj("created_at", text(s, "created_at"), "created_by", text(user(s.get("created_by")), "name"),
                    "message", text(s, "message"), "route_name", text(s, "route_name"), "waypoint_name", text(s, "waypoint_name")));
        }
        // no data at all when nothing was sent: the history then shows its empty note
        return data.isEmpty() ? obj("status", "0") : obj("status", "1", "data", data);
    }

    /** The passengers of the chosen waypoints, or of the chosen routes when no waypoint is chosen. */
    private List<Map<String, Object>> recipients(Req req) {
        List<String> waypoints = ids(req.get("waypoint_id"));
        List<String> routes = ids(req.get("route_id"));
        return store.where("gps_passengers", p -> waypoints.isEmpty()
                ? routes.contains(text(p, "route_id")) : waypoints.contains(text(p, "waypoint_id")));
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                out.add(id);
            }
        }
        return out;
    }

    /**
     * The groups chosen: each ticked box sends its value in the repeated sms[] field (1 students,
     * 2 first parents, 4 second parents, 5 others: the routes' coordinators), an unticked one "0".
     */
    private static List<String> groups(Req req) {
        List<String> out = new ArrayList<>();
        for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("sms[]")) {
                out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** How many of each chosen group the message reaches: students, first parents, second parents, others. */
    private int[] counts(Req req) {
        List<String> groups = groups(req);
        List<Map<String, Object>> passengers = recipients(req);
        int parent1 = 0;
        int parent2 = 0;
        for (Map<String, Object> p : passengers) {
            int parents = store.where("members", m -> Store.same(m.get("child_member_id"), p.get("member_id"))).size();
            parent1 += parents > 0 ? 1 : 0;
            parent2 += parents > 1 ? 1 : 0;
        }
        int others = 0;
        for (String id : ids(req.get("route_id"))) {
            others += store.where("gps_coordinators", "route_id", id).size();
        }
        return new int[]{groups.contains("1") ? passengers.size() : 0, groups.contains("2") ? parent1 : 0,
                groups.contains("4") ? parent2 : 0, groups.contains("5") ? others : 0};
    }

    private Object smsCount(Req req) {
        int[] n = counts(req);
        return obj("status", 1, "data", obj("student_sms", String.valueOf(n[0]), "parent1_sms", String.valueOf(n[1]),
                "parent2_sms", String.valueOf(n[2]), "other_sms", String.valueOf(n[3])));
    }

    private Object sendSms(Req req) {
        if (req.get("user_msg").trim().isEmpty()) {
            return obj("status", 0, "msg", "Enter a message");
        }
        List<String> routeNames = new ArrayList<>();
        for (String id : ids(req.get("route_id"))) {
            routeNames.add(text(store.byId("gps_routes", id), "route_name"));
        }
        List<String> waypointNames = new ArrayList<>();
        for (String id : ids(req.get("waypoint_id"))) {
            waypointNames.add(text(store.byId("gps_waypoints", id), "waypoint_name"));
        }
        int[] n = counts(req);
        int recipients = n[0] + n[1] + n[2] + n[3];
        store.insert("gps_sms", obj("institute_id", req.get("institute_id"), "created_by", req.get("institute_user_id"),
                "created_at", now("yyyy-MM-dd HH:mm:ss"), "message", req.get("user_msg"), "type", req.get("type"),
                "route_name", String.join(", ", routeNames), "waypoint_name", String.join(", ", waypointNames),
                "groups", String.join(",", groups(req)), "recipients", recipients));
        return obj("status", 1, "msg", "Message sent to " + recipients + (recipients == 1 ? " person" : " people"));
    }

    private Object parentTrack(Req req) {
        Map<String, Object> p = store.first("gps_passengers", "member_id", req.get("student_id"));
        if (p == null) {
            return obj("status", 0, "msg", "No bus route for this student");
        }
        Map<String, Object> r = store.byId("gps_routes", p.get("route_id"));
        Map<String, Object> v = store.byId("gps_vehicles", r.get("vehicle_id"));
        Map<String, Object> notify = store.first("gps_notify_waypoint", "institute_user_id", req.get("institute_user_id"));
        List<Object> waypoints = new ArrayList<>();
        for (Map<String, Object> w : store.where("gps_waypoints", "route_id", r.get("id"))) {
            waypoints.add(obj("waypoint_id", w.get("id"), "waypoint_name", text(w, "waypoint_name"),
                    "is_pickup_point", Store.same(w.get("id"), p.get("waypoint_id")) ? "1" : "0",
                    "is_notify_waypoint_id", Store.same(w.get("id"), notify == null ? null : notify.get("waypoint_id")) ? "1" : "0"));
        }
        return obj("status", 1, "data", obj("route_id", text(r, "id"), "route_name", text(r, "route_name"), "route_no", text(r, "id"),
                "origin_name", text(r, "origin_name"), "destination_name", text(r, "destination_name"),
                "driver_name", text(v, "driver_name"), "driver_mobile", text(v, "driver_number"),
                "vehicle_number", text(v, "vehicle_no"), "vehicle_id", text(v, "id"), "waypoints_list", waypoints));
    }

    private Object setWaypoint(Req req) {
        if (store.byId("gps_waypoints", req.get("waypoint_id")) == null) {
            return obj("status", 0, "msg", "No such waypoint");
        }
        store.delete("gps_notify_waypoint", row -> Store.same(row.get("institute_user_id"), req.get("institute_user_id")));
        store.insert("gps_notify_waypoint", obj("institute_user_id", req.get("institute_user_id"), "route_id", req.get("route_id"),
                "waypoint_id", req.get("waypoint_id")));
        return obj("status", 1, "msg", "Pickup alert waypoint saved");
    }
}
