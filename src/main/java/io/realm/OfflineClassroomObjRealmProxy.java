/*
 * Maps OfflineClassroomGroup objects onto a Realm table named "class_OfflineClassroomObj" with
 * five columns: an int status, two nullable strings (i_id and msg), and two link lists, to
 * OfflineClassInfo through DefaultClassObjRealmProxy and to LessonPlan through
 * CreatedClassObjRealmProxy. Static helpers copy unmanaged objects into a realm, build objects
 * from JSON, declare the schema, insert raw rows and check an existing table, with list elements
 * handed to the two child proxies. The instance accessors read and write through the shared
 * proxyState and columnInfo fields. Those fields are filled by realm$injectObjectContext, so it
 * has to run before any accessor, equals, hashCode or toString.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

import app.model.LessonPlan;
import app.model.OfflineClassInfo;
import app.model.OfflineClassroomGroup;

public class OfflineClassroomObjRealmProxy extends OfflineClassroomGroup implements RealmObjectProxy, OfflineClassroomObjRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields, so accessors and insert can address cells
     * by index instead of looking up names on every call.
     */
    static final class OfflineClassroomObjColumnInfo extends ColumnInfo {
        long statusIndex;
        long iIdIndex;
        long msgIndex;
        long defaultClassIndex;
        long createdClassIndex;

        /**
         * Looks up each column in the given table by name and expected type; the five
         * addColumnDetails calls match the capacity of 5 passed to super.
         */
        OfflineClassroomObjColumnInfo(SharedRealm sharedRealm, Table table) {
            super(5);
            this.statusIndex = addColumnDetails(table, "status", RealmFieldType.INTEGER);
            this.iIdIndex = addColumnDetails(table, "i_id", RealmFieldType.STRING);
            this.msgIndex = addColumnDetails(table, "msg", RealmFieldType.STRING);
            this.defaultClassIndex = addColumnDetails(table, "default_class", RealmFieldType.LIST);
            this.createdClassIndex = addColumnDetails(table, "created_class", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: the base constructor takes the mutability flag, then all five indexes
         * are copied from the source.
         */
        OfflineClassroomObjColumnInfo(ColumnInfo sharedRealm, boolean mutable) {
            super(sharedRealm, mutable);
            copy(sharedRealm, this);
        }

        /**
         * Used by the base class to produce a copy with the given mutability, through the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineClassroomObjColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info of another model type
         * fails with a ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            OfflineClassroomObjColumnInfo offlineClassroomObjColumnInfo = (OfflineClassroomObjColumnInfo) columnInfo;
            OfflineClassroomObjColumnInfo offlineClassroomObjColumnInfo2 = (OfflineClassroomObjColumnInfo) columnInfo2;
            offlineClassroomObjColumnInfo2.statusIndex = offlineClassroomObjColumnInfo.statusIndex;
            offlineClassroomObjColumnInfo2.iIdIndex = offlineClassroomObjColumnInfo.iIdIndex;
            offlineClassroomObjColumnInfo2.msgIndex = offlineClassroomObjColumnInfo.msgIndex;
            offlineClassroomObjColumnInfo2.defaultClassIndex = offlineClassroomObjColumnInfo.defaultClassIndex;
            offlineClassroomObjColumnInfo2.createdClassIndex = offlineClassroomObjColumnInfo.createdClassIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext from the thread's object context; every getter and
     * setter reads its indexes.
     */
    private OfflineClassroomObjColumnInfo columnInfo;
    /**
     * Set in realm$injectObjectContext; the source of the realm and the backing Row for every
     * accessor.
     */
    private ProxyState<OfflineClassroomGroup> proxyState;
    /**
     * Built lazily by realmGet$default_class and then reused; realmGet$created_class fills
     * createdClassList the same way.
     */
    private RealmList<OfflineClassInfo> defaultClassList;
    private RealmList<LessonPlan> createdClassList;


    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("status");
        fieldNames.add("i_id");
        fieldNames.add("msg");
        fieldNames.add("default_class");
        fieldNames.add("created_class");
        Collections.unmodifiableList(fieldNames);
    }

    OfflineClassroomObjRealmProxy() {
        this.proxyState.o();
    }

    /**
     * Copies an unmanaged object into the realm, using map to reuse objects already copied in this
     * pass, so shared or cyclic references keep pointing at one managed copy.
     */
    public static OfflineClassroomGroup copy(Realm realm, OfflineClassroomGroup offlineClassroomObj, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(offlineClassroomObj);
        if (realmObjectProxy != null) {
            return (OfflineClassroomGroup) realmObjectProxy;
        }
        // The flag false and the empty list are passed unchanged to realm.P0; the update flag is
        // not used for this object's own fields and is only forwarded to the child proxies below.
        OfflineClassroomGroup offlineClassroomGroup = (OfflineClassroomGroup) realm.P0(OfflineClassroomGroup.class, false, Collections.emptyList());
        // The new object goes into the map before its lists are copied, so a child that leads back
        // to this source resolves to this copy instead of recursing again.
        map.put(offlineClassroomObj, (RealmObjectProxy) offlineClassroomGroup);
        offlineClassroomGroup.realmSet$status(offlineClassroomObj.realmGet$status());
        offlineClassroomGroup.realmSet$i_id(offlineClassroomObj.realmGet$i_id());
        offlineClassroomGroup.realmSet$msg(offlineClassroomObj.realmGet$msg());
        // A null source list leaves the target list untouched. Duplicates are kept: an element met
        // twice is found in the map the second time and the same managed copy is appended again.
        RealmList subjects = offlineClassroomObj.realmGet$default_class();
        if (subjects != null) {
            RealmList subjects2 = offlineClassroomGroup.realmGet$default_class();
            for (int i = 0; i < subjects.size(); i++) {
                OfflineClassInfo offlineClassInfo = (OfflineClassInfo) map.get((OfflineClassInfo) subjects.get(i));
                if (offlineClassInfo != null) {
                    subjects2.add(offlineClassInfo);
                } else {
                    subjects2.add(DefaultClassObjRealmProxy.copyOrUpdate(realm, (OfflineClassInfo) subjects.get(i), update, map));
                }
            }
        }
        RealmList items = offlineClassroomObj.realmGet$created_class();
        if (items != null) {
            RealmList items2 = offlineClassroomGroup.realmGet$created_class();
            for (int i = 0; i < items.size(); i++) {
                LessonPlan lessonPlan = (LessonPlan) map.get((LessonPlan) items.get(i));
                if (lessonPlan != null) {
                    items2.add(lessonPlan);
                } else {
                    items2.add(CreatedClassObjRealmProxy.copyOrUpdate(realm, (LessonPlan) items.get(i), update, map));
                }
            }
        }
        return offlineClassroomGroup;
    }

    /**
     * Chooses between returning the argument as is, returning an earlier copy from map, or calling
     * copy for a fresh one.
     */
    public static OfflineClassroomGroup copyOrUpdate(Realm realm, OfflineClassroomGroup offlineClassroomObj, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if ((offlineClassroomObj instanceof RealmObjectProxy)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) offlineClassroomObj;
            // A managed source whose realm has a different b value than the target realm is
            // rejected, as the message says, for belonging to another thread.
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e();
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        // An object already managed by a realm with the same path is returned unchanged, so
        // nothing is duplicated.
        if ((offlineClassroomObj instanceof RealmObjectProxy)) {
            RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) offlineClassroomObj;
            if (realmObjectProxy2.realmGet$proxyState().e() != null && realmObjectProxy2.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return offlineClassroomObj;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The lookup lets a repeated source inside one copy pass return the same result.
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(offlineClassroomObj);
        return realmObjectProxy3 != null ? (OfflineClassroomGroup) realmObjectProxy3 : copy(realm, offlineClassroomObj, update, map);
    }

    /**
     * Builds an object from JSON with field-by-field rules: a missing key leaves the field as
     * realm.P0 produced it, an explicit null clears nullable fields, and a null status throws.
     * Example: {"status":1,"created_class":[{},{}]} sets status to 1, empties created_class and
     * appends two children built by CreatedClassObjRealmProxy, and leaves default_class untouched.
     */
    public static OfflineClassroomGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // Collects which list keys appear in the JSON; at most two, hence the capacity. The list
        // is handed to realm.P0.
        ArrayList arrayList = new ArrayList(2);
        if (jSONObject.has("default_class")) {
            arrayList.add("default_class");
        }
        if (jSONObject.has("created_class")) {
            arrayList.add("created_class");
        }
        OfflineClassroomGroup offlineClassroomGroup = realm.P0(OfflineClassroomGroup.class, true, arrayList);
        // org.json getInt throws JSONException when the value cannot be read as a number, so a
        // string such as "x" aborts the whole call.
        if (jSONObject.has("status")) {
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            offlineClassroomGroup.realmSet$status(jSONObject.getInt("status"));
        }
        if (jSONObject.has("i_id")) {
            if (jSONObject.isNull("i_id")) {
                offlineClassroomGroup.realmSet$i_id(null);
            } else {
                offlineClassroomGroup.realmSet$i_id(jSONObject.getString("i_id"));
            }
        }
        if (jSONObject.has("msg")) {
            if (jSONObject.isNull("msg")) {
                offlineClassroomGroup.realmSet$msg(null);
            } else {
                offlineClassroomGroup.realmSet$msg(jSONObject.getString("msg"));
            }
        }
        // A present array replaces the list contents instead of merging: the list is cleared
        // first, and getJSONArray throws JSONException if the value is not an array.
        if (jSONObject.has("default_class")) {
            if (jSONObject.isNull("default_class")) {
                offlineClassroomGroup.realmSet$default_class(null);
            } else {
                offlineClassroomGroup.realmGet$default_class().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("default_class");
                for (int i = 0; i < jSONArray.length(); i++) {
                    offlineClassroomGroup.realmGet$default_class().add(DefaultClassObjRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), update));
                }
            }
        }
        if (jSONObject.has("created_class")) {
            if (jSONObject.isNull("created_class")) {
                offlineClassroomGroup.realmSet$created_class(null);
            } else {
                offlineClassroomGroup.realmGet$created_class().clear();
                JSONArray jSONArray2 = jSONObject.getJSONArray("created_class");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    offlineClassroomGroup.realmGet$created_class().add(CreatedClassObjRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray2.getJSONObject(i2), update));
                }
            }
        }
        return offlineClassroomGroup;
    }

    /**
     * Returns the schema for "OfflineClassroomObj", adding its five fields only when the first
     * branch does not apply; an existing schema comes back unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (realmSchema.c("OfflineClassroomObj")) {
            realmObjectSchema = realmSchema.e("OfflineClassroomObj");
        } else {
            realmObjectSchema = realmSchema.d("OfflineClassroomObj");
            realmObjectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("msg", RealmFieldType.STRING, false, false, false);
            // Each link list needs its target class in the schema, so a missing DefaultClassObj or
            // CreatedClassObj schema is created through its own proxy before realmSchema.e fetches
            // it for the list field.
            if (!realmSchema.c("DefaultClassObj")) {
                DefaultClassObjRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("default_class", RealmFieldType.LIST, realmSchema.e("DefaultClassObj"));
            if (!realmSchema.c("CreatedClassObj")) {
                CreatedClassObjRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("created_class", RealmFieldType.LIST, realmSchema.e("CreatedClassObj"));
        }
        return realmObjectSchema;
    }

    /**
     * Writes an object straight into the table without creating a proxy and returns the row value;
     * map records rows already written so shared children are inserted once.
     */
    public static long insert(Realm realm, OfflineClassroomGroup offlineClassroomObj, Map<RealmModel, Long> map) {
        // A managed object from a realm with the same path is not written again; its existing
        // row's E() value is returned instead.
        if ((offlineClassroomObj instanceof RealmObjectProxy) && ((RealmObjectProxy) offlineClassroomObj).realmGet$proxyState().e() != null && ((RealmObjectProxy) offlineClassroomObj).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) offlineClassroomObj).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineClassroomGroup.class);
        long nativePtr = table.getNativePtr();
        OfflineClassroomObjColumnInfo offlineClassroomObjColumnInfo = (OfflineClassroomObjColumnInfo) realm.f.g(OfflineClassroomGroup.class);
        long rowIndex = OsObject.c(realm.e, table);
        // Recorded before the links are written, so a child list that refers back to this object
        // finds this row rather than inserting it again.
        map.put(offlineClassroomObj, Long.valueOf(rowIndex));
        // status is an int widened to long, since the table setter takes a long.
        Table.nativeSetLong(nativePtr, offlineClassroomObjColumnInfo.statusIndex, rowIndex, (long) offlineClassroomObj.realmGet$status(), false);
        String iId = offlineClassroomObj.realmGet$i_id();
        if (iId != null) {
            Table.nativeSetString(nativePtr, offlineClassroomObjColumnInfo.iIdIndex, rowIndex, iId, false);
        } else {
            // Null strings are written as explicit nulls, not skipped, so the new row holds null
            // rather than any earlier cell content.
            Table.nativeSetNull(nativePtr, offlineClassroomObjColumnInfo.iIdIndex, rowIndex, false);
        }
        String msg = offlineClassroomObj.realmGet$msg();
        if (msg != null) {
            Table.nativeSetString(nativePtr, offlineClassroomObjColumnInfo.msgIndex, rowIndex, msg, false);
        } else {
            Table.nativeSetNull(nativePtr, offlineClassroomObjColumnInfo.msgIndex, rowIndex, false);
        }
        // Each link view is cleared before elements are appended, so the stored list ends up
        // matching the object's list exactly; a null list leaves it empty.
        long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, offlineClassroomObjColumnInfo.defaultClassIndex, rowIndex);
        LinkView.nativeClear(nativeGetLinkView);
        RealmList subjects = offlineClassroomObj.realmGet$default_class();
        if (subjects != null) {
            Iterator it = subjects.iterator();
            while (it.hasNext()) {
                OfflineClassInfo offlineClassInfo = (OfflineClassInfo) it.next();
                // Children already written in this pass reuse their row from map; the others are
                // inserted by the child proxy, which adds them to the same map.
                Long l = (Long) map.get(offlineClassInfo);
                if (l == null) {
                    l = Long.valueOf(DefaultClassObjRealmProxy.insert(realm, offlineClassInfo, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l.longValue());
            }
        }
        long nativeGetLinkView2 = Table.nativeGetLinkView(nativePtr, offlineClassroomObjColumnInfo.createdClassIndex, rowIndex);
        LinkView.nativeClear(nativeGetLinkView2);
        RealmList items = offlineClassroomObj.realmGet$created_class();
        if (items != null) {
            Iterator it2 = items.iterator();
            while (it2.hasNext()) {
                LessonPlan lessonPlan = (LessonPlan) it2.next();
                Long l2 = (Long) map.get(lessonPlan);
                if (l2 == null) {
                    l2 = Long.valueOf(CreatedClassObjRealmProxy.insert(realm, lessonPlan, map));
                }
                LinkView.nativeAdd(nativeGetLinkView2, l2.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Checks that an existing file's table matches the five fields this proxy expects and returns
     * their column indexes. Checks run in order and the first mismatch throws
     * RealmMigrationNeededException, so a file with several problems reports only the first.
     */
    public static OfflineClassroomObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_OfflineClassroomObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineClassroomObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineClassroomObj");
        long columnCount = table.p();
        // Example: with 7 columns, allowExtraColumns set to true only logs "expected 5 but was 7"
        // and validation goes on; set to false it throws. With 4 columns it always throws.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            } else if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Built from r(j) and s(j) for every column; the checks below look it up by field name and
        // compare its values with RealmFieldType constants.
        Map hashMap = new HashMap();
        for (long j = 0; j < columnCount; j++) {
            hashMap.put(table.r(j), table.s(j));
        }
        // The column info is built before the field checks so that the nullability and link checks
        // can address columns by index.
        OfflineClassroomObjColumnInfo offlineClassroomObjColumnInfo = new OfflineClassroomObjColumnInfo(sharedRealm, table);
        // This model has no primary key, so a table for which A() holds is rejected, naming the
        // column found at v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Each scalar field is checked for presence, then type, then nullability: status must not
        // be nullable, while i_id and msg must be.
        if (!hashMap.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.E(offlineClassroomObjColumnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashMap.containsKey("i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("i_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'i_id' in existing Realm file.");
        }
        if (!table.E(offlineClassroomObjColumnInfo.iIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashMap.containsKey("msg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'msg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("msg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'msg' in existing Realm file.");
        }
        if (!table.E(offlineClassroomObjColumnInfo.msgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'msg' is required. Either set @Required to field 'msg' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashMap.containsKey("default_class")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'default_class'");
        }
        if (hashMap.get("default_class") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'DefaultClassObj' for field 'default_class'");
        }
        // List fields also need their target table to exist and their link target to match it,
        // checked through t(index).B(target); the error text shows both tables' u() values.
        if (!sharedRealm.b0("class_DefaultClassObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DefaultClassObj' for field 'default_class'");
        }
        Table defaultClassTable = sharedRealm.T("class_DefaultClassObj");
        if (!table.t(offlineClassroomObjColumnInfo.defaultClassIndex).B(defaultClassTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'default_class': '" + table.t(offlineClassroomObjColumnInfo.defaultClassIndex).u() + "' expected - was '" + defaultClassTable.u() + "'");
        }
        if (!hashMap.containsKey("created_class")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_class'");
        }
        if (hashMap.get("created_class") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CreatedClassObj' for field 'created_class'");
        }
        if (!sharedRealm.b0("class_CreatedClassObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CreatedClassObj' for field 'created_class'");
        }
        Table createdClassTable = sharedRealm.T("class_CreatedClassObj");
        if (!table.t(offlineClassroomObjColumnInfo.createdClassIndex).B(createdClassTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'created_class': '" + table.t(offlineClassroomObjColumnInfo.createdClassIndex).u() + "' expected - was '" + createdClassTable.u() + "'");
        }
        return offlineClassroomObjColumnInfo;
    }

    /**
     * Like the other getters, calls s() on the proxy state's realm before reading the cell at this
     * field's column index from the backing Row.
     */
    @Override
    public String realmGet$msg() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.msgIndex);
    }

    /**
     * The list wraps the LinkView from the row's l() for this column, typed as OfflineClassInfo.
     */
    @Override
    public RealmList<OfflineClassInfo> realmGet$default_class() {
        this.proxyState.e().s();
        // Cached after the first call, so later calls return the same list object; s() still runs
        // on every call, cached or not.
        if (this.defaultClassList != null) {
            return this.defaultClassList;
        }
        this.defaultClassList = new RealmList<>(OfflineClassInfo.class, this.proxyState.f().l(this.columnInfo.defaultClassIndex), this.proxyState.e());
        return this.defaultClassList;
    }

    /**
     * When h() is true, the call does nothing unless c() holds and d() does not contain
     * "created_class"; in that case unmanaged elements of a non-null list for which B() is false
     * are first replaced by realm.I0 results, while managed and null elements are kept as they
     * are.
     */
    @Override
    public void realmSet$created_class(RealmList<LessonPlan> realmList) {
        if (proxyState.h()) {
            if (proxyState.c()) {
                if (!proxyState.d().contains("created_class")) {
                    if (realmList != null && !realmList.B()) {
                        Realm realm = (Realm) this.proxyState.e();
                        RealmList realmList2 = new RealmList();
                        Iterator it = realmList.iterator();
                        while (it.hasNext()) {
                            LessonPlan createdClassObj = (LessonPlan) it.next();
                            if (createdClassObj == null || RealmObject.isManaged(createdClassObj)) {
                                realmList2.add(createdClassObj);
                            } else {
                                realmList2.add(realm.I0(createdClassObj));
                            }
                        }
                        realmList = realmList2;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // The common write: c() is called on the link view, then each element's row value is
        // appended with a(). A null list passes only through c().
        this.proxyState.e().s();
        LinkView linkView = this.proxyState.f().l(this.columnInfo.createdClassIndex);
        linkView.c();
        if (realmList != null) {
            Iterator it2 = realmList.iterator();
            while (it2.hasNext()) {
                RealmModel realmModel = (RealmModel) it2.next();
                // Every element must be managed, valid and tied to this very realm instance
                // (compared by reference). A failing element throws after c() and the a() calls
                // for the earlier elements have already run.
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                } else if (((RealmObjectProxy) realmModel).realmGet$proxyState().e() != this.proxyState.e()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                } else {
                    linkView.a(((RealmObjectProxy) realmModel).realmGet$proxyState().f().E());
                }
            }
        }
    }

    /**
     * The stored long is narrowed back to int, matching realmSet$status, which widens the int on
     * write.
     */
    @Override
    public int realmGet$status() {
        this.proxyState.e().s();
        return (int) this.proxyState.f().n(this.columnInfo.statusIndex);
    }

    /**
     * Two proxies are equal when their realm paths, their table names (u() of the row's table) and
     * their row E() values all match; objects of any other class are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfflineClassroomObjRealmProxy offlineClassroomObjRealmProxy = (OfflineClassroomObjRealmProxy) obj;
        String path = this.proxyState.e().getPath();
        String path2 = offlineClassroomObjRealmProxy.proxyState.e().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String tableName = this.proxyState.f().f().u();
        String tableName2 = offlineClassroomObjRealmProxy.proxyState.f().f().u();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        // The same three values feed hashCode, so equal proxies get equal hashes.
        return this.proxyState.f().E() == offlineClassroomObjRealmProxy.proxyState.f().E();
    }

    /**
     * When h() is true the value goes through the row's table with Q and only if c() holds;
     * otherwise s() runs and the row's q writes it directly.
     */
    @Override
    public void realmSet$status(int i) {
        if (this.proxyState.h()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.f();
                row.f().Q(this.columnInfo.statusIndex, row.E(), (long) i, true);
            }
        } else {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.statusIndex, (long) i);
        }
    }

    /**
     * Combines path, table name and row value in the usual 17/31 pattern. Example: with a null
     * path, a null table name and a value of 5, the result is ((0 + 527) * 31 + 0) * 31 + 5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        int i = 0;
        String path = this.proxyState.e().getPath();
        String tableName = this.proxyState.f().f().u();
        long index = this.proxyState.f().E();
        // 527 is 17 * 31, the seed folded in before the first multiplication.
        int hashCode = ((path != null ? path.hashCode() : 0) + 527) * 31;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The long is folded into an int by XOR of its high and low 32 bits, as Long.hashCode
        // does.
        return (hashCode + i) * 31 + ((int) ((index >>> 32) ^ index));
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Same lazy caching as realmGet$default_class, with LessonPlan elements on the created_class
     * column.
     */
    @Override
    public RealmList<LessonPlan> realmGet$created_class() {
        this.proxyState.e().s();
        if (this.createdClassList != null) {
            return this.createdClassList;
        }
        this.createdClassList = new RealmList<>(LessonPlan.class, this.proxyState.f().l(this.columnInfo.createdClassIndex), this.proxyState.e());
        return this.createdClassList;
    }

    @Override
    public String realmGet$i_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.iIdIndex);
    }

    /**
     * Same branching as realmSet$status; a null string goes through R on the table or A() on the
     * row, and a non-null one through T or d().
     */
    @Override
    public void realmSet$i_id(String str) {
        if (this.proxyState.h()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.f();
                if (str == null) {
                    row.f().R(this.columnInfo.iIdIndex, row.E(), true);
                } else {
                    row.f().T(this.columnInfo.iIdIndex, row.E(), str, true);
                }
            }
        } else {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.iIdIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.iIdIndex, str);
            }
        }
    }

    /**
     * Same rules as realmSet$created_class, applied to the default_class column with
     * OfflineClassInfo elements.
     */
    @Override
    public void realmSet$default_class(RealmList<OfflineClassInfo> realmList) {
        if (this.proxyState.h()) {
            if (this.proxyState.c()) {
                if (!this.proxyState.d().contains("default_class")) {
                    if (realmList != null && !realmList.B()) {
                        Realm realm = (Realm) this.proxyState.e();
                        RealmList realmList2 = new RealmList();
                        Iterator it = realmList.iterator();
                        while (it.hasNext()) {
                            OfflineClassInfo defaultClassObj = (OfflineClassInfo) it.next();
                            if (defaultClassObj == null || RealmObject.isManaged(defaultClassObj)) {
                                realmList2.add(defaultClassObj);
                            } else {
                                realmList2.add(realm.I0(defaultClassObj));
                            }
                        }
                        realmList = realmList2;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        this.proxyState.e().s();
        LinkView linkView = this.proxyState.f().l(this.columnInfo.defaultClassIndex);
        linkView.c();
        if (realmList != null) {
            Iterator it2 = realmList.iterator();
            while (it2.hasNext()) {
                RealmModel realmModel = (RealmModel) it2.next();
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                } else if (((RealmObjectProxy) realmModel).realmGet$proxyState().e() != this.proxyState.e()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                } else {
                    linkView.a(((RealmObjectProxy) realmModel).realmGet$proxyState().f().E());
                }
            }
        }
    }

    /**
     * An object for which RealmObject.isValid is false prints "Invalid object" rather than reading
     * its cells.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: status 2, null i_id, msg "ok", three default_class and no created_class items
        // give "OfflineClassroomObj =
        // proxy[{status:2},{i_id:null},{msg:ok},{default_class:RealmList<DefaultClassObj>[3]},{created_class:RealmList<CreatedClassObj>[0]}]".
        // A null string and the text "null" print the same way.
        return "OfflineClassroomObj = proxy[" + "{status:" + realmGet$status() + "}" + "," +
                "{i_id:" + (realmGet$i_id() != null ? realmGet$i_id() : "null") + "}" + "," + "{msg:" + (realmGet$msg() != null ? realmGet$msg() : "null") + "}" + "," + "{default_class:" + "RealmList<DefaultClassObj>[" + realmGet$default_class().size() + "]" + "}" + "," + "{created_class:" + "RealmList<CreatedClassObj>[" + realmGet$created_class().size() + "]" + "}" + "]";
    }

    /**
     * Same null and non-null split as realmSet$i_id, on the msg column.
     */
    @Override
    public void realmSet$msg(String str) {
        if (this.proxyState.h()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.f();
                if (str == null) {
                    row.f().R(this.columnInfo.msgIndex, row.E(), true);
                } else {
                    row.f().T(this.columnInfo.msgIndex, row.E(), str, true);
                }
            }
        } else {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.msgIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.msgIndex, str);
            }
        }
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Runs only while proxyState is unset, so later calls keep the first binding. The
        // context's column info must be this class's type or the cast throws.
        if (proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
            columnInfo = (OfflineClassroomObjColumnInfo) objectContext.c();
            proxyState = new ProxyState<>(this);
            proxyState.q(objectContext.e());
            proxyState.r(objectContext.f());
            proxyState.n(objectContext.b());
            proxyState.p(objectContext.d());
        }
    }

    /**
     * This name, with its "class_" prefix, is the one validateTable looks up and opens.
     */
    public static String getTableName() {
        return "class_OfflineClassroomObj";
    }
}
