/*
 * Maps the UserAttendanceRecord model onto the Realm table class_UserAttendanceObj, which has an
 * integer primary key id and four string columns. The static methods set the table up:
 * createRealmObjectSchema declares it, and validateTable checks an existing file and returns the
 * column indices held by class a. createOrUpdateUsingJsonObject, copyOrUpdate, copy, update and
 * insert then move data from JSON or plain objects into a Realm. Instances are proxies whose
 * getters and setters go through the ProxyState g. Before each one is constructed, the caller must
 * fill the shared entry from g_2.i.get() with cacheEntry.g and then clear it with cacheEntry.a()
 * in a finally block, because realm$injectObjectContext reads that entry to set f and g.
 */
package io.realm;

import app.model.UserAttendanceRecord;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAttendanceRecordRealmProxy extends UserAttendanceRecord
    implements RealmObjectProxy, UserAttendanceObjInterface {

    // Column indices of the UserAttendanceObj table
    static final class a extends ColumnInfo {
        long c; // id
        long d; // login_user_id
        long e; // institute_id
        long f; // user_unique_id
        long g; // punch_time

        /**
         * Looks up each of the five column indices by name and expected type. super(5) matches the
         * five fields declared above, so adding a column means raising that count and adding a
         * lookup here and a copy line in c.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(5);
            this.c = a(table, "id", RealmFieldType.INTEGER);
            this.d = a(table, "login_user_id", RealmFieldType.STRING);
            this.e = a(table, "institute_id", RealmFieldType.STRING);
            this.f = a(table, "user_unique_id", RealmFieldType.STRING);
            this.g = a(table, "punch_time", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by b: it passes the mutability flag to the base class and then
         * copies all five indices through c, so the new instance reads the same columns as the
         * source.
         */
        a(ColumnInfo sourceColumnInfo, boolean mutable) {
            super(sourceColumnInfo, mutable);
            c(sourceColumnInfo, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume that source and destination are instances of a, so passing any
            // other ColumnInfo subtype raises ClassCastException before anything is copied.
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Column indices that realm$injectObjectContext takes from the cache entry; every getter and
     * setter reads its column position from here.
     */
    private a f;
    /**
     * Stays null until realm$injectObjectContext assigns it; every accessor, equals and hashCode
     * dereference it.
     */
    private ProxyState<UserAttendanceRecord> g;

    /**
     * Relies on realm$injectObjectContext having run before construction finishes, because g is dereferenced here and is
     * null until realm$injectObjectContext assigns it.
     */
    UserAttendanceRecordRealmProxy() {
        g.o();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated injection harmless: the first cache entry read wins, and
        // later calls never overwrite f or g.
        if (g != null) {
            return;
        }
        // Reads the entry that copyOrUpdate and createOrUpdateUsingJsonObject fill with
        // cacheEntry.g just before calling the constructor; if nothing filled it, f and g are
        // built from whatever the entry holds.
        final g_2.e_2 cacheEntry = g_2.i.get();
        f = (a) cacheEntry.c();
        g = new ProxyState<UserAttendanceRecord>(this);
        g.q(cacheEntry.e());
        g.r(cacheEntry.f());
        g.n(cacheEntry.b());
        g.p(cacheEntry.d());
    }
    @Override
    public Integer getId() {
        g.e().s();
        // The stored long is narrowed with an int cast, so only the low 32 bits survive: a stored
        // 4294967301 (2^32 + 5) comes back as 5. When the t check on the id column is true, null
        // is returned instead.
        return g.f().t(f.c) ? null : (int) g.f().n(f.c);
    }

    @Override
    public void setId(Integer value) {
        // setId never writes a value: on the g.h() branch it returns silently, and on the other
        // branch it throws, so a row keeps the id it was created with.
        if (g.h()) {
            return;
        } else {
            g.e().s();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getLoginUserId() {
        g.e().s();
        return g.f().J(f.d);
    }

    @Override
    public void setLoginUserId(String value) {
        // Each string setter has two branches chosen by g.h(). The first returns without writing
        // unless g.c() is true, and otherwise writes through the row's table at row.E() with a
        // trailing true. The second writes through g.f() directly.
        if (g.h()) {
            if (!g.c()) {
                return;
            }
            Row row = g.f();
            // Null goes to a separate call from a non-null string in both branches, so passing
            // null stores null in the column instead of being ignored.
            if (value == null) {
                row.f().R(f.d, row.E(), true);
            } else {
                row.f().T(f.d, row.E(), value, true);
            }
        } else {
            g.e().s();
            if (value == null) {
                g.f().A(f.d);
            } else {
                g.f().d(f.d, value);
            }
        }
    }

    @Override
    public String getInstituteId() {
        g.e().s();
        return g.f().J(f.e);
    }

    @Override
    public void setInstituteId(String value) {
        // Same two-branch shape as setLoginUserId, applied to the institute_id column f.e.
        if (g.h()) {
            if (!g.c()) {
                return;
            }
            Row row = g.f();
            if (value == null) {
                row.f().R(f.e, row.E(), true);
            } else {
                row.f().T(f.e, row.E(), value, true);
            }
        } else {
            g.e().s();
            if (value == null) {
                g.f().A(f.e);
            } else {
                g.f().d(f.e, value);
            }
        }
    }

    @Override
    public String getUserUniqueId() {
        g.e().s();
        return g.f().J(f.f);
    }

    @Override
    public void setUserUniqueId(String value) {
        // Same two-branch shape as setLoginUserId, applied to the user_unique_id column f.f.
        if (g.h()) {
            if (!g.c()) {
                return;
            }
            Row row = g.f();
            if (value == null) {
                row.f().R(f.f, row.E(), true);
            } else {
                row.f().T(f.f, row.E(), value, true);
            }
        } else {
            g.e().s();
            if (value == null) {
                g.f().A(f.f);
            } else {
                g.f().d(f.f, value);
            }
        }
    }

    @Override
    public String getPunchTime() {
        g.e().s();
        return g.f().J(f.g);
    }

    @Override
    public void setPunchTime(String value) {
        // Same two-branch shape as setLoginUserId, applied to the punch_time column f.g.
        if (g.h()) {
            if (!g.c()) {
                return;
            }
            Row row = g.f();
            if (value == null) {
                row.f().R(f.g, row.E(), true);
            } else {
                row.f().T(f.g, row.E(), value, true);
            }
        } else {
            g.e().s();
            if (value == null) {
                g.f().A(f.g);
            } else {
                g.f().d(f.g, value);
            }
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Creates the class only when the c check on its name is false. Otherwise the existing
        // schema object is returned unchanged and none of the fields below are added.
        if (!realmSchema.c("UserAttendanceObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("UserAttendanceObj");
            // Of the five fields, only id gets true for the two middle flags; the four string
            // columns are all declared with false, false, false.
            realmObjectSchema.b("id", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.b("login_user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("institute_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("user_unique_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("punch_time", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("UserAttendanceObj");
    }

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("login_user_id");
        fieldNames.add("institute_id");
        fieldNames.add("user_unique_id");
        fieldNames.add("punch_time");
        Collections.unmodifiableList(fieldNames);
    }

    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_UserAttendanceObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserAttendanceObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_UserAttendanceObj");
        final long columnCount = table.p();
        // Too few columns always fails. Too many fails unless allowExtraColumns is set, in which
        // case the count is only logged: with 6 columns and allowExtraColumns true, validation
        // continues to the per-field checks.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Builds a map from column name to column type over every column, extras included. The
        // per-field checks below look fields up in it by name, so column order in the file does
        // not matter.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // columnInfo must be built before the primary-key checks, because the next comparison
        // tests the table's key column against columnInfo.c.
        final a columnInfo = new a(sharedRealm, table);

        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // Fails when the table's key column is not the column found for id. The message names the
        // column the file currently uses as its key.
        if (table.v() != columnInfo.c) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // The id checks run in a fixed order (key defined, key is id, id present, INTEGER type, E
        // check, then index) and stop at the first failure, so the exception reports only the
        // first problem it finds.
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.C(table.q("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each string field goes through the same three checks in turn (present, STRING type, E
        // check on its column index), and the first one that fails throws
        // RealmMigrationNeededException.
        if (!columnTypes.containsKey("login_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'login_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("login_user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'login_user_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'login_user_id' is required. Either set @Required to field 'login_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("institute_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'institute_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_id' is required. Either set @Required to field 'institute_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_unique_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_unique_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_unique_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_unique_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_unique_id' is required. Either set @Required to field 'user_unique_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("punch_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'punch_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("punch_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'punch_time' in existing Realm file.");
        }
        if (!table.E(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'punch_time' is required. Either set @Required to field 'punch_time' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passes; the returned indices are what callers hand to
        // proxies through the cache entry.
        return columnInfo;
    }

    public static String getTableName() {
        // Same name that validateTable checks for and opens, including the class_ prefix.
        return "class_UserAttendanceObj";
    }

    public static UserAttendanceRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        UserAttendanceRecord obj = null;
        // With update set, an existing row whose id matches the JSON is reused. With update clear,
        // or when no row matches, a new object is created below.
        if (update) {
            Table table = realm.W0(UserAttendanceRecord.class);
            long pkColumnIndex = table.v();
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so JSON that lacks id looks
            // up the null-key row through table.k exactly as an explicit null would.
            if (json.isNull("id")) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getLong("id"));
            }
            // -1 is how these lookups report that no row was found. In that case obj stays null
            // and the creation path below runs.
            if (rowIndex != -1L) {
                final g_2.e_2 cacheEntry = g_2.i.get();
                // The cache entry must be filled before new UserAttendanceRecordRealmProxy() so realm$injectObjectContext can read it, and cleared
                // afterwards even if construction throws.
                try {
                    cacheEntry.g(realm, table.y(rowIndex), realm.f.g(UserAttendanceRecord.class), false, Collections.<String> emptyList());
                    obj = new UserAttendanceRecordRealmProxy();
                } finally {
                    cacheEntry.a();
                }
            }
        }
        // Creation needs the id key to be present, because the new row is created keyed by it.
        // Here the value is read with getInt, while the lookup above used getLong.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (UserAttendanceRecordRealmProxy) realm.O0(UserAttendanceRecord.class, null, true, excludeFields);
                } else {
                    obj = (UserAttendanceRecordRealmProxy) realm.O0(UserAttendanceRecord.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each string field is written only if its key is present. An explicit JSON null clears
        // the column, and a missing key leaves it unchanged: {"id":7,"punch_time":null} sets only
        // punch_time to null.
        if (json.has("login_user_id")) {
            if (json.isNull("login_user_id")) {
                ((UserAttendanceObjInterface) obj).setLoginUserId(null);
            } else {
                ((UserAttendanceObjInterface) obj).setLoginUserId((String) json.getString("login_user_id"));
            }
        }
        if (json.has("institute_id")) {
            if (json.isNull("institute_id")) {
                ((UserAttendanceObjInterface) obj).setInstituteId(null);
            } else {
                ((UserAttendanceObjInterface) obj).setInstituteId((String) json.getString("institute_id"));
            }
        }
        if (json.has("user_unique_id")) {
            if (json.isNull("user_unique_id")) {
                ((UserAttendanceObjInterface) obj).setUserUniqueId(null);
            } else {
                ((UserAttendanceObjInterface) obj).setUserUniqueId((String) json.getString("user_unique_id"));
            }
        }
        if (json.has("punch_time")) {
            if (json.isNull("punch_time")) {
                ((UserAttendanceObjInterface) obj).setPunchTime(null);
            } else {
                ((UserAttendanceObjInterface) obj).setPunchTime((String) json.getString("punch_time"));
            }
        }
        return obj;
    }

    public static UserAttendanceRecord copyOrUpdate(Realm realm, UserAttendanceRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose e() is non-null already belongs to some Realm. It is rejected if that
            // Realm's b differs from this one's, and returned as-is if the paths match, so nothing
            // is copied.
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                if (realmObjectProxy.realmGet$proxyState().e().b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (realmObjectProxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final g_2.e_2 cacheEntry = g_2.i.get();
        // The cache maps source objects to their managed counterparts within one copy operation; a
        // hit returns the earlier result instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserAttendanceRecord) cachedRealmObject;
        }
        UserAttendanceRecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.W0(UserAttendanceRecord.class);
            long pkColumnIndex = table.v();
            Number value = ((UserAttendanceObjInterface) object).getId();
            long rowIndex;
            // Looks up the row by the object's id, using table.k for a null id and table.j
            // otherwise, the same way as in createOrUpdateUsingJsonObject.
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value.longValue());
            }
            // No row with this id means there is nothing to update, so the method falls through to
            // copy, which creates the row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    cacheEntry.g(realm, table.y(rowIndex), realm.f.g(UserAttendanceRecord.class), false, Collections.<String> emptyList());
                    realmObject = new UserAttendanceRecordRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    cacheEntry.a();
                }
            }
        }
        // update overwrites the proxy built above with the source's fields. copy creates a new
        // row, passing the original update flag through.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static UserAttendanceRecord copy(Realm realm, UserAttendanceRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cache hit returns the object already created for this source, so the same source is
        // never turned into two rows.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (UserAttendanceRecord) realmObjectProxy;
        }
        UserAttendanceRecord realmObject = realm.O0(UserAttendanceRecord.class, ((UserAttendanceObjInterface) newObject).getId(), false, Collections.<String>emptyList());
        // The cache entry is recorded before the fields are copied, so lookups of newObject made
        // during the copy find this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserAttendanceObjInterface) realmObject).setLoginUserId(((UserAttendanceObjInterface) newObject).getLoginUserId());
        ((UserAttendanceObjInterface) realmObject).setInstituteId(((UserAttendanceObjInterface) newObject).getInstituteId());
        ((UserAttendanceObjInterface) realmObject).setUserUniqueId(((UserAttendanceObjInterface) newObject).getUserUniqueId());
        ((UserAttendanceObjInterface) realmObject).setPunchTime(((UserAttendanceObjInterface) newObject).getPunchTime());
        return realmObject;
    }

    public static long insert(Realm realm, UserAttendanceRecord object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its row
        // index from f().E() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(UserAttendanceRecord.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(UserAttendanceRecord.class);
        long pkColumnIndex = table.v();
        Number primaryKeyValue = ((UserAttendanceObjInterface) object).getId();
        // Both sides of the choice pass the id column index from table.v(). A null id searches for
        // the null key, and any other value searches by its int value.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserAttendanceObjInterface) object).getId());
        if (rowIndex == -1L) {
            // Creates the row only when the search found none, so inserting an id that already
            // exists reuses that row and overwrites its strings.
            rowIndex = OsObject.d(realm.e, table, ((UserAttendanceObjInterface) object).getId());
        }
        // Records the row index for this object, so callers that share the map can find where it
        // was written.
        cache.put(object, Long.valueOf(rowIndex));
        String loginUserId = ((UserAttendanceObjInterface) object).getLoginUserId();
        if (loginUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, loginUserId, false);
        } else {
            // Unlike the JSON path, every column is written here: a null field stores an explicit
            // null rather than keeping the row's old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String instituteId = ((UserAttendanceObjInterface) object).getInstituteId();
        if (instituteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, instituteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String userUniqueId = ((UserAttendanceObjInterface) object).getUserUniqueId();
        if (userUniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, userUniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String punchTime = ((UserAttendanceObjInterface) object).getPunchTime();
        if (punchTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, punchTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }


    /**
     * Copies all four string fields from newObject, nulls included, onto the managed realmObject.
     * id is left alone because it identifies the row that was found.
     */
    static UserAttendanceRecord update(Realm realm, UserAttendanceRecord realmObject, UserAttendanceRecord newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserAttendanceObjInterface) realmObject).setLoginUserId(((UserAttendanceObjInterface) newObject).getLoginUserId());
        ((UserAttendanceObjInterface) realmObject).setInstituteId(((UserAttendanceObjInterface) newObject).getInstituteId());
        ((UserAttendanceObjInterface) realmObject).setUserUniqueId(((UserAttendanceObjInterface) newObject).getUserUniqueId());
        ((UserAttendanceObjInterface) realmObject).setPunchTime(((UserAttendanceObjInterface) newObject).getPunchTime());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return g;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so a subclass instance is never equal
        // to a proxy.
        if (o == null || UserAttendanceRecordRealmProxy.class != o.getClass()) return false;

        UserAttendanceRecordRealmProxy aUserAttendanceObj = (UserAttendanceRecordRealmProxy)o;

        String path = g.e().getPath();
        String otherPath = aUserAttendanceObj.g.e().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one. The table-name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.f().f().u();
        String otherTableName = aUserAttendanceObj.g.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the row index, so two proxies are equal when path, table name and row
        // all match, whatever their field values.
        if (g.f().E() != aUserAttendanceObj.g.f().E()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = g.e().getPath();
        String tableName = g.f().f().u();
        long rowIndex = g.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half: row
        // 2^32 gives 2^32 ^ 1, which narrows to 1. hashCode uses the same three values as equals,
        // so equal proxies hash alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
