/*
 * Binds OfflineClassGroup objects to the class_InstituteYears table, whose five columns are the
 * integer id, the strings name, start_date and end_date, and the departments list linked to
 * class_InstituteDepartments. Static helpers build the schema (initTable), check an existing file
 * against it (validateTable, which yields the column indexes), and copy plain objects or JSON into
 * a Realm (copyOrUpdate then copy, createOrUpdateUsingJsonObject, insert). Each of these copy
 * paths hands every departments element to InstituteDepartmentRealmProxy. Instance accessors read
 * and write the bound row through proxyState at the indexes held in columnInfo. Both fields stay
 * null until realm$injectObjectContext fills them, so it has to run before any accessor, equals or
 * hashCode.
 */
package io.realm;

import app.model.OfflineClassGroup;
import app.model.OfflineUserInfo;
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

/**
 * Extending the model class lets this proxy be handed out wherever an OfflineClassGroup is
 * expected, while each overridden accessor reads or writes the stored row.
 */
public class InstituteYearsRealmProxy extends app.model.OfflineClassGroup
    implements RealmObjectProxy, InstituteYearsRealmProxyInterface {

    /**
     * Native column indexes for the five columns, each looked up by column name and expected type,
     * so the accessors never depend on where a column sits in the file.
     */
    static final class OfflineClassGroupColumnInfo extends ColumnInfo {

        long idIndex;
        long nameIndex;
        long startDateIndex;
        long endDateIndex;
        long departmentsIndex;

        /**
         * Called from validateTable with the table being checked; an index is recorded for every
         * one of the five names.
         */
        OfflineClassGroupColumnInfo(SharedRealm sharedRealm, Table table) {
            super(5);

            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.startDateIndex = addColumnDetails(table, "start_date", RealmFieldType.STRING);
            this.endDateIndex = addColumnDetails(table, "end_date", RealmFieldType.STRING);
            this.departmentsIndex = addColumnDetails(table, "departments", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass receives the source and the
         * mutable flag, then copy(src, this) duplicates the five indexes.
         */
        OfflineClassGroupColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineClassGroupColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dest) {
            // Both arguments must be OfflineClassGroupColumnInfo instances; any other ColumnInfo
            // subclass fails here with ClassCastException.
            final OfflineClassGroupColumnInfo srcInfo = (OfflineClassGroupColumnInfo) src;
            final OfflineClassGroupColumnInfo dstInfo = (OfflineClassGroupColumnInfo) dest;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.departmentsIndex = srcInfo.departmentsIndex;
        }
    }

    /**
     * Column indexes for this proxy's table, set by realm$injectObjectContext and read by every
     * accessor.
     */
    private OfflineClassGroupColumnInfo columnInfo;
    /**
     * Access state for the bound row; null until realm$injectObjectContext runs.
     */
    private ProxyState<OfflineClassGroup> proxyState;
    /**
     * Wrapper built by the first getDepartments call and reused for the life of this proxy.
     */
    private RealmList<OfflineUserInfo> departmentsCache;

    static {
        // Field names in the same order the column info registers them.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("departments");
        Collections.unmodifiableList(fieldNames);
    }

    InstituteYearsRealmProxy() {
        proxyState.o();
    }

    /**
     * Copies an unmanaged OfflineClassGroup into the Realm field by field and returns the new
     * object; cache maps each source object already handled in this pass to its copy, and a cache
     * hit returns that copy without writing anything.
     */
    public static OfflineClassGroup copy(
            Realm realm,
            OfflineClassGroup newObject,
            boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineClassGroup) cachedRealmObject;
        } else {
            // Create an independent copy of the input object in the Realm.
            Class<OfflineClassGroup> clazz = OfflineClassGroup.class;
            OfflineClassGroup realmObject = realm.P0(clazz, false, Collections.<String>emptyList());
            // Registered before the departments are copied, so any lookup of newObject in the
            // shared cache during the nested copies already finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            realmObject.setId(newObject.getId());
            realmObject.setName(newObject.getName());
            realmObject.setStartDate(newObject.getStartDate());
            realmObject.setEndDate(newObject.getEndDate());

            // A null source list leaves the new object's list as it was created; otherwise
            // elements are appended in source order. Each element is looked up in the cache first,
            // so with a list [A, A] where A is cached both entries add the same cached object, and
            // only uncached elements go through InstituteDepartmentRealmProxy.copyOrUpdate with
            // the same update flag and cache.
            RealmList<OfflineUserInfo> derpartmentss = newObject.getDepartments();
            if (derpartmentss != null) {
                RealmList<OfflineUserInfo> derpartmentssRealmList = realmObject.getDepartments();
                for (int i = 0; i < derpartmentss.size(); i++) {
                    OfflineUserInfo derpartmentsItem = derpartmentss.get(i);
                    OfflineUserInfo cacherderpartmentsItem = (OfflineUserInfo) cache.get(derpartmentsItem);
                    if (cacherderpartmentsItem != null) {
                        derpartmentssRealmList.add((OfflineUserInfo) cacherderpartmentsItem);
                    } else {
                        derpartmentssRealmList.add(InstituteDepartmentRealmProxy.copyOrUpdate(realm, derpartmentss.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Picks one of four outcomes in this order: throw for an object bound to another Realm
     * instance, return the object itself when it already lives in a Realm at this path, return a
     * copy cached earlier in this pass, or make a new copy with copy.
     */
    public static OfflineClassGroup copyOrUpdate(Realm realm, OfflineClassGroup realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // True only for a proxy whose proxyState yields a non-null e() whose b differs from this
        // realm's b; such objects are refused before anything is written.
        boolean alreadyInCache =
                realmObject instanceof RealmObjectProxy &&
                        ((RealmObjectProxy) realmObject).realmGet$proxyState().e() != null &&
                        ((RealmObjectProxy) realmObject).realmGet$proxyState().e().b != realm.b;
        if (alreadyInCache) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }

        // Example: a proxy read from the Realm at path P and passed to a Realm also at path P is
        // returned unchanged, with no copy and no cache entry.
        boolean canUpdate =
                realmObject instanceof RealmObjectProxy &&
                        ((RealmObjectProxy) realmObject).realmGet$proxyState().e() != null &&
                        ((RealmObjectProxy) realmObject).realmGet$proxyState().e().getPath()
                                .equals(realm.getPath());
        if (canUpdate) {
            return realmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // Checked before copying so an object met twice in one pass maps to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (OfflineClassGroup) cachedRealmObject;
        }

        // Create an independent copy of the input object in the Realm.
        return copy(realm, realmObject, update, cache);
    }

    /**
     * Builds or updates an object from JSON: a missing key leaves the field as P0 produced it,
     * while an explicit JSON null clears the field, except for id, where null throws.
     */
    public static OfflineClassGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The key list holds "departments" only when the JSON carries that key, and is passed to
        // P0 together with true.
        List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("departments")) {
            excludeFields.add("departments");
        }
        OfflineClassGroup obj = realm.P0(OfflineClassGroup.class, true, excludeFields);
        // Example: {"id": 7} stores 7, {"id": null} throws IllegalArgumentException, and JSON
        // without id leaves the id untouched; getInt throws JSONException when the value cannot be
        // read as an int.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            obj.setId((int) json.getInt("id"));
        }
        // The same three-way rule holds for name, start_date and end_date: a missing key keeps the
        // value, JSON null stores null, and anything else goes through getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                obj.setStartDate(null);
            } else {
                obj.setStartDate((String) json.getString("start_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                obj.setEndDate(null);
            } else {
                obj.setEndDate((String) json.getString("end_date"));
            }
        }
        // A JSON null hands null to setDepartments; an array first clears the current list and
        // then appends one object per element, built by
        // InstituteDepartmentRealmProxy.createOrUpdateUsingJsonObject with the same update flag,
        // so an empty array leaves the list empty. getJSONObject throws JSONException for an
        // element that is not a JSON object.
        if (json.has("departments")) {
            if (json.isNull("departments")) {
                obj.setDepartments(null);
            } else {
                obj.getDepartments().clear();
                JSONArray array = json.getJSONArray("departments");
                for (int i = 0; i < array.length(); i++) {
                    OfflineUserInfo item = InstituteDepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getDepartments().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds the InstituteYears schema only when c("InstituteYears") is false; otherwise the
     * existing one from e("InstituteYears") is returned untouched.
     */
    public static RealmObjectSchema initTable(RealmSchema realmSchema) {
        if (!realmSchema.c("InstituteYears")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("InstituteYears");
            // Of the four plain fields only id passes true as the last flag; the three strings
            // pass false in every flag position.
            realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("start_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("end_date", RealmFieldType.STRING, false, false, false);
            // The department schema is created here when absent, before the departments field is
            // added with e("InstituteDepartments") as its third argument.
            if (!realmSchema.c("InstituteDepartments")) {
                InstituteDepartmentRealmProxy.createTable(realmSchema);
            }
            realmObjectSchema.a("departments", RealmFieldType.LIST, realmSchema.e("InstituteDepartments"));
            return  realmObjectSchema;
        }
        return realmSchema.e("InstituteYears");
    }

    /**
     * Writes an object straight into native table cells without building a proxy and returns its
     * row index; cache maps each source object already written in this pass to its row index.
     */
    public static long insert(Realm realm, OfflineClassGroup object, Map<RealmModel, Long> cache) {
        // An object already bound to a Realm at this path is not written again; its own row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineClassGroup.class);
        long tableNativePtr = table.getNativePtr();
        OfflineClassGroupColumnInfo columnInfo = (OfflineClassGroupColumnInfo) realm.f.g(OfflineClassGroup.class);
        long rowIndex = OsObject.c(realm.e, table);
        // Cached before the department list is written, so lookups of this object in the shared
        // cache during nested inserts already find the row.
        cache.put(object, rowIndex);
        // id is a primitive int, so it is written unconditionally; a source id of 0 is stored as
        // 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);

        // Each string is written with nativeSetString when present and nativeSetNull when null, so
        // the row gets an explicit value in all three string columns.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$start_date = object.getStartDate();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }

        String realmGet$end_date = object.getEndDate();
        if (realmGet$end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }

        // The link list is cleared before appending so it holds exactly the source elements in
        // source order; a null source list leaves it empty.
        long nativeGetLinkView = Table.nativeGetLinkView(tableNativePtr, columnInfo.departmentsIndex, rowIndex);
        LinkView.nativeClear(nativeGetLinkView);
        RealmList<OfflineUserInfo> departments = object.getDepartments();
        if (departments != null) {
            Iterator<OfflineUserInfo> it = departments.iterator();
            while (it.hasNext()) {
                OfflineUserInfo eachItem = it.next();
                // Elements resolve through the cache first: if element D already maps to row 4,
                // every occurrence of D adds row 4, and only uncached elements go through
                // InstituteDepartmentRealmProxy.insert with the same cache.
                Long cacheItemIndexderpartmentsId = cache.get(eachItem);
                if (cacheItemIndexderpartmentsId == null) {
                    cacheItemIndexderpartmentsId = Long.valueOf(InstituteDepartmentRealmProxy.insert(realm, eachItem, cache));
                }
                LinkView.nativeAdd(nativeGetLinkView, cacheItemIndexderpartmentsId.longValue());
            }
        }
        return rowIndex;
    }

    // Checks that the existing table matches the expected columns and types.
    public static OfflineClassGroupColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Each failed check throws RealmMigrationNeededException carrying the file path, starting
        // with a missing class_InstituteYears table.
        if (!sharedRealm.b0("class_InstituteYears")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'InstituteYears' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_InstituteYears");
        final long columnCount = table.p();
        // Fewer than five columns always fails; more than five is only logged when
        // allowExtraColumns is true. Example: six columns pass with a log line when the flag is
        // true and throw when it is false.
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
        // Types are keyed by column name, extra columns included, so the checks below do not
        // depend on column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because the E and t calls below need its indexes.
        final OfflineClassGroupColumnInfo columnInfo = new OfflineClassGroupColumnInfo(sharedRealm, table);

        // The class is rejected whenever table.A() is true, and the message names column r(v()).
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // id must make E return false, while each string column below must make E return true; the
        // opposite answer throws in both cases.
        if (table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("start_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_date' in existing Realm file.");
        }
        if (!table.E(columnInfo.startDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_date' is required. Either set @Required to field 'start_date' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_date' in existing Realm file.");
        }
        if (!table.E(columnInfo.endDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_date' is required. Either set @Required to field 'end_date' or migrate using RealmObjectSchema.setNullable().");
        }


        // The departments column must be a LIST, the class_InstituteDepartments table must exist,
        // and B must accept that table for t(departmentsIndex); the failure message reports both
        // u() values.
        if (!columnTypes.containsKey("departments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'departments'");
        }
        if (columnTypes.get("departments") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'InstituteDepartments' for field 'departments'");
        }
        if (!sharedRealm.b0("class_InstituteDepartments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_InstituteDepartments' for field 'departments'");
        }
        Table table_3 = sharedRealm.T("class_InstituteDepartments");
        if (!table.t(columnInfo.departmentsIndex).B(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'departments': '" + table.t(columnInfo.departmentsIndex).u() + "' expected - was '" + table_3.u() + "'");
        }
        // Returned only after every check above has passed.
        return columnInfo;
    }


    /**
     * s() runs on e() before every read; the cell comes back from n and is narrowed to int.
     */
    @Override
    public int getId() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.idIndex);
    }

    /**
     * When h() is true the write is dropped silently if c() is false and otherwise goes through
     * the table's Q with row index E(); when h() is false, s() runs first and the row's q writes
     * the value. setName and both date setters follow the same split.
     */
    @Override
    public void setId(int value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.f().Q(columnInfo.idIndex, row.E(), (int) value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.idIndex, (int) value);
        }
    }

    @Override
    public String getName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.nameIndex);
    }

    /**
     * null goes to R or A and any other string to T or d, matching the two paths of setId.
     */
    @Override
    public void setName(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.nameIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.nameIndex);
            } else {
                proxyState.f().d(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getStartDate() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.startDateIndex);
    }

    @Override
    public void setStartDate(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.startDateIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.startDateIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.startDateIndex);
            } else {
                proxyState.f().d(columnInfo.startDateIndex, value);
            }
        }
    }

    @Override
    public String getEndDate() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.endDateIndex);
    }

    @Override
    public void setEndDate(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.endDateIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.endDateIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.endDateIndex);
            } else {
                proxyState.f().d(columnInfo.endDateIndex, value);
            }
        }
    }

    /**
     * s() runs on every call, even when the cached wrapper is returned; the RealmList is built
     * from the column's link view only on the first call, so later calls return the same instance.
     */
    @Override
    public RealmList<OfflineUserInfo> getDepartments() {
        proxyState.e().s();
        if (departmentsCache != null) {
            return departmentsCache;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.departmentsIndex);
            departmentsCache = new RealmList<OfflineUserInfo>(OfflineUserInfo.class, linkView, proxyState.e());
            return departmentsCache;
        }
    }

    /**
     * When h() is true the call does nothing if c() is false or if d() lists "departments";
     * otherwise a non-null list for which B() is false is rebuilt in the same order, with each
     * non-null item that is not managed replaced by realm.I0(item).
     */
    @Override
    public void setDepartments(RealmList<OfflineUserInfo> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("departments")) {
                return;
            }
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<OfflineUserInfo> original = value;
                value = new RealmList<OfflineUserInfo>();
                for (OfflineUserInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        // Both paths meet here: the link view is fetched and c() runs on it before value is
        // checked, so a null value returns only after that call.
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.departmentsIndex);
        links.c();
        if (value == null) {
            return;
        }
        // Every element must be managed, valid and share the very same e() as this proxy, else
        // IllegalArgumentException; elements before the failing one have already been added to
        // links by then.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are exactly the same class, their e() paths match (two null
     * paths count as equal), their tables give the same u(), and their row indexes E() match;
     * example: two separate proxies for row 3 of the same table in the same file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || InstituteYearsRealmProxy.class != o.getClass()) return false;
        InstituteYearsRealmProxy aInstituteYears = (InstituteYearsRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aInstituteYears.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aInstituteYears.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aInstituteYears.proxyState.f().E()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike; the row
     * index is folded by XOR of its high and low 32 bits, so row 5 contributes 5.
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
     * An invalid object prints as "Invalid object"; otherwise the output looks like InstituteYears
     * =
     * proxy[{id:3},{name:null},{start_date:null},{end_date:null},{departments:RealmList<InstituteDepartments>[2]}],
     * showing only the department count.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InstituteYears = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStartDate() != null ? getStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEndDate() != null ? getEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departments:");
        stringBuilder.append("RealmList<InstituteDepartments>[").append(getDepartments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Runs once per proxy: a second call finds proxyState set and returns at once. It takes the
     * context from BaseRealm.i.get(), sets columnInfo from its c() and passes its e(), f(), b()
     * and d() values into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        columnInfo = (OfflineClassGroupColumnInfo) objectContext.c();
        proxyState = new ProxyState<>(this);
        proxyState.q(objectContext.e());
        proxyState.r(objectContext.f());
        proxyState.n(objectContext.b());
        proxyState.p(objectContext.d());
    }


    /**
     * Table name with the class_ prefix, the same string validateTable looks up.
     */
    public static String getTableName() {

        return "class_InstituteYears";
    }
}
