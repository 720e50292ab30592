// Part of the school-server stand-in: the endpoints of student attendance and the hostel.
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
 * Seed rows of the hostel come from campus-data-hostel.json beside the main data file.
 */
public final class AttendanceHostelEndpoints implements Endpoints {

    /**
     * Role ids as stored in members.role_id. students() keeps only role 3, while parentMobile and
     * parentName look for role 4 members whose child_member_id is the student's member id.
     */
    private static final int ROLE_STUDENT = 3;
    private static final int ROLE_PARENT = 4;

    /**
     * Both are set by register before any route is bound, and every handler reads store. server is
     * passed on only to store.saveFile, when attendance documents are uploaded.
     */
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
        server.on("store_attendance_qr", this::qrPunches);
        server.on("attendance/classwise_attendance", this::classwiseAttendance);
        server.on("attendance/classwise_take_attendance", this::classwiseTakeAttendance);
        // hostel
        server.on("institute_hostel/hostel_list", this::hostelList);
        server.on("institute_hostel/hostel_staff_right", this::staffRights);
        server.on("institute_hostel/attendance_type_list", req -> hostelRows("hostel_attendance_types", req.get("hostel_id")));
        server.on("institute_hostel/wing_list", req -> hostelRows("hostel_wings", req.get("hostel_id")));
        server.on("institute_hostel/floor_list", this::floorList);
        server.on("institute_hostel/attendance_user_suggetion", this::userSuggestion);
        server.on("institute_hostel/take_attendance", this::hostelTakeAttendance);
        server.on("institute_hostel/user_directory_search", this::directorySearch);
        server.on("institute_hostel/attendance_history", this::hostelAttendanceHistory);
        server.on("institute_hostel/edit_attendance", this::hostelEditAttendance);
        server.on("institute_hostel/floor_list_with_room", this::floorListWithRoom);
        server.on("institute_hostel/user_data_by_room", this::usersByRoom);
        server.on("institute_hostel/search_user_by_uniqueCode", this::userByCode);
        server.on("institute_hostel/hostel_user_list", this::hostelUsers);
        server.on("institute_hostel/hostel_user_attendance", this::inOutPunches);
        server.on("institute_hostel/user_detail_data", this::userDetail);
        server.on("institute_hostel/institute_detail_data", this::instituteDetail);
        server.on("institute_hostel/staff_list", this::staffList);
        // Both pass 0 as the answer status, so a match and an empty result look alike to the app.
        // wing_id and floor_id may each hold a comma-separated list of ids.
        server.on("institute_hostel/fetch_multiple_floor", req -> rowsIn("hostel_floors", "wing_id", req.get("wing_id"), 0));
        server.on("institute_hostel/fetch_multiple_room", req -> rowsIn("hostel_rooms", "floor_id", req.get("floor_id"), 0));
        server.on("institute_hostel/user_count", this::smsUserCount);
        server.on("institute_hostel/sms_balance", this::smsBalance);
        server.on("institute_hostel/send_sms", this::sendSms);
        server.on("institute_hostel/wallet_history", this::walletHistory);
        server.on("institute_hostel/change_amount", this::changeAmount);
        // The hostel's stored messages in store order, with status 1 even when none were sent.
        server.on("institute_hostel/sms_history", req -> obj("status", 1, "message", "",
                "data", store.where("hostel_sms", "hostel_id", req.get("hostel_id"))));
    }

    /**
     * Fills hostel tables from the seed file that sits beside the main data file. A missing data
     * file or a missing seed file is not an error, but an unreadable seed file is.
     */
    private void loadSeed() {
        Path file;
        try {
            // An IllegalStateException from dataFile() only skips seeding. Registration goes on
            // with whatever hostel rows the store already holds.
            file = CampusServer.dataFile().resolveSibling("campus-data-hostel.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        // A missing seed file is not an error either; the hostel tables stay as loaded.
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            // Only these seven tables are seeded. A table is copied only while it is still empty,
            // so restarting over stored data adds no duplicate rows, and a table holding even one
            // row takes nothing from the seed. Attendance, SMS, wallet and in/out rows never come
            // from the seed.
            for (String table : Arrays.asList("hostels", "hostel_staff", "hostel_attendance_types", "hostel_wings",
                    "hostel_floors", "hostel_rooms", "hostel_residents")) {
                if (store.table(table).isEmpty()) {
                    for (Map<String, Object> row : seed.table(table)) {
                        store.insert(table, row);
                    }
                }
            }
        } catch (java.io.IOException e) {
            // A seed file that exists but cannot be read stops register here, before any route is
            // bound.
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /**
     * Local server time in the form that day() and the floor list's time split rely on: the date
     * before the single space, the clock after it. A new formatter is made on each call, so
     * requests share no formatter instance.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Reads any value as an int through its text. "12" and 12.0 give 12, and "7.9" gives 7 because
     * the cast truncates toward zero. null and unparseable text such as "" or "abc" give 0.
     * Numbers beyond int range end at Integer.MAX_VALUE or MIN_VALUE through the double-to-int
     * cast.
     */
    private static int num(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The date part (yyyy-MM-dd) of a date or date-time. */
    private static String day(String dateTime) {
        // Trims, then keeps the text before the first space, so a value with no time comes back
        // whole. null gives "". Callers compare these parts as text, so both sides must use the
        // same zero-padded form for equality and ordering to hold.
        return dateTime == null ? "" : dateTime.trim().split(" ")[0];
    }

    private String userName(Map<String, Object> member) {
        // The name in the users row named by the member's user_id. A null member gives "" without
        // any lookup.
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    private Map<String, Object> userOf(Map<String, Object> member) {
        return member == null ? null : store.byId("users", member.get("user_id"));
    }

    // ---- student attendance ----

    private List<Map<String, Object>> students(Object classId) {
        // Only active students, meaning role 3 and status 1. A student with any other status drops
        // out of audiences, views and class-wise marking, and so gets no entry in new records.
        return store.where("members", m -> num(m.get("role_id")) == ROLE_STUDENT && Store.same(m.get("class_id"), classId)
                && num(m.get("status")) == 1);
    }

    /**
     * which is 1-based. 1 takes the first matching parent member in store order and 2 takes the
     * second, so a student with one parent gives "" for 2. Each call scans all members.
     */
    private String parentMobile(Object studentMemberId, int which) {
        List<Map<String, Object>> parents = store.where("members", m -> num(m.get("role_id")) == ROLE_PARENT
                && Store.same(m.get("child_member_id"), studentMemberId));
        return parents.size() >= which ? text(userOf(parents.get(which - 1)), "mobile") : "";
    }

    /** One student as the app's AudienceResponse reads it, with the given status (1, 2 or 3). */
    private Map<String, Object> audience(Map<String, Object> member, int status) {
        // Two ids go out. id and user_id both carry the user id, which the app sends back in
        // takeAttendance rows. institute_user_id carries the member id that records store.
        // on_leave is 1 only for status 3, and each parent number costs a full scan of members.
        Map<String, Object> user = userOf(member);
        Map<String, Object> classRow = store.byId("classes", member.get("class_id"));
        return obj("id", member.get("user_id"), "institute_user_id", member.get("id"), "user_id", member.get("user_id"),
                "role_id", member.get("role_id"), "subrole_id", member.get("subrole_id"),
                "name", text(user, "name"), "mobile", text(user, "mobile"), "profile_pic", text(user, "pic"),
                "roll_no", text(member, "roll_no"), "class_id", member.get("class_id"), "class_name", text(classRow, "name"),
                "parent1_number", parentMobile(member.get("id"), 1), "parent2_number", parentMobile(member.get("id"), 2),
                "status", status, "on_leave", status == 3 ? 1 : 0, "leave_history", "");
    }

    /**
     * The last matching record in store order for the class, calendar day and subject. Subjects
     * are compared through num, so "", null and "0" all mean subject 0. Times of day are ignored,
     * so any record taken that day is found.
     */
    private Map<String, Object> record(Object classId, String date, Object subjectId) {
        List<Map<String, Object>> rows = store.where("attendance_records", r -> Store.same(r.get("class_id"), classId)
                && day(text(r, "attendance_date")).equals(day(date))
                && num(r.get("subject_id")) == num(subjectId));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static int statusIn(Map<String, Object> record, Object memberId) {
        // Status 1 (present) when there is no record, and also when the member has no entry in it,
        // so a student added to the class after the record was taken shows as present. Entries are
        // read as the list of maps that both take handlers store.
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
        // Holiday start and end are compared as text with the day, both ends inclusive. They must
        // be in the same zero-padded yyyy-MM-dd form for the range to hold.
        String date = day(req.get("date"));
        String classId = req.get("classroom_id");
        for (Map<String, Object> holiday : store.where("holidays", h -> num(h.get("type")) == 1
                && Store.same(h.get("institute_id"), req.get("institute_id")))) {
            // classroom_ids is split on commas with any spaces around them, so "3, 5,7" gives 3, 5
            // and 7. The requested classroom_id must equal one of these texts exactly, so "05"
            // does not match "5".
            Set<String> classes = new HashSet<>(Arrays.asList(text(holiday, "classroom_ids").split("\\s*,\\s*")));
            if (classes.contains(classId) && date.compareTo(text(holiday, "start")) >= 0 && date.compareTo(text(holiday, "end")) <= 0) {
                // The first matching holiday wins and its title is sent. The answer status is 0
                // either way, and only isAllow tells the app whether attendance may be taken.
                return obj("status", 0, "data", obj("isAllow", 0, "holidayMsg", text(holiday, "title")));
            }
        }
        return obj("status", 0, "data", obj("isAllow", 1, "holidayMsg", ""));
    }

    /** The class's students, with the status already taken on that date for that subject. */
    private Object classAudience(Req req) {
        // Students with no entry in the record come back present, and so do all students when no
        // record exists yet. Since record() compares days, a request for another time on the same
        // day still finds the record.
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
            // Unparseable JSON throws a RuntimeException from Gson and is answered with status 1.
            // Valid JSON that is not an array becomes an empty array and is refused just below.
            JsonElement parsed = JsonParser.parseString(req.get("data"));
            rows = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return obj("status", 1, "msg", "Attendance data is not readable");
        }
        // An empty row list is refused before any lookup, file save or store write.
        if (rows.size() == 0) {
            return obj("status", 1, "msg", "No students in the attendance");
        }
        // the subject comes as the third value of each "[userId,status,subjectId]" row (the sync service sends no subject_id)
        JsonArray first = rows.get(0).getAsJsonArray();
        // subject_id from the request wins. Otherwise the third value of the first row is used,
        // and without one the subject is "0". Rows after the first never decide the subject.
        String subjectId = !req.get("subject_id").isEmpty() ? req.get("subject_id") : first.size() > 2 ? first.get(2).getAsString() : "0";
        // the app names each student by its audience id, the user id; the record keeps the class's member id
        List<Map<String, Object>> classStudents = students(req.get("class_id"));
        List<Object> entries = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonArray values = row.getAsJsonArray();
            // Starts as the sent user id, a Long, and becomes the member id of the class student
            // with that user_id. The loop has no break, so with two such members the last one
            // wins. A sent id with no student in the class is stored unchanged and matches no
            // member later in statusIn.
            Object memberId = values.get(0).getAsLong();
            for (Map<String, Object> student : classStudents) {
                if (Store.same(student.get("user_id"), memberId)) {
                    memberId = student.get("id");
                }
            }
            // The status is stored exactly as sent, without range checks. historyInfo later counts
            // anything other than 2 or 3 as present.
            entries.add(obj("member_id", memberId, "status", values.get(1).getAsInt()));
        }
        List<Object> documents = new ArrayList<>();
        // Every uploaded file is written through store.saveFile before the record is stored, and
        // each gets a fresh id.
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
        // A non-empty timestamp_key that matches a record of the same class replaces that record's
        // fields, so a resend with the same key overwrites instead of duplicating. An empty key,
        // or a key that matches nothing, inserts a new record.
        int replaced = key.isEmpty() ? 0 : store.update("attendance_records",
                r -> Store.same(r.get("timestamp_key"), key) && Store.same(r.get("class_id"), req.get("class_id")), fields);
        if (replaced == 0) {
            store.insert("attendance_records", fields);
        }
        // Status 0 on both insert and replace, with empty audience and info lists.
        return obj("status", 0, "msg", "Attendance saved", "audience", new ArrayList<>(), "info", new ArrayList<>());
    }

    private Object viewAttendance(Req req) {
        List<Object> info = new ArrayList<>();
        // class_ids is a comma list, and the same date and subject_id are looked up for every
        // class. The students of all the classes come back as one flat info list, class after
        // class.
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
        // Status 2 counts as absent and 3 as leave. Every other value counts as present, including
        // 0 or any status sent outside 1 to 3.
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
        // The percentage is integer division, so it truncates. 7 present, 2 absent and 1 leave
        // give 70, and 2 present out of 3 give "66". A record with no entries gives "0" instead of
        // dividing by zero.
        int total = p + a + l;
        Map<String, Object> classRow = store.byId("classes", record.get("class_id"));
        Map<String, Object> subject = store.byId("subjects", record.get("subject_id"));
        // The creator is the faculty member if Core.member finds one. Otherwise it is the first
        // member whose user_id is the record's created_by.
        Map<String, Object> creator = Core.member(store, record.get("faculty_id"));
        creator = creator != null ? creator : store.first("members", "user_id", record.get("created_by"));
        // A record whose class row is gone still answers, with standard_id 0 and empty class and
        // standard names.
        return obj("class_id", num(record.get("class_id")), "standard_id", num(classRow == null ? 0 : classRow.get("standard_id")),
                "class_name", text(classRow, "name"), "standard_name", text(store.byId("standards", classRow == null ? null : classRow.get("standard_id")), "name"),
                "time", text(record, "attendance_date"), "real_time", text(record, "attendance_date"),
                "timestamp_key", text(record, "timestamp_key"), "attendance_taken", 1,
                "created_by", userName(creator), "created_id", text(creator, "id"),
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
        // Without to_date the range is the single day of date. Both ends are compared as day text
        // and are inclusive.
        String to = req.get("to_date").isEmpty() ? from : day(req.get("to_date"));
        String department = req.get("department_id");
        // An empty department_id or "0" takes records of every department of the institute i_id.
        List<Map<String, Object>> records = store.where("attendance_records", r -> Store.same(r.get("institute_id"), req.get("i_id"))
                && (department.isEmpty() || "0".equals(department) || Store.same(r.get("department_id"), department))
                && day(text(r, "attendance_date")).compareTo(from) >= 0 && day(text(r, "attendance_date")).compareTo(to) <= 0);
        // Sorted on the full attendance_date text in descending order, so records of one day are
        // ordered by their time part when they have one.
        records.sort((x, y) -> text(y, "attendance_date").compareTo(text(x, "attendance_date")));
        // An empty limit puts every record on one page. A limit of "0" or unreadable text becomes
        // 1 per page, and page_no below 1 becomes page 1.
        int limit = req.get("limit").isEmpty() ? records.size() : Math.max(1, num(req.get("limit")));
        int page = Math.max(1, num(req.get("page_no")));
        List<Object> info = new ArrayList<>();
        int allP = 0, allA = 0, allL = 0;
        // The overall totals count every record in the range, not only the page, so historyInfo
        // runs for all of them. With 25 records, limit 10 and page 3, the page holds indices 20 to
        // 24, and page 4 gives an empty info list with the same totals.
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
        // Deletes by attendance_id, or by timestamp_key together with class_id. An empty key never
        // matches by key. Several records sharing a key and class are all removed by one call.
        int removed = store.delete("attendance_records", r -> Store.same(r.get("id"), req.get("attendance_id"))
                || (!req.get("timestamp_key").isEmpty() && Store.same(r.get("timestamp_key"), req.get("timestamp_key"))
                && Store.same(r.get("class_id"), req.get("class_id"))));
        return removed > 0 ? obj("status", 0, "msg", "Attendance removed") : obj("status", 1, "msg", "No such attendance");
    }

    /** The department's classes on a date: taken ones with who filled them and the counts. */
    @SuppressWarnings("unchecked")
    private Object classwiseAttendance(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> classRow : store.where("classes", "department_id", req.get("department_id"))) {
            // Always subject "0", so only class-wise records and records saved without a subject
            // count as taken for the class.
            Map<String, Object> record = record(classRow.get("id"), req.get("date"), "0");
            Map<String, Object> item = obj("status", record == null ? 0 : 1, "classId", num(classRow.get("id")),
                    "standard_id", num(classRow.get("standard_id")), "className", text(classRow, "name"));
            if (record != null) {
                Map<String, Object> info = historyInfo(record);
                String time = text(record, "attendance_date");
                // attendanceTime is the text after the first space of attendance_date, and "" when
                // the stored date has no time part.
                item.put("sub_data", obj("attendanceTime", time.contains(" ") ? time.substring(time.indexOf(' ') + 1) : "",
                        "takenBy", info.get("created_by"), "totalPresent", info.get("total_p"),
                        "totalAbsent", info.get("total_a"), "totalLeave", info.get("total_l")));
                item.put("info", info);
            }
            data.add(item);
        }
        return obj("status", 0, "msg", "", "data", data);
    }

    /** A class's attendance from its absentees' roll numbers: every other student is present. */
    private Object classwiseTakeAttendance(Req req) {
        Set<String> absentRolls = new HashSet<>();
        // Roll numbers are trimmed and compared as text with each student's roll_no. Blank pieces
        // such as those from "4,,9" are dropped, and roll numbers no student holds are ignored.
        for (String roll : req.get("attendance_data").split("\\s*,\\s*")) {
            if (!roll.trim().isEmpty()) {
                absentRolls.add(roll.trim());
            }
        }
        List<Map<String, Object>> students = students(req.get("classroom_id"));
        // A class without active students gets status 1, and nothing is stored.
        if (students.isEmpty()) {
            return obj("status", 1, "msg", "No students in this class");
        }
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> student : students) {
            // Only statuses 2 and 1 are set; class-wise marking never records leave.
            entries.add(obj("member_id", student.get("id"), "status", absentRolls.contains(text(student, "roll_no")) ? 2 : 1));
        }
        String key = req.get("timestamp_key");
        Map<String, Object> fields = obj("institute_id", req.get("institute_id"), "class_id", req.get("classroom_id"),
                "standard_id", req.get("standard_id"), "department_id", req.get("department_id"), "subject_id", "0",
                "faculty_id", req.get("faculty_id"), "timestamp_key", key, "attendance_date", req.get("attendance_date"),
                "created_by", req.get("user_id"), "created_at", now(), "caption", "", "documents", new ArrayList<>(), "entries", entries);
        // Replaces a record with the same non-empty key and class, as in takeAttendance. The
        // subject "0" set above is what lets classwiseAttendance find these records.
        int replaced = key.isEmpty() ? 0 : store.update("attendance_records",
                r -> Store.same(r.get("timestamp_key"), key) && Store.same(r.get("class_id"), req.get("classroom_id")), fields);
        if (replaced == 0) {
            store.insert("attendance_records", fields);
        }
        return obj("status", 0, "msg", "Attendance saved");
    }

    /** Punches scanned from users' QR codes (data: [{unique_id, punch_time}]); a code names a member by its unique_code or id. */
    private Object qrPunches(Req req) {
        // Each entry needs unique_id and punch_time. Gson throws on a missing field, which ends
        // the request after the punches before it were stored.
        JsonArray punches = JsonParser.parseString(req.get("data")).getAsJsonArray();
        int stored = 0;
        for (JsonElement e : punches) {
            String code = e.getAsJsonObject().get("unique_id").getAsString();
            // A code matches a member of institute i_id by unique_code or by member id. When
            // several match, the first one gets the punch, and repeated scans are stored again
            // each time.
            List<Map<String, Object>> members = store.where("members", m -> Store.same(m.get("institute_id"), req.get("i_id"))
                    && (Store.same(m.get("unique_code"), code) || Store.same(m.get("id"), code)));
            if (members.isEmpty()) {
                continue;
            }
            store.insert("user_attendance", obj("member_id", members.get(0).get("id"),
                    "punch_time", e.getAsJsonObject().get("punch_time").getAsString(), "scanned_by", req.get("inst_user_id")));
            stored++;
        }
        // Status 0 when at least one punch was stored, and 1 when every code was unknown.
        return stored == 0 ? obj("status", 1, "msg", "No user matches the scanned codes")
                : obj("status", 0, "msg", stored + " attendance punches stored");
    }

    // ---- hostel ----

    private Map<String, Object> staffRow(Object hostelId, Object memberId) {
        // The first staff row for this hostel and member id, or null. Its flags decide is_staff
        // and the rights answer.
        List<Map<String, Object>> rows = store.where("hostel_staff", s -> Store.same(s.get("hostel_id"), hostelId)
                && Store.same(s.get("member_id"), memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The hostels of the staff's institute; is_staff says whether the staff works there. */
    private Object hostelList(Req req) {
        // staff_id is resolved through Core.member, and the hostels listed are those of that
        // member's institute.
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
        // Status 1 only when the institute has hostels. An unknown staff and an institute with no
        // hostel both answer status 0.
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No hostel" : "", "data", data);
    }

    private Object staffRights(Req req) {
        // staff_id is matched here directly against hostel_staff.member_id. Each right is read
        // through num, so a missing flag answers 0.
        Map<String, Object> staff = staffRow(req.get("hostel_id"), req.get("staff_id"));
        if (staff == null) {
            return obj("status", 0, "message", "You are not staff of this hostel");
        }
        return obj("status", 1, "message", "", "data", obj("take_attendance", num(staff.get("take_attendance")),
                "in_out_attendance", num(staff.get("in_out_attendance")), "user_summary", num(staff.get("user_summary")),
                "user_directory", num(staff.get("user_directory")), "send_sms", num(staff.get("send_sms"))));
    }

    private Object hostelRows(String table, Object hostelId) {
        // Status 1 only when the hostel has at least one row in the table.
        List<Map<String, Object>> rows = store.where(table, "hostel_id", hostelId);
        return obj("status", rows.isEmpty() ? 0 : 1, "message", rows.isEmpty() ? "Nothing added in this hostel" : "", "data", rows);
    }

    /**
     * Walks the floor's rooms and collects their residents room by room. A resident whose room is
     * not on the floor is never included, and each call scans rooms and residents again.
     */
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
            // Attendance of the requested type taken for this floor on the same calendar day,
            // whatever its time.
            List<Map<String, Object>> taken = store.where("hostel_attendance", t -> Store.same(t.get("floor_id"), floor.get("id"))
                    && Store.same(t.get("attendance_type"), req.get("attendance_type")) && day(text(t, "attendance_date")).equals(day(req.get("date"))));
            // status is 1 once attendance of this kind was taken that day, and attendance_status
            // is its opposite, 1 meaning still to take. total_attendance counts the floor's
            // present residents, and count_flag is 1 when there are any.
            Map<String, Object> row = obj("id", floor.get("id"), "hostel_id", text(floor, "hostel_id"), "wing_id", floor.get("wing_id"),
                    "wing_name", text(wing, "wing_name"), "floor_id", floor.get("id"), "floor_name", text(floor, "floor_name"),
                    "attendance_date", req.get("date"), "attendance_type", num(req.get("attendance_type")),
                    "attendance_type_name", text(store.byId("hostel_attendance_types", req.get("attendance_type")), "attendance_type_label"),
                    "total_attendance", residentsOfFloor(floor.get("id")).size(), "count_flag", residentsOfFloor(floor.get("id")).isEmpty() ? 0 : 1,
                    "status", taken.isEmpty() ? 0 : 1, "attendance_status", taken.isEmpty() ? 1 : 0);
            if (!taken.isEmpty()) {
                // When several rows match, the last stored one is shown.
                Map<String, Object> t = taken.get(taken.size() - 1);
                // attendance_time is the text after the first space. indexOf gives -1 when there
                // is no space, so the whole entry_datetime is sent. timestamp_key carries the
                // attendance row's id.
                row.putAll(obj("total_present_count", t.get("total_present_count"), "total_absent_count", t.get("total_absent_count"),
                        "absent_institute_user_ids", t.get("absent_institute_user_ids"), "taken_by", t.get("taken_by"),
                        "entry_datetime", t.get("entry_datetime"), "attendance_time", text(t, "entry_datetime").substring(text(t, "entry_datetime").indexOf(' ') + 1),
                        "timestamp_key", text(t, "id")));
            }
            data.add(row);
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No floor in this wing" : "", "data", data);
    }

    /** Residents of a floor whose name holds the typed text. */
    private Object userSuggestion(Req req) {
        // Matching is lowercase with Locale.ROOT, so an empty name matches every resident of the
        // floor. Each hit sends the member id, the name and the room name.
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
        // A floor without residents answers status 0 and stores nothing.
        List<Map<String, Object>> residents = residentsOfFloor(req.get("floor_id"));
        if (residents.isEmpty()) {
            return obj("status", 0, "message", "No resident on this floor");
        }
        Set<String> absent = new HashSet<>();
        // Absentees are member ids compared as text with each resident's member_id; blank pieces
        // are dropped.
        for (String id : req.get("attendance_data").split("\\s*,\\s*")) {
            if (!id.isEmpty()) {
                absent.add(id);
            }
        }
        // Earlier attendance of the same floor, type and day is deleted first, so retaking
        // replaces it and each such key keeps one row.
        store.delete("hostel_attendance", t -> Store.same(t.get("floor_id"), req.get("floor_id"))
                && Store.same(t.get("attendance_type"), req.get("attendance_type")) && day(text(t, "attendance_date")).equals(day(req.get("date"))));
        // Maps each resident's member id text to 1 or 2, in the order residentsOfFloor returned
        // them. hostelAttendanceHistory and hostelEditAttendance read this map later.
        Map<String, Object> statuses = new java.util.LinkedHashMap<>();
        for (Map<String, Object> resident : residents) {
            statuses.put(text(resident, "member_id"), absent.contains(text(resident, "member_id")) ? 2 : 1);
        }
        // absent_institute_user_ids joins the absentee set in HashSet order, which need not be the
        // order they were sent in.
        store.insert("hostel_attendance", obj("hostel_id", req.get("hostel_id"), "wing_id", req.get("wing_id"), "statuses", statuses,
                "floor_id", req.get("floor_id"), "attendance_type", req.get("attendance_type"), "attendance_date", req.get("date"),
                "absent_institute_user_ids", String.join(",", absent), "total_absent_count", absent.size(),
                "total_present_count", residents.size() - absent.size(),
                "taken_by", userName(Core.member(store, req.get("institute_user_id"))), "entry_datetime", now()));
        return obj("status", 1, "message", "Attendance taken");
    }

    /** Residents of the hostel whose name holds the search text, with their room and bed. */
    private Object directorySearch(Req req) {
        // Matches the hostel's residents by user name, lowercased with Locale.ROOT. An empty
        // search lists every resident.
        String typed = req.get("search").toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> resident : store.where("hostel_residents", "hostel_id", req.get("hostel_id"))) {
            Map<String, Object> member = Core.member(store, resident.get("member_id"));
            Map<String, Object> user = userOf(member);
            if (!text(user, "name").toLowerCase(Locale.ROOT).contains(typed)) {
                continue;
            }
            Map<String, Object> room = store.byId("hostel_rooms", resident.get("room_id"));
            // Each lookup passes null on when the one before found nothing, so a missing room
            // gives empty floor and wing names instead of stopping the row.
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

    /** The resident as the app's HostelStudentData reads it. */
    private Map<String, Object> residentData(Map<String, Object> resident) {
        // Builds the same fields that directorySearch builds. usersByRoom, userByCode, hostelUsers
        // and userDetail all send this shape, and userDetail adds its own keys to the returned
        // map.
        Map<String, Object> member = Core.member(store, resident.get("member_id"));
        Map<String, Object> user = userOf(member);
        Map<String, Object> room = store.byId("hostel_rooms", resident.get("room_id"));
        Map<String, Object> floor = store.byId("hostel_floors", room == null ? null : room.get("floor_id"));
        Map<String, Object> wing = store.byId("hostel_wings", floor == null ? null : floor.get("wing_id"));
        return obj("user_id", num(member.get("user_id")), "institute_user_id", num(member.get("id")),
                "userName", text(user, "name"), "email", text(user, "email"), "phone_number", text(user, "mobile"),
                "profile_pic", text(user, "pic"), "unique_code", text(resident, "unique_code"),
                "joining_date", text(resident, "joining_date"), "student_hostel_id", text(resident, "id"),
                "wing_name", text(wing, "wing_name"), "floor_name", text(floor, "floor_name"),
                "room_name", text(room, "room_name"), "bed_name", text(resident, "bed_name"),
                "parent1_number", parentMobile(member.get("id"), 1), "parent2_number", parentMobile(member.get("id"), 2));
    }

    /**
     * The last stored attendance for the floor, type and calendar day, or null when none was
     * taken.
     */
    private Map<String, Object> takenOn(Object floorId, Object type, String date) {
        List<Map<String, Object>> taken = store.where("hostel_attendance", t -> Store.same(t.get("floor_id"), floorId)
                && Store.same(t.get("attendance_type"), type) && day(text(t, "attendance_date")).equals(day(date)));
        return taken.isEmpty() ? null : taken.get(taken.size() - 1);
    }

    /** A floor's residents with the status of the attendance taken on the date (1, 2 or 3). */
    @SuppressWarnings("unchecked")
    private Object hostelAttendanceHistory(Req req) {
        Map<String, Object> taken = takenOn(req.get("floor_id"), req.get("attendance_type"), req.get("date"));
        if (taken == null) {
            return obj("status", 0, "message", "No attendance taken on this date", "data", new ArrayList<>());
        }
        Map<String, Object> statuses = (Map<String, Object>) taken.get("statuses");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> resident : residentsOfFloor(req.get("floor_id"))) {
            Map<String, Object> member = Core.member(store, resident.get("member_id"));
            // Residents are those of the floor now, and each status is looked up by member id
            // text. A resident added after the attendance was taken has no entry, and num(null)
            // sends 0.
            data.add(obj("name", userName(member), "institute_user_id", num(member.get("id")), "profile_pic", text(userOf(member), "pic"),
                    "phone", text(userOf(member), "mobile"), "parent1_number", parentMobile(member.get("id"), 1),
                    "parent2_number", parentMobile(member.get("id"), 2), "status", num(statuses.get(text(member, "id")))));
        }
        return obj("status", 1, "message", "", "data", data);
    }

    /** Changes statuses of the attendance taken, from "[[memberId,status], ...]". */
    @SuppressWarnings("unchecked")
    private Object hostelEditAttendance(Req req) {
        Map<String, Object> taken = takenOn(req.get("floor_id"), req.get("attendance_type"), req.get("date"));
        if (taken == null) {
            return obj("status", 0, "message", "No attendance taken on this date");
        }
        Map<String, Object> statuses = (Map<String, Object>) taken.get("statuses");
        // Each pair sets a member's status by id text. Ids not yet in the map are added, and a
        // missing value in a pair makes Gson throw, leaving earlier pairs applied.
        for (JsonElement row : JsonParser.parseString(req.get("attendance_data")).getAsJsonArray()) {
            JsonArray values = row.getAsJsonArray();
            statuses.put(values.get(0).getAsString(), values.get(1).getAsInt());
        }
        int absent = 0;
        List<String> absentIds = new ArrayList<>();
        // Every status other than 1 counts as absent, leave included. With statuses {11:1, 12:2}
        // and an edit [[12,1],[13,3]], the map becomes {11:1, 12:1, 13:3}, giving 1 absent, 2
        // present and absent ids "13".
        for (Map.Entry<String, Object> e : statuses.entrySet()) {
            if (num(e.getValue()) != 1) {
                absent++;
                absentIds.add(e.getKey());
            }
        }
        taken.put("total_absent_count", absent);
        taken.put("total_present_count", statuses.size() - absent);
        taken.put("absent_institute_user_ids", String.join(",", absentIds));
        return obj("status", 1, "message", "Attendance updated");
    }

    /** A wing's floors, each with its rooms and how many residents each room holds. */
    private Object floorListWithRoom(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> floor : store.where("hostel_floors", "wing_id", req.get("wing_id"))) {
            List<Object> rooms = new ArrayList<>();
            for (Map<String, Object> room : store.where("hostel_rooms", "floor_id", floor.get("id"))) {
                // student_count is sent as text, and counts the residents whose room_id is this
                // room.
                rooms.add(obj("room_id", num(room.get("id")), "room_name", text(room, "room_name"),
                        "student_count", String.valueOf(store.where("hostel_residents", "room_id", room.get("id")).size())));
            }
            data.add(obj("floor_id", num(floor.get("id")), "floor_name", text(floor, "floor_name"), "room_data", rooms));
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No floor in this wing" : "", "data", data);
    }

    private Object usersByRoom(Req req) {
        List<Object> data = new ArrayList<>();
        // Status is 1 even for an empty room, unlike hostelUsers, which answers 0.
        for (Map<String, Object> resident : store.where("hostel_residents", "room_id", req.get("room_id"))) {
            data.add(residentData(resident));
        }
        return obj("status", 1, "message", data.isEmpty() ? "No resident in this room" : "", "data", data);
    }

    private Object userByCode(Req req) {
        // The uid_no code is matched only among residents of the given hostel, and the first match
        // is sent.
        List<Map<String, Object>> rows = store.where("hostel_residents", r -> Store.same(r.get("hostel_id"), req.get("hostel_id"))
                && Store.same(r.get("unique_code"), req.get("uid_no")));
        return rows.isEmpty() ? obj("status", 0, "message", "No resident with this code")
                : obj("status", 1, "message", "", "data", residentData(rows.get(0)));
    }

    /** The hostel's residents, each with its room and bed. */
    private Object hostelUsers(Req req) {
        List<Object> data = new ArrayList<>();
        // Every resident row of the hostel, each in residentData's shape.
        for (Map<String, Object> resident : store.where("hostel_residents", "hostel_id", req.get("hostel_id"))) {
            data.add(residentData(resident));
        }
        return obj("status", data.isEmpty() ? 0 : 1, "message", data.isEmpty() ? "No resident in this hostel" : "", "data", data);
    }

    /** The in/out punches scanned (a JSON array in data), stored as they came. */
    private Object inOutPunches(Req req) {
        JsonArray punches = JsonParser.parseString(req.get("data")).getAsJsonArray();
        int stored = 0;
        for (JsonElement e : punches) {
            com.google.gson.JsonObject punch = e.getAsJsonObject();
            String code = punch.get("unique_id").getAsString();
            // The code is looked up among residents of every hostel, not only the punch's
            // hostel_id, and the first match's member id is stored.
            List<Map<String, Object>> residents = store.where("hostel_residents", r -> Store.same(r.get("unique_code"), code));
            if (residents.isEmpty()) {
                continue;
            }
            // Each punch needs hostel_id, in_out, punch_time and institute_user_id. A missing one
            // makes Gson throw, which ends the request after the punches stored so far.
            store.insert("hostel_in_out", obj("hostel_id", punch.get("hostel_id").getAsString(), "member_id", residents.get(0).get("member_id"),
                    "in_out", punch.get("in_out").getAsString(), "punch_time", punch.get("punch_time").getAsString(),
                    "scanned_by", punch.get("institute_user_id").getAsString()));
            stored++;
        }
        return stored == 0 ? obj("status", 0, "message", "No resident matches the scanned codes")
                : obj("status", 1, "message", stored + " punches stored");
    }

    private Object userDetail(Req req) {
        Map<String, Object> member = Core.member(store, req.get("institute_user_id"));
        // institute_user_id is resolved through Core.member, and the first resident row of that
        // member is used. An unknown user and a non-resident both answer "Not a resident".
        Map<String, Object> resident = member == null ? null : store.first("hostel_residents", "member_id", member.get("id"));
        if (resident == null) {
            return obj("status", 0, "message", "Not a resident");
        }
        Map<String, Object> data = residentData(resident);
        data.put("user_institute_id", text(member, "institute_id"));
        data.put("user_institute_name", text(store.byId("institutes", member.get("institute_id")), "name"));
        data.put("active_year_id", req.get("year_id"));
        // The parent names go into data before the fixed labels below read them back out of data.
        data.put("parent1_name", parentName(member.get("id"), 1));
        data.put("parent2_name", parentName(member.get("id"), 2));
        // other details: the resident's stored fields (details in the data file), then those of its record
        List<Object> custom = new ArrayList<>();
        // details appears only when the stored resident row holds a map under that key. Every
        // entry becomes one key and value pair, with both turned into text.
        Object details = resident.get("details");
        if (details instanceof Map) {
            for (Map.Entry<?, ?> field : ((Map<?, ?>) details).entrySet()) {
                custom.add(obj("key", String.valueOf(field.getKey()), "value", String.valueOf(field.getValue())));
            }
        }
        // These labelled pairs follow the details and are skipped when their value is empty.
        for (String[] field : new String[][]{{"Joining date", "joining_date"}, {"Bed", "bed_name"}, {"Email", "email"},
                {"Parent 1", "parent1_name"}, {"Parent 2", "parent2_name"}}) {
            if (!text(data, field[1]).isEmpty()) {
                custom.add(obj("key", field[0], "value", text(data, field[1])));
            }
        }
        return obj("status", 1, "message", "", "data", data, "customdata", custom);
    }

    private String parentName(Object studentMemberId, int which) {
        // Uses the same order as parentMobile, so parent1_name and parent1_number describe the
        // same member.
        List<Map<String, Object>> parents = store.where("members", m -> num(m.get("role_id")) == ROLE_PARENT
                && Store.same(m.get("child_member_id"), studentMemberId));
        return parents.size() >= which ? userName(parents.get(which - 1)) : "";
    }

    /** The resident's class details: institute, class and roll number, as label and value. */
    private Object instituteDetail(Req req) {
        // Three pairs are always sent, with empty values when the institute or class row is
        // missing.
        Map<String, Object> member = Core.member(store, req.get("institute_user_id"));
        if (member == null) {
            return obj("status", 0, "message", "Unknown user");
        }
        List<Object> custom = new ArrayList<>();
        custom.add(obj("key", "Institute", "value", text(store.byId("institutes", member.get("institute_id")), "name")));
        custom.add(obj("key", "Class", "value", text(store.byId("classes", member.get("class_id")), "name")));
        custom.add(obj("key", "Roll no", "value", text(member, "roll_no")));
        return obj("status", 1, "message", "", "customdata", custom);
    }

    private Object staffList(Req req) {
        List<Object> data = new ArrayList<>();
        // Lists name, phone and picture for each staff row of the hostel; the status is always 1.
        for (Map<String, Object> staff : store.where("hostel_staff", "hostel_id", req.get("hostel_id"))) {
            Map<String, Object> user = userOf(Core.member(store, staff.get("member_id")));
            data.add(obj("userName", text(user, "name"), "phone_number", text(user, "mobile"), "profile_pic", text(user, "pic")));
        }
        return obj("status", 1, "message", "", "data", data);
    }

    /** Rows whose field is one of the comma-separated ids; the SMS screen counts status 0 as found. */
    private Object rowsIn(String table, String field, String ids, int found) {
        // The ids are compared with each row's field as text. An empty ids string gives the set
        // {""}, which matches only rows whose field text is empty.
        Set<String> wanted = new HashSet<>(Arrays.asList(ids.split("\\s*,\\s*")));
        List<Map<String, Object>> rows = store.where(table, r -> wanted.contains(text(r, field)));
        return obj("status", found, "message", "", "data", rows);
    }

    /** Residents in the chosen rooms (else floors, else wings) and the phones to send to. */
    private List<Map<String, Object>> smsResidents(Req req) {
        // Room ids come first. Floors are used only when no room was given, and wings only when
        // floor_id is empty as well. With room_id and floor_id empty and wing_id "2,3", every room
        // on the floors of wings 2 and 3 is taken. Nothing here limits rooms to hostel_id.
        Set<String> rooms = new HashSet<>();
        for (String id : req.get("room_id").split("\\s*,\\s*")) {
            if (!id.isEmpty()) {
                rooms.add(id);
            }
        }
        if (rooms.isEmpty()) {
            Set<String> floors = new HashSet<>(Arrays.asList(req.get("floor_id").split("\\s*,\\s*")));
            Set<String> wings = new HashSet<>(Arrays.asList(req.get("wing_id").split("\\s*,\\s*")));
            for (Map<String, Object> floor : store.table("hostel_floors")) {
                if (floors.contains(text(floor, "id")) || (req.get("floor_id").isEmpty() && wings.contains(text(floor, "wing_id")))) {
                    for (Map<String, Object> room : store.where("hostel_rooms", "floor_id", floor.get("id"))) {
                        rooms.add(text(room, "id"));
                    }
                }
            }
        }
        // Collects residents from any hostel whose room_id is one of the chosen rooms.
        return store.where("hostel_residents", r -> rooms.contains(text(r, "room_id")));
    }

    private Object smsUserCount(Req req) {
        // Each flag must be exactly "1". A student phone is added even when the mobile is empty,
        // while a parent phone is added only when it is not empty. user_count is the sum of the
        // three lists.
        List<Object> students = new ArrayList<>(), parents1 = new ArrayList<>(), parents2 = new ArrayList<>();
        List<Map<String, Object>> residents = smsResidents(req);
        for (Map<String, Object> resident : residents) {
            Map<String, Object> member = Core.member(store, resident.get("member_id"));
            if ("1".equals(req.get("student"))) {
                students.add(obj("phone", text(userOf(member), "mobile")));
            }
            if ("1".equals(req.get("parent1")) && !parentMobile(member.get("id"), 1).isEmpty()) {
                parents1.add(obj("phone", parentMobile(member.get("id"), 1)));
            }
            if ("1".equals(req.get("parent2")) && !parentMobile(member.get("id"), 2).isEmpty()) {
                parents2.add(obj("phone", parentMobile(member.get("id"), 2)));
            }
        }
        return obj("status", 1, "message", "", "user_count", students.size() + parents1.size() + parents2.size(),
                "data", obj("student_phone", students, "parent1_phone", parents1, "parent2_phone", parents2));
    }

    private int smsSent(Object hostelId) {
        int sent = 0;
        // The number of receivers of every stored message of the hostel, read through num.
        for (Map<String, Object> sms : store.where("hostel_sms", "hostel_id", hostelId)) {
            sent += num(sms.get("total_user"));
        }
        return sent;
    }

    /** The institute's SMS allowance (hostel_sms_quota, 100 unless stored) less what was sent. */
    private Object smsBalance(Req req) {
        Map<String, Object> hostel = store.byId("hostels", req.get("hostel_id"));
        if (hostel == null) {
            return obj("status", 0, "message", "Unknown hostel");
        }
        // Reads sms_quota from the hostel row and falls back to 100 when it is absent. With a
        // quota of 100 and two sends to 30 and 45 phones, 25 remain. sendSms does not check this
        // balance, so it can go below zero.
        int quota = hostel.get("sms_quota") == null ? 100 : num(hostel.get("sms_quota"));
        return obj("status", 1, "message", "", "data", obj("remaining_sms", quota - smsSent(req.get("hostel_id"))));
    }

    /** Stores the message with its receivers (data: comma-separated phones). */
    private Object sendSms(Req req) {
        // Phones are kept as sent, with the spaces around commas removed, so "a, ,b" keeps a and b
        // and drops the blank piece.
        List<String> phones = new ArrayList<>();
        for (String phone : req.get("data").split("\\s*,\\s*")) {
            if (!phone.isEmpty()) {
                phones.add(phone);
            }
        }
        // A blank message or an empty phone list stores nothing and answers status 0.
        if (req.get("msg").trim().isEmpty() || phones.isEmpty()) {
            return obj("status", 0, "message", "Write a message and choose whom to send it to");
        }
        store.insert("hostel_sms", obj("hostel_id", req.get("hostel_id"), "sms_message", req.get("msg"), "phones", phones,
                "total_user", phones.size(), "send_by", userName(Core.member(store, req.get("institute_user_id"))), "created_at", now()));
        return obj("status", 1, "message", "SMS sent to " + phones.size());
    }

    /** A resident's wallet: its entries newest first (type 1 deducts, others add) and the totals. */
    private Object walletHistory(Req req) {
        // Rows match when member_id equals the sent institute_user_id. Going backwards lists the
        // last stored entry first.
        List<Map<String, Object>> rows = store.where("hostel_wallet", "member_id", req.get("institute_user_id"));
        int credited = 0, debited = 0;
        List<Object> history = new ArrayList<>();
        // Amounts go through num and are truncated, so "150.75" counts 150. Credits of 500 and 200
        // with a debit of 150 give a current amount of "550".
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> row = rows.get(i);
            if (num(row.get("type")) == 1) {
                debited += num(row.get("amount"));
            } else {
                credited += num(row.get("amount"));
            }
            history.add(row);
        }
        return obj("status", 1, "message", "", "data", obj("history", history,
                "current_wallet_amount", String.valueOf(credited - debited), "total_credited", credited, "total_debited", debited));
    }

    private Object changeAmount(Req req) {
        // The amount is truncated before the check, so "0.5" or unreadable text is refused, while
        // "1.9" is accepted as 1.
        if (num(req.get("amount")) <= 0) {
            return obj("status", 0, "message", "Enter an amount");
        }
        // The amount is stored as whole-number text. payment_type is clamped to 0 through 5, so -2
        // names the first mode and 9 the last.
        store.insert("hostel_wallet", obj("member_id", req.get("institute_user_id"), "amount", String.valueOf(num(req.get("amount"))),
                // the row shows the payment mode's name (the app's modes 0 Cash ... 5 Others); a deduction has none
                "type", num(req.get("type")), "date", req.get("date"), "payment_type", num(req.get("type")) == 1 ? ""
                        : new String[]{"Cash", "Cheque", "Online", "PayTM", "DD", "Others"}[Math.max(0, Math.min(5, num(req.get("payment_type"))))],
                "description", req.get("description"), "creator", text(store.byId("users", req.get("creator_id")), "name"),
                "description_creator", num(req.get("type")) == 1 ? "Deducted:" : "Added:", "created_at", now(), "currency", "INR"));
        return obj("status", 1, "message", "Wallet updated");
    }
}
