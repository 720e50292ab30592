package com.lorriro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorriro.androidyoutubeplayer.player.YouTubePlayerView;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Job 8: a video from the gallery or material viewers plays, goes full screen and back, and the back key leaves full screen first. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeViewPlayerTest {

    private static String screenText(YouTubePlayerView view) {
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    @Test
    public void playsTheGivenVideoInAndOutOfFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeViewPlayerActivity.class)
                .putExtra("videoId", "dQw4w9WgXcQ");
        ActivityController<YoutubeViewPlayerActivity> controller = Robolectric.buildActivity(YoutubeViewPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        YoutubeViewPlayerActivity activity = controller.get();
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player_view);

        // resumed when the player got ready: it plays at once
        assertEquals("dQw4w9WgXcQ\nPLAYING", screenText(player));

        player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // the pause action is set on entering full screen; a tap pauses the video
        View pause = ((android.view.ViewGroup) player.getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, pause.getVisibility());
        pause.performClick();
        assertEquals("dQw4w9WgXcQ\nPAUSED", screenText(player));

        // back leaves full screen first, and the activity stays
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.GONE, pause.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutVideoIdTheScreenCloses() {
        ActivityController<YoutubeViewPlayerActivity> controller = Robolectric.buildActivity(YoutubeViewPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YoutubeViewPlayerActivity.class)).setup();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPlayerNotYetResumedOnlyCuesTheVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeViewPlayerActivity.class)
                .putExtra("videoId", "abc123");
        ActivityController<YoutubeViewPlayerActivity> controller = Robolectric.buildActivity(YoutubeViewPlayerActivity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView player = controller.get().findViewById(R.id.youtube_player_view);
        assertEquals("abc123\nVIDEO_CUED", screenText(player));
    }
}
