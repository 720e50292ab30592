/*
 * Backs the CountryObj model with a Realm table of four nullable string columns: id, name,
 * shortcode and mobile_code. Nested class a holds the column index of each field, and
 * createRealmObjectSchema declares the same four fields for a new schema, which validateTable
 * later checks against an existing table. Each proxy gets its column info and ProxyState from
 * realm$injectObjectContext, and its getters and setters then read and write the current row by
 * index. The static helpers turn plain objects or JSON into managed rows, while equals and
 * hashCode identify an object by Realm path, table name and row index.
 */
package io.realm;

import app.data.model.CountryObj;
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

public class CountryObjRealmProxy extends CountryObj
    implements RealmObjectProxy, CountryObjRealmInterface {

    // Column indices of the CountryObj table
    static final class a extends ColumnInfo {
        /**
         * Each index field is set by the table constructor from a lookup by column name and is
         * copied as a group by c, so a new field must be added in both places.
         */
        long idIndex;
        long nameIndex;
        long shortcodeIndex;
        long mobileCodeIndex;

        /**
         * Resolves each index by calling the inherited a with the column name and expected type;
         * validateTable builds this only after the column count has passed its check.
         */
        a(SharedRealm sharedRealm, Table table) {
            // Four columns; this count must match the column count checked in validateTable and the field
            // list below.
            super(4);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.shortcodeIndex = a(table, "shortcode", RealmFieldType.STRING);
            this.mobileCodeIndex = a(table, "mobile_code", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by b: the superclass receives the mutable flag, and c then copies
         * all four indices from src.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a new copy of this column info with the given mutable flag, built through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new a(this, mutable);
        }

        /**
         * Both arguments are cast to a, so any other ColumnInfo subclass throws
         * ClassCastException; dst takes src's four indices.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.shortcodeIndex = src.shortcodeIndex;
            dst.mobileCodeIndex = src.mobileCodeIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every getter and setter
     * dereferences them.
     */
    private a columnInfo;
    private ProxyState<CountryObj> proxyState;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("shortcode");
        fieldNames.add("mobile_code");
        Collections.unmodifiableList(fieldNames);
    }

    CountryObjRealmProxy() {
        // proxyState is still null when a new instance is created, so this call depends on realm$injectObjectContext
        // having run first.
        proxyState.o();
    }

    /**
     * Copies the pending context from BaseRealm.i into this proxy. The early return keeps a second
     * call from replacing state already set. columnInfo comes from c() of the entry, and the
     * entry's other four values are handed to the new ProxyState through q, r, n and p.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.e_2 cacheEntry = BaseRealm.i.get();
        columnInfo = (a) cacheEntry.c();
        proxyState = new ProxyState<CountryObj>(this);
        proxyState.q(cacheEntry.e());
        proxyState.r(cacheEntry.f());
        proxyState.n(cacheEntry.b());
        proxyState.p(cacheEntry.d());
    }

    /**
     * Each getter first calls e().s() on the proxy state, then reads the string at its column
     * index from the row returned by f(); the other three getters follow the same two steps.
     */
    @Override
    public String getId() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.idIndex);
    }

    /**
     * Setters take one of two paths. When h() is true, the write is skipped unless c() is also
     * true, and otherwise goes through the row's table with the row index E() and a trailing true
     * flag, using R for null and T for a value. When h() is false, e().s() runs first and the row
     * is written directly, with A for null and d for a value. The three setters below repeat this
     * with their own column index.
     */
    @Override
    public void setId(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // Sets the value on the native object
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.idIndex, row.E(), value, true);
            }
            return;
        }
        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.idIndex);
        } else {
            proxyState.f().d(columnInfo.idIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // Sets the value on the native object
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.nameIndex, row.E(), value, true);
            }
            return;
        }
        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.nameIndex);
        } else {
            proxyState.f().d(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String getShortcode() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.shortcodeIndex);
    }

    @Override
    public void setShortcode(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // Sets the value on the native object
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.shortcodeIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.shortcodeIndex, row.E(), value, true);
            }
            return;
        }
        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.shortcodeIndex);
        } else {
            proxyState.f().d(columnInfo.shortcodeIndex, value);
        }
    }

    @Override
    public String getMobileCode() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.mobileCodeIndex);
    }

    @Override
    public void setMobileCode(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // Sets the value on the native object
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.mobileCodeIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.mobileCodeIndex, row.E(), value, true);
            }
            return;
        }
        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.mobileCodeIndex);
        } else {
            proxyState.f().d(columnInfo.mobileCodeIndex, value);
        }
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before it has run; copyOrUpdate
     * and insert read it to tell objects that already have a realm apart from plain ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Name of the backing table
    public static String getTableName() {
        // validateTable looks up this same literal when it checks the existing table.
        return "class_CountryObj";
    }

    // Checks that the existing table matches the expected CountryObj schema
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Stops at the first problem found: a missing table, a wrong column count, a true result
        // from table.A(), or a field that is missing, not STRING, or fails the E check.
        if (!sharedRealm.b0("class_CountryObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CountryObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_CountryObj");
        final long columnCount = table.p();
        // Fewer than four columns always throws. More than four throws unless allowExtraColumns is
        // true, in which case it is only logged; for example, five columns with allowExtraColumns
        // true logs expected 4 but was 5, the checks go on, and the extra column is ignored.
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
        // Maps every column name to its type, so each expected field can be checked by name
        // whatever its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because the E checks below need its indices; it is
        // also the value returned once every check passes.
        final a columnInfo = new a(sharedRealm, table);

        // Throws when A() returns true, naming the column found at index v() in the message.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // The same three checks repeat for each field in order: the name must exist, its type must
        // be STRING, and E must accept its index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Each column must allow null values, which matches the nullable flags in createRealmObjectSchema.
        if (!table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortcode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shortcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shortcode' in existing Realm file.");
        }
        if (!table.E(columnInfo.shortcodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shortcode' is required. Either set @Required to field 'shortcode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mobile_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobile_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobile_code' in existing Realm file.");
        }
        if (!table.E(columnInfo.mobileCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobile_code' is required. Either set @Required to field 'mobile_code' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    @Override
    public String toString() {
        // Returns Invalid object when m2.isValid is false, before any getter is called. Otherwise
        // each getter is called twice and a null prints as the word null, e.g. CountryObj =
        // proxy[{id:7},{name:null},{shortcode:AB},{mobile_code:12}].
        if (!m2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CountryObj = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortcode:");
        stringBuilder.append(getShortcode() != null ? getShortcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile_code:");
        stringBuilder.append(getMobileCode() != null ? getMobileCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hashes.
     * Starting from 17, each step multiplies by 31 and adds the next part, and a null path or
     * table name adds 0. The row index is folded to an int by XOR-ing its high and low halves: row
     * 5 gives 5, while row 4294967297 (2^32 + 1) gives 2^32 XOR 1 = 2^32, whose low 32 bits are 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact class CountryObjRealmProxy, so a plain CountryObj never equals a proxy
     * even with the same field values. Two proxies are equal when Realm path, table name and row
     * index all match; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (CountryObjRealmProxy.class != o.getClass()) return false;

        CountryObjRealmProxy aCountryObj = (CountryObjRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aCountryObj.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aCountryObj.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aCountryObj.proxyState.f().E()) return false;

        return true;
    }

    // Returns the object itself if it is already managed by this Realm, otherwise a managed copy
    public static CountryObj copyOrUpdate(Realm realm, CountryObj object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm differs from the target in field b throws. One with the same path is
        // returned unchanged and nothing is written. Anything else goes on to the cache and copy,
        // including a proxy with no realm in its state or one whose realm has the same b but a
        // different path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().e() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.e_2 cacheEntry = BaseRealm.i.get();
        // A source already copied during this operation returns the earlier copy instead of
        // creating a second object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountryObj) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    // Creates a managed object and copies the field values into it
    public static CountryObj copy(Realm realm, CountryObj newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again so that a direct call also reuses an earlier copy of the same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountryObj) cachedRealmObject;
        }

        CountryObj realmObject = realm.P0(CountryObj.class, false, Collections.<String>emptyList());
        // The new object is cached before its fields are set, so a lookup of the same source
        // during the copy finds it. Each field is then read from the source and written through
        // the managed object's setters.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CountryObj realmObjectSource = newObject;
        CountryObj realmObjectCopy = realmObject;

        realmObjectCopy.setId(realmObjectSource.getId());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setShortcode(realmObjectSource.getShortcode());
        realmObjectCopy.setMobileCode(realmObjectSource.getMobileCode());

        return realmObject;
    }

    // Writes the object into a new row and returns the row index
    public static long insert(Realm realm, CountryObj object, Map<RealmModel,Long> cache) {
        // An object already held by a realm with the same path is not written again; its current
        // row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(CountryObj.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(CountryObj.class);
        // The new row index is cached under the source object before any field is written. Each
        // field is then set with nativeSetString, or with nativeSetNull when the getter returns
        // null, and both pass a false final flag, unlike the true flag the setters pass when h()
        // is true.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, rowIndex);
        String realmGet$id = object.getId();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$shortcode = object.getShortcode();
        if (realmGet$shortcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortcodeIndex, rowIndex, realmGet$shortcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortcodeIndex, rowIndex, false);
        }
        String realmGet$mobile_code = object.getMobileCode();
        if (realmGet$mobile_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileCodeIndex, rowIndex, realmGet$mobile_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileCodeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // Creates a managed object from the given JSON
    public static CountryObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Keys absent from json leave their field as created, an explicit JSON null sets the field
        // to null, and any other value is read with getString, which can throw the declared
        // JSONException. For example, {"id":"7","name":null} sets id to 7 and name to null and
        // leaves shortcode and mobile_code untouched.
        final CountryObj obj = realm.P0(CountryObj.class, true, Collections.<String>emptyList());
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId(json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("shortcode")) {
            if (json.isNull("shortcode")) {
                obj.setShortcode(null);
            } else {
                obj.setShortcode(json.getString("shortcode"));
            }
        }
        if (json.has("mobile_code")) {
            if (json.isNull("mobile_code")) {
                obj.setMobileCode(null);
            } else {
                obj.setMobileCode(json.getString("mobile_code"));
            }
        }
        return obj;
    }

    // Returns the CountryObj schema, creating it if missing
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        // When c returns false, a schema is created through d and given the four fields; otherwise
        // the one from e is returned with no fields added.
        if (!schema.c("CountryObj")) {
            RealmObjectSchema realmObjectSchema = schema.d("CountryObj");
            // All four fields are nullable strings without an index or primary key, which matches
            // the checks in validateTable.
            realmObjectSchema.b("id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("shortcode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("mobile_code", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return schema.e("CountryObj");
    }
}
