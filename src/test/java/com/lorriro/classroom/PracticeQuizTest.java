package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Practice quiz: a student opens Science Club, whose institute offers practice tests, and taps the
 * third tab; the class's practice test (get_practice_test_list) is downloaded and started; the first answer
 * is checked and its solution opened, the other two are answered (the phone turned between them: the quiz
 * keeps its answers and question) and the result counts them (the percentage truncated).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {

    @Test
    public void aStudentTakesAPracticeQuizAndSeesASolutionAndTheResult() throws Exception {
        ClassroomRun.signIn("9000000004", "stud123");
        ClassRoomDetaiilActivity screen = ClassroomRun.classScreen("Science Club");
        ClassroomRun.tab(screen, 2);
        AppRun.waitUntil(() -> ClassroomRun.shows(screen, "Plants warm-up"));

        Tap.on(screen, "tvPracticeICON@Plants warm-up");
        AppRun.waitUntil(() -> ClassroomRun.shows(campus.shell.Touch.find(screen, "tvPracticeICON@Plants warm-up"), screen.getString(R.string.start_upper)));
        Tap.on(screen, "tvPracticeICON@Plants warm-up");
        org.robolectric.android.controller.ActivityController<PracticeDrawerActivity> turnable =
                org.robolectric.Robolectric.buildActivity(PracticeDrawerActivity.class, AppRun.nextScreen(screen, PracticeDrawerActivity.class)).setup();
        AppRun.settle();
        PracticeDrawerActivity quiz = turnable.get();

        // question 1: Leaf (B) is right; its solution shows the right mark
        Tap.on(quiz, "lyQuestionAnsB");
        Tap.on(quiz, "btQuestionSubmit");
        Tap.on(quiz, "btQuestionSolution");
        SolutionQuizActivity solution = ClassroomRun.next(quiz, SolutionQuizActivity.class);
        assertEquals(View.VISIBLE, solution.findViewById(R.id.ivSolutionYourAnsRight).getVisibility());

        // question 2: Oxygen (A) is wrong; the phone is turned; question 3: Stem (A) is right
        Tap.on(quiz, "btQuestionSubmit");
        Tap.on(quiz, "lyQuestionAnsA");
        Tap.on(quiz, "btQuestionSubmit");
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        quiz = turnable.configurationChange().visible().get();
        AppRun.settle();
        Tap.on(quiz, "btQuestionSubmit");
        Tap.on(quiz, "lyQuestionAnsA");
        Tap.on(quiz, "btQuestionSubmit");
        Tap.on(quiz, "btQuestionSubmit");
        Result result = ClassroomRun.next(quiz, Result.class);
        assertTrue(ClassroomRun.shows(result.findViewById(R.id.tvResultRight), "2"));
        assertTrue(ClassroomRun.shows(result.findViewById(R.id.tvResultWrong), "1"));
        // 2 of 3 right: 200 / 3 = 66 in integer arithmetic
        assertEquals(66f, ((com.github.lzyzsd.circleprogress.DonutProgress) result.findViewById(R.id.donut_progress)).getProgress(), 0.001f);
    }
}
