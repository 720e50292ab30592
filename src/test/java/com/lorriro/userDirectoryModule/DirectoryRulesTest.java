package com.lorriro.userDirectoryModule;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lorriro.userDirectoryModule.activity.CustomViewFinderScannerActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userSummery.activity.UserSummeryFilterActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import campus.server.CampusServer;

/**
 * The rules the directory and class summary rest on: a name search starts from three characters,
 * a QR code that names nobody leaves the scanner open with the server's message, and only an
 * institute with other-member access lists its staff in the summary.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectoryRulesTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void aNameSearchNeedsThreeCharactersAndAnUnknownQrCodeFindsNobody() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000001", "admin123");
        SearchUserProfileActivity search = P7Session.open(SearchUserProfileActivity.class, new Intent());
        EditText field = search.findViewById(R.id.edtSearch);
        field.setText("Di");
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        assertEquals(View.GONE, results.getVisibility());
        field.setText("Dhruv");
        waitUntil(() -> search.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());

        CustomViewFinderScannerActivity scanner = P7Session.open(CustomViewFinderScannerActivity.class, new Intent());
        scanner.handleResult(new Result("999", null, null, BarcodeFormat.QR_CODE));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("No user found"));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void theStaffSummaryNeedsOtherMemberAccess() throws Exception {
        server = P7Session.server();
        // a faculty member: the faculty role has no other_member_access
        P7Session.signIn("9000000002", "teach123");
        UserSummeryFilterActivity teacher = P7Session.open(UserSummeryFilterActivity.class, new Intent());
        RecyclerView classes = teacher.findViewById(R.id.recyclerViewClassList);
        waitUntil(() -> lists(classes, "Class 5 A"));
        rows(teacher.findViewById(R.id.rvSelectRoles)).get(1).findViewById(R.id.textView).performClick();
        assertEquals(teacher.getString(R.string.otherMemberMessageFailure), ShadowToast.getTextOfLatestToast());
        assertTrue(lists(classes, "Class 5 A"));

        // the admin's institute record grants it: the staff roles with their counts
        P7Session.signIn("9000000001", "admin123");
        UserSummeryFilterActivity admin = P7Session.open(UserSummeryFilterActivity.class, new Intent());
        RecyclerView adminList = admin.findViewById(R.id.recyclerViewClassList);
        waitUntil(() -> lists(adminList, "Class 5 A"));
        rows(admin.findViewById(R.id.rvSelectRoles)).get(1).findViewById(R.id.textView).performClick();
        waitUntil(() -> lists(adminList, "Faculty"));
        assertEquals("Total roles : 2", ((TextView) admin.findViewById(R.id.txtTotalCountsofRole)).getText().toString());
    }
}
