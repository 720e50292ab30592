// Part of the school-server stand-in: builds the JSON answers (maps and lists that Gson writes).
package campus.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {

    private Json() {
    }

    /** obj("status", 0, "message", "ok") */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The common envelope: status 0 with a message and data. */
    public static Map<String, Object> ok(String message, Object data) {
        return obj("status", 0, "message", message, "msg", message, "data", data);
    }

    /** The common envelope for a refusal: status 1 and the message. */
    public static Map<String, Object> fail(String message) {
        return obj("status", 1, "message", message, "msg", message);
    }

    /** A row's field as text ("" when absent), as the app's models mostly read ids. */
    public static String text(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        return value == null ? "" : String.valueOf(value);
    }
}
