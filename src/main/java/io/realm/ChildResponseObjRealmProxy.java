/*
 * Maps the ChildResponseObj model onto a Realm table named "class_ChildResponseObj" with twelve
 * columns: nine nullable strings and three non-nullable integers. validateTable checks an existing
 * table against that layout and returns a ChildResponseObjColumnInfo holding each column's index.
 * The instance getters and setters use those indices to read and write the row held in proxyState.
 * The static copy, copyOrUpdate, insert and createOrUpdateUsingJsonObject methods bring data into
 * a Realm from unmanaged objects or JSON. realm$injectObjectContext has to run before any getter
 * or setter, because it is what sets both columnInfo and proxyState.
 */
package io.realm;

import app.data.model.ChildResponseObj;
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

public class ChildResponseObjRealmProxy extends ChildResponseObj
        implements RealmObjectProxy, ChildResponseObjRealmProxyInterface {

    /**
     * Holds the native column index of every model field, resolved by column name when the holder
     * is built. Every getter, setter and insert addresses cells through these indices, so they
     * follow the table's real layout rather than the field order of the Java class. Adding a field
     * to the model means adding an index field here, a lookup in the first constructor, a line in
     * copy and a matching check in validateTable.
     */
    static final class ChildResponseObjColumnInfo extends ColumnInfo {

        /**
         * Each long field below starts at zero and receives its value from the addColumnDetails
         * call that names the matching column; the other constructor fills it from an existing
         * holder instead.
         */
        long studentIdIndex;

        long studentNameIndex;

        long departmentIdIndex;

        long departmentNameIndex;

        long instituteIdIndex;

        long instituteNameIndex;

        long parentInstituteUserIdIndex;

        long yearIdIndex;

        long yearNameIndex;

        long instituteUsersIdIndex;

        long profilePicIndex;

        long classroomsIndex;

        /**
         * Resolves all twelve indices against the given table, each lookup pairing a column name
         * with the type the model expects. The calls do not have to follow the table's column
         * order, because each one looks a column up by its name. The sharedRealm argument is
         * accepted but not read here.
         */
        ChildResponseObjColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 12 passed up matches the twelve addColumnDetails calls below and the column
            // count that validateTable requires; changing one without the others breaks that
            // agreement.
            super(12);
            this.studentIdIndex = addColumnDetails(table, "student_id", RealmFieldType.STRING);
            this.studentNameIndex = addColumnDetails(table, "student_name", RealmFieldType.STRING);
            this.departmentIdIndex = addColumnDetails(table, "department_id", RealmFieldType.STRING);
            this.departmentNameIndex = addColumnDetails(table, "department_name", RealmFieldType.STRING);
            // institute_id, parent_institute_user_id and year_id are the only INTEGER columns. The
            // model exposes them as int, so the getters narrow the stored long back to int.
            this.instituteIdIndex = addColumnDetails(table, "institute_id", RealmFieldType.INTEGER);
            this.instituteNameIndex = addColumnDetails(table, "institute_name", RealmFieldType.STRING);
            this.parentInstituteUserIdIndex = addColumnDetails(table, "parent_institute_user_id", RealmFieldType.INTEGER);
            this.yearIdIndex = addColumnDetails(table, "year_id", RealmFieldType.INTEGER);
            this.yearNameIndex = addColumnDetails(table, "year_name", RealmFieldType.STRING);
            this.instituteUsersIdIndex = addColumnDetails(table, "institute_users_id", RealmFieldType.STRING);
            this.profilePicIndex = addColumnDetails(table, "profile_pic", RealmFieldType.STRING);
            this.classroomsIndex = addColumnDetails(table, "classrooms", RealmFieldType.STRING);
        }

        /**
         * Builds a second holder from an existing one. The boolean z goes to the superclass
         * unchanged, and the local copy method then writes all twelve indices, so the new holder
         * starts with exactly the values of columnInfo.
         */
        ChildResponseObjColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            copy(columnInfo, this);
        }

        /**
         * Returns a fresh holder carrying this holder's indices, passing z straight through to the
         * copying constructor.
         */
        protected final ColumnInfo copy(boolean z) {
            return new ChildResponseObjColumnInfo((ColumnInfo) this, z);
        }

        /**
         * Overwrites every index in columnInfo2 with the one from columnInfo. Both arguments must
         * really be ChildResponseObjColumnInfo instances, or the casts below throw
         * ClassCastException before anything is copied.
         */
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ChildResponseObjColumnInfo childResponseObjColumnInfo = (ChildResponseObjColumnInfo) columnInfo;
            ChildResponseObjColumnInfo childResponseObjColumnInfo2 = (ChildResponseObjColumnInfo) columnInfo2;
            childResponseObjColumnInfo2.studentIdIndex = childResponseObjColumnInfo.studentIdIndex;
            childResponseObjColumnInfo2.studentNameIndex = childResponseObjColumnInfo.studentNameIndex;
            childResponseObjColumnInfo2.departmentIdIndex = childResponseObjColumnInfo.departmentIdIndex;
            childResponseObjColumnInfo2.departmentNameIndex = childResponseObjColumnInfo.departmentNameIndex;
            childResponseObjColumnInfo2.instituteIdIndex = childResponseObjColumnInfo.instituteIdIndex;
            childResponseObjColumnInfo2.instituteNameIndex = childResponseObjColumnInfo.instituteNameIndex;
            childResponseObjColumnInfo2.parentInstituteUserIdIndex = childResponseObjColumnInfo.parentInstituteUserIdIndex;
            childResponseObjColumnInfo2.yearIdIndex = childResponseObjColumnInfo.yearIdIndex;
            childResponseObjColumnInfo2.yearNameIndex = childResponseObjColumnInfo.yearNameIndex;
            childResponseObjColumnInfo2.instituteUsersIdIndex = childResponseObjColumnInfo.instituteUsersIdIndex;
            childResponseObjColumnInfo2.profilePicIndex = childResponseObjColumnInfo.profilePicIndex;
            childResponseObjColumnInfo2.classroomsIndex = childResponseObjColumnInfo.classroomsIndex;
        }
    }

    static {
        // Field names in column order
        ArrayList arrayList = new ArrayList();
        // These names match, character for character, the column names used in the schema
        // definition, the JSON keys read by createOrUpdateUsingJsonObject, the checks in
        // validateTable and the labels printed by toString.
        arrayList.add("student_id");
        arrayList.add("student_name");
        arrayList.add("department_id");
        arrayList.add("department_name");
        arrayList.add("institute_id");
        arrayList.add("institute_name");
        arrayList.add("parent_institute_user_id");
        arrayList.add("year_id");
        arrayList.add("year_name");
        arrayList.add("institute_users_id");
        arrayList.add("profile_pic");
        arrayList.add("classrooms");
        Collections.unmodifiableList(arrayList);
    }

    /**
     * Index holder taken from the object context by realm$injectObjectContext. It is null until
     * that call, so every getter and setter depends on the injection having run first.
     */
    private ChildResponseObjColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row and its construction state. realm$injectObjectContext
     * sets it only while it is still null, so the binding is made at most once for each instance.
     */
    private ProxyState<ChildResponseObj> proxyState;

    ChildResponseObjRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates one new managed row and copies all twelve fields from the source object into it
     * through the generated setters, so every value passes through the same null handling that the
     * setters apply. The map records source-to-copy pairs for the whole copy operation. It is
     * consulted first, so a source object already copied within the same operation returns its
     * earlier copy instead of producing a second row. The boolean z is not read in this method.
     */
    public static ChildResponseObj copy(Realm realm, ChildResponseObj childResponseObj, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        // For example, passing the same unmanaged object twice while the map is shared returns the
        // first copy on the second call, and no second row is created.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(childResponseObj);
        if (realmObjectProxy != null) {
            return (ChildResponseObj) realmObjectProxy;
        }
        // The new object is a proxy bound to a fresh row, so each setter call below writes that
        // row directly rather than a plain Java field.
        ChildResponseObj childResponseObj2 = (ChildResponseObj) realm.createObjectInternal(ChildResponseObj.class, false, Collections.emptyList());
        // The pair is registered before any field is copied, so any lookup in the same map after
        // this point finds the new copy.
        map.put(childResponseObj, (RealmObjectProxy) childResponseObj2);
        childResponseObj2.realmSet$student_id(childResponseObj.realmGet$student_id());
        childResponseObj2.realmSet$student_name(childResponseObj.realmGet$student_name());
        childResponseObj2.realmSet$department_id(childResponseObj.realmGet$department_id());
        childResponseObj2.realmSet$department_name(childResponseObj.realmGet$department_name());
        childResponseObj2.realmSet$institute_id(childResponseObj.realmGet$institute_id());
        childResponseObj2.realmSet$institute_name(childResponseObj.realmGet$institute_name());
        childResponseObj2.realmSet$parent_institute_user_id(childResponseObj.realmGet$parent_institute_user_id());
        childResponseObj2.realmSet$year_id(childResponseObj.realmGet$year_id());
        childResponseObj2.realmSet$year_name(childResponseObj.realmGet$year_name());
        childResponseObj2.realmSet$institute_users_id(childResponseObj.realmGet$institute_users_id());
        childResponseObj2.realmSet$profile_pic(childResponseObj.realmGet$profile_pic());
        childResponseObj2.realmSet$classrooms(childResponseObj.realmGet$classrooms());
        return childResponseObj2;
    }

    /**
     * Decides whether a copy is needed and returns the managed object to use. An object managed by
     * a Realm on another thread raises IllegalArgumentException. An object already managed by a
     * Realm with the same file path is returned unchanged. Otherwise an earlier copy recorded in
     * the map is reused, or copy creates a new row. No existing row is looked up or changed here:
     * every call that reaches copy adds a row, because validateTable rejects a table that has a
     * primary key.
     */
    public static ChildResponseObj copyOrUpdate(Realm realm, ChildResponseObj childResponseObj, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        if (childResponseObj instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) childResponseObj;
            // The thread test runs before the path test. An object from another thread is
            // therefore rejected even when its Realm has the same file path as this one.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (childResponseObj instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) childResponseObj;
            // Equal paths mean the object already lives in the Realm file this realm uses. For
            // example, an object read from realm and passed back in comes back as the very same
            // instance, with no copy made.
            if (realmObjectProxy2.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy2.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return childResponseObj;
            }
        }
        // The object context fetched here is not read further in this method.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(childResponseObj);
        // The map lookup mirrors the first check in copy, so a repeated source object resolves to
        // the same managed copy on either path.
        return realmObjectProxy3 != null ? (ChildResponseObj) realmObjectProxy3 : copy(realm, childResponseObj, z, map);
    }

    /**
     * Creates one new row and fills only the keys present in jSONObject; an absent key leaves the
     * column with whatever value the new row starts with. A JSON null sets a string column to null
     * but raises IllegalArgumentException for institute_id, parent_institute_user_id and year_id,
     * which cannot hold null. Keys are handled in schema order, so for
     * {"student_id":"7","year_id":null} the row is created and student_id is written as "7" before
     * the exception is thrown at year_id. The boolean z is not read.
     */
    public static ChildResponseObj createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        // Unlike copy, this call passes true as the second argument, so the row comes from a
        // different creation mode than the one copy uses.
        ChildResponseObj childResponseObj = (ChildResponseObj) realm.createObjectInternal(ChildResponseObj.class, true, Collections.emptyList());
        // has() and isNull() are both needed. has() separates a missing key, which is skipped,
        // from a present key. isNull() then separates an explicit JSON null from a real value.
        if (jSONObject.has("student_id")) {
            if (jSONObject.isNull("student_id")) {
                childResponseObj.realmSet$student_id(null);
            } else {
                // getString throws JSONException if the value cannot be read as a string. Any
                // string columns already set stay set in the new row.
                childResponseObj.realmSet$student_id(jSONObject.getString("student_id"));
            }
        }
        if (jSONObject.has("student_name")) {
            if (jSONObject.isNull("student_name")) {
                childResponseObj.realmSet$student_name(null);
            } else {
                childResponseObj.realmSet$student_name(jSONObject.getString("student_name"));
            }
        }
        if (jSONObject.has("department_id")) {
            if (jSONObject.isNull("department_id")) {
                childResponseObj.realmSet$department_id(null);
            } else {
                childResponseObj.realmSet$department_id(jSONObject.getString("department_id"));
            }
        }
        if (jSONObject.has("department_name")) {
            if (jSONObject.isNull("department_name")) {
                childResponseObj.realmSet$department_name(null);
            } else {
                childResponseObj.realmSet$department_name(jSONObject.getString("department_name"));
            }
        }
        // The null test comes before getInt because an int setter has no way to store null. The
        // three integer keys fail with an explanatory message instead of a parse error.
        if (jSONObject.has("institute_id")) {
            if (jSONObject.isNull("institute_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_id' to null.");
            }
            // getInt accepts a JSON number, or a string that parses as one. Any other value raises
            // JSONException, so a value such as "abc" aborts the import at this key.
            childResponseObj.realmSet$institute_id(jSONObject.getInt("institute_id"));
        }
        if (jSONObject.has("institute_name")) {
            if (jSONObject.isNull("institute_name")) {
                childResponseObj.realmSet$institute_name(null);
            } else {
                childResponseObj.realmSet$institute_name(jSONObject.getString("institute_name"));
            }
        }
        if (jSONObject.has("parent_institute_user_id")) {
            if (jSONObject.isNull("parent_institute_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parent_institute_user_id' to null.");
            }
            // This follows the same rule as institute_id: a present non-null value must be
            // readable as an int, and a null is rejected before any read.
            childResponseObj.realmSet$parent_institute_user_id(jSONObject.getInt("parent_institute_user_id"));
        }
        if (jSONObject.has("year_id")) {
            if (jSONObject.isNull("year_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'year_id' to null.");
            }
            // This follows the same rule again. year_id is the last integer key in schema order,
            // so a failure here comes after all earlier keys have been written.
            childResponseObj.realmSet$year_id(jSONObject.getInt("year_id"));
        }
        if (jSONObject.has("year_name")) {
            if (jSONObject.isNull("year_name")) {
                childResponseObj.realmSet$year_name(null);
            } else {
                childResponseObj.realmSet$year_name(jSONObject.getString("year_name"));
            }
        }
        if (jSONObject.has("institute_users_id")) {
            if (jSONObject.isNull("institute_users_id")) {
                childResponseObj.realmSet$institute_users_id(null);
            } else {
                childResponseObj.realmSet$institute_users_id(jSONObject.getString("institute_users_id"));
            }
        }
        if (jSONObject.has("profile_pic")) {
            if (jSONObject.isNull("profile_pic")) {
                childResponseObj.realmSet$profile_pic(null);
            } else {
                childResponseObj.realmSet$profile_pic(jSONObject.getString("profile_pic"));
            }
        }
        if (jSONObject.has("classrooms")) {
            if (jSONObject.isNull("classrooms")) {
                childResponseObj.realmSet$classrooms(null);
            } else {
                childResponseObj.realmSet$classrooms(jSONObject.getString("classrooms"));
            }
        }
        // The returned object is the managed proxy for the new row, not a detached copy of the
        // JSON data.
        return childResponseObj;
    }

    /**
     * Returns the "ChildResponseObj" object schema if the RealmSchema already contains it;
     * otherwise creates it and registers the twelve fields with their field types. The names and
     * types here must agree with the lookups in ChildResponseObjColumnInfo and the checks in
     * validateTable, or a file built from this schema will fail validation. Only the three INTEGER
     * fields get a different final argument from the string fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema linkedHashMap) {
        // Calling this twice against the same schema returns the first entry through get instead
        // of creating a duplicate class entry.
        if (!linkedHashMap.contains("ChildResponseObj")) {
            RealmObjectSchema create = linkedHashMap.create("ChildResponseObj");
            create.b("student_id", RealmFieldType.STRING, false, false, false);
            create.b("student_name", RealmFieldType.STRING, false, false, false);
            create.b("department_id", RealmFieldType.STRING, false, false, false);
            create.b("department_name", RealmFieldType.STRING, false, false, false);
            create.b("institute_id", RealmFieldType.INTEGER, false, false, true);
            create.b("institute_name", RealmFieldType.STRING, false, false, false);
            create.b("parent_institute_user_id", RealmFieldType.INTEGER, false, false, true);
            create.b("year_id", RealmFieldType.INTEGER, false, false, true);
            create.b("year_name", RealmFieldType.STRING, false, false, false);
            create.b("institute_users_id", RealmFieldType.STRING, false, false, false);
            create.b("profile_pic", RealmFieldType.STRING, false, false, false);
            create.b("classrooms", RealmFieldType.STRING, false, false, false);
            return create;
        }
        return linkedHashMap.get("ChildResponseObj");
    }

    /**
     * Writes the object into a new row through native table calls, without building a proxy
     * object, and returns the row index. An object already managed by a Realm with the same path
     * is not written again; the index of its existing row is returned instead. Every null string
     * becomes a null cell, and each of the three int fields is widened to long. The map receives
     * the source object and its row index before any cell is set.
     */
    public static long insert(Realm realm, ChildResponseObj childResponseObj, Map<RealmModel, Long> map) {
        long j;
        // Four conditions must all hold for this shortcut: the object is a proxy, it is bound to a
        // Realm, and that Realm has the same path as realm. Any other object, including an
        // unmanaged ChildResponseObj, gets a new row.
        if ((childResponseObj instanceof RealmObjectProxy) && ((RealmObjectProxy) childResponseObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) childResponseObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) childResponseObj).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native pointer is read once and then reused by every static nativeSet call below,
        // rather than going through Table instance methods for each cell.
        Table table = realm.getTable(ChildResponseObj.class);
        long nativePtr = table.getNativePtr();
        // The indices come from the Realm's schema cache, so they match the table as it was
        // validated for this Realm rather than any fixed column positions.
        ChildResponseObjColumnInfo childResponseObjColumnInfo = (ChildResponseObjColumnInfo) realm.schema.getColumnInfo(ChildResponseObj.class);
        // The row is created empty. Its index addresses every cell written below and is also the
        // value this method returns.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // Storing the index at this point lets callers that share the map see where this object
        // went, even while the rest of the fields are still being written.
        map.put(childResponseObj, Long.valueOf(rowIndex));
        String studentId = childResponseObj.realmGet$student_id();
        // j is set to rowIndex on both branches, and every later native call uses j as the row
        // index.
        if (studentId != null) {
            j = rowIndex;
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.studentIdIndex, rowIndex, studentId, false);
        } else {
            j = rowIndex;
            // The null branch writes a null cell explicitly rather than leaving the column as it
            // was when the row was created, so a null field always ends up as null in the row.
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.studentIdIndex, rowIndex, false);
        }
        String studentName = childResponseObj.realmGet$student_name();
        if (studentName != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.studentNameIndex, j, studentName, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.studentNameIndex, j, false);
        }
        String realmGet$department_id = childResponseObj.realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.departmentIdIndex, j, realmGet$department_id, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.departmentIdIndex, j, false);
        }
        String departmentName = childResponseObj.realmGet$department_name();
        if (departmentName != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.departmentNameIndex, j, departmentName, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.departmentNameIndex, j, false);
        }
        // There is no null branch for integer columns: the getter returns a primitive int, and the
        // widening keeps its value, so institute_id 5 is stored as 5L.
        Table.nativeSetLong(nativePtr, childResponseObjColumnInfo.instituteIdIndex, j, (long) childResponseObj.realmGet$institute_id(), false);
        String instituteName = childResponseObj.realmGet$institute_name();
        if (instituteName != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.instituteNameIndex, j, instituteName, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.instituteNameIndex, j, false);
        }
        // parent_institute_user_id and year_id follow the same int-to-long rule as institute_id,
        // written back to back in the same row.
        Table.nativeSetLong(nativePtr, childResponseObjColumnInfo.parentInstituteUserIdIndex, j, (long) childResponseObj.realmGet$parent_institute_user_id(), false);
        Table.nativeSetLong(nativePtr, childResponseObjColumnInfo.yearIdIndex, j, (long) childResponseObj.realmGet$year_id(), false);
        String yearName = childResponseObj.realmGet$year_name();
        if (yearName != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.yearNameIndex, j, yearName, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.yearNameIndex, j, false);
        }
        String instituteUsersId = childResponseObj.realmGet$institute_users_id();
        if (instituteUsersId != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.instituteUsersIdIndex, j, instituteUsersId, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.instituteUsersIdIndex, j, false);
        }
        String profilePic = childResponseObj.realmGet$profile_pic();
        if (profilePic != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.profilePicIndex, j, profilePic, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.profilePicIndex, j, false);
        }
        String classrooms = childResponseObj.realmGet$classrooms();
        if (classrooms != null) {
            Table.nativeSetString(nativePtr, childResponseObjColumnInfo.classroomsIndex, j, classrooms, false);
        } else {
            Table.nativeSetNull(nativePtr, childResponseObjColumnInfo.classroomsIndex, j, false);
        }
        // The returned value equals the index that was put into the map, so a caller can match map
        // entries against return values.
        return j;
    }

    /**
     * Checks an existing table against the expected layout and returns a column-index holder built
     * from it. Any mismatch throws RealmMigrationNeededException carrying the Realm's path. The
     * checks run in a fixed order: the table must exist, the column count must fit, there must be
     * no primary key, and then each field in schema order must be present, have the right type and
     * have the right nullability. The first failure stops the check, so only one problem is
     * reported per call.
     */
    public static ChildResponseObjColumnInfo validateTable(SharedRealm sharedRealm, boolean z) {
        // str holds the message prefix used when there are too many columns and z is false. The
        // logged variant uses its own format string with %1$d.
        String str = "Field count is more than expected - expected 12 but was ";
        if (sharedRealm.hasTable("class_ChildResponseObj")) {
            Table table = sharedRealm.getTable("class_ChildResponseObj");
            long columnCount = table.getColumnCount();
            // Fewer than 12 columns always fails. More than 12 fails only when z is false; when z
            // is true it is just logged. For example, 13 columns with z true passes this step,
            // while 11 columns fails whatever z is.
            if (columnCount != 12) {
                if (columnCount < 12) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
                } else if (!z) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), str + columnCount);
                } else {
                    RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", Long.valueOf(columnCount));
                }
            }
            // Builds a name-to-type map of every existing column, so the checks below can test
            // presence and type by name. Extra columns tolerated under z are included but never
            // examined.
            HashMap hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            // The holder is built before the field checks because the nullability tests below read
            // column indices from it.
            ChildResponseObjColumnInfo childResponseObjColumnInfo = new ChildResponseObjColumnInfo(sharedRealm, table);
            // Any primary key on the existing table fails validation. The message names the column
            // that currently holds the key.
            if (table.hasPrimaryKey()) {
                StringBuilder sb = new StringBuilder();
                sb.append("Primary Key defined for field ");
                sb.append(table.getColumnName(table.getPrimaryKey()));
                sb.append(" was removed.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb.toString());
            } else if (!hashMap.containsKey("student_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'student_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("student_id") != RealmFieldType.STRING) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Invalid type '");
                sb2.append("String");
                sb2.append("' for field '");
                sb2.append("student_id");
                sb2.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb2.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.studentIdIndex)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Field '");
                sb3.append("student_id");
                sb3.append("' is required. Either set @Required to field '");
                sb3.append("student_id");
                sb3.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb3.toString());
            } else if (!hashMap.containsKey("student_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'student_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("student_name") != RealmFieldType.STRING) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Invalid type '");
                sb4.append("String");
                sb4.append("' for field '");
                sb4.append("student_name");
                sb4.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb4.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.studentNameIndex)) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Field '");
                sb5.append("student_name");
                sb5.append("' is required. Either set @Required to field '");
                sb5.append("student_name");
                sb5.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb5.toString());
            } else if (!hashMap.containsKey("department_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'department_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("department_id") != RealmFieldType.STRING) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append("Invalid type '");
                sb6.append("String");
                sb6.append("' for field '");
                sb6.append("department_id");
                sb6.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb6.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.departmentIdIndex)) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append("Field '");
                sb7.append("department_id");
                sb7.append("' is required. Either set @Required to field '");
                sb7.append("department_id");
                sb7.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb7.toString());
            } else if (!hashMap.containsKey("department_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'department_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("department_name") != RealmFieldType.STRING) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append("Invalid type '");
                sb8.append("String");
                sb8.append("' for field '");
                sb8.append("department_name");
                sb8.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb8.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.departmentNameIndex)) {
                StringBuilder sb9 = new StringBuilder();
                sb9.append("Field '");
                sb9.append("department_name");
                sb9.append("' is required. Either set @Required to field '");
                sb9.append("department_name");
                sb9.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb9.toString());
            } else if (!hashMap.containsKey("institute_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("institute_id") != RealmFieldType.INTEGER) {
                StringBuilder sb10 = new StringBuilder();
                sb10.append("Invalid type '");
                sb10.append("int");
                sb10.append("' for field '");
                sb10.append("institute_id");
                sb10.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb10.toString());
            } else if (table.isColumnNullable(childResponseObjColumnInfo.instituteIdIndex)) {
                StringBuilder sb11 = new StringBuilder();
                sb11.append("Field '");
                sb11.append("institute_id");
                sb11.append("' does support null values in the existing Realm file. Use corresponding boxed type for field '");
                sb11.append("institute_id");
                sb11.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb11.toString());
            } else if (!hashMap.containsKey("institute_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("institute_name") != RealmFieldType.STRING) {
                StringBuilder sb12 = new StringBuilder();
                sb12.append("Invalid type '");
                sb12.append("String");
                sb12.append("' for field '");
                sb12.append("institute_name");
                sb12.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb12.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.instituteNameIndex)) {
                StringBuilder sb13 = new StringBuilder();
                sb13.append("Field '");
                sb13.append("institute_name");
                sb13.append("' is required. Either set @Required to field '");
                sb13.append("institute_name");
                sb13.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb13.toString());
            } else if (!hashMap.containsKey("parent_institute_user_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent_institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("parent_institute_user_id") != RealmFieldType.INTEGER) {
                StringBuilder sb14 = new StringBuilder();
                sb14.append("Invalid type '");
                sb14.append("int");
                sb14.append("' for field '");
                sb14.append("parent_institute_user_id");
                sb14.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb14.toString());
            } else if (table.isColumnNullable(childResponseObjColumnInfo.parentInstituteUserIdIndex)) {
                StringBuilder sb15 = new StringBuilder();
                sb15.append("Field '");
                sb15.append("parent_institute_user_id");
                sb15.append("' does support null values in the existing Realm file. Use corresponding boxed type for field '");
                sb15.append("parent_institute_user_id");
                sb15.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb15.toString());
            } else if (!hashMap.containsKey("year_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("year_id") != RealmFieldType.INTEGER) {
                StringBuilder sb16 = new StringBuilder();
                sb16.append("Invalid type '");
                sb16.append("int");
                sb16.append("' for field '");
                sb16.append("year_id");
                sb16.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb16.toString());
            } else if (table.isColumnNullable(childResponseObjColumnInfo.yearIdIndex)) {
                StringBuilder sb17 = new StringBuilder();
                sb17.append("Field '");
                sb17.append("year_id");
                sb17.append("' does support null values in the existing Realm file. Use corresponding boxed type for field '");
                sb17.append("year_id");
                sb17.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb17.toString());
            } else if (!hashMap.containsKey("year_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("year_name") != RealmFieldType.STRING) {
                StringBuilder sb18 = new StringBuilder();
                sb18.append("Invalid type '");
                sb18.append("String");
                sb18.append("' for field '");
                sb18.append("year_name");
                sb18.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb18.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.yearNameIndex)) {
                StringBuilder sb19 = new StringBuilder();
                sb19.append("Field '");
                sb19.append("year_name");
                sb19.append("' is required. Either set @Required to field '");
                sb19.append("year_name");
                sb19.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb19.toString());
            } else if (!hashMap.containsKey("institute_users_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_users_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("institute_users_id") != RealmFieldType.STRING) {
                StringBuilder sb20 = new StringBuilder();
                sb20.append("Invalid type '");
                sb20.append("String");
                sb20.append("' for field '");
                sb20.append("institute_users_id");
                sb20.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb20.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.instituteUsersIdIndex)) {
                StringBuilder sb21 = new StringBuilder();
                sb21.append("Field '");
                sb21.append("institute_users_id");
                sb21.append("' is required. Either set @Required to field '");
                sb21.append("institute_users_id");
                sb21.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb21.toString());
            } else if (!hashMap.containsKey("profile_pic")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("profile_pic") != RealmFieldType.STRING) {
                StringBuilder sb22 = new StringBuilder();
                sb22.append("Invalid type '");
                sb22.append("String");
                sb22.append("' for field '");
                sb22.append("profile_pic");
                sb22.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb22.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.profilePicIndex)) {
                StringBuilder sb23 = new StringBuilder();
                sb23.append("Field '");
                sb23.append("profile_pic");
                sb23.append("' is required. Either set @Required to field '");
                sb23.append("profile_pic");
                sb23.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb23.toString());
            } else if (!hashMap.containsKey("classrooms")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classrooms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("classrooms") != RealmFieldType.STRING) {
                StringBuilder sb24 = new StringBuilder();
                sb24.append("Invalid type '");
                sb24.append("String");
                sb24.append("' for field '");
                sb24.append("classrooms");
                sb24.append("' in existing Realm file.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb24.toString());
            } else if (!table.isColumnNullable(childResponseObjColumnInfo.classroomsIndex)) {
                StringBuilder sb25 = new StringBuilder();
                sb25.append("Field '");
                sb25.append("classrooms");
                sb25.append("' is required. Either set @Required to field '");
                sb25.append("classrooms");
                sb25.append("' or migrate using RealmObjectSchema.setNullable().");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), sb25.toString());
            } else {
                // The returned holder is the one built before the field checks, so its indices are
                // the ones the checks themselves relied on.
                return childResponseObjColumnInfo;
            }
        } else {
            // A missing table is reported before any column is examined, so none of the column or
            // primary-key checks run in this case.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChildResponseObj' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Two proxies are equal when they point at the same row index, in tables with the same name,
     * in Realms with the same path. Field values are never compared. The exact class has to match,
     * so a plain ChildResponseObj is never equal to a proxy, even one holding identical values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChildResponseObjRealmProxy.class != obj.getClass()) {
            return false;
        }
        ChildResponseObjRealmProxy childResponseObjRealmProxy = (ChildResponseObjRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = childResponseObjRealmProxy.proxyState.getRealm$realm().getPath();
        // The comparison handles null: two null paths count as equal, and exactly one null path
        // counts as different.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = childResponseObjRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        // Once path and table name agree, identity comes down to the row index alone.
        if (this.proxyState.getRow$realm().getIndex() == childResponseObjRealmProxy.proxyState.getRow$realm().getIndex()) {
            return true;
        }
        return false;
    }

    /**
     * Each field getter calls checkIfValid on the bound Realm before reading, so a read never
     * reaches the row through a Realm that fails that check. It then reads the cell at the index
     * held in columnInfo, and a null string cell comes back as null.
     */
    public String realmGet$classrooms() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.classroomsIndex);
    }

    public String realmGet$department_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.departmentNameIndex);
    }

    /**
     * The stored long is narrowed with a cast. A value outside the int range would wrap:
     * 4294967301, which is 2^32 + 5, would read as 5. Values written through this class's setters
     * come from ints, so they read back unchanged.
     */
    public int realmGet$institute_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.instituteIdIndex);
    }

    public String realmGet$institute_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.instituteNameIndex);
    }

    public String realmGet$institute_users_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.instituteUsersIdIndex);
    }

    public int realmGet$parent_institute_user_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // This uses the same narrowing cast as institute_id, applied to the
        // parent_institute_user_id column.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.parentInstituteUserIdIndex);
    }

    public String realmGet$profile_pic() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.profilePicIndex);
    }

    /**
     * Unlike the field getters, this returns proxyState without calling checkIfValid. copyOrUpdate
     * and insert use it to reach another object's Realm and row.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public String realmGet$student_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.studentIdIndex);
    }

    public String realmGet$student_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.studentNameIndex);
    }

    public String realmGet$year_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.yearNameIndex);
    }

    /**
     * Mixes the same three values that equals compares, so proxies that are equal hash alike.
     * Trace: the path's hash is added to 527, which is 17 × 31. The result is multiplied by 31 and
     * the table name's hash is added. That is multiplied by 31 again, and the row index is folded
     * from 64 to 32 bits by XOR of its high and low halves. Index 5 contributes 5, and index 2^32
     * contributes 1.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        return ((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31
                + (int) ((index >>> 32) ^ index);
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded-field list
     * currently held in BaseRealm.objectContext. It returns at once if proxyState is already set,
     * so a second call keeps the first binding. The context must already hold the values for this
     * object when the call is made.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ChildResponseObjColumnInfo) objectContext.getColumnInfo();
        // proxyState is created before its Realm and row are set. It must be fully populated here
        // before any getter or setter runs.
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Each string setter has two paths. While proxyState is still under construction, the value is
     * written through the table, with true as the final flag, only if acceptDefaultValue is set;
     * otherwise the call does nothing and the cell keeps its current value. After construction,
     * checkIfValid runs and the row is written directly. In both paths a null argument becomes a
     * null cell rather than an empty string.
     */
    public void realmSet$classrooms(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.classroomsIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.classroomsIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        // The validity check runs only on the post-construction path; writes during construction
        // skip it.
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.classroomsIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.classroomsIndex, str);
        }
    }

    public void realmSet$department_name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.departmentNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.departmentNameIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.departmentNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.departmentNameIndex, str);
        }
    }

    /**
     * The int setters have no null branch. The value is widened to long, and the same
     * construction-time rule applies: while under construction, it is written only if default
     * values are accepted.
     */
    public void realmSet$institute_id(int i) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.instituteIdIndex, row.getIndex(), (long) i, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // After construction, the widened value replaces the cell directly. For example, 12 is
        // stored as 12L and read back as 12.
        this.proxyState.getRow$realm().setLong(this.columnInfo.instituteIdIndex, (long) i);
    }

    public void realmSet$institute_name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.instituteNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.instituteNameIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.instituteNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.instituteNameIndex, str);
        }
    }

    public void realmSet$institute_users_id(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.instituteUsersIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.instituteUsersIdIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.instituteUsersIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.instituteUsersIdIndex, str);
        }
    }

    /**
     * This follows the same two-path pattern as the institute_id setter, for the
     * parent_institute_user_id column.
     */
    public void realmSet$parent_institute_user_id(int i) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.parentInstituteUserIdIndex, row.getIndex(), (long) i, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.parentInstituteUserIdIndex, (long) i);
    }

    public void realmSet$profile_pic(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.profilePicIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.profilePicIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.profilePicIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.profilePicIndex, str);
        }
    }

    /**
     * student_id is a nullable string here: nothing in this class enforces uniqueness, so several
     * rows can share the same value or a null.
     */
    public void realmSet$student_id(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.studentIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.studentIdIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.studentIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.studentIdIndex, str);
        }
    }

    public void realmSet$student_name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.studentNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.studentNameIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.studentNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.studentNameIndex, str);
        }
    }

    /**
     * This follows the same two-path pattern as the other int setters, for year_id.
     */
    public void realmSet$year_id(int i) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.yearIdIndex, row.getIndex(), (long) i, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.yearIdIndex, (long) i);
    }

    public void realmSet$year_name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.yearNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.yearNameIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.yearNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.yearNameIndex, str);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy, without reading any
     * column. Otherwise it lists all twelve fields as {name:value} pairs separated by commas
     * inside "ChildResponseObj = proxy[...]". A null string is printed as the text null. For
     * example: ChildResponseObj = proxy[{student_id:7},{student_name:null},…]. Each non-null
     * string field is read twice, once for the test and once for the value.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ChildResponseObj = proxy[");
        sb.append("{");
        sb.append("student_id");
        sb.append(":");
        sb.append(realmGet$student_id() != null ? realmGet$student_id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("student_name");
        sb.append(":");
        sb.append(realmGet$student_name() != null ? realmGet$student_name() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("department_id");
        sb.append(":");
        sb.append(realmGet$department_id() != null ? realmGet$department_id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("department_name");
        sb.append(":");
        sb.append(realmGet$department_name() != null ? realmGet$department_name() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("institute_id");
        sb.append(":");
        // Integer fields have no null test; the int value is appended directly as digits.
        sb.append(realmGet$institute_id());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("institute_name");
        sb.append(":");
        sb.append(realmGet$institute_name() != null ? realmGet$institute_name() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("parent_institute_user_id");
        sb.append(":");
        sb.append(realmGet$parent_institute_user_id());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("year_id");
        sb.append(":");
        sb.append(realmGet$year_id());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("year_name");
        sb.append(":");
        sb.append(realmGet$year_name() != null ? realmGet$year_name() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("institute_users_id");
        sb.append(":");
        sb.append(realmGet$institute_users_id() != null ? realmGet$institute_users_id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("profile_pic");
        sb.append(":");
        sb.append(realmGet$profile_pic() != null ? realmGet$profile_pic() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("classrooms");
        sb.append(":");
        sb.append(realmGet$classrooms() != null ? realmGet$classrooms() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * This getter follows the same pattern as the other string getters: a validity check, then a
     * string read at departmentIdIndex.
     */
    public String realmGet$department_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.departmentIdIndex);
    }

    /**
     * The stored long is narrowed to int, as in the other integer getters.
     */
    public int realmGet$year_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.yearIdIndex);
    }

    /**
     * This uses the same two-path setter pattern as the other string columns, writing to
     * departmentIdIndex.
     */
    public void realmSet$department_id(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.departmentIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.departmentIdIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.departmentIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.departmentIdIndex, str);
        }
    }

    /**
     * This is the name validateTable looks up through hasTable and getTable: the model class name
     * with a "class_" prefix. Changing it in one place and not the other makes validation report
     * the class as missing.
     */
    public static String getTableName() {
        return "class_ChildResponseObj";
    }
}
