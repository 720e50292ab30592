/*
 * Maps OfflineClassTeachers objects onto rows of the class_OfflineClassTeachers table, whose
 * columns are classteacher_id, classteacher_name and institute_user_id. Nested class a holds the
 * column indexes. injectContext binds a proxy to its Realm, row and column info from the
 * per-thread object context, and the accessors then read and write that row directly. Static
 * helpers build managed objects from JSON, copy or insert unmanaged objects, declare the schema
 * and check a stored table against it. Equality and hashing follow the row's location, not its
 * field values.
 */
package io.realm;

import app.model.OfflineClassTeachers;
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

public class OfflineClassTeachersRealmProxy extends OfflineClassTeachers
    implements RealmObjectProxy, OfflineClassTeachersRealmProxyInterface {

    /**
     * Column indexes for the three fields, resolved by name in a given table: c for
     * classteacher_id, d for classteacher_name and e for institute_user_id. The accessors, insert
     * and validateTable all address cells through these indexes.
     */
    static final class a extends ColumnInfo {

        long c;
        long d;
        long e;

        /**
         * Reserves room for 3 columns, then records each column's index under its expected type.
         * The indexes are found by name, so they follow the stored table's layout rather than the
         * order of the calls here.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(3);
            this.c = this.addColumnDetails(table, "classteacher_id",
                RealmFieldType.INTEGER);
            this.d = this.addColumnDetails(table, "classteacher_name",
                RealmFieldType.STRING);
            this.e = this.addColumnDetails(table, "institute_user_id",
                RealmFieldType.INTEGER);
        }

        /**
         * Duplicates src with the given mutability; copy(src, this) is what carries the three
         * indexes into this instance.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a(this, mutable);
        }

        /**
         * Copies only the three indexes. Both arguments are cast to a, so column info of another
         * class raises ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Column indexes for this proxy, taken from the object context in injectContext.
     */
    private a d;
    /**
     * Binding to the Realm, the row and the default-value flags. It stays null until injectContext
     * runs, and injectContext uses that null to run only once.
     */
    private ProxyState<OfflineClassTeachers> e;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("classteacher_id");
        fieldNames.add("classteacher_name");
        fieldNames.add("institute_user_id");
        Collections.unmodifiableList(fieldNames);
    }

    OfflineClassTeachersRealmProxy() {
        e.setConstructionFinished();
    }

    /**
     * A second call returns at the null check, so an existing binding is never replaced. All
     * values come from BaseRealm.objectContext for the current thread.
     */
    @Override
    public void injectContext() {
        if (e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.d = (a) context.getColumnInfo();
        this.e = new ProxyState<OfflineClassTeachers>(this);
        e.setRealm$realm(context.getRealm());
        e.setRow$realm(context.getRow());
        e.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        e.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so an invalid Realm fails before the row is read. The stored long
     * is narrowed to int, keeping the low 32 bits, so 4294967297 would read as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$classteacherId() {
        e.getRealm$realm().checkIfValid();
        return (int) e.getRow$realm().getLong(d.c);
    }

    /**
     * After construction the value goes straight to the row once the Realm is checked. During
     * construction it is written only if default values are accepted, and it goes through the
     * table with the last argument true so that it is marked as a default. Otherwise the call does
     * nothing and the cell keeps its existing value.
     */
    @Override
    public void realmSet$classteacherId(int value) {
        if (e.isUnderConstruction()) {
            // default value of the field is used.
            if (!e.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = e.getRow$realm();
            row.getTable().setLong(d.c, row.getIndex(), value, true);
            return;
        }

        e.getRealm$realm().checkIfValid();
        e.getRow$realm().setLong(d.c, value);
    }

    @Override
    public String realmGet$classteacherName() {
        e.getRealm$realm().checkIfValid();
        return e.getRow$realm().getString(d.d);
    }

    /**
     * Follows the same construction rules as realmSet$classteacherId. Null is written through
     * setNull and any other value through setString.
     */
    @Override
    public void realmSet$classteacherName(String value) {
        if (e.isUnderConstruction()) {
            // default value of the field is used.
            if (!e.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = e.getRow$realm();
            if (value == null) {
                row.getTable().setNull(d.d, row.getIndex(), true);
            } else {
                row.getTable().setString(d.d, row.getIndex(), value, true);
            }
            return;
        }

        e.getRealm$realm().checkIfValid();
        if (value == null) {
            e.getRow$realm().setNull(d.d);
        } else {
            e.getRow$realm().setString(d.d, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$instituteUserId() {
        e.getRealm$realm().checkIfValid();
        return (int) e.getRow$realm().getLong(d.e);
    }

    @Override
    public void realmSet$instituteUserId(int value) {
        if (e.isUnderConstruction()) {
            // default value of the field is used.
            if (!e.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = e.getRow$realm();
            row.getTable().setLong(d.e, row.getIndex(), value, true);
            return;
        }

        e.getRealm$realm().checkIfValid();
        e.getRow$realm().setLong(d.e, value);
    }

    /**
     * Creates a new managed row with default values accepted, then applies only the keys present
     * in json. A missing key leaves that column as the new row set it.
     */
    public static OfflineClassTeachers createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        OfflineClassTeachers obj = realm.createObjectInternal(OfflineClassTeachers.class, true, excludeFields);
        // For example, {"classteacher_id": 7} stores 7. {"classteacher_id": null} throws
        // IllegalArgumentException because the setter takes a primitive int, and a value that
        // getInt cannot read as a number throws JSONException.
        if (json.has("classteacher_id")) {
            if (json.isNull("classteacher_id")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'classteacher_id' to null.");
            } else {
                obj.realmSet$classteacherId(json.getInt("classteacher_id"));
            }
        }
        if (json.has("classteacher_name")) {
            // Unlike the integer keys, an explicit null here is stored as null.
            if (json.isNull("classteacher_name")) {
                obj.realmSet$classteacherName(null);
            } else {
                obj.realmSet$classteacherName(json.getString("classteacher_name"));
            }
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'institute_user_id' to null.");
            } else {
                obj.realmSet$instituteUserId(json.getInt("institute_user_id"));
            }
        }
        return obj;
    }

    /**
     * Refuses proxies bound to a Realm on another thread and returns the argument itself when it
     * already belongs to a Realm with this path. Otherwise it reuses a copy already in cache or
     * calls copy. The thread test comes first, so a foreign-thread object is refused even when its
     * path matches.
     */
    @SuppressWarnings("cast")
    public static OfflineClassTeachers copyOrUpdate(Realm realm, OfflineClassTeachers object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // an object already managed by this Realm is returned as it is
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineClassTeachers) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with default values not accepted. It registers the row in cache
     * under the source before any field is copied, so a later lookup of the same source returns
     * this row. The fields are then copied through the getters and setters.
     */
    public static OfflineClassTeachers copy(Realm realm, OfflineClassTeachers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (OfflineClassTeachers) realmObjectProxy;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            OfflineClassTeachers realmObject = realm.createObjectInternal(OfflineClassTeachers.class, false, Collections.<String>emptyList());
            // Add to cache immediately to support circular references
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$classteacherId(newObject.realmGet$classteacherId());
            realmObject.realmSet$classteacherName(newObject.realmGet$classteacherName());
            realmObject.realmSet$instituteUserId(newObject.realmGet$instituteUserId());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row without creating a proxy and returns the row index. An object
     * already managed by a Realm with this path is not written again; its existing row index is
     * returned instead.
     */
    public static long insert(Realm realm, OfflineClassTeachers object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OfflineClassTeachers.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.schema.getColumnInfo(OfflineClassTeachers.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // The native setters address cells by table pointer, column index and row index. The last
        // argument, false, stores ordinary, non-default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$classteacherId(), false);
        String classteacherName = object.realmGet$classteacherName();
        // A null name becomes a null cell; only a non-null string reaches nativeSetString.
        if (classteacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, classteacherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$instituteUserId(), false);
        return rowIndex;
    }

    /**
     * Adds the three field definitions under OfflineClassTeachers when realmSchema lacks that
     * class, and otherwise returns the existing definition untouched. The last flag is true for
     * both integer fields and false for the name, in line with the nullability that validateTable
     * demands.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OfflineClassTeachers")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OfflineClassTeachers");
            realmObjectSchema.add("classteacher_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("classteacher_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("institute_user_id", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("OfflineClassTeachers");
    }

    // checks that the stored table matches the expected fields and types
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Stops with RealmMigrationNeededException at the first mismatch. The checks run in this
        // order: table present, column count, no primary key, then the presence, type and
        // nullability of each field. On success it returns the resolved column info.
        if (!sharedRealm.hasTable("class_OfflineClassTeachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "The 'OfflineClassTeachers' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OfflineClassTeachers");
        final long columnCount = table.getColumnCount();
        // Fewer than 3 columns always fails. More than 3 fails unless allowExtraColumns is true,
        // in which case the count is only logged. With 4 columns the call fails here when
        // allowExtraColumns is false and carries on when it is true.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        // Maps every column name to its type, so fields are found by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the field checks because the nullability tests need its indexes.
        final a columnInfo = new a(sharedRealm, table);
        // Any primary key on the table is rejected, whichever column holds it.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("classteacher_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'classteacher_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("classteacher_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'int' for field 'classteacher_id' in existing Realm file.");
        }
        // The integer fields must be non-nullable, since their accessors work with primitive int.
        if (table.isColumnNullable(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'classteacher_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'classteacher_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("classteacher_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'classteacher_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("classteacher_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'classteacher_name' in existing Realm file.");
        }
        // The test is reversed for the string: classteacher_name must allow null, because the
        // setters can store null.
        if (!table.isColumnNullable(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'classteacher_name' is required. Either set @Required to field 'classteacher_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'int' for field 'institute_user_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'institute_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the class name with a class_ prefix, the same name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_OfflineClassTeachers";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme, folding the 64-bit
     * index by XOR of its two halves. An index of 5 adds 5, and an index of 4294967296 adds 1.
     * Field values take no part, so changing them leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = e.getRealm$realm().getPath();
        String tableName = e.getRow$realm().getTable().getName();
        long rowIndex = e.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns true only for an object of exactly this class that points at the same row index in
     * the same table of a Realm with the same path. Field values are never compared, so two rows
     * holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (OfflineClassTeachersRealmProxy.class != o.getClass()) return false;

        OfflineClassTeachersRealmProxy aOfflineClassTeachers = (OfflineClassTeachersRealmProxy)o;

        String path = e.getRealm$realm().getPath();
        String otherPath = aOfflineClassTeachers.e.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.getRow$realm().getTable().getName();
        String otherTableName = aOfflineClassTeachers.e.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return e.getRow$realm().getIndex() == aOfflineClassTeachers.e.getRow$realm().getIndex();
    }
}
