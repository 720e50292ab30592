// Part of the school-server stand-in: its data in memory, tables of rows loaded from the plain data file.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each table is a list of rows (field name to value); each row has an "id". The data file is a JSON
 * object of table name to rows. A post stores here, a list reads from here, a count counts here.
 */
public final class Store {

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private long nextId = 1000;

    /** The data file, then each campus-data-*.json file beside it (the seed rows of one area of the app), their rows added to the tables. */
    public static Store load(Path file) {
        Store store = new Store();
        List<Path> files = new ArrayList<>();
        files.add(file);
        try (java.util.stream.Stream<Path> siblings = Files.list(file.toAbsolutePath().getParent())) {
            siblings.filter(f -> f.getFileName().toString().matches("campus-data-.+\\.json")).sorted().forEach(files::add);
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + file.toAbsolutePath().getParent(), e);
        }
        for (Path each : files) {
            try {
                store.merge(new String(Files.readAllBytes(each), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("cannot read " + each + ": " + e.getMessage(), e);
            }
        }
        return store;
    }

    public static Store parse(String json) {
        Store store = new Store();
        store.merge(json);
        return store;
    }

    /** Adds the rows of a data text (table name to rows) to the tables. */
    @SuppressWarnings("unchecked")
    public synchronized void merge(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            List<Map<String, Object>> rows = table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add((Map<String, Object>) plain(row));
            }
        }
    }

    /** A JSON tree as plain Java: maps, lists, Strings, Longs (whole numbers), Doubles, Booleans. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) {
                map.put(f.getKey(), plain(f.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(plain(item));
            }
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Values compare as text, so "12" from a form matches 12 from the data file. */
    public static boolean same(Object a, Object b) {
        return Objects.equals(a == null ? null : String.valueOf(a), b == null ? null : String.valueOf(b));
    }

    public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows whose field equals the value. */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        return where(table, row -> same(row.get(field), value));
    }

    public Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Map<String, Object> byId(String table, Object id) {
        return first(table, "id", id);
    }

    public int count(String table, Predicate<Map<String, Object>> test) {
        return where(table, test).size();
    }

    /** Stores a row, giving it a new id unless it has one; returns the stored row. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> stored = new LinkedHashMap<>(row);
        if (stored.get("id") == null || String.valueOf(stored.get("id")).isEmpty()) {
            stored.put("id", newId());
        }
        table(table).add(stored);
        return stored;
    }

    public synchronized long newId() {
        for (List<Map<String, Object>> rows : tables.values()) {
            for (Map<String, Object> row : rows) {
                Object id = row.get("id");
                if (id instanceof Number && ((Number) id).longValue() >= nextId) {
                    nextId = ((Number) id).longValue() + 1;
                }
            }
        }
        return nextId++;
    }

    /** Sets the given fields on every matching row; returns how many rows changed. */
    public synchronized int update(String table, Predicate<Map<String, Object>> test, Map<String, Object> fields) {
        int n = 0;
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                row.putAll(fields);
                n++;
            }
        }
        return n;
    }

    public synchronized int delete(String table, Predicate<Map<String, Object>> test) {
        int before = table(table).size();
        table(table).removeIf(test);
        return before - table(table).size();
    }

    /** Keeps an uploaded file; the answer is its URL on this server (served under /files/), a folder of its own ending in the name as uploaded. */
    public synchronized String saveFile(CampusServer server, String fileName, byte[] bytes) {
        String name = newId() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return server.url() + "files/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
