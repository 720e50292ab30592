package com.lorriro.activityViews;

import android.app.Activity;
import android.view.View;

import campus.shell.MainLoop;
import campus.shell.Touch;

/**
 * The job tests' finger and keyboard, the same as the device shell's (campus.shell.Touch): a tap is a touch at
 * the view's centre and reaches only a view a user could touch (shown, of non-zero size, inside the window, not
 * behind a dialog; a scroll container scrolls it into view first), else it fails with "... is not on the screen".
 * Name a view by the text it shows where it shows one, else by its id name; "ID#2" is the second of several,
 * "ID@TEXT" the one whose list row shows TEXT. The popup, the dialogs and an open drawer over the activity come
 * first. Each call then runs the main thread's pending work (the click the touch posts) and draws the frames the screen
 * asks for (a drawer sliding open, a pager settling on its new page), as a device does.
 */
public final class Tap {

    private Tap() {
    }

    /** Taps the view that KEY names on the activity's screen (a floating button's menu opens). */
    public static void on(Activity activity, String key) {
        Touch.tap(Touch.find(activity, key), key);
        idle(activity);
    }

    /** Taps this view (e.g. a list row the test picked), if a user could. */
    public static void on(View view) {
        Touch.tap(view);
        idle(Touch.activityOf(view.getContext()));
    }

    /** A long press on the view that KEY names. */
    public static void hold(Activity activity, String key) {
        Touch.hold(Touch.find(activity, key), key);
        idle(activity);
    }

    /** A long press on this view. */
    public static void hold(View view) {
        Touch.hold(view, null);
        idle(Touch.activityOf(view.getContext()));
    }

    /** Taps the text field that KEY names (its hint, or the id of the field or its input layout) and types TEXT in place of what it held. */
    public static void type(Activity activity, String key, String text) {
        Touch.type(Touch.find(activity, key), key, text);
        idle(activity);
    }

    /** The keyboard's action key (search, done, next) on the text field that KEY names. */
    public static void enter(Activity activity, String key) {
        Touch.enter(Touch.find(activity, key), key);
        idle(activity);
    }

    /** A touch at a point of the activity's window (pixels), for a view with neither text nor id. */
    public static void at(Activity activity, float x, float y) {
        Touch.tapAt(activity.getWindow().getDecorView(), x, y);
        idle(activity);
    }

    /** Runs the main thread's work and draws the screen's frames, as a device does, until both are done (MainLoop.settle). */
    private static void idle(Activity activity) {
        MainLoop.settle(activity);
    }
}
