package com.lorriro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.PrefsHelper;

/** The signed-in state as sign-in stores it and the screens read it back, and what logout leaves. */
@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.init(app);
    }

    private void signIn() {
        // what the login screen stores after a successful login
        new SessionManager(app).setUserNameAndId("Diya Shah", "5");
        PrefsHelper.putString("token", "t-5");
        PrefsHelper.putString("institute_user_id", "105");
        PrefsHelper.putInt("selected_year_id", 3);
        PrefsHelper.apply();
    }

    @Test
    public void theSignedInUserIsReadBackAndLogoutClearsEveryStore() {
        signIn();

        UserSession session = new UserSession(app);
        assertEquals("5", session.getUserId());
        assertEquals("105", session.getInstituteUserId());
        assertEquals("t-5", session.getSessionToken());
        assertEquals("Diya Shah", new SessionManager(app).getUserDetails().get("name"));
        // the screens' usual form: the stored value wins over the session's fallback
        assertEquals("105", PrefsHelper.getString("institute_user_id", session.getInstituteUserId()));

        new SessionManager(app).logout();

        UserSession after = new UserSession(app);
        assertEquals("", after.getUserId());
        assertEquals("", after.getSessionToken());
        assertFalse(PrefsHelper.contains("institute_user_id"));
        assertEquals(0, PrefsHelper.getInt("selected_year_id", 0));
    }

    @Test
    public void helperValuesLiveInTheDefaultPreferencesTheOtherReadersUse() {
        // a put with no save after it (as several screens do) is stored at once
        PrefsHelper.putString("push_key", "device-1");
        PrefsHelper.putBoolean("IsSyncData", true);
        // GcmMessageHandler and StudentPrefs read the default preferences file directly
        assertEquals("device-1", PreferenceManager.getDefaultSharedPreferences(app).getString("push_key", null));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IsSyncData", false));

        PrefsHelper.remove("push_key");
        assertFalse(PrefsHelper.containsKey("push_key"));
        assertEquals("none", PrefsHelper.getPref("push_key", "none"));
    }
}
