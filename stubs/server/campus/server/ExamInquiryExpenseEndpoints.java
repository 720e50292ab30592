// Part of the school-server stand-in: the endpoints of the exam scheduler, inquiries and expenses.
package campus.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static campus.server.Json.list;
import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Exam scheduler (tables exams, exam_subjects, exam_marks), admission inquiries (inquiries,
 * inquiry_notes, inquiry_templates, inquiry_fields, inquiry_sms) and expenses (exp_companies,
 * exp_vendors, exp_payment_modes, exp_categories, exp_centers, expenses, dues). Seed rows come from
 * campus-data-exams-inquiries-expenses.json beside the main data file.
 * <p>
 * Exam status: 0 scheduled, 2 published, 4 some marks filled, 5 all marks filled, 1 result
 * declared. Inquiry status (inquiry_type): 1 inquiry, 2 interested, 3 confirmation, 4 rejected,
 * 5 short listed, 6 admission. Expense answers carry status 0 for success, inquiry answers 1.
 */
public final class ExamInquiryExpenseEndpoints implements Endpoints {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE_SIZE = 10;
    static final Map<Integer, String> EXAM_STATUS = Map.of(0, "Scheduled", 2, "Published", 4, "Marks filling", 5, "Marks filled", 1, "Result declared");
    static final List<String> INQUIRY_TYPES = Arrays.asList("", "Inquiry", "Interested", "Confirmation", "Rejected", "ShortListed", "Admission");

    private Store store;

    @Override
    public void register(CampusServer server) {
        store = server.store;
        // exam scheduler
        on(server, "examscheduler_new/exam_list", this::examList);
        on(server, "examscheduler_new/get_exam_data", this::examData);
        on(server, "examscheduler_new/add_exam", req -> saveExam(req, false));
        on(server, "examscheduler_new/edit_exam", req -> saveExam(req, true));
        on(server, "examscheduler_new/publish_exam", req -> setExamStatus(req, 2, "Exam published"));
        on(server, "examscheduler_new/declare_result", req -> setExamStatus(req, 1, "Result declared"));
        on(server, "examscheduler_new/delete_exam_result", req -> setExamStatus(req, 5, "Result deleted"));
        on(server, "examscheduler_new/delete_exam", this::deleteExam);
        on(server, "examscheduler_new/get_fill_mark", this::fillMarks);
        on(server, "examscheduler_new/store_fill_mark", this::storeFillMarks);
        on(server, "examscheduler_new/get_exam_result", this::examResult);
        on(server, "examscheduler_new/calendar/exam_list", this::calendarExamList);
        on(server, "profile_v2/exam_result", this::subjectWiseSummary);
        // inquiries
        on(server, "inquiry/get_inquiry_year_list", this::inquiryYears);
        on(server, "inquiry/inquiry_createdby_user", this::inquiryCreators);
        on(server, "inquiry/inquiry_list_new", this::inquiryList);
        on(server, "inquiry/inquiry_users_list", this::inquiryUsers);
        on(server, "inquiry/assign_inquiry_to_user", this::assignInquiry);
        on(server, "inquiry/inquiry_transfer_to", this::transferInquiry);
        on(server, "inquiry/remove_inquiry", this::removeInquiry);
        on(server, "inquiry/create_inquiry", this::inquiryForm);
        on(server, "inquiry/edit_inquiry", this::inquiryForm);
        on(server, "inquiry/save_create_inquiry", this::saveInquiry);
        on(server, "inquiry/save_edit_inquiry", this::saveInquiry);
        on(server, "inquiry/delete_media", this::deleteMedia);
        on(server, "inquiry/view_inquiry_profile", this::viewInquiry);
        on(server, "inquiry/notes_detail", this::inquiryNotes);
        on(server, "inquiry/save_notes_followup", this::saveNote);
        on(server, "inquiry/sms_template_list", this::smsTemplates);
        on(server, "inquiry/send_single_sms", this::sendSingleSms);
        on(server, "inquiry/send_bulk_inquiry_sms", this::sendBulkSms);
        on(server, "inquiry/sent_sms_list", this::sentSmsList);
        on(server, "inquiry/show_followup_list", this::followupList);
        on(server, "inquiry/date_range_followup", this::followupRange);
        on(server, "inquiry/followup_complete_action", this::completeFollowup);
        on(server, "inquiry/inquiry_master_search", this::searchInquiries);
        on(server, "inquiry/get_class_subject_list", this::classSubjectList);
        on(server, "inquiry/save_confirmed_inquiry", this::confirmAdmission);
        // expenses
        on(server, "expense/institute_companies", this::companies);
        on(server, "expense/institute_companies_categories", this::categories);
        on(server, "expense/collectioncenter", this::centers);
        on(server, "expense/expense_vouchers", req -> vouchers(req, "expenses"));
        on(server, "expense/due_vouchers", req -> vouchers(req, "dues"));
        on(server, "expense/store_expense", req -> storeExpense(req, false));
        on(server, "expense/update_expense", req -> storeExpense(req, true));
        on(server, "expense/store_due", this::storeDue);
        // the app's URLs for these end in a space, which arrives encoded
        on(server, "expense/store_expense%20", req -> storeExpense(req, false));
        on(server, "expense/update_expense%20", req -> storeExpense(req, true));
        on(server, "inquiry/delete_media%20", this::deleteMedia);
        on(server, "expense/remove_expense", req -> remove(req, "expenses", "Expense voucher deleted"));
        on(server, "expense/remove_due", req -> remove(req, "dues", "Due voucher deleted"));
    }

    // ---------------------------------------------------------------- shared

    /** Registers the handler; an answer carrying msg also carries it as message (GenericAPIResponse reads that key). */
    static void on(CampusServer server, String key, CampusServer.Handler handler) {
        server.on(key, req -> {
            Object answer = handler.handle(req);
            if (answer instanceof Map && ((Map<?, ?>) answer).get("msg") instanceof String && !((Map<?, ?>) answer).containsKey("message")) {
                @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) answer;
                map.put("message", map.get("msg"));
            }
            return answer;
        });
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static int num(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    static double dbl(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    String userName(Object memberId) {
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    Map<String, Object> memberOf(Req req) {
        Map<String, Object> m = Core.member(store, req.any("inst_user_id", "institute_user_id"));
        return m != null ? m : Core.member(req);
    }

    boolean staff(Map<String, Object> member) {
        return member != null && (num(member.get("role_id")) == 1 || num(member.get("role_id")) == 2);
    }

    static JsonArray array(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException notJson) {
            return new JsonArray();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static <T> List<T> page(List<T> rows, long page) {
        int from = (int) Math.max(0, (page <= 0 ? 0 : page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** A member's picture URL, as the server answers it: the default picture when none was uploaded. */
    String picture(Req req, Map<String, Object> member) {
        String pic = text(store.byId("users", member.get("user_id")), "pic");
        return pic.startsWith("http") ? pic : req.server.url() + "uploads/profile/" + (pic.isEmpty() ? "default.png" : pic);
    }

    // ---------------------------------------------------------------- exam scheduler

    List<Map<String, Object>> examSubjects(Object examId) {
        Map<String, Object> entered = entered(examId);
        if (entered != null) {
            // its one subject, out of its total; "Send exam marks" sets no passing marks
            Map<String, Object> subject = obj("subject_id", entered.get("subject_id"), "name", text(store.byId("subjects", entered.get("subject_id")), "name"),
                    "total_marks", text(entered, "total_marks"), "required_marks", "0");
            return new ArrayList<>(List.of(subject));
        }
        return store.where("exam_subjects", "exam_id", examId);
    }

    /** An exam entered by "Send exam marks" (CalendarEndpoints' rows of the table "exams": one class and subject, the marks inline), else null. */
    Map<String, Object> entered(Object examId) {
        Map<String, Object> exam = store.byId("exams", examId);
        return exam != null && exam.get("marks") instanceof Map ? exam : null;
    }

    /** The exam's classes: a scheduled exam's classroom_ids, an entered exam's class_id. */
    static List<String> classIds(Map<String, Object> exam) {
        return ids(text(exam, exam.containsKey("classroom_ids") ? "classroom_ids" : "class_id"));
    }

    List<String> classNames(Map<String, Object> exam) {
        List<String> names = new ArrayList<>();
        for (String id : classIds(exam)) {
            names.add(text(store.byId("classes", id), "name"));
        }
        return names;
    }

    /** The students of the exam's classes (optionally one class), by class. */
    List<Map<String, Object>> students(Map<String, Object> exam, String classroomId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String classId : classIds(exam)) {
            if (!classroomId.isEmpty() && !classroomId.equals("0") && !classId.equals(classroomId)) {
                continue;
            }
            out.addAll(store.where("members", m -> num(m.get("role_id")) == 3 && Store.same(m.get("class_id"), classId)));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> marksOf(Object examId, Object subjectId, Object memberId) {
        Map<String, Object> entered = entered(examId);
        if (entered != null) {
            for (Map.Entry<String, Object> mark : ((Map<String, Object>) entered.get("marks")).entrySet()) {
                if (Store.same(mark.getKey(), memberId)) {
                    return obj("marks", mark.getValue());
                }
            }
            return null;
        }
        for (Map<String, Object> m : store.where("exam_marks", "exam_id", examId)) {
            if (Store.same(m.get("subject_id"), subjectId) && Store.same(m.get("institute_user_id"), memberId)) {
                return m;
            }
        }
        return null;
    }

    boolean subjectFilled(Map<String, Object> exam, Map<String, Object> subject) {
        for (Map<String, Object> student : students(exam, "")) {
            Map<String, Object> marks = marksOf(exam.get("id"), subject.get("subject_id"), student.get("id"));
            if (marks == null || text(marks, "marks").isEmpty()) {
                return false;
            }
        }
        return true;
    }

    Map<String, Object> action(Map<String, Object> exam, Map<String, Object> member) {
        boolean admin = member != null && num(member.get("role_id")) == 1;
        int status = num(exam.get("status"));
        return obj("can_publish_exam", admin && status == 0 ? 1 : 0, "can_edit_exam", admin && status == 0 ? 1 : 0,
                "can_delete", admin ? 1 : 0, "can_delete_result", admin && status == 1 ? 1 : 0,
                "can_declare_result", admin && status == 5 ? 1 : 0);
    }

    Map<String, Object> examRow(Map<String, Object> exam, Map<String, Object> member) {
        List<String> subjectNames = new ArrayList<>();
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            subjectNames.add(text(s, "name"));
        }
        return obj("exam_id", num(exam.get("id")), "name", text(exam, "name"), "description", text(exam, "description"),
                "status", num(exam.get("status")), "created_at", text(exam, "created_at"), "classrooms", classNames(exam),
                "subject_names", subjectNames, "sms_balance", smsBalance(exam.get("institute_id")), "action", action(exam, member));
    }

    /** The institute's SMS balance (table sms_balances, which the SMS of other modules spend too). */
    int smsBalance(Object instituteId) {
        return num(text(store.first("sms_balances", "institute_id", instituteId), "sms_balance"));
    }

    boolean visible(Map<String, Object> exam, Map<String, Object> member) {
        if (!exam.containsKey("classroom_ids")) {
            return false; // CalendarEndpoints' exam-marks rows share the table "exams"; they are not scheduled exams
        }
        if (member == null || staff(member)) {
            return true;
        }
        // students and parents see published exams of their (child's) class
        Map<String, Object> student = num(member.get("role_id")) == 4 ? Core.member(store, member.get("child_member_id")) : member;
        return num(exam.get("status")) != 0 && student != null && ids(text(exam, "classroom_ids")).contains(text(student, "class_id"));
    }

    Object examList(Req req) {
        Map<String, Object> member = memberOf(req);
        String search = req.get("search").toLowerCase();
        List<String> statuses = ids(req.get("status"));
        List<String> classes = ids(req.get("classroom_ids"));
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> exams = store.where("exams", e -> Store.same(e.get("institute_id"), req.any("i_id", "institute_id"))
                && (req.get("year_id").isEmpty() || Store.same(e.get("year_id"), req.get("year_id"))));
        exams.sort(Comparator.comparing((Map<String, Object> e) -> text(e, "created_at")).reversed());
        for (Map<String, Object> exam : exams) {
            if (!visible(exam, member)
                    || !search.isEmpty() && !text(exam, "name").toLowerCase().contains(search)
                    || !statuses.isEmpty() && !statuses.contains(String.valueOf(num(exam.get("status"))))
                    || !classes.isEmpty() && ids(text(exam, "classroom_ids")).stream().noneMatch(classes::contains)) {
                continue;
            }
            rows.add(examRow(exam, member));
        }
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? rows.size() : (int) req.num("limit");
        List<Object> pageRows = offset >= rows.size() ? new ArrayList<>() : rows.subList(offset, Math.min(rows.size(), offset + limit));
        return obj("status", 0, "msg", "", "total", rows.size(), "data", new ArrayList<>(pageRows));
    }

    Object examData(Req req) {
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) {
            return Json.fail("Exam not found");
        }
        Map<String, Object> member = memberOf(req);
        List<Object> subjects = new ArrayList<>();
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            boolean teaches = member != null && (num(member.get("role_id")) == 1
                    || store.first("subjects", "teacher_member_id", member.get("id")) != null);
            subjects.add(obj("subject_id", num(s.get("subject_id")), "name", text(s, "name"), "total_marks", text(s, "total_marks"),
                    "required_marks", text(s, "required_marks"), "exam_date", shownDate(text(s, "exam_date"), "dd MMM yyyy"), "exam_time", shownTime(text(s, "exam_time")),
                    "can_fill_marks", teaches && num(exam.get("status")) != 0 && num(exam.get("status")) != 1 ? 1 : 0,
                    "is_marks_filled", subjectFilled(exam, s) ? 1 : 0));
        }
        List<Object> classData = new ArrayList<>();
        for (String id : ids(text(exam, "classroom_ids"))) {
            classData.add(obj("class_id", id, "name", text(store.byId("classes", id), "name")));
        }
        List<String> standards = new ArrayList<>();
        for (String id : ids(text(exam, "standard_ids"))) {
            standards.add(text(store.byId("standards", id), "name"));
        }
        Map<String, Object> data = examRow(exam, member);
        data.putAll(obj("subject", subjects, "classrooms_data", classData, "standard", String.join(", ", standards),
                "standard_id", text(exam, "standard_ids"), "department", text(store.byId("departments", exam.get("department_id")), "name"),
                "department_id", num(exam.get("department_id"))));
        return obj("status", 0, "msg", "", "data", data);
    }

    Object saveExam(Req req, boolean edit) {
        Map<String, Object> member = memberOf(req);
        if (member == null || num(member.get("role_id")) != 1) {
            return Json.fail("Only an admin can schedule exams");
        }
        if (req.get("examname").trim().isEmpty()) {
            return Json.fail("Please enter exam name");
        }
        JsonArray subjects = array(req.get("exams"));
        if (subjects.size() == 0) {
            return Json.fail("Please add at least one subject");
        }
        Map<String, Object> fields = obj("institute_id", req.get("i_id"), "year_id", req.get("year_id"),
                "department_id", req.get("departmentid"), "classroom_ids", req.get("classroomid"), "standard_ids", req.get("standardid"),
                "name", req.get("examname").trim(), "description", req.get("description"));
        Object examId;
        if (edit) {
            Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
            if (exam == null) {
                return Json.fail("Exam not found");
            }
            store.update("exams", e -> e == exam, fields);
            examId = exam.get("id");
            store.delete("exam_subjects", s -> Store.same(s.get("exam_id"), examId));
        } else {
            fields.putAll(obj("status", 0, "created_at", now(), "created_by", member.get("id")));
            examId = store.insert("exams", fields).get("id");
        }
        for (JsonElement e : subjects) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> subject = store.byId("subjects", str(s, "subjectid"));
            store.insert("exam_subjects", obj("exam_id", examId, "subject_id", str(s, "subjectid"),
                    "name", subject == null ? str(s, "subjectid") : text(subject, "name"), "total_marks", str(s, "total_marks"),
                    "required_marks", str(s, "required_marks"), "exam_date", isoDate(str(s, "examdate")), "exam_time", time24(str(s, "examtime"))));
        }
        return obj("status", 0, "msg", edit ? "Exam updated successfully" : "Exam scheduled successfully", "exam_id", examId);
    }

    Object setExamStatus(Req req, int status, String message) {
        Map<String, Object> member = memberOf(req);
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) {
            return Json.fail("Exam not found");
        }
        if (member == null || num(member.get("role_id")) != 1) {
            return Json.fail("Only an admin can do this");
        }
        int current = num(exam.get("status"));
        if (status == 2 && current != 0 || status == 1 && current != 5 || status == 5 && current != 1) {
            return Json.fail(status == 1 ? "Please fill the marks of every subject first" : "This exam cannot be changed now");
        }
        store.update("exams", e -> e == exam, obj("status", status));
        int sms = 0;
        if ("1".equals(req.get("send_sms")) || "1".equals(req.get("send_sms_parent1")) || "1".equals(req.get("send_sms_parent2"))) {
            for (Map<String, Object> student : students(exam, "")) {
                store.insert("exam_sms", obj("exam_id", exam.get("id"), "member_id", student.get("id"), "kind", message, "sent_at", now()));
                sms++;
            }
            int left = smsBalance(exam.get("institute_id")) - sms;
            store.update("sms_balances", b -> Store.same(b.get("institute_id"), exam.get("institute_id")), obj("sms_balance", left));
        }
        return obj("status", 0, "msg", message, "sms_sent", sms);
    }

    Object deleteExam(Req req) {
        Map<String, Object> member = memberOf(req);
        if (member == null || num(member.get("role_id")) != 1) {
            return Json.fail("Only an admin can delete exams");
        }
        int n = store.delete("exams", e -> Store.same(e.get("id"), req.get("exam_id")));
        store.delete("exam_subjects", s -> Store.same(s.get("exam_id"), req.get("exam_id")));
        store.delete("exam_marks", s -> Store.same(s.get("exam_id"), req.get("exam_id")));
        return n == 0 ? Json.fail("Exam not found") : obj("status", 0, "msg", "Exam deleted");
    }

    Object fillMarks(Req req) {
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) {
            return Json.fail("Exam not found");
        }
        List<Object> classes = new ArrayList<>();
        for (String classId : ids(text(exam, "classroom_ids"))) {
            List<Object> students = new ArrayList<>();
            for (Map<String, Object> s : students(exam, classId)) {
                Map<String, Object> marks = marksOf(exam.get("id"), req.get("subject_id"), s.get("id"));
                students.add(obj("institute_user_id", String.valueOf(s.get("id")), "name", userName(s.get("id")),
                        "roll_no", text(s, "roll_no"), "profile_pic", "", "classroom_id", classId,
                        "classroom_name", text(store.byId("classes", classId), "name"), "marks", marks == null ? "" : text(marks, "marks")));
            }
            classes.add(obj("class_id", classId, "class_name", text(store.byId("classes", classId), "name"), "students", students));
        }
        return obj("status", 0, "msg", "", "data", obj("class_details", classes));
    }

    Object storeFillMarks(Req req) {
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) {
            return Json.fail("Exam not found");
        }
        if (num(exam.get("status")) == 0 || num(exam.get("status")) == 1) {
            return Json.fail("Marks can be filled only for a published exam before its result");
        }
        Map<String, Object> subject = null;
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            if (Store.same(s.get("subject_id"), req.get("subject_id"))) {
                subject = s;
            }
        }
        if (subject == null) {
            return Json.fail("Subject is not part of this exam");
        }
        double total = dbl(subject.get("total_marks"));
        for (JsonElement e : array(req.get("marks"))) {
            JsonObject m = e.getAsJsonObject();
            String marks = str(m, "marks");
            if (!marks.isEmpty() && !marks.equalsIgnoreCase("AB") && (dbl(marks) < 0 || dbl(marks) > total)) {
                return Json.fail("Marks must be between 0 and " + subject.get("total_marks"));
            }
        }
        for (JsonElement e : array(req.get("marks"))) {
            JsonObject m = e.getAsJsonObject();
            String memberId = str(m, "institute_user_id");
            store.delete("exam_marks", r -> Store.same(r.get("exam_id"), exam.get("id")) && Store.same(r.get("subject_id"), req.get("subject_id"))
                    && Store.same(r.get("institute_user_id"), memberId));
            store.insert("exam_marks", obj("exam_id", exam.get("id"), "subject_id", req.get("subject_id"), "institute_user_id", memberId,
                    "classroom_id", str(m, "classroom_id"), "marks", str(m, "marks")));
        }
        boolean all = true;
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            all &= subjectFilled(exam, s);
        }
        store.update("exams", x -> x == exam, obj("status", all ? 5 : 4));
        return obj("status", 0, "msg", "Marks saved successfully");
    }

    /** One student's result: marks per subject, total, percentage, pass (every subject at or above its passing marks). */
    Map<String, Object> studentResult(Map<String, Object> exam, Map<String, Object> student) {
        double obtained = 0;
        double total = 0;
        boolean pass = true;
        List<Object> subjects = new ArrayList<>();
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            Map<String, Object> marks = marksOf(exam.get("id"), s.get("subject_id"), student.get("id"));
            double got = marks == null ? 0 : dbl(marks.get("marks"));
            obtained += got;
            total += dbl(s.get("total_marks"));
            pass &= scored(marks) && got >= dbl(s.get("required_marks"));
            subjects.add(obj("id", num(s.get("subject_id")), "name", text(s, "name"), "total_marks", text(s, "total_marks"),
                    "obtained_marks", marks == null ? "" : text(marks, "marks"), "passing_marks", text(s, "required_marks")));
        }
        double percentage = total == 0 ? 0 : Math.round(obtained * 10000.0 / total) / 100.0;
        return obj("name", userName(student.get("id")), "institute_user_id", num(student.get("id")), "user_id", num(student.get("user_id")),
                "gr_no", text(student, "gr_no"), "roll_no", text(student, "roll_no"), "profile_pic", "",
                "total_marks", (int) total, "obtained_marks", obtained, "percentage", percentage, "pass", pass,
                "classroom", list(text(store.byId("classes", student.get("class_id")), "name")), "subjects", subjects);
    }

    /** Whether the marks are a score (not empty, not absent: "AB", "Absent"). */
    static boolean scored(Map<String, Object> marks) {
        return text(marks, "marks").matches("\\d+(\\.\\d+)?");
    }

    /** Sorts the results by obtained_marks, highest first, and ranks them (equal totals share a rank). */
    static void rank(List<Map<String, Object>> results) {
        results.sort(Comparator.comparingDouble((Map<String, Object> r) -> dbl(r.get("obtained_marks"))).reversed());
        for (int i = 0; i < results.size(); i++) {
            results.get(i).put("rank", i > 0 && dbl(results.get(i).get("obtained_marks")) == dbl(results.get(i - 1).get("obtained_marks"))
                    ? results.get(i - 1).get("rank") : i + 1);
        }
    }

    /** The student's overall rank in the exam (equal totals share a rank). */
    static Object rankOf(List<Map<String, Object>> results, Map<String, Object> student) {
        for (Map<String, Object> r : results) {
            if (Store.same(r.get("institute_user_id"), student.get("id"))) {
                return r.get("rank");
            }
        }
        return "";
    }

    /** The share of the exam's students who scored at most this student's total, as a whole-number text. */
    static String percentileOf(List<Map<String, Object>> results, Map<String, Object> student) {
        double own = -1;
        for (Map<String, Object> r : results) {
            if (Store.same(r.get("institute_user_id"), student.get("id"))) {
                own = dbl(r.get("obtained_marks"));
            }
        }
        if (own < 0 || results.isEmpty()) {
            return "na";
        }
        int atMost = 0;
        for (Map<String, Object> r : results) {
            atMost += dbl(r.get("obtained_marks")) <= own ? 1 : 0;
        }
        return String.valueOf(Math.round(atMost * 100.0 / results.size()));
    }

    Object examResult(Req req) {
        Map<String, Object> exam = store.byId("exams", req.get("exam_id"));
        if (exam == null) {
            return Json.fail("Exam not found");
        }
        Map<String, Object> member = Core.member(store, req.get("user_id"));
        member = member != null ? member : memberOf(req);
        if (member != null && !staff(member) && num(exam.get("status")) != 1 && entered(exam.get("id")) == null) {
            return Json.fail("Result is not declared yet");
        }
        // a student or parent sees the class's toppers but only their own marks
        Object own = member == null || staff(member) ? null : num(member.get("role_id")) == 4 ? member.get("child_member_id") : member.get("id");
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> s : students(exam, req.get("classroom_id"))) {
            results.add(studentResult(exam, s));
        }
        rank(results);
        List<Object> marksData = new ArrayList<>();
        int present = 0;
        for (Map<String, Object> s : examSubjects(exam.get("id"))) {
            List<Object> students = new ArrayList<>();
            double high = 0;
            double low = Double.MAX_VALUE;
            double sum = 0;
            int count = 0;
            // the subject's own scores, ranked, for the admin's subject tabs
            List<Map<String, Object>> ofSubject = new ArrayList<>();
            for (Map<String, Object> st : students(exam, req.get("classroom_id"))) {
                Map<String, Object> marks = marksOf(exam.get("id"), s.get("subject_id"), st.get("id"));
                if (scored(marks)) {
                    ofSubject.add(obj("institute_user_id", st.get("id"), "obtained_marks", dbl(marks.get("marks"))));
                }
            }
            rank(ofSubject);
            for (Map<String, Object> st : students(exam, req.get("classroom_id"))) {
                Map<String, Object> marks = marksOf(exam.get("id"), s.get("subject_id"), st.get("id"));
                if (marks != null && !text(marks, "marks").isEmpty()) {
                    double got = dbl(marks.get("marks"));
                    high = Math.max(high, got);
                    low = Math.min(low, got);
                    sum += got;
                    count++;
                }
                Map<String, Object> r = studentResult(exam, st);
                if (own != null && !Store.same(st.get("id"), own)) {
                    continue;
                }
                // a student's own row carries the whole exam's totals and result (the student's screen reads them);
                // the admin's subject tabs get the subject's marks, percentage, rank and percentile
                double ofTotal = dbl(s.get("total_marks"));
                students.add(obj("name", r.get("name"), "institute_user_id", String.valueOf(st.get("id")), "user_id", String.valueOf(st.get("user_id")),
                        "roll_no", r.get("roll_no"), "gr_no", r.get("gr_no"), "profile_pic", picture(req, st),
                        "obtained_marks", own != null ? plain(dbl(r.get("obtained_marks"))) : marks == null ? "" : text(marks, "marks"),
                        "total_marks", own != null ? String.valueOf(r.get("total_marks")) : text(s, "total_marks"),
                        "percentage", own != null ? String.valueOf(r.get("percentage")) : !scored(marks) || ofTotal == 0 ? "" : String.valueOf(Math.round(dbl(marks.get("marks")) * 10000.0 / ofTotal) / 100.0),
                        "rank", String.valueOf(rankOf(own != null ? results : ofSubject, st)), "percentile", percentileOf(own != null ? results : ofSubject, st),
                        "pass", own != null ? r.get("pass") : scored(marks) && dbl(marks.get("marks")) >= dbl(s.get("required_marks")), "classroom", r.get("classroom"), "subjects", r.get("subjects")));
            }
            present = Math.max(present, count);
            marksData.add(obj("subject_id", text(s, "subject_id"), "subject_name", text(s, "name"), "highest_mark", high,
                    "lowest_mark", count == 0 ? 0 : low, "present", String.valueOf(count), "total_students", String.valueOf(results.size()),
                    "total_student_count", String.valueOf(results.size()), "maximum_marks", num(s.get("total_marks")),
                    "passing_marks", dbl(s.get("required_marks")), "average_marks", count == 0 ? "0" : String.valueOf(Math.round(sum * 100.0 / count) / 100.0),
                    "rank", 0, "students", students));
        }
        List<Object> classData = new ArrayList<>();
        for (String name : classNames(exam)) {
            classData.add(obj("class_name", name));
        }
        long passed = results.stream().filter(r -> Boolean.TRUE.equals(r.get("pass"))).count();
        Map<String, Object> details = obj("name", text(exam, exam.containsKey("name") ? "name" : "exam_name"), "description", text(exam, "description"),
                "subjects", String.valueOf(examSubjects(exam.get("id")).size()), "presence", present + "/" + results.size(),
                "standard", String.join(", ", classNames(exam)), "result", passed + "/" + results.size());
        List<Object> toppers = new ArrayList<>(results.subList(0, Math.min(3, results.size())));
        Object mine = null;
        if (member != null && !staff(member)) {
            Object childId = num(member.get("role_id")) == 4 ? member.get("child_member_id") : member.get("id");
            for (Map<String, Object> r : results) {
                if (Store.same(r.get("institute_user_id"), childId)) {
                    mine = r;
                }
            }
        }
        return obj("status", 0, "msg", "", "data", obj("exam_details", details,
                "rights_setting", rights(exam.get("institute_id")),
                "class_data", classData, "marks_data", marksData, "toppers", toppers, "students", results, "my_result", mine));
    }

    /** What students may see of a result, as the institute set it (table exam_result_rights; nothing without a row). */
    Map<String, Object> rights(Object instituteId) {
        Map<String, Object> row = store.first("exam_result_rights", "institute_id", instituteId);
        return obj("can_view_toppers", num(text(row, "can_view_toppers")), "can_view_ranks", num(text(row, "can_view_ranks")),
                "can_view_percentile", num(text(row, "can_view_percentile")));
    }

    /** 82.0 as "82", 82.5 as "82.5". */
    static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    Object calendarExamList(Req req) {
        Map<String, Object> member = memberOf(req);
        List<String> statuses = ids(req.get("status"));
        List<String> classes = ids(req.get("classroom_ids"));
        List<String> subjectIds = ids(req.get("subject_ids"));
        String month = req.get("month");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> exam : store.where("exams", e -> Store.same(e.get("institute_id"), req.any("i_id", "institute_id")))) {
            if (!visible(exam, member) || !statuses.isEmpty() && !statuses.contains(String.valueOf(num(exam.get("status"))))
                    || !classes.isEmpty() && ids(text(exam, "classroom_ids")).stream().noneMatch(classes::contains)) {
                continue;
            }
            for (Map<String, Object> s : examSubjects(exam.get("id"))) {
                String date = text(s, "exam_date");
                if (!subjectIds.isEmpty() && !subjectIds.contains(text(s, "subject_id"))
                        || !month.isEmpty() && !date.contains(month) && !sameMonth(date, month)) {
                    continue;
                }
                rows.add(obj("exam_id", num(exam.get("id")), "exam_name", text(exam, "name"), "subject_name", text(s, "name"),
                        "exam_date", shownDate(date, "dd MMM"), "exam_time", shownTime(text(s, "exam_time")), "iso_date", isoDate(date), "total_marks", text(s, "total_marks"),
                        "status", EXAM_STATUS.getOrDefault(num(exam.get("status")), ""), "class_names", classNames(exam)));
            }
        }
        rows.sort(Comparator.comparing(r -> text(r, "iso_date")));
        return obj("status", 0, "msg", "", "data", rows);
    }

    /** Exam dates as the app writes them (dd-MM-yyyy or yyyy-MM-dd) to ISO. */
    static String isoDate(String date) {
        String[] p = date.trim().split("[-/ ]");
        if (p.length == 3 && p[0].length() <= 2 && p[2].length() == 4) {
            if (p[1].matches("[A-Za-z]+")) {
                // "10 Jul 2026", as the app shows and sends back an exam's date
                try {
                    return LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)).toString();
                } catch (RuntimeException notThatForm) {
                    return date;
                }
            }
            return p[2] + "-" + p[1] + "-" + (p[0].length() == 1 ? "0" + p[0] : p[0]);
        }
        return date;
    }

    /** An ISO date as the app shows it, e.g. "10 Jul 2026" (pattern "dd MMM yyyy") or "10 Jul" ("dd MMM"). */
    static String shownDate(String date, String pattern) {
        try {
            return LocalDate.parse(isoDate(date)).format(DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
        } catch (RuntimeException notADate) {
            return date;
        }
    }

    /** "HH:mm" (or "hh:mm AM") as the 24-hour time the server keeps. */
    static String time24(String time) {
        try {
            return java.time.LocalTime.parse(time.trim().toUpperCase(), DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)).toString();
        } catch (RuntimeException notTwelveHour) {
            return time.trim();
        }
    }

    /** A 24-hour time as the app shows it, e.g. "10:00 AM". */
    static String shownTime(String time) {
        try {
            return java.time.LocalTime.parse(time24(time)).format(DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH));
        } catch (RuntimeException notATime) {
            return time;
        }
    }

    static boolean sameMonth(String date, String month) {
        String iso = isoDate(date);
        // month as yyyy-MM or MM-yyyy
        String m = month.matches("\\d{2}-\\d{4}") ? month.substring(3) + "-" + month.substring(0, 2) : month;
        return iso.startsWith(m);
    }

    Object subjectWiseSummary(Req req) {
        Map<String, Object> student = Core.member(store, req.get("institute_user_id"));
        if (student == null) {
            return Json.fail("Student not found");
        }
        Map<String, Map<String, Object>> bySubject = new LinkedHashMap<>();
        for (Map<String, Object> exam : store.where("exams", e -> num(e.get("status")) == 1
                && ids(text(e, "classroom_ids")).contains(text(student, "class_id")))) {
            for (Map<String, Object> s : examSubjects(exam.get("id"))) {
                Map<String, Object> marks = marksOf(exam.get("id"), s.get("subject_id"), student.get("id"));
                Map<String, Object> row = bySubject.computeIfAbsent(text(s, "subject_id"), k -> obj("subject_id", num(s.get("subject_id")),
                        "subject_name", text(s, "name"), "total_marks", 0, "obtained_marks", 0.0, "percentage", 0.0, "exam_detail", new ArrayList<>()));
                row.put("total_marks", num(row.get("total_marks")) + num(s.get("total_marks")));
                row.put("obtained_marks", dbl(row.get("obtained_marks")) + (marks == null ? 0 : dbl(marks.get("marks"))));
                @SuppressWarnings("unchecked") List<Object> detail = (List<Object>) row.get("exam_detail");
                detail.add(obj("name", text(s, "name"), "exam_name", text(exam, "name"), "exam_date", text(s, "exam_date"),
                        "exam_time", text(s, "exam_time"), "subject_id", num(s.get("subject_id")), "total_marks", dbl(s.get("total_marks")),
                        "required_marks", dbl(s.get("required_marks")), "obtained_marks", marks == null ? null : dbl(marks.get("marks"))));
            }
        }
        for (Map<String, Object> row : bySubject.values()) {
            int total = num(row.get("total_marks"));
            row.put("percentage", total == 0 ? 0 : Math.round(dbl(row.get("obtained_marks")) * 10000.0 / total) / 100.0);
        }
        Map<String, Object> inClass = store.byId("classes", student.get("class_id"));
        List<Object> data = bySubject.isEmpty() ? new ArrayList<>()
                : list(obj("id", num(student.get("class_id")), "classroom_name", text(inClass, "name"), "subject_wise_data", new ArrayList<>(bySubject.values())));
        return obj("status", 0, "msg", "", "data", data);
    }

    // ---------------------------------------------------------------- inquiries

    Map<String, Object> inquiryRow(Map<String, Object> q) {
        Map<String, Object> row = new LinkedHashMap<>(q);
        int type = num(q.get("inquiry_type"));
        row.putAll(obj("inquiry_id", num(q.get("id")), "inquiry_no", num(q.get("id")), "inquiry_type_name", type > 0 && type < INQUIRY_TYPES.size() ? INQUIRY_TYPES.get(type) : "",
                "standard_name", text(store.byId("standards", q.get("standard_id")), "name"), "created_by_name", userName(q.get("created_by")),
                "assigned_to_name", userName(q.get("assigned_to")), "can_edit", 1, "can_delete", 1, "can_assign", 1, "payment_status_id", 0));
        return row;
    }

    List<Map<String, Object>> inquiriesOf(Req req) {
        return store.where("inquiries", q -> Store.same(q.get("institute_id"), req.get("institute_id"))
                && (req.get("year_id").isEmpty() || Store.same(q.get("year_id"), req.get("year_id"))));
    }

    Object inquiryYears(Req req) {
        List<Object> years = new ArrayList<>();
        for (Map<String, Object> y : store.where("years", "institute_id", req.get("institute_id"))) {
            years.add(obj("id", num(y.get("id")), "name", text(y, "name"), "is_active_year", num(y.get("is_current"))));
        }
        return obj("status", 1, "msg", "", "institute_years", years);
    }

    Object inquiryCreators(Req req) {
        List<Object> users = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> q : inquiriesOf(req)) {
            if (!seen.contains(text(q, "created_by"))) {
                seen.add(text(q, "created_by"));
                users.add(obj("id", num(q.get("created_by")), "name", userName(q.get("created_by"))));
            }
        }
        return obj("status", 1, "msg", "", "data", users);
    }

    Object inquiryList(Req req) {
        List<String> types = ids(req.get("inquiry_type"));
        // created_by names the user who asks (the list's own call); creator_id is the filter's choice
        List<String> creators = ids(req.get("creator_id"));
        List<String> standards = ids(req.get("standard_id"));
        String from = req.get("start_date");
        String to = req.get("end_date");
        List<Map<String, Object>> all = inquiriesOf(req);
        Map<String, Object> counts = obj("inquiry_followup", 0, "pending", 0, "interested", 0, "confirmation", 0, "rejected", 0,
                "admission", 0, "confirmadmission", 0);
        // one count per tab, in the tabs' order of types 1..6
        String[] keys = {"", "pending", "interested", "confirmation", "rejected", "admission", "confirmadmission"};
        List<Object> rows = new ArrayList<>();
        all.sort(Comparator.comparing((Map<String, Object> q) -> text(q, "created_at")).reversed());
        for (Map<String, Object> q : all) {
            String date = text(q, "created_at").length() >= 10 ? text(q, "created_at").substring(0, 10) : "";
            if (!creators.isEmpty() && !creators.contains(text(q, "created_by"))
                    || !standards.isEmpty() && !standards.contains("0") && !standards.contains(text(q, "standard_id"))
                    || !from.isEmpty() && date.compareTo(isoDate(from)) < 0 || !to.isEmpty() && date.compareTo(isoDate(to)) > 0) {
                continue;
            }
            int type = num(q.get("inquiry_type"));
            if (type > 0 && type < keys.length) {
                counts.put(keys[type], num(counts.get(keys[type])) + 1);
            }
            counts.put("inquiry_followup", num(counts.get("inquiry_followup"))
                    + store.count("inquiry_notes", n -> Store.same(n.get("inquiry_id"), q.get("id")) && !text(n, "followup_date_time").isEmpty() && num(n.get("is_completed")) == 0));
            if (types.isEmpty() || types.contains(String.valueOf(type))) {
                rows.add(inquiryRow(q));
            }
        }
        int limit = req.get("limit").isEmpty() ? PAGE_SIZE : (int) req.num("limit");
        int pageNo = (int) Math.max(1, req.num("page_no"));
        int fromRow = (pageNo - 1) * limit;
        List<Object> pageRows = fromRow >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(fromRow, Math.min(rows.size(), fromRow + limit)));
        // the institute's inquiry form page; the app adds an inquiry's number to edit that one
        return obj("status", 1, "msg", "", "can_create", 1, "add_inquiry_link", req.server.url() + "web/inquiry_form/" + req.get("institute_id"), "counts", counts, "total", rows.size(), "inquiry", pageRows);
    }

    Object inquiryUsers(Req req) {
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> m : store.where("members", m -> Store.same(m.get("institute_id"), req.get("institute_id")) && staff(m))) {
            users.add(obj("user_id", num(m.get("id")), "user_name", userName(m.get("id"))));
        }
        return obj("status", 1, "msg", "", "inquiry_users", users);
    }

    Object assignInquiry(Req req) {
        List<String> inquiryIds = ids(req.any("inquiry_id", "inquiry_ids", "id"));
        String to = req.any("assign_to", "user_id_to", "assign_user_id", "assigned_to");
        if (inquiryIds.isEmpty() || to.isEmpty() || Core.member(store, to) == null) {
            return Json.fail("Please select a user");
        }
        int n = store.update("inquiries", q -> inquiryIds.contains(text(q, "id")), obj("assigned_to", to));
        return obj("status", 1, "msg", n + " inquiry assigned to " + userName(to));
    }

    Object transferInquiry(Req req) {
        String id = req.any("inquiry_id", "id");
        int type = (int) req.num("transfer_status", "inquiry_type", "transfer_to", "type");
        if (type < 1 || type >= INQUIRY_TYPES.size()) {
            return Json.fail("Unknown inquiry status");
        }
        int n = store.update("inquiries", q -> Store.same(q.get("id"), id), obj("inquiry_type", type));
        return n == 0 ? Json.fail("Inquiry not found") : obj("status", 1, "msg", "Inquiry moved to " + INQUIRY_TYPES.get(type));
    }

    Object removeInquiry(Req req) {
        String id = req.any("inquiry_id", "id");
        int n = store.delete("inquiries", q -> Store.same(q.get("id"), id));
        store.delete("inquiry_notes", q -> Store.same(q.get("inquiry_id"), id));
        return n == 0 ? Json.fail("Inquiry not found") : obj("status", 1, "msg", "Inquiry removed");
    }

    /** The form of a new inquiry, or of an existing one (inquiry_id) with its values. */
    Object inquiryForm(Req req) {
        Map<String, Object> inquiry = store.byId("inquiries", req.get("inquiry_id"));
        List<Object> fields = new ArrayList<>();
        for (Map<String, Object> f : store.where("inquiry_fields", f -> true)) {
            Map<String, Object> field = new LinkedHashMap<>(f);
            Object value = inquiry == null ? "" : inquiry.getOrDefault(text(f, "input_name"), "");
            field.put("user_value", value == null ? "" : String.valueOf(value));
            field.put("user_value_array", new ArrayList<>());
            field.put("data", "");
            fields.add(field);
        }
        List<Object> standards = new ArrayList<>();
        for (Map<String, Object> d : store.where("departments", "institute_id", req.any("institute_id", "i_id"))) {
            for (Map<String, Object> s : store.where("standards", "department_id", d.get("id"))) {
                standards.add(obj("standard_id", num(s.get("id")), "standard_name", text(s, "name")));
            }
        }
        List<Object> templates = new ArrayList<>();
        for (Map<String, Object> t : store.where("inquiry_templates", "institute_id", req.any("institute_id", "i_id"))) {
            templates.add(obj("id", t.get("id"), "title", text(t, "title"), "message", text(t, "message")));
        }
        return obj("status", 1, "msg", "", "input_fields", fields, "standards", standards, "sms_template", templates,
                "inquiry", inquiry == null ? null : inquiryRow(inquiry));
    }

    /** Saves the form (inquiry_data: [{input_name, data, field_type, file_name}], std_id); with an inquiry_id it edits that inquiry. */
    Object saveInquiry(Req req) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (JsonElement e : array(req.get("inquiry_data"))) {
            JsonObject f = e.getAsJsonObject();
            String name = str(f, "input_name");
            if (!name.isEmpty()) {
                fields.put(name, f.has("data") && f.get("data").isJsonPrimitive() ? f.get("data").getAsString() : "");
            }
            for (Req.Upload upload : req.files.values()) {
                if (upload.field.equals(name) || !str(f, "file_name").isEmpty() && upload.fileName.equals(str(f, "file_name"))) {
                    fields.put(name, store.saveFile(req.server, upload.fileName, upload.bytes));
                }
            }
        }
        if (!req.get("std_id").isEmpty()) {
            fields.put("standard_id", req.get("std_id"));
        }
        Map<String, Object> existing = store.byId("inquiries", req.get("inquiry_id"));
        if (existing == null && (text(fields, "student_name").trim().isEmpty()
                || text(fields, "student_mobile_no").trim().isEmpty() && text(fields, "parent_mobile_no").trim().isEmpty())) {
            return Json.fail("Please enter the student name and a mobile number");
        }
        if (existing != null) {
            store.update("inquiries", q -> q == existing, fields);
            return obj("status", 1, "msg", "Inquiry updated", "inquiry_id", existing.get("id"));
        }
        Map<String, Object> member = memberOf(req);
        fields.putAll(obj("institute_id", req.get("institute_id"), "year_id", req.get("year_id"), "inquiry_type", 1, "created_at", now(),
                "created_by", member == null ? req.get("user_id") : member.get("id"), "random_number", "INQ" + store.newId()));
        if (!req.get("message_template_id").isEmpty()) {
            Map<String, Object> template = store.byId("inquiry_templates", req.get("message_template_id"));
            for (String number : Arrays.asList(text(fields, "student_mobile_no"), text(fields, "parent_mobile_no"))) {
                if (template != null && !number.isEmpty()) {
                    store.insert("inquiry_sms", obj("institute_id", req.get("institute_id"), "number", number, "message", text(template, "message"), "created_at", now()));
                }
            }
        }
        Map<String, Object> stored = store.insert("inquiries", fields);
        return obj("status", 1, "msg", "Inquiry created", "inquiry_id", stored.get("id"));
    }

    Object deleteMedia(Req req) {
        String field = req.get("custom_field_name");
        int n = store.update("inquiries", q -> Store.same(q.get("id"), req.get("inquiry_id")) && text(q, field).equals(req.get("media_name")), obj(field, ""));
        return n == 0 ? Json.fail("File not found") : obj("status", 0, "msg", "File deleted");
    }

    Object viewInquiry(Req req) {
        Map<String, Object> q = store.byId("inquiries", req.get("inquiry_id"));
        if (q == null) {
            return Json.fail("Inquiry not found");
        }
        // inquiry_detail: the required fields shown on the card; all_fields: every form field with its value
        List<Object> shown = new ArrayList<>();
        List<Object> allFields = new ArrayList<>();
        for (Map<String, Object> f : store.where("inquiry_fields", f -> true)) {
            Map<String, Object> field = obj("field_name", text(f, "field_label"), "field_value", text(q, text(f, "input_name")),
                    "field_type", num(f.get("field_type")));
            allFields.add(field);
            if (num(f.get("field_required")) == 1) {
                shown.add(field);
            }
        }
        int type = num(q.get("inquiry_type"));
        Map<String, Object> data = obj("id", num(q.get("id")), "random_number", text(q, "random_number"),
                "student_name", text(q, "student_name"), "student_number", text(q, "student_mobile_no"),
                "parent_name", text(q, "parent_name"), "parent_number", text(q, "parent_mobile_no"),
                "inquiry_type", type, "status_type", type > 0 && type < INQUIRY_TYPES.size() ? INQUIRY_TYPES.get(type) : "",
                "created_by", num(q.get("created_by")), "created_by_name", userName(q.get("created_by")), "created_at", text(q, "created_at"),
                "from_flag", "app", "is_assigned", q.get("assigned_to") == null ? 0 : 1, "assigned_to", userName(q.get("assigned_to")),
                "inquiry_detail", shown, "all_fields", allFields);
        return obj("status", 1, "msg", "", "can_create", 1, "data", data);
    }

    Object inquiryNotes(Req req) {
        List<Object> notes = new ArrayList<>();
        for (Map<String, Object> n : store.where("inquiry_notes", "inquiry_id", req.get("inquiry_id"))) {
            Map<String, Object> row = new LinkedHashMap<>(n);
            row.put("profile_name", userName(n.get("created_by")));
            notes.add(row);
        }
        return obj("status", 1, "msg", "", "inquiry_notes", notes);
    }

    Object saveNote(Req req) {
        String inquiryId = req.get("inquiry_id");
        if (store.byId("inquiries", inquiryId) == null) {
            return Json.fail("Inquiry not found");
        }
        if (req.get("notes").trim().isEmpty()) {
            return Json.fail("Please enter a note");
        }
        Map<String, Object> member = memberOf(req);
        store.insert("inquiry_notes", obj("inquiry_id", inquiryId, "notes", req.get("notes").trim(),
                "followup_date_time", (req.get("notes_date") + " " + req.get("notes_time")).trim(), "is_completed", 0, "created_at", now(),
                "created_by", member == null ? req.get("user_id") : member.get("id")));
        return obj("status", 1, "msg", "Note saved");
    }

    Object smsTemplates(Req req) {
        List<Object> templates = new ArrayList<>();
        for (Map<String, Object> t : store.where("inquiry_templates", "institute_id", req.get("institute_id"))) {
            templates.add(obj("id", t.get("id"), "title", text(t, "title"), "message", text(t, "message")));
        }
        return obj("status", 0, "msg", "", "inquiry_template", templates);
    }

    Object sendSingleSms(Req req) {
        List<String> numbers = ids(req.get("audience"));
        if (numbers.isEmpty() || req.get("message").trim().isEmpty()) {
            return Json.fail("Please enter a message and choose a number");
        }
        for (String number : numbers) {
            store.insert("inquiry_sms", obj("institute_id", req.get("institute_id"), "inquiry", req.get("id"), "number", number,
                    "message", req.get("message"), "created_at", now()));
        }
        return obj("status", 1, "msg", "SMS sent to " + numbers.size() + " number(s)");
    }

    Object sendBulkSms(Req req) {
        if (req.get("message").trim().isEmpty() || req.get("audience").trim().isEmpty()) {
            return Json.fail("Please enter a message and choose the audience");
        }
        boolean later = "1".equals(req.get("publish_status"));
        if (later && (req.get("publish_date").isEmpty() || req.get("publish_time").isEmpty())) {
            return Json.fail("Please choose the publish date and time");
        }
        List<String> types = ids(req.get("inquiry_type"));
        List<String> audience = ids(req.get("audience"));
        int count = 0;
        for (Map<String, Object> q : inquiriesOf(req)) {
            int type = num(q.get("inquiry_type"));
            String date = text(q, "created_at").length() >= 10 ? text(q, "created_at").substring(0, 10) : "";
            if (!types.isEmpty() && !types.contains(INQUIRY_TYPES.get(Math.max(0, Math.min(type, 6)))) && !types.contains(String.valueOf(type))
                    || !req.get("start_date").isEmpty() && date.compareTo(isoDate(req.get("start_date"))) < 0
                    || !req.get("end_date").isEmpty() && date.compareTo(isoDate(req.get("end_date"))) > 0) {
                continue;
            }
            count += (audience.contains("student") && !text(q, "student_mobile_no").isEmpty() ? 1 : 0)
                    + (audience.contains("parent") && !text(q, "parent_mobile_no").isEmpty() ? 1 : 0);
        }
        // the history shows dates as "18 Dec 2026" and times as "11:00 AM", the inquiry types as chips,
        // status 1 once sent and 0 while waiting for its publish time
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", java.util.Locale.ENGLISH);
        String publishAt = "";
        if (later) {
            publishAt = java.time.LocalDateTime.parse(isoDate(req.get("publish_date")) + "T" + (req.get("publish_time").length() == 5 ? req.get("publish_time") + ":00" : req.get("publish_time"))).format(shown);
        }
        store.insert("inquiry_bulk_sms", obj("institute_id", req.get("institute_id"), "year_id", req.get("year_id"), "message", req.get("message"),
                "status", later ? 0 : 1, "transfer_status", types.isEmpty() ? "All" : String.join(",", types), "audience_count", count,
                "created_at", LocalDateTime.now().format(shown), "publish_timestamp", publishAt));
        return obj("status", 1, "msg", later ? "SMS scheduled for " + count + " number(s)" : "SMS sent to " + count + " number(s)", "audience_count", count);
    }

    Object sentSmsList(Req req) {
        List<Map<String, Object>> rows = store.where("inquiry_bulk_sms", "institute_id", req.get("institute_id"));
        List<Object> data = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            data.add(rows.get(i));
        }
        return obj("status", 0, "msg", "", "data", data);
    }

    List<Map<String, Object>> followups(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : store.where("inquiry_notes", n -> !text(n, "followup_date_time").isEmpty())) {
            Map<String, Object> q = store.byId("inquiries", n.get("inquiry_id"));
            if (q != null && Store.same(q.get("institute_id"), req.get("institute_id"))) {
                Map<String, Object> row = inquiryRow(q);
                String[] at = text(n, "followup_date_time").trim().split(" ", 2);
                String day = isoDate(at[0]);
                String time = at.length > 1 ? at[1].trim() : "";
                // shown as "25 Jun 2026 at 11:00 AM"; followup_day keeps the ISO day for the filters
                row.putAll(obj("note_id", n.get("id"), "notes_followup_id", num(n.get("id")), "followup_flag", num(n.get("is_completed")),
                        "status", num(n.get("is_completed")) == 1 ? "Completed" : "Pending", "notes", text(n, "notes"), "followup_day", day,
                        "followup_date_time", shownDate(day, "dd MMM yyyy") + " at " + shownTime(time),
                        "is_completed", num(n.get("is_completed")), "profile_name", userName(n.get("created_by"))));
                out.add(row);
            }
        }
        return out;
    }

    Object followupList(Req req) {
        String today = req.get("current_date").isEmpty() ? LocalDate.now().toString() : isoDate(req.get("current_date"));
        String type = req.get("followup_list_type");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> f : followups(req)) {
            String day = text(f, "followup_day");
            int cmp = day.compareTo(today);
            // 1 past (not completed), 2 today, 3 upcoming
            if ("1".equals(type) && cmp < 0 && num(f.get("is_completed")) == 0 || "2".equals(type) && cmp == 0 || "3".equals(type) && cmp > 0
                    || type.isEmpty()) {
                rows.add(f);
            }
        }
        return obj("status", 1, "msg", "", "followup_list", page(rows, req.num("page_no")));
    }

    Object followupRange(Req req) {
        String from = isoDate(req.any("start_date", "from_date"));
        String to = isoDate(req.any("end_date", "to_date"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> f : followups(req)) {
            String day = text(f, "followup_day");
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                rows.add(f);
            }
        }
        return obj("status", 1, "msg", "", "followup_list", rows);
    }

    Object completeFollowup(Req req) {
        String id = req.any("notes_followup_id", "note_id", "id");
        int done = (int) (req.get("status").isEmpty() ? 1 : req.num("status"));
        int n = store.update("inquiry_notes", x -> Store.same(x.get("id"), id), obj("is_completed", done));
        return n == 0 ? Json.fail("Follow-up not found") : obj("status", 1, "msg", done == 1 ? "Follow-up completed" : "Follow-up reopened");
    }

    Object searchInquiries(Req req) {
        String search = req.get("search").toLowerCase().trim();
        String field = req.get("type");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : inquiriesOf(req)) {
            String value = "inquiry_no".equals(field) ? text(q, "random_number") + " " + text(q, "id")
                    : "student_mobile".equals(field) ? text(q, "student_mobile_no")
                    : "parent_number".equals(field) ? text(q, "parent_mobile_no")
                    : text(q, "student_name") + " " + text(q, "parent_name");
            if (!search.isEmpty() && value.toLowerCase().contains(search)) {
                rows.add(inquiryRow(q));
            }
        }
        return obj("status", 0, "msg", rows.isEmpty() ? "No inquiry found" : "", "data", obj("inquiry_detail", rows));
    }

    Object classSubjectList(Req req) {
        List<Object> classrooms = new ArrayList<>();
        for (Map<String, Object> c : store.where("classes", "standard_id", req.get("standard_id"))) {
            List<Object> subjects = new ArrayList<>();
            for (Map<String, Object> s : store.where("subjects", "class_id", c.get("id"))) {
                subjects.add(obj("id", num(s.get("id")), "name", text(s, "name")));
            }
            classrooms.add(obj("id", num(c.get("id")), "name", text(c, "name"), "subjects", subjects));
        }
        // is_subject_selection 0: the admission picks the student's subjects
        return obj("status", 1, "msg", "", "data", obj("standard", obj("id", num(req.get("standard_id")), "name", text(store.byId("standards", req.get("standard_id")), "name")),
                "is_subject_selection", 0, "classrooms", classrooms));
    }

    Object confirmAdmission(Req req) {
        // the app names the inquiry by its random number here (the id the web pages use)
        Map<String, Object> byNumber = store.first("inquiries", "random_number", req.get("inquiry_id"));
        Map<String, Object> q = byNumber != null ? byNumber : store.byId("inquiries", req.get("inquiry_id"));
        if (q == null) {
            return failList("Inquiry not found");
        }
        if (ids(req.get("classrooms")).isEmpty()) {
            return failList("Please select a class");
        }
        if (!"1".equals(req.get("temp_gr")) && req.get("gr_no").trim().isEmpty()) {
            return failList("Please enter the GR number");
        }
        String gr = "1".equals(req.get("temp_gr")) ? "T" + q.get("id") : req.get("gr_no").trim();
        if (store.first("members", "gr_no", gr) != null) {
            return failList("GR number already in use");
        }
        Map<String, Object> user = store.insert("users", obj("name", text(q, "student_name"), "mobile", text(q, "student_mobile_no"),
                "country_id", "1", "password", "", "email", "", "pic", "", "city", ""));
        String classId = ids(req.get("classrooms")).get(0);
        Map<String, Object> inClass = store.byId("classes", classId);
        store.insert("members", obj("user_id", user.get("id"), "institute_id", q.get("institute_id"), "role_id", 3, "subrole_id", 0,
                "department_id", inClass == null ? 0 : inClass.get("department_id"), "class_id", num(classId), "roll_no", "", "status", 1,
                "gr_no", gr, "subject_ids", req.get("subjects")));
        store.update("inquiries", x -> x == q, obj("inquiry_type", 6, "gr_no", gr));
        return obj("status", 1, "msg", list("Admission confirmed"));
    }

    /** save_confirmed_inquiry answers its message as a list of lines. */
    static Map<String, Object> failList(String message) {
        return obj("status", 0, "msg", list(message));
    }

    // ---------------------------------------------------------------- expenses

    List<Object> named(String table, Predicate<Map<String, Object>> test) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.where(table, test)) {
            out.add(obj("id", num(row.get("id")), "name", text(row, "name")));
        }
        return out;
    }

    Object companies(Req req) {
        return obj("status", 0, "msg", "", "companies", named("exp_companies", c -> Store.same(c.get("institute_id"), req.get("institute_id"))),
                "vendors", named("exp_vendors", c -> Store.same(c.get("institute_id"), req.get("institute_id"))),
                "payment_mode", named("exp_payment_modes", c -> true));
    }

    Object categories(Req req) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.where("exp_categories", c -> ids(req.get("company_id")).isEmpty()
                || ids(req.get("company_id")).contains(text(c, "company_id")))) {
            out.add(c);
        }
        return obj("status", 0, "msg", "", "categories", out);
    }

    Object centers(Req req) {
        return obj("status", 0, "msg", "", "data", named("exp_centers", c -> Store.same(c.get("institute_id"), req.get("institute_id"))));
    }

    String nameIn(String table, Object id) {
        return text(store.byId(table, id), "name");
    }

    /** A category's sub-category, account or institute name from the category rows. */
    String categoryPart(String part, Object id) {
        for (Map<String, Object> c : store.table("exp_categories")) {
            Object items = c.get(part);
            if (items instanceof List) {
                for (Object o : (List<?>) items) {
                    if (o instanceof Map && Store.same(((Map<?, ?>) o).get("id"), id)) {
                        return String.valueOf(((Map<?, ?>) o).get("name"));
                    }
                }
            }
        }
        return "";
    }

    Map<String, Object> voucherRow(Map<String, Object> v) {
        Map<String, Object> row = new LinkedHashMap<>(v);
        Map<String, Object> category = store.byId("exp_categories", v.get("category_id"));
        row.putAll(obj("vendor", nameIn("exp_vendors", v.get("vendor_id")), "category", text(category, "name"),
                "company_id", text(category, "company_id"), "company", nameIn("exp_companies", category == null ? null : category.get("company_id")),
                "subcategory", categoryPart("subcategory", v.get("subcategory_id")), "account", categoryPart("accounts", v.get("account_id")),
                "institute_id", text(v, "owner_institute_id"), "institute", nameIn("institutes", v.get("owner_institute_id")), "center", nameIn("exp_centers", v.get("center_id")),
                "payment_type", nameIn("exp_payment_modes", v.get("payment_mode")), "receipt_no", "EXP-" + v.get("id")));
        return row;
    }

    Object vouchers(Req req, String table) {
        String title = req.get("title").toLowerCase().trim();
        String from = req.get("start_date");
        String to = req.get("end_date");
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> v : store.where(table, v -> Store.same(v.get("owner_institute_id"), req.get("institute_id")))) {
            Map<String, Object> row = voucherRow(v);
            if (!title.isEmpty() && !text(row, "title").toLowerCase().contains(title)
                    || !req.get("vendor").isEmpty() && !Store.same(row.get("vendor_id"), req.get("vendor"))
                    || !req.get("company").isEmpty() && !Store.same(row.get("company_id"), req.get("company"))
                    || !req.get("mode").isEmpty() && !Store.same(row.get("payment_mode"), req.get("mode"))
                    || !req.get("category").isEmpty() && !Store.same(row.get("category_id"), req.get("category"))
                    || !req.get("institute").isEmpty() && !Store.same(row.get("institute_id"), req.get("institute"))
                    || !from.isEmpty() && isoDate(text(row, "date")).compareTo(isoDate(from)) < 0
                    || !to.isEmpty() && isoDate(text(row, "date")).compareTo(isoDate(to)) > 0) {
                continue;
            }
            total += dbl("dues".equals(table) ? row.get("due_amount") : row.get("amount"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> isoDate(text(r, "date"))).reversed());
        Map<String, Object> member = Core.member(store, req.get("institute_user_id"));
        boolean admin = member != null && num(member.get("role_id")) == 1;
        return obj("status", 0, "msg", "", "currency", "INR", "total_amount", String.valueOf(total), "total_results", rows.size(),
                "flags", obj("can_add_expense", admin ? 1 : 0, "can_add_due", admin ? 1 : 0, "can_edit_expense", admin ? 1 : 0, "can_delete_expense", admin ? 1 : 0),
                "rows", page(rows, req.num("paginate") + 1)); // the app counts pages from 0
    }

    String checkVoucher(Req req, boolean payment) {
        if (req.get("name").trim().isEmpty()) {
            return "Please enter the title";
        }
        if (dbl(req.get("amount")) <= 0) {
            return "Please enter an amount above zero";
        }
        if (store.byId("exp_categories", req.get("category_id")) == null) {
            return "Please select a category";
        }
        if (payment && store.byId("exp_payment_modes", req.get("payment_mode")) == null) {
            return "Please select a payment mode";
        }
        if (payment && "Cheque".equalsIgnoreCase(nameIn("exp_payment_modes", req.get("payment_mode"))) && req.get("cheque_no").trim().isEmpty()) {
            return "Please enter the cheque number";
        }
        return null;
    }

    Map<String, Object> voucherFields(Req req) {
        return obj("title", req.get("name").trim(), "amount", req.get("amount"), "description", req.get("description"),
                "date", req.get("date"), "vendor_id", req.get("vendor_id"), "category_id", req.get("category_id"),
                "subcategory_id", req.get("subcategory_id"), "account_id", req.get("account_id"), "payment_mode", req.get("payment_mode"),
                "center_id", req.get("center_id"), "cheque_no", req.get("cheque_no"), "cheque_date", req.get("cheque_date"),
                "owner_institute_id", req.get("institute_id"), "created_by", req.get("institute_user_id"));
    }

    /** Stores an expense; with edit it changes one, else with an id it pays that due (the due shrinks, and goes when paid). */
    Object storeExpense(Req req, boolean edit) {
        String problem = checkVoucher(req, true);
        if (problem != null) {
            return Json.fail(problem);
        }
        if (edit) {
            int n = store.update("expenses", v -> Store.same(v.get("id"), req.get("id")), voucherFields(req));
            return n == 0 ? Json.fail("Expense voucher not found") : obj("status", 0, "msg", "Expense voucher updated", "message", "Expense voucher updated");
        }
        if (!req.get("id").isEmpty()) {
            Map<String, Object> due = store.byId("dues", req.get("id"));
            if (due == null) {
                return Json.fail("Due voucher not found");
            }
            double left = dbl(due.get("due_amount")) - dbl(req.get("amount"));
            if (left < 0) {
                return Json.fail("Amount is higher than the due amount");
            }
            if (left == 0) {
                store.delete("dues", d -> d == due);
            } else {
                store.update("dues", d -> d == due, obj("due_amount", String.valueOf(left)));
            }
        }
        Map<String, Object> stored = store.insert("expenses", voucherFields(req));
        return obj("status", 0, "msg", "Expense voucher added", "message", "Expense voucher added", "id", stored.get("id"));
    }

    Object storeDue(Req req) {
        String problem = checkVoucher(req, false);
        if (problem != null) {
            return Json.fail(problem);
        }
        Map<String, Object> fields = voucherFields(req);
        fields.put("due_amount", req.get("amount"));
        Map<String, Object> stored = store.insert("dues", fields);
        return obj("status", 0, "msg", "Due voucher added", "message", "Due voucher added", "id", stored.get("id"));
    }

    Object remove(Req req, String table, String message) {
        // the app sends the user id as institute_user_id and the member id as institute_id (both delete
        // screens do); the voucher must be of that member's institute
        Map<String, Object> member = Core.member(store, req.get("institute_id"));
        Object instituteId = member != null ? member.get("institute_id") : req.get("institute_id");
        int n = store.delete(table, v -> Store.same(v.get("id"), req.get("id")) && Store.same(v.get("owner_institute_id"), instituteId));
        return n == 0 ? Json.fail("Voucher not found") : obj("status", 0, "msg", message, "message", message);
    }
}
