// Part of the school-server stand-in: the endpoints of part P8 (lessons, material store, homework, canteen, profile, gallery, voice, video).
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Material stores of a class (p8_stores) and their files (p8_materials: uploads and YouTube
 * links); voice call templates (p8_voice_templates) and the calls sent (p8_voice_calls); lesson
 * planner lessons and topics (p8_lessons, p8_topics) and what a lecture recorded (p8_lectures:
 * topics completed or partly done, classwork, homework and their files); canteens (p8_canteens)
 * and their menus (p8_menus); gallery albums (gallery_albums) whose pictures go to gallery_images,
 * the table list_images reads. Voice call answers use status 1 for success, the others 0, as their
 * screens read them.
 */
public final class P8 implements Part {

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
            int n = store.update("p8_stores", s -> Store.same(s.get("store_id"), req.get("store_id")),
                    obj("store_name", req.get("store_name"), "upload_access", (int) req.num("can_upload")));
            return n == 0 ? fail("Store not found") : obj("status", 0, "msg", "Store updated");
        });
        server.on("api/delete_store", req -> {
            int n = store.delete("p8_stores", s -> Store.same(s.get("store_id"), req.get("store_id")));
            store.delete("p8_materials", m -> Store.same(m.get("store_id"), req.get("store_id")));
            return n == 0 ? fail("Store not found") : obj("status", 0, "msg", "Store deleted");
        });
        server.on("api/list_material", req -> {
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> m : store.where("p8_materials", "store_id", req.get("store_id"))) {
                info.add(m);
            }
            return obj("status", 0, "info", info);
        });
        server.on("api/delete_material", req -> {
            int n = store.delete("p8_materials", m -> Store.same(m.get("mat_id"), req.get("mat_id")));
            return n == 0 ? fail("File not found") : obj("status", 0, "message", "File deleted");
        });
        server.on("api/upload_material", this::uploadMaterial);
        server.on("api/upload_youtube_link", req -> {
            addMaterial(req, req.get("youtube_name"), req.get("youtube_link"), "link", "youtube", "0");
            return obj("status", 0, "msg", "Link added");
        });

        // voice calls: the active templates (status 1) are listed
        server.on("calendar/voice_call_active_templates_listing", req ->
                obj("status", 1, "msg", "", "data", new ArrayList<Object>(store.where("p8_voice_templates", t -> Store.same(t.get("institute_id"), req.get("institute_id"))
                        && Store.same(t.get("status"), 1)))));
        server.on("calendar/delete_voice_call_template", req -> {
            int n = store.delete("p8_voice_templates", t -> Store.same(t.get("id"), req.get("announcement_id"))
                    && Store.same(t.get("institute_id"), req.get("institute_id")));
            return n == 0 ? fail("Template not found") : obj("status", 1, "msg", "Template deleted");
        });
        server.on("calendar/create_voice_call_template", this::createVoiceTemplate);
        server.on("calendar/voice-call-credit-check", req -> {
            int used = store.count("p8_voice_calls", c -> Store.same(c.get("institute_id"), req.get("institute_id")));
            return obj("status", 1, "msg", "", "data", String.valueOf(Math.max(0, 100 - used)));
        });
        server.on("calendar/send_voice_call", req -> {
            store.insert("p8_voice_calls", obj("institute_id", req.get("institute_id"), "params", new java.util.LinkedHashMap<>(req.params)));
            return obj("status", 1, "msg", "Voice call sent");
        });

        // lesson planner
        server.on("lessonplanning/get_lesson_topics", this::lessonTopics);
        server.on("lessonplanning/store_timeslot", this::storeLecture);

        // canteen
        server.on("canteen_manage/canteen_list", req -> {
            List<Object> canteens = new ArrayList<>();
            for (Map<String, Object> c : store.where("p8_canteens", "institute_id", req.get("institute_id"))) {
                canteens.add(obj("id", text(c, "id"), "name", text(c, "name")));
            }
            return obj("status", 0, "msg", canteens.isEmpty() ? "No canteen found" : "", "data", canteens);
        });

        // the menu of a canteen on a date, by time slot and category, searched by food name; dateArray: the dates that have a menu
        server.on("canteen_manage/menu_detail", this::menuDetail);

        // gallery
        server.on("api/create_album", req -> saveAlbum(req, null));
        server.on("api/update_album", req -> saveAlbum(req, req.get("albumId")));
        server.on("api/upload_images", this::uploadImages);
    }

    private Object listStores(Req req) {
        String search = req.get("search_store").toLowerCase();
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> s : store.where("p8_stores", "institute_id", req.get("institute_id"))) {
            if (!search.isEmpty() && !text(s, "store_name").toLowerCase().contains(search)) {
                continue;
            }
            Map<String, Object> row = obj();
            row.putAll(s);
            row.put("file_count", String.valueOf(store.count("p8_materials", m -> Store.same(m.get("store_id"), s.get("store_id")))));
            data.add(row);
        }
        return obj("status", 0, "msg", "", "can_edit", 1, "can_remove", 1, "data", data, "classData", new ArrayList<>());
    }

    /** One store per chosen class (class_id: comma separated). */
    private Object createStores(Req req) {
        for (String classId : req.get("class_id").split(",")) {
            if (classId.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> classroom = store.byId("classrooms", classId.trim());
            store.insert("p8_stores", obj("store_id", store.newId(), "institute_id", req.get("institute_id"), "year_id", req.get("year_id"),
                    "class_id", Integer.parseInt(classId.trim()), "classroom_name", text(classroom, "name"), "department_id", req.get("department_id"),
                    "user_id", req.num("user_id"), "store_name", req.get("store_name"), "upload_access", (int) req.num("can_upload"),
                    "can_upload_material", 1, "is_active", "1", "free_count", "0", "premium_count", "0", "create_by", req.get("user_id")));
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
        store.insert("p8_materials", obj("mat_id", store.newId(), "mat_name", name, "file_name", name, "file_path", path,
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
        store.insert("p8_voice_templates", obj("id", id, "institute_id", req.any("institute_id"), "announcement_id", String.valueOf(id),
                "announcement_path", url, "announcement_name", req.any("title", "announcement_name", "name"), "voice_file", voice.fileName,
                "status", req.get("status").equals("0") ? 0 : 1, "created_by", req.num("user_id", "institute_user_id")));
        return obj("status", 1, "msg", "Template saved");
    }

    /** The lessons of the lecture's subject, each topic with what earlier lectures recorded. */
    private Object lessonTopics(Req req) {
        Map<String, Object> slot = store.byId("timeslots", req.get("classroom_timeslot_id"));
        Object subjectId = slot == null ? null : slot.get("subject_id");
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> lesson : store.where("p8_lessons", l -> subjectId == null || Store.same(l.get("subject_id"), subjectId))) {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> topic : store.where("p8_topics", "lesson_id", lesson.get("id"))) {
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
        return store.count("p8_lectures", l -> Store.same(l.get("classroom_timeslot_id"), req.get("classroom_timeslot_id"))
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
        store.delete("p8_lectures", l -> Store.same(l.get("classroom_timeslot_id"), req.get("classroom_timeslot_id")) && Store.same(l.get("date"), req.get("date")));
        store.insert("p8_lectures", obj("id", store.newId(), "classroom_timeslot_id", req.get("classroom_timeslot_id"), "date", req.get("date"),
                "faculty_id", req.get("faculty_id"), "lesson_id", req.get("lesson_id"), "topics", req.get("topics"), "topics_partial", req.get("topics_partial"),
                "classwork", req.get("classwork"), "homework", req.get("homework"), "classwork_files", classworkFiles, "homework_files", homeworkFiles));
        return obj("status", 0, "msg", "Lecture saved", "data", obj("lessons", new ArrayList<>()));
    }

    private Object menuDetail(Req req) {
        String search = req.get("search_text").toLowerCase();
        Map<String, Map<String, List<Object>>> categories = new java.util.LinkedHashMap<>();
        List<Object> dates = new ArrayList<>();
        for (Map<String, Object> item : store.where("p8_menus", "canteen_id", req.get("canteen_id"))) {
            if (!dates.contains(text(item, "menu_date"))) {
                dates.add(text(item, "menu_date"));
            }
            if (!text(item, "menu_date").equals(req.get("menu_date")) || !text(item, "food_name").toLowerCase().contains(search)) {
                continue;
            }
            categories.computeIfAbsent(text(item, "timeslot_name"), k -> new java.util.LinkedHashMap<>())
                    .computeIfAbsent(text(item, "category_name"), k -> new ArrayList<>())
                    .add(obj("food_name", text(item, "food_name"), "food_price", text(item, "food_price"),
                            "path", text(item, "path"), "food_description", text(item, "food_description")));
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
        if (req.get("title").isEmpty()) {
            return fail("Album name is required");
        }
        Map<String, Object> fields = obj("name", req.get("title"), "desc", req.get("desc"), "department_id", req.get("department_id"),
                "standardId", req.get("standardId"), "class_id", req.get("class_id"), "user_id", req.get("user_id"));
        if (albumId != null) {
            int n = store.update("gallery_albums", a -> Store.same(a.get("albumId"), albumId), fields);
            return n == 0 ? fail("Album not found") : obj("status", 0, "msg", "Album updated", "album", Json.list(obj("albumId", albumId)));
        }
        String id = String.valueOf(store.newId());
        fields.put("albumId", id);
        store.insert("gallery_albums", fields);
        return obj("status", 0, "msg", "Album created", "album", Json.list(obj("albumId", id)));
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
}
