// Part of the school-server stand-in: the endpoints of part P1 (start path: settings, countries, sign-in, institutes, offline audience, notification count, push token, sign-out).
package campus.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static campus.server.Json.fail;
import static campus.server.Json.obj;
import static campus.server.Json.text;

public final class P1 implements Part {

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

        // the user's institutes with role, years and departments (DashboardActivity stores them)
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
                Map<String, Object> institute = store.byId("institutes", m.get("institute_id"));
                Map<String, Object> year = Core.currentYear(store, m.get("institute_id"));
                Map<String, Object> record = new java.util.LinkedHashMap<>(institute == null ? obj() : institute);
                record.remove("id");
                record.putAll(obj("institute_id", text(m, "institute_id"), "institute_name", text(institute, "name"),
                        "institute_user_id", text(m, "id"), "institute_user_name", text(user, "name"),
                        "role", text(m, "role_id"), "role_id", text(m, "role_id"), "subrole_id", text(m, "subrole_id"),
                        "role_name", Core.roleName(store, m.get("role_id")), "current_year_id", text(year, "id"),
                        "department_id", text(m, "department_id"), "year_list", Core.yearList(store, m.get("institute_id"))));
                institutes.add(record);
            }
            return obj("status", 0, "user_status", active ? "1" : "0",
                    "display_message", active ? "" : "Your account is no longer active. Please sign in again.", "institutes", institutes);
        });

        // a department's standards, classes, subjects and people (offline audience cache)
        server.on("offlineuserdata_2", req -> {
            String departmentId = req.get("department_id");
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> d : store.where("departments", "institute_id", req.get("i_id"))) {
                if (!req.get("year_id").isEmpty() && !Store.same(d.get("year_id"), req.get("year_id"))) {
                    continue;
                }
                if (!departmentId.isEmpty() && !departmentId.equals("0") && !Store.same(d.get("id"), departmentId)) {
                    continue;
                }
                departments.add(department(store, d));
            }
            return Json.list(obj("year_id", req.get("year_id"), "departments", departments));
        });

        // the students and parents of one standard of a department, asked for one standard after another
        server.on("offlineuserdata_audience_temp", req -> {
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> d : store.where("departments", "id", req.get("department_id"))) {
                List<Object> audience = new ArrayList<>();
                for (Map<String, Object> m : store.where("members", "department_id", d.get("id"))) {
                    Map<String, Object> inClass = store.byId("classes", m.get("class_id"));
                    if (!staff(m) && (req.get("standard_id").isEmpty() || inClass != null && Store.same(inClass.get("standard_id"), req.get("standard_id")))) {
                        audience.add(person(store, m));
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
    }

    /** One department with its standards, classrooms (with subjects) and members, as the audience cache reads it. */
    static Map<String, Object> department(Store store, Map<String, Object> d) {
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
                Map<String, Object> classroom = obj("class_id", c.get("id"), "standard_id", s.get("id"), "class_name", c.get("name"), "subjects", classSubjects);
                ofStandard.add(classroom);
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
        return obj("id", d.get("id"), "name", d.get("name"), "standards", standards, "classrooms", classrooms, "subjects", subjects, "audience", audience);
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
}
