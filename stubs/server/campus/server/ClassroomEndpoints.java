// Part of the school-server stand-in: the endpoints of classrooms, discussions and online tests.
package campus.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Classrooms (table classrooms: a class anyone may create and others join; amount &gt; 0 makes it a
 * paid class), their members (classroom_members, is_admin), discussions (discussions with
 * discussion_likes, watchlist, discussion_comments, discussion_ratings). Classroom answers use
 * status 0 for done; discussion answers carry code 0 and the API_key the app switches on.
 * Seed rows come from campus-data-classrooms.json beside the main data file.
 */
public final class ClassroomEndpoints implements Endpoints {

    private Store store;
    private CampusServer server;

    @Override
    public void register(CampusServer server) {
        store = server.store;
        this.server = server;
        loadSeed();
        // a seed test is set on a day counted from the server's today (day 0 today, -1 yesterday),
        // from its start to its end time, as the portal schedules it
        for (String table : Arrays.asList("class_tests", "online_tests")) {
            for (Map<String, Object> row : store.where(table, t -> t.containsKey("day"))) {
                String day = java.time.LocalDate.now().plusDays(((Number) row.get("day")).longValue()).toString();
                store.update(table, t -> t == row, obj("test_date", day + " " + text(row, "start"), "end_time", day + " " + text(row, "end"),
                        "actual_end_time", text(row, "end")));
            }
        }
        server.on("view_class", this::viewClass);
        server.on("get_class_rooms", this::myClassRooms);
        server.on("class_room_join", this::join);
        server.on("create_class", this::createClass);
        server.on("multi_search_class", this::search);
        server.on("keyword_find", this::keywords);
        server.on("ckapicity", this::capacity);
        server.on("class_details", this::classDetails);
        server.on("get_class_details", this::classDetails);
        server.on("add_admin", this::addAdmin);
        server.on("remove_class_member", this::removeMember);
        server.on("get_discussion", this::discussions);
        server.on("discussion_like_unlike", this::likeUnlike);
        server.on("add_remove_to_watchlist", this::toggleWatchlist);
        server.on("get_watchlist_discussion", this::watchlisted);
        server.on("edit_discussion", this::editDiscussion);
        server.on("add_discussion", this::addDiscussion);
        server.on("api?rquest=getDiscussionDetails", this::discussionDetails);
        server.on("api?rquest=addComment", this::addComment);
        server.on("api?rquest=addRating", this::addRating);
        server.on("api?rquest=addToWatchlist", this::toggleWatchlist);
        server.on("test", this::classTests);
        server.on("get_practice_test_list", this::practiceTests);
        server.on("practice_zip/*", this::practiceZip);
        server.on("test_question_list", this::testQuestions);
        server.on("check_in_time", this::checkInTime);
        server.on("test_answer", this::testAnswer);
        server.on("final_result", this::finalResult);
        server.on("quiz_list", this::quizList);
        server.on("retest_ans", this::retestAnswer);
        server.on("update_retest", this::updateRetest);
        server.on("in_time_percentile", this::inTimePercentile);
        server.on("out_time_percentile", this::outTimePercentile);
        server.on("admin_insights", this::adminInsights);
        server.on("test_solution", this::testSolution);
        server.on("test_appear", this::testAppear);
        server.on("join_request", this::joinRequest);
        server.on("add_class_image", this::addClassImage);
        server.on("getClassroomsData", this::classesForFilter);
        // class material store: stores and materials live in the material tables (material_stores, store_materials)
        // that api/update_store, api/delete_store and api/list_material (InstituteServicesEndpoints) also answer from
        server.on("list_store", this::classStores);
        server.on("create_store", this::createClassStore);
        server.on("store_show", this::classMaterials);
        server.on("delete_material", this::deleteMaterial);
        server.on("download_count", this::countDownload);
        server.on("download_material_count", this::countDownload);
        server.on("add_rating", this::rateMaterial);
        server.on("show_discussion_material", this::materialComments);
        server.on("material_discussion_add", this::commentMaterial);
        server.on("add_to_watchlist", req -> watchMaterial(req, true));
        server.on("remove_from_watchlist", req -> watchMaterial(req, false));
    }

    private void loadSeed() {
        Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-classrooms.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            for (String table : Arrays.asList("classrooms", "classroom_members", "discussions", "class_tests", "practice_tests", "test_questions", "online_tests")) {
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

    private String userId(Req req) {
        String id = req.any("user_id", "userId", "user112");
        if (id.isEmpty()) {
            Map<String, Object> member = Core.member(req);
            id = member == null ? "" : text(member, "user_id");
        }
        return id;
    }

    private Map<String, Object> membership(Object classId, Object userId) {
        for (Map<String, Object> m : store.where("classroom_members", "classroom_id", classId)) {
            if (Store.same(m.get("user_id"), userId)) return m;
        }
        return null;
    }

    /** A classroom as ClassItem/ClassDetails read it, for this user. */
    private Map<String, Object> classItem(Map<String, Object> c, String userId) {
        Map<String, Object> creator = store.byId("users", c.get("user_id"));
        Map<String, Object> mine = membership(c.get("id"), userId);
        int members = store.where("classroom_members", "classroom_id", c.get("id")).size();
        List<Object> keywords = new ArrayList<>();
        for (String k : text(c, "keywords").split("\\s*,\\s*")) if (!k.isEmpty()) keywords.add(k);
        // the class's stores, their free and premium materials, and its tests, as stored
        List<Map<String, Object>> stores = store.where("material_stores", "class_id", text(c, "id"));
        int free = 0;
        int paid = 0;
        for (Map<String, Object> s : stores) {
            for (Map<String, Object> m : store.where("store_materials", "store_id", s.get("store_id"))) {
                if ("1".equals(text(m, "is_premium"))) paid++; else free++;
            }
        }
        boolean premium = !"0".equals(text(c, "amount")) && !text(c, "amount").isEmpty();
        return obj("class_id", text(c, "id"), "class_name", text(c, "class_name"), "class_desc", text(c, "class_desc"),
                "Create_By", text(creator, "name"), "Profile_pic", text(creator, "pic"), "user_id", text(c, "user_id"),
                "keywords", keywords, "free_materials", String.valueOf(free), "paid_materials", String.valueOf(paid), "members", members,
                "is_joined", mine != null || Store.same(c.get("user_id"), userId) ? "1" : "0", "is_admin", mine != null && Store.same(mine.get("is_admin"), 1),
                "amount", c.get("amount") == null ? 0 : c.get("amount"), "is_premium", !"0".equals(text(c, "amount")),
                "is_capacity", String.valueOf(members < Integer.parseInt(text(c, "capacity").isEmpty() ? "0" : text(c, "capacity"))),
                "class_image", text(c, "class_image"), "city", text(c, "city"),
                "tests", String.valueOf(store.where("class_tests", "class_id", c.get("id")).size()), "stores", String.valueOf(stores.size()),
                "can_post_topic", text(c, "can_post_topic"), "can_store_mat", text(c, "can_store_mat"), "can_test", text(c, "can_test"),
                "can_display_discussion", true, "can_display_library", true, "can_display_quiz", true,
                "user_status", mine == null ? "0" : "1", "create_on", text(c, "created_at"), "type", premium ? 2 : 1, "class_type", premium ? 2 : 1, "is_active", "1");
    }

    private List<Map<String, Object>> classesOf(Req req) {
        String institute = req.get("institute_id");
        String department = req.get("department_id");
        return store.where("classrooms", c -> (institute.isEmpty() || Store.same(c.get("institute_id"), institute))
                && (department.isEmpty() || "0".equals(department) || Store.same(c.get("department_id"), department)));
    }

    private Object viewClass(Req req) {
        String userId = userId(req);
        List<Map<String, Object>> all = classesOf(req);
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? all.size() : (int) req.num("limit");
        List<Object> data = new ArrayList<>();
        for (int i = offset; i < all.size() && data.size() < limit; i++) data.add(classItem(all.get(i), userId));
        return obj("status", 0, "total_class", all.size(), "info", obj("data", data));
    }

    private Object myClassRooms(Req req) {
        String userId = userId(req);
        // the member's classes: those created, those joined (the guest's "My classes" and the class
        // screen's tabs read created_class only), then the member's institute classes; i_id keys the
        // app's offline copy of this answer
        List<Object> created = new ArrayList<>();
        for (Map<String, Object> c : classesOf(req)) {
            if (Store.same(c.get("user_id"), userId) || membership(c.get("id"), userId) != null) created.add(classItem(c, userId));
        }
        created.addAll(instituteClasses(req, userId));
        return obj("status", 0, "i_id", req.get("institute_id"), "default_class", new ArrayList<>(), "created_class", created);
    }

    /**
     * The member's own institute classes (type 1), which the student leave form reads from created_class:
     * every class of the institute for its role 1, else the member's class and the classes it teaches.
     */
    private List<Object> instituteClasses(Req req, String userId) {
        String instituteId = req.get("institute_id");
        List<Object> rows = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Map<String, Object> member : store.where("members", "user_id", userId)) {
            if (!instituteId.isEmpty() && !Store.same(member.get("institute_id"), instituteId)) continue;
            List<Map<String, Object>> classes = new ArrayList<>();
            if ("1".equals(text(member, "role_id"))) {
                for (Map<String, Object> department : store.where("departments", "institute_id", member.get("institute_id"))) {
                    classes.addAll(store.where("classes", "department_id", department.get("id")));
                }
            } else {
                if (store.byId("classes", member.get("class_id")) != null) classes.add(store.byId("classes", member.get("class_id")));
                for (Map<String, Object> subject : store.where("subjects", "teacher_member_id", member.get("id"))) {
                    if (store.byId("classes", subject.get("class_id")) != null) classes.add(store.byId("classes", subject.get("class_id")));
                }
            }
            for (Map<String, Object> row : classes) {
                if (seen.add(text(row, "id"))) {
                    rows.add(obj("class_id", text(row, "id"), "class_name", text(row, "name"), "type", 1, "Create_By", "", "Profile_pic", "",
                            "free_materials", "0", "paid_materials", "0",
                            "tests", String.valueOf(store.where("online_tests", "class_id", row.get("id")).size()),
                            "members", store.where("members", "class_id", row.get("id")).size(), "is_joined", "1", "is_default", "0",
                            "is_admin", instituteClassAdmin(row.get("id"), userId)));
                }
            }
        }
        return rows;
    }

    private Object join(Req req) {
        Map<String, Object> c = store.byId("classrooms", req.any("classroom_id", "class_id"));
        String userId = userId(req);
        if (c == null || userId.isEmpty()) return fail("No such class");
        if (membership(c.get("id"), userId) != null) return obj("status", 1, "msg", "You are already a member of this class");
        boolean paid = !"0".equals(text(c, "amount")) && !text(c, "amount").isEmpty();
        if (paid && !"1".equals(req.get("is_paid"))) return obj("status", 1, "msg", "This class is paid: pay to join");
        int members = store.where("classroom_members", "classroom_id", c.get("id")).size();
        if (!text(c, "capacity").isEmpty() && members >= Integer.parseInt(text(c, "capacity"))) return obj("status", 1, "msg", "This class is full");
        store.insert("classroom_members", obj("classroom_id", c.get("id"), "user_id", userId, "is_admin", 0));
        return obj("status", 0, "msg", "You have joined " + text(c, "class_name"));
    }

    private Object createClass(Req req) {
        String name = req.get("class_name").trim();
        String userId = userId(req);
        if (name.isEmpty() || userId.isEmpty()) return fail("Class name is required");
        Map<String, Object> c = store.insert("classrooms", obj("institute_id", req.get("institute_id"), "department_id", req.get("dept_id"),
                "class_name", name, "class_desc", req.get("class_desc"), "keywords", req.get("keywords"), "user_id", userId,
                "capacity", 100, "amount", 0, "class_image", "", "city", "", "can_post_topic", "1", "can_store_mat", "1", "can_test", "1"));
        store.insert("classroom_members", obj("classroom_id", c.get("id"), "user_id", userId, "is_admin", 1));
        return obj("status", 0, "msg", "Class created", "class_id", text(c, "id"));
    }

    private Object search(Req req) {
        String name = req.get("name").toLowerCase();
        String keyword = req.get("keyword").toLowerCase();
        String userId = userId(req);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : store.table("classrooms")) {
            if ((!name.isEmpty() && text(c, "class_name").toLowerCase().contains(name))
                    || (!keyword.isEmpty() && text(c, "keywords").toLowerCase().contains(keyword))) {
                data.add(classItem(c, userId));
            }
        }
        // ClassRoomFragment.searchClasses reads the found classes as the info array, and a 101's msg
        if (data.isEmpty()) return obj("status", 101, "msg", "No class matches your search");
        return obj("status", 0, "total_class", data.size(), "info", data);
    }

    private Object keywords(Req req) {
        String query = req.any("keyword", "s_query", "query").toLowerCase();
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> c : store.table("classrooms")) {
            for (String k : text(c, "keywords").split("\\s*,\\s*")) {
                if (!k.isEmpty() && k.toLowerCase().startsWith(query) && !found.contains(obj("keyword", k))) found.add(obj("keyword", k));
            }
        }
        return obj("status", 0, "info", found);
    }

    /** The cities of the stored classrooms, which the class search offers (its only caller). */
    private Object capacity(Req req) {
        List<String> cities = new ArrayList<>();
        for (Map<String, Object> c : store.table("classrooms")) {
            if (!text(c, "city").isEmpty() && !cities.contains(text(c, "city"))) cities.add(text(c, "city"));
        }
        List<Object> cat = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) cat.add(obj("city_id", String.valueOf(i + 1), "city", cities.get(i)));
        return obj("status", 0, "cat", cat);
    }

    /** An institute class's admins, for the hub's rows and its member list alike: the institute's admins and the class's own teacher. */
    private boolean instituteClassAdmin(Object classId, Object userId) {
        Map<String, Object> cls = store.byId("classes", classId);
        Map<String, Object> department = cls == null ? null : store.byId("departments", cls.get("department_id"));
        for (Map<String, Object> m : store.where("members", "user_id", userId)) {
            if ("1".equals(text(m, "role_id")) && department != null && Store.same(m.get("institute_id"), department.get("institute_id"))) return true;
            if ("2".equals(text(m, "role_id")) && Store.same(m.get("class_id"), classId)) return true;
        }
        return false;
    }

    /** An institute class's members (a class id that names no classroom): all see them, its admins with their numbers. */
    private Object instituteClassDetails(Req req) {
        Map<String, Object> cls = store.byId("classes", req.get("class_id"));
        if (cls == null) return fail("No such class");
        String userId = userId(req);
        List<Map<String, Object>> rows = store.where("members", "class_id", cls.get("id"));
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? rows.size() : (int) req.num("limit");
        List<Object> members = new ArrayList<>();
        for (int i = offset; i < rows.size() && members.size() < limit; i++) {
            Map<String, Object> u = store.byId("users", rows.get(i).get("user_id"));
            members.add(obj("ID", text(u, "id"), "USERID", text(u, "id"), "User", text(u, "name"), "profile_pic", text(u, "pic"),
                    "city", text(u, "city"), "mobile", text(u, "mobile"), "Admin", instituteClassAdmin(cls.get("id"), u.get("id")) ? 1 : 0,
                    "user_status", Core.roleName(store, rows.get(i).get("role_id")), "join_date", "", "class_name", text(cls, "name"), "class_img", ""));
        }
        boolean admin = instituteClassAdmin(cls.get("id"), userId);
        return obj("status", 0, "is_view_name", 1, "is_setting", admin ? 1 : 0, "is_view_mobile", admin ? 1 : 0,
                "info", Json.list(obj("class_name", text(cls, "name"), "class_image", "")), "member", members);
    }

    /** A class and a page of its members, as MemberListActivity reads them (is_setting: the asker is an admin). */
    private Object classDetails(Req req) {
        Map<String, Object> c = store.byId("classrooms", req.any("class_id", "classroom_id"));
        if (c == null) return instituteClassDetails(req);
        Map<String, Object> asker = membership(c.get("id"), userId(req));
        List<Map<String, Object>> rows = store.where("classroom_members", "classroom_id", c.get("id"));
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? rows.size() : (int) req.num("limit");
        List<Object> members = new ArrayList<>();
        for (int i = offset; i < rows.size() && members.size() < limit; i++) {
            Map<String, Object> m = rows.get(i);
            Map<String, Object> u = store.byId("users", m.get("user_id"));
            members.add(obj("ID", text(m, "user_id"), "USERID", text(m, "user_id"), "User", text(u, "name"), "profile_pic", text(u, "pic"),
                    "city", text(u, "city"), "mobile", text(u, "mobile"), "Admin", Store.same(m.get("is_admin"), 1) ? 1 : 0,
                    "user_status", Core.roleName(store, text(store.first("members", "user_id", m.get("user_id")), "role_id")), "join_date", text(m, "joined_at"), "class_name", text(c, "class_name"), "class_img", text(c, "class_image")));
        }
        boolean admin = asker != null && Store.same(asker.get("is_admin"), 1);
        return obj("status", 0, "is_view_name", 1, "is_setting", admin ? 1 : 0, "is_view_mobile", admin ? 1 : 0,
                "info", Json.list(obj("class_name", text(c, "class_name"), "class_image", text(c, "class_image"))), "member", members);
    }

    private Object addAdmin(Req req) {
        Map<String, Object> m = membership(req.any("class_id", "classroom_id"), req.any("member_id", "admin_id", "user_id"));
        if (m == null) return fail("Not a member of this class");
        store.update("classroom_members", r -> r == m, obj("is_admin", 1));
        return obj("status", 0, "msg", "Member is now an admin");
    }

    private Object removeMember(Req req) {
        Object classId = req.any("class_id", "classroom_id");
        Object userId = req.any("member_id", "remove_id", "user_id");
        int n = store.delete("classroom_members", r -> Store.same(r.get("classroom_id"), classId) && Store.same(r.get("user_id"), userId));
        return n == 0 ? fail("Not a member of this class") : obj("status", 0, "msg", "Member removed");
    }

    /** A discussion as the feed and the details screen read it. */
    private Map<String, Object> discussion(Map<String, Object> d, String userId) {
        Map<String, Object> u = store.byId("users", d.get("user_id"));
        Object id = d.get("id");
        return obj("did", text(d, "id"), "id", text(d, "id"), "class_id", text(d, "class_id"), "c_title", text(d, "c_title"),
                "c_desc", text(d, "c_desc"), "is_comment", text(d, "is_comment"), "created_at", text(d, "created_at"),
                "user_id", text(d, "user_id"), "user_name", text(u, "name"), "user_pic", text(u, "pic"),
                "comment_count", String.valueOf(store.where("discussion_comments", "discussion_id", text(d, "id")).size()),
                "likes", store.where("discussion_likes", "discussion_id", text(d, "id")).size(),
                "is_like", store.count("discussion_likes", r -> Store.same(r.get("discussion_id"), id) && Store.same(r.get("user_id"), userId)) > 0,
                "is_watchlist", store.count("watchlist", r -> Store.same(r.get("discussion_id"), id) && Store.same(r.get("user_id"), userId)) > 0,
                "attachments", attachments(d), "views", String.valueOf(store.where("discussion_views", "discussion_id", text(d, "id")).size()));
    }

    /** The discussion's stored files, as the feed and the details screen read them. */
    private List<Object> attachments(Map<String, Object> d) {
        List<Object> files = new ArrayList<>();
        for (Map<String, Object> a : store.where("discussion_attachments", "discussion_id", text(d, "id"))) {
            // the feed tells images, video, audio and other files apart by attachment_type
            String name = text(a, "file").toLowerCase();
            String type = name.matches(".*\\.(jpe?g|png|gif|webp)") ? "images" : name.matches(".*\\.(mp4|3gp|mkv|webm)") ? "video"
                    : name.matches(".*\\.(mp3|wav|aac|m4a|amr|ogg)") ? "audio" : "file";
            files.add(obj("attachment_file", text(a, "file"), "attachment_type", text(a, "type").isEmpty() ? type : text(a, "type"),
                    "file_name_display", text(a, "name").isEmpty() ? text(a, "file").substring(text(a, "file").lastIndexOf('/') + 1) : text(a, "name"),
                    "thumb_url", "images".equals(type) ? text(a, "file") : ""));
        }
        return files;
    }

    /** The feed row with the names the discussion screens read (user_like, watchlist_status, attachements, can_edit). */
    private Map<String, Object> feedRow(Map<String, Object> d, String userId) {
        Map<String, Object> row = discussion(d, userId);
        row.put("user_like", Boolean.TRUE.equals(row.get("is_like")) ? 1 : 0);
        row.put("watchlist_status", row.get("is_watchlist"));
        row.put("attachements", row.get("attachments"));
        row.put("can_edit", Store.same(d.get("user_id"), userId) ? 1 : 0);
        return row;
    }

    /** A class's discussions that were not deleted, the newest first. */
    private List<Map<String, Object>> activeDiscussions(Object classId) {
        List<Map<String, Object>> found = store.where("discussions", d -> Store.same(d.get("class_id"), classId) && !Store.same(d.get("is_active"), 0));
        found.sort((a, b) -> Long.compare(Long.parseLong(text(b, "id")), Long.parseLong(text(a, "id"))));
        return found;
    }

    private Object discussions(Req req) {
        String userId = userId(req);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> d : activeDiscussions(req.get("class_id"))) data.add(feedRow(d, userId));
        int members = store.where("classroom_members", "classroom_id", req.get("class_id")).size();
        return obj("code", data.isEmpty() ? 1 : 0, "API_key", 124, "total_discussion", data.size(), "members", members, "data", data);
    }

    private Object likeUnlike(Req req) {
        String id = req.any("discussion_id", "did");
        String userId = userId(req);
        int removed = store.delete("discussion_likes", r -> Store.same(r.get("discussion_id"), id) && Store.same(r.get("user_id"), userId));
        if (removed == 0) store.insert("discussion_likes", obj("discussion_id", id, "user_id", userId));
        Map<String, Object> d = store.byId("discussions", id);
        return obj("code", 0, "API_key", 128, "status", 0, "liked", removed == 0,
                "data", d == null ? new ArrayList<>() : discussionsOfClassFor(d.get("class_id"), userId));
    }

    private List<Object> discussionsOfClassFor(Object classId, String userId) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> d : activeDiscussions(classId)) data.add(feedRow(d, userId));
        return data;
    }

    private Object toggleWatchlist(Req req) {
        String id = req.any("discussion_id", "did", "id");
        String userId = userId(req);
        int removed = store.delete("watchlist", r -> Store.same(r.get("discussion_id"), id) && Store.same(r.get("user_id"), userId));
        if (removed == 0) store.insert("watchlist", obj("discussion_id", id, "user_id", userId));
        String message = removed == 0 ? "Discussion added to watchlist" : "Discussion removed from watchlist";
        return obj("code", 0, "API_key", 125, "status", 0, "message", message, "msg", message);
    }

    private Object watchlisted(Req req) {
        String userId = userId(req);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> w : store.where("watchlist", "user_id", userId)) {
            Map<String, Object> d = store.byId("discussions", w.get("discussion_id"));
            if (d != null && !Store.same(d.get("is_active"), 0)) data.add(feedRow(d, userId));
        }
        return obj("status", 0, "code", 0, "data", data);
    }

    private Object addDiscussion(Req req) {
        String userId = userId(req);
        String classId = req.get("class_id");
        if (classId.isEmpty() || req.get("title").trim().isEmpty()) return obj("code", 1, "status", 1, "msg", "Title is required");
        Map<String, Object> d = store.insert("discussions", obj("class_id", classId, "user_id", userId, "c_title", req.get("title"),
                "c_desc", req.get("desc"), "is_comment", req.get("is_comment"), "is_active", 1, "created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        for (Req.Upload upload : req.files.values()) {
            store.insert("discussion_attachments", obj("discussion_id", d.get("id"), "file", store.saveFile(req.server, upload.fileName, upload.bytes)));
        }
        // the app's add screen closes on the api_key it sent, echoed (123)
        return obj("code", 0, "status", 0, "API_key", Integer.parseInt(req.get("api_key").isEmpty() ? "123" : req.get("api_key")),
                "msg", "Discussion added", "message", "Discussion added", "did", text(d, "id"));
    }

    private Object editDiscussion(Req req) {
        String id = req.any("did", "discussion_id");
        Map<String, Object> d = store.byId("discussions", id);
        int apiKey = Integer.parseInt(req.get("api_key").isEmpty() ? "127" : req.get("api_key"));
        if (d == null) return obj("code", 1, "API_key", apiKey, "status", 1, "msg", "No such discussion");
        Map<String, Object> fields = obj();
        if (!req.get("is_active").isEmpty()) fields.put("is_active", Integer.parseInt(req.get("is_active")));
        if (!req.get("c_title").isEmpty()) fields.put("c_title", req.get("c_title"));
        if (!req.get("c_desc").isEmpty()) fields.put("c_desc", req.get("c_desc"));
        store.update("discussions", r -> r == d, fields);
        return obj("code", 0, "API_key", apiKey, "status", 0, "msg", Store.same(fields.get("is_active"), 0) ? "Discussion deleted" : "Discussion updated");
    }

    private Object discussionDetails(Req req) {
        String id = req.any("discussion_id", "ID", "did");
        Map<String, Object> d = store.byId("discussions", id);
        if (d == null) return obj("code", 1, "status", 1, "msg", "No such discussion");
        // each member who opens the discussion counts once among its views
        String viewer = userId(req);
        if (store.count("discussion_views", v -> Store.same(v.get("discussion_id"), id) && Store.same(v.get("user_id"), viewer)) == 0) {
            store.insert("discussion_views", obj("discussion_id", id, "user_id", viewer));
        }
        String userId = userId(req);
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : store.where("discussion_comments", "discussion_id", id)) {
            Map<String, Object> u = store.byId("users", c.get("user_id"));
            List<Map<String, Object>> rated = ratingsOf(id, text(c, "id"));
            comments.add(obj("cid", text(c, "id"), "did", id, "ID", text(c, "user_id"), "ctext", text(c, "comment"),
                    "comment", text(c, "comment"), "user_name", text(u, "name"), "posted_by", text(u, "name"), "posted_by_pic", text(u, "pic"),
                    "user_pic", text(u, "pic"), "city", text(u, "city"), "created_at", text(c, "created_at"),
                    "avg_rating", rated.isEmpty() ? "0" : average(rated), "num_of_rating", String.valueOf(rated.size())));
        }
        List<Map<String, Object>> ratings = ratingsOf(id, "");
        String mine = "";
        for (Map<String, Object> r : ratings) if (Store.same(r.get("user_id"), userId)) mine = text(r, "rating");
        Map<String, Object> data = feedRow(d, userId);
        // the names the details screen reads (ClassDiscussionDetailActivity.bindDiscussionDetails)
        data.put("title", text(d, "c_title"));
        data.put("n_desc", text(d, "c_desc"));
        data.put("posted_by", data.get("user_name"));
        data.put("comments", comments);
        data.put("avg_rating", average(ratings));
        data.put("user_rating", mine);
        return obj("code", 0, "status", 0, "data", data);
    }

    /** The ratings of a discussion (comment "") or of one of its comments. */
    private List<Map<String, Object>> ratingsOf(Object discussionId, String commentId) {
        return store.where("discussion_ratings", r -> Store.same(r.get("discussion_id"), discussionId) && text(r, "comment_id").equals(commentId));
    }

    private static String average(List<Map<String, Object>> ratings) {
        double total = 0;
        for (Map<String, Object> r : ratings) total += Double.parseDouble(text(r, "rating"));
        return ratings.isEmpty() ? "" : String.format(java.util.Locale.ROOT, "%.1f", total / ratings.size());
    }

    private Object addComment(Req req) {
        String id = req.any("discussion_id", "ID", "did");
        if (store.byId("discussions", id) == null || req.get("comment").trim().isEmpty()) return fail("Comment not added");
        store.insert("discussion_comments", obj("discussion_id", id, "user_id", userId(req), "comment", req.get("comment"),
                "created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return obj("status", 0, "code", 0, "msg", "Comment added");
    }

    /** One rating (1..5) per member of the discussion, or of one of its comments (comment_id). */
    private Object addRating(Req req) {
        String id = req.any("discussion_id", "ID", "did");
        String commentId = req.get("comment_id");
        String userId = userId(req);
        if (store.byId("discussions", id) == null) return fail("No such discussion");
        if (!req.any("rating", "rate").matches("[1-5](\\.\\d+)?")) return fail("Give a rating from 1 to 5");
        store.delete("discussion_ratings", r -> Store.same(r.get("discussion_id"), id) && text(r, "comment_id").equals(commentId) && Store.same(r.get("user_id"), userId));
        store.insert("discussion_ratings", obj("discussion_id", id, "comment_id", commentId, "user_id", userId, "rating", req.any("rating", "rate")));
        return obj("status", 0, "code", 0, "msg", "Rating saved");
    }

    /** A class's tests (TestDashboardFragment): status 1 means found here, with the server clock. */
    private Object classTests(Req req) {
        List<Object> info = new ArrayList<>();
        String userId = userId(req);
        for (Map<String, Object> t : store.where("class_tests", "class_id", req.get("class_id"))) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(t);
            row.put("test_id", text(t, "id"));
            // dates as the test rows read them: MM-dd-yyyy HH:mm:ss, the end as a time of that day
            row.put("test_date", appDateTime(text(t, "test_date")));
            row.put("start_time", text(t, "test_date").length() > 11 ? text(t, "test_date").substring(11) : "");
            row.put("end_time", text(t, "end_time").length() > 11 ? text(t, "end_time").substring(11) : text(t, "end_time"));
            row.put("server_date", serverClock().substring(0, 10));
            row.put("server_time", serverClock().substring(11));
            java.time.format.DateTimeFormatter storedForm = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            row.put("notifiy_at", appDateTime(java.time.LocalDateTime.parse(text(t, "test_date"), storedForm).minusMinutes(10).format(storedForm)));
            row.put("actual_end_time", text(t, "end_time").length() > 11 ? text(t, "end_time").substring(11) : text(t, "end_time"));
            // a class's tests are open to its members (no premium tests here)
            row.put("is_accesible", "1");
            Map<String, Object> asker = Core.member(req);
            row.put("test_given", asker != null && appearance(t.get("id"), asker.get("id")) != null ? "1" : "0");
            // is_appear: the asker said they will appear (test_appear); total_appear counts who said so
            row.put("is_appear", store.count("test_intents", a -> Store.same(a.get("test_id"), t.get("id")) && Store.same(a.get("user_id"), userId)) > 0 ? "1" : "0");
            row.put("total_appear", String.valueOf(store.where("test_intents", "test_id", t.get("id")).size()));
            row.put("section", sections(t.get("id"), null));
            info.add(row);
        }
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss"));
        return obj("status", 1, "server_date_time", now, "info", info);
    }

    /** A class's practice tests, each downloadable as a zip of its details.json. */
    private Object practiceTests(Req req) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> t : store.where("practice_tests", "class_id", req.get("class_id"))) {
            List<?> questions = (List<?>) t.get("questions");
            data.add(obj("practice_test_id", text(t, "id"), "practice_test_name", text(t, "practice_test_name"),
                    "test_version", text(t, "test_version"), "is_premium", text(t, "is_premium"), "last_update", text(t, "last_update"),
                    "total_questions", String.valueOf(questions == null ? 0 : questions.size()), "is_accesible", 1,
                    "file_name", req.server.url() + "practice_zip/" + text(t, "id") + ".zip"));
        }
        return obj("status", data.isEmpty() ? 1 : 0, "data", data);
    }

    private Object practiceZip(Req req) throws java.io.IOException {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".zip", "");
        Map<String, Object> t = store.byId("practice_tests", name);
        if (t == null) return new CampusServer.Raw(404, "text/plain", new byte[0]);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("details.json"));
            zip.write(CampusServer.GSON.toJson(t.get("questions")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new CampusServer.Raw(200, "application/zip", bytes.toByteArray());
    }

    /** A test's questions by section (RightDrawerActivity): status 1 means found here. */
    private Object testQuestions(Req req) {
        Map<String, Map<String, Object>> sections = new java.util.LinkedHashMap<>();
        for (Map<String, Object> q : store.where("test_questions", "test_id", req.get("test_id"))) {
            Map<String, Object> section = sections.computeIfAbsent(text(q, "section_id"),
                    k -> obj("section_id", q.get("section_id"), "section", text(q, "section"), "que", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> que = (List<Object>) section.get("que");
            Map<String, Object> row = new java.util.LinkedHashMap<>(q);
            row.put("question_id", text(q, "id"));
            // 0: plain text (1 and 2 pick the app's Gujarati fonts)
            row.putIfAbsent("question_language", "0");
            que.add(row);
        }
        return sections.isEmpty() ? obj("status", 0, "msg", "No questions in this test") : obj("status", 1, "info", new ArrayList<>(sections.values()));
    }

    private Map<String, Object> appearance(Object testId, Object memberId) {
        for (Map<String, Object> a : store.where("test_appearances", "test_id", testId)) {
            if (Store.same(a.get("member_id"), memberId)) return a;
        }
        return null;
    }

    private Object checkInTime(Req req) {
        Map<String, Object> a = appearance(req.get("test_id"), req.get("institute_user_id"));
        return obj("status", a == null ? 0 : 1, "in_time", a == null ? 0 : a.get("in_time"));
    }

    /** The class test or online test of this id. */
    private Map<String, Object> testRow(Object testId) {
        Map<String, Object> t = store.byId("class_tests", testId);
        return t != null ? t : store.byId("online_tests", testId);
    }

    private static int mark(Map<String, Object> q) {
        return Integer.parseInt(text(q, "mark").isEmpty() ? "1" : text(q, "mark"));
    }

    /** The answers stored with an attempt (JSON [{question_id, user_ans}]), by question id. */
    private static Map<String, String> answersOf(String answerJson) {
        Map<String, String> answers = new java.util.HashMap<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(answerJson.isEmpty() ? "[]" : answerJson).getAsJsonArray()) {
            com.google.gson.JsonObject answer = e.getAsJsonObject();
            if (answer.has("question_id") && answer.has("user_ans")) answers.put(answer.get("question_id").getAsString(), answer.get("user_ans").getAsString().trim());
        }
        return answers;
    }

    /** Marks answers against the stored correct answers of the test. */
    private int marks(String testId, Map<String, String> answers) {
        int obtained = 0;
        for (Map<String, Object> q : store.where("test_questions", "test_id", testId)) {
            if (text(q, "correct_ans").equalsIgnoreCase(answers.getOrDefault(text(q, "id"), ""))) obtained += mark(q);
        }
        return obtained;
    }

    private int totalMarks(Object testId) {
        int total = 0;
        for (Map<String, Object> q : store.where("test_questions", "test_id", testId)) total += mark(q);
        return total;
    }

    /**
     * The test's sections from its questions: name, marks per question, the cut (half the section's
     * marks, the pass rule of the whole test too) and, for an attempt, the marks obtained in it.
     */
    private List<Object> sections(Object testId, Map<String, String> answers) {
        Map<String, Map<String, Object>> found = new java.util.LinkedHashMap<>();
        for (Map<String, Object> q : store.where("test_questions", "test_id", testId)) {
            Map<String, Object> s = found.computeIfAbsent(text(q, "section_id"), k -> obj("section_id", text(q, "section_id"),
                    "name", text(q, "section"), "marks_per_question", text(q, "mark").isEmpty() ? "1" : text(q, "mark"), "total", 0, "obtain", 0));
            s.put("total", (int) s.get("total") + mark(q));
            if (answers != null && text(q, "correct_ans").equalsIgnoreCase(answers.getOrDefault(text(q, "id"), ""))) s.put("obtain", (int) s.get("obtain") + mark(q));
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : found.values()) {
            int total = (int) s.remove("total");
            int obtain = (int) s.remove("obtain");
            s.put("sectional_cut", String.valueOf((total + 1) / 2));
            if (answers != null) {
                s.put("obtain_marks", String.valueOf(obtain));
                s.put("status", obtain * 2 >= total ? "Pass" : "Fail");
            }
            rows.add(s);
        }
        return rows;
    }

    /** Whether the test's end time (stored yyyy-MM-dd HH:mm:ss) has not passed on the server's clock. */
    private boolean beforeEnd(Map<String, Object> test) {
        String end = text(test, "end_time");
        if (!end.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return true;
        return !java.time.LocalDateTime.now().isAfter(java.time.LocalDateTime.parse(end.replace(' ', 'T')));
    }

    /** Stores a member's answers, marked against the stored correct answers, in time when the test had not ended. */
    private Object testAnswer(Req req) {
        String testId = req.get("test_id");
        String memberId = req.get("institute_user_id");
        Map<String, Object> test = testRow(testId);
        if (test == null) return fail("No such test");
        if (appearance(testId, memberId) != null) return obj("status", 0, "msg", "Answers were already submitted");
        int obtained = marks(testId, answersOf(req.get("answer")));
        Map<String, Object> member = Core.member(store, memberId);
        store.insert("test_appearances", obj("test_id", testId, "member_id", memberId, "user_id", member == null ? "" : member.get("user_id"),
                "obtain_mark", obtained, "answer", req.get("answer"), "test_duration", req.get("test_duration"), "in_time", beforeEnd(test) ? 1 : 0));
        return obj("status", 1, "msg", "Answers submitted", "obtain_mark", obtained);
    }

    /** A retest of an appeared member: its marks are kept beside the first attempt's (is_retest). */
    private Object retestAnswer(Req req) {
        Map<String, Object> mine = appearance(req.get("test_id"), req.get("institute_user_id"));
        if (mine == null) return fail("You have not appeared for this test");
        int obtained = marks(req.get("test_id"), answersOf(req.get("answer")));
        store.update("test_appearances", a -> a == mine, obj("is_retest", 1, "retest_mark", obtained, "retest_answer", req.get("answer"),
                "retest_duration", req.get("test_duration")));
        return obj("status", 1, "msg", "Retest submitted", "obtain_mark", obtained);
    }

    /** The rescore of a retest: its marks as a percentage of the test's total. */
    private Object updateRetest(Req req) {
        Map<String, Object> mine = appearance(req.get("test_id"), req.get("institute_user_id"));
        if (mine == null || !"1".equals(text(mine, "is_retest"))) return fail("No retest found");
        int total = totalMarks(req.get("test_id"));
        String rescore = String.valueOf(total == 0 ? 0 : Integer.parseInt(text(mine, "retest_mark")) * 100 / total);
        store.update("test_appearances", a -> a == mine, obj("rescore", rescore));
        return obj("status", 1, "msg", "Rescore updated", "rescore", rescore);
    }

    /** Ranks attempts by marks (then by the shorter duration); a percentile is the share of the others scored below. */
    private void storePercentiles(List<Map<String, Object>> attempts) {
        for (Map<String, Object> a : attempts) {
            int score = Integer.parseInt(text(a, "obtain_mark"));
            int below = 0;
            for (Map<String, Object> b : attempts) if (Integer.parseInt(text(b, "obtain_mark")) < score) below++;
            int percentile = attempts.size() <= 1 ? 100 : below * 100 / (attempts.size() - 1);
            store.update("test_appearances", r -> r == a, obj("percentile", String.valueOf(percentile)));
        }
    }

    private List<Map<String, Object>> attempts(Object testId, int inTime) {
        return store.where("test_appearances", a -> Store.same(a.get("test_id"), testId) && Store.same(a.get("in_time"), inTime));
    }

    /** Percentiles of everyone who submitted in time. */
    private Object inTimePercentile(Req req) {
        List<Map<String, Object>> inTime = attempts(req.get("test_id"), 1);
        storePercentiles(inTime);
        return obj("status", 1, "msg", "Percentiles updated", "total_people", inTime.size());
    }

    /** A late attempt's percentile, placed among those who submitted in time. */
    private Object outTimePercentile(Req req) {
        Map<String, Object> mine = appearance(req.get("test_id"), req.get("institute_user_id"));
        if (mine == null) return fail("You have not appeared for this test");
        List<Map<String, Object>> ranked = new ArrayList<>(attempts(req.get("test_id"), 1));
        int score = Integer.parseInt(text(mine, "obtain_mark"));
        int below = 0;
        for (Map<String, Object> b : ranked) if (Integer.parseInt(text(b, "obtain_mark")) < score) below++;
        String percentile = String.valueOf(ranked.isEmpty() ? 100 : below * 100 / ranked.size());
        store.update("test_appearances", a -> a == mine, obj("percentile", percentile));
        return obj("status", 1, "msg", "Percentile updated", "percentile", percentile);
    }

    private static List<Map<String, Object>> ranked(List<Map<String, Object>> attempts) {
        List<Map<String, Object>> ranked = new ArrayList<>(attempts);
        ranked.sort((a, b) -> Integer.parseInt(text(b, "obtain_mark")) != Integer.parseInt(text(a, "obtain_mark"))
                ? Integer.parseInt(text(b, "obtain_mark")) - Integer.parseInt(text(a, "obtain_mark"))
                : text(a, "test_duration").compareTo(text(b, "test_duration")));
        return ranked;
    }

    /** One attempt as the leaderboards read it. */
    private Map<String, Object> ranker(Map<String, Object> a, int rank, int total) {
        Map<String, Object> u = store.byId("users", a.get("user_id"));
        Map<String, Object> member = Core.member(store, a.get("member_id"));
        int score = Integer.parseInt(text(a, "obtain_mark"));
        return obj("rank", rank, "user_name", text(u, "name"), "profile_pic", text(u, "pic").isEmpty() ? server.url() + "uploads/profile/default.png" : text(u, "pic"), "obtain_mark", String.valueOf(score),
                "percentage", String.valueOf(total == 0 ? 0 : score * 100 / total), "status", score * 2 >= total ? "Pass" : "Fail",
                "test_duration", text(a, "test_duration").isEmpty() ? "00:00:00" : text(a, "test_duration"), "mobile", text(u, "mobile"),
                "parent1_number", text(member, "parent1_number"), "parent2_number", text(member, "parent2_number"));
    }

    /** A member's result: marks, pass or fail at half the total, rank and percentile among the attempts of the same timing. */
    private Object finalResult(Req req) {
        String testId = req.get("test_id");
        Map<String, Object> mine = appearance(testId, req.get("institute_user_id"));
        if (mine == null) return obj("status", 0, "msg", "You have not appeared for this test");
        int total = totalMarks(testId);
        int score = Integer.parseInt(text(mine, "obtain_mark"));
        int inTime = Integer.parseInt(text(mine, "in_time").isEmpty() ? "1" : text(mine, "in_time"));
        List<Map<String, Object>> inTimeAttempts = attempts(testId, 1);
        List<Map<String, Object>> ranked = ranked(inTime == 1 ? inTimeAttempts : attempts(testId, 0));
        // the in-time percentiles are there once in_time_percentile stored one for each in-time attempt
        boolean percentiles = inTimeAttempts.stream().allMatch(a -> !text(a, "percentile").isEmpty());
        Map<String, Object> user = store.byId("users", mine.get("user_id"));
        List<Object> top5 = new ArrayList<>();
        List<Map<String, Object>> leaders = ranked(inTimeAttempts);
        for (int i = 0; i < leaders.size() && i < 5; i++) top5.add(ranker(leaders.get(i), i + 1, total));
        Map<String, String> answers = answersOf(text(mine, "answer"));
        int correct = 0;
        int wrong = 0;
        List<Map<String, Object>> questions = store.where("test_questions", "test_id", testId);
        for (Map<String, Object> q : questions) {
            String given = answers.getOrDefault(text(q, "id"), "");
            if (given.isEmpty()) continue;
            if (text(q, "correct_ans").equalsIgnoreCase(given)) correct++; else wrong++;
        }
        return obj("status", 1, "intime_result", percentiles, "tooltip", "", "sections", sections(testId, answers),
                "top5", top5,
                "info", obj("user_name", text(user, "name"), "profile_pic", text(user, "pic"), "obtain_mark", String.valueOf(score),
                        "total_marks", String.valueOf(total), "status", score * 2 >= total ? "Pass" : "Fail", "in_time", inTime,
                        "percentile", text(mine, "percentile").isEmpty() ? "0" : text(mine, "percentile"),
                        "is_retest", "1".equals(text(mine, "is_retest")) ? 1 : 0, "rescore", text(mine, "rescore"),
                        "your_rank", ranked.indexOf(mine) + 1, "total_people", ranked.size(),
                        "correct_ans", correct, "in_correct_ans", wrong, "unattempt", questions.size() - correct - wrong, "total_question", questions.size()));
    }

    /** For the test's creator: the in-time and late attempts ranked, and the first five in time. */
    private Object adminInsights(Req req) {
        String testId = req.get("test_id");
        if (testRow(testId) == null) return fail("No such test");
        int total = totalMarks(testId);
        List<Object> inTime = new ArrayList<>();
        List<Object> outTime = new ArrayList<>();
        List<Map<String, Object>> ranked = ranked(attempts(testId, 1));
        for (int i = 0; i < ranked.size(); i++) inTime.add(ranker(ranked.get(i), i + 1, total));
        List<Map<String, Object>> late = ranked(attempts(testId, 0));
        for (int i = 0; i < late.size(); i++) outTime.add(ranker(late.get(i), i + 1, total));
        return obj("status", 1, "in_time", inTime, "out_time", outTime, "top5_rank", inTime.subList(0, Math.min(5, inTime.size())));
    }

    /** The test's questions by section with the correct answers and the member's own. */
    private Object testSolution(Req req) {
        Map<String, Object> test = testRow(req.get("test_id"));
        Map<String, Object> mine = appearance(req.get("test_id"), req.get("institute_user_id"));
        if (test == null || mine == null) return obj("status", 0, "msg", "Solutions show after you have appeared for the test");
        Map<String, String> answers = answersOf(text(mine, "answer"));
        Map<String, Map<String, Object>> sections = new java.util.LinkedHashMap<>();
        for (Map<String, Object> q : store.where("test_questions", "test_id", req.get("test_id"))) {
            Map<String, Object> section = sections.computeIfAbsent(text(q, "section_id"),
                    k -> obj("section_id", q.get("section_id"), "section", text(q, "section"), "que", new ArrayList<>()));
            Map<String, Object> row = new java.util.LinkedHashMap<>(q);
            row.put("question_id", text(q, "id"));
            row.putIfAbsent("question_language", "0");
            row.put("user_ans", answers.getOrDefault(text(q, "id"), ""));
            @SuppressWarnings("unchecked") List<Object> que = (List<Object>) section.get("que");
            que.add(row);
        }
        return obj("status", 1, "test_file", text(test, "test_file"), "info", new ArrayList<>(sections.values()));
    }

    /** A member says they will appear for a test (the row's "will you appear"). */
    private Object testAppear(Req req) {
        String testId = req.get("test_id");
        String userId = userId(req);
        if (testRow(testId) == null) return fail("No such test");
        if (store.count("test_intents", r -> Store.same(r.get("test_id"), testId) && Store.same(r.get("user_id"), userId)) == 0) {
            store.insert("test_intents", obj("test_id", testId, "user_id", userId));
        }
        return obj("status", 0, "msg", "You will appear for this test");
    }

    /** A request for a class's premium tests, for its admins to approve. */
    private Object joinRequest(Req req) {
        String classId = req.get("class_id");
        String userId = userId(req);
        if (store.byId("classrooms", classId) == null && store.byId("classes", classId) == null) return fail("No such class");
        if (store.count("join_requests", r -> Store.same(r.get("class_id"), classId) && Store.same(r.get("user_id"), userId)) > 0) {
            return obj("status", 101, "msg", "Your request is already waiting for approval");
        }
        store.insert("join_requests", obj("class_id", classId, "user_id", userId, "status", "pending"));
        return obj("status", 0, "msg", "Your request was sent to the class admin");
    }

    /** A class admin's new class picture. */
    private Object addClassImage(Req req) {
        Map<String, Object> m = membership(req.get("class_id"), req.get("user_id"));
        Req.Upload upload = req.files.get("class_img");
        if (m == null || !Store.same(m.get("is_admin"), 1)) return fail("Only a class admin can change its picture");
        if (upload == null) return fail("Pick a picture");
        String file = store.saveFile(req.server, upload.fileName, upload.bytes);
        store.update("classrooms", c -> Store.same(c.get("id"), req.get("class_id")), obj("class_image", file));
        return obj("status", 0, "msg", "Class picture updated", "class_image", file);
    }

    private static String serverClock() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss"));
    }

    /**
     * The institute's online tests (TestListActivity): those of the classes picked in the filter
     * (class_id, comma-separated; "0" or empty: the asker's own classes, all for an admin), newest
     * first, a page of limit from offset; status 1 means found, with the server clock.
     */
    private Object quizList(Req req) {
        Map<String, Object> asker = Core.member(req);
        String parentOf = req.get("parent_institute_user_id");
        Map<String, Object> pupil = parentOf.isEmpty() ? asker : Core.member(store, req.get("institute_user_id"));
        String picked = req.get("class_id").replaceAll("\\s", "");
        List<String> classes = new ArrayList<>();
        if (!picked.isEmpty() && !"0".equals(picked)) {
            classes.addAll(Arrays.asList(picked.split(",")));
        } else if (pupil != null && !Store.same(pupil.get("class_id"), 0)) {
            classes.add(text(pupil, "class_id"));
        }
        boolean all = classes.isEmpty() && "1".equals(req.get("role_id"));
        List<Map<String, Object>> tests = store.where("online_tests", t -> Store.same(t.get("institute_id"), req.get("institute_id"))
                && (all || classes.contains(text(t, "class_id"))));
        tests.sort((a, b) -> text(b, "test_date").compareTo(text(a, "test_date")));
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? tests.size() : (int) req.num("limit");
        Object memberId = pupil == null ? "" : pupil.get("id");
        List<Object> data = new ArrayList<>();
        for (int i = offset; i < tests.size() && data.size() < limit; i++) {
            Map<String, Object> t = tests.get(i);
            Map<String, Object> row = new java.util.LinkedHashMap<>(t);
            Map<String, Object> mine = appearance(t.get("id"), memberId);
            row.put("test_id", text(t, "id"));
            row.put("class_id", text(t, "class_id"));
            row.put("start_time", text(t, "test_date").length() > 11 ? text(t, "test_date").substring(11) : "");
            // dates as the list reads them (MM-dd-yyyy HH:mm:ss; the end a time of that day), the
            // start reminder ten minutes before the start
            row.put("test_date", appDateTime(text(t, "test_date")));
            row.put("end_time", text(t, "end_time").length() > 11 ? text(t, "end_time").substring(11) : text(t, "end_time"));
            java.time.format.DateTimeFormatter storedForm = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            row.put("notifiy_at", appDateTime(java.time.LocalDateTime.parse(text(t, "test_date"), storedForm).minusMinutes(10).format(storedForm)));
            row.put("server_date", serverClock().substring(0, 10));
            row.put("server_time", serverClock().substring(11));
            row.put("is_negative_mark", "0");
            row.put("neg_mark_count", "0");
            row.put("is_appear", mine == null ? 0 : 1);
            row.put("test_given", mine == null ? 0 : 1);
            row.put("in_time", mine == null ? "" : text(mine, "in_time"));
            row.put("total_appear", String.valueOf(store.where("test_appearances", "test_id", t.get("id")).size()));
            row.put("section", sections(t.get("id"), null));
            data.add(row);
        }
        return obj("status", data.isEmpty() ? 0 : 1, "msg", data.isEmpty() ? "No test found" : "", "server_date_time", serverClock(), "data", data);
    }

    /** The institute's classes for the online-test filter: status 1 with id and name. */
    private Object classesForFilter(Req req) {
        List<Object> data = new ArrayList<>();
        List<String> departments = Arrays.asList(req.get("department_id").replaceAll("\\s", "").split(","));
        // a student's filter holds its own class, a parent's its child's; staff choose among the department's
        Map<String, Object> member = store.byId("members", req.get("institute_user_id"));
        if (member != null && "4".equals(text(member, "role_id"))) member = store.byId("members", member.get("child_member_id"));
        Object ownClass = member != null && "3".equals(text(member, "role_id")) ? member.get("class_id") : null;
        for (Map<String, Object> c : store.table("classes")) {
            if (ownClass != null ? Store.same(c.get("id"), ownClass) : req.get("department_id").isEmpty() || departments.contains(text(c, "department_id"))) {
                data.add(obj("id", text(c, "id"), "name", text(c, "name")));
            }
        }
        return obj("status", data.isEmpty() ? 0 : 1, "msg", "", "data", data);
    }

    /** A stored yyyy-MM-dd HH:mm:ss as MM-dd-yyyy HH:mm:ss. */
    private static String appDateTime(String stored) {
        if (!stored.matches("\\d{4}-\\d{2}-\\d{2} .*")) return stored;
        return stored.substring(5, 7) + "-" + stored.substring(8, 10) + "-" + stored.substring(0, 4) + stored.substring(10);
    }

    /** A class's stores (MaterialStoreFragment); create_store 1 lets the class's creator or admins add one. */
    private Object classStores(Req req) {
        String userId = userId(req);
        Map<String, Object> classroom = store.byId("classrooms", req.get("class_id"));
        Map<String, Object> mine = membership(req.get("class_id"), userId);
        boolean owner = classroom != null && (Store.same(classroom.get("user_id"), userId) || (mine != null && Store.same(mine.get("is_admin"), 1)));
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> s : store.where("material_stores", "class_id", req.get("class_id"))) {
            Map<String, Object> creator = store.byId("users", s.get("user_id"));
            info.add(obj("store_id", text(s, "store_id"), "class_id", text(s, "class_id"), "user id", text(s, "user_id"),
                    "store_name", text(s, "store_name"), "on_create", text(s, "on_create"), "on_update", text(s, "on_update"),
                    "is_active", text(s, "is_active"), "profile_picture", text(creator, "pic"), "create_by", text(creator, "name"),
                    "file_count", String.valueOf(store.count("store_materials", m -> Store.same(m.get("store_id"), s.get("store_id")))),
                    "free_count", text(s, "free_count"), "premium_count", text(s, "premium_count"),
                    "can_edit", owner || Store.same(s.get("user_id"), userId) ? 1 : 0, "upload_material", owner || mine != null ? 1 : 0));
        }
        return obj("status", 0, "info", info, "create_store", owner && !"1".equals(req.get("guest_class")) ? 1 : 0);
    }

    private Object createClassStore(Req req) {
        if (req.get("store_name").trim().isEmpty()) return fail("Give the store a name");
        Map<String, Object> classroom = store.byId("classrooms", req.get("class_id"));
        if (classroom == null) return fail("Class not found");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        store.insert("material_stores", obj("store_id", store.newId(), "institute_id", req.get("institute_id"), "year_id", req.get("year_id"),
                "class_id", text(classroom, "id"), "classroom_name", text(classroom, "class_name"), "department_id", req.get("department_id"),
                "user_id", userId(req), "store_name", req.get("store_name").trim(), "upload_access", 1, "can_upload_material", 1,
                "is_active", "1", "free_count", "0", "premium_count", "0", "create_by", userId(req), "on_create", now, "on_update", now));
        return obj("status", 0, "msg", "Store created");
    }

    /** The materials of all stores of a class (store_show: store_id carries the class id), by keyword. */
    private Object classMaterials(Req req) {
        String keyword = req.get("keyword").toLowerCase();
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> s : store.where("material_stores", "class_id", req.get("store_id"))) {
            for (Map<String, Object> m : store.where("store_materials", "store_id", s.get("store_id"))) {
                if (keyword.isEmpty() || text(m, "mat_name").toLowerCase().contains(keyword)) info.add(m);
            }
        }
        return obj("status", 0, "info", info);
    }

    private Object deleteMaterial(Req req) {
        int n = store.delete("store_materials", m -> Store.same(m.get("mat_id"), req.get("mat_id")));
        store.delete("material_ratings", r -> Store.same(r.get("mat_id"), req.get("mat_id")));
        return n == 0 ? fail("Material not found") : obj("status", 0, "msg", "Material deleted");
    }

    private Object countDownload(Req req) {
        List<Map<String, Object>> found = store.where("store_materials", "mat_id", req.get("mat_id"));
        if (found.isEmpty()) return fail("Material not found");
        String count = String.valueOf(Integer.parseInt(text(found.get(0), "download_count").isEmpty() ? "0" : text(found.get(0), "download_count")) + 1);
        store.update("store_materials", m -> Store.same(m.get("mat_id"), req.get("mat_id")), obj("download_count", count));
        return obj("status", 0, "download_count", count);
    }

    /** One rating (1..5) per user and material; answers the new average and how many rated. */
    private Object rateMaterial(Req req) {
        String matId = req.get("mat_id");
        String userId = userId(req);
        if (store.where("store_materials", "mat_id", matId).isEmpty()) return fail("Material not found");
        if (!req.get("rating").matches("[1-5](\\.0+)?")) return fail("Give a rating from 1 to 5");
        store.delete("material_ratings", r -> Store.same(r.get("mat_id"), matId) && Store.same(r.get("user_id"), userId));
        store.insert("material_ratings", obj("mat_id", matId, "user_id", userId, "rating", Double.parseDouble(req.get("rating"))));
        double sum = 0;
        List<Map<String, Object>> ratings = store.where("material_ratings", "mat_id", matId);
        for (Map<String, Object> r : ratings) sum += Double.parseDouble(text(r, "rating"));
        String average = String.format(java.util.Locale.ROOT, "%.1f", sum / ratings.size());
        store.update("store_materials", m -> Store.same(m.get("mat_id"), matId), obj("rating", average, "user_rating", req.get("rating")));
        return obj("status", 0, "msg", "Rating saved", "new_rate", average, "rate_by_people", String.valueOf(ratings.size()));
    }

    /** A material's comments (MaterialDiscussFragment), oldest first, with who posted each. */
    private Object materialComments(Req req) {
        List<Object> info = new ArrayList<>();
        for (Map<String, Object> c : store.where("material_comments", "mat_id", req.get("mat_id"))) {
            Map<String, Object> u = store.byId("users", c.get("user_id"));
            info.add(obj("user_id", text(c, "user_id"), "profile_pic", text(u, "pic"), "PostedOn", text(c, "posted_on"),
                    "posted_by", text(u, "name"), "message", text(c, "message"), "user_city", text(u, "city")));
        }
        return obj("status", 0, "info", info);
    }

    private Object commentMaterial(Req req) {
        if (store.where("store_materials", "mat_id", req.get("mat_id")).isEmpty()) return fail("Material not found");
        if (req.get("message").trim().isEmpty()) return fail("Write a comment");
        store.insert("material_comments", obj("mat_id", req.get("mat_id"), "user_id", userId(req), "message", req.get("message").trim(),
                "posted_on", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return obj("status", 0, "msg", "Comment posted");
    }

    /** A material on or off the member's watchlist. */
    private Object watchMaterial(Req req, boolean add) {
        String matId = req.get("mat_id");
        String userId = userId(req);
        if (store.where("store_materials", "mat_id", matId).isEmpty()) return fail("Material not found");
        store.delete("material_watchlist", w -> Store.same(w.get("mat_id"), matId) && Store.same(w.get("user_id"), userId));
        if (add) store.insert("material_watchlist", obj("mat_id", matId, "user_id", userId));
        return obj("status", 0, "msg", add ? "Added to your watchlist" : "Removed from your watchlist");
    }
}
