/*
 * Acts as the managed proxy for ClassRecord, mapping its two string fields, class_name and
 * class_id, onto columns of the table class_AnnounceClassResponseObj. validateTable checks an
 * existing table and returns the column indices that the getters and setters later read through
 * the injected columnInfo. Objects enter the store in three ways: copyOrUpdate and copy,
 * createOrUpdateUsingJsonObject from JSON, or insert, which writes a row directly without building
 * a proxy. realm$injectObjectContext must run before any accessor, because it fills the columnInfo
 * and proxyState fields that the accessors read.
 */
package io.realm;

import app.model.ClassRecord;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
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

public class AnnounceClassSchema extends ClassRecord
        implements RealmObjectProxy, AnnounceClassResponseObjInterface {

    // Builds the list of field names; the resulting list is not kept.
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("class_name");
        fieldNames.add("class_id");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the current thread's
     * object context.
     */
    private AnnounceClassResponseObjColumnInfo columnInfo;
    private ProxyState<ClassRecord> proxyState;

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so a proxy is injected once.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnnounceClassResponseObjColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ClassRecord>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // The loaded flag decides whether the setters write anything on a valid proxy.
        proxyState.setLoaded(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }
    AnnounceClassSchema() {
        proxyState.invalidate();
    }

    @SuppressWarnings("cast")
    public String realmGet$class_id() {
        // Checks that the realm is usable before reading, then reads the cell at the class_id
        // column index held in columnInfo.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.classIdIndex);
    }

    public void realmSet$class_id(String value) {
        if (proxyState.isValid()) {
            // A proxy that is valid but not loaded drops the assignment without any error.
            if (!proxyState.isLoaded()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                // Writes through the table with a final flag of true, whereas insert passes false
                // to its native setters.
                row.getTable().setNull(columnInfo.classIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classIdIndex, row.getIndex(), value, true);
            return;
        }

            // Reached only when the proxy state is not valid: checkIfValid runs first, and the
            // write then goes through the row directly.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.classIdIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.classIdIndex, value);

    }

    public static String getTableName() {
        // Matches the table name that validateTable looks up, which is the schema class name with
        // a class_ prefix.
        return "class_AnnounceClassResponseObj";
    }

    public static ClassRecord copyOrUpdate(Realm realm, ClassRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Three cases end early. An object managed on another thread throws. An object already in
        // a realm with the same path is returned unchanged. A source already copied in this call
        // is returned from the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClassRecord) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    public static ClassRecord copy(Realm realm, ClassRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClassRecord) cachedRealmObject;
        }
        // The cache entry is added before any field is copied, so a later lookup of the same
        // source during this copy returns this object instead of creating a second row.
        ClassRecord realmObject = realm.createObjectInternal(ClassRecord.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AnnounceClassResponseObjInterface) realmObject).setClassName(((AnnounceClassResponseObjInterface) newObject).getClassName());
        ((AnnounceClassResponseObjInterface) realmObject).realmSet$class_id(((AnnounceClassResponseObjInterface) newObject).realmGet$class_id());
        return realmObject;
    }

    public static ClassRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A key missing from the JSON leaves that field as created, a JSON null sets the field to
        // null, and any other value is read with getString. For example, {"class_id":"7"} sets
        // only class_id, to "7".
        ClassRecord obj = realm.createObjectInternal(ClassRecord.class, true, Collections.<String>emptyList());
        if (json.has("class_name")) {
            if (json.isNull("class_name")) {
                ((AnnounceClassResponseObjInterface) obj).setClassName(null);
            } else {
                ((AnnounceClassResponseObjInterface) obj).setClassName((String) json.getString("class_name"));
            }
        }
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                ((AnnounceClassResponseObjInterface) obj).realmSet$class_id(null);
            } else {
                ((AnnounceClassResponseObjInterface) obj).realmSet$class_id((String) json.getString("class_id"));
            }
        }
        return obj;
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing schema when one is already registered, so repeated calls never add
        // the fields twice.
        if (!realmSchema.contains("AnnounceClassResponseObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AnnounceClassResponseObj");
            realmObjectSchema.add("class_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("class_id", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("AnnounceClassResponseObj");
    }

    public static long insert(Realm realm, ClassRecord object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not duplicated; its current
        // row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(ClassRecord.class);
        long tableNativePtr = table.getNativePtr();
        AnnounceClassResponseObjColumnInfo columnInfo = (AnnounceClassResponseObjColumnInfo) realm.schema.getColumnInfo(ClassRecord.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The new row index is cached before the fields are written, so this object maps to its
        // row for the rest of the insert.
        cache.put(object, rowIndex);
        String realmGet$class_name = ((AnnounceClassResponseObjInterface) object).getClassName();
        // A null field gets an explicit null, so both columns of the new row are written.
        if (realmGet$class_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$class_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex, false);
        }
        String realmGet$class_id = ((AnnounceClassResponseObjInterface) object).realmGet$class_id();
        if (realmGet$class_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classIdIndex, rowIndex, realmGet$class_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static AnnounceClassResponseObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order and throw RealmMigrationNeededException at the first
        // mismatch: the table must exist, the column count must fit, there must be no primary key,
        // and then each field must be present, of type STRING and nullable.
        if (!sharedRealm.hasTable("class_AnnounceClassResponseObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AnnounceClassResponseObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AnnounceClassResponseObj");
        long columnCount = table.getColumnCount();
        // With 2 columns expected, 1 column always throws; 3 columns log a warning when
        // allowExtraColumns is true and throw otherwise.
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.warn("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the name and type of every column, extras included, so the field checks below
        // find columns by name regardless of their position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because its indices are needed for the nullability tests
        // below.
        final AnnounceClassResponseObjColumnInfo columnInfo = new AnnounceClassResponseObjColumnInfo(sharedRealm, table);

        // Any primary key on the table fails validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("class_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_name' is required. Either set @Required to field 'class_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies of different classes are never equal, even when they point at the same row.
        if (o == null || getClass() != o.getClass()) return false;

        AnnounceClassSchema aClass = (AnnounceClassSchema)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aClass.proxyState.getRealm().getPath();
        // Two proxies are equal when they have the same realm path, the same table name and the
        // same row index; field values are not compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aClass.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aClass.proxyState.getRow().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Combines path, table name and row index with the multiplier 31. For example, row index 5
        // contributes (int)(5 ^ 0) = 5, so result = 31 * (31 * (31 * 17 + pathHash) + tableHash) +
        // 5. Proxies that are equal under equals therefore get equal codes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits into the low ones means rows beyond the int range still affect
        // the hash through their upper bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the table column indices for the two fields, looked up by name, so the order of
     * columns in the file does not matter.
     */
    static final class AnnounceClassResponseObjColumnInfo extends ColumnInfo {
        long classNameIndex;
        long classIdIndex;

        AnnounceClassResponseObjColumnInfo(SharedRealm sharedRealm, Table table) {
            super(2);
            this.classNameIndex = this.addColumnDetails(table, "class_name", RealmFieldType.STRING);
            this.classIdIndex = this.addColumnDetails(table, "class_id", RealmFieldType.STRING);
        }

        AnnounceClassResponseObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // After the base constructor runs, copies both indices, so the new info starts with
            // the source's indices.
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnnounceClassResponseObjColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnnounceClassResponseObjColumnInfo src = (AnnounceClassResponseObjColumnInfo) rawSrc;
            final AnnounceClassResponseObjColumnInfo dst = (AnnounceClassResponseObjColumnInfo) rawDst;
            dst.classNameIndex = src.classNameIndex;
            dst.classIdIndex = src.classIdIndex;
        }
    }

    @SuppressWarnings("cast")
    public String getClassName() {
        // Follows the same check-then-read path as realmGet$class_id, but on the class_name
        // column.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.classNameIndex);
    }

    public void setClassName(String value) {
        // Follows the same valid and loaded rules as realmSet$class_id, but writes the class_name
        // column.
        if (proxyState.isValid()) {
            if (!proxyState.isLoaded()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.classNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classNameIndex, row.getIndex(), value, true);
            return;
        }

            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.classNameIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.classNameIndex, value);

    }

    @Override
    public String toString() {
        // An invalid object prints only Invalid object and does not read its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form AnnounceClassResponseObj =
        // proxy[{class_name:Math},{class_id:null}], where a null field prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("AnnounceClassResponseObj = proxy[");
        stringBuilder.append("{class_name:");
        stringBuilder.append(getClassName() != null ? getClassName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_id:");
        stringBuilder.append(realmGet$class_id() != null ? realmGet$class_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
