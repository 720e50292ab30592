// Stands in for the device's fused location provider of Google Play services: a Robolectric shadow of FusedLocationProviderClient that hands the app the positions a setting names (system property campus.location, "lat,lng;lat,lng;..."), one fix every 10 s of the app's clock after updates are asked for; without the setting the device has no fix.
package campus.shell;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(FusedLocationProviderClient.class)
public class LocationHost {

    static final long FIX_EVERY_MS = 10000;
    private static final Map<LocationCallback, Handler> HANDLERS = Collections.synchronizedMap(new WeakHashMap<>());

    private static List<Location> positions() {
        List<Location> out = new ArrayList<>();
        String given = System.getProperty("campus.location", "").trim();
        long time = System.currentTimeMillis();
        for (String point : given.isEmpty() ? new String[0] : given.split(";")) {
            String[] latLng = point.split(",");
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setTime(time);
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            time += FIX_EVERY_MS;
            out.add(location);
        }
        return out;
    }

    @Implementation
    public Task<Location> getLastLocation() {
        List<Location> all = positions();
        return Tasks.forResult(all.isEmpty() ? null : all.get(0));
    }

    @Implementation
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        HANDLERS.put(callback, handler);
        long delay = FIX_EVERY_MS;
        for (Location fix : positions()) {
            handler.postDelayed(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))), callback, delay);
            delay += FIX_EVERY_MS;
        }
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Handler handler = HANDLERS.remove(callback);
        if (handler != null) {
            handler.removeCallbacksAndMessages(callback);
        }
        return Tasks.forResult(null);
    }
}
