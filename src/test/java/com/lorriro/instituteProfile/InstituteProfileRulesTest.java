package com.lorriro.instituteProfile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.lorriro.HomeWorkModule.P8Run;
import com.lorriro.instituteProfile.activity.InstituteProfileActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.prefs.PrefsHelper;

/**
 * The profile's rules: sections with nothing stored stay hidden (an institute without a profile
 * shows no infrastructure, achievements, downloads or follow-us rows), and an institute the server
 * does not know leaves the whole profile hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class InstituteProfileRulesTest {

    @Test
    public void emptySectionsAndUnknownInstitute() throws Exception {
        P8Run.server();
        // a teacher of the second institute, which has no profile stored
        P8Run.signIn(201);

        InstituteProfileActivity screen = P8Run.open(InstituteProfileActivity.class, new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.instituteContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_Infrastructure).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_Achievement).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_Alldownloads).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llFollowUs).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_InstitutePhone).getVisibility());

        PrefsHelper.putString("institute_id", "99");
        PrefsHelper.save();
        InstituteProfileActivity unknown = P8Run.open(InstituteProfileActivity.class, new Intent());
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.instituteContainer).getVisibility());
    }
}
