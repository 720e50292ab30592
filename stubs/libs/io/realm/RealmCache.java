// Stand-in for Realm Java's io.realm.RealmCache: holds the in-memory object store of each configuration (Realm has no host-JVM native library).
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RealmCache {

    private static final Map<String, RealmCache> STORES = new HashMap<>();

    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final Map<Object, Boolean> managed = new IdentityHashMap<>();
    Thread writer;
    long version;
    long schemaVersion = -1;

    static synchronized RealmCache of(RealmConfiguration configuration) {
        RealmCache store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmCache();
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    /** A new process starts with no stores. */
    static synchronized void reset() {
        STORES.clear();
    }

    /** Deleting the Realm file empties its store; instances still open see it empty. */
    static synchronized boolean drop(RealmConfiguration configuration) {
        RealmCache store = STORES.get(configuration.getPath());
        if (store == null) return false;
        synchronized (store) {
            store.clearAll();
            store.schemaVersion = -1;
            store.writer = null;
            store.notifyAll();
        }
        return true;
    }

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    /** Adds the object and every object it links to, each to its own class's table. */
    synchronized <E> E add(E object, boolean update) {
        if (object == null || managed.containsKey(object)) return object;
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        List<Object> rows = table(clazz);
        if (key != null) {
            Object value = get(object, key);
            for (int i = 0; i < rows.size(); i++) {
                if (equal(get(rows.get(i), key), value)) {
                    if (!update) {
                        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                                "Primary key value already exists: " + value);
                    }
                    // Realm updates the existing row in place, so every reference to it sees the
                    // new values; here the old object is detached and the incoming one is appended
                    // at the table's end, so an object still held from before no longer reflects
                    // the store and the row's position changes.
                    Object old = rows.remove(i);
                    managed.remove(old);
                    if (old instanceof RealmObject) ((RealmObject) old).store = null;
                    break;
                }
            }
        }
        rows.add(object);
        managed.put(object, Boolean.TRUE);
        if (object instanceof RealmObject) ((RealmObject) object).store = this;
        for (Field field : fields(clazz)) {
            Object value = get(object, field);
            if (value instanceof RealmModel) {
                add(value, update);
            } else if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    if (item instanceof RealmModel) add(item, update);
                }
            }
        }
        version++;
        return object;
    }

    synchronized boolean remove(Object object) {
        if (object == null || !managed.containsKey(object)) return false;
        managed.remove(object);
        if (object instanceof RealmObject) ((RealmObject) object).store = null;
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
                if (it.next() == object) {
                    it.remove();
                    break;
                }
            }
        }
        // Links to a deleted object read as null (lists drop it), as in Realm.
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(row, field);
                    if (value == object) {
                        set(row, field, null);
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
                            if (it.next() == object) it.remove();
                        }
                    }
                }
            }
        }
        version++;
        return true;
    }

    synchronized void clear(Class<?> clazz) {
        List<Object> rows = new ArrayList<>(table(clazz));
        for (Object row : rows) remove(row);
    }

    synchronized void clearAll() {
        for (Object row : managed.keySet()) {
            if (row instanceof RealmObject) ((RealmObject) row).store = null;
        }
        tables.clear();
        managed.clear();
        version++;
    }

    // ---- reflection over the model classes ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                if (field.isAnnotationPresent(Ignore.class)) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    /** The field a Realm column name stands for: the same name, or the same letters in another case or with underscores. */
    static Field field(Class<?> clazz, String name) {
        List<Field> all = fields(clazz);
        for (Field field : all) {
            io.realm.annotations.RealmField column = field.getAnnotation(io.realm.annotations.RealmField.class);
            if (column != null && (name.equals(column.value()) || name.equals(column.name()))) return field;
        }
        for (Field field : all) {
            if (field.getName().equals(name)) return field;
        }
        // Realm matches column names exactly, or through @RealmField, and rejects unknown ones;
        // this fallback also accepts, for example, user_id or USERID for a field named userId.
        String plain = name.replace("_", "");
        for (Field field : all) {
            if (field.getName().replace("_", "").equalsIgnoreCase(plain)) return field;
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a column (a dotted path follows links and lists) and returns every value found. */
    static List<Object> values(Object object, String path) {
        List<Object> out = new ArrayList<>();
        collect(object, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object object, String[] parts, int index, List<Object> out) {
        if (object == null) return;
        if (object instanceof List) {
            for (Object item : (List<?>) object) collect(item, parts, index, out);
            return;
        }
        if (index == parts.length) {
            out.add(object);
            return;
        }
        Object value;
        Field field = field(object.getClass(), parts[index]);
        if (field != null) {
            value = get(object, field);
        } else {
            Method getter = method(object.getClass(), "realmGet$" + parts[index], 0);
            if (getter == null) {
                throw new IllegalArgumentException("Invalid field name: '" + parts[index] + "' in " + object.getClass().getSimpleName());
            }
            try {
                value = getter.invoke(object);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (index == parts.length - 1 && !(value instanceof List)) {
            out.add(value);
        } else if (value == null && index == parts.length - 1) {
            out.add(null);
        } else {
            collect(value, parts, index + 1, out);
        }
    }

    static Method method(Class<?> clazz, String name, int params) {
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == params) return m;
        }
        return null;
    }

    static boolean equal(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    // ---- JSON import, as Realm's createObjectFromJson does ----

    static <E> E fromJson(Class<E> clazz, JSONObject json) {
        E object = newInstance(clazz);
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Field field = field(clazz, key);
            try {
                Object raw = json.isNull(key) ? null : json.get(key);
                if (field != null) {
                    set(object, field, convert(raw, field.getType(), field.getGenericType()));
                    continue;
                }
                // A column the model keeps under another field name is written through its realmSet$ accessor.
                Method setter = method(clazz, "realmSet$" + key, 1);
                if (setter != null) {
                    setter.invoke(object, convert(raw, setter.getParameterTypes()[0], setter.getGenericParameterTypes()[0]));
                }
            } catch (JSONException | ReflectiveOperationException e) {
                throw new io.realm.exceptions.RealmException("Could not map Json", e);
            }
        }
        // a stored object's list column is never null: one the JSON left out reads as an empty list
        for (Field field : fields(clazz)) {
            if (RealmList.class.isAssignableFrom(field.getType()) && get(object, field) == null) {
                set(object, field, new RealmList());
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object raw, Class<?> type, Type generic) throws JSONException {
        if (raw == null) {
            // Realm's JSON import throws when a JSON null is given for a primitive field; this
            // stub stores zero, false or the zero char instead.
            if (type.isPrimitive()) return type == boolean.class ? Boolean.FALSE : primitiveZero(type);
            return null;
        }
        if (RealmList.class.isAssignableFrom(type)) {
            RealmList list = new RealmList();
            Class<?> item = Object.class;
            if (generic instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (arg instanceof Class) item = (Class<?>) arg;
            }
            // Realm reads a list column with getJSONArray, which fails on a string; here a string
            // holding array text, such as "[1,2]", is parsed into the list.
            JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(raw.toString());
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.isNull(i) ? null : array.get(i), item, item));
            }
            return list;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return fromJson(type, raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(raw.toString()));
        }
        if (type == String.class) return raw.toString();
        String text = raw.toString();
        if (type == int.class || type == Integer.class) return raw instanceof Number ? ((Number) raw).intValue() : Integer.valueOf(text.trim());
        if (type == long.class || type == Long.class) return raw instanceof Number ? ((Number) raw).longValue() : Long.valueOf(text.trim());
        if (type == short.class || type == Short.class) return raw instanceof Number ? ((Number) raw).shortValue() : Short.valueOf(text.trim());
        if (type == byte.class || type == Byte.class) return raw instanceof Number ? ((Number) raw).byteValue() : Byte.valueOf(text.trim());
        if (type == double.class || type == Double.class) return raw instanceof Number ? ((Number) raw).doubleValue() : Double.valueOf(text.trim());
        if (type == float.class || type == Float.class) return raw instanceof Number ? ((Number) raw).floatValue() : Float.valueOf(text.trim());
        if (type == boolean.class || type == Boolean.class) return raw instanceof Boolean ? raw : Boolean.valueOf(text.trim());
        return raw;
    }

    private static Object primitiveZero(Class<?> type) {
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return '\0';
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
