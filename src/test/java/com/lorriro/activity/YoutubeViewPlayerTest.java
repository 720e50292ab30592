package com.lorriro.activity;

import static com.lorriro.userDirectoryModule.ScreenSession.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.ScreenSession;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Video: the teacher opens the material store's "Lab notes" and taps its YouTube file "Cell division";
 * the material viewer shows the video's page, and a tap on it opens the player, which plays the link's video.
 * The back arrow closes the player.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YoutubeViewPlayerTest {

    @Test
    public void aStoresYoutubeFilePlays() throws Exception {
        AppRun.server();
        DashboardActivity teacher = ScreenSession.dashboard(2);
        Tap.on(teacher, "Material store");
        Activity stores = next(teacher);
        // the first visit's tips cover the list until tapped away
        while (stores.getWindow().getDecorView().findViewById(R.id.material_target_prompt_view) != null) {
            Tap.on(stores, "material_target_prompt_view");
            AppRun.settle();
        }
        Tap.on(stores, "Lab notes");
        Activity files = next(stores);
        Tap.on(files, "Cell division");
        Activity viewer = next(files);
        Tap.on(viewer, "Open this page");
        Activity player = next(viewer);
        ScreenSession.waitFor(player, "aOjzPgkgv7g\nPLAYING");
        Tap.on(player, "imgBack");
        assertTrue(player.isFinishing());
    }
}
