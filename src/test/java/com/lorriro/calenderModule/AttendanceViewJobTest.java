package com.lorriro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import campus.server.Json;

/**
 * Job: attendance as the app shows it. A parent opens her child's attendance month view
 * (AttendenceView: get_class_list, get_class_subject_list, all_schedules, all_class_percentate);
 * a teacher removes a stored document of an attendance entry (AttendanceAttachmentActivity as
 * TakeAttendanceActivity opens it: remove_attendance_doc).
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceViewJobTest {

    @Test
    public void parentSeesTheChildsMonthBySubject() throws Exception {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        P2Run.server().store.delete("attendance_records", r -> true);
        for (int day = 0; day < 2; day++) {
            P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 1,
                    "attendance_date", first + " 09:00:00", "timestamp_key", "p2-view" + day,
                    "entries", Json.list(Json.obj("member_id", 104, "status", day == 0 ? 1 : 2), Json.obj("member_id", 105, "status", 1))));
        }
        P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 2,
                "attendance_date", first + " 10:00:00", "timestamp_key", "p2-view-en",
                "entries", Json.list(Json.obj("member_id", 104, "status", 3))));
        P2Run.signIn(106);

        AttendenceView screen = P2Run.open(AttendenceView.class, new Intent());
        Spinner classes = screen.findViewById(R.id.spinner_layout);
        assertEquals("Class 5 A", classes.getSelectedItem());
        TextView subject = screen.findViewById(R.id.etCalendarSubject);
        assertEquals("Mathematics", subject.getText().toString());
        assertEquals(3, screen.getAttendenceArray().length());

        // the class's percentages, shown for the chosen subject
        GridView graph = screen.findViewById(R.id.gvViewAttendanceGraph);
        JSONArray info = screen.getPiChratResponse().optJSONArray("info");
        assertEquals(2, info.length());
        assertEquals(1, graph.getAdapter().getCount());
        JSONObject maths = (JSONObject) graph.getAdapter().getItem(0);
        assertEquals("Mathematics", maths.optString("subject_name"));
        assertEquals(50.0, maths.optDouble("present_per"), 0.001);
        assertEquals(50.0, maths.optDouble("absent_per"), 0.001);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void teacherRemovesAStoredDocument() throws Exception {
        Map<String, Object> record = P2Run.server().store.insert("attendance_records", Json.obj("institute_id", 1, "class_id", 2, "subject_id", 1,
                "attendance_date", LocalDate.now() + " 09:00:00", "timestamp_key", "p2-doc", "caption", "Field trip",
                "documents", Json.list(Json.obj("id", 9901, "document", "list.pdf", "type", "application/pdf", "document_path", "uploads/list.pdf")),
                "entries", Json.list(Json.obj("member_id", 104, "status", 1))));
        P2Run.signIn(102);

        // what TakeAttendanceActivity.openAttachment hands over for an entry with one stored document
        JSONArray documents = new JSONArray().put(new JSONObject().put("type", 3).put("file_path", "uploads/list.pdf")
                .put("file_name", "list.pdf").put("id", "9901"));
        com.lorriro.calenderModule.AttendanceAttachmentActivity screen = P2Run.open(com.lorriro.calenderModule.AttendanceAttachmentActivity.class,
                new Intent().putExtra("caption", "Field trip").putExtra("documentData", documents.toString()));
        ListView list = screen.findViewById(R.id.lvDiscussionAttachmentList);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.ivElementAttechmentDelete).performClick();
        P2Run.settle();

        assertEquals(0, list.getAdapter().getCount());
        Map<String, Object> stored = P2Run.server().store.byId("attendance_records", record.get("id"));
        assertEquals(0, ((List<Object>) stored.get("documents")).size());
    }
}
