/*
 * Maps a YearMapping model onto rows of a database table through a proxy. The nested column-info
 * class holds the column indexes of i_id, year_id and departments, and the instance accessors read
 * and write those columns on the proxy's row. Static helpers create the schema entry and check an
 * existing table against the three expected fields. They also write plain objects into the realm
 * from JSON (createOrUpdateUsingJsonObject), by object copy (copyOrUpdate and copy) or by native
 * inserts (insert). Copy and insert take an identity map, so a source object already seen in the
 * same call chain is reused rather than written again. equals and hashCode compare the realm path,
 * the table name and the row index.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.OfflineDepartmentResponse;
import app.model.YearMapping;

/**
 * Managed proxy for YearMapping, stored in the "class_OfflineUserResponse" table. Every accessor
 * reads and writes the underlying row directly, so the object needs realm$injectObjectContext to have run before any
 * field is touched.
 */
public class OfflineUserResponseRealmProxy extends YearMapping
        implements RealmObjectProxy, OfflineUserResponseInterface {

    /**
     * Holds one column index per stored field, each taken from the inherited a() with the field's
     * name and expected type; the 3 passed to super matches these three fields.
     */
    static final class OfflineUserResponseColumnInfo extends ColumnInfo {
        long iIdIndex;
        long yearIdIndex;
        long departmentsIndex;

        OfflineUserResponseColumnInfo(SharedRealm realm, Table table) {
            super(3);
            this.iIdIndex = this.a(table, "i_id", RealmFieldType.INTEGER);
            this.yearIdIndex = this.a(table, "year_id", RealmFieldType.STRING);
            this.departmentsIndex = this.a(table, "departments", RealmFieldType.LIST);
        }

        /**
         * Builds a copy of another column info, then calls c() to copy the three indexes from src
         * into this new instance.
         */
        OfflineUserResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.c(src, this);
        }

        /**
         * Produces a copy of this instance through the copy constructor, passing the mutable flag
         * on unchanged.
         */
        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new OfflineUserResponseColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing any other ColumnInfo type throws
         * ClassCastException before anything is copied.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            OfflineUserResponseColumnInfo dstInfo = (OfflineUserResponseColumnInfo) dst;
            OfflineUserResponseColumnInfo srcInfo = (OfflineUserResponseColumnInfo) src;
            dstInfo.iIdIndex = srcInfo.iIdIndex;
            dstInfo.yearIdIndex = srcInfo.yearIdIndex;
            dstInfo.departmentsIndex = srcInfo.departmentsIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every accessor below dereferences it, so they
     * all need that call to have run first.
     */
    private OfflineUserResponseColumnInfo columnInfo;
    private ProxyState<YearMapping> proxyState;
    /**
     * Cache for the list wrapper built on the first getDepartments call; it is never reset
     * afterwards.
     */
    private RealmList<OfflineDepartmentResponse> departmentsList;

    static {
        // The field name list is built but its unmodifiable view is not kept
        List<String> fieldNames = new ArrayList();
        fieldNames.add("i_id");
        fieldNames.add("year_id");
        fieldNames.add("departments");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is still null here, because it is only assigned in realm$injectObjectContext. Calling o() on it
     * therefore throws NullPointerException.
     */
    OfflineUserResponseRealmProxy() {
        this.proxyState.o();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen once: a second call leaves the column info and
        // state from the first call in place.
        if(this.proxyState == null) {
            // All five values come from the one context returned by BaseRealm.i.get(), read in
            // this order into columnInfo and the new ProxyState.
            BaseRealm.RealmObjectContext context = BaseRealm.i.get();
            this.columnInfo = (OfflineUserResponseColumnInfo)context.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.q(context.e());
            this.proxyState.r(context.f());
            this.proxyState.n(context.b());
            this.proxyState.p(context.d());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int realmGet$i_id() {
        // The s() call on proxyState.e() runs before every read, then the value from n() on the
        // row is cast to int.
        this.proxyState.e().s();
        return (int) this.proxyState.f().n(this.columnInfo.iIdIndex);
    }

    @Override
    public void setI_id(int value) {

        // Two write paths: when h() is true the value goes through the row's table with a final
        // true argument, otherwise s() runs on e() and the value is set on the row itself.
        if (this.proxyState.h()) {
            if (!this.proxyState.c()) {

                // When h() is true but c() is false the new value is dropped without any error.
                return;
            }

            Row row = this.proxyState.f();
            row.f().Q(columnInfo.iIdIndex, row.E(), value, true);
        } else {
            this.proxyState.e().s();
            this.proxyState.f().q(columnInfo.iIdIndex, value);
        }

    }

    @Override
    public String realmGet$year_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.yearIdIndex);
    }

    @Override
    public void realmSet$year_id(String value) {

        if (this.proxyState.h()) {
            if (!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            // A null year_id is written as a null cell (R here, A below) rather than an empty
            // string, which is why validateTable requires this column to allow null.
            if (value == null) {
                row.f().R(columnInfo.yearIdIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.yearIdIndex, row.E(), value, true);
            }
            // Stops here so the value is not written a second time by the direct-row path below.
            return;
        }

        this.proxyState.e().s();

        if (value == null) {
            this.proxyState.f().A(this.columnInfo.yearIdIndex);
        } else {
            this.proxyState.f().d(this.columnInfo.yearIdIndex, value);
        }
    }

    @Override
    public RealmList<OfflineDepartmentResponse> getDepartments() {
        // s() runs on each call, including those answered from the cache.
        proxyState.e().s();
        // The wrapper over the row's link list is built once; later calls return the same
        // RealmList instance.
        if (departmentsList != null) {
            return departmentsList;
        } else {
            Class<OfflineDepartmentResponse> clazz = OfflineDepartmentResponse.class;
            LinkView osList = proxyState.f().l(columnInfo.departmentsIndex);
            departmentsList = new RealmList<OfflineDepartmentResponse>(clazz, osList, proxyState.e());
            return departmentsList;
        }
    }

    @Override
    public void setDepartments(RealmList<OfflineDepartmentResponse> value) {
        // When h() is true the call is ignored if c() is false or d() contains departments.
        // Otherwise, for a non-null list whose B() is false, unmanaged items are replaced by
        // realm.I0(item) in a new list, while null and already managed items are kept as they are.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            if (proxyState.d().contains("departments")) {
                return;
            }
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<OfflineDepartmentResponse> original = value;
                value = new RealmList<OfflineDepartmentResponse>();
                for (OfflineDepartmentResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }

        // The link list is cleared before any element is checked, so the new list replaces the old
        // one instead of appending to it, and a null value leaves it empty.
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.departmentsIndex);
        links.c();
        if (value == null) {
            // Delete all links
            return;
        }
        // Every element must be managed, valid and share this proxy's e(). The first element that
        // fails throws IllegalArgumentException after the list was cleared and the earlier
        // elements were linked, so a failure on the third of five elements leaves two links.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each link stores the linked object's row index from E(), so list order follows the
            // order of value.
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing OfflineUserResponse entry when c() finds one; otherwise it creates
        // the entry and adds i_id and year_id through b(). Their flag triples differ only in the
        // last flag: true for i_id, false for year_id.
        if (!realmSchema.c("OfflineUserResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineUserResponse");
            realmObjectSchema.b("i_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("year_id", RealmFieldType.STRING, false, false, false);
            // The OfflineDepartmentResponse entry is created only when absent, and before the
            // departments list field is added with the entry taken from e().
            if (!realmSchema.c("OfflineDepartmentResponse")) {
                OfflineDepartmentResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("departments", RealmFieldType.LIST, realmSchema.e("OfflineDepartmentResponse"));
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineUserResponse");
    }

    public static OfflineUserResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException
        // with the realm path: table presence, column count, primary key, then name, type and
        // nullability of each field, then the departments link target.
        if (!sharedRealm.b0("class_OfflineUserResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineUserResponse' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.T("class_OfflineUserResponse");
            long columnCount = table.p();
            // Fewer than 3 columns always fails. More than 3 fails unless allowExtraColumns is
            // true, in which case a count of 4 only logs "expected 3 but was 4" and validation
            // continues.
            if (columnCount != 3L) {
                if (columnCount < 3L) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
                }
            }
            // Column types are keyed by name, so each field is checked by name whatever its column
            // position.
            Map<String, RealmFieldType> columnTypes = new HashMap();

            for (long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.r(i), table.s(i));
            }

            OfflineUserResponseColumnInfo columnInfo = new OfflineUserResponseColumnInfo(sharedRealm, table);
            // Any primary key on this table fails validation; the message names the column found
            // through v().
            if (table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
            } else if (!columnTypes.containsKey("i_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("i_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'i_id' in existing Realm file.");
            } else if (table.E(columnInfo.iIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'i_id' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("year_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("year_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'year_id' in existing Realm file.");
            } else if (!table.E(((OfflineUserResponseColumnInfo)columnInfo).yearIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'year_id' is required. Either set @Required to field 'year_id' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("departments")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'departments'");
            } else if (columnTypes.get("departments") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineDepartmentResponse' for field 'departments'");
            } else if (!sharedRealm.b0("class_OfflineDepartmentResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineDepartmentResponse' for field 'departments'");
            } else {
                Table departmentsTable = sharedRealm.T("class_OfflineDepartmentResponse");
                // The table from t() on the departments column must pass B() against
                // class_OfflineDepartmentResponse; otherwise the message shows the names from u()
                // on both tables.
                if (!table.t(columnInfo.departmentsIndex).B(departmentsTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'departments': '" + table.t(columnInfo.departmentsIndex).u() + "' expected - was '" + departmentsTable.u() + "'");
                } else {
                    return columnInfo;
                }
            }
        }
    }

    public static String getTableName() {
        return "class_OfflineUserResponse";
    }

    /**
     * Creates a new object and sets only the keys present in json, so absent keys keep the
     * defaults from P0. A null i_id throws IllegalArgumentException, a null year_id is stored as
     * null, and a null departments is passed to setDepartments as null. The update flag is used
     * only for the nested department objects.
     */
    public static YearMapping createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // departments goes into the excluded-field list whenever the key exists, whether its value
        // is an array or null.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("departments")) {
            excludeFields.add("departments");
        }
        YearMapping obj = realm.P0(YearMapping.class, true, excludeFields);
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'i_id' to null.");
            } else {
                obj.setI_id((int) json.getInt("i_id"));
            }
        }
        if (json.has("year_id")) {
            if (json.isNull("year_id")) {
                obj.realmSet$year_id((String) null);
            } else {
                obj.realmSet$year_id((String) json.getString("year_id"));
            }
        }
        if (json.has("departments")) {
            if (json.isNull("departments")) {
                obj.setDepartments((RealmList<OfflineDepartmentResponse>) null);
            } else {
                // The existing list is emptied, then each array element becomes a department
                // through its own proxy's JSON method and is appended in array order. An element
                // that is not a JSON object makes getJSONObject throw JSONException, after the
                // earlier elements were already added.
                obj.getDepartments().clear();
                JSONArray array = json.getJSONArray("departments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    OfflineDepartmentResponse realmObjetccc = OfflineDepartmentResponseRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.getDepartments().add(realmObjetccc);
                }
            }
        }
        return obj;
    }

    public static YearMapping copyOrUpdate(Realm realm, YearMapping object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a realm whose b differs from this realm's b is rejected before
        // anything is written; the message refers to other threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null) {
            BaseRealm objectRealm = ((RealmObjectProxy)object).realmGet$proxyState().e();
            if (objectRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // An object already managed by a realm with the same path is returned as is, and nothing
        // is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
            // A copy already recorded in cache for this object is returned; only when there is
            // none does copy() create a new one.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
            return cachedRealmObject != null ? (YearMapping)cachedRealmObject : copy(realm, object, update, cache);
        }
    }

    public static YearMapping copy(Realm realm, YearMapping newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YearMapping)cachedRealmObject;
        } else {
            // The new object goes into cache before any field is copied, so a later lookup of
            // newObject in the same cache returns this copy.
            YearMapping realmObject = (YearMapping)realm.P0(YearMapping.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy)realmObject);
            realmObject.setI_id(newObject.realmGet$i_id());
            realmObject.realmSet$year_id(newObject.realmGet$year_id());
            RealmList departmentsList = newObject.getDepartments();
            // Departments are appended in source order. Each is looked up in cache first and
            // otherwise copied through OfflineDepartmentResponseRealmProxy.copyOrUpdate with the
            // same update flag and cache.
            if (departmentsList != null) {
                RealmList deparmentsRealmList = realmObject.getDepartments();

                for (int departmentsItem = 0; departmentsItem < departmentsList.size(); ++departmentsItem) {
                    OfflineDepartmentResponse department = (OfflineDepartmentResponse) cache.get(departmentsList.get(departmentsItem));
                    if (department != null) {
                        deparmentsRealmList.add(department);
                    } else {
                        deparmentsRealmList.add(OfflineDepartmentResponseRealmProxy.copyOrUpdate(realm, (OfflineDepartmentResponse)departmentsList.get(departmentsItem), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    public static long insert(Realm realm, YearMapping object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its
        // existing row index from E() is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        } else {
            // Writes straight through native table calls on a new row from OsObject.c, without
            // building a proxy object, and returns that row index.
            Table table = realm.W0(YearMapping.class);
            long tableNativePtr = table.getNativePtr();
            OfflineUserResponseColumnInfo columnInfo = (OfflineUserResponseColumnInfo)realm.f.g(YearMapping.class);
            long rowIndex = OsObject.c(realm.e, table);
            // The row index is cached before departments are written, so a later lookup of this
            // object in the same cache reuses the row.
            cache.put(object, Long.valueOf(rowIndex));
            table.nativeSetLong(tableNativePtr, columnInfo.iIdIndex, rowIndex, (long)object.realmGet$i_id(), false);
            String yearMappingyear_id = object.realmGet$year_id();
            // A null year_id becomes a null cell, as in realmSet$year_id.
            if (yearMappingyear_id != null) {
                table.nativeSetString(tableNativePtr, columnInfo.yearIdIndex, rowIndex, yearMappingyear_id, false);
            } else {
                table.nativeSetNull(tableNativePtr, columnInfo.yearIdIndex, rowIndex, false);
            }

            long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.departmentsIndex, rowIndex);
            // The new row's link list is cleared before the departments are added to it.
            LinkView.nativeClear(linkViewPtr);
            RealmList departmentsList = object.getDepartments();
            if (departmentsList != null) {
                Iterator departmentsIterator = departmentsList.iterator();

                while (departmentsIterator.hasNext()) {
                    OfflineDepartmentResponse department = (OfflineDepartmentResponse) departmentsIterator.next();
                    // A department found in cache is linked by its recorded row, otherwise it is
                    // inserted first. A department that appears twice in the list adds two links
                    // to one row.
                    Long departmentRowIndex = cache.get(department);
                    if (departmentRowIndex == null) {
                        departmentRowIndex = OfflineDepartmentResponseRealmProxy.insert(realm, department, cache);
                    }

                    LinkView.nativeAdd(linkViewPtr, departmentRowIndex.longValue());
                }
            }
            return rowIndex;
        }
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects yields "Invalid object" without calling the
        // accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // For i_id 5, a null year_id and 2 departments the result is OfflineUserResponse =
            // proxy[{i_id:5},{year_id:null},{departments:RealmList<OfflineDepartmentResponse>[2]}].
            StringBuilder stringBuilder = new StringBuilder("OfflineUserResponse = proxy[");
            stringBuilder.append("{");
            stringBuilder.append("i_id:");
            stringBuilder.append(realmGet$i_id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("year_id:");
            stringBuilder.append(realmGet$year_id() != null ? realmGet$year_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("departments:");
            stringBuilder.append("RealmList<OfflineDepartmentResponse>[").append(getDepartments().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so proxies of the same row in the
        // same realm path hash alike.
        String realmName = this.proxyState.e().getPath();
        String tableName = this.proxyState.f().f().u();
        long rowIndex = this.proxyState.f().E();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR of its high and low halves before it is
        // mixed in with the 31 multiplier.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && OfflineUserResponseRealmProxy.class == o.getClass()) {
            OfflineUserResponseRealmProxy aFile = (OfflineUserResponseRealmProxy)o;
            String path = this.proxyState.e().getPath();
            String otherPath = aFile.proxyState.e().getPath();
            // Two null paths count as equal, while null on only one side makes the objects
            // unequal; table names follow the same rule below.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.f().f().u();
            String otherTableName = aFile.proxyState.f().f().u();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // With path and table name equal, the row index decides.
            return this.proxyState.f().E() == aFile.proxyState.f().E();
        } else {
            return false;
        }
    }

}
