package com.lorriro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.fragment.ClassListingFragment;
import com.lorriro.fragment.GuestDashboardFragment;
import com.lorriro.fragment.MyClassListFragment;
import com.myclasscampus.lorriro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import campus.server.Store;

/** A member of a guest institute signs in, gets the guest dashboard with its own and the other classes, and joins a class. */
@RunWith(RobolectricTestRunner.class)
public class GuestDashboardJobTest {

    @Test
    public void aGuestMemberSeesTheGuestDashboardWithOwnAndOtherClasses() {
        AppRun.server();
        AppRun.deviceBehaviour();
        AppRun.startProviders();
        // campus-data.json: Asha Joshi is a member of Open Learning Hub only (is_guest 1)
        DashboardActivity dashboard = AppRun.signIn("9000000008", "guest123");
        Fragment content = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        assertTrue(String.valueOf(content), content instanceof GuestDashboardFragment);
        assertEquals("Study material", ((TextView) dashboard.findViewById(R.id.txtMaterialTitle)).getText().toString());

        MyClassListFragment mine = fragment(dashboard, MyClassListFragment.class);
        ClassListingFragment others = fragment(dashboard, ClassListingFragment.class);
        RecyclerView mineList = mine.getView().findViewById(R.id.recycleView);
        RecyclerView othersList = others.getView().findViewById(R.id.recycleView);
        // get_class_rooms: the class she created and the class she joined; view_class: every class of the institute
        AppRun.waitUntil(() -> mineList.getAdapter().getItemCount() == 2 && othersList.getAdapter().getItemCount() == 3);
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        assertEquals("2", count(tabs, 0));
        assertEquals("3", count(tabs, 1));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tvText).getVisibility());

        // she joins the one class she is not in, and its class screen opens
        Tap.on(dashboard, "Other classes");
        Tap.on(dashboard, "Join now@Drawing for Beginners");
        Tap.on(dashboard, "OK");
        Intent classScreen = AppRun.nextScreen(dashboard, ClassRoomDetaiilActivity.class);
        assertEquals(1, AppRun.server().store.count("classroom_members", m -> Store.same(m.get("classroom_id"), 505) && Store.same(m.get("user_id"), 8)));
        Robolectric.buildActivity(ClassRoomDetaiilActivity.class, classScreen).setup();
        AppRun.settle();
    }

    private static String count(TabLayout tabs, int tab) {
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tvClassCount)).getText().toString();
    }

    private static <T extends Fragment> T fragment(DashboardActivity dashboard, Class<T> type) {
        // the class tabs are pages of the guest dashboard, in its child fragment manager
        Fragment guest = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        for (Fragment each : guest.getChildFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the dashboard");
    }
}
