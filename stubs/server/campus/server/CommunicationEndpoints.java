// Part of the school-server stand-in: the endpoints of chat, announcements, remarks, the directory, the user summary and the wallet.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static campus.server.Json.list;
import static campus.server.Json.obj;
import static campus.server.Json.text;

public final class CommunicationEndpoints implements Endpoints {

    private CampusServer server;
    private Store store;

    @Override
    public void register(CampusServer server) {
        this.server = server;
        this.store = server.store;
        // each institute's remark types and categories and its wallet collection centres, unless the data file holds them
        for (Map<String, Object> institute : store.table("institutes")) {
            Object id = institute.get("id");
            if (store.where("remark_types", "institute_id", id).isEmpty()) {
                store.insert("remark_types", obj("institute_id", id, "name", "Positive", "color", "#43A047"));
                store.insert("remark_types", obj("institute_id", id, "name", "Negative", "color", "#E53935"));
            }
            if (store.where("remark_categories", "institute_id", id).isEmpty()) {
                store.insert("remark_categories", obj("institute_id", id, "name", "Academics"));
                store.insert("remark_categories", obj("institute_id", id, "name", "Sports"));
            }
            if (store.where("collection_centers", "institute_id", id).isEmpty()) {
                store.insert("collection_centers", obj("institute_id", id, "name", "School office"));
            }
        }
        loadSeed();
        announcements(server);
        wallet(server);
        remarks(server);
        directory(server);
        chat(server);
    }

    /** The seed rows of campus-data-member-records.json (beside the main data file): GR numbers, fees, profile and remark custom fields. */
    private void loadSeed() {
        java.nio.file.Path file;
        try {
            file = CampusServer.dataFile().resolveSibling("campus-data-member-records.json");
        } catch (IllegalStateException noDataFile) {
            return;
        }
        if (!file.toFile().exists()) {
            return;
        }
        try {
            Store seed = Store.parse(new String(java.nio.file.Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8));
            for (String table : new String[]{"student_fees", "profile_custom_fields", "profile_custom_values", "remark_custom_fields"}) {
                if (store.table(table).isEmpty()) {
                    seed.table(table).forEach(row -> store.insert(table, row));
                }
            }
            for (Map<String, Object> gr : seed.table("gr_numbers")) {
                store.update("members", m -> Store.same(m.get("id"), gr.get("member_id")) && text(m, "gr_no").isEmpty(),
                        obj("gr_no", gr.get("gr_no"), "unique_code", gr.get("unique_code")));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static int num(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> userOf(Map<String, Object> member) {
        return member == null ? null : store.byId("users", member.get("user_id"));
    }

    private String nameOf(Object memberId) {
        return text(userOf(Core.member(store, memberId)), "name");
    }

    private String className(Object classId) {
        return text(store.byId("classes", classId), "name");
    }

    private static JsonArray array(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null || json.isEmpty() ? "[]" : json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    // ---------------------------------------------------------------- announcements

    private void announcements(CampusServer server) {
        // the institutes the member belongs to, their departments of the current year, and the roles
        server.on("announcement/get_institutes_lists", req -> {
            Map<String, Object> me = Core.member(req);
            if (me == null) {
                return obj("success", 1, "msg", "unknown member", "data", null);
            }
            List<Object> institutes = new ArrayList<>();
            List<Object> departments = new ArrayList<>();
            for (Map<String, Object> m : store.where("members", "user_id", me.get("user_id"))) {
                Map<String, Object> institute = store.byId("institutes", m.get("institute_id"));
                if (institute == null || institutes.stream().anyMatch(i -> Store.same(((Map<?, ?>) i).get("institute_id"), institute.get("id")))) {
                    continue;
                }
                int sms = num(institute.get("sms_count") == null ? 500 : institute.get("sms_count"));
                institutes.add(obj("institute_id", institute.get("id"), "name", institute.get("name"), "sms_count", sms));
                Map<String, Object> year = Core.currentYear(store, institute.get("id"));
                for (Map<String, Object> d : store.where("departments", "institute_id", institute.get("id"))) {
                    if (year == null || Store.same(d.get("year_id"), year.get("id"))) {
                        departments.add(obj("department_id", d.get("id"), "institute_id", institute.get("id"), "name", d.get("name")));
                    }
                }
            }
            List<Object> roles = new ArrayList<>();
            for (Map<String, Object> r : store.table("roles")) {
                roles.add(obj("role_id", r.get("id"), "subrole_id", 0, "name", r.get("name")));
            }
            return obj("success", 0, "msg", "", "data", obj("institute_details", institutes, "department", departments, "roles", roles));
        });

        // how many members of each chosen role are in the chosen departments, per institute
        server.on("announcement/get_users_count", req -> {
            List<Object> out = new ArrayList<>();
            JsonArray roles = array(req.get("roles"));
            for (JsonElement e : array(req.get("institute_details"))) {
                JsonObject detail = e.getAsJsonObject();
                Object instituteId = detail.get("institute_id").getAsString();
                Map<String, Object> institute = store.byId("institutes", instituteId);
                List<Object> counts = new ArrayList<>();
                int total = 0;
                for (JsonElement r : roles) {
                    String roleId = r.getAsJsonObject().get("role_id").getAsString();
                    int n = store.count("members", m -> Store.same(m.get("institute_id"), instituteId)
                            && Store.same(m.get("role_id"), roleId) && inDepartments(m, detail.getAsJsonArray("department_ids")));
                    counts.add(obj("name", Core.roleName(store, roleId), "count", n));
                    total += n;
                }
                out.add(obj("institute_id", num(instituteId), "name", text(institute, "name"), "totalCount", total, "roles", counts));
            }
            return obj("success", 0, "msg", "", "data", obj("institute_details", out));
        });

        // a new announcement (or an edit of one: announcement_id), with its files and voice note
        server.on("announcement/store_announcement", req -> {
            Map<String, Object> me = Core.member(req);
            if (me == null) {
                return obj("status", 1, "message", "unknown member");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("institute_id", me.get("institute_id"));
            row.put("creator_member_id", me.get("id"));
            row.put("description", req.get("description"));
            row.put("institute_details", req.get("institute_details"));
            row.put("roles", req.get("roles"));
            row.put("send_sms", num(req.get("send_sms")));
            row.put("publish_later", num(req.get("publish_later")));
            String date = req.get("publish_later_date");
            String time = req.get("publish_later_time");
            String stamp = now();
            row.put("publish_date", num(req.get("publish_later")) == 1 && !date.isEmpty() ? date : stamp.substring(0, 10));
            row.put("publish_time", num(req.get("publish_later")) == 1 && !time.isEmpty() ? time : stamp.substring(11));
            row.put("del_flag", 0);
            Map<String, Object> stored;
            String editId = req.get("announcement_id");
            if (!editId.isEmpty() && store.byId("announcements", editId) != null) {
                Map<String, Object> old = store.byId("announcements", editId);
                row.put("edited_by", text(userOf(me), "name"));
                row.put("edited_at", stamp);
                row.remove("creator_member_id");
                store.update("announcements", a -> a == old, row);
                stored = old;
            } else {
                row.put("edited_by", "");
                row.put("edited_at", "");
                row.put("audio_name", "");
                stored = store.insert("announcements", row);
            }
            for (Req.Upload file : req.files.values()) {
                String url = store.saveFile(server, file.fileName, file.bytes);
                if ("audio".equals(file.field)) {
                    store.update("announcements", a -> a == stored, obj("audio_name", url));
                } else {
                    store.insert("announcement_media", obj("announcement_id", stored.get("id"), "path", url,
                            "type", file.contentType == null ? "" : file.contentType));
                }
            }
            return obj("status", 0, "message", editId.isEmpty() ? "Announcement published" : "Announcement updated");
        });

        server.on("announcement/announcement_list", req -> {
            Map<String, Object> me = Core.member(req);
            if (me == null) {
                return obj("status", 1, "msg", "unknown member", "data", null);
            }
            int offset = (int) req.num("offset");
            int limit = req.get("limit").isEmpty() ? 10 : (int) req.num("limit");
            List<Map<String, Object>> seen = new ArrayList<>();
            for (Map<String, Object> a : store.table("announcements")) {
                if (visibleTo(a, me)) {
                    seen.add(a);
                }
            }
            Collections.reverse(seen);
            boolean canCreate = num(me.get("role_id")) <= 2;
            List<Object> page = new ArrayList<>();
            for (int i = offset; i < Math.min(seen.size(), offset + limit); i++) {
                Map<String, Object> a = seen.get(i);
                if (!Store.same(a.get("creator_member_id"), me.get("id"))
                        && store.count("announcement_views", v -> Store.same(v.get("announcement_id"), a.get("id")) && Store.same(v.get("member_id"), me.get("id"))) == 0) {
                    store.insert("announcement_views", obj("announcement_id", a.get("id"), "member_id", me.get("id"), "date_time", now()));
                }
                page.add(announcementJson(a, me, canCreate));
            }
            return obj("status", 0, "msg", "", "data", obj("can_create", canCreate ? 1 : 0, "institute_details", page));
        });

        server.on("announcement/like_announcement", req -> {
            Map<String, Object> me = Core.member(req);
            String id = req.get("announcement_id");
            if (me == null || store.byId("announcements", id) == null) {
                return obj("status", 1, "msg", "no such announcement", "likes", 0);
            }
            store.delete("announcement_likes", l -> Store.same(l.get("announcement_id"), id) && Store.same(l.get("member_id"), me.get("id")));
            if (num(req.get("like")) == 1) {
                store.insert("announcement_likes", obj("announcement_id", num(id), "member_id", me.get("id"), "date_time", now()));
            }
            return obj("status", 0, "msg", "", "likes", store.count("announcement_likes", l -> Store.same(l.get("announcement_id"), id)));
        });

        // who liked (type like) or viewed (type view) an announcement, a page at a time
        server.on("announcement/get_like_users", req -> {
            String id = req.get("announcement_id");
            String table = "like".equals(req.get("type")) ? "announcement_likes" : "announcement_views";
            List<Map<String, Object>> rows = store.where(table, "announcement_id", id);
            int offset = (int) req.num("offset");
            int limit = req.get("limit").isEmpty() ? 10 : (int) req.num("limit");
            List<Object> users = new ArrayList<>();
            for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
                Map<String, Object> m = Core.member(store, rows.get(i).get("member_id"));
                Map<String, Object> u = userOf(m);
                // no picture: "" (the likers list then shows the name's initial)
                users.add(obj("name", text(u, "name"), "profile_pic", text(u, "pic"), "role", Core.roleName(store, m == null ? null : m.get("role_id")),
                        "email", text(u, "email"), "date_time", rows.get(i).get("date_time")));
            }
            return obj("status", 0, "msg", "", "data", obj("users_list", users));
        });

        server.on("announcement/delete_announcement", req -> {
            Map<String, Object> me = Core.member(req);
            Map<String, Object> a = store.byId("announcements", req.get("announcement_id"));
            if (me == null || a == null || !Store.same(a.get("creator_member_id"), me.get("id"))) {
                return obj("status", 1, "msg", "You can delete only your own announcements", "data", null);
            }
            String by = text(userOf(me), "name");
            String at = now();
            store.update("announcements", r -> r == a, obj("del_flag", 1, "deleted_by", by, "deleted_at", at));
            return obj("status", 0, "msg", "Announcement deleted", "data", obj("deleted_by", by, "deleted_at", at));
        });

        server.on("announcement/delete_announcement_attachment", req -> {
            int n = store.delete("announcement_media", m -> Store.same(m.get("id"), req.get("attachment_id")));
            return n == 0 ? obj("status", 1, "message", "no such attachment") : obj("status", 0, "message", "Attachment deleted");
        });
    }

    private static boolean inDepartments(Map<String, Object> member, JsonArray departmentIds) {
        if (departmentIds == null) {
            return false;
        }
        for (JsonElement d : departmentIds) {
            if (Store.same(member.get("department_id"), d.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Its writer sees it; others when their institute, department and role were chosen. */
    private boolean visibleTo(Map<String, Object> a, Map<String, Object> me) {
        if (Store.same(a.get("creator_member_id"), me.get("id"))) {
            return true;
        }
        if (num(a.get("del_flag")) == 1) {
            return false;
        }
        boolean role = false;
        for (JsonElement r : array(String.valueOf(a.get("roles")))) {
            role |= Store.same(r.getAsJsonObject().get("role_id").getAsString(), me.get("role_id"));
        }
        if (!role) {
            return false;
        }
        for (JsonElement e : array(String.valueOf(a.get("institute_details")))) {
            JsonObject d = e.getAsJsonObject();
            if (Store.same(d.get("institute_id").getAsString(), me.get("institute_id")) && inDepartments(me, d.getAsJsonArray("department_ids"))) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> announcementJson(Map<String, Object> a, Map<String, Object> me, boolean canCreate) {
        Object id = a.get("id");
        List<Object> institutes = new ArrayList<>();
        Set<Object> audience = new LinkedHashSet<>();
        JsonArray roles = array(String.valueOf(a.get("roles")));
        for (JsonElement e : array(String.valueOf(a.get("institute_details")))) {
            JsonObject d = e.getAsJsonObject();
            String instituteId = d.get("institute_id").getAsString();
            List<Object> departments = new ArrayList<>();
            for (JsonElement dep : d.getAsJsonArray("department_ids")) {
                departments.add(obj("id", dep.getAsInt(), "name", text(store.byId("departments", dep.getAsString()), "name")));
            }
            List<Object> roleList = new ArrayList<>();
            for (JsonElement r : roles) {
                String roleId = r.getAsJsonObject().get("role_id").getAsString();
                roleList.add(obj("role_id", num(roleId), "subrole_id", 0, "name", Core.roleName(store, roleId)));
                for (Map<String, Object> m : store.where("members", x -> Store.same(x.get("institute_id"), instituteId)
                        && Store.same(x.get("role_id"), roleId) && inDepartments(x, d.getAsJsonArray("department_ids")))) {
                    audience.add(m.get("id"));
                }
            }
            institutes.add(obj("institute_id", num(instituteId), "name", text(store.byId("institutes", instituteId), "name"),
                    "department_list", departments, "roles", roleList));
        }
        List<Object> media = new ArrayList<>();
        for (Map<String, Object> m : store.where("announcement_media", "announcement_id", id)) {
            media.add(obj("attachment_id", m.get("id"), "path", m.get("path"), "type", m.get("type")));
        }
        int sendSms = num(a.get("send_sms"));
        return obj("announcement_id", id, "user_name", nameOf(a.get("creator_member_id")),
                "publish_date", a.get("publish_date"), "publish_time", a.get("publish_time"), "description", a.get("description"),
                "del_flag", num(a.get("del_flag")), "publish_later", num(a.get("publish_later")),
                "deleted_by", a.get("deleted_by") == null ? "" : a.get("deleted_by"), "deleted_at", a.get("deleted_at") == null ? "" : a.get("deleted_at"),
                "edited_by", a.get("edited_by"), "edited_at", a.get("edited_at"), "audio_name", a.get("audio_name"),
                "user_count", audience.size(),
                "views", store.count("announcement_views", v -> Store.same(v.get("announcement_id"), id)),
                "likes", store.count("announcement_likes", v -> Store.same(v.get("announcement_id"), id)),
                "is_like", store.count("announcement_likes", v -> Store.same(v.get("announcement_id"), id) && Store.same(v.get("member_id"), me.get("id"))),
                "send_sms", sendSms, "sms_count", sendSms == 1 ? audience.size() : 0,
                "can_create", canCreate && Store.same(a.get("creator_member_id"), me.get("id")) ? 1 : 0,
                "institute_list", institutes, "media", media);
    }

    // ---------------------------------------------------------------- wallet

    private void wallet(CampusServer server) {
        // type 0 adds money (credit), type 1 deducts it (debit): the app's LookupState.selectedIndex and defaultIndex
        server.on("user_wallet/change_amount", req -> {
            Map<String, Object> student = Core.member(store, req.get("institute_user_id"));
            double amount;
            try {
                amount = Double.parseDouble(req.get("amount").trim());
            } catch (NumberFormatException e) {
                return obj("status", 1, "message", "Enter a valid amount");
            }
            if (student == null || amount <= 0) {
                return obj("status", 1, "message", "Enter a valid amount");
            }
            boolean credit = !"1".equals(req.get("type"));
            if (!credit && amount > balance(student.get("id"))) {
                return obj("status", 1, "message", "The wallet does not hold that much");
            }
            Map<String, Object> creator = store.byId("users", req.get("creator_id"));
            String date = req.get("date").isEmpty() ? now() : req.get("date");
            // the app sends its payment mode's index (LookupValues.getPaymentModes); a deduction has none
            String[] modes = {"Cash", "Cheque", "Online", "PayTM", "DD", "Others"};
            int mode = num(req.get("payment_type"));
            store.insert("wallet_transactions", obj("member_id", student.get("id"), "amount", amount, "type_name", credit ? "credit" : "debit",
                    "payment_type", credit && mode >= 0 && mode < modes.length ? modes[mode] : "", "description", req.get("description"), "creator", text(creator, "name"),
                    "date_time", date, "collection_center", req.get("collection_center"), "cheque_no", req.get("cheque_no")));
            return obj("status", 0, "message", credit ? "Money added to the wallet" : "Money deducted from the wallet");
        });

        server.on("user_wallet/wallet_history", req -> {
            Object memberId = req.get("institute_user_id");
            List<Object> rows = new ArrayList<>();
            double credited = 0;
            double debited = 0;
            for (Map<String, Object> t : store.where("wallet_transactions", "member_id", memberId)) {
                double amount = ((Number) t.get("amount")).doubleValue();
                if ("credit".equals(t.get("type_name"))) {
                    credited += amount;
                } else {
                    debited += amount;
                }
                rows.add(0, obj("id", t.get("id"), "amount", plain(amount), "currency", "INR", "type_name", t.get("type_name"), "payment_type", t.get("payment_type"),
                        "description", t.get("description"), "creator", t.get("creator"), "date_time", t.get("date_time")));
            }
            return obj("status", 0, "data", rows, "wallet_info", obj("currency", "INR", "current_wallet_amount", plain(credited - debited),
                    "total_credited_amount", plain(credited), "total_debited_amount", plain(debited)));
        });

        server.on("user_wallet/collectioncenter", req -> {
            List<Object> centers = new ArrayList<>();
            for (Map<String, Object> c : store.where("collection_centers", "institute_id", req.get("institute_id"))) {
                centers.add(obj("id", c.get("id"), "name", c.get("name")));
            }
            return obj("status", 0, "data", centers);
        });
    }

    // an amount as the app sent it: 200, not 200.0
    private static String plain(double amount) {
        return java.math.BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    private double balance(Object memberId) {
        double sum = 0;
        for (Map<String, Object> t : store.where("wallet_transactions", "member_id", memberId)) {
            double amount = ((Number) t.get("amount")).doubleValue();
            sum += "credit".equals(t.get("type_name")) ? amount : -amount;
        }
        return sum;
    }

    // ---------------------------------------------------------------- remarks

    private void remarks(CampusServer server) {
        server.on("user_remark/remarks_category", req -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : store.where("remark_types", "institute_id", req.get("institute_id"))) {
                types.add(obj("id", t.get("id"), "name", t.get("name"), "color", t.get("color")));
            }
            List<Object> categories = new ArrayList<>();
            for (Map<String, Object> c : store.where("remark_categories", "institute_id", req.get("institute_id"))) {
                categories.add(obj("id", c.get("id"), "name", c.get("name")));
            }
            return obj("status", 0, "msg", "", "types", types, "categories", categories);
        });

        server.on("user_remark/list_remarks", req -> remarkPage(req, r -> Store.same(r.get("creator_member_id"), req.get("institute_user_id"))
                || Store.same(req.get("role_id"), 1) && Store.same(r.get("institute_id"), req.get("institute_id"))));
        server.on("user_remark/user_remarks_timeline", req -> remarkPage(req,
                r -> ((List<?>) r.get("member_ids")).stream().anyMatch(id -> Store.same(id, req.get("institute_user_id")))));
        server.on("user_remark/institute_remarks_timeline", req -> remarkPage(req,
                r -> Store.same(r.get("institute_id"), req.get("institute_id")) && num(r.get("institute_achievement")) == 1));

        // a remark about one or more members (institute_user_id: their ids, comma separated), with media[] files
        server.on("user_remark/add_remark", req -> storeRemark(req, null));
        server.on("user_remark/edit_remark", req -> {
            Map<String, Object> old = store.byId("remarks", req.get("remark_id"));
            return old == null ? obj("status", 1, "message", "no such remark") : storeRemark(req, old);
        });
        server.on("user_remark/remark_attachment_delete", req -> {
            int n = store.delete("remark_attachments", a -> Store.same(a.get("id"), req.get("attachment_id"))
                    && Store.same(a.get("remark_id"), req.get("remark_id")));
            return n == 0 ? obj("status", 1, "message", "no such attachment") : obj("status", 0, "message", "Attachment deleted");
        });

        server.on("user_remark/delete_remark", req -> {
            int n = store.delete("remarks", r -> Store.same(r.get("id"), req.get("remark_id"))
                    && Store.same(r.get("creator_member_id"), req.get("institute_user_id")));
            return n == 0 ? obj("status", 1, "message", "You can delete only your own remarks") : obj("status", 0, "message", "Remark deleted");
        });

        // whether the institute keeps custom remark fields (the data file's remark_custom_fields), filled in on its web page
        server.on("user-remark/webview/check/custom-field/create", req -> customFieldFlag(req.get("institute_id"), ""));
        server.on("user-remark/webview/check/custom-field/edit", req -> customFieldFlag(req.get("institute_id"), req.get("remark_id")));
        // the institute's custom-field page: a form of its fields; posted, it keeps the values for the remark
        // (for a remark not yet made, until the institute's next add_remark takes them)
        server.on("user-remark/webview/custom-field", req -> {
            String instituteId = req.get("institute_id");
            String remarkId = req.get("remark_id");
            List<Map<String, Object>> defined = store.where("remark_custom_fields", "institute_id", instituteId);
            if ("POST".equals(req.method)) {
                store.delete("remark_custom_values", v -> Store.same(v.get("institute_id"), instituteId) && Store.same(v.get("remark_id"), remarkId));
                for (Map<String, Object> f : defined) {
                    store.insert("remark_custom_values", obj("institute_id", instituteId, "remark_id", remarkId, "name", f.get("name"),
                            "type", f.get("type"), "value", req.get(text(f, "name"))));
                }
            }
            StringBuilder html = new StringBuilder("<html><body><form method=\"post\">");
            for (Map<String, Object> f : defined) {
                String value = store.where("remark_custom_values", v -> Store.same(v.get("remark_id"), remarkId) && Store.same(v.get("name"), f.get("name")))
                        .stream().map(v -> text(v, "value")).findFirst().orElse("");
                html.append("<p>").append(text(f, "name")).append(" <input name=\"").append(text(f, "name")).append("\" value=\"").append(value).append("\"></p>");
            }
            html.append("<input type=\"submit\" value=\"Save\"></form></body></html>");
            return new CampusServer.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        server.on("user_remark/remark_detail", req -> {
            Map<String, Object> r = store.byId("remarks", req.get("remark_id"));
            if (r == null) {
                return obj("status", 1, "msg", "no such remark", "remarks", null);
            }
            Map<String, Object> out = remarkJson(r);
            List<Object> attachments = new ArrayList<>();
            for (Map<String, Object> a : store.where("remark_attachments", "remark_id", r.get("id"))) {
                attachments.add(obj("id", a.get("id"), "path", a.get("path"), "name", a.get("name")));
            }
            out.put("attachment", attachments);
            out.put("type", obj("id", r.get("type_id"), "name", text(store.byId("remark_types", r.get("type_id")), "name")));
            out.put("category", obj("id", r.get("category_id"), "name", text(store.byId("remark_categories", r.get("category_id")), "name")));
            out.put("select_date", r.get("date"));
            out.put("institute_achievement", r.get("institute_achievement"));
            List<Object> fields = new ArrayList<>();
            for (Map<String, Object> v : store.where("remark_custom_values", "remark_id", r.get("id"))) {
                fields.add(obj("field_name", v.get("name"), "field_type", v.get("type"), "field_value", v.get("value")));
            }
            out.put("custom_fields", fields);
            return obj("status", 0, "msg", "", "remarks", out);
        });
    }

    private Object customFieldFlag(String instituteId, String remarkId) {
        boolean any = !store.where("remark_custom_fields", "institute_id", instituteId).isEmpty();
        return obj("status", 1, "data", obj("customfield", any,
                "url", any ? server.url() + "user-remark/webview/custom-field?institute_id=" + instituteId + "&remark_id=" + remarkId : ""));
    }

    private Object storeRemark(Req req, Map<String, Object> old) {
        List<Object> members = new ArrayList<>();
        for (String id : ids(req.get("institute_user_id"))) {
            if (Core.member(store, id) != null) {
                members.add(num(id));
            }
        }
        if (members.isEmpty() || req.get("remark_title").trim().isEmpty()) {
            return obj("status", 1, "message", "Select users and give a title");
        }
        Map<String, Object> row = obj("institute_id", num(req.get("institute_id")), "creator_member_id", num(req.get("creator_id")),
                "member_ids", members, "type_id", num(req.get("type_id")), "category_id", num(req.get("category_id")),
                "date", req.get("date"), "privacy", "0".equals(req.get("is_public")) ? 2 : 1,
                "institute_achievement", num(req.get("institute_achievement")),
                "title", req.get("remark_title"), "description", req.get("remark_description"));
        Map<String, Object> stored;
        if (old == null) {
            stored = store.insert("remarks", row);
            store.update("remark_custom_values", v -> Store.same(v.get("institute_id"), req.get("institute_id")) && text(v, "remark_id").isEmpty(),
                    obj("remark_id", stored.get("id")));
        } else {
            row.remove("creator_member_id");
            store.update("remarks", r -> r == old, row);
            stored = old;
        }
        for (Req.Upload file : req.files.values()) {
            store.insert("remark_attachments", obj("remark_id", stored.get("id"), "name", file.fileName,
                    "path", store.saveFile(server, file.fileName, file.bytes)));
        }
        return obj("status", 0, "message", old == null ? "Remark added" : "Remark updated", "remark_id", stored.get("id"));
    }

    private Object remarkPage(Req req, java.util.function.Predicate<Map<String, Object>> mine) {
        String search = req.get("search").toLowerCase(Locale.ROOT);
        Set<String> types = ids(req.get("type_ids"));
        Set<String> categories = ids(req.get("category_ids"));
        Set<String> privacy = ids(req.get("privacys"));
        String from = req.get("from_date");
        String to = req.get("to_date");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : store.table("remarks")) {
            String date = String.valueOf(r.get("date"));
            if (mine.test(r) && (search.isEmpty() || (text(r, "title") + " " + text(r, "description")).toLowerCase(Locale.ROOT).contains(search))
                    && (types.isEmpty() || types.contains(String.valueOf(r.get("type_id"))))
                    && (categories.isEmpty() || categories.contains(String.valueOf(r.get("category_id"))))
                    && (privacy.isEmpty() || privacy.contains(String.valueOf(r.get("privacy"))))
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.substring(0, Math.min(10, date.length())).compareTo(to) <= 0)) {
                rows.add(r);
            }
        }
        Collections.reverse(rows);
        int offset = (int) req.num("offset");
        int limit = req.get("limit").isEmpty() ? 10 : (int) req.num("limit");
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
            page.add(remarkJson(rows.get(i)));
        }
        return obj("status", 0, "msg", "", "remarks", page);
    }

    private static Set<String> ids(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private Map<String, Object> remarkJson(Map<String, Object> r) {
        List<Object> users = new ArrayList<>();
        for (Object memberId : (List<?>) r.get("member_ids")) {
            Map<String, Object> m = Core.member(store, memberId);
            Map<String, Object> u = userOf(m);
            users.add(obj("id", memberId, "user_id", memberId, "name", text(u, "name"), "profile_pic", picture(u),
                    "classroom", m == null ? "" : className(m.get("class_id"))));
        }
        Map<String, Object> type = store.byId("remark_types", r.get("type_id"));
        String date = String.valueOf(r.get("date"));
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        int month = date.length() >= 7 ? num(date.substring(5, 7)) : 1;
        return new LinkedHashMap<>(obj("id", r.get("id"), "title", r.get("title"), "description", r.get("description"),
                "type", text(type, "name"), "type_id", r.get("type_id"), "type_color", text(type, "color"),
                "category", text(store.byId("remark_categories", r.get("category_id")), "name"), "category_id", r.get("category_id"),
                "date", date, "day", date.length() >= 10 ? date.substring(8, 10) : "", "month", months[Math.max(0, Math.min(11, month - 1))],
                "privacy", r.get("privacy"), "is_public", num(r.get("privacy")) == 1 ? 1 : 0, "creator", nameOf(r.get("creator_member_id")),
                "is_fillup_by_custom_field", store.where("remark_custom_values", "remark_id", r.get("id")).isEmpty() ? 0 : 1, "users", users));
    }

    // ---------------------------------------------------------------- chat (its socket side: ChatServer)

    private void chat(CampusServer server) {
        // the chat's ids for the institute (status 0 with data, as ChatSocketManager reads them): its chat database is the institute's own
        server.on("chat/config", req -> {
            Map<String, Object> institute = store.byId("institutes", req.get("institute_id"));
            return institute == null ? obj("status", 1, "data", null)
                    : obj("status", 0, "data", obj("db_id", institute.get("id"), "app_identifier_id", 1));
        });

        // where the chat socket is, under the protocol's own encoding; empty while no chat socket runs
        server.on("chooseServer", req -> {
            String chat = System.getProperty("campus.chat");
            if (chat == null) {
                return obj("data", "");
            }
            java.net.URI uri = java.net.URI.create(chat);
            return obj("data", app.files.CryptoUtils.encrypt(CampusServer.GSON.toJson(
                    obj("proto", uri.getScheme(), "host", uri.getHost(), "port", String.valueOf(uri.getPort())))));
        });

        server.on("chat/topic_category", req -> {
            String instituteId = req.get("institute_id");
            if (store.where("chat_categories", "institute_id", instituteId).isEmpty()) {
                store.insert("chat_categories", obj("institute_id", instituteId, "category_name", "General"));
                store.insert("chat_categories", obj("institute_id", instituteId, "category_name", "Class"));
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : store.where("chat_categories", "institute_id", instituteId)) {
                out.add(obj("id", String.valueOf(c.get("id")), "category_name", c.get("category_name")));
            }
            return obj("status", 0, "data", out);
        });

        // the institute's members whose name holds the text, but the one searching
        server.on("chat/search_users", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : store.where("members", "institute_id", req.get("institute_id"))) {
                Map<String, Object> u = userOf(m);
                if (u != null && !Store.same(m.get("id"), req.get("institute_user_id")) && matches(req.get("name"), text(u, "name"))) {
                    Map<String, Object> role = store.byId("roles", m.get("role_id"));
                    out.add(obj("institute_user_id", String.valueOf(m.get("id")), "user_id", String.valueOf(m.get("id")), "name", u.get("name"), "profile_pic", picture(u),
                            "classroom", className(m.get("class_id")), "mobile", text(u, "mobile"), "role_name", text(role, "name")));
                }
            }
            return obj("status", 0, "data", out);
        });

        // a chat attachment: stored, its address sent back for the message
        server.on("chat/topic/upload", req -> {
            if (req.files.isEmpty()) {
                return obj("status", 1, "msg", "No file received", "data", "");
            }
            Req.Upload file = req.files.values().iterator().next();
            return obj("status", 0, "msg", "", "data", store.saveFile(server, file.fileName, file.bytes));
        });
    }

    // ---------------------------------------------------------------- user directory and class summary

    private void directory(CampusServer server) {
        // one of name, mobile, gr_no or unique_id is sent, the others empty
        server.on("search_users_2", req -> {
            String instituteId = req.any("institute_id", "i_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : store.where("members", "institute_id", instituteId)) {
                Map<String, Object> u = userOf(m);
                if (u != null && (matches(req.get("name"), text(u, "name")) || matches(req.get("mobile"), text(u, "mobile"))
                        || matches(req.get("gr_no"), text(m, "gr_no")) || matches(req.get("unique_id"), uniqueCode(m)))) {
                    out.add(profileRow(m, u));
                }
            }
            return obj("status", 0, "msg", "", "data", out);
        });

        // the profile hub's data (myccapi1/user_details.php)
        server.on("user_details", this::profile);

        // an ID card's QR code holds the member's unique code
        server.on("user_by_qr", req -> {
            Map<String, Object> m = profileMember(req.get("unique_code"), req.get("institute_id"));
            Map<String, Object> u = userOf(m);
            return u == null ? obj("status", 1, "msg", "No user found for this code", "data", null)
                    : obj("status", 0, "msg", "", "data", obj("user_id", m.get("id"), "name", u.get("name")));
        });

        server.on("upload_institute_user_profile_pic", req -> {
            Map<String, Object> m = Core.member(store, req.get("institute_user_id"));
            Map<String, Object> u = userOf(m);
            if (u == null || req.files.isEmpty()) {
                return obj("status", 1, "message", "No picture received");
            }
            Req.Upload file = req.files.values().iterator().next();
            String url = store.saveFile(server, file.fileName, file.bytes);
            store.update("users", x -> x == u, obj("pic", url));
            return obj("status", 0, "message", "Profile picture changed");
        });

        // list_type 1: the department's classes with their student counts; 2: the staff roles with the department's member counts
        server.on("get_class_details_profile", req -> {
            String instituteId = req.get("institute_id");
            String departmentId = req.get("department_id");
            List<Object> rows = new ArrayList<>();
            if ("2".equals(req.get("list_type"))) {
                for (Map<String, Object> r : store.table("roles")) {
                    if (num(r.get("id")) == 3 || num(r.get("id")) == 4) {
                        continue;
                    }
                    int n = store.count("members", x -> Store.same(x.get("institute_id"), instituteId) && Store.same(x.get("role_id"), r.get("id"))
                            && Store.same(x.get("department_id"), departmentId));
                    rows.add(obj("id", r.get("id"), "name", r.get("name"), "total", n, "class_teacher", ""));
                }
            } else {
                for (Map<String, Object> c : store.where("classes", "department_id", departmentId)) {
                    int n = store.count("members", x -> Store.same(x.get("class_id"), c.get("id")) && num(x.get("role_id")) == 3);
                    rows.add(obj("id", c.get("id"), "name", c.get("name"), "total", n, "class_teacher", classTeacherName(c.get("id"))));
                }
            }
            return obj("status", 0, "msg", "", "data", rows);
        });

        // a class's class teacher, subject teachers and students; with list_type 2 the members of a staff role
        server.on("single_class_details", req -> {
            String id = req.get("class_id");
            List<Object> classTeachers = new ArrayList<>();
            List<Object> subjectTeachers = new ArrayList<>();
            List<Object> members = new ArrayList<>();
            if ("2".equals(req.get("list_type"))) {
                for (Map<String, Object> x : store.where("members", m -> Store.same(m.get("institute_id"), req.get("institute_id"))
                        && Store.same(m.get("role_id"), id))) {
                    members.add(summaryRow(x));
                }
            } else {
                for (Map<String, Object> x : store.where("members", m -> Store.same(m.get("class_id"), id))) {
                    if (num(x.get("role_id")) == 2) {
                        classTeachers.add(summaryRow(x));
                    } else if (num(x.get("role_id")) == 3) {
                        members.add(summaryRow(x));
                    }
                }
                Map<Object, List<String>> taught = new LinkedHashMap<>();
                for (Map<String, Object> subject : store.where("subjects", "class_id", id)) {
                    taught.computeIfAbsent(subject.get("teacher_member_id"), k -> new ArrayList<>()).add(text(subject, "name"));
                }
                for (Map.Entry<Object, List<String>> t : taught.entrySet()) {
                    Map<String, Object> x = Core.member(store, t.getKey());
                    if (x != null) {
                        Map<String, Object> row = summaryRow(x);
                        row.put("subjects", String.join(", ", t.getValue()));
                        subjectTeachers.add(row);
                    }
                }
            }
            return obj("status", 0, "msg", "", "data", obj("classteacher", classTeachers, "subject_teachers", subjectTeachers, "member", members));
        });
    }

    private String classTeacherName(Object classId) {
        for (Map<String, Object> x : store.where("members", m -> Store.same(m.get("class_id"), classId) && num(m.get("role_id")) == 2)) {
            return text(userOf(x), "name");
        }
        return "";
    }

    private Map<String, Object> summaryRow(Map<String, Object> x) {
        Map<String, Object> u = userOf(x);
        return new LinkedHashMap<>(obj("user_id", x.get("id"), "user", text(u, "name"), "mobile", text(u, "mobile"), "profile_pic", picture(u),
                "unique_id", uniqueCode(x), "gr_no", text(x, "gr_no"), "roll_no", text(x, "roll_no"),
                "role_name", Core.roleName(store, x.get("role_id"))));
    }

    /** A member's unique code (on the ID card); empty for a member without one. */
    private static String uniqueCode(Map<String, Object> m) {
        return text(m, "unique_code");
    }

    /** The member a profile request names: a member id or unique code, else a user id within the institute. */
    private Map<String, Object> profileMember(String id, String instituteId) {
        Map<String, Object> m = Core.member(store, id);
        if (m != null || (m = store.first("members", "unique_code", id)) != null) {
            return m;
        }
        for (Map<String, Object> x : store.where("members", "user_id", id)) {
            if (instituteId.isEmpty() || Store.same(x.get("institute_id"), instituteId)) {
                return x;
            }
        }
        return null;
    }

    private Object profile(Req req) {
        Map<String, Object> viewer = Core.member(req);
        Map<String, Object> m = profileMember(req.get("student_id"), req.get("institute_id"));
        Map<String, Object> u = userOf(m);
        if (viewer == null || m == null || u == null) {
            return obj("status", 1, "msg", "no such user");
        }
        boolean staff = num(viewer.get("role_id")) <= 2;
        boolean self = Store.same(viewer.get("id"), m.get("id")) || Store.same(viewer.get("child_member_id"), m.get("id"));
        Map<String, Object> user = new LinkedHashMap<>(obj("student_name", u.get("name"), "student_email", text(u, "email"),
                "student_mobile", text(u, "mobile"), "gr_no", text(m, "gr_no"), "roleName", Core.roleName(store, m.get("role_id")),
                "profile_pic_path", picture(u), "role_id", m.get("role_id"), "unique_code", uniqueCode(m),
                "subrole_id", String.valueOf(m.get("subrole_id")), "institute_user_id", m.get("id"), "user_id", u.get("id"),
                "institute_id", m.get("institute_id"), "department_id", m.get("department_id"), "classroom_ids", m.get("class_id"),
                "remarks_count", store.count("remarks", r -> ((List<?>) r.get("member_ids")).stream().anyMatch(id -> Store.same(id, m.get("id")))),
                "can_change_profile_picture", staff || self ? 1 : 0));
        int parentNo = 0;
        for (Map<String, Object> p : store.where("members", "child_member_id", m.get("id"))) {
            Map<String, Object> pu = userOf(p);
            parentNo++;
            if (parentNo <= 2) {
                user.put("parent" + parentNo, text(pu, "name"));
                user.put("parent" + parentNo + "_mobile", text(pu, "mobile"));
                user.put("parent" + parentNo + "_user_id", pu == null ? 0 : pu.get("id"));
                user.put("parent" + parentNo + "_institute_user_id", p.get("id"));
                user.put("parent" + parentNo + "_role_id", p.get("role_id"));
                user.put("parent" + parentNo + "_role_name", Core.roleName(store, p.get("role_id")));
            }
        }
        List<Object> classes = new ArrayList<>();
        Map<String, Object> c = store.byId("classes", m.get("class_id"));
        if (c != null && num(m.get("role_id")) == 3) {
            classes.add(obj("class_id", c.get("id"), "class_name", c.get("name"), "roll_no", text(m, "roll_no"),
                    "department_id", c.get("department_id"), "department_name", text(store.byId("departments", c.get("department_id")), "name")));
        }
        boolean student = num(m.get("role_id")) == 3;
        List<Object> exams = new ArrayList<>();
        List<Object> attendance = new ArrayList<>();
        List<Object> classTeacher = new ArrayList<>();
        List<Object> subjectTeacher = new ArrayList<>();
        if (c != null && student) {
            exams.add(examSummary(m, c));
            attendance.add(attendanceSummary(m, c));
        } else if (c != null) {
            classTeacher.add(obj("subject_name", "", "class_name", c.get("name")));
        }
        for (Map<String, Object> subject : store.where("subjects", "teacher_member_id", m.get("id"))) {
            subjectTeacher.add(obj("subject_name", subject.get("name"), "class_name", className(subject.get("class_id"))));
        }
        List<Object> fees = new ArrayList<>();
        for (Map<String, Object> f : store.where("student_fees", "member_id", m.get("id"))) {
            double amount = ((Number) f.get("amount")).doubleValue();
            double paid = ((Number) f.get("paid")).doubleValue();
            fees.add(obj("due", amount, "paid", paid, "due_date", f.get("due_date"), "due_amount", amount - paid));
        }
        List<Object> details = new ArrayList<>();
        for (String[] d : new String[][]{{"Email", text(u, "email")}, {"City", text(u, "city")}, {"Class", c == null ? "" : text(c, "name")},
                {"Roll no", text(m, "roll_no")}, {"GR number", text(m, "gr_no")}}) {
            if (!d[1].isEmpty()) {
                details.add(obj("name", d[0], "value", d[1]));
            }
        }
        List<Object> custom = new ArrayList<>();
        for (Map<String, Object> f : store.where("profile_custom_fields", "institute_id", m.get("institute_id"))) {
            String value = store.where("profile_custom_values", v -> Store.same(v.get("member_id"), m.get("id")) && Store.same(v.get("key"), f.get("key")))
                    .stream().map(v -> text(v, "value")).findFirst().orElse("");
            custom.add(obj("name", f.get("name"), "key", f.get("key"), "is_edit", f.get("is_edit"), "is_compulsory", f.get("is_compulsory"),
                    "value", value, "type", f.get("type"), "is_enter", value.isEmpty() ? "0" : "1"));
        }
        return obj("status", 0, "msg", "", "user", user, "class_details", classes,
                "exam_details", exams, "attendance_details", attendance, "fee_manager", fees, "user_detail", details, "customField", custom,
                "class_teacher", classTeacher, "subject_teacher", subjectTeacher,
                "can_check_user_wallet", student && (staff || self) ? 1 : 0, "can_check_class_details", staff ? 1 : 0,
                "can_check_result_card", student ? 1 : 0, "can_check_remark_timeline", staff || self ? 1 : 0,
                "can_check_transportation", student && store.first("gps_passengers", "member_id", m.get("id")) != null ? 1 : 0,
                "can_check_user_detail", staff || self ? 1 : 0, "can_check_other_detail", staff ? 1 : 0,
                "hrms_details", LeaveEndpoints.hrmsDetails(store, viewer, m.get("id")));
    }

    /** A student's exams of the class (ExamInquiryExpenseEndpoints' exams and marks): how many, how many sat, marks got of marks given, and the percentage. */
    private Map<String, Object> examSummary(Map<String, Object> m, Map<String, Object> c) {
        int total = 0;
        int appeared = 0;
        double got = 0;
        double outOf = 0;
        for (Map<String, Object> exam : store.where("exams", e -> Store.same(e.get("institute_id"), m.get("institute_id"))
                && ids(text(e, "classroom_ids")).contains(String.valueOf(c.get("id"))))) {
            total++;
            boolean sat = false;
            for (Map<String, Object> mark : store.where("exam_marks", x -> Store.same(x.get("exam_id"), exam.get("id")) && Store.same(x.get("institute_user_id"), m.get("id")))) {
                Map<String, Object> subject = store.where("exam_subjects", x -> Store.same(x.get("exam_id"), exam.get("id")) && Store.same(x.get("subject_id"), mark.get("subject_id")))
                        .stream().findFirst().orElse(null);
                try {
                    got += Double.parseDouble(text(mark, "marks"));
                    outOf += Double.parseDouble(text(subject, "total_marks"));
                    sat = true;
                } catch (NumberFormatException absent) {
                    // a mark such as "AB" counts for nothing
                }
            }
            appeared += sat ? 1 : 0;
        }
        String marks = (got == (long) got ? String.valueOf((long) got) : String.valueOf(got)) + "/" + (outOf == (long) outOf ? String.valueOf((long) outOf) : String.valueOf(outOf));
        return obj("total_exam", total, "total_appeared_exam", appeared, "total_marks", marks,
                "avg", outOf == 0 ? 0 : Math.round(got * 10000 / outOf) / 100.0, "class_name", c.get("name"));
    }

    /** A student's attendance in the class (the attendance records that list the student): present, absent, leave, taken and the percentage present. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> attendanceSummary(Map<String, Object> m, Map<String, Object> c) {
        int present = 0;
        int absent = 0;
        int leave = 0;
        for (Map<String, Object> record : store.where("attendance_records", r -> Store.same(r.get("class_id"), c.get("id")))) {
            for (Map<String, Object> entry : (List<Map<String, Object>>) record.get("entries")) {
                if (Store.same(entry.get("member_id"), m.get("id"))) {
                    int status = num(entry.get("status"));
                    present += status == 1 ? 1 : 0;
                    absent += status == 2 ? 1 : 0;
                    leave += status != 1 && status != 2 ? 1 : 0;
                }
            }
        }
        int taken = present + absent + leave;
        return obj("present", present, "absent", absent, "leave", leave, "taken", taken, "avg", taken == 0 ? 0 : present * 100 / taken, "class_name", c.get("name"));
    }

    private static boolean matches(String query, String value) {
        return !query.trim().isEmpty() && value.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    /** The user's picture, or for a user without one the address of the server's placeholder picture. */
    private String picture(Map<String, Object> u) {
        return text(u, "pic").isEmpty() ? server.url() + "files/no_picture.png" : text(u, "pic");
    }

    private Map<String, Object> profileRow(Map<String, Object> m, Map<String, Object> u) {
        return obj("institute_user_id", m.get("id"), "user_id", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"),
                "profile_pic", picture(u), "role_id", m.get("role_id"), "role_name", Core.roleName(store, m.get("role_id")),
                "classroom", className(m.get("class_id")), "gr_no", text(m, "gr_no"), "unique_id", uniqueCode(m));
    }
}
