package com.lorriro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campus.server.Store;

/**
 * Rules the classroom jobs rest on: a paid class is joined only on a paid answer from the payment
 * screen, and no payment gateway is served, so the answer is never paid and no membership is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomRulesTest {

    @Test
    public void aPaidClassIsNotJoinedWithoutPayment() throws Exception {
        ClassroomRun.signIn("9000000005", "stud456");
        ClassroomActivity hub = ClassroomRun.hub();
        Tap.on(hub, "All classes");
        ClassroomRun.frames(hub);
        AppRun.waitUntil(() -> ClassroomRun.shows(hub, "Olympiad Maths"));

        Tap.on(hub, "btn_join_class@Olympiad Maths");
        assertTrue(ClassroomRun.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "500 Rs."));
        Tap.on(hub, "tvPayClass");
        Intent started = AppRun.nextScreen(hub, PaymentActivity.class);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        assertTrue(ClassroomRun.shows(pay, "Olympiad Maths"));
        Tap.on(pay, "btnPay");
        shadowOf(hub).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppRun.settle();

        assertEquals("payment fail", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ClassroomRun.server().store.count("classroom_members", m -> Store.same(m.get("classroom_id"), 502)));
    }
}
