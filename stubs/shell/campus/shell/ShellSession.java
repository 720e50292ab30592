// Part of the device shell: runs inside Robolectric's sandbox (manifest, resources and SDK from test_config.properties and robolectric.properties) and carries out the shell's commands.
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Commands (one a line on stdin, or ';'-separated in the property campus.commands):
 * <pre>
 * screen            print the current screen's view tree (and any dialog or popup menu shown over it)
 * click ID          tap the view with that id name (or, failing that, that text or description), or that options-menu item;
 *                   ID#2 names the second of several, ID@TEXT the one whose list row shows TEXT; only a view on the
 *                   screen takes a tap (see Touch), a floating button's menu opens
 * type ID TEXT      tap the text field ID (or the one field of the row whose label shows ID) and type TEXT into it (in place of what it held)
 * enter ID          press the keyboard's action key (search, done, next) on the text field ID
 * hold ID           press and hold the view (a long press)
 * tap X Y           touch that point of the screen (pixels, as in a shot)
 * back              press back (closes a dialog first)
 * wait MS           let MS milliseconds of the app's clock pass (delayed work, e.g. a splash timer)
 * shot NAME         save the screen as NAME.png (under campus.shots, else the working directory)
 * push KEY=VALUE .. send a push message with that data by FCM (the Firebase messaging service the manifest declares gets it)
 * push gcm K=V ..   send it by the legacy GCM (each service the manifest declares for GCM's receive action gets it)
 * restart           end the app's process (files and preferences stay) and open it again from the launcher
 * shortcut [ID]     open the launcher shortcut the app published with that id or label (without ID: list them)
 * allow / deny      answer the system's permission request the screen made
 * quit              end the shell
 * </pre>
 * After each command the main looper runs (bounded, see MainLoop; the app's clock moves only with wait) until the app is quiet (answers from the server
 * stand-in arrive on other threads), and activities the app starts or finishes are followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellSession {

    /** How far frames may move the app's clock during one command (Robolectric adds 15 ms a frame); beyond it only `wait` moves it. */
    static final long FRAMES_MS = 1000;

    private final PrintStream out = System.out;
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Application app;
    private int toastsSeen;
    private int notificationsSeen;

    /** One started activity: its controller and the intent it was started with. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        startProviders();
        soundsPlayable();
        deviceBehaviour();
        shadowOf(app).getRegisteredReceivers().forEach(receiver -> appReceivers.add(receiver.broadcastReceiver));
        MainLoop.answers = System.getProperties().get("campus.store");
        Intent launch = launcherIntent();
        MainLoop.budget(FRAMES_MS);
        launch(launch);
        settle();
        // Firebase issues the app its push token once it has first started
        PushHost.newToken(out);
        settle();
        screen();
        for (String command : commands()) {
            if (System.getProperty("campus.commands") != null) {
                out.println("> " + command);
            }
            if (command.trim().equals("quit")) {
                break;
            }
            Activity before = top();
            MainLoop.budget(FRAMES_MS);
            try {
                execute(command.trim());
            } catch (Throwable t) {
                report("command failed", t);
            }
            settle();
            if (top() != before) {
                screen();
            }
        }
        out.println("bye");
    }

    /**
     * Preferences as on a device for the manifest's target SDK (as AppRun.deviceBehaviour does for the tests): the
     * platform's compatibility changes follow it, so below 30 clearing SharedPreferences tells no listener (change
     * 119147584); a spinner tells its listener of a new selection after layout (DeviceShell sets that property).
     */
    private void deviceBehaviour() {
        int targetSdk = app.getApplicationInfo().targetSdkVersion;
        android.compat.Compatibility.setBehaviorChangeDelegate(new android.compat.Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                return changeId != 119147584L || targetSdk > 29;
            }
        });
    }

    /** Makes the app's own sounds (res/raw) playable, as a device plays them; Robolectric's MediaPlayer knows no media otherwise. */
    private void soundsPlayable() {
        try {
            for (java.lang.reflect.Field sound : Class.forName(app.getPackageName() + ".R$raw").getFields()) {
                org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                        "android.resource://" + app.getPackageName() + "/" + sound.getInt(null)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
            }
        } catch (ReflectiveOperationException e) {
            report("the app's sounds are not known", e);
        }
    }

    /** Creates the manifest's content providers (e.g. Firebase's), as a device does when the process starts; Robolectric leaves them to the caller. */
    private void startProviders() throws Exception {
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (android.content.pm.ProviderInfo provider : info.providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            } catch (Throwable t) {
                report("provider " + provider.name + " failed to start", t);
            }
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, or a clear stop when there is none. */
    private Intent launcherIntent() {
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = pm.queryIntentActivities(query, 0);
            if (!found.isEmpty()) {
                ActivityInfo info = found.get(0).activityInfo;
                intent = query.setClassName(info.packageName, info.name);
            }
        }
        if (intent == null) {
            throw new IllegalStateException("the manifest (" + app.getPackageName()
                    + ") names no launcher activity: no <activity> with an intent-filter of action MAIN and category LAUNCHER");
        }
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private Iterable<String> commands() {
        String given = System.getProperty("campus.commands");
        if (given != null) {
            List<String> list = new ArrayList<>();
            for (String c : given.split(";")) {
                if (!c.trim().isEmpty()) {
                    list.add(c.trim());
                }
            }
            return list;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        return () -> new Iterator<String>() {
            String next;

            @Override
            public boolean hasNext() {
                try {
                    while (next == null) {
                        out.print("shell> ");
                        out.flush();
                        String line = in.readLine();
                        if (line == null) {
                            return false;
                        }
                        if (!line.trim().isEmpty()) {
                            next = line;
                        }
                    }
                    return true;
                } catch (java.io.IOException e) {
                    return false;
                }
            }

            @Override
            public String next() {
                String line = next;
                next = null;
                return line;
            }
        };
    }

    private void execute(String command) throws Exception {
        String[] words = command.split("\\s+", 3);
        switch (words[0]) {
            case "screen":
                screen();
                break;
            case "click":
                click(words.length > 2 ? words[1] + " " + words[2] : need(words, 1, "click ID"));
                break;
            case "type":
                type(need(words, 1, "type ID TEXT"), command.substring(4).trim());
                break;
            case "enter":
                Touch.enter(find(need(words, 1, "enter ID")), words[1]);
                break;
            case "hold":
                Touch.hold(find(words.length > 2 ? words[1] + " " + words[2] : need(words, 1, "hold ID")), words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "tap":
                tapAt(need(words, 1, "tap X Y"), need(words, 2, "tap X Y"));
                break;
            case "back":
                back();
                break;
            case "wait":
                MainLoop.runFor(Long.parseLong(need(words, 1, "wait MS")));
                break;
            case "shot":
                shot(need(words, 1, "shot NAME"));
                break;
            case "push":
                push(command.substring(4).trim());
                break;
            case "restart":
                restart();
                break;
            case "shortcut":
                shortcut(words.length > 1 ? command.substring(command.indexOf(' ') + 1).trim() : null);
                break;
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
                break;
            case "scan":
            case "notifications":
            case "open":
            case "pick":
            case "map":
            case "offline":
            case "online":
                DeviceCommands.run(words[0], command.substring(words[0].length()).trim(), top(), app, out);
                break;
            default:
                out.println("unknown command: " + words[0] + " (screen, click ID, type ID TEXT, enter ID, hold ID, tap X Y, back, wait MS, shot NAME, push [gcm] KEY=VALUE ..., restart, shortcut [ID], allow, deny, quit)");
        }
    }

    private static String need(String[] words, int index, String usage) {
        if (words.length <= index) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        return words[index];
    }

    // ---- following activities ----

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().activity();
    }

    /** Starts the activity an intent names, on top of the current one. */
    private void launch(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // the system's permission screen: the top screen's own request shows in news(), one a screen that has gone asked for here
            Object own = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
            if (own == null || own == permissionsSeen) {
                String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                closedScreenAsked = permissionScreen(asked) ? null : asked;
            }
            return;
        }
        if (intent.getComponent() == null) {
            out.println("(started outside the app: " + intent + ")");
            return;
        }
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name, false, ShellSession.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.println("(cannot start " + name + ": the manifest names it but it is not in the build)");
            return;
        }
        // a new task, or the same screen brought to the top again: the screens it replaces end
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(screen -> screen.activity().getClass() == type);
        while (!stack.isEmpty() && (clearTask || clearTop)) {
            Screen ended = stack.pop();
            clearTop &= ended.activity().getClass() != type;
            ended.controller.pause().stop().destroy();
            out.println("(closed " + ended.activity().getClass().getSimpleName() + ")");
        }
        Screen below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(new Screen(controller, intent));
            MainLoop.setup(controller);
            out.println("(started " + type.getSimpleName() + ")");
        } catch (Throwable t) {
            report(name + " failed to start", t);
            stack.pop();
            if (below != null) {
                below.controller.resume();
            }
            return;
        }
        if (below != null) {
            below.controller.stop();
        }
    }

    /** Ends finished activities; the one below the top comes back with its result. */
    private boolean followFinished() {
        boolean changed = false;
        for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            Screen screen = it.next();
            if (screen != stack.peek() && screen.activity().isFinishing()) {
                it.remove();
                screen.controller.destroy();
                changed = true;
            }
        }
        while (!stack.isEmpty() && stack.peek().activity().isFinishing()) {
            Screen done = stack.pop();
            changed = true;
            done.controller.pause();
            Screen back = stack.peek();
            if (back != null) {
                int code = shadowOf(done.activity()).getResultCode();
                Intent data = shadowOf(done.activity()).getResultIntent();
                try {
                    shadowOf(back.activity()).receiveResult(done.intent, code, data);
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: nothing to hand back
                }
                back.controller.restart();
                back.controller.resume();
            }
            done.controller.stop();
            done.controller.destroy();
            out.println("(finished " + done.activity().getClass().getSimpleName() + ")");
        }
        return changed;
    }

    /** Runs the app's pending main-thread work until it has been quiet for a while. */
    private void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + Long.getLong("campus.settle", 10000);
        while (System.currentTimeMillis() < deadline) {
            boolean busy = false;
            try {
                // a bounded run: a screen whose task re-posts itself with no delay shows as on a device (MainLoop)
                int ran = MainLoop.run();
                busy = ran > 0 && ran < MainLoop.CAP;
                busy |= frame();
                Intent started;
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    launch(started);
                    busy = true;
                }
                // the services the app started or stopped, one instance each (Services); as on a device, a screen that
                // finished goes and the one below resumes before the server answers what those services asked
                Runnable release = !stack.isEmpty() && stack.peek().activity().isFinishing() ? MainLoop.holdAnswers() : () -> { };
                try {
                    busy |= Services.run(out);
                    busy |= followFinished();
                } finally {
                    release.run();
                }
            } catch (Throwable t) {
                report("the app threw", t);
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > Long.getLong("campus.quiet", 700)) {
                break;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (news()) {
            // the system answered a request at once: what the screen does next runs too
            settle();
        }
    }

    /** Draws the top screen and its dialogs when they asked for it, as a device draws each frame (MainLoop.draw). */
    private boolean frame() {
        return MainLoop.draw(top());
    }

    /** Toasts and notifications that appeared since the last look. */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest permissionsSeen;

    private boolean news() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        toastsSeen = ShadowToast.shownToastCount();
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (int i = notificationsSeen; i < notifications.size(); i++) {
            Notification n = notifications.get(i);
            out.println("(notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
        }
        notificationsSeen = notifications.size();
        Activity top = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request != null && request != permissionsSeen && permissionScreen(request.requestedPermissions)) {
            answerPermissions(true);
            return true;
        }
        permissionsSeen = request;
        return false;
    }

    /** Permissions asked for by a screen that has gone: the system's screen asks (or answers) all the same, its result goes nowhere. */
    private String[] closedScreenAsked;

    /** The system's permission screen shows; true when all were granted before (the system answers at once, without asking). */
    private boolean permissionScreen(String[] permissions) {
        if (Arrays.stream(permissions).allMatch(p -> app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
            out.println("(asks for permissions it has: granted without asking)");
            return true;
        }
        out.println("(asks for permissions: " + String.join(", ", permissions) + "; answer with allow or deny)");
        return false;
    }

    /** Answers the open permission request (a gone screen's, else the top screen's last one) as the system's dialog would. */
    private void answerPermissions(boolean allow) {
        if (closedScreenAsked != null) {
            if (allow) {
                shadowOf(app).grantPermissions(closedScreenAsked);
            }
            closedScreenAsked = null;
            return;
        }
        Activity top = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            out.println("(no permission request is open)");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        permissionsSeen = request;
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void report(String what, Throwable t) {
        while (t.getCause() != null && (t.getMessage() == null || t instanceof java.lang.reflect.InvocationTargetException)) {
            t = t.getCause();
        }
        out.println("(" + what + ": " + t + ")");
        StackTraceElement[] trace = t.getStackTrace();
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            out.println("    at " + trace[i]);
        }
    }

    // ---- the screen ----

    private List<Dialog> dialogs() {
        return Touch.dialogs(top());
    }

    private void screen() {
        Activity activity = top();
        if (activity == null) {
            out.println("(no activity is open: the launcher shows; restart opens the app again)");
            return;
        }
        out.println("== " + activity.getClass().getName() + (activity.getTitle() == null ? "" : " \"" + activity.getTitle() + "\""));
        print(activity.getWindow().getDecorView(), "  ");
        android.view.Menu menu = optionsMenu(activity);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                out.println("  menu #" + menuIdName(activity, item.getItemId()) + " \"" + item.getTitle() + "\"");
            }
        }
        for (Dialog dialog : dialogs()) {
            out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (popup() != null) {
            out.println("== popup");
            print(popup(), "  ");
        }
    }

    private View popup() {
        return Touch.popup(top());
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            } else if (((TextView) view).getHint() != null) {
                line.append(" hint=\"").append(((TextView) view).getHint()).append('"');
            }
        } else if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadedUrl() != null) {
            line.append(" url=\"").append(shadowOf((android.webkit.WebView) view).getLastLoadedUrl()).append('"');
        }
        if (view instanceof EditText) {
            line.append(" [edit]");
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (view.isClickable()) {
            line.append(view.getWidth() == 0 || view.getHeight() == 0 ? " [click, no size]" : " [click]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        return Touch.idName(view);
    }

    /** The shown view that KEY names (ID, ID#N, ID@TEXT, a text or a description; see Touch) on the screen. */
    private View find(String key) {
        return Touch.find(top(), key);
    }

    private static String menuIdName(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    /** The activity's options menu as it would open now. */
    private static android.view.Menu optionsMenu(Activity activity) {
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            menu = new org.robolectric.fakes.RoboMenu(activity);
            try {
                activity.onCreateOptionsMenu(menu);
                activity.onPrepareOptionsMenu(menu);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return menu;
    }

    /** The options-menu item with that id name or title, or null. */
    private android.view.MenuItem menuItem(String key) {
        Activity activity = top();
        android.view.Menu menu = activity == null ? null : optionsMenu(activity);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && (menuIdName(activity, item.getItemId()).equals(key) || String.valueOf(item.getTitle()).equalsIgnoreCase(key))) {
                return item;
            }
        }
        return null;
    }

    /** Chooses the item as a device's menu does (MenuItemImpl.invoke): the item's click listener first, then, unless it took the choice, the activity's onOptionsItemSelected. */
    private static void chooseMenuItem(Activity activity, android.view.MenuItem item) {
        if (!(item instanceof org.robolectric.fakes.RoboMenuItem)) {
            optionsMenu(activity).performIdentifierAction(item.getItemId(), 0);
            return;
        }
        android.view.MenuItem.OnMenuItemClickListener listener = org.robolectric.util.ReflectionHelpers.getField(item, "menuItemClickListener");
        if (listener == null || !listener.onMenuItemClick(item)) {
            activity.onOptionsItemSelected(item);
        }
    }

    private void click(String key) {
        View view;
        try {
            view = find(key);
        } catch (IllegalArgumentException notAView) {
            android.view.MenuItem item = menuItem(key);
            if (item == null) {
                throw notAView;
            }
            chooseMenuItem(top(), item);
            return;
        }
        Touch.tap(view, key);
    }

    /** type ID TEXT: ID is the longest run of leading words that names a text field (a label or hint may hold spaces), TEXT the rest. */
    private void type(String first, String rest) {
        for (int n = rest.split("\\s+").length; n > 1; n--) {
            String[] parts = rest.split("\\s+", n + 1);
            String key = String.join(" ", Arrays.copyOf(parts, n));
            try {
                Touch.type(find(key), key, parts.length > n ? parts[n] : "");
                return;
            } catch (IllegalArgumentException notAField) {
                // fewer words name the field
            }
        }
        String[] parts = rest.split("\\s+", 2);
        Touch.type(find(first), first, parts.length > 1 ? parts[1] : "");
    }

    /** tap X Y: a touch at that point of the top window (pixels, as in a shot, which draws a dialog in the middle of the screen). */
    private void tapAt(String x, String y) {
        View screen = top().getWindow().getDecorView();
        List<Dialog> shown = dialogs();
        View root = popup() != null ? popup().getRootView() : shown.isEmpty() ? screen : shown.get(0).getWindow().getDecorView();
        float dx = shown.isEmpty() || popup() != null ? 0 : (screen.getWidth() - root.getWidth()) / 2f;
        float dy = shown.isEmpty() || popup() != null ? 0 : (screen.getHeight() - root.getHeight()) / 2f;
        Touch.tapAt(root, Float.parseFloat(x) - dx, Float.parseFloat(y) - dy);
    }

    private void back() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) {
            shown.get(0).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
    }

    // ---- the app's process and the launcher ----

    /**
     * restart: ends the app's process as far as Robolectric allows (its screens, services, timers and pending
     * main-thread work go, without onDestroy, as when a process is killed; files, preferences and notifications stay;
     * Robolectric keeps the one Application object and the static state of its run) and starts the launcher activity
     * again, as a user reopening the app does.
     */
    private final List<android.content.BroadcastReceiver> appReceivers = new ArrayList<>();

    @SuppressWarnings({"deprecation", "removal"})
    private void restart() {
        stack.clear();
        Services.reset();
        // the receivers the ended screens registered go; the Application's own stay, as Robolectric keeps that object
        for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (!appReceivers.contains(receiver.broadcastReceiver)) {
                app.unregisterReceiver(receiver.broadcastReceiver);
            }
        }
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) {
            // requests of the ended process
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                thread.stop();
            }
        }
        ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        // a frame the dropped work had asked for is asked for again
        org.robolectric.util.ReflectionHelpers.callStaticMethod(org.robolectric.shadows.ShadowPausedChoreographer.class, "resetChoreographers");
        // and the running animators go with the process (their frame callback went with the choreographers' queues)
        org.robolectric.util.ReflectionHelpers.<ThreadLocal<?>>getStaticField(android.animation.AnimationHandler.class, "sAnimatorHandler").remove();
        out.println("(the app's process ended)");
        launch(launcherIntent());
    }

    /** shortcut ID: opens the launcher shortcut the app published with that id or label (without one: lists them), as the launcher does. */
    private void shortcut(String key) {
        android.content.pm.ShortcutManager manager = app.getSystemService(android.content.pm.ShortcutManager.class);
        List<android.content.pm.ShortcutInfo> published = new ArrayList<>(manager.getDynamicShortcuts());
        published.addAll(manager.getManifestShortcuts());
        for (android.content.pm.ShortcutInfo shortcut : published) {
            if (key != null && shortcut.isEnabled() && (shortcut.getId().equals(key) || String.valueOf(shortcut.getShortLabel()).equalsIgnoreCase(key))) {
                Intent[] intents = shortcut.getIntents();
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                for (Intent intent : intents) {
                    launch(intent);
                }
                return;
            }
        }
        StringBuilder list = new StringBuilder();
        for (android.content.pm.ShortcutInfo shortcut : published) {
            list.append(list.length() == 0 ? "" : ", ").append(shortcut.getId()).append(" \"").append(shortcut.getShortLabel()).append('"');
        }
        out.println((key == null ? "(" : "(no shortcut " + key + "; ") + "the app published: " + (list.length() == 0 ? "none" : list) + ")");
    }

    // ---- picture and push ----

    private void shot(String name) throws Exception {
        Activity activity = top();
        if (activity == null) {
            throw new IllegalStateException("no activity is open");
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Path file = Paths.get(System.getProperty("campus.shots", ".")).resolve(name.endsWith(".png") ? name : name + ".png").toAbsolutePath().normalize();
        Files.createDirectories(file.getParent());
        Files.write(file, png.toByteArray());
        out.println("(saved " + file + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** push KEY=VALUE ...: a word without '=' continues the value before it (message=Exam today). */
    private void push(String words) throws Exception {
        boolean gcm = words.startsWith("gcm ");
        words = gcm ? words.substring(4) : words;
        Map<String, String> data = new LinkedHashMap<>();
        String last = null;
        for (String word : words.split("\\s+")) {
            int eq = word.indexOf('=');
            if (eq > 0) {
                last = word.substring(0, eq);
                data.put(last, word.substring(eq + 1));
            } else if (last != null && !word.isEmpty()) {
                data.put(last, data.get(last) + " " + word);
            }
        }
        if (data.isEmpty()) {
            throw new IllegalArgumentException("usage: push [gcm] KEY=VALUE ...");
        }
        if (PushHost.send(data, gcm, out) == 0) {
            out.println("(the manifest declares no receiver for this push)");
        }
    }

}
