/*
 * Maps the InfoRecord model onto the Realm table "class_AttendanceEditObj", whose four columns are
 * status (read and written by getId and setId), date (getDescription and setDescription),
 * remaining_sms (getTitle and setTitle) and info, a list of links to OfflineAudienceResponse rows.
 * Static helpers build the schema, check an existing table against it, copy objects in, create
 * objects from JSON and insert rows through native table calls. Each copy and insert helper
 * threads a map from source objects to results, so an object reached twice is written once and
 * cyclic links end. Instance accessors read the columnInfo and proxyState fields, which
 * realm$injectObjectContext fills.
 */
package io.realm;

import app.model.InfoRecord;
import app.model.OfflineAudienceResponse;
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

public class AttendanceEditObjRealmProxy extends InfoRecord implements RealmObjectProxy, InfoRealmInterface {

    /**
     * Holds the column index of each of the four fields, so accessors address cells by index
     * rather than by name; adding a field means updating both constructors and c together.
     */
    static final class AttendanceEditObjColumnInfo extends ColumnInfo {
        long statusIndex;
        long dateIndex;
        long remainingSmsIndex;
        long infoIndex;

        /**
         * Looks up each column by name and expected type on the given table; the 4 passed to super
         * matches the four lookups below.
         */
        AttendanceEditObjColumnInfo(SharedRealm sharedRealm, Table table) {
            super(4);
            final Table table2 = table;
            this.statusIndex = a(table2, "status", RealmFieldType.INTEGER);
            this.dateIndex = a(table2, "date", RealmFieldType.STRING);
            this.remainingSmsIndex = a(table2, "remaining_sms", RealmFieldType.STRING);
            this.infoIndex = a(table2, "info", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: the parent copies its own state, then c copies the four indexes from
         * src into this instance.
         */
        AttendanceEditObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new AttendanceEditObjColumnInfo(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            AttendanceEditObjColumnInfo attendanceEditObjColumnInfo = (AttendanceEditObjColumnInfo) columnInfo;
            AttendanceEditObjColumnInfo attendanceEditObjColumnInfo2 = (AttendanceEditObjColumnInfo) columnInfo2;
            attendanceEditObjColumnInfo2.statusIndex = attendanceEditObjColumnInfo.statusIndex;
            attendanceEditObjColumnInfo2.dateIndex = attendanceEditObjColumnInfo.dateIndex;
            attendanceEditObjColumnInfo2.remainingSmsIndex = attendanceEditObjColumnInfo.remainingSmsIndex;
            attendanceEditObjColumnInfo2.infoIndex = attendanceEditObjColumnInfo.infoIndex;
        }
    }

    /**
     * Filled by realm$injectObjectContext and read by every getter and setter to find the cell of
     * a field.
     */
    private AttendanceEditObjColumnInfo columnInfo;
    private ProxyState<InfoRecord> proxyState;
    /**
     * Caches the list returned by realmGet$info, so repeated calls return the same RealmList
     * object.
     */
    private RealmList<OfflineAudienceResponse> infoList2;

    // Field names of the schema; the resulting list is not kept.
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("status");
        fieldNames.add("date");
        fieldNames.add("remaining_sms");
        fieldNames.add("info");
        Collections.unmodifiableList(fieldNames);
    }

    AttendanceEditObjRealmProxy() {
        this.proxyState.o();
    }

    /**
     * Copies a standalone record into the realm field by field; the map makes repeated or cyclic
     * references resolve to one copy.
     */
    public static InfoRecord copy(Realm realm, InfoRecord infoRecord, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A source already copied during this call returns its earlier copy, so no second object
        // is made.
        InfoRecord infoRecord2 = (InfoRecord) map.get(infoRecord);
        if (infoRecord2 != null) {
            return infoRecord2;
        }
        InfoRecord infoRecord3 = (InfoRecord) realm.P0(InfoRecord.class, false, Collections.emptyList());
        // The new object is registered before its children are copied, so a child that links back
        // to this record finds it in the map instead of recursing forever.
        map.put(infoRecord, (RealmObjectProxy) infoRecord3);
        infoRecord3.setId(infoRecord.getId());
        infoRecord3.setDescription(infoRecord.getDescription());
        infoRecord3.setTitle(infoRecord.getTitle());
        RealmList<OfflineAudienceResponse> realmGet$info = infoRecord.realmGet$info();
        if (realmGet$info != null) {
            RealmList<OfflineAudienceResponse> realmGet$info2 = infoRecord3.realmGet$info();
            // Each list element reuses its copy from the map when one exists; otherwise it is
            // copied through OfflineAudienceResponseRealmProxy.copyOrUpdate with the same update
            // flag and map, so element order is kept.
            for (int i = 0; i < realmGet$info.size(); i++) {
                OfflineAudienceResponse offlineAudienceResponse = (OfflineAudienceResponse) map.get(realmGet$info.get(i));
                if (offlineAudienceResponse != null) {
                    realmGet$info2.add(offlineAudienceResponse);
                } else {
                    realmGet$info2.add(OfflineAudienceResponseRealmProxy.copyOrUpdate(realm, (OfflineAudienceResponse) realmGet$info.get(i), update, map));
                }
            }
        }
        return infoRecord3;
    }

    /**
     * Returns the source unchanged when it already lives in this realm, and otherwise copies it,
     * unless the map already holds a result for it.
     */
    public static InfoRecord copyOrUpdate(Realm realm, InfoRecord infoRecord, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A proxy whose attached realm has a b value different from this realm's is rejected with
        // the other-threads message before any copying starts.
        if ((infoRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e() != null && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((infoRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e() != null && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return infoRecord;
        } else {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(infoRecord);
            return realmObjectProxy != null ? (InfoRecord) realmObjectProxy : copy(realm, infoRecord, update, map);
        }
    }

    /**
     * Builds a record from JSON keys: status goes to setId, date to setDescription, remaining_sms
     * to setTitle and info to the link list. Keys that are absent leave the field untouched; for
     * example {"status": 5, "date": null} gives id 5 and a null description and leaves title and
     * info alone.
     */
    public static InfoRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        ArrayList arrayList = new ArrayList(1);
        // The name "info" is passed to the object creation only when the JSON carries that key.
        if (jSONObject.has("info")) {
            arrayList.add("info");
        }
        InfoRecord infoRecord = (InfoRecord) realm.P0(InfoRecord.class, true, arrayList);
        if (jSONObject.has("status")) {
            // status takes a primitive int, so an explicit JSON null is rejected with
            // IllegalArgumentException rather than stored.
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            infoRecord.setId(jSONObject.getInt("status"));
        }
        if (jSONObject.has("date")) {
            if (jSONObject.isNull("date")) {
                infoRecord.setDescription((String) null);
            } else {
                infoRecord.setDescription(jSONObject.getString("date"));
            }
        }
        if (jSONObject.has("remaining_sms")) {
            if (jSONObject.isNull("remaining_sms")) {
                infoRecord.setTitle((String) null);
            } else {
                infoRecord.setTitle(jSONObject.getString("remaining_sms"));
            }
        }
        if (jSONObject.has("info")) {
            if (jSONObject.isNull("info")) {
                infoRecord.realmSet$info((RealmList<OfflineAudienceResponse>) null);
            } else {
                // The list is cleared before appending, so the JSON array replaces the old
                // contents instead of adding to them; each element is built by
                // OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject with the same
                // update flag.
                infoRecord.realmGet$info().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("info");
                for (int i = 0; i < jSONArray.length(); i++) {
                    infoRecord.realmGet$info().add(OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), update));
                }
            }
        }
        return infoRecord;
    }

    /**
     * Adds the AttendanceEditObj class to the schema only when it is not there yet; otherwise the
     * existing class is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("AttendanceEditObj")) {
            RealmObjectSchema newSchema = realmSchema.d("AttendanceEditObj");
            newSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            newSchema.b("date", RealmFieldType.STRING, false, false, false);
            newSchema.b("remaining_sms", RealmFieldType.STRING, false, false, false);
            // The OfflineAudienceResponse class is created first when it is absent, so the class
            // handed to the info link below can be found.
            if (!realmSchema.c("OfflineAudienceResponse")) {
                OfflineAudienceResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            newSchema.a("info", RealmFieldType.LIST, realmSchema.e("OfflineAudienceResponse"));
            realmObjectSchema = newSchema;
        } else {
            realmObjectSchema = realmSchema.e("AttendanceEditObj");
        }
        return realmObjectSchema;
    }

    /**
     * Writes the record as a new row straight through native table calls and returns the row
     * index; the map ties each source object to its row so shared children are inserted once.
     */
    public static long insert(Realm realm, InfoRecord infoRecord, Map<RealmModel, Long> map) {
        // A proxy already attached to a realm with the same path yields its existing row index,
        // and no row is added.
        if ((infoRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e() != null && ((RealmObjectProxy) infoRecord).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) infoRecord).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(InfoRecord.class);
        long nativePtr = table.getNativePtr();
        AttendanceEditObjColumnInfo attendanceEditObjColumnInfo = (AttendanceEditObjColumnInfo) realm.f.g(InfoRecord.class);
        long rowIndex = OsObject.c(realm.e, table);
        // The row index is recorded before the children are inserted, so a child that refers back
        // to this record reuses the row instead of inserting it again.
        map.put(infoRecord, Long.valueOf(rowIndex));
        // status is stored as a long and widened from the int id, so no value is lost.
        Table.nativeSetLong(nativePtr, attendanceEditObjColumnInfo.statusIndex, rowIndex, (long) infoRecord.getId(), false);
        String description = infoRecord.getDescription();
        // A null description or title is written as an explicit null cell rather than skipped.
        if (description != null) {
            Table.nativeSetString(nativePtr, attendanceEditObjColumnInfo.dateIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(nativePtr, attendanceEditObjColumnInfo.dateIndex, rowIndex, false);
        }
        String title = infoRecord.getTitle();
        if (title != null) {
            Table.nativeSetString(nativePtr, attendanceEditObjColumnInfo.remainingSmsIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(nativePtr, attendanceEditObjColumnInfo.remainingSmsIndex, rowIndex, false);
        }
        long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, attendanceEditObjColumnInfo.infoIndex, rowIndex);
        // The link list is cleared before refilling, so only the record's current info elements
        // end up linked.
        LinkView.nativeClear(nativeGetLinkView);
        RealmList<OfflineAudienceResponse> realmGet$info = infoRecord.realmGet$info();
        if (realmGet$info != null) {
            Iterator<OfflineAudienceResponse> it = realmGet$info.iterator();
            while (it.hasNext()) {
                OfflineAudienceResponse next = it.next();
                // A child already in the map is linked by its known row index; otherwise it is
                // inserted first, and that insert adds it to the map.
                Long l = (Long) map.get(next);
                if (l == null) {
                    l = Long.valueOf(OfflineAudienceResponseRealmProxy.insert(realm, next, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Checks that the stored table matches this model and returns the column indexes; any mismatch
     * throws RealmMigrationNeededException naming the realm path.
     */
    public static AttendanceEditObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.b0("class_AttendanceEditObj")) {
            Table table = sharedRealm.T("class_AttendanceEditObj");
            long columnCount = table.p();
            // Fewer than four columns always fails; more than four fails unless allowExtraColumns
            // is true, in which case a warning is logged and the checks go on, as with five
            // columns and allowExtraColumns true.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                } else if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                } else {
                    RealmLog.a("Field count is more than expected - expected 4 but was %1$d", Long.valueOf(columnCount));
                }
            }
            // Maps every column name to its type so each field below can be checked for presence
            // and type by name.
            HashMap hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.r(j), table.s(j));
            }
            AttendanceEditObjColumnInfo attendanceEditObjColumnInfo = new AttendanceEditObjColumnInfo(sharedRealm, table);
            // When A reports true on the table, validation stops with the primary-key message
            // naming the column at index v.
            if (table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
            } else if (!hashMap.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("status") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
            } else if (table.E(attendanceEditObjColumnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("date")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("date") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
            } else if (table.E(attendanceEditObjColumnInfo.dateIndex)) {
                if (!hashMap.containsKey("remaining_sms")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remaining_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("remaining_sms") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'remaining_sms' in existing Realm file.");
                } else if (table.E(attendanceEditObjColumnInfo.remainingSmsIndex)) {
                    if (!hashMap.containsKey("info")) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'info'");
                    } else if (hashMap.get("info") != RealmFieldType.LIST) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineAudienceResponse' for field 'info'");
                    } else if (!sharedRealm.b0("class_OfflineAudienceResponse")) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineAudienceResponse' for field 'info'");
                    } else {
                        Table linkedTable = sharedRealm.T("class_OfflineAudienceResponse");
                        // The table reached from the info column through t must pass B against
                        // class_OfflineAudienceResponse; otherwise both table names go into the
                        // error.
                        if (!table.t(attendanceEditObjColumnInfo.infoIndex).B(linkedTable)) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'info': '" + table.t(attendanceEditObjColumnInfo.infoIndex).u() + "' expected - was '" + linkedTable.u() + "'");
                        }
                        return attendanceEditObjColumnInfo;
                    }
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remaining_sms' is required. Either set @Required to field 'remaining_sms' or migrate using RealmObjectSchema.setNullable().");
                }
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AttendanceEditObj' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_AttendanceEditObj";
    }

    /**
     * Two proxies are equal only when they are the same class, their realms have the same path,
     * their row tables give the same u() name and they sit at the same row index.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AttendanceEditObjRealmProxy.class != obj.getClass()) {
            return false;
        }
        AttendanceEditObjRealmProxy attendanceEditObjRealmProxy = (AttendanceEditObjRealmProxy) obj;
        String path = this.proxyState.e().getPath();
        String path2 = attendanceEditObjRealmProxy.proxyState.e().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String s = this.proxyState.f().f().u();
        String s2 = attendanceEditObjRealmProxy.proxyState.f().f().u();
        if (s == null ? s2 != null : !s.equals(s2)) {
            return false;
        }
        return this.proxyState.f().E() == attendanceEditObjRealmProxy.proxyState.f().E();
    }

    /**
     * Combines the same three values as equals, so equal proxies hash alike; with a null path, a
     * null name and row 0 the result is (527 * 31 + 0) * 31 + 0 = 506447. The row index is folded
     * as (index >>> 32) ^ index.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.e().getPath();
        String s = this.proxyState.f().f().u();
        long index = this.proxyState.f().E();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (s != null ? s.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index)));
    }

    /**
     * Fills columnInfo and proxyState from the object context held by BaseRealm.i; only the first
     * call has an effect, since later calls see a non-null proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
            this.columnInfo = (AttendanceEditObjColumnInfo) objectContext.c();
            ProxyState<InfoRecord> proxyState2 = new ProxyState<>(this);
            this.proxyState = proxyState2;
            proxyState2.q(objectContext.e());
            this.proxyState.r(objectContext.f());
            this.proxyState.n(objectContext.b());
            this.proxyState.p(objectContext.d());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int getId() {
        this.proxyState.e().s();
        // The stored long is narrowed to int, so values beyond the int range wrap; for example
        // 4294967297 reads back as 1.
        return (int) this.proxyState.f().n(this.columnInfo.statusIndex);
    }

    @Override
    public String getDescription() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.dateIndex);
    }

    @Override
    public String getTitle() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.remainingSmsIndex);
    }

    @Override
    public RealmList<OfflineAudienceResponse> realmGet$info() {
        this.proxyState.e().s();
        RealmList<OfflineAudienceResponse> realmList = this.infoList2;
        if (realmList != null) {
            return realmList;
        }
        RealmList<OfflineAudienceResponse> realmList2 = new RealmList<>(OfflineAudienceResponse.class, this.proxyState.f().l(this.columnInfo.infoIndex), this.proxyState.e());
        this.infoList2 = realmList2;
        return realmList2;
    }

    @Override
    public void realmSet$info(RealmList<OfflineAudienceResponse> realmList) {
        // When h is true, the call does nothing if c is false or if d lists "info"; otherwise
        // unmanaged elements are swapped for copies from realm.I0 before linking.
        if (this.proxyState.h()) {
            if (this.proxyState.c()) {
                if (this.proxyState.d().contains("info")) {
                    return;
                }
                // The copying step runs only when B is false for the incoming list; otherwise the
                // list is used as it is.
                if (realmList != null && !realmList.B()) {
                    // Unmanaged elements are copied into the Realm before being linked.
                    Realm realm = (Realm) this.proxyState.e();
                    RealmList<OfflineAudienceResponse> managedList = new RealmList<>();
                    for (OfflineAudienceResponse item : realmList) {
                        if (item != null && !RealmObject.isManaged(item)) {
                            managedList.add(realm.I0(item));
                        } else {
                            managedList.add(item);
                        }
                    }
                    realmList = managedList;
                }
            } else {
                return;
            }
        }
        this.proxyState.e().s();
        LinkView linkView = this.proxyState.f().l(this.columnInfo.infoIndex);
        // The link view is cleared before any element is checked, so if an element fails, the
        // elements before it stay linked and the rest are dropped.
        linkView.c();
        if (realmList != null) {
            Iterator it = realmList.iterator();
            while (it.hasNext()) {
                RealmModel realmModel = (RealmModel) it.next();
                // Every element must be managed, valid and attached to the very same realm
                // instance, compared with ==, or IllegalArgumentException is thrown.
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                } else if (((RealmObjectProxy) realmModel).realmGet$proxyState().e() == this.proxyState.e()) {
                    linkView.a(((RealmObjectProxy) realmModel).realmGet$proxyState().f().E());
                } else {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
            }
        }
    }

    /**
     * Writes through the row when h is false; when h is true, writes through the row's table only
     * if c is true and otherwise drops the value silently.
     */
    @Override
    public void setId(int i) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.statusIndex, (long) i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            row.f().Q(this.columnInfo.statusIndex, row.E(), (long) i, true);
        }
    }

    /**
     * Same two paths as setId; a null clears the date cell through A on the row, or through R on
     * the table path.
     */
    @Override
    public void setDescription(String str) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.dateIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.dateIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.f().R(this.columnInfo.dateIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.dateIndex, row.E(), str, true);
            }
        }
    }

    /**
     * Mirrors setDescription for the remaining_sms column, including the silent drop when h is
     * true and c is false.
     */
    @Override
    public void setTitle(String str) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.remainingSmsIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.remainingSmsIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.f().R(this.columnInfo.remainingSmsIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.remainingSmsIndex, row.E(), str, true);
            }
        }
    }

    /**
     * Lists the scalar fields and only the size of info, for example AttendanceEditObj =
     * proxy[{status:3},{date:null},{remaining_sms:10},{info:RealmList<OfflineAudienceResponse>[2]}];
     * an invalid object prints "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("AttendanceEditObj = proxy[");
        sb.append("{status:");
        sb.append(getId());
        sb.append("}");
        sb.append(",");
        sb.append("{date:");
        sb.append(getDescription() != null ? getDescription() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{remaining_sms:");
        sb.append(getTitle() != null ? getTitle() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{info:");
        sb.append("RealmList<OfflineAudienceResponse>[");
        sb.append(realmGet$info().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
