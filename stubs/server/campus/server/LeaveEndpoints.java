// Part of the school-server stand-in: the endpoints of staff and student leave, leave approvals and HRMS.
package campus.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static campus.server.Json.list;
import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Staff leave (tables hrms_staff, hrms_leave_groups, hrms_leave_reasons, hrms_holidays,
 * faculty_leaves, faculty_leave_notes), student leave (student_leaves) and HRMS pay and attendance
 * (hrms_payroll, hrms_salary_history, hrms_attendance). Their seed rows come from
 * campus-data-leave-hrms.json beside the main data file.
 * <p>
 * Staff leave is_approve: 0 pending, 4 approved by the respective approver (waiting for the head),
 * 1 approved, 2 rejected, 3 cancelled; the approval lists filter with flag 0 pending, 5 partly
 * approved, 1 to 3 by state and 4 for all processed ones. Student leave status: 0 pending, 1 approved, 2 rejected.
 * Leave days count working days (Sunday and the institute's holidays are off); a half day counts
 * 0.5. Under the sandwich rule the off days enclosed by leave (inside the range, or between the
 * range and another leave of the same person) count as leave too. A group's balance is its
 * allocation plus the days carried in (hrms_leave_carried) less the days taken; days beyond it, or
 * beyond the group's monthly_limit in the leave's month, are leave without pay (lwp).
 */
public final class LeaveEndpoints implements Endpoints {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Store store;

    @Override
    public void register(CampusServer server) {
        store = server.store;
        loadSeed();

        // staff leave: own list, balances, cancel
        server.on("faculty_leave/faculty_leave_list", this::facultyLeaveList);
        server.on("faculty_leave/remove_leave", this::removeLeave);
        server.on("faculty_leave/leave_balance", this::leaveBalance);
        // staff leave: apply and edit
        server.on("faculty_leave/check_setting", this::checkSetting);
        server.on("faculty_leave/leave_reason", this::leaveReason);
        server.on("faculty_leave/check_sandwitch_rules", this::checkSandwichRules);
        server.on("faculty_leave/create", this::createLeave);
        server.on("faculty_leave/edit", this::editLeave);
        // approvals
        server.on("faculty_leave/faculty_management_list2", this::managementList);
        server.on("faculty_leave/leave_approve", req -> decide(req, "approve"));
        server.on("faculty_leave/leave_reject", req -> decide(req, "reject"));
        server.on("faculty_leave/cancel_final", req -> decide(req, "cancel"));
        server.on("faculty_leave/ajax-sms-all-user-list", this::smsUserList);
        server.on("faculty_leave/ajax-all-user-list", this::onBehalfStaffList);
        // comment thread
        server.on("faculty_leave/get-all-notes", this::notes);
        server.on("faculty_leave/add-user-notes", this::addNote);
        // student leave
        server.on("student_leave/my_list", this::studentMyList);
        server.on("student_leave/create", req -> saveStudentLeave(req, false));
        server.on("student_leave/edit", req -> saveStudentLeave(req, true));
        server.on("student_leave/delete", this::deleteStudentLeave);
        server.on("student_leave/student_management_list", this::studentManagementList);
        server.on("student_leave/change_status", this::changeStudentStatus);
        // the class list the student leave form offers; another handler file may answer it already
        if (!server.endpoints().contains("get_class_rooms")) {
            server.on("get_class_rooms", this::classRooms);
        }
        // HRMS
        server.on("hrms/leave_details", this::hrmsLeaveDetails);
        server.on("hrms/monthly_leave_details", this::hrmsMonthlyLeave);
        server.on("hrms/payroll_details", this::hrmsPayroll);
        server.on("hrms/salary_history", this::hrmsSalaryHistory);
        server.on("hrms/attendnace_history", this::hrmsAttendance);
    }

    /** Adds the rows of campus-data-leave-hrms.json (beside the data file) to tables that are still empty. */
    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-leave-hrms.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8));
            for (String table : Arrays.asList("hrms_staff", "hrms_leave_groups", "hrms_leave_reasons", "hrms_holidays",
                    "faculty_leaves", "faculty_leave_notes", "student_leaves", "hrms_payroll", "hrms_salary_history",
                    "hrms_attendance", "sms_credits", "hrms_leave_carried")) {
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

    // ---------------------------------------------------------------- people

    String name(Object memberId) {
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    String mobile(Object memberId) {
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "mobile");
    }

    Map<String, Object> staff(Object memberId) {
        return store.first("hrms_staff", "institute_user_id", memberId);
    }

    /** Members whose leave this approver decides: as respective approver or as head. */
    boolean approves(Map<String, Object> staffRow, String approverId) {
        return Store.same(staffRow.get("respective_institute_user_id"), approverId)
                || Store.same(staffRow.get("head_institute_user_id"), approverId);
    }

    /**
     * The HRMS part of a member's profile (user_details' hrms_details) as the viewer may see it: null
     * without HRMS settings or for another viewer than the member, an admin or their approver; else the
     * HRMS id and 1 for each record the member has (leave groups, payroll, attendance marks).
     */
    static Map<String, Object> hrmsDetails(Store store, Map<String, Object> viewer, Object memberId) {
        Map<String, Object> staffRow = store.first("hrms_staff", "institute_user_id", memberId);
        if (staffRow == null || viewer == null || !(Store.same(viewer.get("id"), memberId) || num(viewer.get("role_id")) == 1
                || Store.same(staffRow.get("respective_institute_user_id"), viewer.get("id"))
                || Store.same(staffRow.get("head_institute_user_id"), viewer.get("id")))) {
            return null;
        }
        return obj("hrms_id", staffRow.get("id"),
                "leave_details", store.where("hrms_leave_groups", "job_id", staffRow.get("job_id")).isEmpty() ? 0 : 1,
                "salary_details", store.first("hrms_payroll", "institute_user_id", memberId) == null ? 0 : 1,
                "attendance_details", store.where("hrms_attendance", "institute_user_id", memberId).isEmpty() ? 0 : 1);
    }

    /** 1 when the member approves someone's leave (and so may apply on their behalf). */
    int onBehalf(String memberId) {
        return store.where("hrms_staff", row -> approves(row, memberId)).isEmpty() ? 0 : 1;
    }

    // ---------------------------------------------------------------- day counting

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().length() > 10 ? text.trim().substring(0, 10) : text.trim());
        } catch (RuntimeException notIso) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            } catch (RuntimeException notEither) {
                return null;
            }
        }
    }

    boolean offDay(Object instituteId, LocalDate day) {
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return true;
        }
        for (Map<String, Object> holiday : store.where("hrms_holidays", "date", day.toString())) {
            if (Store.same(holiday.get("institute_id"), instituteId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Half days taken off the working days of the range. Single day: duration 0 full day, 1 or 2 a
     * half. Several days: partial 0 none, 1 every day a half, 2 the start day, 3 the end day, 4 both.
     */
    static double halfDays(boolean singleDay, int option, int workingDays, boolean startWorks, boolean endWorks) {
        if (singleDay) {
            return option == 1 || option == 2 ? 0.5 : 0;
        }
        switch (option) {
            case 1:
                return workingDays * 0.5;
            case 2:
                return startWorks ? 0.5 : 0;
            case 3:
                return endWorks ? 0.5 : 0;
            case 4:
                return (startWorks ? 0.5 : 0) + (endWorks ? 0.5 : 0);
            default:
                return 0;
        }
    }

    /** Another active leave of the person covering the day (pending, partly or fully approved). */
    boolean onLeave(Object memberId, LocalDate day, Object exceptLeaveId) {
        for (Map<String, Object> leave : store.where("faculty_leaves", "institute_user_id", memberId)) {
            if (exceptLeaveId != null && Store.same(leave.get("id"), exceptLeaveId)) {
                continue;
            }
            if (!active(leave)) {
                continue;
            }
            LocalDate start = date(text(leave, "start_date"));
            LocalDate end = date(text(leave, "end_date"));
            if (start != null && end != null && !day.isBefore(start) && !day.isAfter(end)) {
                return true;
            }
        }
        return false;
    }

    static boolean active(Map<String, Object> leave) {
        int state = (int) num(leave.get("is_approve"));
        return state == 0 || state == 1 || state == 4;
    }

    static double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null || String.valueOf(value).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The sandwich-rule count of a range, as check_sandwitch_rules answers it. */
    Map<String, Object> countDays(Object memberId, LocalDate start, LocalDate end, int option, Object exceptLeaveId) {
        Map<String, Object> staffRow = staff(memberId);
        Object instituteId = staffRow == null ? "" : staffRow.get("institute_id");
        boolean rule = staffRow != null && num(staffRow.get("sandwich_rule")) == 1;

        List<String> offInside = new ArrayList<>();
        int working = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (offDay(instituteId, day)) {
                offInside.add(day.toString());
            } else {
                working++;
            }
        }
        boolean startWorks = !offDay(instituteId, start);
        boolean endWorks = !offDay(instituteId, end);
        double actual = working - halfDays(start.equals(end), option, working, startWorks, endWorks);

        // off days inside the range count when leave days lie on both sides of them
        List<String> between = new ArrayList<>();
        if (rule) {
            for (String off : offInside) {
                LocalDate day = LocalDate.parse(off);
                boolean before = false;
                boolean after = false;
                for (LocalDate d = start; d.isBefore(day); d = d.plusDays(1)) {
                    before |= !offDay(instituteId, d);
                }
                for (LocalDate d = day.plusDays(1); !d.isAfter(end); d = d.plusDays(1)) {
                    after |= !offDay(instituteId, d);
                }
                if (before && after) {
                    between.add(off);
                }
            }
        }
        // off days just outside the range count when another leave of the person lies beyond them
        List<String> appliedBefore = new ArrayList<>();
        List<String> appliedAfter = new ArrayList<>();
        if (rule && working > 0) {
            List<String> run = new ArrayList<>();
            LocalDate day = start.minusDays(1);
            while (offDay(instituteId, day) && run.size() < 7) {
                run.add(0, day.toString());
                day = day.minusDays(1);
            }
            if (!run.isEmpty() && onLeave(memberId, day, exceptLeaveId)) {
                appliedBefore.addAll(run);
            }
            run = new ArrayList<>();
            day = end.plusDays(1);
            while (offDay(instituteId, day) && run.size() < 7) {
                run.add(day.toString());
                day = day.plusDays(1);
            }
            if (!run.isEmpty() && onLeave(memberId, day, exceptLeaveId)) {
                appliedAfter.addAll(run);
            }
        }
        double total = actual + between.size() + appliedBefore.size() + appliedAfter.size();
        List<String> skipped = new ArrayList<>(offInside);
        skipped.removeAll(between);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("actual_applied_days", actual);
        data.put("total_applied_days_after_filter", total);
        data.put("skip_total_leaves_between", (double) skipped.size());
        data.put("skip_dates_leaves_between", skipped);
        data.put("sandwitch_applied", between.size() + appliedBefore.size() + appliedAfter.size() > 0 ? 1 : 0);
        data.put("sandwitch_applied_before", (double) appliedBefore.size());
        data.put("sandwitch_applied_after", (double) appliedAfter.size());
        data.put("sandwitch_applied_between", (double) between.size());
        data.put("sandwitch_breakups", obj("applied_before", appliedBefore, "applied_after", appliedAfter, "applied_between", between));
        return data;
    }

    // ---------------------------------------------------------------- balances

    List<Map<String, Object>> groups(Map<String, Object> staffRow) {
        return staffRow == null ? new ArrayList<>() : store.where("hrms_leave_groups", "job_id", staffRow.get("job_id"));
    }

    /** Days of the group already taken or asked for (active leaves, without their lwp days). */
    double used(Object memberId, Object groupId, Object exceptLeaveId) {
        double used = 0;
        for (Map<String, Object> leave : store.where("faculty_leaves", "institute_user_id", memberId)) {
            if (Store.same(leave.get("leave_group_id"), groupId) && active(leave)
                    && (exceptLeaveId == null || !Store.same(leave.get("id"), exceptLeaveId))) {
                used += num(leave.get("days")) - num(leave.get("lwp"));
            }
        }
        return used;
    }

    /** Days of the group carried into this year for the person (the rows of hrms_leave_carried). */
    double carried(Object memberId, Object groupId) {
        double days = 0;
        for (Map<String, Object> row : store.where("hrms_leave_carried", "institute_user_id", memberId)) {
            days += Store.same(row.get("leave_group_id"), groupId) ? num(row.get("days")) : 0;
        }
        return days;
    }

    double available(Object memberId, Map<String, Object> group, Object exceptLeaveId) {
        return Math.max(0, num(group.get("allocated")) + carried(memberId, group.get("id")) - used(memberId, group.get("id"), exceptLeaveId));
    }

    /** Days of the group taken or asked for in the month (active leaves starting in it, without lwp). */
    double usedInMonth(Object memberId, Object groupId, YearMonth month, Object exceptLeaveId) {
        double used = 0;
        for (Map<String, Object> leave : store.where("faculty_leaves", "institute_user_id", memberId)) {
            LocalDate start = date(text(leave, "start_date"));
            if (Store.same(leave.get("leave_group_id"), groupId) && active(leave) && start != null && YearMonth.from(start).equals(month)
                    && (exceptLeaveId == null || !Store.same(leave.get("id"), exceptLeaveId))) {
                used += num(leave.get("days")) - num(leave.get("lwp"));
            }
        }
        return used;
    }

    /** The days of a leave starting that day beyond the balance and the group's monthly limit (if it has one). */
    double lwp(double days, Object memberId, Map<String, Object> group, LocalDate start, Object exceptLeaveId) {
        double allowed = available(memberId, group, exceptLeaveId);
        if (num(group.get("monthly_limit")) > 0) {
            allowed = Math.min(allowed, Math.max(0, num(group.get("monthly_limit")) - usedInMonth(memberId, group.get("id"), YearMonth.from(start), exceptLeaveId)));
        }
        return Math.max(0, days - allowed);
    }

    /** The LWP check for a count: is_lwp_show 1 and lwp_data when the days exceed the balance or the monthly limit. */
    void addLwp(Map<String, Object> data, Object memberId, Map<String, Object> group, LocalDate start, Object exceptLeaveId) {
        double total = num(data.get("total_applied_days_after_filter"));
        if (group == null) {
            data.put("is_lwp_show", 0);
            return;
        }
        double available = available(memberId, group, exceptLeaveId);
        double lwp = lwp(total, memberId, group, start, exceptLeaveId);
        boolean monthly = num(group.get("monthly_limit")) > 0;
        double usedInMonth = usedInMonth(memberId, group.get("id"), YearMonth.from(start), exceptLeaveId);
        data.put("is_lwp_show", lwp > 0 ? 1 : 0);
        data.put("lwp_data", obj("avaliable_limit", monthly ? Math.max(0, num(group.get("monthly_limit")) - usedInMonth) : available,
                "used_limit", monthly ? usedInMonth : used(memberId, group.get("id"), exceptLeaveId),
                "avaliable_balance", available, "used_balance", used(memberId, group.get("id"), exceptLeaveId),
                "carried_leave", carried(memberId, group.get("id")), "total_applied_days", total,
                "is_monthly_leave_limit", monthly ? 1 : 0, "lwp", lwp));
    }

    // ---------------------------------------------------------------- staff leave rows as the app reads them

    Map<String, Object> leaveRow(Map<String, Object> leave) {
        Map<String, Object> row = new LinkedHashMap<>(leave);
        Object memberId = leave.get("institute_user_id");
        row.put("leave_id", leave.get("id"));
        row.put("name", name(memberId));
        row.put("mobile", mobile(memberId));
        Map<String, Object> member = Core.member(store, memberId);
        row.put("user_id", member == null ? 0 : member.get("user_id"));
        row.put("date", text(leave, "start_date") + " to " + text(leave, "end_date"));
        row.put("reason", text(leave, "leave_reason"));
        row.put("comment", text(leave, "remark"));
        row.put("total_comments", store.where("faculty_leave_notes", "hrms_leave_id", leave.get("id")).size());
        Map<String, Object> staffRow = staff(memberId);
        row.put("head_institute_user_name", staffRow == null ? "" : name(staffRow.get("head_institute_user_id")));
        row.put("respective_approver_name", staffRow == null ? "" : name(staffRow.get("respective_institute_user_id")));
        row.put("role_name", member == null ? "" : Core.roleName(store, member.get("role_id")));
        row.put("updated_by", name(leave.get("updated_by")));
        row.putIfAbsent("user_profile_image", "");
        row.putIfAbsent("head_institute_user_profile_image", "");
        row.putIfAbsent("respective_approver_profile_image", "");
        row.putIfAbsent("attachment", "");
        row.putIfAbsent("approved_date", "");
        row.putIfAbsent("respective_approved_date", "");
        return row;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, long page) {
        int from = (int) Math.min(rows.size(), page * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> text(b, "start_date").compareTo(text(a, "start_date")));
        return rows;
    }

    int smsCredits(Object instituteId) {
        Map<String, Object> credits = store.first("sms_credits", "institute_id", instituteId);
        return credits == null ? 0 : (int) num(credits.get("balance"));
    }

    /** Stores one SMS per recipient (while credits last) and takes the credits. */
    void sendSms(Object instituteId, List<String> memberIds, String message) {
        Map<String, Object> credits = store.first("sms_credits", "institute_id", instituteId);
        for (String memberId : memberIds) {
            if (memberId.trim().isEmpty() || credits == null || num(credits.get("balance")) <= 0) {
                continue;
            }
            store.insert("sms_outbox", obj("institute_id", instituteId, "institute_user_id", memberId.trim(),
                    "mobile", mobile(memberId.trim()), "message", message, "sent_at", LocalDateTime.now().format(STAMP)));
            credits.put("balance", (long) num(credits.get("balance")) - 1);
        }
    }

    // ---------------------------------------------------------------- staff leave endpoints

    Object facultyLeaveList(Req req) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> leave : newestFirst(store.where("faculty_leaves", "institute_user_id", memberId))) {
            rows.add(leaveRow(leave));
        }
        List<Object> counts = new ArrayList<>();
        for (Map<String, Object> group : groups(staffRow)) {
            counts.add(obj("name", text(group, "name"), "total", available(memberId, group, null)));
        }
        return obj("status", 0, "msg", rows.isEmpty() ? "No leave found" : "Leave list",
                "apply_on_behalf_off", onBehalf(memberId),
                "data", obj("counts", counts, "all_leave", page(rows, req.num("paginate"))));
    }

    Object removeLeave(Req req) {
        Map<String, Object> leave = store.first("faculty_leaves", "random_no", req.get("randomId"));
        if (leave == null || !Store.same(leave.get("institute_user_id"), req.get("institute_user_id"))) {
            return Json.fail("Leave not found");
        }
        int state = (int) num(leave.get("is_approve"));
        LocalDate start = date(text(leave, "start_date"));
        if (!(state == 0 || state == 4 || (state == 1 && start != null && !start.isBefore(LocalDate.now())))) {
            return Json.fail("This leave can no longer be cancelled");
        }
        leave.put("is_approve", 3);
        leave.put("updated_by", req.get("institute_user_id"));
        leave.put("approved_date", LocalDate.now().toString());
        if ("1".equals(req.get("send_sms"))) {
            Map<String, Object> staffRow = staff(leave.get("institute_user_id"));
            if (staffRow != null) {
                sendSms(staffRow.get("institute_id"), Arrays.asList(text(staffRow, "head_institute_user_id")),
                        name(leave.get("institute_user_id")) + " cancelled the leave of " + text(leave, "start_date"));
            }
        }
        return obj("status", 0, "msg", "Leave cancelled successfully");
    }

    Object leaveBalance(Req req) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        if (staffRow == null) {
            return Json.fail("HRMS settings not found for this user");
        }
        List<Object> counts = new ArrayList<>();
        for (Map<String, Object> group : groups(staffRow)) {
            double lwp = 0;
            for (Map<String, Object> leave : store.where("faculty_leaves", "institute_user_id", memberId)) {
                if (Store.same(leave.get("leave_group_id"), group.get("id")) && active(leave)) {
                    lwp += num(leave.get("lwp"));
                }
            }
            counts.add(obj("leave_group", text(group, "name"), "type", text(group, "type"),
                    "total_leave", num(group.get("allocated")) + carried(memberId, group.get("id")), "total_lwp", lwp,
                    "taken_leave", used(memberId, group.get("id"), null), "available_leaves", available(memberId, group, null)));
        }
        return obj("status", 0, "msg", "Leave balance", "data", obj("leave_count", counts));
    }

    Object checkSetting(Req req) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        if (staffRow == null) {
            return Json.fail("Leave settings are not set for you. Please contact the administrator.");
        }
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> group : groups(staffRow)) {
            all.add(obj("job_category_id", group.get("id"), "name", text(group, "name"), "type", text(group, "type"),
                    "availbleLeave", num(group.get("allocated")), "remainingLeave", available(memberId, group, null)));
        }
        return obj("status", 0, "msg", "Leave settings", "data", obj("job_id", staffRow.get("job_id"), "all_leave", all));
    }

    Object leaveReason(Req req) {
        Map<String, Object> staffRow = staff(req.get("institute_user_id"));
        if (staffRow == null) {
            return obj("status", 1, "msg", "HRMS settings not found", "hrms_id", 0, "data", list());
        }
        List<Object> reasons = new ArrayList<>();
        for (Map<String, Object> reason : store.where("hrms_leave_reasons", "institute_id", staffRow.get("institute_id"))) {
            reasons.add(obj("id", reason.get("id"), "reason_name", text(reason, "reason_name")));
        }
        return obj("status", 0, "msg", "Leave reasons", "hrms_id", staffRow.get("id"), "data", reasons);
    }

    Object checkSandwichRules(Req req) {
        String memberId = req.get("institute_user_id");
        LocalDate start = date(req.get("startdate"));
        LocalDate end = date(req.get("enddate"));
        if (start == null || end == null || end.isBefore(start)) {
            return Json.fail("Please select a valid date range");
        }
        Map<String, Object> data = countDays(memberId, start, end, (int) req.num("is_partial_option_selected"), null);
        String groupId = req.get("leave_group_id");
        addLwp(data, memberId, groupId.isEmpty() ? null : store.byId("hrms_leave_groups", groupId), start, null);
        return obj("status", 0, "msg", "Sandwich rule checked", "data", data);
    }

    /** The partial option the form sent: duration for one day, partial for several. */
    static int option(Req req, boolean singleDay) {
        return (int) (singleDay ? req.num("duration") : req.num("partial"));
    }

    static String partialText(boolean singleDay, int option, Req req) {
        if (singleDay) {
            return option == 1 ? "First Half" : option == 2 ? "Second Half" : "Full Day";
        }
        String[] names = {"None", "All", "Start date", "End date", "Start & End date"};
        String text = option >= 0 && option < names.length ? names[option] : "None";
        if (option == 4) {
            String[] both = {"Start Date-1st Half,End Date-1st Half", "Start Date-1st Half,End Date-2nd Half",
                    "Start Date-2nd Half,End Date-1st Half", "Start Date-2nd Half,End Date-2nd Half"};
            int second = (int) req.num("partial2");
            text += second >= 0 && second < both.length ? " (" + both[second] + ")" : "";
        } else if (option == 2 || option == 3) {
            text += req.num("partial1") == 1 ? " (Second Half)" : " (First Half)";
        }
        return text;
    }

    /** Fills a leave row from a create or edit form; answers the refusal text, or null. */
    String fillLeave(Req req, Map<String, Object> leave, Object exceptLeaveId) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        if (staffRow == null) {
            return "Leave settings are not set for this user";
        }
        LocalDate start = date(req.get("start_date"));
        LocalDate end = date(req.get("end_date"));
        if (start == null || end == null || end.isBefore(start)) {
            return "Please select a valid date range";
        }
        Map<String, Object> group = store.byId("hrms_leave_groups", req.get("leave_group"));
        if (group == null || !Store.same(group.get("job_id"), staffRow.get("job_id"))) {
            return "Please select a leave group";
        }
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (onLeave(memberId, day, exceptLeaveId)) {
                return "Leave is already applied for " + day;
            }
        }
        boolean singleDay = start.equals(end);
        int option = option(req, singleDay);
        Map<String, Object> count = countDays(memberId, start, end, option, exceptLeaveId);
        double days = num(count.get("total_applied_days_after_filter"));
        if (days <= 0) {
            return "The selected dates are holidays";
        }
        double lwp = lwp(days, memberId, group, start, exceptLeaveId);
        Map<String, Object> reason = store.byId("hrms_leave_reasons", req.get("leave_reason_id"));
        leave.put("institute_user_id", Long.parseLong(memberId.trim()));
        leave.put("institute_id", staffRow.get("institute_id"));
        leave.put("year_id", req.get("year_id"));
        leave.put("job_title_id", staffRow.get("job_id"));
        leave.put("leave_group_id", group.get("id"));
        leave.put("leave_group", text(group, "name"));
        leave.put("type", text(group, "type"));
        leave.put("start_date", start.toString());
        leave.put("end_date", end.toString());
        leave.put("days", days);
        leave.put("lwp", lwp);
        leave.put("availbleLeave", num(group.get("allocated")));
        leave.put("leave_reason_id", reason == null ? 0 : reason.get("id"));
        leave.put("leave_reason_selected", reason == null ? "" : text(reason, "reason_name"));
        // the written details, as the app sends them and its lists and edit form read them back
        leave.put("leave_reason", req.get("leave_reason"));
        leave.put("partial_leave", partialText(singleDay, option, req));
        leave.put("sandwitch_leave_details", count);
        leave.put("is_approve", 0);
        leave.put("is_respective_approve", "0");
        leave.put("is_head_approve", "0");
        leave.put("respective_remark", "");
        leave.put("remark", "");
        List<String> urls = new ArrayList<>();
        for (Req.Upload upload : req.files.values()) {
            urls.add(store.saveFile(req.server, upload.fileName, upload.bytes));
        }
        if (!urls.isEmpty()) {
            leave.put("attachment", String.join(",", urls));
        }
        leave.put("updated_at", LocalDateTime.now().format(STAMP));
        return null;
    }

    Object createLeave(Req req) {
        Map<String, Object> leave = new LinkedHashMap<>();
        String refusal = fillLeave(req, leave, null);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        leave.put("random_no", "LV" + store.newId());
        leave.put("created_at", LocalDateTime.now().format(STAMP));
        leave.putIfAbsent("attachment", "");
        Map<String, Object> stored = store.insert("faculty_leaves", leave);
        return obj("status", 0, "msg", num(stored.get("lwp")) > 0
                ? "Leave applied successfully (" + num(stored.get("lwp")) + " day(s) without pay)" : "Leave applied successfully",
                "leave_id", stored.get("id"));
    }

    Object editLeave(Req req) {
        Map<String, Object> leave = store.byId("faculty_leaves", req.get("leave_id"));
        if (leave == null || !Store.same(leave.get("institute_user_id"), req.get("institute_user_id"))) {
            return Json.fail("Leave not found");
        }
        if (num(leave.get("is_approve")) != 0) {
            return Json.fail("Only a pending leave can be edited");
        }
        Map<String, Object> changed = new LinkedHashMap<>(leave);
        String refusal = fillLeave(req, changed, leave.get("id"));
        if (refusal != null) {
            return Json.fail(refusal);
        }
        leave.putAll(changed);
        return obj("status", 0, "msg", "Leave updated successfully");
    }

    Object managementList(Req req) {
        String approverId = req.get("institute_user_id");
        Set<Integer> states = new HashSet<>();
        for (String flag : req.get("flag").split(",")) {
            switch (flag.trim()) {
                case "4":
                    states.addAll(Arrays.asList(1, 2, 3));
                    break;
                case "5":
                    states.add(4);
                    break;
                case "":
                    break;
                default:
                    states.add((int) num(flag.trim()));
            }
        }
        String search = req.get("search_param").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> approverStaff = staff(approverId);
        for (Map<String, Object> leave : newestFirst(store.where("faculty_leaves", row -> true))) {
            Map<String, Object> staffRow = staff(leave.get("institute_user_id"));
            if (staffRow == null || !approves(staffRow, approverId) || !states.contains((int) num(leave.get("is_approve")))) {
                continue;
            }
            Map<String, Object> row = leaveRow(leave);
            if (!search.isEmpty() && !text(row, "name").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            row.put("is_respective_or_head", Store.same(staffRow.get("head_institute_user_id"), approverId) ? 2 : 1);
            rows.add(row);
        }
        Object instituteId = approverStaff != null ? approverStaff.get("institute_id") : req.get("institute_id");
        return obj("status", 0, "msg", rows.isEmpty() ? "No leave found" : "Leave list",
                "hrms_id", approverStaff == null ? 0 : approverStaff.get("id"),
                "sms_available", smsCredits(instituteId), "apply_on_behalf_off", onBehalf(approverId),
                "data", page(rows, req.num("paginate")));
    }

    /** leave_approve, leave_reject, cancel_final by an approver of the leave's owner. */
    Object decide(Req req, String action) {
        Map<String, Object> leave = store.first("faculty_leaves", "random_no", req.get("randomId"));
        if (leave == null) {
            return Json.fail("Leave not found");
        }
        String approverId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(leave.get("institute_user_id"));
        if (staffRow == null || !approves(staffRow, approverId)) {
            return Json.fail("You cannot decide on this leave");
        }
        int state = (int) num(leave.get("is_approve"));
        boolean head = Store.same(staffRow.get("head_institute_user_id"), approverId);
        String message;
        switch (action) {
            case "approve":
                if (state != 0 && state != 4) {
                    return Json.fail("This leave is already processed");
                }
                if (head) {
                    leave.put("is_approve", 1);
                    leave.put("is_head_approve", "1");
                } else {
                    leave.put("is_approve", 4);
                }
                if (Store.same(staffRow.get("respective_institute_user_id"), approverId)) {
                    leave.put("is_respective_approve", "1");
                    leave.put("respective_remark", req.get("remark"));
                }
                message = head ? "Leave approved successfully" : "Leave approved; waiting for the head's approval";
                break;
            case "reject":
                if (state != 0 && state != 4 && state != 1) {
                    return Json.fail("This leave is already rejected or cancelled");
                }
                leave.put("is_approve", 2);
                message = "Leave rejected successfully";
                break;
            default:
                if (state == 2 || state == 3) {
                    return Json.fail("This leave is already rejected or cancelled");
                }
                leave.put("is_approve", 3);
                message = "Leave cancelled successfully";
        }
        leave.put("remark", req.get("remark"));
        leave.put("updated_by", approverId);
        leave.put("approved_date", LocalDate.now().toString());
        if (Store.same(staffRow.get("respective_institute_user_id"), approverId)) {
            leave.put("respective_approved_date", LocalDate.now().toString());
        }
        if ("1".equals(req.get("send_sms"))) {
            List<String> to = new ArrayList<>(Arrays.asList(req.get("sms_institute_user_ids").split(",")));
            if (to.stream().allMatch(String::isEmpty)) {
                to = new ArrayList<>(Arrays.asList(text(leave, "institute_user_id")));
            }
            sendSms(staffRow.get("institute_id"), to, "Leave of " + name(leave.get("institute_user_id")) + " from "
                    + text(leave, "start_date") + ": " + message);
        }
        return obj("status", 0, "msg", message);
    }

    /** The people an SMS about a leave can go to: its applicant and approvers. */
    Object smsUserList(Req req) {
        Map<String, Object> leave = store.byId("faculty_leaves", req.get("hrms_leave_id"));
        if (leave == null) {
            return obj("success", 1, "data", list());
        }
        List<Object> users = new ArrayList<>();
        for (Object memberId : concerned(leave)) {
            users.add(obj("title", name(memberId), "value", (long) num(memberId)));
        }
        return obj("success", 0, "data", users);
    }

    List<Object> concerned(Map<String, Object> leave) {
        List<Object> ids = new ArrayList<>();
        ids.add(leave.get("institute_user_id"));
        Map<String, Object> staffRow = staff(leave.get("institute_user_id"));
        if (staffRow != null) {
            for (String key : new String[]{"respective_institute_user_id", "head_institute_user_id"}) {
                Object id = staffRow.get(key);
                if (id != null && ids.stream().noneMatch(known -> Store.same(known, id))) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    Object onBehalfStaffList(Req req) {
        String headId = req.get("head_institute_user_id");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> staffRow : store.where("hrms_staff", row -> approves(row, headId))) {
            results.add(obj("label", name(staffRow.get("institute_user_id")), "value", staffRow.get("institute_user_id")));
        }
        return results.isEmpty() ? obj("success", 1, "data", obj("results", list()))
                : obj("success", 0, "data", obj("results", results));
    }

    Object notes(Req req) {
        Map<String, Object> leave = store.byId("faculty_leaves", req.get("hrms_leave_id"));
        if (leave == null) {
            return obj("success", 1, "data", null);
        }
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> note : store.where("faculty_leave_notes", "hrms_leave_id", leave.get("id"))) {
            Map<String, Object> row = new LinkedHashMap<>(note);
            row.put("name", name(note.get("institute_user_id")));
            row.put("created_at", obj("date", text(note, "created"), "timezone_type", 3, "timezone", "UTC"));
            comments.add(row);
        }
        List<Object> approvers = new ArrayList<>();
        for (Object memberId : concerned(leave)) {
            approvers.add(obj("title", name(memberId), "value", (long) num(memberId)));
        }
        return obj("success", 0, "data", obj("name", name(leave.get("institute_user_id")),
                "institute_user_id", leave.get("institute_user_id"), "hrms_leave_id", String.valueOf(leave.get("id")),
                "hrms_leave_comments", comments, "approver_institute_user_ids", approvers));
    }

    Object addNote(Req req) {
        Map<String, Object> leave = store.byId("faculty_leaves", req.get("hrms_leave_id"));
        String text = req.get("notes").trim();
        if (leave == null || text.isEmpty()) {
            return obj("success", 0, "message", leave == null ? "Leave not found" : "Please write a comment");
        }
        LocalDateTime now = LocalDateTime.now();
        store.insert("faculty_leave_notes", obj("hrms_leave_id", leave.get("id"), "comments", text,
                "institute_user_id", (long) num(req.get("institute_user_id")), "comment_date", now.toLocalDate().toString(),
                "comment_time", now.toLocalTime().withNano(0).toString(), "created", now.format(STAMP)));
        List<String> to = new ArrayList<>();
        for (String id : req.get("sms_comment_institute_user_ids").split(",")) {
            if (!id.trim().isEmpty() && !Store.same(id.trim(), req.get("institute_user_id"))) {
                to.add(id.trim());
            }
        }
        if (!to.isEmpty()) {
            sendSms(leave.get("institute_id"), to, name(req.get("institute_user_id")) + " commented on a leave: " + text);
        }
        return obj("success", 1, "message", "Comment added");
    }

    // ---------------------------------------------------------------- student leave

    Map<String, Object> studentRow(Map<String, Object> leave) {
        Map<String, Object> row = new LinkedHashMap<>(leave);
        Object memberId = leave.get("institute_user_id");
        Map<String, Object> member = Core.member(store, memberId);
        Map<String, Object> classRow = store.byId("classes", leave.get("classroom_id"));
        row.put("leave_id", leave.get("id"));
        row.put("name", name(memberId));
        row.put("user_id", member == null ? 0 : member.get("user_id"));
        row.put("gr_no", member == null ? "" : text(member, "roll_no"));
        row.put("classroom", text(classRow, "name"));
        row.put("classroom_name", text(classRow, "name"));
        row.put("date", text(leave, "start_date") + " to " + text(leave, "end_date"));
        row.put("is_approve", leave.get("status"));
        row.put("comment", text(leave, "remark"));
        row.put("leave_reason", text(leave, "reason"));
        return row;
    }

    Object studentMyList(Req req) {
        String memberId = req.get("institute_user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        int approved = 0;
        int rejected = 0;
        int pending = 0;
        for (Map<String, Object> leave : newestFirst(store.where("student_leaves", "institute_user_id", memberId))) {
            rows.add(studentRow(leave));
            int state = (int) num(leave.get("status"));
            approved += state == 1 ? 1 : 0;
            rejected += state == 2 ? 1 : 0;
            pending += state == 0 ? 1 : 0;
        }
        return obj("status", 0, "msg", rows.isEmpty() ? "No leave found" : "Leave list",
                "data", obj("counts", obj("total", rows.size(), "approved", approved, "disapproved", rejected, "pending", pending),
                        "all_leave", page(rows, req.num("paginate"))));
    }

    Object saveStudentLeave(Req req, boolean edit) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> member = Core.member(store, memberId);
        LocalDate start = date(req.get("from_date"));
        LocalDate end = date(req.get("to_date"));
        if (member == null) {
            return Json.fail("User not found");
        }
        if (start == null || end == null || end.isBefore(start)) {
            return Json.fail("Please select a valid date range");
        }
        if (req.get("reason").trim().isEmpty()) {
            return Json.fail("Please enter a reason");
        }
        Map<String, Object> leave = edit ? store.byId("student_leaves", req.get("leave_id")) : new LinkedHashMap<>();
        if (leave == null || (edit && !Store.same(leave.get("institute_user_id"), memberId))) {
            return Json.fail("Leave not found");
        }
        if (edit && num(leave.get("status")) != 0) {
            return Json.fail("Only a pending leave can be edited");
        }
        for (Map<String, Object> other : store.where("student_leaves", "institute_user_id", memberId)) {
            if (edit && Store.same(other.get("id"), leave.get("id")) || num(other.get("status")) == 2) {
                continue;
            }
            LocalDate otherStart = date(text(other, "start_date"));
            LocalDate otherEnd = date(text(other, "end_date"));
            if (otherStart != null && otherEnd != null && !start.isAfter(otherEnd) && !end.isBefore(otherStart)) {
                return Json.fail("Leave is already applied for these dates");
            }
        }
        leave.put("institute_user_id", Long.parseLong(memberId.trim()));
        leave.put("institute_id", member.get("institute_id"));
        leave.put("year_id", req.get("year_id"));
        leave.put("classroom_id", req.get("class_id").isEmpty() ? member.get("class_id") : (Object) Long.parseLong(req.get("class_id").trim()));
        leave.put("start_date", start.toString());
        leave.put("end_date", end.toString());
        leave.put("days", (double) (java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1));
        leave.put("reason", req.get("reason").trim());
        if (edit) {
            return obj("status", 0, "msg", "Leave updated successfully");
        }
        leave.put("status", 0);
        leave.put("remark", "");
        leave.put("created_at", LocalDateTime.now().format(STAMP));
        store.insert("student_leaves", leave);
        return obj("status", 0, "msg", "Leave applied successfully");
    }

    Object deleteStudentLeave(Req req) {
        Map<String, Object> leave = store.byId("student_leaves", req.get("leave_id"));
        if (leave == null) {
            return Json.fail("Leave not found");
        }
        Map<String, Object> asker = Core.member(store, req.get("institute_user_id"));
        boolean own = Store.same(leave.get("institute_user_id"), req.get("institute_user_id"));
        boolean admin = asker != null && num(asker.get("role_id")) == 1;
        if (!own && !admin) {
            return Json.fail("You cannot delete this leave");
        }
        if (own && !admin && num(leave.get("status")) != 0) {
            return Json.fail("Only a pending leave can be deleted");
        }
        store.delete("student_leaves", row -> Store.same(row.get("id"), leave.get("id")));
        return obj("status", 0, "msg", "Leave deleted successfully");
    }

    Object studentManagementList(Req req) {
        Map<String, Object> asker = Core.member(store, req.get("institute_user_id"));
        Object instituteId = asker != null ? asker.get("institute_id") : req.get("institute_id");
        String flag = req.get("flag").trim();
        Predicate<Map<String, Object>> state;
        switch (flag) {
            case "1":
            case "2":
                state = row -> Store.same(row.get("status"), flag);
                break;
            case "3":
                state = row -> num(row.get("status")) != 0;
                break;
            default:
                state = row -> num(row.get("status")) == 0;
        }
        String search = req.get("search_param").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> leave : newestFirst(store.where("student_leaves", "institute_id", instituteId))) {
            Map<String, Object> row = studentRow(leave);
            if (state.test(leave) && (search.isEmpty() || text(row, "name").toLowerCase(Locale.ROOT).contains(search))) {
                rows.add(row);
            }
        }
        return obj("status", 0, "msg", rows.isEmpty() ? "No leave found" : "Leave list",
                "sms_available", smsCredits(instituteId), "data", page(rows, req.num("paginate")));
    }

    Object changeStudentStatus(Req req) {
        Map<String, Object> leave = store.byId("student_leaves", req.get("leave_id"));
        if (leave == null) {
            return Json.fail("Leave not found");
        }
        String flag = req.get("flag").trim();
        if (!flag.equals("1") && !flag.equals("2")) {
            return Json.fail("Unknown status");
        }
        leave.put("status", Long.parseLong(flag));
        if (!req.get("remark").isEmpty()) {
            leave.put("remark", req.get("remark"));
        }
        leave.put("updated_by", req.get("institute_user_id"));
        String message = flag.equals("1") ? "Leave approved successfully" : "Leave rejected successfully";
        List<String> to = new ArrayList<>();
        if ("1".equals(req.get("send_sms")) || "1".equals(req.get("send_sms_non"))) {
            to.add(text(leave, "institute_user_id"));
        }
        if ("1".equals(req.get("send_sms_parent1")) || "1".equals(req.get("send_sms_parent2"))) {
            for (Map<String, Object> parent : store.where("members", "child_member_id", leave.get("institute_user_id"))) {
                to.add(text(parent, "id"));
            }
        }
        if (!to.isEmpty()) {
            sendSms(leave.get("institute_id"), to, "Leave of " + name(leave.get("institute_user_id")) + " from "
                    + text(leave, "start_date") + ": " + message);
        }
        return obj("status", 0, "msg", message);
    }

    /** The classes of the user in the institute: the member's own class and the classes they teach (all for an admin). */
    Object classRooms(Req req) {
        String instituteId = req.get("institute_id");
        List<Object> rows = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (Map<String, Object> member : store.where("members", "user_id", req.get("user_id"))) {
            if (!instituteId.isEmpty() && !Store.same(member.get("institute_id"), instituteId)) {
                continue;
            }
            List<Map<String, Object>> classes = new ArrayList<>();
            if (num(member.get("role_id")) == 1) {
                for (Map<String, Object> department : store.where("departments", "institute_id", member.get("institute_id"))) {
                    classes.addAll(store.where("classes", "department_id", department.get("id")));
                }
            } else {
                Map<String, Object> own = store.byId("classes", member.get("class_id"));
                if (own != null) {
                    classes.add(own);
                }
                for (Map<String, Object> subject : store.where("subjects", "teacher_member_id", member.get("id"))) {
                    Map<String, Object> taught = store.byId("classes", subject.get("class_id"));
                    if (taught != null) {
                        classes.add(taught);
                    }
                }
            }
            for (Map<String, Object> row : classes) {
                if (seen.add(text(row, "id"))) {
                    rows.add(obj("class_id", row.get("id"), "class_name", text(row, "name"), "type", 1, "members",
                            store.where("members", "class_id", row.get("id")).size(), "is_joined", "1", "is_default", "0"));
                }
            }
        }
        return rows.isEmpty() ? obj("status", 1, "msg", "No class found", "created_class", list())
                : obj("status", 0, "msg", "Class list", "i_id", instituteId, "created_class", rows);
    }

    // ---------------------------------------------------------------- HRMS

    Object hrmsLeaveDetails(Req req) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> group : groups(staffRow)) {
            rows.add(obj("leave_type", text(group, "name"), "allocated", num(group.get("allocated")),
                    "available_balance", available(memberId, group, null)));
        }
        return rows.isEmpty() ? obj("status", 0, "message", "No leave details", "responce", list())
                : obj("status", 1, "message", "Leave details", "responce", rows);
    }

    /** Per group for the month: opening balance, leave taken, closing balance and lwp (approved leave). */
    Object hrmsMonthlyLeave(Req req) {
        String memberId = req.get("institute_user_id");
        Map<String, Object> staffRow = staff(memberId);
        YearMonth month;
        try {
            month = YearMonth.of((int) req.num("year"), (int) req.num("month"));
        } catch (RuntimeException badMonth) {
            return obj("status", 0, "message", "Please select a month", "data", list());
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> group : groups(staffRow)) {
            double before = 0;
            double taken = 0;
            double lwp = 0;
            for (Map<String, Object> leave : store.where("faculty_leaves", "institute_user_id", memberId)) {
                if (!Store.same(leave.get("leave_group_id"), group.get("id")) || num(leave.get("is_approve")) != 1) {
                    continue;
                }
                LocalDate start = date(text(leave, "start_date"));
                if (start == null) {
                    continue;
                }
                YearMonth leaveMonth = YearMonth.from(start);
                if (leaveMonth.isBefore(month)) {
                    before += num(leave.get("days")) - num(leave.get("lwp"));
                } else if (leaveMonth.equals(month)) {
                    taken += num(leave.get("days")) - num(leave.get("lwp"));
                    lwp += num(leave.get("lwp"));
                }
            }
            double opening = Math.max(0, num(group.get("allocated")) - before);
            rows.add(obj("key", text(group, "name"), "obl", opening, "lt", taken, "cbl", Math.max(0, opening - taken), "lwp", lwp));
        }
        return obj("status", rows.isEmpty() ? 0 : 1, "message", "Month-wise leave", "data", rows);
    }

    Object hrmsPayroll(Req req) {
        Map<String, Object> pay = store.first("hrms_payroll", "institute_user_id", req.get("institute_user_id"));
        if (pay == null) {
            return obj("status", 0, "message", "Payroll is not set", "responce", null);
        }
        double basic = num(pay.get("basic_pay"));
        double gross = basic;
        double deductions = 0;
        List<Object> rows = new ArrayList<>();
        Object components = pay.get("components");
        if (components instanceof List) {
            for (Object item : (List<?>) components) {
                @SuppressWarnings("unchecked")
                Map<String, Object> component = (Map<String, Object>) item;
                double amount = "percentage".equals(text(component, "kind"))
                        ? basic * num(component.get("value")) / 100 : num(component.get("value"));
                if ("deduction".equals(text(component, "side"))) {
                    deductions += amount;
                } else {
                    gross += amount;
                }
                rows.add(obj("component_name", text(component, "name"),
                        "flat_percentage", "percentage".equals(text(component, "kind")) ? text(component, "value") + "%" : "Flat",
                        "calculated_view", String.format(Locale.ROOT, "%s%.2f", "deduction".equals(text(component, "side")) ? "-" : "", amount)));
            }
        }
        return obj("status", 1, "message", "Payroll structure", "responce", obj("pay_scale", text(pay, "pay_scale"),
                "basic_pay", String.format(Locale.ROOT, "%.2f", basic), "gross_pay", String.format(Locale.ROOT, "%.2f", gross),
                "net_pay", String.format(Locale.ROOT, "%.2f", gross - deductions), "data", rows));
    }

    Object hrmsSalaryHistory(Req req) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> slip : store.where("hrms_salary_history", "institute_user_id", req.get("institute_user_id"))) {
            rows.add(obj("month", text(slip, "month"), "net_paid", text(slip, "net_paid"), "lwp", text(slip, "lwp"),
                    "slip_no", text(slip, "slip_no"), "basic_paid", text(slip, "basic_paid"),
                    "tot_worked_days_hrs", text(slip, "tot_worked_days_hrs")));
        }
        return rows.isEmpty() ? obj("status", 0, "message", "No salary history", "responce", list())
                : obj("status", 1, "message", "Salary history", "responce", rows);
    }

    /** A month's attendance: P present, H half day, A absent; approved leave days show as L. */
    Object hrmsAttendance(Req req) {
        String memberId = req.get("institute_user_id");
        YearMonth month;
        try {
            month = req.get("month").isEmpty() ? YearMonth.now() : YearMonth.of((int) req.num("year"), (int) req.num("month"));
        } catch (RuntimeException badMonth) {
            return obj("status", 0, "message", "Please select a month", "responce", null);
        }
        List<Object> days = new ArrayList<>();
        int present = 0;
        int half = 0;
        int absent = 0;
        int leave = 0;
        for (Map<String, Object> mark : store.where("hrms_attendance", "institute_user_id", memberId)) {
            LocalDate day = date(text(mark, "date"));
            if (day == null || !YearMonth.from(day).equals(month)) {
                continue;
            }
            String state = text(mark, "attendance");
            present += state.equals("P") ? 1 : 0;
            half += state.equals("H") ? 1 : 0;
            absent += state.equals("A") ? 1 : 0;
            days.add(obj("day_name", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                    "date", day.toString(), "attendance", state));
        }
        for (Map<String, Object> taken : store.where("faculty_leaves", "institute_user_id", memberId)) {
            if (num(taken.get("is_approve")) != 1) {
                continue;
            }
            LocalDate start = date(text(taken, "start_date"));
            LocalDate end = date(text(taken, "end_date"));
            for (LocalDate day = start; start != null && end != null && !day.isAfter(end); day = day.plusDays(1)) {
                if (YearMonth.from(day).equals(month)) {
                    leave++;
                    days.add(obj("day_name", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                            "date", day.toString(), "attendance", "L"));
                }
            }
        }
        return obj("status", 1, "message", "Attendance history", "responce", obj(
                "additional_data", obj("total_present_days", present + half, "total_present", present, "total_halfday", half,
                        "total_leave_taken", leave, "total_absent", absent),
                "data", days));
    }
}
