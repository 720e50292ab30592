// Part of the school-server stand-in: what the endpoint files share (uploaded files, the signed-in member, institute data as the app reads it).
package campus.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static campus.server.Json.obj;
import static campus.server.Json.text;

public final class Core implements Endpoints {

    @Override
    public void register(CampusServer server) {
        // files the app uploaded, at the URL Store.saveFile gave out
        server.on("files/*", req -> {
            String name = req.path.substring(req.path.indexOf("files/") + "files/".length());
            byte[] bytes = server.store.file(name);
            return bytes == null
                    ? new CampusServer.Raw(404, "text/plain", new byte[0])
                    : new CampusServer.Raw(200, java.net.URLConnection.guessContentTypeFromName(name) == null
                    ? "application/octet-stream" : java.net.URLConnection.guessContentTypeFromName(name), bytes);
        });
    }

    /** The member (a user's place in an institute: role, department, class) with this institute_user_id. */
    public static Map<String, Object> member(Store store, Object memberId) {
        return store.byId("members", memberId);
    }

    /** The member of the request: institute_user_id, else the user id within the institute i_id/institute_id. */
    public static Map<String, Object> member(Req req) {
        Store store = req.server.store;
        String memberId = req.any("institute_user_id", "intitute_user_id", "instituteUserId", "i_u_id");
        if (!memberId.isEmpty() && member(store, memberId) != null) {
            return member(store, memberId);
        }
        Map<String, Object> user = req.user();
        String instituteId = req.any("i_id", "institute_id", "instituteId");
        if (user == null) {
            return null;
        }
        for (Map<String, Object> m : store.where("members", "user_id", user.get("id"))) {
            if (instituteId.isEmpty() || Store.same(m.get("institute_id"), instituteId)) {
                return m;
            }
        }
        return null;
    }

    public static String roleName(Store store, Object roleId) {
        return text(store.byId("roles", roleId), "name");
    }

    public static Map<String, Object> currentYear(Store store, Object instituteId) {
        Map<String, Object> any = null;
        for (Map<String, Object> year : store.where("years", "institute_id", instituteId)) {
            if (Store.same(year.get("is_current"), 1)) {
                return year;
            }
            any = any == null ? year : any;
        }
        return any;
    }

    /** The years of an institute with their departments, as the app's year/department lists read them. */
    public static List<Object> yearList(Store store, Object instituteId) {
        List<Object> years = new ArrayList<>();
        for (Map<String, Object> year : store.where("years", "institute_id", instituteId)) {
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> d : store.where("departments", "year_id", year.get("id"))) {
                departments.add(obj("department_id", d.get("id"), "department_name", d.get("name"), "id", d.get("id"), "name", d.get("name")));
            }
            years.add(obj("year_id", year.get("id"), "year_name", year.get("name"), "id", year.get("id"), "name", year.get("name"),
                    "is_current", year.get("is_current"), "department_list", departments, "departments", departments,
                    "code", year.get("start_date"), "description", year.get("end_date")));
        }
        return years;
    }
}
