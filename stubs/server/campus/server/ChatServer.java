// Part of the school-server stand-in: the chat's socket.io side, on netty-socketio. It does the
// chat's work for real: topics, members, messages, typing, delivered and seen receipts, kept in the Store.
package campus.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.files.CryptoUtils;

import static campus.server.Json.obj;
import static campus.server.Json.text;

/**
 * Every packet arrives as event "req" and leaves as event "res": the text of a JSON object
 * {"en": name, "data": {...}} under the chat protocol's own encoding (app.files.CryptoUtils). A
 * chat user is an institute member; its socket user id is "dbid_memberId", the form the app splits
 * on "_". Tables: chat_topics, chat_members, chat_messages, chat_receipts.
 */
public final class ChatServer {

    /** The page size of a DTC answer. */
    static final int PAGE = 20;

    private final Store store;
    private final SocketIOServer io;
    private final int port;
    /** socket user id -> its connected clients */
    private final Map<String, Set<SocketIOClient>> online = new ConcurrentHashMap<>();

    private ChatServer(Store store, int port) {
        this.store = store;
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addEventListener("req", String.class, (client, packet, ack) -> receive(client, packet));
        io.addDisconnectListener(client -> {
            String uid = client.get("uid");
            if (uid != null) {
                Set<SocketIOClient> clients = online.get(uid);
                if (clients != null) {
                    clients.remove(client);
                }
            }
        });
    }

    /** Starts the chat socket on a free loopback port and tells chooseServer (CommunicationEndpoints) where it is. */
    public static ChatServer start(CampusServer server) {
        return start(server.store);
    }

    public static ChatServer start(Store store) {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // netty takes a VM named Dalvik (what startForApp names it, for Retrofit) for Android and then
        // answers no request: it is set up under another name and the name put back
        String vmName = System.getProperty("java.vm.name");
        ChatServer chat;
        try {
            if ("Dalvik".equals(vmName)) {
                System.setProperty("java.vm.name", "host VM");
            }
            chat = new ChatServer(store, port);
            chat.io.start();
        } finally {
            if (vmName != null) {
                System.setProperty("java.vm.name", vmName);
            }
        }
        System.setProperty("campus.chat", "http://127.0.0.1:" + port + "/");
        return chat;
    }

    public int port() {
        return port;
    }

    public void stop() {
        io.stop();
        System.clearProperty("campus.chat");
    }

    private void receive(SocketIOClient client, String packet) {
        try {
            String plain = CryptoUtils.decrypt(packet);
            if (plain == null) {
                return;
            }
            JSONObject json = new JSONObject(plain);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }
            handle(client, json.optString("en"), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void handle(SocketIOClient client, String event, JSONObject data) throws Exception {
        String me = client.get("uid");
        if (me == null && !event.equals("CU")) {
            return;
        }
        switch (event) {
            case "CU": {
                String uid = data.optString("dbid", "1") + "_" + data.optString("iui");
                client.set("uid", uid);
                online.computeIfAbsent(uid, k -> Collections.newSetFromMap(new ConcurrentHashMap<>())).add(client);
                Map<String, Object> user = store.first("chat_users", "uid", uid);
                if (user == null) {
                    // the server knows no name or picture of this user yet: it asks for them (GUD)
                    send(client, "GUD", new JSONObject());
                } else {
                    send(client, "CUR", new JSONObject().put("_id", uid));
                }
                break;
            }
            case "GUDR": {
                store.delete("chat_users", row -> Store.same(row.get("uid"), me));
                store.insert("chat_users", obj("uid", me, "un", data.optString("un"), "pp", data.optString("pp"),
                        "rid", data.optInt("rid"), "iid", data.optString("iid"), "yid", data.optString("yid")));
                send(client, "CUR", new JSONObject().put("_id", me));
                break;
            }
            case "DTCL":
                send(client, "DTCLR", topicList(me, data.optJSONArray("jtids")));
                break;
            case "AT": {
                Map<String, Object> topic = store.insert("chat_topics", obj("_id", newId(), "tn", data.optString("tn"),
                        "tcategory", data.optInt("tcategory"), "from", me, "cd", now()));
                String tid = text(topic, "_id");
                join(tid, me, me, 1);
                JSONArray mem = data.optJSONArray("mem");
                for (int i = 0; mem != null && i < mem.length(); i++) {
                    join(tid, dbOf(me) + "_" + mem.get(i), me, 0);
                }
                toMembers(tid, "ATR", new JSONObject().put("tid", tid));
                systemMessage(tid, me, "", "[[from]] created this topic");
                break;
            }
            case "ETI": {
                String tid = data.optString("tid");
                store.update("chat_topics", row -> Store.same(row.get("_id"), tid),
                        obj("tn", data.optString("tn"), "tcategory", data.optInt("tcategory")));
                toMembers(tid, "ETIR", new JSONObject().put("tid", tid));
                break;
            }
            case "RT": {
                String tid = data.optString("tid");
                Map<String, Object> topic = store.first("chat_topics", "_id", tid);
                JSONObject answer = new JSONObject().put("tid", tid);
                if (topic != null && Store.same(topic.get("from"), me)) {
                    // the creator removes the topic for everyone
                    toMembers(tid, "RTR", answer);
                    store.delete("chat_members", row -> Store.same(row.get("tid"), tid));
                    store.delete("chat_topics", row -> Store.same(row.get("_id"), tid));
                } else {
                    // a member leaves it
                    store.delete("chat_members", row -> Store.same(row.get("tid"), tid) && Store.same(row.get("uid"), me));
                    send(client, "RTR", answer);
                }
                break;
            }
            case "TML":
                send(client, "TMLR", new JSONObject().put("tid", data.optString("tid")).put("members", members(data.optString("tid"))));
                break;
            case "AM": {
                String tid = data.optString("tid");
                JSONArray mid = data.optJSONArray("mid");
                for (int i = 0; mid != null && i < mid.length(); i++) {
                    String added = dbOf(me) + "_" + mid.get(i);
                    if (!isMember(tid, added)) {
                        join(tid, added, me, 0);
                        systemMessage(tid, me, nameOf(added), "[[from]] added [[to]]");
                    }
                }
                toMembers(tid, "AMR", new JSONObject().put("tid", tid));
                break;
            }
            case "RM": {
                String tid = data.optString("tid");
                String memberId = data.optString("mid");
                JSONObject answer = new JSONObject().put("tid", tid).put("mid", memberId);
                Map<String, Object> removed = store.first("chat_members", "_id", memberId);
                if (removed == null || !Store.same(removed.get("tid"), tid)) {
                    break;
                }
                systemMessage(tid, me, nameOf(text(removed, "uid")), "[[from]] removed [[to]]");
                toMembers(tid, "RMR", answer);
                store.delete("chat_members", row -> Store.same(row.get("tid"), tid) && Store.same(row.get("_id"), memberId));
                break;
            }
            case "DTC": {
                String tid = data.optString("tid");
                if (!isMember(tid, me)) {
                    break;
                }
                List<Map<String, Object>> all = store.where("chat_messages", "tid", tid);
                int page = Math.max(1, data.optInt("page", 1));
                // page 1 is the newest PAGE messages, page 2 the ones before them; each page oldest first
                int end = Math.max(0, all.size() - (page - 1) * PAGE);
                int begin = Math.max(0, end - PAGE);
                JSONArray mdata = new JSONArray();
                for (Map<String, Object> message : all.subList(begin, end)) {
                    mdata.put(message(message));
                }
                send(client, "DTCR", new JSONObject().put("tid", tid).put("page", page).put("mdata", mdata));
                break;
            }
            case "TC": {
                String tid = data.optString("tid");
                if (!isMember(tid, me)) {
                    break;
                }
                post(tid, me, "", data.optString("msg"), data.optInt("type"), data.optString("t_id"));
                break;
            }
            case "TIT":
                // typing: told to the topic's other members
                for (Map<String, Object> member : store.where("chat_members", "tid", data.optString("tid"))) {
                    if (!Store.same(member.get("uid"), me)) {
                        toUser(text(member, "uid"), "TITR", new JSONObject().put("tid", data.optString("tid"))
                                .put("uid", data.optString("uid")).put("un", data.optString("un")).put("st", data.optInt("st")));
                    }
                }
                break;
            case "SMSD":
                receipt(data.optString("mid"), me, "dd");
                break;
            case "SMSS":
                // a message seen is delivered too
                receipt(data.optString("mid"), me, "dd");
                receipt(data.optString("mid"), me, "sd");
                break;
            case "GMSI": {
                JSONArray mdetails = new JSONArray();
                for (Map<String, Object> receipt : store.where("chat_receipts", "mid", data.optString("mid"))) {
                    String uid = text(receipt, "uid");
                    Map<String, Object> user = store.first("chat_users", "uid", uid);
                    mdetails.put(new JSONObject().put("uid", uid).put("un", nameOf(uid)).put("pp", user == null ? "" : text(user, "pp"))
                            .put("dd", text(receipt, "dd")).put("sd", text(receipt, "sd")));
                }
                send(client, "GMSIR", new JSONObject().put("mid", data.optString("mid")).put("mdetails", mdetails));
                break;
            }
            case "LOGOUT": {
                Set<SocketIOClient> clients = online.remove(me);
                if (clients != null) {
                    for (SocketIOClient c : clients) {
                        c.del("uid");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /** Stores a message of the topic with a receipt row for each other member, and hands it to the members online (TCR). */
    private void post(String tid, String from, String toName, String text, int type, String tempId) throws Exception {
        Map<String, Object> message = store.insert("chat_messages", obj("_id", newId(), "t_id", tempId,
                "tid", tid, "from", from, "from_un", nameOf(from), "to_un", toName, "msg", text,
                "type", type, "cd", now()));
        for (Map<String, Object> member : store.where("chat_members", "tid", tid)) {
            if (!Store.same(member.get("uid"), from)) {
                store.insert("chat_receipts", obj("mid", message.get("_id"), "uid", member.get("uid"), "dd", "", "sd", ""));
            }
        }
        toMembers(tid, "TCR", new JSONObject().put("gmd", message(message)));
    }

    /** A type 3 message telling what happened in the topic; the app puts the names in place of [[from]] and [[to]]. */
    private void systemMessage(String tid, String from, String toName, String text) throws Exception {
        post(tid, from, toName, text, 3, newId());
    }

    /** DTCLR: the user's topics the app does not hold yet (nodata), then every topic of the user with its last message (conv). */
    private JSONObject topicList(String me, JSONArray known) throws Exception {
        Set<String> have = new LinkedHashSet<>();
        for (int i = 0; known != null && i < known.length(); i++) {
            have.add(known.optString(i));
        }
        JSONArray nodata = new JSONArray();
        JSONArray conv = new JSONArray();
        for (Map<String, Object> membership : store.where("chat_members", "uid", me)) {
            String tid = text(membership, "tid");
            Map<String, Object> topic = store.first("chat_topics", "_id", tid);
            if (topic == null) {
                continue;
            }
            if (!have.contains(tid)) {
                nodata.put(new JSONObject().put("tid", tid).put("un", nameOf(text(topic, "from"))).put("jd", text(membership, "jd")));
            }
            List<Map<String, Object>> messages = store.where("chat_messages", "tid", tid);
            Map<String, Object> last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            int unread = store.count("chat_receipts", r -> Store.same(r.get("uid"), me) && text(r, "sd").isEmpty()
                    && messages.stream().anyMatch(m -> Store.same(m.get("_id"), r.get("mid"))));
            JSONArray mems = new JSONArray();
            for (Map<String, Object> member : store.where("chat_members", "tid", tid)) {
                mems.put(new JSONObject().put("uid", text(member, "uid")).put("un", nameOf(text(member, "uid"))));
            }
            conv.put(new JSONObject().put("_id", tid).put("tn", text(topic, "tn")).put("tcategory", topic.get("tcategory"))
                    .put("msg", last == null ? "" : text(last, "msg")).put("type", last == null ? 0 : last.get("type"))
                    .put("cd", last == null ? text(topic, "cd") : text(last, "cd"))
                    .put("from", last == null ? text(topic, "from") : text(last, "from"))
                    .put("from_un", last == null ? nameOf(text(topic, "from")) : text(last, "from_un"))
                    .put("to_un", last == null ? "" : text(last, "to_un")).put("uc", unread).put("mcount", mems.length()).put("mems", mems));
        }
        return new JSONObject().put("nodata", nodata).put("conv", conv);
    }

    private JSONArray members(String tid) throws Exception {
        JSONArray members = new JSONArray();
        for (Map<String, Object> member : store.where("chat_members", "tid", tid)) {
            String uid = text(member, "uid");
            Map<String, Object> user = store.first("chat_users", "uid", uid);
            members.put(new JSONObject().put("_id", text(member, "_id")).put("tid", tid).put("uid", uid).put("un", nameOf(uid))
                    .put("pp", user == null ? "" : text(user, "pp")).put("jd", text(member, "jd")).put("auid", text(member, "auid"))
                    .put("rid", user == null ? 0 : user.get("rid")).put("isAdmin", member.get("isAdmin")));
        }
        return members;
    }

    private void join(String tid, String uid, String addedBy, int admin) {
        if (!isMember(tid, uid)) {
            store.insert("chat_members", obj("_id", newId(), "tid", tid, "uid", uid, "auid", addedBy, "isAdmin", admin, "jd", now()));
        }
    }

    private boolean isMember(String tid, String uid) {
        return store.count("chat_members", row -> Store.same(row.get("tid"), tid) && Store.same(row.get("uid"), uid)) > 0;
    }

    private void receipt(String messageId, String uid, String field) {
        store.update("chat_receipts", row -> Store.same(row.get("mid"), messageId) && Store.same(row.get("uid"), uid)
                && text(row, field).isEmpty(), obj(field, now()));
    }

    /** Times as the chat's server gives them: UTC, ISO 8601 with milliseconds. */
    static String now() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    private static JSONObject message(Map<String, Object> message) throws Exception {
        JSONObject json = new JSONObject();
        for (String key : new String[]{"_id", "t_id", "tid", "from", "from_un", "to_un", "msg", "cd"}) {
            json.put(key, text(message, key));
        }
        return json.put("type", message.get("type"));
    }

    /** A chat user's name: what GUDR told, else the institute member's user name. */
    private String nameOf(String uid) {
        Map<String, Object> user = store.first("chat_users", "uid", uid);
        if (user != null && !text(user, "un").isEmpty()) {
            return text(user, "un");
        }
        String memberId = uid.contains("_") ? uid.substring(uid.indexOf('_') + 1) : uid;
        Map<String, Object> member = Core.member(store, memberId);
        return member == null ? "" : text(store.byId("users", member.get("user_id")), "name");
    }

    private static String dbOf(String uid) {
        return uid.contains("_") ? uid.substring(0, uid.indexOf('_')) : "1";
    }

    private String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private void toMembers(String tid, String event, JSONObject data) {
        for (Map<String, Object> member : new ArrayList<>(store.where("chat_members", "tid", tid))) {
            toUser(text(member, "uid"), event, data);
        }
    }

    private void toUser(String uid, String event, JSONObject data) {
        Set<SocketIOClient> clients = online.get(uid);
        if (clients != null) {
            for (SocketIOClient client : clients) {
                send(client, event, data);
            }
        }
    }

    private static void send(SocketIOClient client, String event, JSONObject data) {
        try {
            client.sendEvent("res", CryptoUtils.encrypt(new JSONObject().put("en", event).put("data", data).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
