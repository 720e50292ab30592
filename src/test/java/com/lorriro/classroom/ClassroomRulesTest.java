package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorriro.discussionModule.DiscussionText;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Rules the classroom jobs rest on: a paid class is joined only on a paid answer from the payment
 * screen, and no payment gateway is served, so the answer is never paid; discussion text with
 * emoji travels to the server escaped and comes back as typed; the practice result screen counts
 * answers, the average time per question and the truncated percentage.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomRulesTest {

    @Test
    public void paymentForAPaidClassAnswersUnpaidWithTheClassOfTheOrder() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentActivity.class)
                .putExtra("amount", "500").putExtra("mode", "LIVE").putExtra("order_id", "ab12cd34")
                .putExtra("classId", "502").putExtra("className", "Olympiad Maths");
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity activity = controller.get();
        assertEquals("Olympiad Maths", ((TextView) activity.findViewById(R.id.tvPaymentClassName)).getText().toString());
        assertEquals("500 Rs.", ((TextView) activity.findViewById(R.id.tvPaymentAmount)).getText().toString());

        activity.findViewById(R.id.btnPay).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        JSONObject response = new JSONObject(result.getStringExtra("PaymentResponse"));
        // ClassRoomFragment joins only on response_code "0"
        assertNotEquals("0", response.optString("response_code"));
        assertEquals("ab12cd34", response.optString("order_id"));
        assertEquals("502", result.getStringExtra("classId"));
    }

    @Test
    public void discussionTextIsEscapedForTheServerAndShownAsTyped() {
        String typed = "Lab at 10 \uD83D\uDE00 — bring notes \\ pens";
        String sent = DiscussionText.encode(typed);
        for (char c : sent.toCharArray()) {
            assertTrue("only ASCII goes to the server: " + sent, c < 128);
        }
        assertEquals(typed, DiscussionText.decode(sent));
        assertEquals(typed, DiscussionText.formatText(sent));
        assertEquals(typed, DiscussionText.parse(DiscussionText.encodeText(typed)));
        assertEquals("plain text stays", DiscussionText.format("plain text stays"));
        assertEquals("", DiscussionText.decode(null));
    }

    @Test
    public void practiceResultCountsAnswersAverageAndTruncatedPercentage() {
        // what the app's Application does at start
        PrefsHelper.init(ApplicationProvider.getApplicationContext());
        PrefsHelper.putString("test_name", "Fractions practice");
        PrefsHelper.save();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Result.class)
                .putExtra("right", 2).putExtra("wrong", 1).putExtra("sec", 45f).putExtra("total", 3);
        Result activity = Robolectric.buildActivity(Result.class, intent).setup().get();
        assertEquals("2 " + activity.getString(R.string.right), ((TextView) activity.findViewById(R.id.tvResultRight)).getText().toString());
        assertEquals("1 " + activity.getString(R.string.wrong), ((TextView) activity.findViewById(R.id.tvResultWrong)).getText().toString());
        assertEquals("Fractions practice", ((TextView) activity.findViewById(R.id.tvResultName)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvResultAns)).getText().toString());
        assertEquals("15.0" + activity.getString(R.string.s_question), ((TextView) activity.findViewById(R.id.tvResultAvg)).getText().toString());
        // 2 of 3 right: 200 / 3 = 66 in integer arithmetic
        assertEquals(66f, ((DonutProgress) activity.findViewById(R.id.donut_progress)).getProgress(), 0.001f);
    }
}
