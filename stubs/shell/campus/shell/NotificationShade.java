// Stands in for the device's notification shade: lists the app's posted notifications, newest first, and opens one as a tap does (sends its content intent, to an activity, broadcast or service, and removes an auto-cancel notification).
package campus.shell;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class NotificationShade {

    private NotificationShade() {
    }

    /** The shown notifications, newest first. */
    public static List<StatusBarNotification> shown(Context context) {
        List<StatusBarNotification> all = new ArrayList<>(Arrays.asList(manager(context).getActiveNotifications()));
        all.sort(Comparator.comparingLong((StatusBarNotification n) -> n.getNotification().when).reversed());
        return all;
    }

    /** "N. title / text" for each shown notification, newest first (N counts from 1). */
    public static List<String> list(Context context) {
        List<String> lines = new ArrayList<>();
        for (StatusBarNotification shown : shown(context)) {
            Notification n = shown.getNotification();
            lines.add((lines.size() + 1) + ". " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return lines;
    }

    /** Taps the Nth shown notification (1 = newest). */
    public static void open(Context context, int number) throws PendingIntent.CanceledException {
        List<StatusBarNotification> all = shown(context);
        if (number < 1 || number > all.size()) {
            throw new IllegalArgumentException("no notification " + number + " (" + all.size() + " shown)");
        }
        StatusBarNotification shown = all.get(number - 1);
        Notification n = shown.getNotification();
        if (n.contentIntent == null) {
            throw new IllegalStateException("notification " + number + " opens nothing when tapped");
        }
        if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager(context).cancel(shown.getTag(), shown.getId());
        }
        n.contentIntent.send();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
