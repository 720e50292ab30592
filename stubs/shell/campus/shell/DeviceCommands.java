// Part of the device shell: the commands that reach the device's hosts (camera, notification shade, pickers, network).
package campus.shell;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.PrintStream;

final class DeviceCommands {

    private DeviceCommands() {
    }

    /**
     * scan TEXT      the open scanner's camera sees a QR code of TEXT
     * notifications  lists the shown notifications, newest first
     * open N         taps the Nth of that list
     * pick FILE      answers the open chooser with FILE
     * offline/online switches the device's network off or on
     * map            prints what the screen's map shows (MapHost)
     */
    static void run(String name, String argument, Activity top, Context app, PrintStream out) throws Exception {
        switch (name) {
            case "scan":
                if (!CameraHost.scan(screen(top), argument)) {
                    out.println("(the scanner's camera shows no preview)");
                }
                break;
            case "notifications":
                NotificationShade.list(app).forEach(out::println);
                out.println("(" + NotificationShade.shown(app).size() + " shown)");
                break;
            case "open":
                try {
                    NotificationShade.open(app, Integer.parseInt(argument));
                } catch (android.app.PendingIntent.CanceledException e) {
                    out.println("(nothing opens: the app has cancelled that notification's intent)");
                }
                break;
            case "map":
                MapHost.shows(top).forEach(out::println);
                break;
            case "pick":
                out.println("(handed " + FilePickHost.pick(screen(top), new File(argument).getAbsoluteFile()) + ")");
                break;
            default:
                if (name.equals("online")) {
                    NetworkHost.online(app);
                } else {
                    NetworkHost.offline(app);
                }
                out.println("(network " + name + ")");
        }
    }

    private static Activity screen(Activity top) {
        if (top == null) {
            throw new IllegalStateException("no activity is open");
        }
        return top;
    }
}
