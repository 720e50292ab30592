/*
 * Drives the admin from the transport dashboard through Route Info to a route's playback screen,
 * then taps the speed controls and reads the speed label after each step to check that it stays
 * between 1x and 5x.
 */
package com.lorriro.transportation;

import static org.junit.Assert.assertEquals;

import com.lorriro.activityViews.Tap;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campus.server.CampusServer;

/** A route's playback, opened from the admin's route list: its speed steps between 1x and 5x. */
@RunWith(RobolectricTestRunner.class)
public class TransportRoutesTest {

    private final CampusServer server = TransportRun.server();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playbackSpeedStepsBetweenOneAndFive() {
        RoutePlayBackActivity playback = TransportRun.open(TransportRun.open(TransportRun.transport(), "Route Info"), "Playback");
        assertEquals("1x", TransportRun.text(playback, R.id.txtPlayBackSpeed));
        Tap.on(playback, "imgPlayBackSpeedDecrease");
        assertEquals("1x", TransportRun.text(playback, R.id.txtPlayBackSpeed));
        // Six increases from 1x would pass 5x if nothing capped them, so this checks the upper
        // bound.
        for (int i = 0; i < 6; i++) {
            Tap.on(playback, "imgPlayBackSpeedPlusIncrease");
        }
        assertEquals("5x", TransportRun.text(playback, R.id.txtPlayBackSpeed));
        // One decrease from the cap gives 4x, so the capped value did not keep counting past 5.
        Tap.on(playback, "imgPlayBackSpeedDecrease");
        assertEquals("4x", TransportRun.text(playback, R.id.txtPlayBackSpeed));
    }
}
