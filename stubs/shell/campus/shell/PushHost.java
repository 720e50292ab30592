// Stands in for push delivery on a device (Firebase Cloud Messaging and the legacy GCM, hosts that can't be had here): a message reaches the push receivers that the manifest declares, as its sender addresses it; the device shell's `push` and the tests use it.
package campus.shell;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.PrintStream;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

public final class PushHost {

    /** The action of the Firebase messaging service's intent filter, and of the legacy GCM listeners' one. */
    static final String FCM = "com.google.firebase.MESSAGING_EVENT";
    static final String GCM = "com.google.android.c2dm.intent.RECEIVE";

    private PushHost() {
    }

    /**
     * Issues the app a new registration token, as Firebase does once the app has first started on a device: the
     * Firebase messaging service the manifest declares gets it in onNewToken. Returns the token.
     */
    public static String newToken(PrintStream log) {
        Application app = RuntimeEnvironment.getApplication();
        String token = "fcm-" + java.util.UUID.randomUUID();
        Intent addressed = new Intent(FCM).setPackage(app.getPackageName());
        for (ResolveInfo receiver : app.getPackageManager().queryIntentServices(addressed, 0)) {
            Intent intent = new Intent(addressed).setClassName(app.getPackageName(), receiver.serviceInfo.name);
            Class<? extends Service> type = Services.resolve(intent, log);
            if (type != null) {
                Service service = Services.running(type) != null ? Services.running(type) : Services.start(type, intent, log);
                ((com.google.firebase.messaging.FirebaseMessagingService) service).onNewToken(token);
                if (log != null) {
                    log.println("(FCM token " + token + " handed to " + type.getSimpleName() + ")");
                }
            }
        }
        return token;
    }

    /**
     * Sends a data message. By FCM (gcm false): the service that the manifest declares for Firebase's messaging
     * event runs (one instance, see Services) and gets the message in onMessageReceived. By the legacy GCM (gcm
     * true): each service that the manifest declares for GCM's receive action is started with the message's data
     * as its intent's extras (and "from", the sender). Returns how many receivers it reached.
     */
    public static int send(Map<String, String> data, boolean gcm, PrintStream log) {
        Application app = RuntimeEnvironment.getApplication();
        Intent addressed = new Intent(gcm ? GCM : FCM).setPackage(app.getPackageName());
        int reached = 0;
        for (ResolveInfo receiver : app.getPackageManager().queryIntentServices(addressed, 0)) {
            Intent intent = new Intent(addressed).setClassName(app.getPackageName(), receiver.serviceInfo.name);
            Class<? extends Service> type = Services.resolve(intent, log);
            if (type == null) {
                continue;
            }
            if (gcm) {
                intent.putExtra("from", "shell-sender");
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                app.startService(intent);
            } else {
                Service service = Services.running(type);
                if (service == null) {
                    service = Services.start(type, intent, log);
                }
                com.google.firebase.messaging.RemoteMessage message = new com.google.firebase.messaging.RemoteMessage.Builder("shell@fcm.googleapis.com")
                        .setMessageId("shell-" + System.nanoTime()).setData(data).build();
                ((com.google.firebase.messaging.FirebaseMessagingService) service).onMessageReceived(message);
            }
            reached++;
            if (log != null) {
                log.println("(push " + data + " handed to " + type.getSimpleName() + ")");
            }
        }
        return reached;
    }
}
