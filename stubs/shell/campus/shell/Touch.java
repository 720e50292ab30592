// Stands in for a user's finger and keyboard on a device's touch screen: the device shell's click/type/enter/hold/tap and the tests' tap helper (com.lorriro.activityViews.Tap) act through it.
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tap is a touch (down and up at the centre of the view's shown part, dispatched to its window's root
 * view, so touch listeners, list rows and click handling behave as on a device) and only reaches a view a
 * user could touch: shown, of non-zero size, inside its window (a scroll container scrolls it into view
 * first) and not behind a dialog; else it fails with "not on the screen". Views are named by
 * <pre>
 * ID          the id name (first on the screen), else a text, else a description, else a filled field's hint
 * ID#N        the Nth shown view with that id (or text)
 * ID@TEXT     the one with that id (or text) whose row (list item) shows TEXT
 * </pre>
 */
public final class Touch {

    private Touch() {
    }

    /** The windows a user sees over the activity, top first: a popup, its shown dialogs, its open drawers, the activity itself. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        View popup = popup(activity);
        if (popup != null) {
            roots.add(popup);
        }
        for (Dialog dialog : dialogs(activity)) {
            MainLoop.firstFrame(dialog.getWindow().getDecorView());
            roots.add(dialog.getWindow().getDecorView());
        }
        if (activity != null) {
            MainLoop.firstFrame(activity.getWindow().getDecorView());
            // an open drawer lies over the screen's content: it is searched first
            openDrawers(activity.getWindow().getDecorView(), roots);
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs shown over the activity, top first. */
    public static List<Dialog> dialogs(Activity activity) {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().isShown() && activityOf(dialog.getContext()) == activity) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    /** The content of the popup window shown over the activity (a popup menu, a spinner's list), laid out, or null. */
    public static View popup(Activity activity) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getContentView() == null) {
            return null;
        }
        View content = popup.getContentView();
        Activity owner = activityOf(content.getContext());
        if (owner != null && owner != activity) {
            return null;
        }
        if (content.getWidth() == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        return content;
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

    public static String idName(View view) {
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

    /** The shown view that KEY names (see the class comment) over the activity; the first one on the screen where several match. */
    public static View find(Activity activity, String key) {
        int at = key.lastIndexOf('#');
        int place = at > 0 && key.substring(at + 1).matches("\\d+") ? Integer.parseInt(key.substring(at + 1)) : 0;
        String name = place > 0 ? key.substring(0, at) : key;
        String row = null;
        if (place == 0 && name.indexOf('@') > 0) {
            row = name.substring(name.indexOf('@') + 1);
            name = name.substring(0, name.indexOf('@'));
        }
        for (int pass = 0; pass < 4; pass++) {
            List<View> matches = new ArrayList<>();
            for (View root : roots(activity)) {
                collect(root, name, pass, matches);
            }
            for (int i = matches.size() - 1; row != null && i >= 0; i--) {
                if (!rowShows(matches.get(i), row)) {
                    matches.remove(i);
                }
            }
            if (place > 0) {
                if (matches.size() >= place) {
                    return matches.get(place - 1);
                }
            } else if (!matches.isEmpty()) {
                if (pass == 1 && row == null && matches.stream().noneMatch(Touch::takesTaps)) {
                    // a label nothing takes a tap on (a toolbar's title): the button described so (its navigation button), if any
                    List<View> described = new ArrayList<>();
                    for (View root : roots(activity)) {
                        collect(root, name, 2, described);
                    }
                    if (described.stream().anyMatch(View::isClickable)) {
                        matches = described;
                    }
                }
                // the first on the screen that takes a tap, else the first on the screen, else the first
                View shown = null;
                for (View view : matches) {
                    if (visibleRect(view) != null && takesTaps(view)) {
                        return view;
                    }
                    shown = shown == null && visibleRect(view) != null ? view : shown;
                }
                return shown != null ? shown : matches.get(0);
            }
        }
        throw new IllegalArgumentException("no view \"" + key + "\" on the screen");
    }

    private static boolean takesTaps(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.isLongClickable()) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, String key, int pass, List<View> found) {
        if (view.getVisibility() != View.VISIBLE || found.contains(view)) {
            return;
        }
        String id = idName(view);
        if (pass == 0 && id != null && (id.equals(key) || id.equals("android:" + key))
                || pass == 1 && shows(view, key)
                || pass == 2 && view.getContentDescription() != null && view.getContentDescription().toString().equalsIgnoreCase(key)
                || pass == 3 && hint(view) != null && hint(view).toString().trim().equalsIgnoreCase(key)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), key, pass, found);
            }
        }
    }

    /** The hint of a text field or an input layout, or null. */
    private static CharSequence hint(View view) {
        return view instanceof TextView ? ((TextView) view).getHint()
                : view instanceof com.google.android.material.textfield.TextInputLayout ? ((com.google.android.material.textfield.TextInputLayout) view).getHint() : null;
    }

    /** Whether the view shows that text, or that hint while it is empty (a text field, an input layout). */
    private static boolean shows(View view, String key) {
        CharSequence hint = hint(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        return text != null && text.toString().trim().equalsIgnoreCase(key)
                || hint != null && (text == null || text.length() == 0) && hint.toString().trim().equalsIgnoreCase(key);
    }

    /** Whether the view's row (the list item holding it, else the nearest container holding a text) shows that text. */
    private static boolean rowShows(View view, String text) {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            List<View> texts = new ArrayList<>();
            collect(row, text, 1, texts);
            View parent = (View) row.getParent();
            if (!texts.isEmpty() || parent instanceof AdapterView || parent instanceof androidx.recyclerview.widget.RecyclerView) {
                return !texts.isEmpty();
            }
        }
        return false;
    }

    /** The shown part of the view in its window's coordinates, or null when a user can't see it. */
    private static Rect visibleRect(View view) {
        Rect rect = new Rect();
        if (!view.isAttachedToWindow() || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(rect) || rect.isEmpty()) {
            return null;
        }
        return rect;
    }

    /** The shown part of the view after a scroll container scrolled it into view; fails when a user can't touch it. */
    private static Rect touchable(View view, String key) {
        Activity owner = activityOf(view.getContext());
        if (owner != null && view.getRootView() == owner.getWindow().getDecorView()) {
            awaitProgress(owner);
        }
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        Rect rect = visibleRect(view);
        boolean behindDialog = owner != null && view.getRootView() == owner.getWindow().getDecorView() && !dialogs(owner).isEmpty();
        if (rect == null || behindDialog) {
            throw new IllegalStateException((key == null ? describe(view) : key) + " is not on the screen"
                    + (behindDialog ? " (a dialog is over it)" : ""));
        }
        return rect;
    }

    /** As a user waits to touch the screen: while a progress dialog shows over the activity, its work runs (answers arrive) until it goes, at most 15 s. */
    private static void awaitProgress(Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        while (activity != null && dialogs(activity).stream().anyMatch(d -> d instanceof android.app.ProgressDialog) && System.currentTimeMillis() < end) {
            MainLoop.run();
            Services.run(null);
            MainLoop.draw(activity);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The activity a context (a view's, a dialog's) belongs to, or null. */
    public static Activity activityOf(android.content.Context context) {
        for (android.content.Context c = context; c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return null;
    }

    private static String describe(View view) {
        String id = idName(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        return id != null ? id : view.getClass().getSimpleName();
    }

    /** A tap on the view as a finger gives it; a floating button's menu opens (as its button is tapped and its items come in). */
    public static void tap(View view) {
        tap(view, null);
    }

    public static void tap(View view, String key) {
        if (view instanceof com.github.clans.fab.FloatingActionMenu) {
            com.github.clans.fab.FloatingActionMenu menu = (com.github.clans.fab.FloatingActionMenu) view;
            touch(view.getRootView(), touchable(menuButton(menu), key), 0);
            MainLoop.runFor(menu.getAnimationDelayPerItem() * (long) menu.getChildCount() + 400);
            return;
        }
        touch(view.getRootView(), touchable(view, key), 0);
    }

    /** A long press on the view (down, held past the long-press time, up). */
    public static void hold(View view, String key) {
        touch(view.getRootView(), touchable(view, key), ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50);
    }

    /** A tap at a point of a window (x, y in its pixels, as in a screenshot). */
    public static void tapAt(View root, float x, float y) {
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new IllegalStateException(x + "," + y + " is not on the screen");
        }
        touch(root, new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), 0);
    }

    /** Taps the text field (or the one inside the view) and types TEXT into it in place of what it held. */
    public static void type(View view, String key, String text) {
        EditText field = field(view, key);
        if (!field.isFocused()) {
            tap(field, key);
            MainLoop.run();
        }
        if (!field.isFocused()) {
            throw new IllegalStateException(key + " takes no typing (a tap does not put the cursor in it)");
        }
        field.setText(text);
        field.setSelection(field.length());
    }

    /** The keyboard's action key (search, done, next ...) on the text field, as its IME action says. */
    public static void enter(View view, String key) {
        EditText field = field(view, key);
        if (!field.isFocused()) {
            tap(field, key);
            MainLoop.run();
        }
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            action = field.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
        }
        field.onEditorAction(action);
    }

    private static EditText field(View view, String key) {
        EditText field = firstEditText(view);
        // a label: the one text field of the nearest container that holds one (its row: a field built in code, with no id or hint)
        for (View row = view; field == null && row.getParent() instanceof ViewGroup && view instanceof TextView; row = (View) row.getParent()) {
            List<View> fields = new ArrayList<>();
            editTexts((ViewGroup) row.getParent(), fields);
            if (!fields.isEmpty()) {
                field = fields.size() == 1 ? (EditText) fields.get(0) : null;
                break;
            }
        }
        if (field == null) {
            throw new IllegalArgumentException((key == null ? describe(view) : key) + " is no text field");
        }
        return field;
    }

    private static void editTexts(View view, List<View> found) {
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            editTexts(((ViewGroup) view).getChildAt(i), found);
        }
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return view.getVisibility() == View.VISIBLE ? (EditText) view : null;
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

    private static View menuButton(com.github.clans.fab.FloatingActionMenu menu) {
        try {
            java.lang.reflect.Field button = menu.getClass().getDeclaredField("mMenuButton");
            button.setAccessible(true);
            return (View) button.get(menu);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Down at the rect's centre, held for holdMs of the app's clock, then up; a list row's tap lets its pressed time pass. */
    private static void touch(View root, Rect rect, long holdMs) {
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        long down = SystemClock.uptimeMillis();
        dispatch(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) {
            MainLoop.runFor(holdMs);
        }
        dispatch(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        if (hasList(root, x, y)) {
            MainLoop.runFor(ViewConfiguration.getPressedStateDuration());
        }
    }

    private static void dispatch(View root, MotionEvent event) {
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Whether an AdapterView (a ListView, whose click comes after its pressed time) lies under the point. */
    private static boolean hasList(View view, float x, float y) {
        if (view instanceof AdapterView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && hasList(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
