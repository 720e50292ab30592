/*
 * Maps OfflineUserInfo objects onto rows of the native table "class_InstituteDepartments", whose
 * four columns id, name, total_materials and new_materials back the accessors classId, userId,
 * name and title. The static methods create the schema, check an existing table against it, copy
 * objects in, build objects from JSON and write rows directly. Instance accessors read and write
 * the current row through the ProxyState in f, using column indexes held in e.
 * realm$injectObjectContext must run before any accessor, because it is the only place that sets e
 * and f.
 */
package io.realm;

import app.model.OfflineUserInfo;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

public class OfflineUserInfoRealmProxy extends OfflineUserInfo
    implements RealmObjectProxy, OfflineUserInfoRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field: c for id, d for name, e for
     * total_materials and f for new_materials. The first constructor looks the indexes up by
     * column name and type, and the second copies them from another instance.
     */
    static final class a extends ColumnInfo {

        long c;
        long d;
        long e;
        long f;

        a(SharedRealm realm, Table table) {
            super(4);
            c = a(table, "id", RealmFieldType.INTEGER);
            d = a(table, "name", RealmFieldType.STRING);
            e = a(table, "total_materials", RealmFieldType.STRING);
            f = a(table, "new_materials", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: passes the mutable flag to the superclass, then copies the four
         * indexes from source through c.
         */
        a(ColumnInfo source, boolean mutable) {
            super(source, mutable);
            c(source, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            // Copies go through the copy constructor, so the field-by-field copying happens only
            // in c.
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo rawSource, ColumnInfo rawDestination) {
            // Both arguments are cast to this class, so passing another ColumnInfo subclass throws
            // ClassCastException.
            a source = (a) rawSource;
            a destination = (a) rawDestination;
            destination.c = source.c;
            destination.d = source.d;
            destination.e = source.e;
            destination.f = source.f;
        }
    }

    // The field-name list is built here but not kept.
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("total_materials");
        fieldNames.add("new_materials");
        Collections.unmodifiableList(fieldNames);
    }

    private a e;
    private ProxyState<OfflineUserInfo> f;

    OfflineUserInfoRealmProxy() {
        f.o();
    }

    /**
     * Looks in the cache first, so an object reached twice maps to one new object. The cache entry
     * is stored before the fields are set, so a later lookup of newObject during this copy returns
     * the new object.
     */
    public static OfflineUserInfo copy(Realm realm, OfflineUserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (OfflineUserInfo) realmObjectProxy;
        }

        OfflineUserInfo realmObject = realm.P0(OfflineUserInfo.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Copies fields across by accessor: classId goes to column id, userId to name, name to
        // total_materials and title to new_materials.
        OfflineUserInfo.class.cast(realmObject).realmSet$classId(newObject.realmGet$classId());
        OfflineUserInfo.class.cast(realmObject).realmSet$userId(newObject.realmGet$userId());
        OfflineUserInfo.class.cast(realmObject).realmSet$name(newObject.realmGet$name());
        OfflineUserInfo.class.cast(realmObject).realmSet$title(newObject.realmGet$title());
        return realmObject;
    }

    /**
     * Throws when the object's ProxyState realm has a b value different from this realm's b. An
     * object whose realm has the same path is returned as is, without a copy. Any other object is
     * returned from the cache or handed to copy.
     */
    public static OfflineUserInfo copyOrUpdate(Realm realm, OfflineUserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (OfflineUserInfo) cachedRealmObject
                : copy(realm, object, update, cache);
    }

    /**
     * A key missing from the JSON leaves that field as it is. A null id throws, while a null
     * string column stores null. For example, {"id":5,"name":null} sets classId to 5 and userId to
     * null, and leaves name and title untouched.
     */
    public static OfflineUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        OfflineUserInfo obj = realm.P0(OfflineUserInfo.class, true, Collections.<String>emptyList());
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$classId((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$userId((String) json.getString("name"));
            }
        }
        if (json.has("total_materials")) {
            if (json.isNull("total_materials")) {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("total_materials"));
            }
        }
        if (json.has("new_materials")) {
            if (json.isNull("new_materials")) {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((OfflineUserInfoRealmProxyInterface) obj).realmSet$title((String) json.getString("new_materials"));
            }
        }
        return obj;
    }

    /**
     * Adds the InstituteDepartments class only when it is absent. The last flag is true only for
     * id, which matches validateTable's demand that id reject null while the three string columns
     * accept it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("InstituteDepartments")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("InstituteDepartments");
            realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("total_materials", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("new_materials", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing class is returned unchanged, and its fields are not compared with the four
        // above.
        return realmSchema.e("InstituteDepartments");
    }

    /**
     * Writes a row directly through the native setters without building a proxy, and returns the
     * new row index. An object already managed by a realm at this path is not inserted again; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, OfflineUserInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineUserInfo.class);
        final long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(OfflineUserInfo.class);
        long rowIndex = OsObject.c(realm.e, table);
        // Records the object-to-row mapping before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((OfflineUserInfoRealmProxyInterface)object).realmGet$classId(), false);
        String realmGet$name = ((OfflineUserInfoRealmProxyInterface)object).realmGet$userId();
        // A null string is stored with nativeSetNull. This is allowed because validateTable
        // requires these columns to be nullable.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$totalMaterials = ((OfflineUserInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$totalMaterials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$totalMaterials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$newMaterials = ((OfflineUserInfoRealmProxyInterface)object).realmGet$title();
        if (realmGet$newMaterials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$newMaterials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Checks run in a fixed order: the table exists, then the column count, then each field's
     * presence, type and nullability. The first failure throws RealmMigrationNeededException. On
     * success it returns the resolved column indexes.
     */
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_InstituteDepartments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'InstituteDepartments' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_InstituteDepartments");
        final long columnCount = table.p();
        // Fewer than four columns always fails. More than four fails unless allowExtraColumns is
        // set, in which case the count is only logged. For example, five columns with the flag set
        // logs and continues, while three columns throws either way.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Maps the name of every column, including any extra ones, to its type, so each field
        // check below is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks, because the nullability checks call table.E at these
        // indexes.
        final a columnInfo = new a(sharedRealm, table);

        // Throws whenever table.A() holds, and names the column at table.v() in the message.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // id must be present, must be INTEGER, and table.E must be false for its index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The three string columns must allow null, matching the nullable schema built by createRealmObjectSchema.
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("total_materials")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_materials") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'total_materials' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_materials' is required. Either set @Required to field 'total_materials' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("new_materials")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'new_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("new_materials") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'new_materials' in existing Realm file.");
        }
        if (!table.E(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'new_materials' is required. Either set @Required to field 'new_materials' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Writes new_materials (index e.f). When f.h() holds, nothing is written unless f.c() also
     * holds; otherwise the value goes through the row's table at row index row.E(). In the other
     * path, s() is called on the realm first, then A stores null or d stores the string.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.f.h()) {
            if (!this.f.c()) {
                return;
            }
            Row row = this.f.f();
            if (value == null) {
                row.f().R(this.e.f, row.E(), true);
                return;
            }
            row.f().T(this.e.f, row.E(), value, true);
            return;
        }
        this.f.e().s();
        if (value == null) {
            this.f.f().A(this.e.f);
        } else {
            this.f.f().d(this.e.f, value);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (this.f.h()) {
            if (!this.f.c()) {
                return;
            }
            Row row = this.f.f();
            if (value == null) {
                row.f().R(this.e.e, row.E(), true);
                return;
            }
            row.f().T(this.e.e, row.E(), value, true);
            return;
        }
        this.f.e().s();
        if (value == null) {
            this.f.f().A(this.e.e);
        } else {
            this.f.f().d(this.e.e, value);
        }
    }

    /**
     * Reads id through n and narrows the result to int with the cast, so a stored value outside
     * the int range wraps.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$classId() {
        this.f.e().s();
        return (int) this.f.f().n(this.e.c);
    }

    /**
     * Reads total_materials (index e.e) and returns null when the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.f.e().s();
        return (java.lang.String) this.f.f().J(this.e.e);
    }

    @Override
    public void realmSet$userId(String value) {
        if (this.f.h()) {
            if (!this.f.c()) {
                return;
            }
            Row row = this.f.f();
            if (value == null) {
                row.f().R(this.e.d, row.E(), true);
                return;
            }
            row.f().T(this.e.d, row.E(), value, true);
            return;
        }
        this.f.e().s();
        if (value == null) {
            this.f.f().A(this.e.d);
        } else {
            this.f.f().d(this.e.d, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        this.f.e().s();
        return (java.lang.String) this.f.f().J(this.e.d);
    }

    @Override
    public void realmSet$classId(int value) {
        if (this.f.h()) {
            if (!this.f.c()) {
                return;
            }
            Row row = this.f.f();
            row.f().Q(this.e.c, row.E(), value, true);
            return;
        }
        this.f.e().s();
        this.f.f().q(this.e.c, value);
    }

    /**
     * Two proxies are equal when they share the realm path, the table name and the row index. Each
     * name comparison treats two nulls as equal, so two proxies for the same row compare equal
     * even when they are separate objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OfflineUserInfoRealmProxy.class != o.getClass()) return false;
        OfflineUserInfoRealmProxy aInstituteDepartment = (OfflineUserInfoRealmProxy)o;

        String path = f.e().getPath();
        String otherPath = aInstituteDepartment.f.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = f.f().f().u();
        String otherTableName = aInstituteDepartment.f.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return f.f().E() == aInstituteDepartment.f.f().E();

    }

    /**
     * Reads new_materials (index e.f).
     */
    @Override
    public String realmGet$title() {
        this.f.e().s();
        return (java.lang.String) this.f.f().J(this.e.f);
    }

    /**
     * Combines the same three values as equals, using the 17/31 scheme, so equal proxies always
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
        String path = f.e().getPath();
        String tableName = f.f().f().u();
        long rowIndex = f.f().E();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; a row index of
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return f;
    }

    @Override
    public String toString() {
        // An invalid object gives "Invalid object". Otherwise the output looks like
        // InstituteDepartments = proxy[{id:3},{name:null},{total_materials:x},{new_materials:y}].
        // Each non-null getter is called twice.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("InstituteDepartments = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$classId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_materials:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_materials:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Runs only once, since an existing f causes an early return. Takes the column info and four
     * further values from the context in BaseRealm.i, and stores them in e and in a new
     * ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.f != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        this.e = (a) context.c();
        this.f = new ProxyState<OfflineUserInfo>(this);
        f.q(context.e());
        f.r(context.f());
        f.n(context.b());
        f.p(context.d());
    }

    /**
     * Matches the table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_InstituteDepartments";
    }

}
