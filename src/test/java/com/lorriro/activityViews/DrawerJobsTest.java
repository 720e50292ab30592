/*
 * Drives the dashboard's navigation drawer through Robolectric. Each test signs in, then calls
 * row() to wait out the dashboard's dialogs, open the drawer with the toolbar's navigation button
 * and tap an entry by its title or view name. It then builds the screen or reads the dialog that
 * follows, and checks both the UI and the server's store. Every test reads the same CampusServer
 * from AppRun.server(), so a test that adds records deletes them again in a finally block.
 * answer() and row() hold the waiting rules that keep a tap from acting on a stale dialog or a
 * half-open drawer.
 */
package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.noticeboard.NoticeboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import campus.server.CampusServer;

/** The drawer's institute switcher and rows (noticeboard list, redeem a code, add users, logout), as the signed-in user's flags show them. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Test
    public void theNoticeboardRowListsTheInstitutesNotices() {
        DashboardActivity dashboard = AppRun.signInAs(1);
        // row() only builds the steps, and run() performs them at once. The dashboard then starts
        // the next screen.
        row(dashboard, "Noticeboard").run();
        // Robolectric records a started activity without launching it, so the test builds the
        // screen itself from the recorded intent.
        Intent next = AppRun.nextScreen(dashboard, NoticeboardActivity.class);
        NoticeboardActivity noticeboard = Robolectric.buildActivity(NoticeboardActivity.class, next).setup().get();
        ListView notices = noticeboard.findViewById(R.id.lvNoticeList);
        // The list fills once the server answers, so counting before a row exists would fail at
        // random.
        AppRun.waitUntil(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 0);
        // the notices of campus-data.json for institute 1, newest first
        assertEquals(2, notices.getAdapter().getCount());
        // With a null convertView the adapter inflates a fresh row, which is enough to read its
        // title.
        View first = notices.getAdapter().getView(0, null, notices);
        assertEquals("Winter vacation", ((TextView) first.findViewById(R.id.tvNoticeTitle)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndClearsTheStoredInstitutes() {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(2);
        // Precondition: the sign-in left at least one session for user 2. Without it, the zero
        // count after logout would prove nothing.
        assertTrue(server.store.count("sessions", s -> String.valueOf(s.get("user_id")).equals("2")) > 0);
        row(dashboard, "Logout").run();
        // The session count is read only once the dashboard is finishing, the point the logout has
        // reached.
        AppRun.waitUntil(dashboard::isFinishing);
        assertEquals(0, server.store.count("sessions", s -> String.valueOf(s.get("user_id")).equals("2")));
        // A null current institute means the local database no longer holds the signed-in user's
        // institute.
        assertNull(new DatabaseHelper().getCurrentInstitute());
    }

    @Test
    public void theInstituteSwitcherOpensTheOtherInstituteOfAMemberOfTwo() {
        // This user belongs to two institutes and enters the one named as the third argument.
        DashboardActivity dashboard = AppRun.signIn("9000000007", "multi123", "Riverside Academy");
        // row() taps any named view, so here it opens the drawer's institute spinner by its view
        // name.
        row(dashboard, "spinner_layout_drawer").run();
        Tap.on(dashboard, "Green Valley School");
        Tap.on(dashboard, "OK");
        // The title changes only when the switch completes, so the test waits on the title rather
        // than checking it straight after the OK.
        AppRun.waitUntil(() -> "Green Valley School".equals(((TextView) dashboard.findViewById(R.id.tvActionBarTitle)).getText().toString()));
        // The stored current institute now has guid "1", the institute picked in the spinner.
        assertEquals("1", new DatabaseHelper().getCurrentInstitute().getGuid());
    }

    @Test
    public void cancellingAYearChangeKeepsTheYear() {
        DashboardActivity dashboard = AppRun.signInAs(2);
        row(dashboard, "spinnerYear").run();
        // The year chosen here only asks for confirmation. CANCEL must leave the spinner on the
        // year it already showed.
        Tap.on(dashboard, "2025-2026");
        Tap.on(dashboard, "CANCEL");
        assertEquals("2026-2027", dashboard.spinnerYear.getSelectedItem());
    }

    @Test
    public void theRedeemRowJoinsTheInstituteOfTheCodeInTheChosenRole() throws Exception {
        CampusServer server = AppRun.server();
        DashboardActivity dashboard = AppRun.signInAs(1);
        row(dashboard, "Redeem institute code").run();
        Intent next = AppRun.nextScreen(dashboard, InstituteCodeRedeemActivity.class);
        InstituteCodeRedeemActivity redeem = Robolectric.buildActivity(InstituteCodeRedeemActivity.class, next).setup().get();
        // an unknown code: the server's refusal, and the screen stays
        Tap.type(redeem, "et_institute_code", "NOPE99");
        // The unknown code is refused in a dialog, and the redeem screen stays open.
        AlertDialog refused = answer(redeem);
        assertEquals("Invalid institute code", shadowOf(refused).getMessage().toString());
        // Dismissing the refusal starts no activity, which is how the test shows that the screen
        // stays.
        Tap.on(refused.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertNull(shadowOf(redeem).getNextStartedActivity());
        // Riverside Academy's code as a student (the spinner's second role)
        Tap.on(redeem, "spinner_institute_code");
        Tap.on(redeem, redeem.getString(R.string.role_student));
        Tap.type(redeem, "et_institute_code", "RVA002");
        AlertDialog joined = answer(redeem);
        // The membership this test creates would change every later sign-in of user 1, so it is
        // removed even when an assertion fails.
        try {
            assertEquals("You have joined Riverside Academy", shadowOf(joined).getMessage().toString());
            // Exactly one membership is expected, for user 1 in institute 2 with role_id 3, the
            // role stored for the student choice.
            assertEquals(1, server.store.count("members", m -> String.valueOf(m.get("user_id")).equals("1")
                    && String.valueOf(m.get("institute_id")).equals("2") && String.valueOf(m.get("role_id")).equals("3")));
            Tap.on(joined.getButton(AlertDialog.BUTTON_NEUTRAL));
            // After OK, the redeem screen starts the dashboard and finishes itself.
            assertEquals(DashboardActivity.class.getName(), AppRun.nextScreen(redeem).getComponent().getClassName());
            assertTrue(redeem.isFinishing());
        } finally {
            // later tests sign in user 1 as the admin of one institute
            server.store.delete("members", m -> String.valueOf(m.get("user_id")).equals("1") && String.valueOf(m.get("institute_id")).equals("2"));
        }
    }

    @Test
    public void theRedeemTellsTheUserWhenTheCodeCannotReachTheServer() {
        DashboardActivity dashboard = AppRun.signInAs(1);
        row(dashboard, "Redeem institute code").run();
        Intent next = AppRun.nextScreen(dashboard, InstituteCodeRedeemActivity.class);
        InstituteCodeRedeemActivity redeem = Robolectric.buildActivity(InstituteCodeRedeemActivity.class, next).setup().get();
        // With the network off for this screen, the redeem must report the failure by toast
        // instead of a dialog.
        campus.shell.NetworkHost.offline(redeem);
        Tap.type(redeem, "et_institute_code", "RVA002");
        Tap.on(redeem, "btn_institute_code");
        // String.valueOf turns "no toast yet" (null) into a non-matching string, so the wait keeps
        // polling rather than throwing.
        AppRun.waitUntil(() -> "Unable to redeem the institute code. Please try again.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theAddUsersRowLoadsTheAddUserPageForTheInstituteAndUser() throws Exception {
        DashboardActivity dashboard = AppRun.signInAs(1);
        row(dashboard, "Add users").run();
        Intent next = AppRun.nextScreen(dashboard, WebScreen.class);
        WebScreen page = Robolectric.buildActivity(WebScreen.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The page URL is set once the app has the institute's add_user link, so the test waits
        // for the first load.
        AppRun.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // get_api_urls' add_user entry, then institute id, user id and the day's token (md5 of user id, mobile and date;
        // the login stores no "mobile", so that part is empty)
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The digest is of "1" followed by the day. BigInteger(1, …) reads it as positive, and
        // %032x pads to 32 hex digits, so a digest whose first byte is 0x0a still keeps its
        // leading zero.
        String token = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(("1" + day).getBytes("UTF-8"))));
        // Path: the add_user base, then institute id 1, user id 1, and the token.
        assertEquals(AppRun.server().url() + "web/add_user/1/1/" + token, shadowOf(web).getLastLoadedUrl());
    }

    /** Taps the redeem button and returns the dialog with the server's answer. */
    private static AlertDialog answer(InstituteCodeRedeemActivity redeem) {
        // The dialog showing before the tap is remembered. On the second call in the redeem test,
        // the refusal dialog would otherwise pass for the answer.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Tap.on(redeem, "btn_institute_code");
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Opens the drawer with the toolbar's navigation button and taps the drawer row with this title. */
    static Runnable row(DashboardActivity dashboard, String title) {
        // The returned Runnable does nothing until run() is called.
        return () -> {
            // a user waits while the dashboard shows its progress dialog
            AppRun.waitUntil(() -> campus.shell.Touch.dialogs(dashboard).isEmpty());
            androidx.appcompat.widget.Toolbar bar = dashboard.findViewById(R.id.toolbarParentDashboard);
            Tap.on(navigationButton(bar));
            // Advancing the main looper's clock by half a second lets the drawer finish opening
            // before a row is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Tap.on(dashboard, title);
        };
    }

    private static View navigationButton(androidx.appcompat.widget.Toolbar bar) {
        // The navigation button is found as the toolbar's ImageButton child, since it has no id to
        // look it up by.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                return bar.getChildAt(i);
            }
        }
        // A toolbar without an ImageButton fails the test at once.
        throw new AssertionError("the toolbar has no navigation button");
    }
}
