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

    @Override
    public void register(CampusServer server) {
        store = server.store;
        loadSeed();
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
            for (String table : Arrays.asList("jobtitles", "timetable_periods", "holidays")) {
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
}
