/*
 * These tests sign in as member 1 and drive the hostel screens with taps, as a warden would. Every
 * test starts from menu(), which opens the Hostel tile, picks "Boys Hostel" in the chooser and
 * returns to the hostel menu. From there each test opens one screen with AttendanceHostelRun.open.
 * It checks the outcome in two places: the tables of the server's store and the toasts the screens
 * raise. Most steps that wait on the server are followed by AppRun.settle() and a waitUntil on the
 * shown text or on a store count.
 */
package com.lorriro.hostel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.attendance.AttendanceHostelRun;
import com.lorriro.hostel.activity.ChooseHostelActivity;
import com.lorriro.hostel.activity.HostelAddWalletMoneyActivity;
import com.lorriro.hostel.activity.HostelAttendanceScannerActivity;
import com.lorriro.hostel.activity.HostelDirectoryActivity;
import com.lorriro.hostel.activity.HostelModuleMainActivity;
import com.lorriro.hostel.activity.HostelSendMessagesListActivity;
import com.lorriro.hostel.activity.HostelSendSmsActivity;
import com.lorriro.hostel.activity.HostelUserProfileActivity;
import com.lorriro.hostel.activity.HostelWalletTransactionActivity;
import com.lorriro.hostel.activity.TakeAttendanceInHostelActivity;
import com.lorriro.hostel.activity.TakeAttendanceInHostelModuleActivity;
import com.myclasscampus.lorriro.R;

import campus.server.CampusServer;
import campus.shell.CameraHost;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hostel as its warden (the admin, staff of the seeded hostel with every right) runs it from the dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class HostelJobsTest {

    /**
     * JUnit builds a new instance for each test method, so this field is read from AppRun.server()
     * once per test, before that test's body runs.
     */
    private final CampusServer server = AppRun.server();

    /** The tile, the hostel picked (Apply without one is refused) and the menu of the warden's rights. */
    private HostelModuleMainActivity menu() {
        HostelModuleMainActivity menu = AttendanceHostelRun.open(AppRun.signInAs(1), "Hostel");
        ChooseHostelActivity choose = AttendanceHostelRun.next(menu);
        Tap.on(choose, "Apply");
        // Tapping Apply before any hostel is picked must leave the chooser open and raise only
        // this toast.
        assertEquals("Please Select Hostel", ShadowToast.getTextOfLatestToast());
        Tap.on(choose, "Boys Hostel");
        Tap.on(choose, "Apply");
        // Once the chooser closes, backTo hands control back to the menu, so every test gets the
        // menu in the same state.
        AttendanceHostelRun.backTo(menu, choose);
        return menu;
    }

    @Test
    public void wardenTakesAFloorsAttendanceThenEditsIt() {
        TakeAttendanceInHostelModuleActivity take = AttendanceHostelRun.open(menu(), "Take hostel attendance");
        // Typing "Arj" filters the resident list; settle lets the filtered rows appear before the
        // name is tapped.
        Tap.type(take, "searchOfHostelStudent", "Arj");
        AppRun.settle();
        Tap.on(take, "Arjun Patil");
        AttendanceHostelRun.tour(take);
        Tap.on(take, "imgUpload");
        Tap.on(take, "OK");
        AppRun.settle();
        // The wait gives the upload's answer time to reach the screen. The assertion then repeats
        // the same check as a plain equality on the shown text.
        AppRun.waitUntil(() -> "1/2".equals(AttendanceHostelRun.text(take, R.id.tvTotalAbsentPresent)));
        assertEquals("1/2", AttendanceHostelRun.text(take, R.id.tvTotalAbsentPresent));
        // The pattern wants two digits, a colon, two digits, a colon and AM or PM in any case. For
        // example, "Filled Time: 09:45:PM" passes, while "Filled Time: 9:45 PM" fails on both the
        // single hour digit and the space.
        assertTrue(AttendanceHostelRun.text(take, R.id.txtFilledTime).matches("Filled Time: \\d\\d:\\d\\d:[AaPp][Mm]"));

        TakeAttendanceInHostelActivity floor = AttendanceHostelRun.open(take, "Ground floor");
        Tap.on(floor, "Diya Shah");
        Tap.on(floor, "cvSubmitHostelAttendance");
        AppRun.settle();
        // String.valueOf lets the check pass whether the store keeps the status under key "105" as
        // the number 2 or the string "2". The wait ends only when exactly one attendance row holds
        // it.
        AppRun.waitUntil(() -> server.store.count("hostel_attendance", t -> "2".equals(String.valueOf(((Map<?, ?>) t.get("statuses")).get("105")))) == 1);
        @SuppressWarnings("unchecked")
        Map<String, Object> statuses = (Map<String, Object>) server.store.table("hostel_attendance").get(0).get("statuses");
        assertEquals(2, ((Number) statuses.get("104")).intValue());
        assertEquals(2, ((Number) statuses.get("105")).intValue());

        // the morning roll call of the same day starts with no one marked absent
        AttendanceHostelRun.backTo(take, floor);
        // The type picker on the same take screen switches the roll call. A new upload of that
        // type is then counted apart from the first one.
        Tap.on(take, "cvSelectTypeHostelModule");
        Tap.on(take, "Morning roll call");
        AppRun.settle();
        Tap.on(take, "imgUpload");
        Tap.on(take, "OK");
        AppRun.settle();
        // attendance_type is compared with the string "2" through equals, so only rows that store
        // it as that string are counted.
        AppRun.waitUntil(() -> server.store.count("hostel_attendance", t -> "2".equals(t.get("attendance_type"))) == 1);
        assertEquals(0, ((Number) server.store.first("hostel_attendance", "attendance_type", "2").get("total_absent_count")).intValue());
    }

    @Test
    public void wardenScansResidentsInAndOutAndTheSyncSendsThem() {
        HostelAttendanceScannerActivity scanner = AttendanceHostelRun.open(menu(), "In / out by QR");
        AttendanceHostelRun.tour(scanner);
        // CameraHost.scan returns whether the scanner took the code; waitUntil keeps offering
        // HS104 until the camera is ready.
        AppRun.waitUntil(() -> CameraHost.scan(scanner, "HS104"));
        Tap.on(scanner, "rbOut");
        // The 2.5 seconds of main-loop time cover the two-second pause. Without them the second
        // code would come before the scanner looks again.
        campus.shell.MainLoop.runFor(2500); // the scanner looks again two seconds after a code
        AppRun.waitUntil(() -> CameraHost.scan(scanner, "HS105"));
        AppRun.settle();
        AttendanceHostelRun.tour(scanner);
        // Nothing is sent while scanning; the punches reach hostel_in_out only after cv_sync is
        // tapped.
        assertTrue(server.store.table("hostel_in_out").isEmpty());
        Tap.on(scanner, "cv_sync");
        AppRun.settle();
        AppRun.waitUntil(() -> server.store.table("hostel_in_out").size() == 2);
        List<Map<String, Object>> punches = server.store.table("hostel_in_out");
        assertEquals(2, punches.size());
        // HS104 was scanned before rbOut was tapped and gives in_out 1; HS105, scanned after it,
        // gives 0. The order of rows follows the order of the scans.
        assertEquals("1", String.valueOf(punches.get(0).get("in_out")));
        assertEquals("0", String.valueOf(punches.get(1).get("in_out")));
    }

    /** The directory lists the residents, finds one by her card's QR code, and her wallet takes money. */
    @Test
    public void wardenFindsAResidentByHerQrCodeAndAddsMoneyToHerWallet() {
        HostelDirectoryActivity directory = AttendanceHostelRun.open(menu(), "Resident directory");
        assertTrue(AttendanceHostelRun.shows(directory, "Arjun Patil") && AttendanceHostelRun.shows(directory, "Diya Shah"));
        Tap.on(directory, "qrCard");
        // The permission is granted here, before the first scan, so the directory can read the
        // card codes that follow.
        AttendanceHostelRun.allow(directory);
        // HS999 matches no resident: the directory stays open and only the toast tells of it.
        CameraHost.scan(directory, "HS999");
        AppRun.settle();
        assertEquals("No resident with this code", ShadowToast.getTextOfLatestToast());
        Tap.on(directory, "qrCard");
        // HS105 finds a resident, and the directory moves on to her profile screen.
        CameraHost.scan(directory, "HS105");
        HostelUserProfileActivity profile = AttendanceHostelRun.next(directory);
        assertEquals("Diya Shah", AttendanceHostelRun.text(profile, R.id.txtName));

        HostelWalletTransactionActivity wallet = AttendanceHostelRun.open(profile, "Wallet");
        Tap.on(wallet, "famCalender");
        HostelAddWalletMoneyActivity add = AttendanceHostelRun.open(wallet, "Add money");
        Tap.type(add, "etDescription", "Mess fees for December");
        // A lone "." passes the first two checks. The form checks payment mode, then date, then
        // amount, and each submit stops at the first one that fails.
        Tap.type(add, "etAmount", ".");
        Tap.on(add, "btnSubmitPayment");
        assertEquals("Please select payment mode", ShadowToast.getTextOfLatestToast());
        Tap.on(add, "cardType");
        Tap.on(add, "Cash");
        Tap.on(add, "btnSubmitPayment");
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        Tap.on(add, "txtPaymentDate");
        Tap.on(add, "OK");
        Tap.on(add, "btnSubmitPayment");
        // With mode and date set, the "." amount is what stops the submit, and the toast tells
        // that the amount must be above 0.
        assertEquals("Payment amount should be greater than 0", ShadowToast.getTextOfLatestToast());
        Tap.type(add, "etAmount", "500");
        Tap.on(add, "btnSubmitPayment");
        AttendanceHostelRun.backTo(wallet, add);
        // The wallet is read again after the add screen closes; the 500 added shows as its current
        // balance.
        AppRun.waitUntil(() -> "500".equals(AttendanceHostelRun.text(wallet, R.id.txtCurrentWallet)));
        assertEquals("500", AttendanceHostelRun.text(wallet, R.id.txtCurrentWallet));
        assertEquals("Asha Kulkarni", AttendanceHostelRun.text(wallet, R.id.txtTransactionCreator));
    }

    @Test
    public void wardenSendsAnSmsToARoom() {
        HostelSendMessagesListActivity list = AttendanceHostelRun.open(menu(), "Send SMS");
        HostelSendSmsActivity sms = AttendanceHostelRun.open(list, "floatingSendHostelSms");
        Tap.type(sms, "edtMessageEdit", "Water is off on Sunday morning");
        Tap.on(sms, "btnSubmitSMS");
        // The wing is the first thing checked, so the typed message alone does not let the form
        // send.
        assertEquals("Please select at least one wing", ShadowToast.getTextOfLatestToast());
        // Wing, floor and room are picked in that order; each settle lets the next list load from
        // the one picked before it.
        Tap.on(sms, "txtWingList");
        Tap.on(sms, "East wing");
        AppRun.settle();
        Tap.on(sms, "txtFloorList");
        Tap.on(sms, "Ground floor");
        AppRun.settle();
        Tap.on(sms, "txtRoomList");
        Tap.on(sms, "G-01");
        AppRun.settle();
        // the parents ticked, then unticked again: the message goes to the students alone
        Tap.on(sms, "cbElementSendParent");
        AppRun.settle();
        // With parents ticked the count shows 1; unticking them brings it back to 0. Ticking
        // students then gives 2, and that is the number sent.
        AppRun.waitUntil(() -> "1".equals(AttendanceHostelRun.text(sms, R.id.tvSmsUserCount)));
        Tap.on(sms, "cbElementSendParent");
        AppRun.settle();
        AppRun.waitUntil(() -> "0".equals(AttendanceHostelRun.text(sms, R.id.tvSmsUserCount)));
        Tap.on(sms, "cbElementSendStudent");
        AppRun.settle();
        AppRun.waitUntil(() -> "2".equals(AttendanceHostelRun.text(sms, R.id.tvSmsUserCount)));
        assertEquals("2", AttendanceHostelRun.text(sms, R.id.tvSmsUserCount));
        Tap.on(sms, "btnSubmitSMS");
        AppRun.settle();
        AppRun.waitUntil(() -> !server.store.table("hostel_sms").isEmpty());
        Map<String, Object> sent = server.store.table("hostel_sms").get(0);
        // total_user in the stored SMS equals the 2 the screen counted for the students of room
        // G-01.
        assertEquals(2, ((Number) sent.get("total_user")).intValue());
        assertEquals("Water is off on Sunday morning", sent.get("sms_message"));
    }
}
