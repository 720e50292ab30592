/*
 * Walks the exam scheduler through the app's screens as the admin, the teacher and the student,
 * and reads the outcome both from the server's store and from the views. Each test gets fresh data
 * from ExamInquiryExpenseSession.server() in setUp, which also forgets the screens started
 * earlier, and stops the server in tearDown. Screens are opened with follow and brought back with
 * resume, which only knows screens opened by follow. The order is therefore: tap, follow, work,
 * finish or wait for finishing, then resume the screen below. examList and fillExam are also used
 * by the rules test.
 */
package com.lorriro.examSchedulerRevised;

import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.follow;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.resume;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.shows;
import static com.lorriro.examSchedulerRevised.ExamInquiryExpenseSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import campus.server.CampusServer;

/** The exam scheduler's jobs from the dashboard tile, tapped as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamSchedulerJobsTest {

    /**
     * Fresh for each test. The store is read directly to check what the screens sent.
     */
    private CampusServer server;

    @Before
    public void setUp() {
        server = ExamInquiryExpenseSession.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The exam list from the tile. Its first-run tour disables the list behind a prompt that Robolectric lays out
     * at no size (nothing to tap), so the list is left and opened again, as the tour runs once.
     */
    static Activity examList(DashboardActivity dashboard) {
        Tap.on(dashboard, "Exam scheduler");
        follow(dashboard).finish();
        Tap.on(dashboard, "Exam scheduler");
        return follow(dashboard);
    }

    /** Fills the create screen for Class 5 A's Mathematics, out of 80, passing at 28 (dated: today, now). */
    static void fillExam(Activity create, String name, boolean dated) {
        Tap.type(create, "etExamName", name);
        Tap.type(create, "etDescription", "First term exam");
        Tap.on(create, "etSelectDepartment");
        Tap.on(create, "Primary");
        Tap.on(create, "etStandards");
        Tap.on(create, "Class 5");
        // Each multi-choice dialog is confirmed with tvDialogClassOK before the next field is
        // opened.
        Tap.on(create, "tvDialogClassOK");
        Tap.on(create, "etClass");
        Tap.on(create, "Class 5 A");
        Tap.on(create, "tvDialogClassOK");
        Tap.on(create, "etSubject");
        Tap.on(create, "Mathematics");
        Tap.on(create, "tvDialogClassOK");
        Tap.type(create, "edtTotalMarks", "80");
        Tap.type(create, "edtPassingMarks", "28");
        // When undated, filling stops after the marks, so the rules test can reach the date check.
        if (!dated) {
            return;
        }
        // OK is taken on the date and time pickers without changing them. The create test expects
        // the stored exam date to be today's.
        Tap.on(create, "edtDate");
        Tap.on(create, "OK");
        Tap.on(create, "edtTimes");
        Tap.on(create, "OK");
    }

    @Test
    public void adminSchedulesEditsPublishesAndDeletesExams() {
        Activity list = examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN));
        Tap.on(list, "fabCreateExam");
        Activity create = follow(list);
        fillExam(create, "Term 1", true);
        Tap.on(create, "btnCreateExam");
        // The create screen finishing marks the send as accepted, so the rows are read only after
        // that.
        AppRun.waitUntil(create::isFinishing);
        Map<String, Object> exam = server.store.first("exams", "name", "Term 1");
        // Picking Class 5 A is expected to store classroom_ids as 2.
        assertEquals("2", String.valueOf(exam.get("classroom_ids")));
        Map<String, Object> subject = server.store.first("exam_subjects", "exam_id", exam.get("id"));
        assertEquals("Mathematics", subject.get("name"));
        assertEquals(java.time.LocalDate.now().toString(), subject.get("exam_date"));

        // edit it from the card's menu, then publish it
        resume(list);
        // The list reloads on resume, so the new exam's card appears after this wait.
        AppRun.waitUntil(() -> shows(list, "Term 1"));
        Tap.on(list, "textViewOptions@Term 1");
        Tap.on(list, "Edit");
        Activity edit = follow(list);
        // The name field is filled after the screen opens, so the wait comes before typing over
        // it.
        AppRun.waitUntil(() -> "Term 1".equals(text(edit, R.id.etExamName)));
        Tap.type(edit, "etExamName", "Term 1 revised");
        Tap.on(edit, "btnCreateExam");
        // Sending an edit asks for confirmation, and the prompt's Edit button is what sends it.
        Tap.on(edit, "Edit");
        AppRun.waitUntil(edit::isFinishing);
        assertEquals("Term 1 revised", server.store.byId("exams", exam.get("id")).get("name"));
        resume(list);
        AppRun.waitUntil(() -> shows(list, "Term 1 revised"));
        Tap.on(list, "txtTypes@Term 1 revised");
        Tap.on(list, "btnSmsSendAction");
        // The card's action followed by the confirm button btnSmsSendAction publishes the exam.
        // The stored status is expected to become 2.
        AppRun.waitUntil(() -> ((Number) server.store.byId("exams", exam.get("id")).get("status")).intValue() == 2);
        assertEquals(2, ((Number) server.store.byId("exams", exam.get("id")).get("status")).intValue());
        // A progress dialog can still cover the list after the store changed, so the next taps
        // wait until it is gone.
        ExamInquiryExpenseSession.noDialog();

        // the seeded unit test goes after a confirmation
        Tap.on(list, "textViewOptions@Unit Test 1");
        Tap.on(list, "Delete exam");
        Tap.on(list, "btnSmsSendAction");
        // Both the seeded exam 601 and its subject rows must be gone, which shows that deleting an
        // exam also removes its subjects.
        AppRun.waitUntil(() -> server.store.byId("exams", 601) == null && server.store.where("exam_subjects", "exam_id", 601).isEmpty());

        // a search that finds no exam leaves none listed
        Tap.on(list, "action_search");
        Tap.type(list, "search_src_text", "Final exam");
        // The no-data view appears once the search finds nothing. frames then draws the list, so
        // the check below reads the redrawn rows.
        AppRun.waitUntil(() -> list.findViewById(R.id.txtNoDataAvailable).getVisibility() == android.view.View.VISIBLE);
        ExamInquiryExpenseSession.frames(list, 100);
        assertFalse(shows(list, "Term 1 revised"));
    }

    @Test
    public void theTeachersMarksMakeTheDeclaredResultForTheAdminAndTheStudent() {
        Activity list = examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.TEACHER));
        AppRun.waitUntil(() -> shows(list, "Unit Test 1"));
        Tap.on(list, "txtExamTitle@Unit Test 1");
        Activity details = follow(list);
        // Each row holds a subject, the marks for field #1 and the marks for field #2. The asserts
        // below read #1 as Arjun (41 + 37 = 78) and #2 as Diya (30 + 45 = 75).
        String[][] marks = {{"Mathematics", "41", "30"}, {"Science", "37", "45"}};
        for (String[] m : marks) {
            AppRun.waitUntil(() -> shows(details, m[0]));
            Tap.on(details, "txtFillMarks@" + m[0]);
            Activity fill = follow(details);
            AppRun.waitUntil(() -> shows(fill, "Diya Shah"));
            Tap.type(fill, "etExamElementMarks#1", m[1]);
            // 60 is over the subject's total, so the first submit must leave the screen open. The
            // percentages below imply 50 per subject: 37 of 50 is 74.0%.
            Tap.type(fill, "etExamElementMarks#2", "60");
            Tap.on(fill, "btnSubmit");
            assertFalse("marks above the total are refused", fill.isFinishing());
            Tap.type(fill, "etExamElementMarks#2", m[2]);
            Tap.on(fill, "btnSubmit");
            AppRun.waitUntil(fill::isFinishing);
            // Back on the exam page after each fill, resumed so it reloads before the next subject
            // is tapped.
            resume(details);
        }
        assertEquals("41", String.valueOf(server.store.first("exam_marks", "institute_user_id", "104").get("marks")));
        // With both subjects' marks in, the exam's stored status is expected to be 5.
        assertEquals(5, ((Number) server.store.byId("exams", 601).get("status")).intValue());

        // the admin declares it; the result opens with toppers and a tab per subject
        Activity admin = examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN));
        AppRun.waitUntil(() -> shows(admin, "Unit Test 1"));
        Tap.on(admin, "txtTypes@Unit Test 1");
        Tap.on(admin, "btnSmsSendAction");
        Activity result = follow(admin);
        // Both students have marks, which gives 2/2 present.
        AppRun.waitUntil(() -> "2/2".equals(text(result, R.id.txtPresentData)));
        assertEquals("2/2", text(result, R.id.txtPresentData));
        assertTrue(shows(result.findViewById(R.id.linearTopperContainer), "Arjun Patil"));
        // Arjun tops the exam with 78 of 100, which is 78.0%, ahead of Diya's 75.
        assertTrue(shows(result.findViewById(R.id.linearTopperContainer), "78.0%"));
        assertTrue(shows(result.findViewById(R.id.tabs), "Science"));
        // These read the tab shown first, whose numbers match Mathematics: highest 41, average (41
        // + 30) / 2 = 35.5.
        assertEquals("41.0", text(result, R.id.txtHighestData));
        assertEquals("35.5", text(result, R.id.txtAverageData));
        // each subject's tab ranks its own marks: Diya leads Science (45 of 50) though Arjun leads the exam
        Tap.on(result, "Science");
        AppRun.waitUntil(() -> "90.0%".equals(((android.widget.TextView) campus.shell.Touch.find(result, "txtPercentage@Diya Shah")).getText().toString()));
        assertEquals("1", ((android.widget.TextView) campus.shell.Touch.find(result, "txtRankNumber@Diya Shah")).getText().toString());
        assertEquals("74.0%", ((android.widget.TextView) campus.shell.Touch.find(result, "txtPercentage@Arjun Patil")).getText().toString());

        // the student sees his own totals from his exam list
        Activity own = examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.STUDENT));
        AppRun.waitUntil(() -> shows(own, "Unit Test 1"));
        Tap.on(own, "txtTypes@Unit Test 1");
        Activity student = follow(own);
        // 78/100 is 41 + 37 over two subjects of 50 each, and Diya's 75 puts him first of two.
        AppRun.waitUntil(() -> "78/100".equals(text(student, R.id.txtTotalScoredData)));
        assertEquals("78/100", text(student, R.id.txtTotalScoredData));
        assertEquals("78.0 %", text(student, R.id.txtPercentageData));
        assertTrue(text(student, R.id.txtRankData).contains("Rank is 1 out of 2"));
        // his marks per subject, not the class's
        assertTrue(shows(student.findViewById(R.id.linearSubjectWiseDataContainer), "37"));
        assertFalse(shows(student.findViewById(R.id.linearSubjectWiseDataContainer), "Diya Shah"));

        // My result: a subject's details open in the bottom sheet, which is out of sight until the subject is tapped
        student.finish();
        // The student's result screen is finished first, so the exam list can be resumed before My
        // result is tapped.
        resume(own);
        Tap.on(own, "My result");
        Activity summary = follow(own);
        AppRun.waitUntil(() -> shows(summary, "Science"));
        android.view.View sheetTitle = campus.shell.Touch.find(summary, "Subject name");
        // getGlobalVisibleRect returns false while the sheet title has no area on screen, so the
        // sheet starts hidden.
        assertFalse(sheetTitle.getGlobalVisibleRect(new android.graphics.Rect()));
        Tap.on(summary, "Science");
        // The tap must both load Science into the sheet title and bring the title on screen.
        AppRun.waitUntil(() -> "Science".equals(((android.widget.TextView) sheetTitle).getText().toString()) && sheetTitle.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void theAdminFillsTheMarksFromTheExamsPageAndDeclaresItThere() {
        Activity list = examList(ExamInquiryExpenseSession.home(ExamInquiryExpenseSession.ADMIN));
        // the row's "Fill marks" opens the exam's page with its card collapsed
        Tap.on(list, "txtTypes@Unit Test 1");
        Activity details = follow(list);
        // All marks are within the totals here, so every submit finishes. Field #1 gets 44 + 39 =
        // 83 and field #2 gets 31 + 26 = 57.
        String[][] marks = {{"Mathematics", "44", "31"}, {"Science", "39", "26"}};
        for (String[] m : marks) {
            Tap.on(details, "txtFillMarks@" + m[0]);
            Activity fill = follow(details);
            Tap.type(fill, "etExamElementMarks#1", m[1]);
            Tap.type(fill, "etExamElementMarks#2", m[2]);
            Tap.on(fill, "btnSubmit");
            AppRun.waitUntil(fill::isFinishing);
            resume(details);
        }
        // A second of clock and a drawn frame let the collapsed card lay out before its visible
        // area is measured.
        ExamInquiryExpenseSession.frames(details, 1000);
        // the collapsed card keeps its next step in view, all of it
        android.view.View declare = details.findViewById(R.id.txtTypes);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertEquals("Declare the result", ((android.widget.TextView) declare).getText().toString());
        // A visible rect as tall as the view itself means no part of the button is clipped.
        assertTrue(declare.getGlobalVisibleRect(shown) && shown.height() == declare.getHeight());
        Tap.on(details, "Declare the result");
        Tap.on(details, "btnSmsSendAction");
        Activity result = follow(details);
        // Declaring is expected to leave the stored status at 1 and to open the admin result
        // screen.
        assertEquals(1, ((Number) server.store.byId("exams", 601).get("status")).intValue());
        assertEquals("ExamResultAdminActivity", result.getClass().getSimpleName());

        // offline, the result opened again from the exam's page takes a search before its results came
        result.finish();
        resume(details);
        AppRun.waitUntil(() -> shows(details, "See result"));
        // opened again (the tour is over): a search narrows the shown tab's students, and clearing it lists them all again
        Tap.on(details, "See result");
        Activity seen = follow(details);
        androidx.viewpager.widget.ViewPager pager = seen.findViewById(R.id.viewpager);
        // Looked up on each call, so every check uses whichever tab the pager shows at that
        // moment.
        java.util.function.Supplier<android.view.View> shownTab = () -> ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        Tap.on(seen, "action_search");
        Tap.type(seen, "search_src_text", "Diya");
        AppRun.waitUntil(() -> !shows(shownTab.get(), "Arjun Patil"));
        Tap.type(seen, "search_src_text", "");
        AppRun.waitUntil(() -> shows(shownTab.get(), "Arjun Patil"));
        assertTrue(shows(shownTab.get(), "Arjun Patil"));
        seen.finish();
        resume(details);
        // Offline is set on the exam page before See result is tapped, so the reopened result
        // screen starts with no network.
        campus.shell.NetworkHost.offline(details);
        Tap.on(details, "See result");
        Activity again = follow(details);
        Tap.on(again, "action_search");
        Tap.type(again, "search_src_text", "Diya");
        // Searching before any results arrived must not close the screen.
        assertFalse(again.isFinishing());
    }
}
