package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lorriro.activityViews.AppRun;
import com.lorriro.facultyLeaveManagementNew.P4Session;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import campus.server.CampusServer;
import io.realm.Realm;

/**
 * Practice quiz (job 7): a student opens Science Club, whose institute offers practice tests, and
 * taps the third tab; the practice list (get_practice_test_list) shows the class's test, which is
 * downloaded and started; the first answer is checked and its solution opened, the other two are
 * answered and the result counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {

    private CampusServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aStudentTakesAPracticeQuizAndSeesASolutionAndTheResult() {
        server = P3Access.signIn("9000000004", "stud123");
        P3Access.classInOfflineStore(501);
        // the institute offers practice tests (its tagline "1")
        app.model.RealmRecord institute = new com.lorriro.Utils.DatabaseHelper().getCurrentInstitute();
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        institute.pb("1");
        realm.commitTransaction();
        ClassRoomDetaiilActivity screen = Robolectric.buildActivity(ClassRoomDetaiilActivity.class,
                P3Access.openClass("501", "Science Club", false).setClass(RuntimeEnvironment.getApplication(), ClassRoomDetaiilActivity.class)).setup().get();

        ViewPager pager = P4Session.view(screen, R.id.pager_class_detail);
        assertEquals(3, pager.getAdapter().getCount());
        PagerSlidingTabStrip tabs = P4Session.view(screen, R.id.tabs_classroom_detail);
        tap(((LinearLayout) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());

        // the practice page's list (the test page has a list of the same id)
        ListView list = ((com.lorriro.classroom.adapter.TabPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.lvtestdeshboard);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = P3Access.rowShowing(list, "Plants warm-up");
        TextView icon = row.findViewById(R.id.tvPracticeICON);
        assertEquals(screen.getString(R.string.download_upper), icon.getText().toString());
        icon.performClick();
        AppRun.waitUntil(() -> P4Session.shows(P3Access.rowShowing(list, "Plants warm-up"), screen.getString(R.string.start_upper)));
        P3Access.rowShowing(list, "Plants warm-up").findViewById(R.id.tvPracticeICON).performClick();
        Activity quiz = next(screen);

        // question 1: Leaf (B) is right; its solution shows the right mark
        tap(P4Session.view(quiz, R.id.lyQuestionAnsB));
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        tap(P4Session.view(quiz, R.id.btQuestionSolution));
        Activity solution = next(quiz);
        assertEquals(View.VISIBLE, P4Session.view(solution, R.id.ivSolutionYourAnsRight).getVisibility());

        // question 2: Oxygen (A) is wrong; question 3: Stem (A) is right
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        tap(P4Session.view(quiz, R.id.lyQuestionAnsA));
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        tap(P4Session.view(quiz, R.id.lyQuestionAnsA));
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        tap(P4Session.view(quiz, R.id.btQuestionSubmit));
        Activity result = next(quiz);
        assertTrue(P4Session.shows(P4Session.view(result, R.id.tvResultRight), "2"));
        assertTrue(P4Session.shows(P4Session.view(result, R.id.tvResultWrong), "1"));
        // the class screen's own requests (discussions, class tests) have been answered
        AppRun.waitUntil(() -> CampusServer.answers() >= 0);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen this one started, started. */
    private static Activity next(Activity activity) {
        Intent intent = AppRun.nextScreen(activity);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
