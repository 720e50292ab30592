package com.lorriro.hostel;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.settle;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.lorriro.hostel.activity.ChooseHostelActivity;
import com.lorriro.hostel.activity.HostelAttendanceScannerActivity;
import com.lorriro.hostel.activity.HostelModuleMainActivity;
import com.lorriro.hostel.activity.TakeAttendanceInHostelModuleActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Hostel jobs from the dashboard tile: the menu by the staff's rights, a floor's attendance with an absentee, in/out by QR code, a resident's wallet, SMS to residents. */
@RunWith(RobolectricTestRunner.class)
public class HostelJobsTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
    }

    /** The tile's intent (HostelModuleMainActivity.start), then the hostel picked on the screen it asks for. */
    private HostelModuleMainActivity openMenu() {
        HostelModuleMainActivity menu = session.open(HostelModuleMainActivity.class,
                new Intent().putExtra("data", new Bundle()));
        Intent ask = shadowOf(menu).getNextStartedActivityForResult().intent;
        ChooseHostelActivity choose = session.open(ChooseHostelActivity.class, ask);
        List<View> hostels = rows(view(choose, R.id.rvHostel));
        click(hostels.get(0).findViewById(R.id.txtElementName));
        click(view(choose, R.id.txtBottomSheetApply));
        shadowOf(menu).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        settle();
        return menu;
    }

    @Test
    public void theMenuListsWhatTheStaffMayDo() {
        P4Session.signIn(102, 2);
        HostelModuleMainActivity menu = openMenu();
        List<View> modules = rows(view(menu, R.id.rvHostelModuleMenu));
        // member 102 may do everything but send SMS
        assertEquals(4, modules.size());
        assertTrue(shows(modules.get(0), menu.getString(R.string.hostel_take_attendance)));
        assertTrue(shows(modules.get(3), menu.getString(R.string.hostel_user_directory)));
    }

    @Test
    public void wardenTakesAFloorsAttendanceWithOneAbsentee() {
        P4Session.signIn(101, 1);
        HostelModuleMainActivity menu = openMenu();
        click(rows(view(menu, R.id.rvHostelModuleMenu)).get(0));
        TakeAttendanceInHostelModuleActivity screen = (TakeAttendanceInHostelModuleActivity) session.follow();

        // attendance type and wing from their sheets
        click(view(screen, R.id.cvSelectTypeHostelModule));
        pickInSheet("Night roll call");
        click(view(screen, R.id.cvSelectWingHostelModule));
        pickInSheet("East wing");

        // the ground floor: search a resident by name and add her as absent, then send
        View floor = rows(view(screen, R.id.rvWingWiseList)).get(0);
        assertTrue(shows(floor, "Ground floor"));
        ((EditText) floor.findViewById(R.id.searchOfHostelStudent)).setText("Diya");
        settle();
        RecyclerView found = floor.findViewById(R.id.rvListOfHostel);
        click(rows(found).get(0));
        click(floor.findViewById(R.id.imgUpload));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEUTRAL));

        List<Map<String, Object>> taken = P4Session.server().store.table("hostel_attendance");
        assertEquals(1, taken.size());
        assertEquals("105", taken.get(0).get("absent_institute_user_ids"));
        assertEquals(1, ((Number) taken.get(0).get("total_present_count")).intValue());
        // the floor now shows who took it
        View taken0 = rows(view(screen, R.id.rvWingWiseList)).get(0);
        assertTrue(shows(taken0, "Asha Kulkarni"));

        // a tap opens that floor's attendance for the day; a tap on Diya moves her on to leave, then save
        click(taken0.findViewById(R.id.MainConstraint));
        android.app.Activity edit = session.follow();
        for (View resident : rows(view(edit, R.id.rvHostelStudentList))) {
            if (shows(resident, "Diya Shah")) {
                click(resident);
            }
        }
        click(view(edit, R.id.cvSubmitHostelAttendance));
        @SuppressWarnings("unchecked")
        Map<String, Object> statuses = (Map<String, Object>) P4Session.server().store.table("hostel_attendance").get(0).get("statuses");
        assertEquals(3, ((Number) statuses.get("105")).intValue());
        assertEquals(1, ((Number) statuses.get("104")).intValue());
    }

    @Test
    public void wardenScansAResidentOutAndTheSyncSendsThePunch() {
        P4Session.signIn(101, 1);
        HostelModuleMainActivity menu = openMenu();
        click(rows(view(menu, R.id.rvHostelModuleMenu)).get(1));
        HostelAttendanceScannerActivity scanner = (HostelAttendanceScannerActivity) session.follow();

        // "Out", then the camera view hands over the decoded code of Diya's hostel card: it waits on the device
        click(view(scanner, R.id.rbOut));
        scanner.handleResult(new com.google.zxing.Result("HS105", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        settle();
        assertEquals("(1)", ((TextView) view(scanner, R.id.tv_sync_count_lbl)).getText().toString());
        assertTrue(P4Session.server().store.table("hostel_in_out").isEmpty());

        click(view(scanner, R.id.cv_sync));
        List<Map<String, Object>> punches = P4Session.server().store.table("hostel_in_out");
        assertEquals(1, punches.size());
        assertEquals("105", String.valueOf(punches.get(0).get("member_id")));
        assertEquals("0", punches.get(0).get("in_out"));
        assertEquals("", ((TextView) view(scanner, R.id.tv_sync_count_lbl)).getText().toString());
    }

    private static void pickInSheet(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View row : rows(sheet.findViewById(R.id.rvBottomSheetList))) {
            if (shows(row, name)) {
                click(row.findViewById(R.id.tvGenericTitle));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void wardenFindsAResidentByRoomAndAddsMoneyToHerWallet() {
        P4Session.signIn(101, 1);
        HostelModuleMainActivity menu = openMenu();
        click(rows(view(menu, R.id.rvHostelModuleMenu)).get(2));
        android.app.Activity summary = session.follow();
        // the ground floor's room G-01: a tap loads its residents, a tap on one opens her profile
        View room = rows(view(summary, R.id.rvRoomList)).get(0);
        assertTrue(shows(room, "G-01"));
        click(room);
        room = rows(view(summary, R.id.rvRoomList)).get(0);
        List<View> residents = rows(room.findViewById(R.id.recyclerViewTopicListing));
        assertEquals(2, residents.size());
        click(residents.get(1));
        android.app.Activity profile = session.follow();
        assertTrue(shows(profile.getWindow().getDecorView(), "Diya Shah"));

        // her wallet, then add money
        click(view(profile, R.id.cardViewWalletTransaction));
        android.app.Activity wallet = session.follow();
        click(view(wallet, R.id.fabAddMoney));
        android.app.Activity add = session.follow();
        ((EditText) view(add, R.id.etDescription)).setText("Mess advance");
        ((EditText) view(add, R.id.etAmount)).setText("1500");
        click(view(add, R.id.btnSubmitPayment));

        List<Map<String, Object>> moves = P4Session.server().store.where("hostel_wallet", "member_id", "105");
        assertEquals(1, moves.size());
        assertEquals("1500", moves.get(0).get("amount"));
        assertEquals("Mess advance", moves.get(0).get("description"));
    }

    @Test
    public void wardenSendsAnSmsToTheResidentsOfARoom() {
        P4Session.signIn(101, 1);
        HostelModuleMainActivity menu = openMenu();
        click(rows(view(menu, R.id.rvHostelModuleMenu)).get(4));
        android.app.Activity history = session.follow();
        click(view(history, R.id.floatingSendHostelSms));
        android.app.Activity compose = session.follow();

        // every wing, then every floor of it, then every room of those, the students, a message
        click(view(compose, R.id.cbSelectAllWing));
        click(view(compose, R.id.cbSelectAllFloor));
        click(view(compose, R.id.cbSelectAllRoom));
        click(view(compose, R.id.cbElementSendStudent));
        ((EditText) view(compose, R.id.edtMessageEdit)).setText("Water supply is off tonight.");
        click(view(compose, R.id.btnSubmitSMS));

        List<Map<String, Object>> sent = P4Session.server().store.table("hostel_sms");
        assertEquals(1, sent.size());
        assertEquals("Water supply is off tonight.", sent.get(0).get("sms_message"));
        assertEquals(2, ((Number) sent.get(0).get("total_user")).intValue());
    }
}
