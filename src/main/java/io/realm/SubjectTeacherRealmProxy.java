/*
 * Backs OfflineSubjectTeachers objects with rows of the class_OfflineSubjectTeachers table, whose
 * columns are subjectteacher_id, subjectteacher_name and institute_user_id. Nested class a holds
 * the column indexes. injectContext attaches a proxy to its Realm, row and column info taken from
 * the per-thread object context, and from then on the accessors work on that row directly. Static
 * helpers create managed objects from JSON, copy or insert unmanaged objects, declare the schema
 * and verify a stored table. Equality and hashing depend on where the row lives, not on its
 * contents.
 */
package io.realm;

import app.data.model.OfflineSubjectTeachers;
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

public class SubjectTeacherRealmProxy extends OfflineSubjectTeachers
    implements RealmObjectProxy, SubjectTeacherRealmProxyInterface {

    /**
     * Column indexes resolved by name in a given table: c for subjectteacher_id, d for
     * subjectteacher_name and e for institute_user_id. Every cell read or write in the accessors,
     * insert and validateTable goes through them.
     */
    static final class a extends ColumnInfo {

        long c;
        long d;
        long e;

        /**
         * Sizes the info for 3 columns and records each column's index along with its expected
         * type. The indexes are looked up by name, so they reflect the stored table's layout and
         * not the order of these calls.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(3);
            this.c = this.addColumnDetails(table, "subjectteacher_id",
                RealmFieldType.INTEGER);
            this.d = this.addColumnDetails(table, "subjectteacher_name",
                RealmFieldType.STRING);
            this.e = this.addColumnDetails(table, "institute_user_id",
                RealmFieldType.INTEGER);
        }

        /**
         * Copies src with the requested mutability; copy(src, this) moves the three indexes into
         * this instance.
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
         * Transfers only the three indexes. Both arguments are cast to a, so column info belonging
         * to another class raises ClassCastException.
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
     * Column indexes for this proxy, filled from the object context in injectContext.
     */
    private a d;
    /**
     * Binding to the Realm, the row and the default-value flags. It is null until injectContext
     * runs, and injectContext relies on that null to bind only once.
     */
    private ProxyState<OfflineSubjectTeachers> e;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("subjectteacher_id");
        fieldNames.add("subjectteacher_name");
        fieldNames.add("institute_user_id");
        Collections.unmodifiableList(fieldNames);
    }

    SubjectTeacherRealmProxy() {
        e.setConstructionFinished();
    }

    /**
     * Returns at once if already bound, so an existing binding is never overwritten. Otherwise
     * every value is read from BaseRealm.objectContext for the current thread.
     */
    @Override
    public void injectContext() {
        if (e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.d = (a) context.getColumnInfo();
        this.e = new ProxyState<OfflineSubjectTeachers>(this);
        e.setRealm$realm(context.getRealm());
        e.setRow$realm(context.getRow());
        e.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        e.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row. The stored long is cast to int, which keeps the
     * low 32 bits, so a stored 4294967298 would read as 2.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$subjectTeacherId() {
        e.getRealm$realm().checkIfValid();
        return (int) e.getRow$realm().getLong(d.c);
    }

    /**
     * Once construction is over, the value is written straight to the row after the validity
     * check. While under construction it is written only if default values are accepted, via the
     * table with the last argument true to mark it as a default. Otherwise the call is ignored and
     * the cell keeps what it had.
     */
    @Override
    public void realmSet$subjectTeacherId(int value) {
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
    public String realmGet$subjectTeacherName() {
        e.getRealm$realm().checkIfValid();
        return e.getRow$realm().getString(d.d);
    }

    /**
     * Uses the same construction rules as realmSet$subjectTeacherId. A null value goes through
     * setNull and a non-null one through setString.
     */
    @Override
    public void realmSet$subjectTeacherName(String value) {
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
     * Creates a new managed row that accepts default values, then sets only the keys found in
     * json. Keys that are absent leave the column as the new row initialised it.
     */
    public static OfflineSubjectTeachers createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        OfflineSubjectTeachers obj = realm.createObjectInternal(OfflineSubjectTeachers.class, true, excludeFields);
        // For example, {"subjectteacher_id": 12} stores 12. {"subjectteacher_id": null} throws
        // IllegalArgumentException, since the setter takes a primitive int. A value that getInt
        // cannot read as a number throws JSONException.
        if (json.has("subjectteacher_id")) {
            if (json.isNull("subjectteacher_id")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'subjectteacher_id' to null.");
            } else {
                obj.realmSet$subjectTeacherId(json.getInt("subjectteacher_id"));
            }
        }
        if (json.has("subjectteacher_name")) {
            // An explicit null for the name is accepted and stored as null, unlike the integer
            // keys.
            if (json.isNull("subjectteacher_name")) {
                obj.realmSet$subjectTeacherName(null);
            } else {
                obj.realmSet$subjectTeacherName(json.getString("subjectteacher_name"));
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
     * Throws for proxies bound to a Realm on another thread and hands back the argument unchanged
     * when it already belongs to a Realm with this path. Otherwise it returns a copy already held
     * in cache or calls copy. Because the thread test runs first, a foreign-thread object is
     * refused even if its path matches.
     */
    @SuppressWarnings("cast")
    public static OfflineSubjectTeachers copyOrUpdate(Realm realm, OfflineSubjectTeachers object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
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
            return (OfflineSubjectTeachers) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row that does not accept default values. It enters the row in cache
     * under the source before copying anything, so a repeat lookup of the same source finds this
     * row. The fields are then copied through the getters and setters.
     */
    public static OfflineSubjectTeachers copy(Realm realm, OfflineSubjectTeachers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (OfflineSubjectTeachers) realmObjectProxy;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            OfflineSubjectTeachers realmObject = realm.createObjectInternal(OfflineSubjectTeachers.class, false, Collections.<String>emptyList());
            // Add to cache immediately to support circular references
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$subjectTeacherId(newObject.realmGet$subjectTeacherId());
            realmObject.realmSet$subjectTeacherName(newObject.realmGet$subjectTeacherName());
            realmObject.realmSet$instituteUserId(newObject.realmGet$instituteUserId());
            return realmObject;
        }
    }

    /**
     * Stores object in a new row without creating a proxy and returns that row's index. If the
     * object is already managed by a Realm with this path, nothing is written and its current row
     * index is returned.
     */
    public static long insert(Realm realm, OfflineSubjectTeachers object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OfflineSubjectTeachers.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.schema.getColumnInfo(OfflineSubjectTeachers.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // The native setters take the table pointer, column index and row index directly. The
        // final false stores ordinary, non-default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$subjectTeacherId(), false);
        String subjectteacherName = object.realmGet$subjectTeacherName();
        // A null name is written as a null cell; nativeSetString only ever receives a non-null
        // string.
        if (subjectteacherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, subjectteacherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$instituteUserId(), false);
        return rowIndex;
    }

    /**
     * Registers the three fields under OfflineSubjectTeachers if realmSchema does not yet have
     * that class, and otherwise returns the existing definition as it is. The last flag is true
     * for the integer fields and false for the name, matching the nullability that validateTable
     * checks for.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OfflineSubjectTeachers")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OfflineSubjectTeachers");
            realmObjectSchema.add("subjectteacher_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("subjectteacher_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("institute_user_id", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("OfflineSubjectTeachers");
    }

    // checks that the stored table matches the expected fields and types
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Throws RealmMigrationNeededException at the first mismatch it meets. It checks in order
        // that the table exists, the column count, that there is no primary key, and then each
        // field's presence, type and nullability. If all of these pass, it returns the resolved
        // column info.
        if (!sharedRealm.hasTable("class_OfflineSubjectTeachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "The 'OfflineSubjectTeachers' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OfflineSubjectTeachers");
        final long columnCount = table.getColumnCount();
        // A count below 3 always fails. A count above 3 fails unless allowExtraColumns is true,
        // and then it is only logged. A table with 5 columns fails here without allowExtraColumns
        // and passes this step with it.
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
        // Maps column names to types, so each field is located by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Created before the field checks because the nullability tests need its indexes.
        final a columnInfo = new a(sharedRealm, table);
        // A primary key on any column of the table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("subjectteacher_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'subjectteacher_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectteacher_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'int' for field 'subjectteacher_id' in existing Realm file.");
        }
        // The integer columns must not be nullable, because their accessors use primitive int.
        if (table.isColumnNullable(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'subjectteacher_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'subjectteacher_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subjectteacher_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'subjectteacher_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subjectteacher_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'subjectteacher_name' in existing Realm file.");
        }
        // Here the test is inverted: subjectteacher_name must be nullable, because the setters may
        // store null.
        if (!table.isColumnNullable(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'subjectteacher_name' is required. Either set @Required to field 'subjectteacher_name' or migrate using RealmObjectSchema.setNullable().");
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
     * Returns the class name prefixed with class_, the name that validateTable expects to find.
     */
    public static String getTableName() {
        return "class_OfflineSubjectTeachers";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Mixes the Realm path, table name and row index using the 17/31 scheme, and folds the 64-bit
     * index by XOR of its halves. Index 9 adds 9, and index 4294967297 adds 0. Field values are
     * left out, so editing them does not change the hash.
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
     * Returns true only for another SubjectTeacherRealmProxy on the same row index of the same
     * table in a Realm with the same path. Contents are never compared, so two rows holding the
     * same data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (SubjectTeacherRealmProxy.class != o.getClass()) return false;

        SubjectTeacherRealmProxy aSubjectTeacher = (SubjectTeacherRealmProxy)o;

        String path = e.getRealm$realm().getPath();
        String otherPath = aSubjectTeacher.e.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.getRow$realm().getTable().getName();
        String otherTableName = aSubjectTeacher.e.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return e.getRow$realm().getIndex() == aSubjectTeacher.e.getRow$realm().getIndex();
    }
}
