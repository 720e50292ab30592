// Stands in for the map renderer of Google Play services (play-services-maps draws and answers getMapAsync only through Play services): a Robolectric shadow of SupportMapFragment that shows a plain blank view and answers getMapAsync with a GoogleMap keeping what the app hands it (markers, polylines, camera moves) instead of drawing it; the device shell's map command prints what it keeps.
package campus.shell;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(SupportMapFragment.class)
public class MapHost {

    /** One call the app made on the map or on something the map gave it (a marker, a polyline ...). */
    public static final class Call {
        public final String on;
        public final String method;
        public final List<Object> args;
        /** What the call handed back (a marker, a camera update ...) and what that keeps (title, position, points ...). */
        Object result;
        Map<String, Object> made = new HashMap<>();

        Call(String on, String method, Object[] args) {
            this.on = on;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return on + "." + method + args;
        }
    }

    private static List<Call> lastMap = new ArrayList<>();
    private static java.lang.ref.WeakReference<android.app.Activity> lastScreen = new java.lang.ref.WeakReference<>(null);

    private static int ids;

    @org.robolectric.annotation.RealObject
    private SupportMapFragment fragment;

    /** The calls on the map handed out last, in order. */
    public static synchronized List<Call> lastMap() {
        return new ArrayList<>(lastMap);
    }

    /** What the map of that screen shows (the device shell's map): its markers, its lines and where the camera went last. */
    public static List<String> shows(android.app.Activity screen) {
        List<String> lines = new ArrayList<>();
        if (screen == null || lastScreen.get() != screen) {
            lines.add("(the screen shows no map)");
            return lines;
        }
        String camera = null;
        for (Call call : lastMap()) {
            if (call.method.equals("clear")) {
                lines.clear();
            } else if (call.method.equals("addMarker") && !call.made.containsKey("Removed")) {
                lines.add("marker" + (call.made.get("Title") == null ? "" : " \"" + call.made.get("Title") + "\"")
                        + (call.made.get("Snippet") == null ? "" : " (" + call.made.get("Snippet") + ")") + " at " + place(call.made.get("Position")));
            } else if (call.method.equals("addPolyline") && !call.made.containsKey("Removed")) {
                List<?> points = (List<?>) call.made.get("Points");
                lines.add("line of " + points.size() + " points" + (points.isEmpty() ? "" : ", " + place(points.get(0)) + " to " + place(points.get(points.size() - 1))));
            } else if (call.method.equals("moveCamera") || call.method.startsWith("animateCamera")) {
                for (Call update : lastMap()) {
                    if (update.result == call.args.get(0) && !update.args.isEmpty() && place(update.args.get(0)) != null) {
                        camera = place(update.args.get(0));
                    }
                }
            }
        }
        lines.add("camera at " + (camera == null ? "its start" : camera));
        return lines;
    }

    /** A position as lat,lng (a camera's target, a bounds' centre), or null. */
    private static String place(Object where) {
        LatLng at = where instanceof CameraPosition ? ((CameraPosition) where).target
                : where instanceof LatLngBounds ? ((LatLngBounds) where).getCenter() : where instanceof LatLng ? (LatLng) where : null;
        return at == null ? null : String.format(java.util.Locale.ROOT, "%.5f,%.5f", at.latitude, at.longitude);
    }

    @Implementation
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    public void getMapAsync(OnMapReadyCallback callback) {
        List<Call> log = Collections.synchronizedList(new ArrayList<>());
        synchronized (MapHost.class) {
            lastMap = log;
            lastScreen = new java.lang.ref.WeakReference<>(fragment.getActivity());
        }
        CameraUpdateFactory.zza(keeper(ICameraUpdateFactoryDelegate.class, log, new HashMap<>()));
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza(keeper(zze.class, log, new HashMap<>()));
        GoogleMap map = new GoogleMap(keeper(IGoogleMapDelegate.class, log, new HashMap<>()));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** An object of the interface that logs each call, keeps what is set and hands it back on get. */
    private static <T> T keeper(Class<T> type, List<Call> log, Map<String, Object> state) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Call call = new Call(type.getSimpleName(), name, args);
            log.add(call);
            if (name.startsWith("set") && args != null && args.length == 1) {
                state.put(name.substring(3), args[0]);
            }
            if (name.equals("remove")) {
                state.put("Removed", true);
            }
            String property = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
            if (property != null && (args == null || args.length == 0) && state.containsKey(property)) {
                return state.get(property);
            }
            Class<?> r = m.getReturnType();
            if (r == void.class) {
                return null;
            }
            if (r == boolean.class) {
                return false;
            }
            if (r.isPrimitive()) {
                // boxed one by one: a conditional expression would widen them all to double
                return r == float.class ? (Object) 0f : r == double.class ? (Object) 0d : r == long.class ? (Object) 0L : (Object) 0;
            }
            if (r == String.class) {
                return type.getSimpleName() + (++ids);
            }
            if (r.isInterface()) {
                Map<String, Object> made = call.made;
                if (name.equals("addMarker")) {
                    MarkerOptions options = (MarkerOptions) args[0];
                    made.put("Position", options.getPosition());
                    made.put("Title", options.getTitle());
                    made.put("Snippet", options.getSnippet());
                } else if (name.equals("addPolyline")) {
                    made.put("Points", ((PolylineOptions) args[0]).getPoints());
                }
                call.result = keeper(r, log, made);
                return call.result;
            }
            return null;
        }));
    }
}
