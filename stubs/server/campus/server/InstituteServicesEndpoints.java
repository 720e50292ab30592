// Part of the school-server stand-in: the endpoints of lessons, the material store, homework, canteens, the institute profile, the gallery, voice calls and video.
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Material stores of a class (material_stores) and their files (store_materials: uploads and YouTube
 * links); voice call templates (voice_templates) and the calls sent (voice_calls); lesson
 * planner lessons and topics (tables lessons, topics) and what a lecture recorded (lectures:
 * topics completed or partly done, classwork, homework and their files); canteens (canteens)
 * and their menus (menus); gallery albums (gallery_albums) whose pictures go to gallery_images,
 * the table list_images reads. Voice call answers use status 1 for success, the others 0, as their
 * screens read them.
 */
public final class InstituteServicesEndpoints implements Endpoints {

    private Store store;
    private CampusServer server;

    @Override
    public void register(CampusServer server) {
        this.server = server;
        this.store = server.store;

        // material store
        server.on("api/list_all_material", this::listStores);
        server.on("api/create_multiple_store", this::createStores);
        server.on("api/update_store", req -> {
            int n = store.update("material_stores", s -> Store.same(s.get("store_id"), req.get("store_id")),
                    obj("store_name", req.get("store_name"), "upload_access", (int) req.num("can_upload")));
            return n == 0 ? fail("Store not found") : obj("status", 0, "msg", "Store updated");
        });
        server.on("api/delete_store", req -> {
            int n = store.delete("material_stores", s -> Store.same(s.get("store_id"), req.get("store_id")));
            store.delete("store_materials", m -> Store.same(m.get("store_id"), req.get("store_id")));
            return n == 0 ? fail("Store not found") : obj("status", 0, "msg", "Store deleted");
        });
        server.on("api/list_material", req -> {
            List<Object> info = new ArrayList<>();
            List<Map<String, Object>> all = store.where("store_materials", "store_id", req.get("store_id"));
            // a page of limit rows from offset, as the list's load-more asks (all when no limit is given)
            int from = Math.min(all.size(), (int) req.num("offset"));
            int to = req.get("limit").isEmpty() ? all.size() : Math.min(all.size(), from + (int) req.num("limit"));
            info.addAll(all.subList(from, to));
            return obj("status", 0, "info", info);
        });
        server.on("api/delete_material", req -> {
            int n = store.delete("store_materials", m -> Store.same(m.get("mat_id"), req.get("mat_id")));
            return n == 0 ? fail("File not found") : obj("status", 0, "message", "File deleted");
        });
        server.on("api/upload_material", this::uploadMaterial);
        server.on("api/upload_youtube_link", req -> {
            addMaterial(req, req.get("youtube_name"), req.get("youtube_link"), "link", "youtube", "0");
            return obj("status", 0, "msg", "Link added");
        });

        // voice calls: the active templates (status 1) are listed
        server.on("calendar/voice_call_active_templates_listing", req ->
                obj("status", 1, "msg", "", "data", new ArrayList<Object>(store.where("voice_templates", t -> Store.same(t.get("institute_id"), req.get("institute_id"))
                        && Store.same(t.get("status"), 1)))));
        server.on("calendar/delete_voice_call_template", req -> {
            int n = store.delete("voice_templates", t -> Store.same(t.get("id"), req.get("announcement_id"))
                    && Store.same(t.get("institute_id"), req.get("institute_id")));
            return n == 0 ? fail("Template not found") : obj("status", 1, "msg", "Template deleted");
        });
        server.on("calendar/create_voice_call_template", this::createVoiceTemplate);
        server.on("calendar/voice-call-credit-check", req -> {
            int used = store.count("voice_calls", c -> Store.same(c.get("institute_id"), req.get("institute_id")));
            return obj("status", 1, "msg", "", "data", obj("voice_credit", String.valueOf(Math.max(0, 100 - used))));
        });
        // the roles of an institute, for the audience pickers
        server.on("get_institute_roles", req -> {
            List<Object> roles = new ArrayList<>();
            for (Map<String, Object> role : store.table("roles")) {
                roles.add(obj("name", text(role, "name"), "subrole_id", role.get("id")));
            }
            return obj("status", 0, "data", roles);
        });
        server.on("calendar/send_voice_call", req -> {
            store.insert("voice_calls", obj("institute_id", req.get("institute_id"), "params", new java.util.LinkedHashMap<>(req.params)));
            return obj("status", 1, "msg", "Voice call sent");
        });

        // lesson planner
        server.on("lessonplanning/get_datewise_lectures", this::datewiseLectures);
        server.on("lessonplanning/get_lessons", this::lessons);
        server.on("lessonplanning/subjectwise_summary", this::subjectwiseSummary);
        server.on("lessonplanning/get_lesson_topics", this::lessonTopics);
        server.on("lessonplanning/store_timeslot", this::storeLecture);

        // canteen
        server.on("canteen_manage/canteen_list", req -> {
            List<Object> canteens = new ArrayList<>();
            for (Map<String, Object> c : store.where("canteens", "institute_id", req.get("institute_id"))) {
                canteens.add(obj("id", text(c, "id"), "name", text(c, "name")));
            }
            return obj("status", 0, "msg", canteens.isEmpty() ? "No canteen found" : "", "data", canteens);
        });

        // the menu of a canteen on a date, by time slot and category, searched by food name; dateArray: the dates that have a menu
        server.on("canteen_manage/menu_detail", this::menuDetail);

        // homework: one per class, subject and date (homework), each student's status (homework_status)
        server.on("homework/homework_list", this::homeworkList);
        server.on("homework/add_homework", this::addHomework);
        server.on("homework/homework_users", this::homeworkUsers);
        server.on("homework/change_homework_status", this::changeHomeworkStatus);

        // institute profile (the institute row and its profile row institute_profiles)
        server.on("institute_details_2", this::instituteProfile);
        server.on("update_institute", req -> {
            if (store.first("institute_profiles", "institute_id", req.get("institute_id")) == null) {
                store.insert("institute_profiles", obj("institute_id", req.get("institute_id")));
            }
            store.update("institute_profiles", p -> Store.same(p.get("institute_id"), req.get("institute_id")), obj("web_url", req.get("url")));
            return obj("status", 0, "msg", "Website saved");
        });

        // gallery
        server.on("api/create_album", req -> saveAlbum(req, null));
        server.on("api/update_album", req -> saveAlbum(req, req.get("albumId")));
        server.on("api/upload_images", this::uploadImages);
    }

    private Object listStores(Req req) {
        String search = req.get("search_store").toLowerCase();
        Map<String, Object> member = Core.member(req);
        boolean staff = member != null && (Store.same(member.get("role_id"), 1) || Store.same(member.get("role_id"), 2));
        // the classes of the sent departments a member may pick: all for an admin, a teacher's own (class or subject), a student's or parent's class
        List<Object> classData = new ArrayList<>();
        List<String> classIds = new ArrayList<>();
        List<String> departments = Arrays.asList(req.get("department_id").split(","));
        for (Map<String, Object> c : store.where("classes", c -> departments.stream().anyMatch(d -> Store.same(d.trim(), c.get("department_id"))))) {
            if (member == null || Store.same(member.get("role_id"), 1) || Store.same(c.get("id"), member.get("class_id"))
                    || store.count("subjects", s -> Store.same(s.get("class_id"), c.get("id")) && Store.same(s.get("teacher_member_id"), member.get("id"))) > 0) {
                classData.add(obj("id", c.get("id"), "name", text(c, "name")));
                classIds.add(text(c, "id"));
            }
        }
        // classroom_id: the classes the filter chose ("0" or none: every class the member may see)
        List<String> chosen = Arrays.asList(req.get("classroom_id").split(","));
        boolean all = req.get("classroom_id").isEmpty() || req.get("classroom_id").equals("0");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : store.where("material_stores", "institute_id", req.get("institute_id"))) {
            if (!search.isEmpty() && !text(s, "store_name").toLowerCase().contains(search)) {
                continue;
            }
            if (all ? !staff && !classIds.contains(text(s, "class_id")) : chosen.stream().noneMatch(c -> Store.same(c.trim(), s.get("class_id")))) {
                continue;
            }
            Map<String, Object> row = obj();
            row.putAll(s);
            // the member may add files: the store's maker or an admin always, other staff when the store lets them
            boolean own = member != null && (Store.same(member.get("role_id"), 1) || Store.same(member.get("id"), s.get("member_id")) || Store.same(member.get("user_id"), s.get("user_id")));
            row.put("upload_access", own || staff && Store.same(s.get("can_upload_material"), 1) ? 1 : 0);
            row.put("file_count", String.valueOf(store.count("store_materials", m -> Store.same(m.get("store_id"), s.get("store_id")))));
            // a class's store (ClassroomEndpoints' create_store) keeps its creator as a user id
            row.put("create_by", s.get("member_id") != null ? userName(s.get("member_id")) : text(store.byId("users", s.get("user_id")), "name"));
            data.add(row);
        }
        int from = Math.min(data.size(), (int) req.num("offset"));
        int to = req.num("limit") == 0 ? data.size() : Math.min(data.size(), from + (int) req.num("limit"));
        return obj("status", 0, "msg", "", "can_create", staff ? 1 : 0, "can_edit", staff ? 1 : 0, "can_remove", staff ? 1 : 0,
                "data", new ArrayList<>(data.subList(from, to)), "classData", classData);
    }

    /** One store per chosen class (class_id: comma separated). */
    private Object createStores(Req req) {
        if (req.get("store_name").trim().isEmpty() || req.get("class_id").trim().isEmpty()) {
            return fail("Store name and class are required");
        }
        Map<String, Object> member = Core.member(req);
        for (String classId : req.get("class_id").split(",")) {
            if (classId.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> classroom = store.byId("classes", classId.trim());
            store.insert("material_stores", obj("store_id", store.newId(), "institute_id", req.get("institute_id"), "year_id", req.get("year_id"),
                    "class_id", Integer.parseInt(classId.trim()), "classroom_name", text(classroom, "name"), "department_id", req.get("department_id"),
                    "user_id", req.num("user_id"), "member_id", member == null ? null : member.get("id"), "store_name", req.get("store_name"),
                    "upload_access", (int) req.num("can_upload"), "can_upload_material", (int) req.num("can_upload"), "is_active", "1", "free_count", "0",
                    "premium_count", "0", "on_create", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a"))));
        }
        return obj("status", 0, "msg", "Store created");
    }

    /** Files arrive as multipart parts; types and secure are comma separated, one per file. */
    private Object uploadMaterial(Req req) {
        List<String> types = Arrays.asList(req.get("types").split(","));
        List<String> secure = Arrays.asList(req.get("secure").split(","));
        int i = 0;
        for (Req.Upload upload : req.files.values()) {
            String url = store.saveFile(server, upload.fileName, upload.bytes);
            String name = upload.fileName.contains(".") ? upload.fileName.substring(0, upload.fileName.lastIndexOf('.')) : upload.fileName;
            String extension = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.') + 1) : "";
            addMaterial(req, name, url, i < types.size() ? types.get(i) : "", extension, i < secure.size() && !secure.get(i).isEmpty() ? secure.get(i) : "0");
            i++;
        }
        return i == 0 ? fail("No file received") : obj("status", 0, "msg", "Files uploaded");
    }

    private void addMaterial(Req req, String name, String path, String type, String extension, String secure) {
        store.insert("store_materials", obj("mat_id", store.newId(), "mat_name", name, "file_name", name, "file_path", path,
                "store_id", req.get("store_id"), "class_id", req.get("class_id"), "user_id", req.get("user_id"), "upload_by", text(req.user(), "name"),
                "file_type", type, "extention", extension, "secure", secure, "is_premium", "0", "is_active", "1", "download_count", "0", "can_edit", 1,
                "is_accesible", 1, "keyword", new ArrayList<>()));
    }

    private Object createVoiceTemplate(Req req) {
        Req.Upload voice = req.files.isEmpty() ? null : req.files.values().iterator().next();
        if (voice == null) {
            return fail("No recording received");
        }
        String url = store.saveFile(server, voice.fileName, voice.bytes);
        long id = store.newId();
        store.insert("voice_templates", obj("id", id, "institute_id", req.any("institute_id"), "announcement_id", String.valueOf(id),
                "announcement_path", url, "announcement_name", req.any("title", "announcement_name", "name"), "voice_file", voice.fileName,
                "status", req.get("status").equals("0") ? 0 : 1, "created_by", req.num("user_id", "institute_user_id")));
        return obj("status", 1, "msg", "Template saved");
    }

    /** The lessons of the lecture's subject, each topic with what earlier lectures recorded. */
    private Object lessonTopics(Req req) {
        Map<String, Object> slot = store.byId("timetable_periods", req.get("classroom_timeslot_id"));
        Object subjectId = slot == null ? null : slot.get("subject_id");
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> lesson : store.where("lessons", l -> subjectId == null || Store.same(l.get("subject_id"), subjectId))) {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> topic : store.where("topics", "lesson_id", lesson.get("id"))) {
                String topicId = text(topic, "id");
                boolean completed = recorded(req, "topics", topicId);
                boolean partial = recorded(req, "topics_partial", topicId);
                topics.add(obj("topic_id", topic.get("id"), "name", text(topic, "name"), "topic_no", topic.get("topic_no"),
                        "completed_status", completed ? "completed_checked" : "completed_unchecked",
                        "partial_status", partial ? "partial_checked" : "partial_unchecked"));
            }
            lessons.add(obj("lesson_id", lesson.get("id"), "lesson_name", text(lesson, "name"), "lesson_no", lesson.get("lesson_no"), "topics", topics));
        }
        return obj("status", 0, "msg", "", "data", obj("lessons", lessons));
    }

    private boolean recorded(Req req, String field, String topicId) {
        return store.count("lectures", l -> Store.same(l.get("classroom_timeslot_id"), req.get("classroom_timeslot_id"))
                && Arrays.asList(text(l, field).split(",")).contains(topicId)) > 0;
    }

    private Object storeLecture(Req req) {
        if (req.get("classroom_timeslot_id").isEmpty() || req.get("date").isEmpty()) {
            return fail("Lecture and date are required");
        }
        List<Object> classworkFiles = new ArrayList<>();
        List<Object> homeworkFiles = new ArrayList<>();
        for (Req.Upload upload : req.files.values()) {
            String url = store.saveFile(server, upload.fileName, upload.bytes);
            (upload.field.startsWith("homework") ? homeworkFiles : classworkFiles).add(url);
        }
        store.delete("lectures", l -> Store.same(l.get("classroom_timeslot_id"), req.get("classroom_timeslot_id")) && Store.same(l.get("date"), req.get("date")));
        store.insert("lectures", obj("id", store.newId(), "classroom_timeslot_id", req.get("classroom_timeslot_id"), "date", req.get("date"),
                "faculty_id", req.get("faculty_id"), "lesson_id", req.get("lesson_id"), "topics", req.get("topics"), "topics_partial", req.get("topics_partial"),
                "classwork", req.get("classwork"), "homework", req.get("homework"), "classwork_files", classworkFiles, "homework_files", homeworkFiles));
        // the lessons of the lecture's subject as they now stand (as get_lesson_topics answers)
        return obj("status", 0, "msg", "Lecture saved", "data", ((Map<?, ?>) lessonTopics(req)).get("data"));
    }

    private Object menuDetail(Req req) {
        String search = req.get("search_text").toLowerCase();
        Map<String, Map<String, List<Object>>> categories = new java.util.LinkedHashMap<>();
        List<Object> dates = new ArrayList<>();
        for (Map<String, Object> item : store.where("menus", "canteen_id", req.get("canteen_id"))) {
            if (!dates.contains(text(item, "menu_date"))) {
                dates.add(text(item, "menu_date"));
            }
            if (!text(item, "menu_date").equals(req.get("menu_date")) || !text(item, "food_name").toLowerCase().contains(search)) {
                continue;
            }
            categories.computeIfAbsent(text(item, "timeslot_name"), k -> new java.util.LinkedHashMap<>())
                    .computeIfAbsent(text(item, "category_name"), k -> new ArrayList<>())
                    .add(obj("food_name", text(item, "food_name"), "food_price", text(item, "food_price"),
                            "path", StartEndpoints.imageUrl(server, item), "food_description", text(item, "food_description")));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> slot : categories.entrySet()) {
            List<Object> category = new ArrayList<>();
            for (Map.Entry<String, List<Object>> c : slot.getValue().entrySet()) {
                category.add(obj("category_name", c.getKey(), "food_data", c.getValue()));
            }
            data.add(obj("timeslot_name", slot.getKey(), "category", category));
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No menu for this date" : "", "data", data, "dateArray", dates);
    }

    private Object saveAlbum(Req req, String albumId) {
        // create_album sends name, classId, userId and instituteId; update_album title and class_id; the app shows "message"
        String title = req.any("title", "name");
        if (title.isEmpty()) {
            return obj("status", 1, "msg", "Album name is required", "message", "Album name is required");
        }
        Map<String, Object> fields = obj("name", title, "desc", req.get("desc"), "department_id", req.get("department_id"),
                "standardId", req.get("standardId"), "class_id", req.any("class_id", "classId"), "user_id", req.any("user_id", "userId"));
        if (albumId == null) {
            fields.put("institute_id", req.any("instituteId", "institute_id"));
        }
        if (albumId != null) {
            int n = store.update("gallery_albums", a -> Store.same(a.get("albumId"), albumId), fields);
            return n == 0 ? obj("status", 1, "msg", "Album not found", "message", "Album not found")
                    : obj("status", 0, "msg", "Album updated", "message", "Album updated", "album", Json.list(obj("albumId", albumId)));
        }
        String id = String.valueOf(store.newId());
        fields.put("albumId", id);
        store.insert("gallery_albums", fields);
        return obj("status", 0, "msg", "Album created", "message", "Album created", "album", Json.list(obj("albumId", id)));
    }

    /** Pictures and videos for an album; types is comma separated (1 picture, 2 video). */
    private Object uploadImages(Req req) {
        List<String> types = Arrays.asList(req.get("types").split(","));
        int i = 0;
        for (Req.Upload upload : req.files.values()) {
            String url = store.saveFile(server, upload.fileName, upload.bytes);
            store.insert("gallery_images", obj("id", store.newId(), "album_id", req.get("albumId"), "url", url,
                    "type", i < types.size() && types.get(i).equals("2") ? "video" : "image", "title", req.get("title")));
            i++;
        }
        return i == 0 ? fail("No file received") : obj("status", 0, "msg", i + " files uploaded", "message", i + " files uploaded");
    }

    private static final String[] STATUS_NAMES = {"completed", "partly completed", "not completed", "pending"};

    private String userName(Object memberId) {
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    /** The subjects of a class, each with the homework written for it on the date (and, for a student or parent, its status). */
    private Object homeworkList(Req req) {
        Map<String, Object> member = Core.member(req);
        Object studentId = member == null ? null : Store.same(member.get("role_id"), 4) ? member.get("child_member_id") : member.get("id");
        // class 0: the class of the member (a parent: of the child)
        Map<String, Object> student = studentId == null ? null : Core.member(store, studentId);
        Object classId = req.get("classroomid").equals("0") && student != null ? student.get("class_id") : req.get("classroomid");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> subject : store.where("subjects", "class_id", classId)) {
            Map<String, Object> homework = homeworkOf(classId, subject.get("id"), req.get("date"));
            String status = "";
            if (homework != null && member != null && (Store.same(member.get("role_id"), 3) || Store.same(member.get("role_id"), 4))) {
                // the student's card reads its own codes: "" unmarked, "0" completed, "1" pending, "2" partly, "3" not completed
                Object marked = studentId;
                status = store.count("homework_status", r -> Store.same(r.get("homework_id"), homework.get("id")) && Store.same(r.get("member_id"), marked)) == 0
                        ? "" : new String[] {"0", "2", "3", "1"}[studentStatus(homework.get("id"), studentId)];
            }
            data.add(obj("subject_id", subject.get("id"), "subject_name", text(subject, "name"), "description_limit", 500,
                    "homework_id", homework == null ? 0 : homework.get("id"), "description", text(homework, "description"),
                    "homework_given_by", text(homework, "given_by"), "homework_status", status,
                    "media", homework == null ? new ArrayList<>() : homework.get("media")));
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No subjects in this class" : "", "data", data);
    }

    private Map<String, Object> homeworkOf(Object classId, Object subjectId, Object date) {
        List<Map<String, Object>> rows = store.where("homework", h -> Store.same(h.get("class_id"), classId)
                && Store.same(h.get("subject_id"), subjectId) && Store.same(h.get("date"), date));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A student's status for a homework, in the app's codes (HomeWorkStudentAdapter): 0 completed, 1 partly completed, 2 not completed, 3 pending (until marked). */
    private int studentStatus(Object homeworkId, Object studentId) {
        for (Map<String, Object> row : store.where("homework_status", r -> Store.same(r.get("homework_id"), homeworkId)
                && Store.same(r.get("member_id"), studentId))) {
            return (int) Double.parseDouble(text(row, "status"));
        }
        return 3;
    }

    private Object addHomework(Req req) {
        if (req.get("description").trim().isEmpty() && req.files.isEmpty()) {
            return fail("Please add homework description or media files");
        }
        List<Object> media = new ArrayList<>();
        Map<String, Object> homework = homeworkOf(req.get("classroomid"), req.get("subject_id"), req.get("date"));
        if (homework != null && homework.get("media") instanceof List) {
            media.addAll((List<?>) homework.get("media"));
        }
        for (Req.Upload upload : req.files.values()) {
            String extension = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.') + 1) : "";
            media.add(obj("path", store.saveFile(server, upload.fileName, upload.bytes), "type", extension, "uploadFilePath", ""));
        }
        Map<String, Object> fields = obj("institute_id", req.get("institute_id"), "year_id", req.get("year_id"), "class_id", req.get("classroomid"),
                "department_id", req.get("departmentid"), "subject_id", req.get("subject_id"), "date", req.get("date"),
                "description", req.get("description"), "media", media, "given_by", userName(req.get("institute_user_id")));
        if (homework == null) {
            fields.put("id", store.newId());
            store.insert("homework", fields);
        } else {
            store.update("homework", h -> Store.same(h.get("id"), homework.get("id")), fields);
        }
        return obj("status", 0, "msg", "Homework saved");
    }

    /** The students of the homework's class with their statuses and the counts; or (no class given) one member's status. */
    private Object homeworkUsers(Req req) {
        if (req.get("classroomid").isEmpty()) {
            int status = studentStatus(req.get("homework_id"), req.get("institute_user_id"));
            return obj("status", 0, "msg", STATUS_NAMES[status]);
        }
        if (store.byId("homework", req.get("homework_id")) == null) {
            return obj("status", 1, "msg", "Homework not found", "data", new ArrayList<>());
        }
        int[] counts = new int[4];
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> student : store.where("members", m -> Store.same(m.get("class_id"), req.get("classroomid")) && Store.same(m.get("role_id"), 3))) {
            int status = studentStatus(req.get("homework_id"), student.get("id"));
            counts[status]++;
            Map<String, Object> user = store.byId("users", student.get("user_id"));
            data.add(obj("instituteUserId", student.get("id"), "name", text(user, "name"), "phone_no", text(user, "mobile"),
                    "parent_phone", "", "parent2_phone", "", "profile_pic", text(user, "pic"), "roll_no", text(student, "roll_no"), "status", status));
        }
        return obj("status", 0, "msg", "", "completed", counts[0], "partial", counts[1], "not_completed", counts[2], "pending", counts[3], "data", data);
    }

    private Object changeHomeworkStatus(Req req) {
        if (store.byId("homework", req.get("homework_id")) == null) {
            return fail("Homework not found");
        }
        com.google.gson.JsonArray students = com.google.gson.JsonParser.parseString(req.get("students").isEmpty() ? "[]" : req.get("students")).getAsJsonArray();
        // one SMS to each ticked recipient that exists (student, parent, second parent) of each student marked (status 0 to 2), from the institute's balance
        String[] flags = {"send_sms_student", "send_sms_parent1", "send_sms_parent2"};
        int sms = 0;
        for (com.google.gson.JsonElement each : students) {
            String memberId = each.getAsJsonObject().get("user_institute_id").getAsString();
            int status = each.getAsJsonObject().get("homework_status").getAsInt();
            if (status < 0 || status > 3) {
                continue;
            }
            store.delete("homework_status", r -> Store.same(r.get("homework_id"), req.get("homework_id")) && Store.same(r.get("member_id"), memberId));
            store.insert("homework_status", obj("homework_id", req.get("homework_id"), "member_id", memberId, "status", status,
                    "send_sms_student", req.get("send_sms_student"), "send_sms_parent1", req.get("send_sms_parent1"),
                    "send_sms_parent2", req.get("send_sms_parent2"), "not_send_sms", req.get("not_send_sms")));
            int parents = store.where("members", m -> Store.same(m.get("child_member_id"), memberId)).size();
            for (int i = 0; i < flags.length && status < 3; i++) {
                sms += req.get(flags[i]).equals("1") && parents >= i ? 1 : 0;
            }
            // the student and the student's parents hear of it (an hms row of their notification list opens their homework)
            Map<String, Object> homework = store.byId("homework", req.get("homework_id"));
            String title = "Homework of " + text(store.byId("subjects", homework.get("subject_id")), "name") + ", " + text(homework, "date") + ": " + STATUS_NAMES[status];
            for (Map<String, Object> m : store.where("members", m -> Store.same(m.get("id"), memberId) || Store.same(m.get("child_member_id"), memberId))) {
                store.insert("notifications", obj("id", store.newId(), "member_id", m.get("id"), "year_id", homework.get("year_id"), "title", title, "type", "hms",
                        "read", 0, "created", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            }
        }
        Map<String, Object> balance = store.first("sms_balances", "institute_id", req.get("institute_id"));
        if (balance != null && sms > 0) {
            int left = (int) Double.parseDouble(text(balance, "sms_balance")) - sms;
            store.update("sms_balances", b -> b == balance, obj("sms_balance", left));
        }
        return obj("status", 0, "msg", "Homework status saved");
    }

    private Object instituteProfile(Req req) {
        Map<String, Object> institute = store.byId("institutes", req.get("institute_id"));
        if (institute == null) {
            return fail("Institute not found");
        }
        Map<String, Object> profile = store.first("institute_profiles", "institute_id", req.get("institute_id"));
        Object none = new ArrayList<>();
        Map<String, Object> info = obj("institute_name", text(institute, "name"), "address", text(institute, "address"), "phone", text(institute, "phone"),
                "email", text(institute, "email"), "institute_logo", text(institute, "logo"), "about", text(profile, "about"),
                "web_url", text(profile, "web_url"), "lat", text(profile, "lat"), "long", text(profile, "long"),
                "infrastructure", seedUrls(profile, "infrastructure"), "achivement", seedUrls(profile, "achivement"), "downloads", seedUrls(profile, "downloads"),
                "remarks_count", store.count("remarks", r -> Store.same(r.get("institute_id"), req.get("institute_id"))));
        return obj("status", 0, "info", info, "social_media", profile == null || profile.get("social_media") == null ? none : profile.get("social_media"));
    }

    /** A list of the profile row: a name of stubs/server/seed becomes its URL on this server (as StartEndpoints does for a notice's picture). */
    private List<Object> seedUrls(Map<String, Object> profile, String field) {
        List<Object> urls = new ArrayList<>();
        if (profile != null && profile.get(field) instanceof List) {
            for (Object name : (List<?>) profile.get(field)) {
                urls.add(StartEndpoints.imageUrl(server, obj("image", String.valueOf(name))));
            }
        }
        return urls;
    }

    /** What the lectures recorded for a topic: completed, partial, or pending. */
    private String topicStatus(Object topicId) {
        String id = String.valueOf(topicId);
        if (store.count("lectures", l -> Arrays.asList(text(l, "topics").split(",")).contains(id)) > 0) {
            return "completed";
        }
        return store.count("lectures", l -> Arrays.asList(text(l, "topics_partial").split(",")).contains(id)) > 0 ? "partial" : "pending";
    }

    private List<Object> topicsOf(Object lessonId, int[] counts) {
        List<Object> topics = new ArrayList<>();
        for (Map<String, Object> topic : store.where("topics", "lesson_id", lessonId)) {
            String status = topicStatus(topic.get("id"));
            counts[status.equals("completed") ? 0 : status.equals("partial") ? 1 : 2]++;
            topics.add(obj("topic_id", topic.get("id"), "topic_name", text(topic, "name"), "topic_no", text(topic, "topic_no"), "topic_status", status));
        }
        return topics;
    }

    private static String lessonStatus(int[] counts) {
        int total = counts[0] + counts[1] + counts[2];
        return total > 0 && counts[0] == total ? "completed" : counts[0] + counts[1] > 0 ? "partial" : "pending";
    }

    /** With lesson_id: that lesson and its topics; else each subject of the class with its lessons. */
    private Object lessons(Req req) {
        if (!req.get("lesson_id").isEmpty()) {
            Map<String, Object> lesson = store.byId("lessons", req.get("lesson_id"));
            if (lesson == null) {
                return fail("Lesson not found");
            }
            int[] counts = new int[3];
            List<Object> topics = topicsOf(lesson.get("id"), counts);
            return obj("status", 0, "msg", "", "data", obj("lesson_id", lesson.get("id"), "lesson_name", text(lesson, "name"),
                    "lesson_no", text(lesson, "lesson_no"), "lesson_status", lessonStatus(counts), "topics", topics));
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> subject : store.where("subjects", "class_id", req.get("classroom_id"))) {
            List<Object> lessons = new ArrayList<>();
            for (Map<String, Object> lesson : store.where("lessons", "subject_id", subject.get("id"))) {
                int[] counts = new int[3];
                List<Object> topics = topicsOf(lesson.get("id"), counts);
                lessons.add(obj("lesson_id", lesson.get("id"), "lesson_name", text(lesson, "name"), "lesson_no", text(lesson, "lesson_no"),
                        "lesson_status", lessonStatus(counts), "topics", topics));
            }
            data.add(obj("subject_id", subject.get("id"), "subject_name", text(subject, "name"), "lessons", lessons));
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No subjects found" : "", "data", data);
    }

    private Object subjectwiseSummary(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> subject : store.where("subjects", "class_id", req.get("classroom_id"))) {
            List<Object> lessons = new ArrayList<>();
            int totalTopics = 0, completedTopics = 0, completedLessons = 0;
            for (Map<String, Object> lesson : store.where("lessons", "subject_id", subject.get("id"))) {
                int[] counts = new int[3];
                topicsOf(lesson.get("id"), counts);
                int total = counts[0] + counts[1] + counts[2];
                totalTopics += total;
                completedTopics += counts[0];
                String status = lessonStatus(counts);
                completedLessons += status.equals("completed") ? 1 : 0;
                // the summary's row badge reads its status capitalised (LessonStatusAdapter)
                lessons.add(obj("lesson_id", lesson.get("id"), "name", text(lesson, "name"), "lesson_no", text(lesson, "lesson_no"), "total_topics", total,
                        "completed_topics", counts[0], "partial_topics", counts[1], "pending_topics", counts[2],
                        "status", Character.toUpperCase(status.charAt(0)) + status.substring(1)));
            }
            data.add(obj("subject_id", subject.get("id"), "name", text(subject, "name"), "total_lessons", lessons.size(), "completed_lessons", completedLessons,
                    "total_topics", totalTopics, "completed_topics", completedTopics, "lessons", lessons));
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No subjects found" : "", "data", data);
    }

    /** The periods of the date's weekday (CalendarEndpoints' timetable_periods), by the chosen classes or faculty, each with what was recorded. */
    private Object datewiseLectures(Req req) {
        java.time.LocalDate date;
        try {
            // the diary sends dd-MM-yyyy
            date = req.get("date").matches("\\d{2}-\\d{2}-\\d{4}")
                    ? java.time.LocalDate.parse(req.get("date"), java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                    : java.time.LocalDate.parse(req.get("date"));
        } catch (RuntimeException e) {
            return fail("Invalid date");
        }
        List<String> classes = req.get("classroom_id").isEmpty() ? null : Arrays.asList(req.get("classroom_id").split(","));
        String faculty = req.get("faculty_id");
        Map<String, List<Object>> byTime = new java.util.TreeMap<>();
        for (Map<String, Object> period : store.where("timetable_periods", p -> Store.same(p.get("institute_id"), req.get("institute_id"))
                && Store.same(p.get("day"), date.getDayOfWeek().getValue()))) {
            if ((classes != null && classes.stream().noneMatch(c -> Store.same(c, period.get("class_id")))) || (!faculty.isEmpty() && !Store.same(period.get("faculty_member_id"), faculty))) {
                continue;
            }
            Map<String, Object> classroom = store.byId("classes", period.get("class_id"));
            Map<String, Object> standard = classroom == null ? null : store.byId("standards", classroom.get("standard_id"));
            List<Object> homework = new ArrayList<>();
            List<Object> classwork = new ArrayList<>();
            List<Object> lessonTaught = new ArrayList<>();
            List<Object> topicsTaught = new ArrayList<>();
            for (Map<String, Object> lecture : store.where("lectures", l -> Store.same(l.get("classroom_timeslot_id"), period.get("id")) && Store.same(l.get("date"), req.get("date")))) {
                if (!text(lecture, "homework").isEmpty()) {
                    homework.add(obj("homeworkTitle", text(lecture, "homework"), "homeworkAttachments", attachments(lecture.get("homework_files"))));
                }
                // the lessons this lecture recorded (lesson_id holds them comma separated), each with its topics completed or partly done
                for (String lessonId : text(lecture, "lesson_id").split(",")) {
                    Map<String, Object> lesson = lessonId.trim().isEmpty() ? null : store.byId("lessons", lessonId.trim());
                    if (lesson == null) {
                        continue;
                    }
                    List<Object> lessonTopics = new ArrayList<>();
                    for (String field : new String[] {"topics", "topics_partial"}) {
                        for (String topicId : text(lecture, field).split(",")) {
                            Map<String, Object> topic = topicId.trim().isEmpty() ? null : store.byId("topics", topicId.trim());
                            if (topic != null && Store.same(topic.get("lesson_id"), lesson.get("id"))) {
                                lessonTopics.add(obj("topicName", text(topic, "name"), "topicStatus", field.equals("topics") ? "Completed" : "Partially completed"));
                            }
                        }
                    }
                    topicsTaught.addAll(lessonTopics);
                    lessonTaught.add(obj("lesson_id", lesson.get("id"), "lesson_no", text(lesson, "lesson_no"), "lesson_name", text(lesson, "name"), "topics", lessonTopics));
                }
                if (!text(lecture, "classwork").isEmpty()) {
                    classwork.add(obj("classworkTitle", text(lecture, "classwork"), "classworkAttachments", attachments(lecture.get("classwork_files"))));
                }
            }
            List<Object> allLessons = new ArrayList<>();
            for (Map<String, Object> lesson : store.where("lessons", "subject_id", period.get("subject_id"))) {
                allLessons.add(obj("lesson_id", lesson.get("id"), "lesson_no", text(lesson, "lesson_no"), "lesson_name", text(lesson, "name")));
            }
            String time = text(period, "start_time") + " - " + text(period, "end_time");
            byTime.computeIfAbsent(time, k -> new ArrayList<>()).add(obj("classroom_timeslot_id", text(period, "id"), "time", time,
                    "subject", text(store.byId("subjects", period.get("subject_id")), "name"), "name", userName(period.get("faculty_member_id")),
                    "class", text(classroom, "name"), "standard_id", standard == null ? 0 : standard.get("id"), "standard_name", text(standard, "name"),
                    "status", text(period, "faculty_member_id").isEmpty() ? "Not Assigned" : "Assigned", "lesson", lessonTaught, "topics", topicsTaught,
                    "homework", homework, "classwork", classwork,
                    "all_lessons", allLessons));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> slot : byTime.entrySet()) {
            data.add(obj("time", slot.getKey(), "timetable_list", slot.getValue()));
        }
        return obj("status", 0, "msg", data.isEmpty() ? "No lectures on this date" : "", "data", data);
    }

    private static List<Object> attachments(Object files) {
        List<Object> list = new ArrayList<>();
        if (files instanceof List) {
            int i = 1;
            for (Object url : (List<?>) files) {
                String u = String.valueOf(url);
                list.add(obj("attachment_id", i++, "name", u.substring(u.lastIndexOf('/') + 1), "url", u));
            }
        }
        return list;
    }
}
