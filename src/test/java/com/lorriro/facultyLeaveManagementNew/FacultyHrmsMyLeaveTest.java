package com.lorriro.facultyLeaveManagementNew;

import static com.lorriro.facultyLeaveManagementNew.P4Session.click;
import static com.lorriro.facultyLeaveManagementNew.P4Session.rows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.shows;
import static com.lorriro.facultyLeaveManagementNew.P4Session.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: a staff member sees their own leaves and balances and cancels a leave. */
@RunWith(RobolectricTestRunner.class)
public class FacultyHrmsMyLeaveTest {

    private final P4Session session = new P4Session();

    @Before
    public void setUp() {
        P4Session.freshServer();
        P4Session.signIn(102, 2);
    }

    /** The casual-leave count the balance strip shows. */
    private static String casualBalance(FacultyHrmsMyLeaveActivity screen) {
        for (View row : rows(view(screen, R.id.rvFacultyLeaveBalanceList))) {
            if (shows(row, "Casual Leave")) {
                return ((TextView) row.findViewById(R.id.txtFacultyLeaveTotalValue)).getText().toString();
            }
        }
        throw new AssertionError("no casual leave balance");
    }

    @Test
    public void staffSeesOwnLeavesAndBalancesAndCancelsAPendingOne() {
        FacultyHrmsMyLeaveActivity screen = session.open(FacultyHrmsMyLeaveActivity.class, new Intent());

        // the two leaves of member 102 (the pending one of January first), and the balances the
        // server computed: 8 casual days less the 2 approved and 2 pending ones
        List<View> leaves = rows(view(screen, R.id.rvLeaveHistoryList));
        assertEquals(2, leaves.size());
        assertTrue(shows(leaves.get(0), "11-01-2027"));
        assertEquals("4", casualBalance(screen));

        // options, then cancel, then confirm
        click(leaves.get(0).findViewById(R.id.textViewOptions));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tvElementDiscussionListDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(3L, ((Number) P4Session.server().store.byId("faculty_leaves", 503).get("is_approve")).longValue());
        assertEquals("6", casualBalance(screen));
    }
}
