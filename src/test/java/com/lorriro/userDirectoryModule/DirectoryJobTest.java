package com.lorriro.userDirectoryModule;

import static com.lorriro.userDirectoryModule.P7Session.lists;
import static com.lorriro.userDirectoryModule.P7Session.rows;
import static com.lorriro.userDirectoryModule.P7Session.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lorriro.userDirectoryModule.activity.CustomViewFinderScannerActivity;
import com.lorriro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import campus.server.CampusServer;

/**
 * User directory (job 6): the admin opens "user profile detail" from the dashboard, finds a
 * student by name and opens the profile; then scans a student's ID-card QR code, and the
 * scanner opens that student's profile (user_by_qr).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectoryJobTest {

    private CampusServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void findAStudentByNameAndByTheIdCardsQrCode() throws Exception {
        server = P7Session.server();
        P7Session.signIn("9000000001", "admin123");

        // the dashboard tile ic_search_user
        SearchUserProfileActivity search = P7Session.open(SearchUserProfileActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.edtSearch)).setText("Diya");
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        waitUntil(() -> lists(results, "Diya Shah"));
        rows(results).get(0).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        UserProfileActivity diya = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        waitUntil(() -> "9000000005".equals(((TextView) diya.findViewById(R.id.txtStudentPhoneNumber)).getText().toString()));

        // the QR card, with the camera permission granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        search.findViewById(R.id.qrCard).performClick();
        Intent scan = shadowOf(search).getNextStartedActivity();
        assertEquals(CustomViewFinderScannerActivity.class.getName(), scan.getComponent().getClassName());
        CustomViewFinderScannerActivity scanner = Robolectric.buildActivity(CustomViewFinderScannerActivity.class, scan).setup().get();
        // the camera reads Arjun Patil's card: its code is his member id
        scanner.handleResult(new Result("104", null, null, BarcodeFormat.QR_CODE));
        waitUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent found = shadowOf(scanner).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("Arjun Patil", found.getStringExtra("STUDENT_NAME_FROM_QR"));
        UserProfileActivity arjun = Robolectric.buildActivity(UserProfileActivity.class, found).setup().get();
        waitUntil(() -> "9000000004".equals(((TextView) arjun.findViewById(R.id.txtStudentPhoneNumber)).getText().toString()));
    }
}
