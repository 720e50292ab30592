// Part of the school-server stand-in: the endpoints of part P2 (calendar, events, exam marks, planner, timetable).
package campus.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.ok;
import static campus.server.Json.text;

/**
 * Timetable (table timetable_periods: a class's lecture on a weekday, 1 = Monday, with its subject
 * and faculty member) and the academic planner (table holidays: type 1 holiday, 2 half day,
 * 3 week-off, 4 event; classroom_ids and job_title_ids say whom it applies to; table jobtitles).
 * Answers follow the app: status (or success for create-update-holiday) 0 means done.
 * Seed rows come from campus-data-p2.json beside the main data file.
 */
public final class P2 implements Part {

    private Store store;
    private CampusServer server;

    @Override
    public void register(CampusServer server) {
        store = server.store;
        this.server = server;
        loadSeed();
        // calendar hub: the month's items, classes, members; items created, changed and targets
        server.on("Calander/all_schedules", this::allSchedules);
        server.on("Calander/get_class_list", this::classList);
        server.on("Calander/class_member_info", this::classMemberInfo);
        server.on("calendar/create_event_notes", req -> saveSchedule(req, false, false));
        server.on("calendar/update_event", req -> saveSchedule(req, true, false));
        server.on("target/add_target", req -> saveSchedule(req, false, true));
        server.on("target/update_target", req -> saveSchedule(req, true, true));
        // timetable
        server.on("timetable/get_departments", this::departments);
        server.on("timetable/get_classrooms", this::classrooms);
        server.on("timetable/get_faculties", this::faculties);
        server.on("timetable/get_classwise_data", req -> timetable(req, false));
        server.on("timetable/get_facultywise_data", req -> timetable(req, true));
        // academic planner
        server.on("holiday/get_classrooms_and_jobtitles", this::classesAndJobTitles);
        server.on("holiday/list1", this::holidayList);
        server.on("holiday/create-update-holiday", this::createUpdateHoliday);
        server.on("holiday/add_update_weekoff", this::addUpdateWeekOff);
        server.on("holiday/remove-holiday", this::removeHoliday);
        server.on("holiday/send_create_holiday_notification", this::notifyHoliday);
    }

    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-p2.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8));
            for (String table : Arrays.asList("jobtitles", "timetable_periods", "holidays", "sms_balances", "schedules")) {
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

    static Set<String> ids(String commaList) {
        Set<String> set = new HashSet<>();
        for (String id : commaList.split("\\s*,\\s*")) {
            if (!id.trim().isEmpty()) set.add(id.trim());
        }
        return set;
    }

    String memberName(Object memberId) {
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    /** A date as the app sends it: dd-MM-yyyy or yyyy-MM-dd. */
    static LocalDate date(String text) {
        return text.matches("\\d{2}-\\d{2}-\\d{4}")
                ? LocalDate.parse(text, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                : LocalDate.parse(text);
    }

    int roleOf(Req req) {
        Map<String, Object> member = Core.member(store, req.any("institute_user_id"));
        return member == null ? 0 : (int) Double.parseDouble(text(member, "role_id"));
    }

    // ---------------------------------------------------------------- timetable

    Object departments(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> d : store.where("departments", row -> Store.same(row.get("institute_id"), req.get("institute_id"))
                && Store.same(row.get("year_id"), req.get("year_id")))) {
            data.add(obj("id", d.get("id"), "name", d.get("name")));
        }
        return ok("", data);
    }

    Object classrooms(Req req) {
        Set<String> departments = ids(req.get("departments"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : store.table("classes")) {
            if (departments.contains(text(c, "department_id"))) data.add(obj("id", c.get("id"), "name", c.get("name")));
        }
        return ok("", data);
    }

    Object faculties(Req req) {
        Set<String> departments = ids(req.get("departments"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> m : store.where("members", row -> Store.same(row.get("institute_id"), req.get("institute_id"))
                && Store.same(row.get("role_id"), 2))) {
            if (departments.isEmpty() || departments.contains(text(m, "department_id"))) {
                data.add(obj("id", m.get("id"), "name", memberName(m.get("id"))));
            }
        }
        return ok("", data);
    }

    Object timetable(Req req, boolean facultyWise) {
        int day;
        try {
            day = date(req.get("date")).getDayOfWeek().getValue();
        } catch (RuntimeException badDate) {
            return fail("Invalid date");
        }
        String key = facultyWise ? "faculty_member_id" : "class_id";
        String value = facultyWise ? req.get("faculty_id") : req.get("classroom_id");
        List<Map<String, Object>> periods = store.where("timetable_periods", row -> Store.same(row.get(key), value)
                && Store.same(row.get("day"), day));
        periods.sort(Comparator.comparing(row -> text(row, "start_time")));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : periods) {
            data.add(obj("lecture_name", p.get("lecture_name"), "start_time", p.get("start_time"), "end_time", p.get("end_time"),
                    "subject_name", text(store.byId("subjects", p.get("subject_id")), "name"),
                    "faculty_name", memberName(p.get("faculty_member_id")),
                    "class_name", text(store.byId("classes", p.get("class_id")), "name")));
        }
        return ok(data.isEmpty() ? "No timetable for this day" : "", data);
    }

    // ---------------------------------------------------------------- academic planner

    Object classesAndJobTitles(Req req) {
        long listType = req.num("list_type");
        List<Object> classrooms = new ArrayList<>();
        List<Object> jobtitles = new ArrayList<>();
        if (listType != 2) {
            Set<String> departments = new HashSet<>();
            for (Map<String, Object> d : store.where("departments", row -> Store.same(row.get("institute_id"), req.get("institute_id"))
                    && Store.same(row.get("year_id"), req.get("year_id")))) {
                departments.add(text(d, "id"));
            }
            for (Map<String, Object> c : store.table("classes")) {
                if (departments.contains(text(c, "department_id"))) {
                    classrooms.add(obj("department_id", c.get("department_id"), "id", c.get("id"), "class_name", c.get("name")));
                }
            }
        }
        if (listType != 1) {
            for (Map<String, Object> j : store.where("jobtitles", "institute_id", req.get("institute_id"))) {
                jobtitles.add(obj("id", j.get("id"), "name", j.get("name")));
            }
        }
        return ok("", obj("classrooms", classrooms, "jobtitles", jobtitles));
    }

    Object holidayList(Req req) {
        boolean admin = roleOf(req) == 1;
        Set<String> classes = ids(req.get("classroom_ids"));
        Set<String> jobs = ids(req.get("jobtitle_ids"));
        Set<String> types = ids(req.get("type"));
        String month = req.get("month");
        String year = req.get("year");
        List<Object> data = new ArrayList<>();
        List<Object> weekOffs = new ArrayList<>();
        for (Map<String, Object> h : store.where("holidays", row -> Store.same(row.get("institute_id"), req.get("institute_id"))
                && Store.same(row.get("year_id"), req.get("year_id")))) {
            boolean weekOff = Store.same(h.get("is_week_off"), 1);
            if (!classes.isEmpty() || !jobs.isEmpty()) {
                Set<String> hc = ids(text(h, "classroom_ids"));
                Set<String> hj = ids(text(h, "job_title_ids"));
                hc.retainAll(classes);
                hj.retainAll(jobs);
                if (hc.isEmpty() && hj.isEmpty()) continue;
            }
            if (weekOff) {
                weekOffs.add(row(h));
                continue;
            }
            if (!types.isEmpty() && !types.contains(text(h, "type"))) continue;
            if (!month.isEmpty() && !year.isEmpty()) {
                LocalDate first = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
                LocalDate last = first.plusMonths(1).minusDays(1);
                if (LocalDate.parse(text(h, "end")).isBefore(first) || LocalDate.parse(text(h, "start")).isAfter(last)) continue;
            }
            data.add(row(h));
        }
        data.sort(Comparator.comparing(row -> text((Map<String, Object>) row, "start")));
        return obj("status", 0, "msg", data.isEmpty() && weekOffs.isEmpty() ? "No data available" : "",
                "all_class_rights", admin, "holiday_create_rights", admin, "holiday_update_rights", admin,
                "holiday_delete_rights", admin, "data", data, "weekoff_data", weekOffs);
    }

    Map<String, Object> row(Map<String, Object> h) {
        List<String> classNames = new ArrayList<>();
        for (String id : ids(text(h, "classroom_ids"))) {
            Map<String, Object> c = store.byId("classes", id);
            if (c != null) classNames.add(text(c, "name"));
        }
        double days = 0;
        if (!text(h, "start").isEmpty() && !text(h, "end").isEmpty()) {
            days = LocalDate.parse(text(h, "end")).toEpochDay() - LocalDate.parse(text(h, "start")).toEpochDay() + 1;
            if (Store.same(h.get("is_halfday"), 1)) days = days / 2;
        }
        List<Object> roles = new ArrayList<>();
        if (!text(h, "classroom_ids").isEmpty()) roles.add(obj("role_id", 3, "role_name", "Student"));
        if (!text(h, "job_title_ids").isEmpty()) roles.add(obj("role_id", 2, "role_name", "Staff"));
        return obj("id", text(h, "id"), "title", h.get("title"), "description", h.get("description"),
                "start", h.get("start"), "end", h.get("end"), "days", days,
                "applied_classrooms", String.join(", ", classNames), "applied_classrooms_ids", text(h, "classroom_ids"),
                "job_title_ids", text(h, "job_title_ids"), "is_week_off", h.get("is_week_off"), "type", h.get("type"),
                "is_halfday", h.get("is_halfday"), "day_frequency", text(h, "day_frequency"), "day_type", text(h, "day_type"),
                "day_name", text(h, "day_name"), "user_role", roles);
    }

    Object createUpdateHoliday(Req req) {
        if (roleOf(req) != 1) return obj("success", 1, "msg", "Not allowed");
        if (req.get("title").trim().isEmpty() || req.get("start_date").isEmpty()) return obj("success", 1, "msg", "Title and date are required");
        try {
            date(req.get("start_date"));
        } catch (RuntimeException badDate) {
            return obj("success", 1, "msg", "Invalid date");
        }
        boolean halfDay = "1".equals(req.get("make_halfday"));
        int type = (int) req.num("type");
        if (type == 0) type = halfDay ? 2 : 1;
        Map<String, Object> fields = obj("institute_id", req.num("institute_id"), "year_id", req.num("year_id"),
                "title", req.get("title"), "description", req.get("description"),
                "start", date(req.get("start_date")).toString(),
                "end", date(req.get("end_date").isEmpty() ? req.get("start_date") : req.get("end_date")).toString(),
                "type", type, "is_halfday", halfDay ? 1 : 0, "is_week_off", 0,
                "classroom_ids", req.get("student_classrooms"), "job_title_ids", req.get("jobtitles"));
        String id = req.get("hdn_holiday_id");
        if (!id.isEmpty() && !"0".equals(id)) {
            if (store.update("holidays", row -> Store.same(row.get("id"), id), fields) == 0) return obj("success", 1, "msg", "Holiday not found");
            return obj("success", 0, "msg", "Updated successfully", "add_update", "update", "holiday_ids", id);
        }
        Map<String, Object> row = store.insert("holidays", fields);
        return obj("success", 0, "msg", "Created successfully", "add_update", "add", "holiday_ids", text(row, "id"));
    }

    Object addUpdateWeekOff(Req req) {
        if (roleOf(req) != 1) return fail("Not allowed");
        if (req.get("day_name").isEmpty()) return fail("Please select a day");
        boolean staff = "2".equals(req.get("role"));
        Map<String, Object> fields = obj("institute_id", req.num("institute_id"), "year_id", req.num("year_id"),
                "title", req.get("day_name"), "description", "", "type", 3, "is_week_off", 1,
                "is_halfday", "2".equals(req.get("day_type")) ? 1 : 0,
                "day_type", req.get("day_type"), "day_name", req.get("day_name"), "day_frequency", req.get("day_frequency"),
                "classroom_ids", staff ? "" : req.get("student_class"), "job_title_ids", staff ? req.get("student_class") : "");
        String id = req.get("weekoff_id");
        if (!id.isEmpty() && !"0".equals(id)) {
            if (store.update("holidays", row -> Store.same(row.get("id"), id), fields) == 0) return fail("Week off not found");
            return ok("Week off updated", null);
        }
        store.insert("holidays", fields);
        return ok("Week off added", null);
    }

    Object removeHoliday(Req req) {
        String id = req.get("holiday_id");
        int removed = store.delete("holidays", row -> Store.same(row.get("id"), id)
                && Store.same(row.get("institute_id"), req.get("institute_id")));
        return removed == 0 ? fail("Holiday not found") : ok("Deleted successfully", null);
    }

    Object notifyHoliday(Req req) {
        Map<String, Object> holiday = store.byId("holidays", req.get("holidayId"));
        if (holiday == null && !"3".equals(req.get("create_update_delete"))) return fail("Holiday not found");
        int sent = 0;
        Set<String> classes = ids(text(holiday, "classroom_ids"));
        for (Map<String, Object> m : store.where("members", "institute_id", req.get("institute_id"))) {
            if (Store.same(m.get("role_id"), 1) || classes.contains(text(m, "class_id")) || (!text(holiday, "job_title_ids").isEmpty() && Store.same(m.get("role_id"), 2))) {
                store.insert("notifications", obj("member_id", m.get("id"), "year_id", req.num("year_id"),
                        "title", holiday == null ? "Holiday removed" : text(holiday, "title"), "read", 0));
                sent++;
            }
        }
        return ok("Notification sent to " + sent, null);
    }

    // ---------------------------------------------------------------- calendar hub
    // Table schedules: one event (1), note (2), homework (4), link (5) or target (21) with its
    // creator (user id), classes (class_ids), chosen audience (user ids, empty = the classes),
    // date, time, SMS count and attachments.

    /** The user's members (one per institute). */
    private List<Map<String, Object>> membersOf(String userId) {
        return store.where("members", m -> Store.same(m.get("user_id"), userId) && num(m.get("status")) == 1);
    }

    private static int num(Object value) {
        if (value == null || value.toString().trim().isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The class ids a member sees: all of the institute for admins, else the member's class. */
    private Set<String> classesOf(Map<String, Object> member) {
        Set<String> classes = new HashSet<>();
        if (num(member.get("role_id")) == 1) {
            Set<String> departments = new HashSet<>();
            for (Map<String, Object> d : store.where("departments", "institute_id", member.get("institute_id"))) {
                departments.add(text(d, "id"));
            }
            for (Map<String, Object> c : store.table("classes")) {
                if (departments.contains(text(c, "department_id"))) classes.add(text(c, "id"));
            }
        } else if (num(member.get("class_id")) != 0) {
            classes.add(text(member, "class_id"));
        }
        return classes;
    }

    private boolean visible(Map<String, Object> schedule, String userId) {
        if (Store.same(schedule.get("user_id"), userId)) return true;
        Set<String> audience = ids(text(schedule, "audience"));
        Set<String> scheduleClasses = ids(text(schedule, "class_ids"));
        for (Map<String, Object> member : membersOf(userId)) {
            if (!Store.same(member.get("institute_id"), schedule.get("institute_id"))) continue;
            if (num(member.get("role_id")) == 1) return true;
            boolean inClass = false;
            for (String c : classesOf(member)) inClass |= scheduleClasses.contains(c);
            if (inClass && (audience.isEmpty() || audience.contains(userId))) return true;
        }
        return false;
    }

    private Map<String, Object> scheduleJson(Map<String, Object> s) {
        List<Object> classList = new ArrayList<>();
        for (String classId : ids(text(s, "class_ids"))) {
            classList.add(obj("class_id", num(classId), "class_name", text(store.byId("classes", classId), "name")));
        }
        return obj("schedule_id", s.get("id"), "schedule_type", text(s, "schedule_type"), "title", s.get("title"),
                "description", s.get("description"), "event_date", s.get("event_date"), "start_time", s.get("start_time"),
                "class_list", classList, "create_by", text(store.byId("users", s.get("user_id")), "name"),
                "user_id", text(s, "user_id"), "isPublished", num(s.get("is_published")),
                "app_views", store.count("schedule_views", v -> Store.same(v.get("schedule_id"), s.get("id"))),
                "sms_delivered", num(s.get("sms_sent")), "web_url", text(s, "web_url"), "display_address", text(s, "display_address"),
                "address", text(s, "address"), "exam_id", "", "timestamp_key", text(s, "timestamp_key"),
                "attachments", s.get("attachments") == null ? new ArrayList<>() : s.get("attachments"));
    }

    /**
     * The month's items the user sees (month, year), or one item (schedule_id), in date and time
     * order; with the user's own attendance of the month ("attandance": date, class, subject, status).
     */
    @SuppressWarnings("unchecked")
    Object allSchedules(Req req) {
        String userId = req.get("user_id");
        if (membersOf(userId).isEmpty()) return fail("User not found");
        String scheduleId = req.get("schedule_id");
        String month = String.format("%04d-%02d", req.num("year"), req.num("month"));
        List<Map<String, Object>> rows = store.where("schedules", s -> (scheduleId.isEmpty()
                ? text(s, "event_date").startsWith(month) : Store.same(s.get("id"), scheduleId)) && visible(s, userId));
        rows.sort(Comparator.comparing((Map<String, Object> s) -> text(s, "event_date")).thenComparing(s -> text(s, "start_time")));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : rows) data.add(scheduleJson(s));
        List<Object> attendance = new ArrayList<>();
        for (Map<String, Object> member : membersOf(userId)) {
            for (Map<String, Object> record : store.where("attendance_records", r -> Store.same(r.get("class_id"), member.get("class_id"))
                    && text(r, "attendance_date").startsWith(month))) {
                for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
                    if (Store.same(entry.get("member_id"), member.get("id"))) {
                        attendance.add(obj("date", text(record, "attendance_date").substring(0, 10), "class_id", text(record, "class_id"),
                                "subject_id", text(record, "subject_id"), "status", text(entry, "status")));
                    }
                }
            }
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No data" : "", "data", data, "attandance", attendance);
    }

    /** The classes the user teaches, studies in or (admins) runs: info [{class_id, class_name}]. */
    Object classList(Req req) {
        Set<String> classes = new java.util.TreeSet<>();
        for (Map<String, Object> member : membersOf(req.get("user_id"))) classes.addAll(classesOf(member));
        List<Object> info = new ArrayList<>();
        for (String classId : classes) {
            info.add(obj("class_id", num(classId), "class_name", text(store.byId("classes", classId), "name")));
        }
        return obj("status", info.isEmpty() ? 1 : 0, "msg", info.isEmpty() ? "No class found" : "", "info", info);
    }

    /** The students (and their parents) of the given classes: info [{user_id, name, role_id, ...}]. */
    Object classMemberInfo(Req req) {
        Set<String> classes = ids(req.get("class_ids"));
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> m : store.table("members")) {
            if (num(m.get("status")) == 1 && classes.contains(text(m, "class_id")) && (num(m.get("role_id")) == 3 || num(m.get("role_id")) == 4)) {
                Map<String, Object> user = store.byId("users", m.get("user_id"));
                info.add(obj("user_id", text(m, "user_id"), "name", text(user, "name"), "role_id", num(m.get("role_id")),
                        "roll_no", text(m, "roll_no"), "mobile_no", text(user, "mobile"), "class_id", text(m, "class_id")));
            }
        }
        return obj("status", info.isEmpty() ? 1 : 0, "msg", "", "info", info);
    }

    /**
     * Stores a new item or a change (events and notes: calendar/create_event_notes, update_event;
     * targets: target/add_target, update_target). A repeated timestamp_key of the same user changes
     * the item it made. With send_sms 1 each member of the audience costs one SMS of the
     * institute's balance (table sms_balances); the answer says what remains.
     */
    Object saveSchedule(Req req, boolean edit, boolean target) {
        String userId = req.get("user_id");
        List<Map<String, Object>> members = membersOf(userId);
        if (members.isEmpty()) return fail("User not found");
        Map<String, Object> member = members.get(0);
        for (Map<String, Object> m : members) {
            if (Store.same(m.get("institute_id"), req.any("i_id", "institute_id"))) member = m;
        }
        if (num(member.get("role_id")) == 3 || num(member.get("role_id")) == 4) return fail("You can not create this");
        Map<String, Object> fields = new java.util.LinkedHashMap<>();
        if (target) {
            fields.put("schedule_type", "21");
            putIfSent(fields, "title", req.get("target_name"));
            putIfSent(fields, "description", req.get("target_desc"));
            putIfSent(fields, "event_date", req.get("due_date"));
            putIfSent(fields, "start_time", req.get("due_time"));
            putIfSent(fields, "send_sms", req.get("send_sms_student"));
            if (!edit) {
                fields.put("class_ids", req.get("classroom_id"));
                fields.put("audience", req.get("audience_id"));
                fields.put("subject_ids", req.any("subject_ids", "subject_ids2"));
                fields.put("notify_at", req.get("notify_duration"));
            }
        } else {
            for (String key : Arrays.asList("title", "description", "start_time", "send_sms", "web_url", "address",
                    "display_address", "e_lat", "e_long")) {
                putIfSent(fields, key, req.get(key));
            }
            putIfSent(fields, "event_date", req.get("schedule_date"));
            if (!edit) {
                fields.put("schedule_type", req.get("schedule_type").isEmpty() ? "1" : req.get("schedule_type"));
                fields.put("class_ids", req.get("class_id"));
                fields.put("audience", req.get("data"));
                fields.put("subject_ids", req.any("subject_ids", "subject_ids2"));
                fields.put("notify_at", req.get("notify_at"));
                fields.put("is_published", req.get("is_published").isEmpty() ? "1" : req.get("is_published"));
            }
        }
        if (!edit && text(fields, "title").isEmpty()) return fail("Title is required");
        if (!edit && ids(text(fields, "class_ids")).isEmpty()) return fail("Select a class");
        List<Object> attachments = new ArrayList<>();
        for (Req.Upload file : req.files.values()) {
            String type = file.contentType.startsWith("image") ? "image" : file.contentType.startsWith("video") ? "video"
                    : file.contentType.startsWith("audio") ? "audio" : "file";
            attachments.add(obj("attachment_id", store.newId(), "file_name", file.fileName, "attachment_file", file.fileName,
                    "type", type, "attachment_url", store.saveFile(server, file.fileName, file.bytes)));
        }
        Map<String, Object> row;
        String id = target ? req.get("target_id") : req.get("schedule_id");
        if (!edit && !req.get("timestamp_key").isEmpty()) {
            List<Map<String, Object>> same = store.where("schedules", s -> Store.same(s.get("user_id"), userId)
                    && Store.same(s.get("timestamp_key"), req.get("timestamp_key")));
            if (!same.isEmpty()) {
                edit = true;
                id = text(same.get(0), "id");
            }
        }
        if (edit) {
            final String scheduleId = id;
            row = store.byId("schedules", scheduleId);
            if (row == null || !Store.same(row.get("user_id"), userId) && num(member.get("role_id")) != 1) return fail("Not found");
            @SuppressWarnings("unchecked")
            List<Object> kept = row.get("attachments") == null ? new ArrayList<>() : new ArrayList<>((List<Object>) row.get("attachments"));
            Set<String> deleted = ids(req.get("del_attachments"));
            kept.removeIf(a -> deleted.contains(text(((Map<String, Object>) a), "attachment_id")));
            kept.addAll(attachments);
            fields.put("attachments", kept);
            store.update("schedules", s -> Store.same(s.get("id"), scheduleId), fields);
        } else {
            fields.put("user_id", userId);
            fields.put("institute_id", member.get("institute_id"));
            fields.put("timestamp_key", req.get("timestamp_key"));
            fields.put("attachments", attachments);
            fields.put("sms_sent", 0);
            row = store.insert("schedules", fields);
        }
        Map<String, Object> institute = store.first("sms_balances", "institute_id", row.get("institute_id"));
        int balance = num(institute == null ? null : institute.get("sms_balance"));
        if ("1".equals(text(fields, "send_sms"))) {
            int recipients = audienceSize(row);
            if (recipients > balance) return obj("status", 1, "msg", "Not enough SMS balance", "schedule_type", text(row, "schedule_type"),
                    "schedule_id", row.get("id"), "remaining_sms", balance);
            balance -= recipients;
            final Object scheduleId = row.get("id");
            store.update("schedules", s -> Store.same(s.get("id"), scheduleId), obj("sms_sent", num(row.get("sms_sent")) + recipients));
            if (institute != null) store.update("sms_balances", i -> Store.same(i.get("institute_id"), institute.get("institute_id")), obj("sms_balance", balance));
        }
        String kind = target ? "Target" : "1".equals(text(row, "schedule_type")) ? "Event" : "Note";
        return obj("status", 0, "msg", kind + (edit ? " updated" : " created"), "schedule_id", row.get("id"),
                "schedule_type", text(row, "schedule_type"), "remaining_sms", balance);
    }

    private static void putIfSent(Map<String, Object> fields, String key, String value) {
        if (!value.isEmpty()) fields.put(key, value);
    }

    private int audienceSize(Map<String, Object> schedule) {
        Set<String> audience = ids(text(schedule, "audience"));
        if (!audience.isEmpty()) return audience.size();
        Set<String> classes = ids(text(schedule, "class_ids"));
        return store.count("members", m -> num(m.get("role_id")) == 3 && num(m.get("status")) == 1 && classes.contains(text(m, "class_id")));
    }
}
