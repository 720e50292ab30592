/*
 * Publishes launcher shortcuts for the app. On Android 7.1 and later createShortcuts can publish a
 * login shortcut at once, then adds announcement, attendance and homework shortcuts according to
 * flags on the current institute record and republishes the whole list. Each publish goes through
 * removeShortcuts, which disables the ids collected so far and clears all dynamic shortcuts. The
 * collected shortcut and id lists live on the instance, so results depend on earlier calls to the
 * same object, and createLegacyShortcuts covers older launchers with an install broadcast.
 */
package com.lorriro.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.activityViews.SplashScreenActivity;
import com.lorriro.announcement.AnnouncementListActivity;
import com.lorriro.calenderModule.AttendanceActivity;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;

import java.util.ArrayList;

public class ShortcutHelper {

    /**
     * Never cleared by this class, so a second createShortcuts call on the same instance appends
     * to what the first call added.
     */
    private ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
    /**
     * Ids of every shortcut added to shortcuts, in the same order; removeShortcuts disables them
     * all.
     */
    private ArrayList<String> shortcutIds = new ArrayList<>();

    public void createShortcuts(Activity activity, boolean isOpenSplashScreen) {

        // Below API 25 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);

                // When the splash screen is not being opened, the login shortcut is published
                // immediately, so it stays visible even if the institute lookup below returns
                // early.
                if (!isOpenSplashScreen) {
                    Intent intent = new Intent(activity.getApplicationContext(), SplashScreenActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    shortcuts.add(new ShortcutInfo.Builder(activity, "shortCutSplashScreen")
                            .setIntent(intent)
                            .setLongLabel(activity.getString(R.string.Login_or_Register))
                            .setShortLabel(activity.getString(R.string.Login_or_Register))
                            .setDisabledMessage("Please login to open this shortcut")
                            .setIcon(Icon.createWithResource(activity, R.drawable.icon))
                            .build());
                    shortcutIds.add("shortCutSplashScreen");
                    // Clearing before setDynamicShortcuts makes the published set exactly the
                    // current list rather than a merge with older entries.
                    removeShortcuts(activity);
                    if (shortcuts.size() > 0) {
                        shortcutManager.setDynamicShortcuts(shortcuts);
                    }
                }

                // Without a current institute record the method returns, leaving only what was
                // published above, or nothing new if isOpenSplashScreen was true.
                RealmRecord paperStatus = new DatabaseHelper().getCurrentInstitute();
                if (paperStatus == null) {
                    return;
                }

                //region announcement
                if (paperStatus.getTone() == 1) {
                    Intent announcementIntent = new Intent(activity.getApplicationContext(), AnnouncementListActivity.class);
                    announcementIntent.setAction(Intent.ACTION_VIEW);
                    shortcuts.add(new ShortcutInfo.Builder(activity, "shortCutAnnouncement")
                            .setIntent(announcementIntent)
                            .setLongLabel(activity.getString(R.string.announcement))
                            .setShortLabel(activity.getString(R.string.announcement))
                            .setDisabledMessage("Please login to open this shortcut")
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_announcement_svg))
                            .build());
                    shortcutIds.add("shortCutAnnouncement");
                }
                //endregion

                //region attendance
                if (paperStatus.getIndex() == 1) {
                    Intent attendanceIntent = new Intent(activity.getApplicationContext(), AttendanceActivity.class);
                    attendanceIntent.setAction(Intent.ACTION_VIEW);
                    shortcuts.add(new ShortcutInfo.Builder(activity, "shortcutAttendance")
                            .setIntent(attendanceIntent)
                            .setLongLabel(activity.getString(R.string.take_attendance))
                            .setShortLabel(activity.getString(R.string.take_attendance))
                            .setDisabledMessage("Please login to open this shortcut")
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_take_attendance))
                            .build());
                    shortcutIds.add("shortcutAttendance");
                }

                //endregion

                //region homework

                if (paperStatus.getGroup() == 1) {
                    Intent homeworkIntent = new Intent(activity.getApplicationContext(), AddHomeWorkActivity.class);
                    homeworkIntent.setAction(Intent.ACTION_VIEW);
                    shortcuts.add(new ShortcutInfo.Builder(activity, "shortcutHomework")
                            .setIntent(homeworkIntent)
                            .setLongLabel(activity.getString(R.string.add_homework))
                            .setShortLabel(activity.getString(R.string.add_homework))
                            .setDisabledMessage("Please login to open this shortcut")
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_homework))
                            .build());
                    shortcutIds.add("shortcutHomework");
                }

                //endregion


                removeShortcuts(activity);
                // The final publish repeats the login shortcut if it was added earlier. When
                // isOpenSplashScreen is true and no flag equals 1 the list is empty, so all
                // dynamic shortcuts are removed and none are set.
                if (shortcuts.size() > 0) {
                    shortcutManager.setDynamicShortcuts(shortcuts);
                }
            } catch (
                    Exception e) {
                // Any failure from the shortcut manager or the database lookup stops the method
                // and is only printed, leaving whatever was last published.
                e.printStackTrace();
            }
        }
    }

    /**
     * disableShortcuts also disables pinned copies of these ids, so they stay on the launcher but
     * cannot be opened. The version is checked again because this method is public and can be
     * called on its own.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void removeShortcuts(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
                shortcutManager.disableShortcuts(shortcutIds);
                shortcutManager.removeAllDynamicShortcuts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Before API 25 there is no ShortcutManager: the launcher is asked to add the "Login or Register" shortcut. */
    public void createLegacyShortcuts(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), SplashScreenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // This broadcast carries the target intent, label and icon resource; it is sent on any API
        // level, as no version check is made.
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.Login_or_Register));
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.drawable.icon));
        activity.sendBroadcast(install);
    }
}
