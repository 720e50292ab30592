package com.lorriro.activityViews;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Executors;

/**
 * Each test is a fresh start of the app, but the test JVM outlives it (Robolectric calls this before
 * each test, as META-INF/services names it). What an earlier test left running ends here, as it would
 * with the app's process: the countdown Timers that the test screens start and never cancel
 * (TestListActivity, TestDashboardFragment), whose ticks would keep every later main looper busy, and
 * the IntentServices and Volley requests still at work (up to 10 s), whose results are then dropped with
 * the main looper's queue, and an AsyncTask or a ButterKnife click an earlier test left half done.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {

    @Override
    @SuppressWarnings({"deprecation", "removal"})
    public void onSetupApplicationState() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                thread.stop();
            } else if (thread.getName().startsWith("IntentService[") || thread instanceof com.android.volley.NetworkDispatcher) {
                for (int wait = 0; wait < 500 && thread.getState() == Thread.State.RUNNABLE; wait++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        // the device's cameras, and its network on: off only while a test or the shell's `offline` says so (campus.shell.NetworkHost)
        campus.shell.CameraHost.reset();
        campus.shell.NetworkHost.reset();
        // the device's shared folders (DCIM, Pictures, Download) lie in its external storage, as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        // no service of an earlier test runs (campus.shell.Services: one instance per service, as Android runs them)
        campus.shell.Services.reset();
        // the app's local broadcasts reach no screen that an earlier test left open
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        // the app's AsyncTasks don't queue behind one an earlier test left waiting
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // (before the first test of a JVM there is no main looper yet, nor anything left over)
        if (Looper.getMainLooper() != null) {
            // ButterKnife's click switch, which a click turns off until its post to the main thread runs (dropped when a test ends), is on
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
            queue.reset();
        }
    }
}
