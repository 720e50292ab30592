// Part of the school-server stand-in: the endpoints of part P5a (student attendance and hostel).
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Student attendance: a record (table attendance_records) is one class's attendance on a date for
 * a subject, sent as "[[memberId,status,subjectId], ...]" with status 1 present, 2 absent, 3 leave;
 * the same timestamp_key replaces the record. Class-wise absentee marking stores records too.
 * Hostel: hostels, their staff and rights, wings, floors, rooms, residents (member, room, bed), the
 * kinds of hostel attendance and the attendance taken per floor (table hostel_attendance).
 * Answers follow the app: attendance calls answer status 0 when done, hostel calls status 1.
 * Seed rows of the hostel come from campus-data-p5a.json beside the main data file.
 */
public final class P5a implements Part {

    private static final int ROLE_STUDENT = 3;
    private static final int ROLE_PARENT = 4;

    private Store store;
    private CampusServer server;

    @Override
    public void register(CampusServer server) {
        this.server = server;
        this.store = server.store;
        loadSeed();
        // student attendance
        server.on("attendance/setting", this::attendanceSetting);
        server.on("calendar/updated_attendance2_data", this::classAudience);
        server.on("calendar/takeattendance2", this::takeAttendance);
        server.on("calendar/view_attendance_admin2", this::viewAttendance);
        server.on("calendar/get_class_attendance_list2", this::attendanceHistory);
        server.on("calendar/remove_attendance2", this::removeAttendance);
        // hostel
        server.on("institute_hostel/hostel_list", this::hostelList);
        server.on("institute_hostel/hostel_staff_right", this::staffRights);
        server.on("institute_hostel/attendance_type_list", req -> hostelRows("hostel_attendance_types", req.get("hostel_id")));
        server.on("institute_hostel/wing_list", req -> hostelRows("hostel_wings", req.get("hostel_id")));
        server.on("institute_hostel/floor_list", this::floorList);
        server.on("institute_hostel/attendance_user_suggetion", this::userSuggestion);
        server.on("institute_hostel/take_attendance", this::hostelTakeAttendance);
        server.on("institute_hostel/user_directory_search", this::directorySearch);
    }

    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-p5a.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            for (String table : Arrays.asList("hostels", "hostel_staff", "hostel_attendance_types", "hostel_wings",
                    "hostel_floors", "hostel_rooms", "hostel_residents")) {
                if (store.table(table).isEmpty()) {
                    for (Map<String, Object> row : seed.table(table)) {
                        store.insert(table, row);
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static int num(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The date part (yyyy-MM-dd) of a date or date-time. */
    private static String day(String dateTime) {
        return dateTime == null ? "" : dateTime.trim().split(" ")[0];
    }

    private String userName(Map<String, Object> member) {
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    private Map<String, Object> userOf(Map<String, Object> member) {
        return member == null ? null : store.byId("users", member.get("user_id"));
    }

    // ---- student attendance ----

    private List<Map<String, Object>> students(Object classId) {
        return store.where("members", m -> num(m.get("role_id")) == ROLE_STUDENT && Store.same(m.get("class_id"), classId)
                && num(m.get("status")) == 1);
    }

    private String parentMobile(Object studentMemberId, int which) {
        List<Map<String, Object>> parents = store.where("members", m -> num(m.get("role_id")) == ROLE_PARENT
                && Store.same(m.get("child_member_id"), studentMemberId));
        return parents.size() >= which ? text(userOf(parents.get(which - 1)), "mobile") : "";
    }

    /** One student as the app's AudienceResponse reads it, with the given status (1, 2 or 3). */
    private Map<String, Object> audience(Map<String, Object> member, int status) {
        Map<String, Object> user = userOf(member);
        Map<String, Object> classRow = store.byId("classes", member.get("class_id"));
        return obj("id", member.get("id"), "institute_user_id", member.get("id"), "user_id", member.get("user_id"),
                "role_id", member.get("role_id"), "subrole_id", member.get("subrole_id"),
                "name", text(user, "name"), "mobile", text(user, "mobile"), "profile_pic", text(user, "pic"),
                "roll_no", text(member, "roll_no"), "class_id", member.get("class_id"), "class_name", text(classRow, "name"),
                "parent1_number", parentMobile(member.get("id"), 1), "parent2_number", parentMobile(member.get("id"), 2),
                "status", status, "on_leave", status == 3 ? 1 : 0, "leave_history", "");
    }

    private Map<String, Object> record(Object classId, String date, Object subjectId) {
        List<Map<String, Object>> rows = store.where("attendance_records", r -> Store.same(r.get("class_id"), classId)
                && day(text(r, "attendance_date")).equals(day(date))
                && num(r.get("subject_id")) == num(subjectId));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static int statusIn(Map<String, Object> record, Object memberId) {
        if (record == null) {
            return 1;
        }
        for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
            if (Store.same(entry.get("member_id"), memberId)) {
                return num(entry.get("status"));
            }
        }
        return 1;
    }

    /** Leave check: a holiday (planner type 1) for the class on the date blocks taking attendance. */
    private Object attendanceSetting(Req req) {
        String date = day(req.get("date"));
        String classId = req.get("classroom_id");
        for (Map<String, Object> holiday : store.where("holidays", h -> num(h.get("type")) == 1
                && Store.same(h.get("institute_id"), req.get("institute_id")))) {
            Set<String> classes = new HashSet<>(Arrays.asList(text(holiday, "classroom_ids").split("\\s*,\\s*")));
            if (classes.contains(classId) && date.compareTo(text(holiday, "start")) >= 0 && date.compareTo(text(holiday, "end")) <= 0) {
                return obj("status", 0, "data", obj("isAllow", 0, "holidayMsg", text(holiday, "title")));
            }
        }
        return obj("status", 0, "data", obj("isAllow", 1, "holidayMsg", ""));
    }

    /** The class's students, with the status already taken on that date for that subject. */
    private Object classAudience(Req req) {
        Map<String, Object> record = record(req.get("class_id"), req.get("attendance_date"), req.get("subject_id"));
        List<Object> audience = new ArrayList<>();
        for (Map<String, Object> member : students(req.get("class_id"))) {
            audience.add(audience(member, statusIn(record, member.get("id"))));
        }
        return obj("status", 0, "msg", "", "audience", audience, "info", new ArrayList<>());
    }

    private Object takeAttendance(Req req) {
        JsonArray rows;
        try {
            JsonElement parsed = JsonParser.parseString(req.get("data"));
            rows = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return obj("status", 1, "msg", "Attendance data is not readable");
        }
        if (rows.size() == 0) {
            return obj("status", 1, "msg", "No students in the attendance");
        }
        String subjectId = req.get("subject_id").isEmpty() ? "0" : req.get("subject_id");
        List<Object> entries = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonArray values = row.getAsJsonArray();
            entries.add(obj("member_id", values.get(0).getAsLong(), "status", values.get(1).getAsInt()));
        }
        List<Object> documents = new ArrayList<>();
        for (Req.Upload file : req.files.values()) {
            documents.add(obj("id", store.newId(), "document", file.fileName, "type", file.contentType,
                    "document_path", store.saveFile(server, file.fileName, file.bytes)));
        }
        Map<String, Object> fields = obj("institute_id", req.get("i_id"), "class_id", req.get("class_id"),
                "standard_id", req.get("standard_id"), "department_id", req.get("department_id"),
                "subject_id", subjectId, "faculty_id", req.get("faculty_id"), "timestamp_key", req.get("timestamp_key"),
                "attendance_date", req.get("attendance_date"), "created_by", req.get("user_id"),
                "created_at", now(), "caption", req.get("caption"), "documents", documents, "entries", entries);
        String key = req.get("timestamp_key");
        int replaced = key.isEmpty() ? 0 : store.update("attendance_records",
                r -> Store.same(r.get("timestamp_key"), key) && Store.same(r.get("class_id"), req.get("class_id")), fields);
        if (replaced == 0) {
            store.insert("attendance_records", fields);
        }
        return obj("status", 0, "msg", "Attendance saved", "audience", new ArrayList<>(), "info", new ArrayList<>());
    }

    private Object viewAttendance(Req req) {
        List<Object> info = new ArrayList<>();
        for (String classId : req.get("class_ids").split("\\s*,\\s*")) {
            Map<String, Object> record = record(classId, req.get("date"), req.get("subject_id"));
            for (Map<String, Object> member : students(classId)) {
                info.add(audience(member, statusIn(record, member.get("id"))));
            }
        }
        return obj("status", 0, "msg", "", "audience", new ArrayList<>(), "info", info);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> historyInfo(Map<String, Object> record) {
        int p = 0, a = 0, l = 0;
        for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
            int status = num(entry.get("status"));
            if (status == 2) {
                a++;
            } else if (status == 3) {
                l++;
            } else {
                p++;
            }
        }
        int total = p + a + l;
        Map<String, Object> classRow = store.byId("classes", record.get("class_id"));
        Map<String, Object> subject = store.byId("subjects", record.get("subject_id"));
        Map<String, Object> creator = store.first("members", "user_id", record.get("created_by"));
        return obj("class_id", num(record.get("class_id")), "standard_id", num(classRow == null ? 0 : classRow.get("standard_id")),
                "class_name", text(classRow, "name"), "standard_name", text(store.byId("standards", classRow == null ? null : classRow.get("standard_id")), "name"),
                "time", text(record, "attendance_date"), "real_time", text(record, "attendance_date"),
                "timestamp_key", text(record, "timestamp_key"), "attendance_taken", 1,
                "created_by", userName(creator), "created_id", text(record, "created_by"),
                "total_p", p, "total_a", a, "total_l", l,
                "percentage_p", total == 0 ? "0" : String.valueOf(p * 100 / total),
                "subject_id", num(record.get("subject_id")), "subject_name", text(subject, "name"),
                "attendance_id", num(record.get("id")), "document_array", record.get("documents"),
                "caption", text(record, "caption"), "department_id", num(record.get("department_id")),
                "department_name", text(store.byId("departments", record.get("department_id")), "name"));
    }

    /** The records taken between date and to_date, newest first, a page at a time. */
    private Object attendanceHistory(Req req) {
        String from = day(req.get("date"));
        String to = req.get("to_date").isEmpty() ? from : day(req.get("to_date"));
        String department = req.get("department_id");
        List<Map<String, Object>> records = store.where("attendance_records", r -> Store.same(r.get("institute_id"), req.get("i_id"))
                && (department.isEmpty() || "0".equals(department) || Store.same(r.get("department_id"), department))
                && day(text(r, "attendance_date")).compareTo(from) >= 0 && day(text(r, "attendance_date")).compareTo(to) <= 0);
        records.sort((x, y) -> text(y, "attendance_date").compareTo(text(x, "attendance_date")));
        int limit = req.get("limit").isEmpty() ? records.size() : Math.max(1, num(req.get("limit")));
        int page = Math.max(1, num(req.get("page_no")));
        List<Object> info = new ArrayList<>();
        int allP = 0, allA = 0, allL = 0;
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> item = historyInfo(records.get(i));
            allP += num(item.get("total_p"));
            allA += num(item.get("total_a"));
            allL += num(item.get("total_l"));
            if (i >= (page - 1) * limit && i < page * limit) {
                info.add(item);
            }
        }
        int all = allP + allA + allL;
        return obj("status", 0, "total_class", records.size(), "all_total", all, "all_total_p", allP, "all_total_a", allA,
                "all_total_l", allL, "all_total_percentage", all == 0 ? "0" : String.valueOf(allP * 100 / all), "info", info);
    }

    private Object removeAttendance(Req req) {
        int removed = store.delete("attendance_records", r -> Store.same(r.get("id"), req.get("attendance_id"))
                || (!req.get("timestamp_key").isEmpty() && Store.same(r.get("timestamp_key"), req.get("timestamp_key"))
                && Store.same(r.get("class_id"), req.get("class_id"))));
        return removed > 0 ? obj("status", 0, "msg", "Attendance removed") : obj("status", 1, "msg", "No such attendance");
    }

    // ---- hostel ----

    private Map<String, Object> staffRow(Object hostelId, Object memberId) {
        List<Map<String, Object>> rows = store.where("hostel_staff", s -> Store.same(s.get("hostel_id"), hostelId)
                && Store.same(s.get("member_id"), memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The hostels of the staff's institute; is_staff says whether the staff works there. */
    private Object hostelList(Req req) {
        Map<String, Object> member = Core.member(store, req.get("staff_id"));
        if (member == null) {
            return obj("status", 0, "message", "Unknown staff", "data", new ArrayList<>());
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> hostel : store.where("hostels", "institute_id", member.get("institute_id"))) {
            data.add(obj("id", text(hostel, "id"), "name", text(hostel, "name"),
                    "default_institute", num(hostel.get("default_institute")),
                    "is_staff", staffRow(hostel.get("id"), member.get("id")) == null ? 0 : 1));
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No hostel" : "", "data", data);
    }

    private Object staffRights(Req req) {
        Map<String, Object> staff = staffRow(req.get("hostel_id"), req.get("staff_id"));
        if (staff == null) {
            return obj("status", 0, "message", "You are not staff of this hostel");
        }
        return obj("status", 1, "message", "", "data", obj("take_attendance", num(staff.get("take_attendance")),
                "in_out_attendance", num(staff.get("in_out_attendance")), "user_summary", num(staff.get("user_summary")),
                "user_directory", num(staff.get("user_directory")), "send_sms", num(staff.get("send_sms"))));
    }

    private Object hostelRows(String table, Object hostelId) {
        List<Map<String, Object>> rows = store.where(table, "hostel_id", hostelId);
        return obj("status", rows.isEmpty() ? 0 : 1, "message", rows.isEmpty() ? "Nothing added in this hostel" : "", "data", rows);
    }

    private List<Map<String, Object>> residentsOfFloor(Object floorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> room : store.where("hostel_rooms", "floor_id", floorId)) {
            out.addAll(store.where("hostel_residents", "room_id", room.get("id")));
        }
        return out;
    }

    /** A wing's floors with the attendance of the given kind taken on the date, if any. */
    private Object floorList(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> floor : store.where("hostel_floors", "wing_id", req.get("wing_id"))) {
            Map<String, Object> wing = store.byId("hostel_wings", floor.get("wing_id"));
            List<Map<String, Object>> taken = store.where("hostel_attendance", t -> Store.same(t.get("floor_id"), floor.get("id"))
                    && Store.same(t.get("attendance_type"), req.get("attendance_type")) && day(text(t, "attendance_date")).equals(day(req.get("date"))));
            Map<String, Object> row = obj("id", floor.get("id"), "hostel_id", text(floor, "hostel_id"), "wing_id", floor.get("wing_id"),
                    "wing_name", text(wing, "wing_name"), "floor_id", floor.get("id"), "floor_name", text(floor, "floor_name"),
                    "attendance_date", req.get("date"), "attendance_type", num(req.get("attendance_type")),
                    "attendance_type_name", text(store.byId("hostel_attendance_types", req.get("attendance_type")), "attendance_type_label"),
                    "total_attendance", residentsOfFloor(floor.get("id")).size(), "count_flag", residentsOfFloor(floor.get("id")).isEmpty() ? 0 : 1,
                    "status", taken.isEmpty() ? 0 : 1);
            if (!taken.isEmpty()) {
                Map<String, Object> t = taken.get(taken.size() - 1);
                row.putAll(obj("total_present_count", t.get("total_present_count"), "total_absent_count", t.get("total_absent_count"),
                        "absent_institute_user_ids", t.get("absent_institute_user_ids"), "taken_by", t.get("taken_by"),
                        "entry_datetime", t.get("entry_datetime"), "attendance_time", t.get("entry_datetime"),
                        "timestamp_key", text(t, "id")));
            }
            data.add(row);
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No floor in this wing" : "", "data", data);
    }

    /** Residents of a floor whose name holds the typed text. */
    private Object userSuggestion(Req req) {
        String typed = req.get("name").toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> resident : residentsOfFloor(req.get("floor_id"))) {
            Map<String, Object> member = Core.member(store, resident.get("member_id"));
            String name = userName(member);
            if (name.toLowerCase(Locale.ROOT).contains(typed)) {
                data.add(obj("id", num(member.get("id")), "name", name, "room_name", text(store.byId("hostel_rooms", resident.get("room_id")), "room_name")));
            }
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No resident found" : "", "data", data);
    }

    /** A floor's attendance of one kind on a date: the absentees given, every other resident present. */
    private Object hostelTakeAttendance(Req req) {
        List<Map<String, Object>> residents = residentsOfFloor(req.get("floor_id"));
        if (residents.isEmpty()) {
            return obj("status", 0, "message", "No resident on this floor");
        }
        Set<String> absent = new HashSet<>();
        for (String id : req.get("attendance_data").split("\\s*,\\s*")) {
            if (!id.isEmpty()) {
                absent.add(id);
            }
        }
        store.delete("hostel_attendance", t -> Store.same(t.get("floor_id"), req.get("floor_id"))
                && Store.same(t.get("attendance_type"), req.get("attendance_type")) && day(text(t, "attendance_date")).equals(day(req.get("date"))));
        store.insert("hostel_attendance", obj("hostel_id", req.get("hostel_id"), "wing_id", req.get("wing_id"),
                "floor_id", req.get("floor_id"), "attendance_type", req.get("attendance_type"), "attendance_date", req.get("date"),
                "absent_institute_user_ids", String.join(",", absent), "total_absent_count", absent.size(),
                "total_present_count", residents.size() - absent.size(),
                "taken_by", userName(Core.member(store, req.get("institute_user_id"))), "entry_datetime", now()));
        return obj("status", 1, "message", "Attendance taken");
    }

    /** Residents of the hostel whose name holds the search text, with their room and bed. */
    private Object directorySearch(Req req) {
        String typed = req.get("search").toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> resident : store.where("hostel_residents", "hostel_id", req.get("hostel_id"))) {
            Map<String, Object> member = Core.member(store, resident.get("member_id"));
            Map<String, Object> user = userOf(member);
            if (!text(user, "name").toLowerCase(Locale.ROOT).contains(typed)) {
                continue;
            }
            Map<String, Object> room = store.byId("hostel_rooms", resident.get("room_id"));
            Map<String, Object> floor = store.byId("hostel_floors", room == null ? null : room.get("floor_id"));
            Map<String, Object> wing = store.byId("hostel_wings", floor == null ? null : floor.get("wing_id"));
            data.add(obj("user_id", num(member.get("user_id")), "institute_user_id", num(member.get("id")),
                    "userName", text(user, "name"), "email", text(user, "email"), "phone_number", text(user, "mobile"),
                    "profile_pic", text(user, "pic"), "unique_code", text(resident, "unique_code"),
                    "joining_date", text(resident, "joining_date"), "student_hostel_id", text(resident, "id"),
                    "wing_name", text(wing, "wing_name"), "floor_name", text(floor, "floor_name"),
                    "room_name", text(room, "room_name"), "bed_name", text(resident, "bed_name"),
                    "parent1_number", parentMobile(member.get("id"), 1), "parent2_number", parentMobile(member.get("id"), 2)));
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No resident found" : "", "data", data);
    }
}
