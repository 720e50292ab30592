// Part of the school-server stand-in: the endpoints of the calendar, events, exam marks, planner and timetable.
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
 * Seed rows come from campus-data-calendar.json beside the main data file.
 */
public final class CalendarEndpoints implements Endpoints {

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
        // a student's (or her parent's) attendance month view: subjects of a class, percentages per class and subject
        server.on("Calander/get_class_subject_list", this::classSubjectList);
        server.on("Calander/all_class_percentate", this::classPercentages);
        server.on("calendar/remove_attendance_doc", this::removeAttendanceDoc);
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
        // event and message templates
        server.on("calendar/list_event_template", this::templateList);
        server.on("calendar/create_event_template", req -> saveTemplate(req, false));
        server.on("calendar/update_event_template", req -> saveTemplate(req, true));
        server.on("calendar/remove_event_template", this::removeTemplate);
        // exam marks (old exams), results and analysis
        server.on("examscheduler/add_exam", req -> saveExam(req, false));
        server.on("examscheduler/edit_marks", req -> saveExam(req, true));
        server.on("examscheduler/exam_list", this::examList);
        server.on("examscheduler/get_exam_result", this::examResult);
        server.on("examscheduler/exam_analysis", this::examAnalysis);
        // delivery report of an item
        server.on("delivery_report2", this::deliveryReport);
        server.on("delivery_report_audience2", this::deliveryAudience);
        server.on("delivery_smsdata", this::deliverySms);
        server.on("delivery_report_app_views", this::deliveryViews);
        server.on("calendar/event_going_list", this::goingList);
        // who liked or viewed a class discussion (the discussion feed's likes and viewers)
        server.on("view_liked_user", this::likedBy);
        server.on("get_discussion_view", this::discussionViewers);
        // attendance analysis of one member
        server.on("calendar/view_user_attendance_analysis2", this::attendanceAnalysis);
        // a target's audience and their statuses
        server.on("target/get_target_audience", this::targetAudience);
        server.on("target/save_student_status", this::saveTargetStatus);
    }

    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-calendar.json");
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
                    classrooms.add(obj("department_id", c.get("department_id"), "department_name", text(store.byId("departments", c.get("department_id")), "name"),
                            "id", c.get("id"), "class_name", c.get("name")));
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
        // a student (a parent: the child) sees the own class's rows and those meant for everyone
        Set<String> own = roleOf(req) == 3 || roleOf(req) == 4 ? classesOf(Core.member(store, req.get("institute_user_id"))) : null;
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
            if (own != null && !(text(h, "classroom_ids").isEmpty() && text(h, "job_title_ids").isEmpty())
                    && java.util.Collections.disjoint(own, ids(text(h, "classroom_ids")))) continue;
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
                        "title", holiday == null ? "Holiday removed" : text(holiday, "title"), "read", 0,
                        "created", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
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
                "description", text(s, "description"), "event_date", s.get("event_date"), "start_time", s.get("start_time"),
                "class_list", classList, "create_by", text(store.byId("users", s.get("user_id")), "name"),
                "user_id", text(s, "user_id"), "isPublished", num(s.get("is_published")),
                "app_views", store.count("schedule_views", v -> Store.same(v.get("schedule_id"), s.get("id"))),
                "sms_delivered", num(s.get("sms_sent")), "web_url", text(s, "web_url"), "display_address", text(s, "display_address"),
                "address", text(s, "address"), "exam_id", "", "timestamp_key", text(s, "timestamp_key"),
                "attachments", s.get("attachments") == null ? new ArrayList<>() : s.get("attachments"),
                "target_id", "21".equals(text(s, "schedule_type")) ? text(s, "id") : "",
                "completed", store.count("target_statuses", t -> Store.same(t.get("target_id"), s.get("id")) && num(t.get("status")) == 1),
                "not_completed", store.count("target_statuses", t -> Store.same(t.get("target_id"), s.get("id")) && num(t.get("status")) == 3));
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
        // one item opened by a member of its audience: that member has seen it in the app (once)
        for (Map<String, Object> s : scheduleId.isEmpty() ? List.<Map<String, Object>>of() : rows) {
            if (!Store.same(s.get("user_id"), userId) && store.count("schedule_views", v -> Store.same(v.get("schedule_id"), s.get("id"))
                    && Store.same(v.get("user_id"), userId)) == 0) {
                store.insert("schedule_views", obj("schedule_id", s.get("id"), "user_id", num(userId), "viewed_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : rows) data.add(scheduleJson(s));
        List<Object> attendance = new ArrayList<>();
        for (Map<String, Object> member : attendingMembers(userId)) {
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
                        "role_name", roleName(m.get("role_id")), "roll_no", text(m, "roll_no"), "mobile_no", text(user, "mobile"), "class_id", text(m, "class_id")));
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
                fields.put("is_published", "1");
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

    // ---------------------------------------------------------------- templates
    // Table event_templates: a title and description an institute's staff reuse for events and
    // messages; admins change any, others their own.

    /** The member of this user in the institute (or the user's first). */
    private Map<String, Object> memberIn(String userId, Object instituteId) {
        List<Map<String, Object>> members = membersOf(userId);
        for (Map<String, Object> m : members) {
            if (Store.same(m.get("institute_id"), instituteId)) return m;
        }
        return members.isEmpty() ? null : members.get(0);
    }

    Object templateList(Req req) {
        Map<String, Object> member = memberIn(req.get("user_id"), req.get("institute_id"));
        if (member == null) return fail("User not found");
        List<Map<String, Object>> rows = store.where("event_templates", t -> Store.same(t.get("institute_id"), member.get("institute_id")));
        rows.sort(Comparator.comparing((Map<String, Object> t) -> num(t.get("id"))).reversed());
        int offset = (int) req.num("offset");
        int limit = req.num("limit") > 0 ? (int) req.num("limit") : 40;
        List<Object> events = new ArrayList<>();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            Map<String, Object> t = rows.get(i);
            events.add(obj("id", num(t.get("id")), "title", t.get("title"), "description", t.get("description"),
                    "institute_id", num(t.get("institute_id")), "institute_user_id", num(t.get("institute_user_id")),
                    "user_id", num(t.get("user_id")), "year_id", num(t.get("year_id")),
                    "created_at", t.get("created_at"), "updated_at", t.get("updated_at")));
        }
        int role = num(member.get("role_id"));
        // a page past the end stops the app's paging (status 1); the first page may be empty
        boolean past = events.isEmpty() && offset > 0;
        return obj("status", past ? 1 : 0, "msg", events.isEmpty() ? "No template found" : "", "events", events,
                "is_create_template", role == 1 || role == 2 ? 1 : 0, "is_update_template", role == 1 ? 1 : 0);
    }

    Object saveTemplate(Req req, boolean edit) {
        Map<String, Object> member = memberIn(req.get("user_id"), req.get("institute_id"));
        if (member == null) return fail("User not found");
        int role = num(member.get("role_id"));
        if (role != 1 && role != 2) return fail("You can not create templates");
        if (req.get("title").trim().isEmpty() || req.get("description").trim().isEmpty()) return fail("Title and description are required");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        if (edit) {
            Map<String, Object> t = store.byId("event_templates", req.get("template_id"));
            if (t == null) return fail("Template not found");
            if (role != 1 && !Store.same(t.get("user_id"), req.get("user_id"))) return fail("You can not change this template");
            store.update("event_templates", row -> Store.same(row.get("id"), t.get("id")),
                    obj("title", req.get("title"), "description", req.get("description"), "updated_at", now));
            return obj("status", 0, "msg", "Template updated");
        }
        store.insert("event_templates", obj("institute_id", member.get("institute_id"), "user_id", num(req.get("user_id")),
                "institute_user_id", member.get("id"), "year_id", req.num("year_id"), "title", req.get("title"),
                "description", req.get("description"), "created_at", now, "updated_at", now));
        return obj("status", 0, "msg", "Template created");
    }

    Object removeTemplate(Req req) {
        Map<String, Object> t = store.byId("event_templates", req.get("template_id"));
        if (t == null) return fail("Template not found");
        Map<String, Object> member = memberIn(req.get("user_id"), t.get("institute_id"));
        if (member == null || num(member.get("role_id")) != 1 && !Store.same(t.get("user_id"), req.get("user_id"))) {
            return fail("You can not remove this template");
        }
        store.delete("event_templates", row -> Store.same(row.get("id"), t.get("id")));
        return obj("status", 0, "msg", "Template removed");
    }

    // ---------------------------------------------------------------- exam marks
    // Table exams: an exam of a class (and subject) on a date with its total and the marks of
    // each student member ("marks": member id -> mark text, "Absent" or "" for none), entered by a
    // faculty member or admin (user_id). data comes as "[[memberId,mark], ...]".

    @SuppressWarnings("unchecked")
    private Map<String, Object> parseMarks(String data, Map<String, Object> into) {
        com.google.gson.JsonArray rows = com.google.gson.JsonParser.parseString(data.isEmpty() ? "[]" : data).getAsJsonArray();
        for (com.google.gson.JsonElement row : rows) {
            com.google.gson.JsonArray pair = row.getAsJsonArray();
            into.put(pair.get(0).getAsString(), pair.size() > 1 && !pair.get(1).isJsonNull() ? pair.get(1).getAsString() : "");
        }
        return into;
    }

    @SuppressWarnings("unchecked")
    Object saveExam(Req req, boolean edit) {
        String userId = req.any("user_id");
        Map<String, Object> member = memberIn(userId, req.get("i_id"));
        if (member == null) return fail("User not found");
        if (num(member.get("role_id")) == 3 || num(member.get("role_id")) == 4) return fail("You can not enter marks");
        Map<String, Object> marks;
        try {
            marks = parseMarks(req.get("data"), new java.util.LinkedHashMap<>());
        } catch (RuntimeException badData) {
            return fail("Invalid marks");
        }
        double total;
        try {
            total = Double.parseDouble(req.get("total_marks").trim());
        } catch (NumberFormatException badTotal) {
            return fail("Invalid total marks");
        }
        for (Object mark : marks.values()) {
            String m = String.valueOf(mark);
            if (m.isEmpty() || m.equalsIgnoreCase("Absent")) continue;
            try {
                if (Double.parseDouble(m) > total) return fail("Marks should not be greater than total marks");
            } catch (NumberFormatException badMark) {
                return fail("Invalid marks");
            }
        }
        Map<String, Object> exam;
        if (edit) {
            exam = store.byId("exams", req.get("exam_id"));
            if (exam == null) return fail("Exam not found");
            Map<String, Object> merged = new java.util.LinkedHashMap<>((Map<String, Object>) exam.get("marks"));
            merged.putAll(marks);
            Map<String, Object> fields = obj("marks", merged, "total_marks", req.get("total_marks"));
            if (!req.get("exam_name").isEmpty()) fields.put("exam_name", req.get("exam_name"));
            store.update("exams", e -> Store.same(e.get("id"), exam.get("id")), fields);
        } else {
            if (req.get("exam_name").trim().isEmpty()) return fail("Exam name is required");
            List<Map<String, Object>> same = store.where("exams", e -> Store.same(e.get("user_id"), userId)
                    && !req.get("timestamp_key").isEmpty() && Store.same(e.get("timestamp_key"), req.get("timestamp_key")));
            if (!same.isEmpty()) {
                exam = same.get(0);
            } else {
                exam = store.insert("exams", obj("institute_id", member.get("institute_id"), "year_id", req.get("year_id"),
                        "user_id", userId, "faculty_id", req.get("faculty_id"), "class_id", req.get("class_id"),
                        "subject_id", req.get("subject_id"), "department_id", req.get("department_id"),
                        "exam_name", req.get("exam_name"), "exam_date", req.get("exam_date"), "exam_time", req.get("exam_time"),
                        "total_marks", req.get("total_marks"), "marks", marks, "timestamp_key", req.get("timestamp_key")));
            }
        }
        Map<String, Object> institute = store.first("sms_balances", "institute_id", member.get("institute_id"));
        return obj("status", 0, "msg", edit ? "Marks updated" : "Exam marks saved", "exam_id", exam.get("id"),
                "remaining_sms", institute == null ? 0 : num(institute.get("sms_balance")));
    }

    private boolean examVisible(Map<String, Object> exam, Map<String, Object> member) {
        return Store.same(exam.get("institute_id"), member.get("institute_id"))
                && (num(member.get("role_id")) == 1 || Store.same(exam.get("user_id"), member.get("user_id"))
                || classesOf(member).contains(text(exam, "class_id")));
    }

    /** The exams the user entered or teaches (admins: all) of the year: info [{exam_id, exam_name, exam_date, class, ...}]. */
    Object examList(Req req) {
        Map<String, Object> member = memberIn(req.get("user_id"), req.get("i_id"));
        if (member == null) return fail("User not found");
        List<Map<String, Object>> rows = store.where("exams", e -> examVisible(e, member)
                && (req.get("year_id").isEmpty() || Store.same(e.get("year_id"), req.get("year_id"))));
        rows.sort(Comparator.comparing((Map<String, Object> e) -> text(e, "exam_date")).reversed());
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> e : rows) {
            info.add(obj("exam_id", e.get("id"), "exam_name", e.get("exam_name"), "exam_date", e.get("exam_date"),
                    "total_marks", e.get("total_marks"), "creator_name", text(store.byId("users", e.get("user_id")), "name"),
                    "class", obj("class_id", num(e.get("class_id")), "class_name", text(store.byId("classes", e.get("class_id")), "name"))));
        }
        if (info.isEmpty()) return fail("No exam found");
        return obj("status", 0, "msg", "", "info", info);
    }

    private static double markValue(Object mark) {
        try {
            return Double.parseDouble(String.valueOf(mark));
        } catch (NumberFormatException notANumber) {
            return -1;
        }
    }

    /** One exam with each student's marks: info {exam_id, exam_name, exam_date, total_mark, average, info [...]}. */
    @SuppressWarnings("unchecked")
    Object examResult(Req req) {
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) return fail("Exam not found");
        Map<String, Object> marks = (Map<String, Object>) exam.get("marks");
        List<Object> students = new ArrayList<>();
        double sum = 0;
        int counted = 0;
        for (Map.Entry<String, Object> entry : marks.entrySet()) {
            Map<String, Object> m = store.byId("members", entry.getKey());
            Map<String, Object> user = m == null ? null : store.byId("users", m.get("user_id"));
            double value = markValue(entry.getValue());
            if (value >= 0) {
                sum += value;
                counted++;
            }
            students.add(obj("id", num(text(m, "user_id")), "institute_user_id", num(entry.getKey()), "name", text(user, "name"),
                    "mobile", text(user, "mobile"), "role_id", num(text(m, "role_id")), "role_no", text(m, "roll_no"),
                    "obtain_marks", String.valueOf(entry.getValue()), "status", 1, "profile_pic", ""));
        }
        return obj("status", 0, "msg", "", "info", obj("exam_id", num(exam.get("id")), "exam_name", exam.get("exam_name"),
                "exam_date", exam.get("exam_date"), "total_mark", text(exam, "total_marks"),
                "average", counted == 0 ? "0" : String.format(java.util.Locale.ENGLISH, "%.2f", sum / counted), "info", students));
    }

    /**
     * A student's exams between start_date and end_date (user_id: the student's, or a parent's
     * child's user): each with the marks, the percentage and the class's highest; appeared_in
     * counts the exams not marked absent, percentage is the average of those.
     */
    @SuppressWarnings("unchecked")
    Object examAnalysis(Req req) {
        Map<String, Object> member = memberIn(req.get("user_id"), req.get("institute_id"));
        if (member == null) return fail("User not found");
        if (num(member.get("role_id")) == 4 && member.get("child_member_id") != null) {
            member = store.byId("members", member.get("child_member_id"));
        }
        final Map<String, Object> student = member;
        LocalDate from, to;
        try {
            from = date(req.get("start_date"));
            to = date(req.get("end_date"));
        } catch (RuntimeException badDate) {
            return fail("Invalid date");
        }
        Set<String> classes = ids(req.get("classroom_ids"));
        classes.remove("0");
        if ((num(student.get("role_id")) == 1 || num(student.get("role_id")) == 2) && !classes.isEmpty()) {
            return classAnalysis(classes, from, to);
        }
        List<Map<String, Object>> rows = store.where("exams", e -> Store.same(e.get("class_id"), student.get("class_id"))
                && ((Map<String, Object>) e.get("marks")).containsKey(text(student, "id")));
        rows.sort(Comparator.comparing((Map<String, Object> e) -> text(e, "exam_date")));
        List<Object> data = new ArrayList<>();
        int appeared = 0;
        double percentSum = 0;
        for (Map<String, Object> e : rows) {
            LocalDate day = date(text(e, "exam_date"));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            Map<String, Object> marks = (Map<String, Object>) e.get("marks");
            Object own = marks.get(text(student, "id"));
            double total = markValue(e.get("total_marks"));
            double highest = 0;
            for (Object mark : marks.values()) highest = Math.max(highest, markValue(mark));
            String percentage = "";
            if (markValue(own) >= 0 && total > 0) {
                double p = markValue(own) * 100 / total;
                percentSum += p;
                appeared++;
                percentage = String.format(java.util.Locale.ENGLISH, "%.2f", p);
            }
            data.add(obj("exam_id", e.get("id"), "title", e.get("exam_name"), "exam_date", e.get("exam_date"),
                    "subject_name", text(store.byId("subjects", e.get("subject_id")), "name"),
                    "obtain_marks", String.valueOf(own).equalsIgnoreCase("absent") ? "Absent" : String.valueOf(own),
                    "total_marks", text(e, "total_marks"), "percentage", percentage,
                    "highest_marks", highest == Math.floor(highest) ? String.valueOf((long) highest) : String.valueOf(highest)));
        }
        if (data.isEmpty()) return fail("No exam found");
        return obj("status", 0, "msg", "", "appeared_in", appeared, "total_exam", String.valueOf(data.size()),
                "percentage", appeared == 0 ? 0 : percentSum / appeared, "data", data);
    }

    /** Staff asking for classes: each exam of those classes in the range with the class's average marks and highest. */
    @SuppressWarnings("unchecked")
    private Object classAnalysis(Set<String> classes, LocalDate from, LocalDate to) {
        List<Map<String, Object>> rows = store.where("exams", e -> classes.contains(text(e, "class_id")));
        rows.sort(Comparator.comparing((Map<String, Object> e) -> text(e, "exam_date")));
        List<Object> data = new ArrayList<>();
        double percentSum = 0;
        for (Map<String, Object> e : rows) {
            LocalDate day = date(text(e, "exam_date"));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            double total = markValue(e.get("total_marks"));
            double sum = 0, highest = 0;
            int counted = 0;
            for (Object mark : ((Map<String, Object>) e.get("marks")).values()) {
                if (markValue(mark) < 0) continue;
                sum += markValue(mark);
                highest = Math.max(highest, markValue(mark));
                counted++;
            }
            double average = counted == 0 ? 0 : sum / counted;
            double percent = total > 0 ? average * 100 / total : 0;
            percentSum += percent;
            data.add(obj("exam_id", e.get("id"), "title", e.get("exam_name"), "exam_date", e.get("exam_date"),
                    "subject_name", text(store.byId("subjects", e.get("subject_id")), "name"),
                    "obtain_marks", String.format(java.util.Locale.ENGLISH, "%.2f", average), "total_marks", text(e, "total_marks"),
                    "percentage", String.format(java.util.Locale.ENGLISH, "%.2f", percent),
                    "highest_marks", highest == Math.floor(highest) ? String.valueOf((long) highest) : String.valueOf(highest)));
        }
        if (data.isEmpty()) return fail("No exam found");
        return obj("status", 0, "msg", "", "appeared_in", data.size(), "total_exam", String.valueOf(data.size()),
                "percentage", percentSum / data.size(), "data", data);
    }

    // ---------------------------------------------------------------- attendance analysis

    /**
     * One member's attendance between from_date and to_date, one row per class and subject
     * (attendance_records entries: 1 present, 2 absent, 3 leave), with the overall percentage.
     */
    @SuppressWarnings("unchecked")
    Object attendanceAnalysis(Req req) {
        Map<String, Object> member = store.byId("members", req.get("institute_user_id"));
        if (member == null) return fail("User not found");
        LocalDate from, to;
        try {
            from = date(req.get("from_date"));
            to = date(req.get("to_date"));
        } catch (RuntimeException badDate) {
            return fail("Invalid date");
        }
        Map<String, Map<String, Object>> groups = new java.util.TreeMap<>();
        int present = 0, taken = 0;
        for (Map<String, Object> record : store.where("attendance_records", r -> Store.same(r.get("class_id"), member.get("class_id")))) {
            String dayText = text(record, "attendance_date");
            LocalDate day = date(dayText.length() >= 10 ? dayText.substring(0, 10) : dayText);
            if (day.isBefore(from) || day.isAfter(to)) continue;
            for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
                if (!Store.same(entry.get("member_id"), member.get("id"))) continue;
                String subjectId = text(record, "subject_id");
                Map<String, Object> g = groups.computeIfAbsent(text(record, "class_id") + "/" + subjectId, k -> obj(
                        "className", text(store.byId("classes", record.get("class_id")), "name"),
                        "subjectName", subjectId.isEmpty() || "0".equals(subjectId) ? "" : text(store.byId("subjects", subjectId), "name"),
                        "present", 0, "absent", 0, "leave", 0, "total", 0, "presentDate", "", "absentDate", "", "leaveDate", ""));
                int status = num(entry.get("status"));
                String key = status == 1 ? "present" : status == 2 ? "absent" : "leave";
                g.put(key, num(g.get(key)) + 1);
                g.put(key + "Date", text(g, key + "Date").isEmpty() ? day.toString() : text(g, key + "Date") + "," + day);
                g.put("total", num(g.get("total")) + 1);
                taken++;
                if (status == 1) present++;
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            g.put("percentage", String.format(java.util.Locale.ENGLISH, "%.2f%%", num(g.get("present")) * 100.0 / num(g.get("total"))));
            data.add(g);
        }
        Map<String, Object> user = store.byId("users", member.get("user_id"));
        return obj("status", 0, "msg", "", "data", data, "total_attendance", obj("name", text(user, "name"), "profile_pic", text(user, "pic"),
                "percentage", taken == 0 ? "0%" : String.format(java.util.Locale.ENGLISH, "%.2f%%", present * 100.0 / taken),
                "ratio", present + "/" + taken));
    }

    // ---------------------------------------------------------------- delivery report

    /** The members an item reaches: its chosen audience, else the students of its classes. */
    private List<Map<String, Object>> audienceMembers(Map<String, Object> schedule) {
        Set<String> audience = ids(text(schedule, "audience"));
        Set<String> classes = ids(text(schedule, "class_ids"));
        return store.where("members", m -> num(m.get("status")) == 1 && Store.same(m.get("institute_id"), schedule.get("institute_id"))
                && (audience.isEmpty() ? num(m.get("role_id")) == 3 && classes.contains(text(m, "class_id"))
                : audience.contains(text(m, "user_id")) && classes.contains(text(m, "class_id"))));
    }

    /**
     * An item's delivery (event_id): the audience it reached, the SMS sent for it, who saw it in
     * the app (table schedule_views: schedule_id, user_id), with the per-member SMS report and the
     * viewers.
     */
    Object deliveryReport(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("event_id"));
        if (s == null) return fail("Event not found");
        List<Map<String, Object>> members = audienceMembers(s);
        boolean smsSent = num(s.get("sms_sent")) > 0;
        List<Object> report = new ArrayList<>();
        for (Map<String, Object> m : members) {
            Map<String, Object> user = store.byId("users", m.get("user_id"));
            report.add(obj("name", text(user, "name"), "mobile", text(user, "mobile"), "status", smsSent ? "Delivered" : "Not sent"));
        }
        List<Object> viewers = new ArrayList<>();
        for (Map<String, Object> v : store.where("schedule_views", v -> Store.same(v.get("schedule_id"), s.get("id")))) {
            viewers.add(obj("user_id", text(v, "user_id"), "name", text(store.byId("users", v.get("user_id")), "name")));
        }
        StringBuilder classNames = new StringBuilder();
        for (String classId : ids(text(s, "class_ids"))) {
            classNames.append(classNames.length() == 0 ? "" : ", ").append(text(store.byId("classes", classId), "name"));
        }
        return obj("status", 0, "msg", "", "event_name", s.get("title"), "class_name", classNames.toString(),
                "creater_name", text(store.byId("users", s.get("user_id")), "name"),
                "audience_selected", String.valueOf(members.size()), "sms_delivered", String.valueOf(num(s.get("sms_sent"))),
                "sms_deducted", String.valueOf(num(s.get("sms_sent"))), "app_views", String.valueOf(viewers.size()),
                "send_sms", text(s, "send_sms"), "send_sms_parent", "", "send_sms_none", "",
                "report", report, "app_data", viewers);
    }

    // ---------------------------------------------------------------- target audience
    // Table target_statuses: a target (schedule id), an audience member, her status (0 pending,
    // 1 complete, 2 partly, 3 not complete), rating and own due date and time.

    private Map<String, Object> targetStatus(Object targetId, Object memberId) {
        List<Map<String, Object>> rows = store.where("target_statuses", t -> Store.same(t.get("target_id"), targetId) && Store.same(t.get("member_id"), memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A target's audience (target_id): each member with her status, rating and due date (the target's unless set). */
    Object targetAudience(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("target_id"));
        if (s == null || !"21".equals(text(s, "schedule_type"))) return fail("Target not found");
        List<Object> audience = new ArrayList<>();
        for (Map<String, Object> m : audienceMembers(s)) {
            Map<String, Object> st = targetStatus(s.get("id"), m.get("id"));
            audience.add(obj("audience_id", num(m.get("id")), "audience_name", text(store.byId("users", m.get("user_id")), "name"),
                    "roll_no", text(m, "roll_no"), "image_url", "",
                    "status", st == null ? 0 : num(st.get("status")), "ratings", st == null ? "0" : text(st, "rating"),
                    "due_date", st == null ? text(s, "event_date") : text(st, "due_date"),
                    "due_time", st == null ? text(s, "start_time") : text(st, "due_time")));
        }
        return ok("", obj("audience", audience));
    }

    /** Saves the changed rows (audience_data[i][audience_id, status, rating, due_date dd-MM-yyyy, due_time]); the target's author or an admin. */
    Object saveTargetStatus(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("target_id"));
        if (s == null || !"21".equals(text(s, "schedule_type"))) return fail("Target not found");
        Map<String, Object> member = Core.member(store, req.get("institute_user_id"));
        if (member == null || !(Store.same(member.get("user_id"), s.get("user_id")) || num(member.get("role_id")) == 1)) return fail("Not allowed");
        int saved = 0;
        for (int i = 0; !req.get("audience_data[" + i + "][audience_id]").isEmpty(); i++) {
            String row = "audience_data[" + i + "]";
            String memberId = req.get(row + "[audience_id]");
            Map<String, Object> fields;
            try {
                fields = obj("target_id", num(s.get("id")), "member_id", num(memberId), "status", num(req.get(row + "[status]")),
                        "rating", req.get(row + "[rating]"), "due_date", date(req.get(row + "[due_date]")).toString(), "due_time", req.get(row + "[due_time]"));
            } catch (RuntimeException badDate) {
                return fail("Invalid due date");
            }
            if (targetStatus(s.get("id"), memberId) == null) {
                store.insert("target_statuses", fields);
            } else {
                store.update("target_statuses", t -> Store.same(t.get("target_id"), s.get("id")) && Store.same(t.get("member_id"), memberId), fields);
            }
            saved++;
        }
        return ok("Status saved for " + saved, null);
    }

    // ---------------------------------------------------------------- attendance month view

    /** The members whose attendance a user sees: her own, and for a parent her child's. */
    private List<Map<String, Object>> attendingMembers(String userId) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> m : membersOf(userId)) {
            Map<String, Object> child = m.get("child_member_id") == null ? null : store.byId("members", m.get("child_member_id"));
            members.add(child != null ? child : m);
        }
        return members;
    }

    /** The subjects of the given classes (class_ids): subjects [{subject_id, subject_name, class_id}]. */
    Object classSubjectList(Req req) {
        Set<String> classes = ids(req.get("class_ids"));
        List<Object> subjects = new ArrayList<>();
        for (Map<String, Object> sub : store.table("subjects")) {
            if (classes.contains(text(sub, "class_id"))) {
                subjects.add(obj("subject_id", text(sub, "id"), "subject_name", sub.get("name"), "class_id", text(sub, "class_id")));
            }
        }
        return obj("status", 0, "msg", subjects.isEmpty() ? "No subject found" : "", "subjects", subjects);
    }

    /** A date the calendar sends: yyyy-M-d (month change) or yyyy-MM-dd. */
    static LocalDate looseDate(String text) {
        return LocalDate.parse(text.trim(), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    /**
     * The attendance of a user's student (stude_id = user id; a parent's child) between from and
     * to, one row per class and subject: counts and percentages of present, absent and leave.
     */
    @SuppressWarnings("unchecked")
    Object classPercentages(Req req) {
        List<Map<String, Object>> members = attendingMembers(req.get("stude_id"));
        if (members.isEmpty()) return fail("User not found");
        LocalDate from, to;
        try {
            from = looseDate(req.get("from"));
            to = looseDate(req.get("to"));
        } catch (RuntimeException badDate) {
            return fail("Invalid date");
        }
        Map<String, Map<String, Object>> groups = new java.util.TreeMap<>();
        for (Map<String, Object> member : members) {
            for (Map<String, Object> record : store.where("attendance_records", r -> Store.same(r.get("class_id"), member.get("class_id")))) {
                LocalDate day = LocalDate.parse(text(record, "attendance_date").substring(0, 10));
                if (day.isBefore(from) || day.isAfter(to)) continue;
                for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
                    if (!Store.same(entry.get("member_id"), member.get("id"))) continue;
                    String subjectId = text(record, "subject_id");
                    Map<String, Object> g = groups.computeIfAbsent(text(record, "class_id") + "/" + subjectId, k -> obj(
                            "class_id", text(record, "class_id"), "subject_id", subjectId,
                            "class_name", text(store.byId("classes", record.get("class_id")), "name"),
                            "subject_name", subjectId.isEmpty() || "0".equals(subjectId) ? "" : text(store.byId("subjects", subjectId), "name"),
                            "presentCount", 0, "absentCount", 0, "leaveCount", 0));
                    int status = num(entry.get("status"));
                    String key = status == 1 ? "presentCount" : status == 2 ? "absentCount" : "leaveCount";
                    g.put(key, num(g.get(key)) + 1);
                }
            }
        }
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            double total = num(g.get("presentCount")) + num(g.get("absentCount")) + num(g.get("leaveCount"));
            g.put("present_per", Math.round(num(g.get("presentCount")) * 10000.0 / total) / 100.0);
            g.put("absent_per", Math.round(num(g.get("absentCount")) * 10000.0 / total) / 100.0);
            g.put("late_per", Math.round(num(g.get("leaveCount")) * 10000.0 / total) / 100.0);
            info.add(g);
        }
        return obj("status", 0, "msg", info.isEmpty() ? "No attendance found" : "", "info", info);
    }

    /** Removes one document (id) from the attendance entry that holds it (attendance_records documents). */
    @SuppressWarnings("unchecked")
    Object removeAttendanceDoc(Req req) {
        String id = req.get("id");
        for (Map<String, Object> record : store.table("attendance_records")) {
            List<Map<String, Object>> documents = (List<Map<String, Object>>) record.get("documents");
            if (documents == null) continue;
            List<Map<String, Object>> kept = new ArrayList<>(documents);
            if (kept.removeIf(d -> Store.same(d.get("id"), id))) {
                store.update("attendance_records", r -> Store.same(r.get("id"), record.get("id")), obj("documents", kept));
                return ok("Document removed", null);
            }
        }
        return fail("Document not found");
    }

    // ---------------------------------------------------------------- delivery report pages

    /** One page (offset, limit) of rows, with the total the app pages through (total_data). */
    private static Map<String, Object> page(Req req, List<Object> rows, String key) {
        int offset = (int) Math.min(req.num("offset"), rows.size());
        int limit = req.num("limit") <= 0 ? 40 : (int) req.num("limit");
        return obj("status", 0, "msg", "", "total_data", rows.size(), key, new ArrayList<>(rows.subList(offset, Math.min(rows.size(), offset + limit))));
    }

    private static String roleName(Object roleId) {
        switch (num(roleId)) {
            case 1: return "Admin";
            case 2: return "Teacher";
            case 3: return "Student";
            default: return "Parent";
        }
    }

    /** The members an item reached (event_id), a page of them: info [{user_name, city, profile_pic, is_select, is_parent, is_parent2}]. */
    Object deliveryAudience(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("event_id"));
        if (s == null) return fail("Event not found");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : audienceMembers(s)) {
            Map<String, Object> user = store.byId("users", m.get("user_id"));
            boolean parent = !store.where("members", p -> Store.same(p.get("child_member_id"), m.get("id"))).isEmpty();
            rows.add(obj("user_id", text(m, "user_id"), "user_name", text(user, "name"), "city", text(user, "city"), "profile_pic", text(user, "pic"),
                    "is_select", 1, "is_parent", parent ? 1 : 0, "is_parent2", 0));
        }
        return page(req, rows, "info");
    }

    /** The SMS sent for an item (event_id), a page: report [{name, role_name, mobile, d_desc, d_time, pic}]. */
    Object deliverySms(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("event_id"));
        if (s == null) return fail("Event not found");
        List<Object> rows = new ArrayList<>();
        int sent = num(s.get("sms_sent"));
        for (Map<String, Object> m : audienceMembers(s)) {
            Map<String, Object> user = store.byId("users", m.get("user_id"));
            boolean delivered = rows.size() < sent;
            rows.add(obj("name", text(user, "name"), "role_name", roleName(m.get("role_id")), "mobile", text(user, "mobile"),
                    "d_desc", delivered ? "Delivered" : "Not Delivered", "d_time", delivered ? text(s, "event_date") + " " + text(s, "start_time") : "",
                    "pic", text(user, "pic")));
        }
        return page(req, rows, "report");
    }

    /** Who saw an item in the app (event_id; table schedule_views), a page: app_data [{name, role_name, app_view_date, ...}]. */
    Object deliveryViews(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("event_id"));
        if (s == null) return fail("Event not found");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> v : store.where("schedule_views", v -> Store.same(v.get("schedule_id"), s.get("id")))) {
            Map<String, Object> user = store.byId("users", v.get("user_id"));
            List<Map<String, Object>> members = membersOf(text(v, "user_id"));
            rows.add(obj("name", text(user, "name"), "role_name", members.isEmpty() ? "" : roleName(members.get(0).get("role_id")),
                    "app_view_date", text(v, "viewed_at"), "d_desc", "Viewed", "d_time", text(v, "viewed_at"), "pic", text(user, "pic")));
        }
        return page(req, rows, "app_data");
    }

    /** Who answered an event's invitation (event_id; table schedule_going: 1 going, 2 maybe, 3 not going): user_list [{name, profile_pic, going_status}]. */
    Object goingList(Req req) {
        Map<String, Object> s = store.byId("schedules", req.get("event_id"));
        if (s == null) return fail("Event not found");
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> g : store.where("schedule_going", g -> Store.same(g.get("schedule_id"), s.get("id")))) {
            Map<String, Object> user = store.byId("users", g.get("user_id"));
            users.add(obj("user_id", text(g, "user_id"), "name", text(user, "name"), "profile_pic", text(user, "pic"), "going_status", num(g.get("going_status"))));
        }
        return users.isEmpty() ? fail("No one has answered yet") : obj("status", 0, "msg", "", "user_list", users);
    }

    /** Who liked a discussion (did, type 0; table discussion_likes) or a comment (comment_id, type 1): info [{User, profile_pic}]. */
    Object likedBy(Req req) {
        String id = req.any("did", "comment_id");
        String table = "1".equals(req.get("type")) ? "comment_likes" : "discussion_likes";
        String key = "1".equals(req.get("type")) ? "comment_id" : "discussion_id";
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> like : store.where(table, key, id)) {
            Map<String, Object> user = store.byId("users", like.get("user_id"));
            info.add(obj("user_id", text(like, "user_id"), "User", text(user, "name"), "profile_pic", text(user, "pic")));
        }
        return info.isEmpty() ? fail("No likes yet") : obj("status", 0, "API_key", 128, "msg", "", "info", info);
    }

    /** Who opened a discussion (d_id; table discussion_views: discussion_id, user_id, viewed_at): viewers [{name, profile_pic, view_time}]. */
    Object discussionViewers(Req req) {
        List<Object> viewers = new ArrayList<>();
        for (Map<String, Object> v : store.where("discussion_views", "discussion_id", req.get("d_id"))) {
            Map<String, Object> user = store.byId("users", v.get("user_id"));
            viewers.add(obj("user_id", text(v, "user_id"), "name", text(user, "name"), "profile_pic", text(user, "pic"), "view_time", text(v, "viewed_at")));
        }
        return obj("status", 0, "msg", viewers.isEmpty() ? "No views yet" : "", "viewers", viewers);
    }
}
