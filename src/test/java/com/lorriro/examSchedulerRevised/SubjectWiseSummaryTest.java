package com.lorriro.examSchedulerRevised;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorriro.examSchedulerRevised.adapter.ExamDetailAdapter;
import com.lorriro.examSchedulerRevised.adapter.ExamResultClassWiseAdapter;
import com.lorriro.examSchedulerRevised.adapter.SubjectWiseSummaryAdapter;
import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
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
import java.util.ArrayList;
import java.util.List;

import campus.server.CampusServer;

/**
 * A student's subject-wise summary: marks a teacher filled count only once the admin declares the
 * result; the summary lists the class with one row per subject, and a tapped subject's detail
 * lists its exams with obtained over total marks.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectWiseSummaryTest {

    /** The summary screen's part: it hears which subject row was tapped. */
    public static class SummaryHost extends AppCompatActivity implements SubjectWiseSummaryAdapter.SubjectClickListener {
        final List<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> tapped = new ArrayList<>();

        @Override
        public void onSubjectClick(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subject) {
            tapped.add(subject);
        }
    }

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
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/" + endpoint).openConnection();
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

    private ExamResultSubjectwiseSummeryModel summaryOf(String student) throws Exception {
        return new Gson().fromJson(post("profile_v2/exam_result", "institute_user_id", student, "institute_id", "1", "year_id", "1"),
                ExamResultSubjectwiseSummeryModel.class);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void declaredMarksMakeTheSummaryAndTheTappedSubjectsDetail() throws Exception {
        // the seeded Unit Test 1 of Class 5 A: Mathematics and Science, out of 50 each
        String marks = "[{\"institute_user_id\":\"104\",\"marks\":\"40\",\"classroom_id\":\"2\"},"
                + "{\"institute_user_id\":\"105\",\"marks\":\"25\",\"classroom_id\":\"2\"}]";
        post("examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "1", "marks", marks);
        post("examscheduler_new/store_fill_mark", "i_id", "1", "inst_user_id", "102", "exam_id", "601", "subject_id", "3",
                "marks", marks.replace("\"40\"", "\"45\""));
        assertEquals(0, summaryOf("104").getData().size());

        post("examscheduler_new/declare_result", "i_id", "1", "inst_user_id", "101", "exam_id", "601", "send_sms", "0");
        ExamResultSubjectwiseSummeryModel summary = summaryOf("104");
        assertEquals(0, summary.getStatus());

        SummaryHost host = Robolectric.buildActivity(SummaryHost.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        ExamResultClassWiseAdapter classes = new ExamResultClassWiseAdapter(host, new ArrayList<>(summary.getData()));
        assertEquals(1, classes.getItemCount());
        ExamResultClassWiseAdapter.ClassWiseViewHolder classRow = classes.onCreateViewHolder(parent, 0);
        classes.onBindViewHolder(classRow, 0);
        assertEquals("Class : Class 5 A", text(classRow, R.id.txtClassName));

        SubjectWiseSummaryAdapter subjects = (SubjectWiseSummaryAdapter) ((RecyclerView) classRow.itemView.findViewById(R.id.recyclerviewExamSummeryClassData)).getAdapter();
        assertEquals(2, subjects.getItemCount());
        SubjectWiseSummaryAdapter.SubjectViewHolder science = subjects.onCreateViewHolder(parent, 0);
        subjects.onBindViewHolder(science, 1);
        assertEquals("Science", text(science, R.id.txtSubjectName));
        assertEquals("50", text(science, R.id.txtTotalMarks));
        assertEquals("45.0", text(science, R.id.txtObtainedMarks));
        assertEquals("90.0%", text(science, R.id.txtPercentage));

        science.itemView.findViewById(R.id.linearLayoutExamResultList).performClick();
        assertEquals("Science", host.tapped.get(0).getSubject_name());

        ExamDetailAdapter detail = new ExamDetailAdapter(host, host.tapped.get(0));
        ExamDetailAdapter.ExamDetailViewHolder exam = detail.onCreateViewHolder(parent, 0);
        detail.onBindViewHolder(exam, 0);
        assertEquals("Unit Test 1", text(exam, R.id.txtExamName));
        assertEquals("45.0/50.0", text(exam, R.id.txtMarks));
    }
}
