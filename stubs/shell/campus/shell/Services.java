// Stands in for the system's service manager of a device: the app's startService/stopService/stopSelf calls (which Robolectric only records) run its services as Android does; used by the device shell's settle loop and the tests (AppRun.settle()).
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/**
 * One running instance per service class: startService on a service that runs hands the intent to that
 * instance's onStartCommand, a new instance is made (onCreate, then onStartCommand) only when none runs, and
 * stopService or stopSelf (for its latest start) ends it (onDestroy).
 */
public final class Services {

    private static final Map<String, ServiceController<? extends Service>> RUNNING = new LinkedHashMap<>();
    private static final Map<String, Integer> LAST_START = new LinkedHashMap<>();
    private static int startIds;

    private Services() {
    }

    /** Forgets the services of an earlier app process (a new test, a restart): a process that ends calls no onDestroy. */
    public static void reset() {
        RUNNING.clear();
        LAST_START.clear();
    }

    /** The running instance of that service class, or null. */
    public static Service running(Class<? extends Service> type) {
        ServiceController<? extends Service> controller = RUNNING.get(type.getName());
        return controller == null ? null : controller.get();
    }

    /** How many services run. */
    public static int count() {
        return RUNNING.size();
    }

    /** Runs the starts and stops the app asked for since the last call (log: where to tell of them, or null); true when any happened. */
    public static boolean run(PrintStream log) {
        Application app = RuntimeEnvironment.getApplication();
        boolean busy = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            busy = true;
            Class<? extends Service> type = resolve(intent, log);
            if (type != null) {
                start(type, intent, log);
            }
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            busy = true;
            Class<? extends Service> type = resolve(intent, null);
            if (type != null && RUNNING.containsKey(type.getName())) {
                stop(type.getName(), log);
            }
        }
        for (Map.Entry<String, ServiceController<? extends Service>> entry : new ArrayList<>(RUNNING.entrySet())) {
            ShadowService shadow = shadowOf(entry.getValue().get());
            int stopId = Math.max(shadow.getStopSelfId(), shadow.getStopSelfResultId());
            if (shadow.isStoppedBySelf() && (stopId <= 0 || stopId >= LAST_START.get(entry.getKey()))) {
                busy = true;
                stop(entry.getKey(), log);
            }
        }
        return busy;
    }

    /** Hands the intent to the running instance of that class, creating one first when none runs; returns the instance. */
    public static Service start(Class<? extends Service> type, Intent intent, PrintStream log) {
        String name = type.getName();
        int startId = ++startIds;
        ServiceController<? extends Service> controller = RUNNING.get(name);
        try {
            LAST_START.put(name, startId);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent);
                RUNNING.put(name, controller);
                controller.create();
                say(log, "(service " + type.getSimpleName() + " started)");
            }
            controller.withIntent(intent).startCommand(0, startId);
        } catch (Throwable t) {
            say(log, "(service " + name + " failed: " + t + ")");
            if (log == null) {
                throw t;
            }
        }
        return controller.get();
    }

    private static void stop(String name, PrintStream log) {
        ServiceController<? extends Service> controller = RUNNING.remove(name);
        LAST_START.remove(name);
        try {
            controller.destroy();
            say(log, "(service " + controller.get().getClass().getSimpleName() + " ended)");
        } catch (RuntimeException e) {
            say(log, "(service " + name + " failed to end: " + e + ")");
        }
    }

    /** The app's service class an intent names (by component, else the one the manifest declares for its action), or null. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Service> resolve(Intent intent, PrintStream log) {
        Application app = RuntimeEnvironment.getApplication();
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null && (intent.getPackage() == null || intent.getPackage().equals(app.getPackageName()))) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
            name = found.isEmpty() ? null : found.get(0).serviceInfo.name;
        }
        if (name == null) {
            say(log, "(service outside the app: " + intent + ")");
            return null;
        }
        try {
            return (Class<? extends Service>) Class.forName(name, false, Services.class.getClassLoader()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            say(log, "(cannot start service " + name + ": not in the build)");
            return null;
        }
    }

    private static void say(PrintStream log, String line) {
        if (log != null) {
            log.println(line);
        }
    }
}
