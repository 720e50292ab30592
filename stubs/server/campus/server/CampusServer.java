// Stands in for the school's PHP API server (Retrofit ApiInterface, Volley ApiUrls/ApiUris): a JDK HTTP server on loopback, data in memory loaded from stubs/server/campus-data.json.
package campus.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each request to the handler registered for its endpoint. The endpoint key is the
 * path without host, the first folder ({@code api/}, {@code myccapi1/}, ...) and {@code .php}:
 * {@code /api/student_leave/change_status} and {@code /myccapi1/logout.php} answer under
 * {@code student_leave/change_status} and {@code logout}. A handler registered under the full
 * form ({@code myccapi1/logout}) wins over the short one; {@code api.php?rquest=addComment}
 * looks for {@code api?rquest=addComment} first. A key ending in {@code /*} answers every path under it.
 * <p>A test starts it with {@link #startForApp()} (a free loopback port, and the app's base URLs pointed
 * at it); {@code -Dcampus.log=true} prints each request.
 */
public final class CampusServer {

    /** Answers one request: a Map/List/String/Number (sent as JSON) or a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A body sent as it is (files, HTML). */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;
        public final int code;

        public Raw(int code, String contentType, byte[] bytes) {
            this.code = code;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private volatile boolean running = true;

    public CampusServer(Store store) {
        this.store = store;
        // the handler files, new for each server (one may keep this server's store); each adds its endpoints in register()
        for (Endpoints endpoints : new Endpoints[]{new Core(), new StartEndpoints(), new CalendarEndpoints(), new ClassroomEndpoints(), new LeaveEndpoints(), new AttendanceHostelEndpoints(), new TransportEndpoints(), new ExamInquiryExpenseEndpoints(), new CommunicationEndpoints(), new InstituteServicesEndpoints()}) {
            endpoints.register(this);
        }
    }

    /** Starts on a free loopback port with the data file {@link #dataFile()}. */
    public static CampusServer start() {
        return start(0);
    }

    /** Starts on a free loopback port and points the app's base URLs at it (the property campus.server). */
    public static CampusServer startForApp() {
        return startForApp(0);
    }

    /**
     * The app reads some base URLs once per process (static fields), so every server started for it
     * answers at one address: a later one stops the earlier one and takes its port.
     */
    private static CampusServer appServer;

    public static synchronized CampusServer startForApp(int port) {
        if (port == 0 && appServer != null) {
            port = appServer.port();
            appServer.stop();
        }
        CampusServer server = start(port);
        appServer = server;
        System.setProperty("campus.server", server.url());
        // the VM name a device reports: Retrofit then hands its callbacks to the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
        return server;
    }

    public static CampusServer start(int port) {
        CampusServer server = new CampusServer(Store.load(dataFile()));
        server.listen(port);
        return server;
    }

    /** The plain data file: property campus.data, else stubs/server/campus-data.json under the project. */
    public static Path dataFile() {
        String given = System.getProperty("campus.data");
        if (given != null) {
            return Paths.get(given);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null && !dir.resolve("stubs/server/campus-data.json").toFile().exists()) {
            dir = dir.getParent();
        }
        if (dir == null) {
            throw new IllegalStateException("stubs/server/campus-data.json not found above " + Paths.get("").toAbsolutePath() + "; set -Dcampus.data=FILE");
        }
        return dir.resolve("stubs/server/campus-data.json");
    }

    /** Registers a handler; a second registration of the same key is a clash between handler files. */
    public void on(String key, Handler handler) {
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + key);
        }
    }

    public void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's campus.server setting takes, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            running = false;
        }
    }

    /** False once stopped (e.g. by a later server started for the app). */
    public boolean running() {
        return running;
    }

    /** Normalised endpoint keys for a path, most specific first. */
    static String[] keys(String path, String rquest) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "").trim();
        if (p.endsWith(".php")) {
            p = p.substring(0, p.length() - 4);
        }
        String shortKey = p.contains("/") ? p.substring(p.indexOf('/') + 1) : p;
        if (rquest != null) {
            return new String[]{p + "?rquest=" + rquest, shortKey + "?rquest=" + rquest, p, shortKey};
        }
        return new String[]{p, shortKey};
    }

    private static final java.util.concurrent.atomic.AtomicInteger SERVING = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.concurrent.atomic.AtomicLong ANSWERED = new java.util.concurrent.atomic.AtomicLong();

    /** For a test waiting on the app: a count that grows with each answer given, or -1 while a request is being answered. */
    public static long answers() {
        return SERVING.get() > 0 ? -1 : ANSWERED.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        SERVING.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            ANSWERED.incrementAndGet();
            SERVING.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Object answer;
        int code = 200;
        try {
            Req req = Req.read(exchange, this);
            if (Boolean.getBoolean("campus.log")) {
                System.err.println("campus-server: " + req);
            }
            Handler handler = null;
            for (String key : keys(req.path, req.params.get("rquest"))) {
                handler = routes.get(key);
                // a key ending in /* answers every path under it (files/*)
                for (String prefix = key; handler == null && prefix.contains("/"); ) {
                    prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                    handler = routes.get(prefix + "/*");
                }
                if (handler != null) {
                    break;
                }
            }
            if (handler == null) {
                code = 404;
                answer = Json.obj("status", 1, "message", "no endpoint " + req.path);
                System.err.println("campus-server: 404 " + req.method + " " + req.path + " " + req.params.keySet());
            } else {
                answer = handler.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = Json.obj("status", 1, "message", String.valueOf(e));
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(code, "application/json; charset=utf-8",
                (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
        if (raw.code >= 400 && raw.bytes.length == 0) {
            // Volley 1.2.1 fails with a NullPointerException on an error answer without a body
            raw = new Raw(raw.code, "text/plain; charset=utf-8",
                    ("error " + raw.code).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        exchange.sendResponseHeaders(raw.code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java campus.server.CampusServer [port] */
    public static void main(String[] args) throws Exception {
        CampusServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("campus server at " + server.url());
        Thread.currentThread().join();
    }

    /** The endpoints handlers are registered for, for listings. */
    public List<String> endpoints() {
        return new java.util.ArrayList<>(routes.keySet());
    }
}
