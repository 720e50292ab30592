package com.lorriro.examSchedulerRevised;

import android.app.Activity;
import android.content.Intent;

import com.lorriro.examSchedulerRevised.activity.*;
import com.lorriro.expenseModule.activity.*;
import com.lorriro.inquiryModule.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeP6Test {
    void probe(String who, String pw, Class<? extends Activity> c, Intent i) throws Exception {
        CampusServer s = P6Session.server();
        try {
            P6Session.post("api/examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "1", "marks",
               "[{\"institute_user_id\":\"104\",\"marks\":\"40\",\"classroom_id\":\"2\"},{\"institute_user_id\":\"105\",\"marks\":\"25\",\"classroom_id\":\"2\"}]");
            P6Session.post("api/examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "3", "marks",
               "[{\"institute_user_id\":\"104\",\"marks\":\"30\",\"classroom_id\":\"2\"},{\"institute_user_id\":\"105\",\"marks\":\"45\",\"classroom_id\":\"2\"}]");
            P6Session.post("api/examscheduler_new/declare_result", "i_id", "1", "inst_user_id", "101", "exam_id", "601", "send_sms", "0");
            P6Session.signIn(who, pw);
            Activity a = P6Session.open(c, i);
            P6Session.layOut(a.getWindow().getDecorView());
            System.out.println("=== " + c.getSimpleName() + "\n" + P6Session.tree(a.getWindow().getDecorView()));
        } finally {
            s.stop();
        }
    }

    public void resultAdmin() throws Exception { probe(P6Session.ADMIN, "admin123", ExamResultAdminActivity.class, new Intent().putExtra("examId", "601")); }
    @Test public void resultStudent() throws Exception { probe(P6Session.STUDENT, "stud123", ExamResultStudentActivity.class, new Intent().putExtra("examId", "601")); }
    public void dateWise() throws Exception { probe(P6Session.ADMIN, "admin123", ExamScheduleDateWiseListActivity.class, new Intent()); }
    @Test public void inquiry() throws Exception { probe(P6Session.ADMIN, "admin123", InquiryDashboardActivity.class, new Intent()); }
    public void addExpense() throws Exception { probe(P6Session.ADMIN, "admin123", AddExpenseVoucherActivity.class, new Intent()); }
    public void addDue() throws Exception { probe(P6Session.ADMIN, "admin123", AddDueExpenseVoucherActivity.class, new Intent().putExtra("FRAGMENT_ID", 1)); }
}
