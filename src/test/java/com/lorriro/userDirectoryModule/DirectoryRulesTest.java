package com.lorriro.userDirectoryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activityViews.AppRun;
import com.lorriro.activityViews.Tap;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The rules the directory's search rests on: a name search starts from three characters, a name that
 * matches nobody says so, a unique-id search starts from five characters and finds the member whose
 * ID card carries that code, and a GR-number search cleared again leaves the idle screen as it was.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectoryRulesTest {

    @Test
    public void aNameSearchNeedsThreeCharactersAUniqueIdFiveAndAnUnknownNameFindsNobody() {
        AppRun.server();
        DashboardActivity admin = ScreenSession.dashboard(1);
        Tap.on(admin, "User profile detail");
        SearchUserProfileActivity search = ScreenSession.next(admin);
        Tap.type(search, "edtSearch", "Di");
        AppRun.settle();
        assertEquals(View.GONE, search.findViewById(R.id.rvSearchResult).getVisibility());
        Tap.type(search, "edtSearch", "Dhruv");
        ScreenSession.waitFor(search, "No one found");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rvSearchResult)).getAdapter().getItemCount());

        Tap.on(search, "cardCategory");
        Tap.on(search, "Unique id");
        Tap.type(search, "edtSearch", "STU2");
        AppRun.settle();
        assertEquals(View.GONE, search.findViewById(R.id.rvSearchResult).getVisibility());
        Tap.type(search, "edtSearch", "STU26105");
        ScreenSession.waitFor(search, "Diya Shah");
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvSearchResult)).getAdapter().getItemCount());

        // a GR-number search cleared by the cancel icon goes back to the idle screen, with no search for an empty number
        Tap.on(search, "cardCategory");
        Tap.on(search, "GR number");
        Tap.type(search, "edtSearch", "GR1052");
        ScreenSession.waitFor(search, "Diya Shah");
        Tap.on(search, "imgCancle");
        AppRun.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.qrCard).getVisibility());
        assertFalse(ScreenSession.shows(search.getWindow().getDecorView(), "No one found"));
    }
}
