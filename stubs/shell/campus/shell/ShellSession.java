// Part of the device shell: runs inside Robolectric's sandbox (manifest, resources and SDK from test_config.properties and robolectric.properties) and carries out the shell's commands.
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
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
import android.view.ViewParent;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Commands (one a line on stdin, or ';'-separated in the property campus.commands):
 * <pre>
 * screen            print the current screen's view tree (and any dialog or popup menu shown over it)
 * click ID          click the view with that id name (or, failing that, that text), or that options-menu item
 * type ID TEXT      put TEXT into the text field ID
 * back              press back (closes a dialog first)
 * wait MS           let MS milliseconds of the app's clock pass (delayed work, e.g. a splash timer)
 * shot NAME         save the screen as NAME.png (under campus.shots, else the working directory)
 * push KEY=VALUE .. hand a push message with that data to the app's messaging service
 * allow / deny      answer the system's permission request the screen made
 * quit              end the shell
 * </pre>
 * After each command the main looper is idled until the app is quiet (answers from the server
 * stand-in arrive on other threads), and activities the app starts or finishes are followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellSession {

    static final String MESSAGING_SERVICE = "com.lorriro.firebase.MyFirebaseMessagingService";

    private final PrintStream out = System.out;
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Application app;
    private Service messaging;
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
        Intent launch = launcherIntent();
        launch(launch);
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
                type(need(words, 1, "type ID TEXT"), words.length > 2 ? words[2] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(need(words, 1, "wait MS"))));
                break;
            case "shot":
                shot(need(words, 1, "shot NAME"));
                break;
            case "push":
                push(command.substring(4).trim());
                break;
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
                break;
            default:
                out.println("unknown command: " + words[0] + " (screen, click ID, type ID TEXT, back, wait MS, shot NAME, push KEY=VALUE ..., allow, deny, quit)");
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
            controller.setup();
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
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    busy = true;
                }
                Intent started;
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    launch(started);
                    busy = true;
                }
                Intent service;
                while ((service = shadowOf(app).getNextStartedService()) != null) {
                    startService(service);
                    busy = true;
                }
                busy |= followFinished();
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
        news();
    }

    /** Runs a service the app started (an upload, a token update) the way the system would. */
    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            out.println("(service outside the app: " + intent + ")");
            return;
        }
        String name = intent.getComponent().getClassName();
        try {
            Class<? extends Service> type = Class.forName(name, false, ShellSession.class.getClassLoader()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            out.println("(service " + type.getSimpleName() + " started)");
        } catch (ClassNotFoundException e) {
            out.println("(cannot start service " + name + ": not in the build)");
        } catch (Throwable t) {
            report("service " + name + " failed", t);
        }
    }

    /** Toasts and notifications that appeared since the last look. */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest permissionsSeen;

    private void news() {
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
        if (request != null && request != permissionsSeen) {
            out.println("(asks for permissions: " + String.join(", ", request.requestedPermissions) + "; answer with allow or deny)");
        }
        permissionsSeen = request;
    }

    /** Answers the top screen's last permission request as the system's dialog would. */
    private void answerPermissions(boolean allow) {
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
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    private void screen() {
        Activity activity = top();
        if (activity == null) {
            out.println("(no activity is open)");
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

    /** The content of the popup window shown over the screen (a popup menu), laid out, or null. */
    private View popup() {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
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
            line.append(" [click]");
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
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            String pkg = view.getResources().getResourcePackageName(view.getId());
            String name = view.getResources().getResourceEntryName(view.getId());
            return "android".equals(pkg) ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with that id name, else with that text, else with that description; a popup menu, then dialogs, first. */
    private View find(String key) {
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup());
        }
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            // an open drawer lies over the screen's content: it is searched first
            openDrawers(top().getWindow().getDecorView(), roots);
            roots.add(top().getWindow().getDecorView());
        }
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots) {
                View found = find(root, key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no view \"" + key + "\" on the screen");
    }

    private static void openDrawers(View view, List<View> found) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (view instanceof androidx.drawerlayout.widget.DrawerLayout
                        && ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY
                        && ((androidx.drawerlayout.widget.DrawerLayout) view).isDrawerOpen(child)) {
                    found.add(child);
                }
                openDrawers(child, found);
            }
        }
    }

    private static View find(View view, String key, int pass) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String id = idName(view);
        if (pass == 0 && id != null && (id.equals(key) || id.equals("android:" + key))) {
            return view;
        }
        if (pass == 1 && view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(key)) {
            return view;
        }
        if (pass == 2 && view.getContentDescription() != null && view.getContentDescription().toString().equalsIgnoreCase(key)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    private void click(String key) {
        View view;
        try {
            view = find(key);
        } catch (IllegalArgumentException notAView) {
            android.view.MenuItem item = menuItem(key);
            if (item == null) {
                throw notAView;
            }
            top().onOptionsItemSelected(item);
            return;
        }
        // a row of a list: the list's item click
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            ViewParent parent = child.getParent();
            if (parent instanceof AdapterView && !child.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (child.isClickable()) {
                break;
            }
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            // a label nothing clickable holds (a toolbar's title): the button described so (its navigation button), if any
            View described = top() == null ? null : find(top().getWindow().getDecorView(), key, 2);
            target = described != null && described.isClickable() ? described : view;
        }
        if (!target.performClick()) {
            out.println("(" + key + " has no click listener)");
        }
    }

    private void type(String key, String text) {
        View view = find(key);
        EditText field = view instanceof EditText ? (EditText) view : firstEditText(view);
        if (field == null) {
            throw new IllegalArgumentException(key + " is no text field");
        }
        field.requestFocus();
        field.setText(text);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void back() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) {
            shown.get(0).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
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
            throw new IllegalArgumentException("usage: push KEY=VALUE ...");
        }
        if (messaging == null) {
            Class<? extends Service> type;
            try {
                type = Class.forName(MESSAGING_SERVICE, false, ShellSession.class.getClassLoader()).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(MESSAGING_SERVICE + " is not in the build");
            }
            messaging = Robolectric.buildService(type).create().get();
        }
        com.google.firebase.messaging.RemoteMessage message = new com.google.firebase.messaging.RemoteMessage.Builder("shell@fcm.googleapis.com")
                .setMessageId("shell-" + System.nanoTime()).setData(data).build();
        messaging.getClass().getMethod("onMessageReceived", com.google.firebase.messaging.RemoteMessage.class).invoke(messaging, message);
        out.println("(push " + data + " handed to " + messaging.getClass().getSimpleName() + ")");
    }

}
