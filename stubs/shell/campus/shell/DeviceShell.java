// Stands in for a device: starts the school-server stand-in, points the app at it and runs the app under Robolectric, driven by commands.
package campus.shell;

import campus.server.CampusServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Start (build first, then start, in two mvn calls: aapt's exec step swallows stdin):
 * <pre>
 * mvn -B -q -o test-compile
 * mvn -B -q -o exec:java -Dexec.mainClass=campus.shell.DeviceShell -Dexec.classpathScope=test
 * </pre>
 * Commands come from stdin, or from the property campus.commands (';'-separated); see
 * {@link ShellSession} for the list. The server listens on a free loopback port, or on
 * campus.port; its data file is stubs/server/campus-data.json, or campus.data.
 */
public final class DeviceShell {

    private DeviceShell() {
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // a spinner tells its listener of a new selection after layout, as on a device (Robolectric calls it at once otherwise)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        if (args.length > 0 && System.getProperty("campus.commands") == null) {
            System.setProperty("campus.commands", String.join(" ", args));
        }
        CampusServer server = CampusServer.startForApp(Integer.getInteger("campus.port", 0));
        System.out.println("campus server at " + server.url());
        // the lock of its store, which the app's screens (in Robolectric's sandbox) hold while they open (MainLoop.answers)
        System.getProperties().put("campus.store", server.store);
        // the chat server the app asks for at sign-in (chooseServer)
        campus.server.ChatServer chat = campus.server.ChatServer.start(server);
        Result result = new JUnitCore().run(Request.aClass(ShellSession.class));
        for (Failure failure : result.getFailures()) {
            Throwable cause = failure.getException();
            while (cause.getCause() != null && !(cause instanceof ClassNotFoundException)) {
                cause = cause.getCause();
            }
            if (cause instanceof ClassNotFoundException) {
                // e.g. the application class the manifest names, while its files are still excluded from the build
                System.out.println("shell stopped: a class the manifest names is not in the build: " + cause.getMessage());
            } else {
                System.out.println("shell stopped: " + failure.getMessage());
                if (!(failure.getException() instanceof IllegalStateException)) {
                    System.out.println(failure.getTrace());
                }
            }
        }
        chat.stop();
        server.stop();
        System.out.flush();
        // the app's request queues keep non-daemon threads alive; the shell ends here
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
