package com.lorriro.inquiryModule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.inquiryModule.adapter.BulkSmsListAdapter;
import com.lorriro.model.BulkSmsListModel;
import com.myclasscampus.lorriro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import campus.server.CampusServer;

/**
 * The bulk SMS history as the inquiry module shows it: what a bulk SMS stored on the server comes
 * back as, one row per SMS, sent ones marked published and scheduled ones waiting with their
 * publish date, the chosen inquiry types as chips.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkSmsHistoryTest {

    private CampusServer server;

    @Before
    public void setUp() {
        server = CampusServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String endpoint, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/inquiry/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    @Test
    public void sentAndScheduledMessagesAreToldApartInTheHistory() throws Exception {
        post("send_bulk_inquiry_sms", "institute_id", "1", "user_id", "1", "year_id", "1", "start_date", "", "end_date", "",
                "audience", "student,parent", "publish_status", "0", "message", "Admissions are open",
                "inquiry_type", "Inquiry,Interested", "publish_date", "", "publish_time", "");
        post("send_bulk_inquiry_sms", "institute_id", "1", "user_id", "1", "year_id", "1", "start_date", "", "end_date", "",
                "audience", "parent", "publish_status", "1", "message", "Open day on Saturday",
                "inquiry_type", "", "publish_date", "2026-12-24", "publish_time", "09:30");

        BulkSmsListModel history = new Gson().fromJson(post("sent_sms_list", "institute_id", "1"), BulkSmsListModel.class);
        assertEquals(2, history.getData().size());

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BulkSmsListAdapter adapter = new BulkSmsListAdapter(activity, history.getData());
        FrameLayout parent = new FrameLayout(activity);

        // newest first: the scheduled one waits, with its publish date and time
        RecyclerView.ViewHolder scheduled = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((BulkSmsListAdapter.SmsListViewHolder) scheduled, 0);
        View row = scheduled.itemView;
        assertEquals("Open day on Saturday", ((TextView) row.findViewById(R.id.txtBulkSms)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtNotPublish).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txtPublish).getVisibility());
        assertEquals("24 Dec 2026", ((TextView) row.findViewById(R.id.txtpublishedDate)).getText().toString());
        assertEquals("09:30 AM", ((TextView) row.findViewById(R.id.txtpublishedTime)).getText().toString());
        // the parents of both seeded inquiries
        assertEquals("2", ((TextView) row.findViewById(R.id.txtSelectedAudience)).getText().toString());

        // the sent one is published at once, counted for students and parents of the chosen types
        RecyclerView.ViewHolder sent = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((BulkSmsListAdapter.SmsListViewHolder) sent, 1);
        row = sent.itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtPublish).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txtNotPublish).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.lytPublishedDate).getVisibility());
        assertEquals("4", ((TextView) row.findViewById(R.id.txtSelectedAudience)).getText().toString());
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.typeContainer)).getChildCount());
    }
}
