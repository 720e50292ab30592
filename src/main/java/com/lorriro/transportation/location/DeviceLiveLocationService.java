/*
 * Runs as a foreground service that requests high-accuracy fused location fixes about every 8
 * seconds. For each fix it derives speed and heading from the previous fix, broadcasts the raw
 * location locally and inserts a row into the location Room table, then starts the vehicle data
 * sync service if it is not already running. onCreate builds the callback and request, starts
 * updates and posts the ongoing notification. onStartCommand then supplies the vehicle, route and
 * driver fields that each stored row carries and saves the route ID to preferences, which
 * onDestroy removes. A tap on the notification restarts the service with a flag that makes it stop
 * updates and itself.
 */
package com.lorriro.transportation.location;

import app.storage.prefs.PrefsHelper;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorriro.Utils.AppUtils;
import com.lorriro.transportation.database.LocationRoomDatabase;
import com.lorriro.transportation.database.model.LocationStorageTable;
import com.lorriro.transportation.service.LocationVehicleDataSyncService;
import com.myclasscampus.lorriro.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DeviceLiveLocationService extends Service implements SensorEventListener {

    /*Location broadcast receiver*/
    private static final String EXTRA_LOCATION = "com.lorriro.transportation.location.DeviceLiveLocationService.location";
    /**
     * Action of the local broadcast sent for each new fix; receivers register for it with
     * LocalBroadcastManager and read the Location from the extra keyed by EXTRA_LOCATION.
     */
    public static final String ACTION_BROADCAST = "com.lorriro.transportation.location.DeviceLiveLocationService.broadcast";

    /**
     * Boolean extra set on the notification's content intent; onStartCommand treats true as a
     * request to stop sharing.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.lorriro.transportation.location.DeviceLiveLocationService.started_from_notification";
    private final IBinder mBinder = new LocalBinder();

    /*Start location live sharing notification*/
    private static final String CHANNEL_ID = "channel_01";
    /**
     * Shared by startForeground() in onCreate and cancel() in cancelNotification; both must use the
     * same id or the notification is left behind.
     */
    private static final int NOTIFICATION_ID = 12345678;

    private NotificationManager notificationManager;

    private static final String TAG = DeviceLiveLocationService.class.getSimpleName();

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL = 8000;
    /**
     * Fastest rate accepted, 4000 ms, so fixes triggered by other requests may arrive twice as
     * often as UPDATE_INTERVAL.
     */
    private static final long FASTEST_UPDATE_INTERVAL = UPDATE_INTERVAL / 2;
    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest locationRequest;
    /**
     * Callback for changes in location.
     */
    private LocationCallback locationCallback;
    /**
     * The current location.
     */
    private Location currentLocation;

    /**
     * The fix before currentLocation; onNewLocation shifts the pair so it always spans the two
     * most recent results used for speed and heading.
     */
    private Location previousLocation;
    /**
     * Set asynchronously by requestLastLocation when the provider has a cached fix; stays null
     * otherwise.
     */
    private Location lastKnownLocation;
    /*other variables*/
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Like dateFormat, these use the device's default locale and stamp each row with the
     * wall-clock time of insertion, not the fix time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Handler on a background HandlerThread started in onCreate; onDestroy clears its queue.
     */
    private Handler handler;
    /*Speedometer*/
    private double gpsSpeed = 0.0;
    /*place direction variables*/
    private double locationHeading = 0.0;
    /*location fetching parameters*/
    private String vehicleId = "", vehicleNumber = "", routeId = "", driverName = "", routeName = "";


    /**
     * Fills locationRequest, which startLocationUpdates passes to requestLocationUpdates, so
     * onCreate must call this first.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.build();
        builder.setAlwaysShow(true);
    }

    /**
     * Returns the compass bearing from startLocation to endLocation in [0, 360) degrees.
     */
    protected static double bearingBetween(Location startLocation, Location endLocation) {
        double lat1 = Math.toRadians(startLocation.getLatitude());
        double long1 = Math.toRadians(startLocation.getLongitude());
        double lat2 = Math.toRadians(endLocation.getLatitude());
        double long2 = Math.toRadians(endLocation.getLongitude());
        double dLon = (long2 - long1);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        // Example: from (0°, 0°) to (0°, 1°) gives y = sin(1°) and x = 0, so atan2 yields 90 (due
        // east); heading west yields -90, which adding 360 and taking the modulo maps to 270.
        brng = (brng + 360) % 360;
        return brng;
    }

    private void requestLastLocation() {
        try {
            // The listener runs after this method returns, so lastKnownLocation is not yet set
            // when onCreate continues.
            fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    // A successful task can still hold null when the provider has no cached fix,
                    // so both checks are needed.
                    if (task.isSuccessful() && task.getResult() != null) {
                        lastKnownLocation = task.getResult();
                    } else {
                        String tag = TAG;
                    }
                }
            });
        } catch (SecurityException ex) {
            String msg = "Lost location permission." + ex;
        }
    }

    /**
     * The content intent targets this service rather than an activity, so a tap delivers a start
     * command carrying EXTRA_STARTED_FROM_NOTIFICATION.
     */
    private Notification buildNotification() {
        Intent intent = new Intent(this, DeviceLiveLocationService.class);
        String text = "Vehicle's location is sharing for route : " + routeName;
        intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentText(text);
        builder.setContentTitle("Location sharing is started");
        // FLAG_UPDATE_CURRENT lets a rebuilt notification replace the extras of an existing
        // PendingIntent with request code 0.
        builder.setContentIntent(PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setOngoing(true);
        // 1 equals NotificationCompat.PRIORITY_HIGH, which devices before API 26 use for ranking;
        // from API 26 the channel importance governs.
        builder.setPriority(1);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(text);
        builder.setWhen(System.currentTimeMillis());
        // Channels exist only from API 26; onCreate creates CHANNEL_ID before this notification is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    /**
     * Returns metres per second: the start point's own speed if it has one, otherwise great-circle
     * distance divided by elapsed time.
     */
    public static double calculateSpeed(Location startPoint, Location endPoint) {
        double lat1 = startPoint.getLatitude();
        double long1 = startPoint.getLongitude();
        double lat2 = endPoint.getLatitude();
        double long2 = endPoint.getLongitude();
        double distance = 0.0;
        // onNewLocation passes the newer fix as startPoint, so a device-reported speed on that fix
        // wins over the computed one.
        if (startPoint.hasSpeed()) {
            return startPoint.getSpeed();
        } else {
            int r = 6371; // average radius of the earth in km
            double dLat = Math.toRadians(lat1 - lat2);
            double dLon = Math.toRadians(long1 - long2);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double c = 2 * Math.asin(Math.sqrt(a));
            // Example: fixes 0.001° of latitude apart give c ≈ 1.745e-5 rad and km ≈ 0.111, which
            // rounds to 111 m; with fixes 8 s apart that is about 13.9 m/s.
            double km = r * c;
            double value = km * 1000;//distance in meter.
            // Rounding to whole metres before dividing makes movement under half a metre read as
            // zero speed.
            distance = (double) Math.round(value);

            // time difference in seconds, so the result is in m/s like getSpeed()
            double timeDiff = (startPoint.getTime() - endPoint.getTime()) / 1000.0;
            // Equal timestamps make timeDiff 0; double division then yields infinity or NaN
            // instead of throwing.
            double speed = distance / timeDiff;
            return speed;
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        // On success the preference records that updates are off and the service ends; if removal
        // throws, the flag goes back to true since updates may still be active.
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            LocationPrefs.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (SecurityException unlikely) {
            LocationPrefs.setRequestingLocationUpdates(this, true);
            String msg = "Lost location permission. Could not remove updates. " + unlikely;
        }
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void startLocationUpdates() {
        // The flag is set before the request and reset if the request is refused for lack of
        // permission.
        LocationPrefs.setRequestingLocationUpdates(this, true);
        // This makes the service started, not only created, so it runs until stopped; the intent
        // carries no extras, so the onStartCommand it causes keeps the current field values.
        startService(new Intent(getApplicationContext(), DeviceLiveLocationService.class));
        try {
            // Looper.myLooper() is the calling thread's looper, the main looper when called from
            // onCreate, so onLocationResult and the database insert in onNewLocation run there.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            LocationPrefs.setRequestingLocationUpdates(this, false);
            String msg = "Lost location permission. Could not request updates. " + unlikely;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // The client and callback must exist before createLocationRequest and startLocationUpdates
        // use them below.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the last location of a batched result is handled; earlier ones in the same
                // result are not processed.
                onNewLocation(locationResult.getLastLocation());
            }
        };
        createLocationRequest();
        startLocationUpdates();
        requestLastLocation();
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification posts only through an existing channel, so the channel is
        // created before startForeground(), which posts it and keeps the service running in the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Posts NOTIFICATION_ID, which cancelNotification later removes.
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public void onDestroy() {
        // stopForeground(true) already removes the notification; cancelNotification then cancels
        // the same id.
        stopForeground(true);
        handler.removeCallbacksAndMessages(null);
        cancelNotification();
        // Clears the route ID that onStartCommand saved, so the saved value does not outlive the
        // service.
        PrefsHelper.remove("locationSharingRouteID");
        PrefsHelper.save();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients of bindService receive no binder.
        return null;
    }

    public void cancelNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is rounded to a whole number into a local string; no field changes.
        float degree = Math.round(sensorEvent.values[0]);
        String str = "onSensorChanged: degree >> " + degree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are read only when vehicleId is present, so an intent without them, such as the
        // one from startLocationUpdates or the notification, keeps the earlier values; any of the
        // other four extras that is missing becomes null.
        if (intent.hasExtra("vehicleId")) {
            vehicleId = intent.getStringExtra("vehicleId");
            routeId = intent.getStringExtra("routeID");
            driverName = intent.getStringExtra("driverName");
            vehicleNumber = intent.getStringExtra("vehicleNumber");
            routeName = intent.getStringExtra("routeName");
        }

        // Saved on every start command, including a route ID kept from earlier or the empty
        // default.
        PrefsHelper.putString("locationSharingRouteID", routeId);
        PrefsHelper.save();

        // stopLocationUpdates already calls stopSelf on success, so the second call only repeats
        // it.
        if (intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,false)) {
            stopLocationUpdates();
            stopSelf();
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it, so sharing
        // resumes only when it is started again.
        return START_NOT_STICKY;
    }

    public class LocalBinder extends Binder {
    }

    private void onNewLocation(Location location) {
        String string = "New location: " + location;
        String str = "onNewLocation: latitude >> " + location.getLatitude();
        String str1 = "onNewLocation: getLongitude >> " + location.getLongitude();
        String str2 = "onNewLocation: getAccuracy >> " + location.getAccuracy();
        String str3 = "onNewLocation: getAltitude >> " + location.getAltitude();
        String str4 = "onNewLocation: getBearing >> " + location.getBearing();
        String str5 = "onNewLocation: getSpeed >> " + location.getSpeed();
        // On the first fix previousLocation stays null, so speed and heading keep their earlier
        // values, 0.0 at start.
        if (currentLocation != null) {
            previousLocation = currentLocation;
        }
        currentLocation = location;

        if (currentLocation != null && previousLocation != null) {
            try {
                // The newer fix goes first, so calculateSpeed's time difference is newer minus
                // older and positive.
                double speed = calculateSpeed(currentLocation, previousLocation);
                // Multiplying m/s by 3.6 gives km/h; for example, 13.875 m/s becomes 49.95 km/h.
                double speedKmPerHour = speed * 3.6;
                // Rounds to at most two decimals by formatting with English symbols and parsing
                // again, so parseDouble reads it in any device locale.
                gpsSpeed = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(speedKmPerHour));
                // Heading is the bearing from the previous to the current fix, not
                // location.getBearing().
                locationHeading = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(bearingBetween(previousLocation, currentLocation)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String str6 = "onNewLocation: gpsSpeed >> " + gpsSpeed;
        String str7 = "onNewLocation: locationHeading >> " + locationHeading;
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        // Date and time come from the device clock when the row is built, not from
        // location.getTime().
        Calendar c = Calendar.getInstance();
        String dateCalendar = dateFormat.format(c.getTime());
        String timeCalendar = timeFormat.format(c.getTime());
        String dateTimeCalendar = dateTimeFormat.format(c.getTime());
        BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // Remaining battery charge as a percentage from 0 to 100.
        int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        LocationStorageTable storageTable = new LocationStorageTable();
        storageTable.setInstituteId(AppUtils.SessionPrefs.getInstituteId());
        // Coordinates, heading and speed are stored as strings; heading and speed are the rounded
        // values from above.
        storageTable.setLatitude(location.getLatitude() + "");
        storageTable.setLongitude(location.getLongitude() + "");
        storageTable.setHeading(locationHeading + "");
        storageTable.setSpeed(gpsSpeed + "");
        storageTable.setVehicleId(vehicleId);
        storageTable.setTrackDateTime(dateTimeCalendar);
        storageTable.setTrackingTime(timeCalendar);
        storageTable.setTrackingDate(dateCalendar);
        storageTable.setInstituteUserId(AppUtils.SessionPrefs.getInstituteUserId());
        storageTable.setVehicleNumber(vehicleNumber);
        // The app version code and name are fixed strings here, not read from the package.
        storageTable.setAppVersionCode("2");
        storageTable.setAppVersionName("1.1");
        storageTable.setDeviceName(AppUtils.getDeviceName());
        storageTable.setDeviceBattery(batLevel + "");
        storageTable.setDriverName(driverName);
        storageTable.setRouteId(routeId);
        // The insert runs on this callback's thread.
        LocationRoomDatabase.getInstance().getLocationStorageDao().insert(storageTable);
        String str8 = "onNewLocation: isLocationSyncServiceRunning >> " + isLocationSyncServiceRunning();
        // The sync service is started only when the running-service list lacks it, so repeated
        // fixes do not send it more start commands.
        if (!isLocationSyncServiceRunning()) {
            startService(new Intent(this, LocationVehicleDataSyncService.class));
        }
    }

    /**
     * Scans running services for LocationVehicleDataSyncService by class name; from API 26
     * getRunningServices reports only the caller's own services.
     */
    private boolean isLocationSyncServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfoList.size() > 0) {
            for (int i = 0; i < runningServiceInfoList.size(); i++) {
                if (runningServiceInfoList.get(i).service.getClassName().equals(LocationVehicleDataSyncService.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
