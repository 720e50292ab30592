/*
 * Maps the model class app.model.ClassroomRealm onto the stored table class_OfflineMemberObj. That
 * table has seven columns: status, msg, is_setting, is_view_mobile, is_view_name, class_id and a
 * member link list of MemberBean rows. Static helpers build or check the schema, create objects
 * from JSON, copy unmanaged objects in and insert rows directly. Each of them recurses into
 * MemberBeanRealmProxy for the member list and passes one identity map along, so a source object
 * is written once per call tree. Instances read and write their row through proxyState and the
 * column indices in columnInfo, both set by realm$injectObjectContext. Accessor names differ from
 * column names, so each column is reached by one getter and one setter, as noted at each accessor.
 */
package io.realm;

import com.lorriro.classroom.model.RealmItem;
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

public class ClassroomRealmRealmProxy extends app.model.ClassroomRealm
    implements RealmObjectProxy, ClassroomRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields for one table. The table constructor and
     * c() both list all seven, so a new field needs a new index field plus an entry in each of
     * them, or copies will carry a stale zero.
     */
    static final class a extends ColumnInfo {
        long isSettingIndex;
        long isViewMobileIndex;
        long isViewNameIndex;
        long msgIndex;
        long classIdIndex;
        long statusIndex;
        long memberIndex;

        /**
         * Resolves each index by passing the table, the column name and the expected type to the
         * inherited a(). The count 7 handed to ColumnInfo equals the number of columns looked up
         * here.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(7);
            this.statusIndex = a(table, "status", RealmFieldType.INTEGER);
            this.msgIndex = a(table, "msg", RealmFieldType.STRING);
            this.isSettingIndex = a(table, "is_setting", RealmFieldType.INTEGER);
            this.isViewMobileIndex = a(table, "is_view_mobile", RealmFieldType.INTEGER);
            this.isViewNameIndex = a(table, "is_view_name", RealmFieldType.INTEGER);
            this.classIdIndex = a(table, "class_id", RealmFieldType.STRING);
            this.memberIndex = a(table, "member", RealmFieldType.LIST);
        }

        /**
         * Builds a copy of another info object: ColumnInfo receives the source and the mutable
         * flag, then c() copies every index across.
         */
        a(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            c(columnInfo, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            // Copying through the constructor above means the result holds the same seven indices
            // as this object.
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a offlineMemberRealmProxyColumnInfo = (a) columnInfo;
            a offlineMemberRealmProxyColumnInfo2 = (a) columnInfo2;
            offlineMemberRealmProxyColumnInfo2.statusIndex = offlineMemberRealmProxyColumnInfo.statusIndex;
            offlineMemberRealmProxyColumnInfo2.msgIndex = offlineMemberRealmProxyColumnInfo.msgIndex;
            offlineMemberRealmProxyColumnInfo2.isSettingIndex = offlineMemberRealmProxyColumnInfo.isSettingIndex;
            offlineMemberRealmProxyColumnInfo2.isViewMobileIndex = offlineMemberRealmProxyColumnInfo.isViewMobileIndex;
            offlineMemberRealmProxyColumnInfo2.isViewNameIndex = offlineMemberRealmProxyColumnInfo.isViewNameIndex;
            offlineMemberRealmProxyColumnInfo2.classIdIndex = offlineMemberRealmProxyColumnInfo.classIdIndex;
            offlineMemberRealmProxyColumnInfo2.memberIndex = offlineMemberRealmProxyColumnInfo.memberIndex;
        }
    }

    // Field names of the OfflineMemberObj schema; the resulting list is not kept.
    static {
        List arrayList = new ArrayList();
        arrayList.add("status");
        arrayList.add("msg");
        arrayList.add("is_setting");
        arrayList.add("is_view_mobile");
        arrayList.add("is_view_name");
        arrayList.add("class_id");
        arrayList.add("member");
        Collections.unmodifiableList(arrayList);
    }

    /**
     * Set once by realm$injectObjectContext; every accessor reads its column index from here.
     */
    private a columnInfo;
    private ProxyState<app.model.ClassroomRealm> proxyState;
    /**
     * Cache for getStudents, created on first call so later calls hand back the same list
     * instance.
     */
    private RealmList<RealmItem> memberList;

    ClassroomRealmRealmProxy() {
        this.proxyState.o();
    }

    /**
     * Builds a new managed object from an unmanaged source, copying each scalar column and then
     * the member list. The map carries source-to-copy pairs across the whole call tree.
     */
    public static app.model.ClassroomRealm copy(Realm realm, app.model.ClassroomRealm classroomRealm, boolean update,
        Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(classroomRealm);
        if (realmObjectProxy != null) {
            return (app.model.ClassroomRealm) realmObjectProxy;
        }
        // The new object is put into the map before its fields and list are filled. A later lookup
        // of the same source during this copy therefore returns this object rather than making a
        // second copy.
        app.model.ClassroomRealm classroomRealm2 = (app.model.ClassroomRealm) realm.P0(app.model.ClassroomRealm.class, false, Collections.emptyList());
        map.put(classroomRealm, (RealmObjectProxy) classroomRealm2);
        // On the new proxy, setYear writes status, setTotalStudents writes is_setting, setSemester
        // writes is_view_mobile and setCapacity writes is_view_name. The values come from the
        // source's getCapacity, getYear, getSemester and getTotalStudents.
        classroomRealm2.setYear(classroomRealm.getCapacity());
        classroomRealm2.setClassName(classroomRealm.getClassName());
        classroomRealm2.setTotalStudents(classroomRealm.getYear());
        classroomRealm2.setSemester(classroomRealm.getSemester());
        classroomRealm2.setCapacity(classroomRealm.getTotalStudents());
        classroomRealm2.realmSet$class_id(classroomRealm.realmGet$class_id());
        // A null source list leaves the new list as created. Items already in the map are linked
        // directly; the rest are copied through MemberBeanRealmProxy.copyOrUpdate with the same map and update flag.
        RealmList students = classroomRealm.getStudents();
        if (students != null) {
            RealmList students2 = classroomRealm2.getStudents();
            for (int i = 0; i < students.size(); i++) {
                RealmItem realmItem = (RealmItem) map.get((RealmItem) students.get(i));
                if (realmItem != null) {
                    students2.add(realmItem);
                } else {
                    students2.add(MemberBeanRealmProxy.copyOrUpdate(realm, (RealmItem) students.get(i), update, map));
                }
            }
        }
        return classroomRealm2;
    }

    /**
     * Returns the object itself, a copy made earlier in the same call tree, or a fresh copy, in
     * that order of checks. The update flag is only passed on to copy.
     */
    public static app.model.ClassroomRealm copyOrUpdate(Realm realm, app.model.ClassroomRealm classroomRealm, boolean update,
        Map<RealmModel, RealmObjectProxy> map) {
        if ((classroomRealm instanceof RealmObjectProxy) && ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e() != null) {
            BaseRealm baseRealm = ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e();
            // Compares the b field of the source's realm with that of the target realm and throws
            // when they differ. This check runs before any lookup or copy.
            if (baseRealm.b != realm.b) {
                throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // A source already managed by a realm with the same file path is returned unchanged, with
        // nothing copied and nothing added to the map.
        if ((classroomRealm instanceof RealmObjectProxy) && ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e() != null && ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return classroomRealm;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
        RealmObjectProxy realmObjectProxy = map.get(classroomRealm);
        // A map hit returns the copy already made in this call tree. Otherwise copy runs with the
        // same map, so nested MemberBean copies share it.
        return realmObjectProxy != null ? (app.model.ClassroomRealm) realmObjectProxy : copy(realm, classroomRealm, update, map);
    }

    // Checks that the stored table matches the expected OfflineMemberObj schema.
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // When the table is absent, the whole block is skipped and the final throw reports the
        // missing class.
        if (sharedRealm.b0("class_OfflineMemberObj")) {
            Table table = sharedRealm.T("class_OfflineMemberObj");
            long columnCount = table.p();
            // Exactly 7 columns passes. For example, 6 columns always throws; 8 columns only logs
            // when allowExtraColumns is true and throws when it is false. Extra columns then go on
            // to the per-field checks below.
            if (columnCount != 7) {
                if (columnCount < 7) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 7 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }
            // Maps each column name to its type, so every check below can test presence and type
            // by name without knowing column order.
            Map hashMap = new HashMap();
            for (long j = 0; j < ((long) columnCount); j++) {
                hashMap.put(table.r(j), table.s(j));
            }
            // Indices are resolved before the checks so the nullability tests can address columns
            // by index. The same object is the return value on success.
            a offlineMemberRealmProxyColumnInfo = new a(sharedRealm,
                table);
            // Any true result from table.A() fails validation, and the message names the column at
            // index table.v().
            if (table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary Key defined for field " + table.r(table.v()) +
                    " was removed.");
            } else if (hashMap.containsKey("status")) {
                // Fields are checked in a fixed order: status, msg, is_setting, is_view_mobile,
                // is_view_name, class_id, member. The first failure is the one reported. Each
                // field must exist and have the right type.
                if (hashMap.get("status") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Invalid type 'int' for field 'status' in existing Realm file.");
                } else if (table.E(offlineMemberRealmProxyColumnInfo.statusIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
                } else if (hashMap.containsKey("msg")) {
                    if (hashMap.get("msg") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Invalid type 'String' for field 'msg' in existing Realm file.");
                    } else if (table.E(offlineMemberRealmProxyColumnInfo.msgIndex)) {
                        // For msg, the test is the other way round: only a true table.E() lets
                        // validation continue, and a false one reaches the else that reports msg
                        // as required.
                        if (hashMap.containsKey("is_setting")) {
                            if (hashMap.get("is_setting") != RealmFieldType.INTEGER) {
                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                    "Invalid type 'int' for field 'is_setting' in existing Realm file.");
                            } else if (table.E(offlineMemberRealmProxyColumnInfo.isSettingIndex)) {
                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                    "Field 'is_setting' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_setting' or migrate using RealmObjectSchema.setNullable().");
                            } else if (hashMap.containsKey("is_view_mobile")) {
                                if (hashMap.get("is_view_mobile") != RealmFieldType.INTEGER) {
                                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                        "Invalid type 'int' for field 'is_view_mobile' in existing Realm file.");
                                } else if (table.E(offlineMemberRealmProxyColumnInfo.isViewMobileIndex)) {
                                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                        "Field 'is_view_mobile' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_view_mobile' or migrate using RealmObjectSchema.setNullable().");
                                } else if (hashMap.containsKey("is_view_name")) {
                                    if (hashMap.get("is_view_name") != RealmFieldType.INTEGER) {
                                        throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                            "Invalid type 'int' for field 'is_view_name' in existing Realm file.");
                                    } else if (table.E(offlineMemberRealmProxyColumnInfo.isViewNameIndex)) {
                                        throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                            "Field 'is_view_name' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_view_name' or migrate using RealmObjectSchema.setNullable().");
                                    } else if (hashMap.containsKey("class_id")) {
                                        if (hashMap.get("class_id") != RealmFieldType.STRING) {
                                            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                "Invalid type 'String' for field 'class_id' in existing Realm file.");
                                        } else if (table.E(offlineMemberRealmProxyColumnInfo.classIdIndex)) {
                                            // class_id follows the same rule as msg: a true
                                            // table.E() lets the member checks run, and a false
                                            // one throws that class_id is required.
                                            if (!hashMap.containsKey("member")) {
                                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                    "Missing field 'member'");
                                            } else if (hashMap.get("member") != RealmFieldType.LIST) {
                                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                    "Invalid type 'MemberBean' for field 'member'");
                                            } else if (sharedRealm.b0("class_MemberBean")) {
                                                Table memberTable = sharedRealm.T("class_MemberBean");
                                                if (table.t(offlineMemberRealmProxyColumnInfo.memberIndex).B(memberTable)) {
                                                    return offlineMemberRealmProxyColumnInfo;
                                                }
                                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                    "Invalid RealmList type for field 'member': '" +
                                                    table.t(offlineMemberRealmProxyColumnInfo.memberIndex).u() +
                                                    "' expected - was '" + memberTable.u() + "'");
                                            } else {
                                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                    "Missing class 'class_MemberBean' for field 'member'");
                                            }
                                        } else {
                                            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                                "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
                                        }
                                    } else {
                                        throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                            "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                    }
                                } else {
                                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                        "Missing field 'is_view_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                                }
                            } else {
                                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                    "Missing field 'is_view_mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                            }
                        } else {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                                "Missing field 'is_setting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Field 'msg' is required. Either set @Required to field 'msg' or migrate using RealmObjectSchema.setNullable().");
                    }
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Missing field 'msg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                }
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
        }
        // Reached only when the table itself is absent, since every path inside the block either
        // returns or throws.
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "The 'OfflineMemberObj' class is missing from the schema for this Realm.");
    }

    /**
     * Creates a managed object, then copies each key present in the JSON into the column of the
     * same name. Keys that are absent leave their column as created.
     */
    public static app.model.ClassroomRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // The list holds "member" only when that key is present and is passed to P0. setStudents
        // returns early when proxyState.d() contains "member".
        List arrayList = new ArrayList(1);
        if (jSONObject.has("member")) {
            arrayList.add("member");
        }
        app.model.ClassroomRealm classroomRealm = (app.model.ClassroomRealm) realm.P0(app.model.ClassroomRealm.class, true, arrayList);
        // Integer keys throw IllegalArgumentException on JSON null, and JSONException from getInt
        // when the value is not numeric. Each value lands in its own column: status via setYear,
        // is_setting via setTotalStudents, is_view_mobile via setSemester and is_view_name via
        // setCapacity.
        if (jSONObject.has("status")) {
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'status' to null.");
            }
            classroomRealm.setYear((int) jSONObject.getInt("status"));
        }
        if (jSONObject.has("msg")) {
            // String keys accept JSON null and store a null column value, unlike the integer keys
            // above.
            if (jSONObject.isNull("msg")) {
                classroomRealm.setClassName(null);
            } else {
                classroomRealm.setClassName((String) jSONObject.getString("msg"));
            }
        }
        if (jSONObject.has("is_setting")) {
            if (jSONObject.isNull("is_setting")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'is_setting' to null.");
            }
            classroomRealm.setTotalStudents((int) jSONObject.getInt("is_setting"));
        }
        if (jSONObject.has("is_view_mobile")) {
            if (jSONObject.isNull("is_view_mobile")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'is_view_mobile' to null.");
            }
            classroomRealm.setSemester((int) jSONObject.getInt("is_view_mobile"));
        }
        if (jSONObject.has("is_view_name")) {
            if (jSONObject.isNull("is_view_name")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'is_view_name' to null.");
            }
            classroomRealm.setCapacity((int) jSONObject.getInt("is_view_name"));
        }
        if (jSONObject.has("class_id")) {
            if (jSONObject.isNull("class_id")) {
                classroomRealm.realmSet$class_id(null);
            } else {
                classroomRealm.realmSet$class_id((String) jSONObject.getString("class_id"));
            }
        }
        // A null member calls setStudents(null). Otherwise the existing list is cleared and each
        // array element is created through MemberBeanRealmProxy.createOrUpdateUsingJsonObject, in array order.
        if (jSONObject.has("member")) {
            if (jSONObject.isNull("member")) {
                classroomRealm.setStudents(null);
            } else {
                // The existing list is reused and emptied rather than replaced. For example, a
                // JSON array of two members yields exactly those two links, in array order,
                // whatever was linked before.
                classroomRealm.getStudents().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("member");
                for (int i = 0; i < jSONArray.length(); i++) {
                    RealmItem realmItem = MemberBeanRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), update);
                    classroomRealm.getStudents().add(realmItem);
                }
            }
        }
        return classroomRealm;
    }

    /**
     * Adds the OfflineMemberObj class with its seven fields when the schema lacks it. When the
     * class already exists, it is returned unchanged, with no check of its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineMemberObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineMemberObj");
            // The four integer fields pass true as the last flag and the two string fields pass
            // false. This follows the same split as validateTable, which requires non-null
            // integers and nullable strings.
            realmObjectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("msg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("is_setting", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("is_view_mobile", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("is_view_name", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("class_id", RealmFieldType.STRING, false, false, false);
            // The MemberBean class is created first because the member field below needs
            // realmSchema.e("MemberBean") to return it.
            if (!realmSchema.c("MemberBean")) {
                MemberBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("member", RealmFieldType.LIST, realmSchema.e("MemberBean"));
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineMemberObj");
    }

    public static String getTableName() {
        // The same name validateTable looks up: the class name OfflineMemberObj prefixed with
        // "class_".
        return "class_OfflineMemberObj";
    }

    /**
     * Writes the object straight into a new table row through native setters, with no proxy object
     * made, and returns the row index. The map records source objects against row indices across
     * nested inserts.
     */
    public static long insert(Realm realm, app.model.ClassroomRealm classroomRealm, Map<RealmModel, Long> map) {
        if ((classroomRealm instanceof RealmObjectProxy) && ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e() != null && ((RealmObjectProxy) classroomRealm).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            // An object already managed in a realm with the same path is not written again; its
            // existing row index is returned.
            return ((RealmObjectProxy) classroomRealm).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(app.model.ClassroomRealm.class);
        long nativePtr = table.getNativePtr();
        a offlineMemberRealmProxyColumnInfo = (a) realm.f.g(app.model.ClassroomRealm.class);
        long rowIndex = OsObject.c(realm.e, table);
        // Recording the row before filling the links lets any repeat visit of this object during
        // the nested inserts reuse the row.
        map.put(classroomRealm, rowIndex);
        // The status column takes getCapacity, is_setting takes getYear, is_view_mobile takes
        // getSemester and is_view_name takes getTotalStudents. The final false argument is the
        // same on every native setter call here.
        Table.nativeSetLong(nativePtr, offlineMemberRealmProxyColumnInfo.statusIndex, rowIndex, (long) classroomRealm.getCapacity(), false);
        String msg = classroomRealm.getClassName();
        // A null string is written as nativeSetNull rather than skipped, so the column is always
        // set explicitly for the new row.
        if (msg != null) {
            Table.nativeSetString(nativePtr, offlineMemberRealmProxyColumnInfo.msgIndex, rowIndex, msg, false);
        } else {
            Table.nativeSetNull(nativePtr, offlineMemberRealmProxyColumnInfo.msgIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, offlineMemberRealmProxyColumnInfo.isSettingIndex, rowIndex, (long) classroomRealm.getYear(), false);
        Table.nativeSetLong(nativePtr, offlineMemberRealmProxyColumnInfo.isViewMobileIndex, rowIndex, (long) classroomRealm.getSemester(), false);
        Table.nativeSetLong(nativePtr, offlineMemberRealmProxyColumnInfo.isViewNameIndex, rowIndex, (long) classroomRealm.getTotalStudents(), false);
        String realmGet$class_id = classroomRealm.realmGet$class_id();
        if (realmGet$class_id != null) {
            Table.nativeSetString(nativePtr, offlineMemberRealmProxyColumnInfo.classIdIndex, rowIndex, realmGet$class_id, false);
        } else {
            Table.nativeSetNull(nativePtr, offlineMemberRealmProxyColumnInfo.classIdIndex, rowIndex, false);
        }
        long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, offlineMemberRealmProxyColumnInfo.memberIndex, rowIndex);
        // The link list is cleared before it is filled. A null student list therefore leaves the
        // row with no links, and items not yet in the map are inserted through MemberBeanRealmProxy.insert first.
        LinkView.nativeClear(nativeGetLinkView);
        RealmList students = classroomRealm.getStudents();
        if (students != null) {
            Iterator it = students.iterator();
            while (it.hasNext()) {
                RealmItem realmItem = (RealmItem) it.next();
                // A member already in the map links to its existing row. For example, two
                // classrooms inserted with one shared map and one shared student produce a single
                // student row linked from both.
                Long l = (Long) map.get(realmItem);
                if (l == null) {
                    l = Long.valueOf(MemberBeanRealmProxy.insert(realm, realmItem, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l.longValue());
            }
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines path, table name and row index with the 31-multiplier pattern. For example, null
     * path and table name with row 5 give (527 × 31 + 0) × 31 + 5 = 506452. A row index of
     * 4294967297 folds to (int)(4294967297 ^ 1) = 0.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.e().getPath();
        String tableName = this.proxyState.f().f().u();
        long index = this.proxyState.f().E();
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Reads the msg column and may return null, since msg is nullable in this table.
     */
    @Override
    public String getClassName() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.msgIndex);
    }

    @Override
    public void setClassName(String str) {
        // When h() is false, the value goes through the row from f(). When h() is true, it goes
        // through the row's table with its E() index and a true flag, but only if c() is also
        // true. Otherwise nothing is written.
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.msgIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.msgIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.f().R(this.columnInfo.msgIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.msgIndex, row.E(), str, true);
            }
        }
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid prints only this text, so no column is read from
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each column under its own name through its paired getter. For example:
        // OfflineMemberObj = proxy[{status:1},{msg:null},…,{member:RealmList<MemberBean>[2]}]. The
        // member entry shows only the list size.
        StringBuilder stringBuilder = new StringBuilder("OfflineMemberObj = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(getCapacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msg:");
        stringBuilder.append(getClassName() != null ? getClassName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_setting:");
        stringBuilder.append(getYear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_view_mobile:");
        stringBuilder.append(getSemester());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_view_name:");
        stringBuilder.append(getTotalStudents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_id:");
        stringBuilder.append(realmGet$class_id() != null ? realmGet$class_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{member:");
        stringBuilder.append("RealmList<MemberBean>[").append(getStudents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int getSemester() {
        this.proxyState.e().s();
        // The cast keeps the low 32 bits of the stored long. Values written by the int setters
        // always fit, but a stored 4294967297 would read back as 1.
        return (int) this.proxyState.f().n(this.columnInfo.isViewMobileIndex);
    }

    @Override
    public int getYear() {
        this.proxyState.e().s();
        return (int) this.proxyState.f().n(this.columnInfo.isSettingIndex);
    }

    @Override
    public int getCapacity() {
        this.proxyState.e().s();
        return (int) this.proxyState.f().n(this.columnInfo.statusIndex);
    }

    @Override
    public void setCapacity(int i) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.isViewNameIndex, (long) i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            row.f().Q(this.columnInfo.isViewNameIndex, row.E(), (long) i, true);
        }
    }

    @Override
    public int getTotalStudents() {
        this.proxyState.e().s();
        return (int) this.proxyState.f().n(this.columnInfo.isViewNameIndex);
    }

    @Override
    public void setTotalStudents(int i) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.isSettingIndex, (long) i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            row.f().Q(this.columnInfo.isSettingIndex, row.E(), (long) i, true);
        }
    }

    @Override
    public void setSemester(int i) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.isViewMobileIndex, (long) i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            row.f().Q(this.columnInfo.isViewMobileIndex, row.E(), (long) i, true);
        }
    }

    @Override
    public void setYear(int i) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            this.proxyState.f().q(this.columnInfo.statusIndex, (long) i);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            row.f().Q(this.columnInfo.statusIndex, row.E(), (long) i, true);
        }
    }

    @Override
    public String realmGet$class_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.classIdIndex);
    }

    @Override
    public void realmSet$class_id(String str) {
        if (!this.proxyState.h()) {
            this.proxyState.e().s();
            if (str == null) {
                this.proxyState.f().A(this.columnInfo.classIdIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.classIdIndex, str);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.f().R(this.columnInfo.classIdIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.classIdIndex, row.E(), str, true);
            }
        }
    }

    @Override
    public RealmList<RealmItem> getStudents() {
        this.proxyState.e().s();
        if (this.memberList != null) {
            return this.memberList;
        }
        this.memberList = new RealmList(RealmItem.class, this.proxyState.f().l(this.columnInfo.memberIndex), this.proxyState
            .e());
        return this.memberList;
    }

    @Override
    public void setStudents(RealmList<RealmItem> realmList) {
        if (this.proxyState.h()) {
            // When h() is true, the call does nothing if c() is false or if proxyState.d() lists
            // "member".
            if (!this.proxyState.c()) {
                return;
            }
            if (this.proxyState.d().contains("member")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (realmList != null && !realmList.B()) {
                Realm realm = (Realm) this.proxyState.e();
                RealmList realmList2 = new RealmList();
                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    RealmItem realmItem = (RealmItem) it.next();
                    if (realmItem == null || RealmObject.isManaged(realmItem)) {
                        realmList2.add(realmItem);
                    } else {
                        realmList2.add(realm.I0(realmItem));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e().s();
        LinkView linkView = this.proxyState.f().l(this.columnInfo.memberIndex);
        // The links are cleared before any element is checked. An exception thrown partway
        // therefore leaves only the elements added before the failing one.
        linkView.c();
        if (realmList != null) {
            Iterator it2 = realmList.iterator();
            while (it2.hasNext()) {
                RealmModel realmModel = (RealmModel) it2.next();
                // Each element must be managed and valid. Its realm must also be the same instance
                // as this object's realm, since the test compares references rather than paths.
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                if (realmObjectProxy.realmGet$proxyState().e() != this.proxyState.e()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                linkView.a(realmObjectProxy.realmGet$proxyState().f().E());
            }
        }
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
            this.columnInfo = (a) objectContext.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.q(objectContext.e());
            this.proxyState.r(objectContext.f());
            this.proxyState.n(objectContext.b());
            this.proxyState.p(objectContext.d());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassroomRealmRealmProxy.class != obj.getClass()) {
            return false;
        }
        ClassroomRealmRealmProxy offlineMemberRealmProxy = (ClassroomRealmRealmProxy) obj;
        String path = this.proxyState.e().getPath();
        String path2 = offlineMemberRealmProxy.proxyState.e().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String tableName = this.proxyState.f().f().u();
        String tableName2 = offlineMemberRealmProxy.proxyState.f().f().u();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        if (this.proxyState.f().E() != offlineMemberRealmProxy.proxyState.f().E()) {
            return false;
        }
        return true;
    }
}
