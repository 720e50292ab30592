// Part of the school-server stand-in: the endpoints of the start path: settings, countries, sign-in, institutes, offline audience, notification count, push token, sign-out.
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.text;

public final class StartEndpoints implements Endpoints {

    @Override
    public void register(CampusServer server) {
        Store store = server.store;

        // update and registration settings of the institute (SplashScreen, AuthenticationPermission)
        server.on("check_general_settings", req -> {
            Map<String, Object> settings = store.first("settings", "institute_id", req.any("institute_id", "i_id"));
            if (settings == null) {
                settings = store.table("settings").isEmpty() ? obj() : store.table("settings").get(0);
            }
            Map<String, Object> answer = obj("status", 0, "message", "");
            for (String field : new String[]{"version", "comp_updt", "update_role", "reg_line", "class_ui", "reg_code", "coupon_active"}) {
                answer.put(field, text(settings, field));
            }
            answer.put("instiute_id", "");
            return answer;
        });

        server.on("countrylist_v2", req -> obj("status", 0, "countries", store.table("countries")));

        // sign-in by country, mobile and password; status 2 asks to pick one of several institutes
        server.on("login", req -> {
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.where("users", "mobile", req.get("mobile").trim())) {
                if (req.get("country_id").isEmpty() || Store.same(u.get("country_id"), req.get("country_id"))) {
                    user = u;
                }
            }
            if (user == null || !Store.same(user.get("password"), req.get("password"))) {
                return fail("Invalid mobile number or password");
            }
            List<Map<String, Object>> members = store.where("members", "user_id", user.get("id"));
            List<Object> institutes = new ArrayList<>();
            for (Map<String, Object> m : members) {
                Map<String, Object> institute = store.byId("institutes", m.get("institute_id"));
                institutes.add(obj("institute_id", m.get("institute_id"), "institute_name", text(institute, "name"), "is_expired", institute == null ? 0 : institute.get("is_expired")));
            }
            Map<String, Object> member = null;
            for (Map<String, Object> m : members) {
                if (Store.same(m.get("institute_id"), req.get("institute_id"))) {
                    member = m;
                }
            }
            if (member == null && members.size() == 1) {
                member = members.get(0);
            }
            if (member == null) {
                Map<String, Object> answer = members.isEmpty() ? fail("This number is not registered with any institute") : fail("Select your institute");
                answer.put("status", members.isEmpty() ? 1 : 2);
                answer.put("institutes", institutes);
                return answer;
            }
            String token = UUID.randomUUID().toString();
            store.insert("sessions", obj("token", token, "user_id", user.get("id"), "member_id", member.get("id"),
                    "device_id", req.get("deviceId"), "fcm_token", req.get("fcm_token"), "device_type", req.get("device_type")));
            Map<String, Object> institute = store.byId("institutes", member.get("institute_id"));
            Map<String, Object> country = store.byId("countries", user.get("country_id"));
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> m : store.where("members", "user_id", user.get("id"))) {
                Map<String, Object> child = Core.member(store, m.get("child_member_id"));
                if (child != null) {
                    Map<String, Object> childUser = store.byId("users", child.get("user_id"));
                    children.add(obj("user_id", child.get("user_id"), "institute_user_id", child.get("id"), "name", text(childUser, "name"),
                            "institute", text(store.byId("institutes", child.get("institute_id")), "name"), "profile_image", text(childUser, "pic"),
                            "institute_id", child.get("institute_id"), "parent_institute_user_id", m.get("id")));
                }
            }
            Map<String, Object> firstChild = Core.member(store, member.get("child_member_id"));
            return obj("ID", text(user, "id"), "institute_user_id", text(member, "id"), "role_id", text(member, "role_id"),
                    "subrole_id", text(member, "subrole_id"), "role_name", Core.roleName(store, member.get("role_id")),
                    "name", text(user, "name"), "user_pic", text(user, "pic"), "profile_pic", text(user, "pic"),
                    "institute_id", text(member, "institute_id"), "institute_name", text(institute, "name"),
                    "countrie_id", text(user, "country_id"), "country_name", text(country, "name"), "cityName", text(user, "city"),
                    "institute_logo", text(institute, "logo"), "children_id", firstChild == null ? "" : text(firstChild, "id"),
                    "status", 0, "msg", "Login successful", "token", token, "institutes", institutes, "children", children);
        });

        // the user's institutes with role, years and departments, the role's features and a parent's children (DashboardActivity stores them in Realm)
        server.on("multiinstitute2", req -> {
            Map<String, Object> user = store.byId("users", req.any("ID", "user_id"));
            if (user == null) {
                Map<String, Object> m = Core.member(store, req.any("intitute_user_id", "institute_user_id"));
                user = m == null ? null : store.byId("users", m.get("user_id"));
            }
            if (user == null) {
                return obj("status", 0, "user_status", "0", "display_message", "Your account is no longer active. Please sign in again.", "institutes", new ArrayList<>());
            }
            List<Object> institutes = new ArrayList<>();
            boolean active = false;
            for (Map<String, Object> m : store.where("members", "user_id", user.get("id"))) {
                active |= Store.same(m.get("status"), 1);
                institutes.add(instituteRecord(store, user, m));
            }
            return obj("status", 0, "user_status", active ? "1" : "0",
                    "display_message", active ? "" : "Your account is no longer active. Please sign in again.", "institutes", institutes);
        });

        // a department's standards, classes, subjects and people (offline audience cache)
        server.on("offlineuserdata_2", req -> {
            String departmentId = req.get("department_id");
            List<Object> departments = new ArrayList<>();
            List<Map<String, Object>> asMember = store.where("members", m -> Store.same(m.get("user_id"), req.get("user_id")) && Store.same(m.get("institute_id"), req.get("i_id")));
            for (Map<String, Object> d : store.where("departments", "institute_id", req.get("i_id"))) {
                if (!req.get("year_id").isEmpty() && !Store.same(d.get("year_id"), req.get("year_id"))) {
                    continue;
                }
                if (!departmentId.isEmpty() && !departmentId.equals("0") && !Store.same(d.get("id"), departmentId)) {
                    continue;
                }
                departments.add(department(store, d, asMember.isEmpty() ? null : asMember.get(0)));
            }
            return Json.list(obj("i_id", req.num("i_id"), "year_id", req.get("year_id"), "departments", departments));
        });

        // the students and parents of one standard of a department, asked for one standard after another
        server.on("offlineuserdata_audience_temp", req -> {
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> d : store.where("departments", "id", req.get("department_id"))) {
                List<Object> audience = new ArrayList<>();
                for (Map<String, Object> m : store.where("members", "department_id", d.get("id"))) {
                    Map<String, Object> inClass = store.byId("classes", m.get("class_id"));
                    if (!staff(m) && (req.get("standard_id").isEmpty() || inClass != null && Store.same(inClass.get("standard_id"), req.get("standard_id")))) {
                        Map<String, Object> student = person(store, m);
                        if (inClass != null) {
                            List<Object> subjects = new ArrayList<>();
                            for (Map<String, Object> sub : store.where("subjects", "class_id", inClass.get("id"))) {
                                subjects.add(obj("subject_id", sub.get("id"), "subject_name", sub.get("name"), "class_id", inClass.get("id")));
                            }
                            student.put("classrooms", Json.list(obj("class_id", inClass.get("id"), "standard_id", inClass.get("standard_id"),
                                    "class_name", inClass.get("name"), "roll_no", text(m, "roll_no"), "subjects", subjects, "subjects2", subjects)));
                        }
                        audience.add(student);
                    }
                }
                departments.add(obj("id", d.get("id"), "name", d.get("name"), "audience", audience));
            }
            return obj("status", 0, "departments", departments);
        });

        server.on("count_newUnread_notification", req -> {
            String memberId = req.any("institute_user_id", "intitute_user_id");
            int count = store.count("notifications", n -> Store.same(n.get("member_id"), memberId) && !Store.same(n.get("read"), 1)
                    && (req.get("year_id").isEmpty() || Store.same(n.get("year_id"), req.get("year_id"))));
            return obj("status", 0, "info", Json.list(obj("new_notification", String.valueOf(count))));
        });

        server.on("add_fcm_token", req -> {
            if (req.get("user_id").isEmpty() || req.get("fcm_token").isEmpty()) {
                return fail("user_id and fcm_token are required");
            }
            store.delete("fcm_tokens", t -> Store.same(t.get("fcm_token"), req.get("fcm_token")));
            store.insert("fcm_tokens", obj("user_id", req.get("user_id"), "fcm_token", req.get("fcm_token"), "device_type", req.get("device_type")));
            return obj("status", 0, "message", "Token saved");
        });

        // sign-out: the user's sessions on this device end
        server.on("logout", req -> {
            int ended = store.delete("sessions", s -> Store.same(s.get("user_id"), req.get("user_id"))
                    && (req.get("device_id").isEmpty() || Store.same(s.get("device_id"), req.get("device_id"))));
            return obj("status", 0, "message", "Logged out", "sessions_ended", ended);
        });
        // forgot password: an OTP for the mobile's user (status 2 asks to pick one of several institutes), then check it, then a new password
        server.on("send_otp", req -> {
            List<Map<String, Object>> users = store.where("users", "mobile", req.get("mobile").trim());
            if (users.isEmpty()) {
                return fail("This mobile number is not registered");
            }
            Map<String, Object> user = users.get(0);
            List<Map<String, Object>> members = store.where("members", "user_id", user.get("id"));
            if (members.size() > 1 && req.get("i_id").isEmpty()) {
                List<Object> institutes = new ArrayList<>();
                for (Map<String, Object> m : members) {
                    institutes.add(obj("id", m.get("institute_id"), "name", text(store.byId("institutes", m.get("institute_id")), "name")));
                }
                Map<String, Object> answer = fail("Select your institute");
                answer.put("status", 2);
                answer.put("institutes", institutes);
                return answer;
            }
            String otp = newOtp(store, text(user, "mobile"));
            return obj("status", 0, "msg", "OTP sent to " + text(user, "mobile"), "user_id", user.get("id"), "otp_length", otp.length());
        });

        server.on("check_otp", req -> {
            Map<String, Object> user = store.byId("users", req.get("user_id"));
            if (user == null || !otpMatches(store, text(user, "mobile"), req.get("otp"))) {
                return fail("Invalid OTP");
            }
            return obj("status", 0, "msg", "OTP verified");
        });

        server.on("change_password", req -> {
            String userId = req.any("user_id", "userId");
            String password = req.any("new_pass", "password", "new_password");
            if (store.byId("users", userId) == null || password.isEmpty()) {
                return fail("Password not changed");
            }
            store.update("users", u -> Store.same(u.get("id"), userId), obj("password", password));
            return obj("status", 0, "msg", "Password changed successfully");
        });

        // registration: phase one checks the mobile, an OTP is sent and verified, the user is stored, then the profile picture
        server.on("register_phase1", req -> {
            if (!store.where("users", "mobile", req.get("mobile").trim()).isEmpty()) {
                return obj("status", 1, "msg", "This mobile number is already registered", "display_message", "This mobile number is already registered. Please log in.");
            }
            return obj("status", 0, "msg", "", "mobile", req.get("mobile").trim(), "countyID", req.num("country_id"), "name", "",
                    "field_name", 1, "field_password", 1, "field_city", 1, "field_institute_code", 1, "field_parent_name", 0,
                    "field_parent_number", 0, "field_role", 0, "i_code_message", "Institute code (optional)", "display_message", "");
        });

        server.on("register_otp", req -> {
            String otp = newOtp(store, req.get("mobile").trim());
            return obj("status", 0, "msg", "OTP sent", "otp_length", otp.length(), "institutes", new ArrayList<>());
        });

        server.on("verify_otp", req -> otpMatches(store, req.get("mobile").trim(), req.get("otp"))
                ? obj("status", 0, "msg", "OTP verified") : fail("Invalid OTP"));

        server.on("user_registration", req -> {
            String mobile = req.get("mobile").trim();
            if (mobile.isEmpty() || req.get("name").trim().isEmpty()) {
                return fail("Name and mobile are required");
            }
            if (!store.where("users", "mobile", mobile).isEmpty()) {
                return fail("This mobile number is already registered");
            }
            Map<String, Object> user = store.insert("users", obj("name", req.get("name").trim(), "mobile", mobile, "country_id", req.get("country_id"),
                    "password", req.get("pwd"), "email", "", "pic", "", "city", req.get("city")));
            Map<String, Object> institute = store.table("institutes").isEmpty() ? null : store.where("institutes", i -> Store.same(i.get("is_guest"), 1)).stream().findFirst().orElse(null);
            Map<String, Object> member = institute == null ? null : store.insert("members", obj("user_id", user.get("id"), "institute_id", institute.get("id"),
                    "role_id", 3, "subrole_id", 0, "department_id", 0, "class_id", 0, "roll_no", "", "status", 1));
            return obj("status", 0, "msg", "Registration successful", "name", user.get("name"), "stud_id", user.get("id"),
                    "institute_id", institute == null ? 0 : institute.get("id"), "institute_name", text(institute, "name"),
                    "institute_logo", text(institute, "logo"), "institute_user_id", member == null ? 0 : member.get("id"),
                    "role_id", member == null ? 0 : member.get("role_id"));
        });

        server.on("upload_user_profile_pic", req -> {
            Req.Upload picture = req.files.values().stream().findFirst().orElse(null);
            List<Map<String, Object>> users = store.where("users", "mobile", req.get("mobile").trim());
            if (picture == null || users.isEmpty()) {
                return fail("Profile picture not uploaded");
            }
            String url = store.saveFile(server, picture.fileName, picture.bytes);
            store.update("users", u -> Store.same(u.get("id"), users.get(0).get("id")), obj("pic", url));
            // the app keeps the reply's message (GenericAPIResponse) as the picture's address (Prefs pic111)
            return obj("status", 0, "msg", "Profile picture uploaded", "message", url, "data", url);
        });

        // the cities of a country (registration's city picker)
        server.on("select_city", req -> {
            Map<String, Object> country = store.byId("countries", req.any("country_id", "countryId"));
            Object cities = country == null ? new ArrayList<>() : country.get("city");
            return obj("status", 0, "data", cities == null ? new ArrayList<>() : cities);
        });

        // the institute web pages (WebViewLauncher's screen codes, the drawer's add-users page): one entry each, under this server
        server.on("get_api_urls", req -> {
            Map<String, Object> answer = obj("status", 0);
            for (String page : new String[]{"add_user", "complaint", "take_fees", "attendance_report", "library", "result_report", "student_fee", "fees_report"}) {
                answer.put(page, obj("url", server.url() + "web/" + page + "/"));
            }
            return answer;
        });

        // join an institute by its code with a role (drawer "redeem")
        server.on("redeem_institute", req -> {
            Map<String, Object> institute = store.first("institutes", "code", req.any("institute_code", "code", "i_code").trim());
            Map<String, Object> user = req.user();
            if (user == null) {
                user = store.byId("users", req.any("user_id", "userId"));
            }
            if (institute == null || user == null) {
                return fail("Invalid institute code");
            }
            Object userId = user.get("id");
            Object instituteId = institute.get("id");
            if (store.count("members", m -> Store.same(m.get("user_id"), userId) && Store.same(m.get("institute_id"), instituteId)) > 0) {
                return fail("You are already a member of " + text(institute, "name"));
            }
            store.insert("members", obj("user_id", userId, "institute_id", instituteId, "role_id", req.any("role", "role_id").isEmpty() ? "3" : req.any("role", "role_id"),
                    "subrole_id", 0, "department_id", 0, "class_id", 0, "roll_no", "", "status", 1));
            return Json.ok("You have joined " + text(institute, "name"), obj("institute_id", instituteId));
        });
        // the dashboard's announcement block: the newest announcement of the institute and how many the member has not seen
        server.on("announcement/dashboard_announcement", req -> {
            String instituteId = req.get("institute_id");
            String memberId = req.get("institute_user_id");
            List<Map<String, Object>> announcements = store.where("announcements", a -> Store.same(a.get("institute_id"), instituteId));
            if (announcements.isEmpty()) {
                return obj("status", 0, "data", new ArrayList<>());
            }
            Map<String, Object> newest = announcements.get(announcements.size() - 1);
            int unseen = 0;
            for (Map<String, Object> a : announcements) {
                if (store.count("announcement_views", v -> Store.same(v.get("announcement_id"), a.get("id")) && Store.same(v.get("member_id"), memberId)) == 0) {
                    unseen++;
                }
            }
            return obj("status", 0, "data", Json.list(obj("id", newest.get("id"), "description", text(newest, "description"),
                    "audio_name", text(newest, "audio_name"), "media_path", text(newest, "media_path"), "new_announcement_count", unseen)));
        });

        // the dashboard's image slider: the images of the institute's album
        // one album's pictures; without an album id every album of the user's institutes, each with its pictures
        server.on("list_images", req -> {
            if (!req.get("albumId").isEmpty()) {
                return obj("status", 0, "images", Json.list(album(store, req.get("albumId"), null)));
            }
            List<Object> albums = new ArrayList<>();
            for (Map<String, Object> a : store.where("gallery_albums", a -> sees(store, req.get("user_id"), a.get("department_id")))) {
                albums.add(album(store, a.get("albumId"), a.get("name")));
            }
            return obj("status", 0, "images", albums);
        });
        // the noticeboard of the user's institutes, newest first
        server.on("GetNoticeboardData", req -> {
            List<Object> notices = new ArrayList<>();
            for (Map<String, Object> m : store.where("members", "user_id", req.get("user_id"))) {
                for (Map<String, Object> n : store.where("notices", "institute_id", m.get("institute_id"))) {
                    notices.add(0, obj("nb_id", n.get("id"), "nb_title", text(n, "title"), "nb_desc", text(n, "description"),
                            "nb_image", imageUrl(server, n), "created_date", text(n, "created_date")));
                }
            }
            return notices.isEmpty() ? fail("No notices yet") : obj("status", 0, "msg", notices.size() + " notice(s)", "data", notices);
        });
        // the member's notifications, newest first, a page at a time
        server.on("get_notifications", req -> {
            String memberId = req.get("institute_user_id");
            List<Map<String, Object>> rows = store.where("notifications", n -> Store.same(n.get("member_id"), memberId)
                    && (req.get("year_id").isEmpty() || req.get("year_id").equals("0") || Store.same(n.get("year_id"), req.get("year_id"))));
            List<Object> info = new ArrayList<>();
            int offset = (int) req.num("offset");
            int limit = req.get("limit").isEmpty() ? rows.size() : (int) req.num("limit");
            for (int i = rows.size() - 1 - offset; i >= 0 && info.size() < limit; i--) {
                Map<String, Object> n = rows.get(i);
                info.add(obj("notificaion_id", n.get("id"), "notification_insti_user_id", n.get("member_id"), "notification", text(n, "title"),
                        "notification_type", n.get("type") == null ? "" : n.get("type"), "identifier_id", text(n, "identifier_id"),
                        "action_id", text(n, "action_id"), "class_id", text(n, "class_id"), "report_url", text(n, "report_url"),
                        "is_read", Store.same(n.get("read"), 1) ? "1" : "0", "viewed", Store.same(n.get("read"), 1) ? "1" : "0",
                        "on_create", text(n, "created")));
                // the member has now seen this page of the list: its rows count as read from here on
                n.put("read", 1);
            }
            return obj("status", 0, "info", info);
        });

        server.on("read_notification", req -> {
            String id = req.any("notification_id", "notificaion_id", "id");
            int changed = store.update("notifications", n -> Store.same(n.get("id"), id), obj("read", 1));
            return changed == 0 ? fail("No such notification") : obj("status", 0, "msg", "Marked as read");
        });
        // an occasion greeting (the "wish" push): its title, text, institute and the member it greets
        server.on("birthday_detail", req -> {
            Map<String, Object> wish = store.byId("wishes", req.get("birthday_id"));
            if (wish == null) {
                return fail("Greeting not found");
            }
            Map<String, Object> member = Core.member(store, wish.get("member_id"));
            Map<String, Object> user = member == null ? null : store.byId("users", member.get("user_id"));
            return obj("status", 0, "data", obj("wish_title", text(wish, "title"), "wish_description", text(wish, "description"),
                    "institute_name", text(store.byId("institutes", wish.get("institute_id")), "name"), "user_name", text(user, "name")));
        });
        // the guest dashboard's classes (view_class, class_room_join, get_class_rooms) are answered by ClassroomEndpoints
    }

    /**
     * One institute of a member as the app's Realm record reads it: the institute's own columns, the member's
     * role and names, the current year, the years with their departments, the classes it may address, a
     * parent's children, and a 1 for each feature its role has (roles[].features in the data file).
     */
    static Map<String, Object> instituteRecord(Store store, Map<String, Object> user, Map<String, Object> m) {
        Map<String, Object> institute = store.byId("institutes", m.get("institute_id"));
        Map<String, Object> record = new java.util.LinkedHashMap<>(institute == null ? obj() : institute);
        record.remove("id");
        Map<String, Object> year = Core.currentYear(store, m.get("institute_id"));
        Map<String, Object> album = store.table("gallery_albums").stream()
                .filter(a -> Store.same(a.get("institute_id"), m.get("institute_id"))).findFirst().orElse(null);
        // the SMS the institute has left (the balance other modules' SMS spend)
        Map<String, Object> sms = store.first("sms_balances", "institute_id", m.get("institute_id"));
        record.putAll(obj("institute_id", text(m, "institute_id"), "institute_name", text(institute, "name"),
                "institute_user_id", text(m, "id"), "institute_user_name", text(user, "name"), "user_pic", text(user, "pic"),
                "role", text(m, "role_id"), "role_name", Core.roleName(store, m.get("role_id")), "is_guest", text(institute, "is_guest"),
                "current_year_id", text(year, "id"), "remaining_balance", sms == null || sms.get("sms_balance") == null ? 0 : sms.get("sms_balance"),
                "album_id", album == null ? "" : text(album, "albumId"), "year_list", years(store, m.get("institute_id"))));
        for (String feature : text(store.byId("roles", m.get("role_id")), "features").split(",")) {
            if (!feature.trim().isEmpty()) {
                record.put(feature.trim(), 1);
            }
        }
        List<Object> classes = new ArrayList<>();
        for (Map<String, Object> d : store.where("departments", "institute_id", m.get("institute_id"))) {
            for (Map<String, Object> c : store.where("classes", "department_id", d.get("id"))) {
                classes.add(obj("class_id", text(c, "id"), "class_name", text(c, "name")));
            }
        }
        record.put("class_list", classes);
        List<Object> children = new ArrayList<>();
        Map<String, Object> child = Core.member(store, m.get("child_member_id"));
        if (child != null) {
            Map<String, Object> childUser = store.byId("users", child.get("user_id"));
            Map<String, Object> childClass = store.byId("classes", child.get("class_id"));
            Map<String, Object> childYear = Core.currentYear(store, child.get("institute_id"));
            children.add(obj("student_name", text(childUser, "name"), "student_user_id", text(child, "user_id"), "profile_pic", text(childUser, "pic"),
                    "institute_name", text(store.byId("institutes", child.get("institute_id")), "name"), "student_institute_id", text(child, "id"),
                    "classroom", text(childClass, "name"), "department_id", text(child, "department_id"),
                    "year_id", childYear == null ? 0 : childYear.get("id"), "year_name", text(childYear, "name")));
        }
        record.put("children", children);
        return record;
    }

    /** An institute's years, each with its departments (id, name, and the counts of materials the guest dashboard shows). */
    static List<Object> years(Store store, Object instituteId) {
        List<Object> years = new ArrayList<>();
        for (Map<String, Object> year : store.where("years", "institute_id", instituteId)) {
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> d : store.where("departments", "year_id", year.get("id"))) {
                int materials = store.count("materials", x -> Store.same(x.get("department_id"), d.get("id")));
                departments.add(obj("id", d.get("id"), "department_name", d.get("name"), "materials", String.valueOf(materials), "new_materials", "0"));
            }
            years.add(obj("id", year.get("id"), "name", year.get("name"), "department_list", departments,
                    "code", year.get("start_date"), "description", year.get("end_date")));
        }
        return years;
    }

    /** A notice's picture as a URL on this server: a name from the data file is a file of stubs/server/seed, kept on first use. */
    static String imageUrl(CampusServer server, Map<String, Object> notice) {
        String image = text(notice, "image");
        if (image.isEmpty() || image.startsWith("http")) {
            return image;
        }
        try {
            String url = server.store.saveFile(server, image, java.nio.file.Files.readAllBytes(CampusServer.dataFile().resolveSibling("seed").resolve(image)));
            notice.put("image", url);
            return url;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed file " + image, e);
        }
    }

    /** The request's member: institute_user_id, else the member of user_id in institute_id. */
    static String memberOf(Store store, Req req) {
        if (!req.get("institute_user_id").isEmpty()) {
            return req.get("institute_user_id");
        }
        for (Map<String, Object> m : store.where("members", "user_id", req.get("user_id"))) {
            if (req.get("institute_id").isEmpty() || Store.same(m.get("institute_id"), req.get("institute_id"))) {
                return text(m, "id");
            }
        }
        return "";
    }

    static boolean joinedClass(Store store, Object memberId, Object classId) {
        return store.count("class_joins", j -> Store.same(j.get("member_id"), memberId) && Store.same(j.get("class_id"), classId)) > 0;
    }

    /** A new six-digit OTP for a mobile number, replacing any earlier one, sent to it as a text message (printed). */
    static String newOtp(Store store, String mobile) {
        String otp = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
        store.delete("otps", o -> Store.same(o.get("mobile"), mobile));
        store.insert("otps", obj("mobile", mobile, "otp", otp));
        // the text message the user's phone would get
        System.out.println("campus-server: SMS to " + mobile + ": your OTP is " + otp);
        return otp;
    }

    static boolean otpMatches(Store store, String mobile, String otp) {
        Map<String, Object> stored = store.first("otps", "mobile", mobile);
        return stored != null && !otp.trim().isEmpty() && Store.same(stored.get("otp"), otp.trim());
    }

    /** One department with its standards, classrooms (with subjects) and members, as the audience cache reads it. */
    static Map<String, Object> department(Store store, Map<String, Object> d, Map<String, Object> member) {
        List<Object> standards = new ArrayList<>();
        List<Object> classrooms = new ArrayList<>();
        List<Object> subjects = new ArrayList<>();
        for (Map<String, Object> s : store.where("standards", "department_id", d.get("id"))) {
            List<Object> ofStandard = new ArrayList<>();
            for (Map<String, Object> c : store.where("classes", "standard_id", s.get("id"))) {
                List<Object> classSubjects = new ArrayList<>();
                for (Map<String, Object> sub : store.where("subjects", "class_id", c.get("id"))) {
                    Map<String, Object> subject = obj("subject_id", sub.get("id"), "subject_name", sub.get("name"), "class_id", c.get("id"));
                    classSubjects.add(subject);
                    subjects.add(subject);
                }
                List<Object> classTeachers = new ArrayList<>();
                for (Map<String, Object> m : store.where("members", m -> Store.same(m.get("class_id"), c.get("id")) && Store.same(m.get("role_id"), 2))) {
                    Map<String, Object> user = store.byId("users", m.get("user_id"));
                    classTeachers.add(obj("classteacher_id", m.get("id"), "classteacher_name", user == null ? "" : user.get("name"), "institute_user_id", m.get("id")));
                }
                Map<String, Object> classroom = obj("class_id", c.get("id"), "standard_id", s.get("id"), "class_name", c.get("name"), "subjects", classSubjects, "subjects2", classSubjects,
                        "class_teachers", classTeachers);
                ofStandard.add(classroom);
                // the member's right on the class (6: enters its exam marks): admins on every class, a teacher on her own and those she teaches
                if (member != null && (Store.same(member.get("role_id"), 1) || Store.same(member.get("role_id"), 2)
                        && (Store.same(member.get("class_id"), c.get("id")) || store.count("subjects", sub -> Store.same(sub.get("class_id"), c.get("id"))
                        && Store.same(sub.get("teacher_member_id"), member.get("id"))) > 0))) {
                    classroom.put("rights", "6");
                }
                // a student's right on his own class, a parent's on the child's (3: sees its results, the progress report's class field)
                Map<String, Object> student = member != null && Store.same(member.get("role_id"), 4) ? store.byId("members", member.get("child_member_id")) : member;
                if (student != null && Store.same(student.get("role_id"), 3) && Store.same(student.get("class_id"), c.get("id"))) {
                    classroom.put("rights", "3");
                }
                classrooms.add(classroom);
            }
            standards.add(obj("standard_id", s.get("id"), "standard_name", s.get("name"), "classrooms", ofStandard));
        }
        // staff here; students and parents come per standard from offlineuserdata_audience_temp
        List<Object> audience = new ArrayList<>();
        for (Map<String, Object> m : store.where("members", "department_id", d.get("id"))) {
            if (staff(m)) {
                audience.add(person(store, m));
            }
        }
        // the department's owner: its first admin
        List<Map<String, Object>> admins = store.where("members", m -> Store.same(m.get("department_id"), d.get("id")) && Store.same(m.get("role_id"), 1));
        return obj("owner", admins.isEmpty() ? null : person(store, admins.get(0)), "id", d.get("id"), "name", d.get("name"), "standards", standards, "classrooms", classrooms, "subjects", subjects, "audience", audience);
    }

    /** Admins (role 1) and faculty (role 2). */
    static boolean staff(Map<String, Object> member) {
        return Store.same(member.get("role_id"), 1) || Store.same(member.get("role_id"), 2);
    }

    /** A member as the audience lists read one. */
    static Map<String, Object> person(Store store, Map<String, Object> m) {
        Map<String, Object> user = store.byId("users", m.get("user_id"));
        return obj("id", m.get("user_id"), "institute_user_id", m.get("id"), "role_id", m.get("role_id"), "subrole_id", m.get("subrole_id"),
                "role_name", Core.roleName(store, m.get("role_id")), "name", text(user, "name"), "status", m.get("status"),
                "profile_pic", text(user, "pic"), "roll_no", text(m, "roll_no"), "city_name", text(user, "city"),
                "email", text(user, "email"), "mobile", text(user, "mobile"), "class_id", m.get("class_id"));
    }

    private static Map<String, Object> album(Store store, Object albumId, Object name) {
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> image : store.where("gallery_images", i -> Store.same(i.get("album_id"), albumId))) {
            images.add(obj("id", image.get("id"), "name", text(image, "url"), "type", image.get("type") == null ? "image" : image.get("type")));
        }
        Map<String, Object> answer = obj("album_id", albumId, "name", name, "imageDetails", obj("images", images));
        // what the album's edit form reads back: its description, classes and standards ("0" is all of its departments')
        Map<String, Object> record = store.first("gallery_albums", "albumId", albumId);
        if (record != null) {
            List<Object> classIds = new ArrayList<>();
            List<Object> standardIds = new ArrayList<>();
            for (Map<String, Object> c : store.where("classes", c -> ("," + text(record, "department_id") + ",").contains("," + c.get("department_id") + ","))) {
                if (Arrays.asList(text(record, "class_id").split(",")).contains(String.valueOf(c.get("id"))) || "0".equals(text(record, "class_id"))) {
                    classIds.add(obj("classId", c.get("id")));
                }
                boolean standard = Arrays.asList(text(record, "standardId").split(",")).contains(String.valueOf(c.get("standard_id"))) || "0".equals(text(record, "standardId"));
                if (standard && !standardIds.contains(obj("standardId", c.get("standard_id")))) {
                    standardIds.add(obj("standardId", c.get("standard_id")));
                }
            }
            answer.put("desc", text(record, "desc"));
            answer.put("classNameId", classIds);
            answer.put("standardNameId", standardIds);
        }
        return answer;
    }

    /** Whether a user is a member of the institute of a department (an album without one is everyone's). */
    private static boolean sees(Store store, String userId, Object departmentId) {
        Map<String, Object> department = store.byId("departments", departmentId);
        return department == null || !store.where("members", m -> Store.same(m.get("user_id"), userId)
                && Store.same(m.get("institute_id"), department.get("institute_id"))).isEmpty();
    }
}
