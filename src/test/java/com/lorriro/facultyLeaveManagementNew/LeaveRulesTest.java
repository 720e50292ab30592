package com.lorriro.facultyLeaveManagementNew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.dialog2.ExamScheduleSmsConfirmDialog;

import com.google.gson.Gson;
import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.myclasscampus.lorriro.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the leave jobs rest on, as the leave screens receive them: the day count of the
 * sandwich rule and of part days, the leave-without-pay warning, and the SMS choice of a decision.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveRulesTest {

    private Activity host;

    @Before
    public void setUp() {
        P4Session.freshServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The sandwich check as the apply screen posts it, read into the screen's model. */
    private static facultySandwichRuleModel check(long member, String from, String to, int option, String group) throws Exception {
        String form = "institute_user_id=" + member + "&institute_id=1&hrms_id=12&startdate=" + from + "&enddate=" + to
                + "&is_partial_option_selected=" + option + "&leave_group_id=" + group;
        HttpURLConnection http = (HttpURLConnection) new URL(P4Session.server().url() + "api/faculty_leave/check_sandwitch_rules").openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            in.transferTo(body);
        }
        return new Gson().fromJson(body.toString("UTF-8"), facultySandwichRuleModel.class);
    }

    @Test
    public void sandwichRuleCountsOffDaysEnclosedByLeave() throws Exception {
        // Thu 24 Dec, Christmas, Sat 26, Sunday 27, Mon 28: 3 working days and 2 enclosed off days
        facultySandwichRuleModel.DataBean inside = check(102, "2026-12-24", "2026-12-28", 0, "").getData();
        assertEquals(3.0f, inside.getActual_applied_days(), 0);
        assertEquals(5.0f, inside.getTotal_applied_days_after_filter(), 0);
        assertEquals(1, inside.getSandwitch_applied());
        assertEquals(2, inside.getSandwitch_breakups().getApplied_between().size());

        // Sat 9 Jan alone: Sunday 10 lies between it and the pending leave of Mon 11 Jan
        facultySandwichRuleModel.DataBean after = check(102, "2027-01-09", "2027-01-09", 0, "").getData();
        assertEquals(2.0f, after.getTotal_applied_days_after_filter(), 0);
        assertArrayEquals(new Object[]{"2027-01-10"}, after.getSandwitch_breakups().getApplied_after().toArray());

        // a range that starts and ends on off days encloses nothing
        facultySandwichRuleModel.DataBean open = check(102, "2027-01-03", "2027-01-05", 0, "").getData();
        assertEquals(2.0f, open.getTotal_applied_days_after_filter(), 0);
        assertEquals(0, open.getSandwitch_applied());
    }

    @Test
    public void partDaysCountHalf() throws Exception {
        assertEquals(0.5f, check(102, "2027-02-02", "2027-02-02", 1, "").getData().getTotal_applied_days_after_filter(), 0);
        assertEquals(1.0f, check(102, "2027-02-02", "2027-02-02", 0, "").getData().getTotal_applied_days_after_filter(), 0);
        // Tue to Thu: all halves 1.5, start or end date 2.5, both ends 2.0
        assertEquals(1.5f, check(102, "2027-02-02", "2027-02-04", 1, "").getData().getTotal_applied_days_after_filter(), 0);
        assertEquals(2.5f, check(102, "2027-02-02", "2027-02-04", 2, "").getData().getTotal_applied_days_after_filter(), 0);
        assertEquals(2.0f, check(102, "2027-02-02", "2027-02-04", 4, "").getData().getTotal_applied_days_after_filter(), 0);
    }

    @Test
    public void daysBeyondTheBalanceBringTheLeaveWithoutPayWarning() throws Exception {
        // casual leave: 8 a year, 2 taken and 2 asked for; Mon 1 to Sat 6 Feb is 6 days
        facultySandwichRuleModel.DataBean over = check(102, "2027-02-01", "2027-02-06", 0, "1").getData();
        assertEquals(1, over.getIs_lwp_show());
        assertEquals(2.0, over.getLwp_data().getLwp(), 0);

        final facultySandwichRuleModel.DataBean.LwpDataBean[] confirmed = {null};
        FacultyHrmsApplyLeaveLwpPopup popup = new FacultyHrmsApplyLeaveLwpPopup(host, over.getLwp_data(), lwp -> confirmed[0] = lwp);
        popup.show();
        assertTrue(((TextView) popup.findViewById(R.id.txtNameValue)).getText().toString()
                .contains("total 6.0 days leaves from which total 2.0 leaves will be considered in LWP"));
        assertEquals("4.0", ((TextView) popup.findViewById(R.id.txtAvailableValue)).getText().toString());
        popup.findViewById(R.id.btnYes).performClick();
        assertEquals(2.0, confirmed[0].getLwp(), 0);

        // within the balance there is no warning
        assertEquals(0, check(102, "2027-02-01", "2027-02-02", 0, "1").getData().getIs_lwp_show());
    }

    @Test
    public void theSmsChoiceOfADecisionReachesTheScreen() {
        final int[] choice = new int[4];
        ExamScheduleSmsConfirmDialog dialog = new ExamScheduleSmsConfirmDialog(host, 50, 0,
                (student, parent1, parent2, none) -> {
                    choice[0] = student;
                    choice[1] = parent1;
                    choice[2] = parent2;
                    choice[3] = none;
                });
        dialog.show();
        assertEquals("50", ((TextView) dialog.findViewById(R.id.txtSmsAvailableValue)).getText().toString());
        assertEquals(host.getString(R.string.approve), ((TextView) dialog.findViewById(R.id.btnSmsSendAction)).getText().toString());
        dialog.findViewById(R.id.studentCheckBox).performClick();
        dialog.findViewById(R.id.parent2CheckBox).performClick();
        dialog.findViewById(R.id.btnSmsSendAction).performClick();
        assertArrayEquals(new int[]{1, 0, 1, 0}, choice);
    }
}
