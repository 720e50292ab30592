/*
 * Proxy for the SubjectResponse model, stored in the table class_OfflineSubjectResponse. Its
 * accessors read and write four columns of a bound Row. Its static helpers define the schema,
 * check an existing table, build objects from JSON, copy objects in and insert them in bulk.
 * Column indices live in the nested ColumnInfo subclass a, which validateTable builds and each
 * proxy receives from the thread-local object context in realm$injectObjectContext; that call must
 * come before any accessor. The subject_teachers list links to OfflineSubjectTeachers rows, so
 * schema creation, copy and insert call into SubjectTeacherRealmProxy and pass the same identity
 * cache along.
 */
package io.realm;

import app.model.SubjectResponse;
import app.model.SubjectTeacher;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectResponseRealmProxy extends SubjectResponse
        implements RealmObjectProxy, SubjectResponseRealmProxyInterface {

    /**
     * Caches the table column index of each of the four persisted fields, so accessors, insert and
     * validateTable address columns by index instead of by name.
     */
    static final class a extends ColumnInfo {
        long subject_idIndex;
        long subjectNameIndex;
        long isSubjectDataSetupIndex;
        long subjectTeachersIndex;

        /**
         * The names and types passed here must match those in createRealmObjectSchema() and validateTable(), or the lookup fails
         * against the stored table.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(4);
            this.subject_idIndex = a(table, "subject_id", RealmFieldType.INTEGER);
            // Java field names and stored names differ: subjectName is stored as "subject_name"
            // and subjectTeachers as "subject_teachers".
            this.subjectNameIndex = a(table, "subject_name", RealmFieldType.STRING);
            this.isSubjectDataSetupIndex = a(table, "isSubjectDataSetup", RealmFieldType.BOOLEAN);
            this.subjectTeachersIndex = a(table, "subject_teachers", RealmFieldType.LIST);
        }

        /**
         * Copy constructor reached through b(mutable); after the base constructor runs, it takes
         * the four indices from src through c.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new a(this, mutable);
        }

        /**
         * Copies every index field. A column index added to this class must also be copied here,
         * or copies keep the long default of 0 for it.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.subject_idIndex = src.subject_idIndex;
            dst.subjectNameIndex = src.subjectNameIndex;
            dst.isSubjectDataSetupIndex = src.isSubjectDataSetupIndex;
            dst.subjectTeachersIndex = src.subjectTeachersIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext(); accessors before realm$injectObjectContext() has run would hit a null.
     */
    private a columnInfo;
    /**
     * Set once in realm$injectObjectContext. Every accessor uses its e() value (a BaseRealm) and
     * its f() value (the Row).
     */
    private ProxyState<SubjectResponse> proxyState;
    /**
     * Cached after the first realmGet$subjectTeachers() call so that repeated calls return the same RealmList over one
     * LinkView.
     */
    private RealmList<SubjectTeacher> subjectTeachersList;

    static {
        // the field name list is built but not retained
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("subject_id");
        fieldNames.add("subject_name");
        fieldNames.add("isSubjectDataSetup");
        fieldNames.add("subject_teachers");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is still null here unless realm$injectObjectContext() has already run, so this call depends on
     * initialization order.
     */
    SubjectResponseRealmProxy() {
        proxyState.o();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes injection run at most once per proxy, so a second call keeps the first context.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context holds the realm, row and column info for the object being
        // built, so realm$injectObjectContext() must run while it is populated.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The context's column info is cast to this class's a, so the context must hold info built
        // for this table.
        this.columnInfo = (a) objectContext.c();
        this.proxyState = new ProxyState<SubjectResponse>(this);
        proxyState.q(objectContext.e());
        proxyState.r(objectContext.f());
        proxyState.n(objectContext.b());
        proxyState.p(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$subject_id() {
        // Every getter calls s() on proxyState.e() before reading the row; here the row value is
        // cast down to int.
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.subject_idIndex);
    }

    @Override
    public void realmSet$subject_id(int value) {
        // Setters have two paths. When proxyState.h() is true, nothing is written if
        // proxyState.c() is false; otherwise the value goes through row.f() with the row's E()
        // value and a trailing true flag. When h() is false, the value goes straight to the row
        // after the realm's s() call.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().Q(columnInfo.subject_idIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.subject_idIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subjectName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.subjectNameIndex);
    }

    @Override
    public void realmSet$subjectName(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // A null name is stored as an explicit null, which suits subject_name because
            // validateTable requires that column to accept nulls.
            if (value == null) {
                row.f().R(columnInfo.subjectNameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.subjectNameIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.subjectNameIndex);
            } else {
                proxyState.f().d(columnInfo.subjectNameIndex, value);
            }
        }
    }
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isSubjectDataSetup() {
        proxyState.e().s();
        return (boolean) proxyState.f().m(columnInfo.isSubjectDataSetupIndex);
    }

    @Override
    public void realmSet$isSubjectDataSetup(boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().O(columnInfo.isSubjectDataSetupIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().h(columnInfo.isSubjectDataSetupIndex, value);
        }
    }

    @Override
    public RealmList<SubjectTeacher> realmGet$subjectTeachers() {
        proxyState.e().s();
        // Returns the cached list when there is one, so the LinkView is fetched only on the first
        // call for each proxy; the realm's s() still runs on every call.
        if (subjectTeachersList != null) {
            return subjectTeachersList;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.subjectTeachersIndex);
            subjectTeachersList = new RealmList<SubjectTeacher>(SubjectTeacher.class, linkView, proxyState.e());
            return subjectTeachersList;
        }
    }

    @Override
    public void realmSet$subjectTeachers(RealmList<SubjectTeacher> value) {
        if (proxyState.h()) {
            // Writing is skipped when proxyState.c() is false or when proxyState.d() contains
            // "subject_teachers". createOrUpdateUsingJsonObject passes that same name to realm.P0
            // in its exclude list.
            if (!proxyState.c() || proxyState.d().contains("subject_teachers")) {
                return;
            }
            // unmanaged elements are copied into the Realm before linking
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<SubjectTeacher> original = value;
                // A fresh list is built, so the caller's list is not modified. Null and already
                // managed items are kept as they are, and every other item is replaced by
                // realm.I0(item).
                value = new RealmList<SubjectTeacher>();
                for (SubjectTeacher item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }

        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.subjectTeachersIndex);
        // The stored links are cleared before the elements are checked. If an element below
        // throws, the column keeps only the links appended before that element.
        links.c();
        // A null value leaves the list empty, because the clearing above has already run.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid, and its realm must be the same instance as
            // this proxy's (compared by reference, not by path). Each accepted element is appended
            // by its row's E() value.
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
     * Creates the OfflineSubjectResponse schema class only if it is absent; otherwise it returns
     * the existing class unchanged, so repeated calls add nothing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineSubjectResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineSubjectResponse");
            realmObjectSchema.b("subject_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("subject_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("isSubjectDataSetup", RealmFieldType.BOOLEAN, false, false, true);
            // The teachers class is created first when it is missing, because the list field below
            // takes its target from realmSchema.e("OfflineSubjectTeachers").
            if (!realmSchema.c("OfflineSubjectTeachers")) {
                SubjectTeacherRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("subject_teachers", RealmFieldType.LIST, realmSchema.e("OfflineSubjectTeachers"));
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineSubjectResponse");
    }

    /**
     * The stored name is the schema class name OfflineSubjectResponse with the class_ prefix, not
     * the Java model name.
     */
    public static String getTableName() {
        return "class_OfflineSubjectResponse";
    }

    /**
     * The list is excluded from creation when JSON has it, so realmSet$subjectTeachers's default path does not reject
     * it; it is filled below instead.
     */
    public static SubjectResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("subject_teachers")) {
            excludeFields.add("subject_teachers");
        }
        // The exclude list holds at most one name, "subject_teachers", and only when the JSON has
        // that key.
        SubjectResponse obj = realm.P0(SubjectResponse.class, true, excludeFields);

        // Every JSON key is optional, and a missing key leaves the field as realm.P0 created it.
        // An explicit JSON null throws for the two primitive fields.
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subject_id' to null.");
            } else {
                // org.json's getInt also accepts a numeric string, so "42" is stored as 42.
                obj.realmSet$subject_id(json.getInt("subject_id"));
            }
        }
        if (json.has("subject_name")) {
            if (json.isNull("subject_name")) {
                obj.realmSet$subjectName(null);
            } else {
                obj.realmSet$subjectName(json.getString("subject_name"));
            }
        }
        if (json.has("isSubjectDataSetup")) {
            if (json.isNull("isSubjectDataSetup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSubjectDataSetup' to null.");
            } else {
                obj.realmSet$isSubjectDataSetup(json.getBoolean("isSubjectDataSetup"));
            }
        }
        if (json.has("subject_teachers")) {
            if (json.isNull("subject_teachers")) {
                // A JSON null goes to the setter as null, which clears the existing links and adds
                // none.
                obj.realmSet$subjectTeachers(null);
            } else {
                // An existing list is replaced, not appended to; each element is created through
                // SubjectTeacherRealmProxy.createOrUpdateUsingJsonObject.
                obj.realmGet$subjectTeachers().clear();
                JSONArray array = json.getJSONArray("subject_teachers");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed on to each nested teacher. For a three-element
                    // array, three teacher objects are built and appended in array order after the
                    // clear above.
                    SubjectTeacher item = SubjectTeacherRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$subjectTeachers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Steps, in order: reject a proxy whose realm's b field differs from this realm's; return a
     * proxy as it is when its realm has the same path; return a cached result; otherwise copy. The
     * update flag is only passed on.
     */
    public static SubjectResponse copyOrUpdate(Realm realm, SubjectResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null) {
                // An object already managed by a realm at this path is returned itself, not
                // copied.
                if (proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SubjectResponse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds a new managed object and puts it in the cache under the source object before any
     * field is copied, so later lookups of the same source during this copy get this result. The
     * scalars are copied through the proxy setters.
     */
    public static SubjectResponse copy(Realm realm, SubjectResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SubjectResponse) cachedRealmObject;
        } else {
            SubjectResponse realmObject = realm.P0(SubjectResponse.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$subject_id(newObject.realmGet$subject_id());
            realmObject.realmSet$subjectName(newObject.realmGet$subjectName());
            realmObject.realmSet$isSubjectDataSetup(newObject.realmGet$isSubjectDataSetup());

            // A null source list leaves the new object's list as realm.P0 created it.
            RealmList<SubjectTeacher> subjectTeachersList = newObject.realmGet$subjectTeachers();
            if (subjectTeachersList != null) {
                RealmList<SubjectTeacher> subjectTeachersRealmList = realmObject.realmGet$subjectTeachers();
                // Items are appended in source order. Each comes from the cache when the same item
                // was copied before; otherwise it comes from
                // SubjectTeacherRealmProxy.copyOrUpdate.
                for (int i = 0; i < subjectTeachersList.size(); i++) {
                    SubjectTeacher item = subjectTeachersList.get(i);
                    SubjectTeacher cacheItem = (SubjectTeacher) cache.get(item);
                    if (cacheItem != null) {
                        subjectTeachersRealmList.add(cacheItem);
                    } else {
                        subjectTeachersRealmList.add(SubjectTeacherRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes through native table calls rather than proxy setters and returns the new object key.
     * An object already managed by a realm at the same path is not inserted again; its row's E()
     * value is returned instead.
     */
    public static long insert(Realm realm, SubjectResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().f().E();
            }
        }
        Table table = realm.W0(SubjectResponse.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(SubjectResponse.class);
        long objKey = OsObject.c(realm.e, table);
        // The key is cached before the list is handled, so this source object maps to a single key
        // for the rest of the insert.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.subject_idIndex, objKey, object.realmGet$subject_id(), false);
        String realmGet$subjectName = object.realmGet$subjectName();
        if (realmGet$subjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectNameIndex, objKey, realmGet$subjectName, false);
        } else {
            // A null subject_name is written as an explicit null, just as the setter does.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectNameIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubjectDataSetupIndex, objKey, object.realmGet$isSubjectDataSetup(), false);
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subjectTeachersIndex, objKey);
        // Clearing first makes the stored links equal the source list in source order. A null
        // source list leaves the links empty.
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<SubjectTeacher> subjectTeachersList = object.realmGet$subjectTeachers();
        if (subjectTeachersList != null) {
            for (SubjectTeacher subjectTeachersItem : subjectTeachersList) {
                // A teacher found in the cache is linked by its cached key, so two SubjectResponse
                // objects that list the same teacher instance both link to one row. Otherwise the
                // teacher is inserted first.
                Long cacheItemIndexsubjectTeachers = cache.get(subjectTeachersItem);
                if (cacheItemIndexsubjectTeachers == null) {
                    cacheItemIndexsubjectTeachers = SubjectTeacherRealmProxy.insert(realm, subjectTeachersItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexsubjectTeachers);
            }
        }
        return objKey;
    }

    /**
     * Compares the stored table with this model and throws RealmMigrationNeededException at the
     * first mismatch. The checks run in this order: table present, column count, table.A(), then
     * each field's presence, type and nullability, then the list's target table. On success it
     * returns the column info built from the table.
     */
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_OfflineSubjectResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineSubjectResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineSubjectResponse");
        final long columnCount = table.p();
        // A table with 3 columns throws. A table with 5 columns throws unless allowExtraColumns is
        // set; in that case the count is only logged, and checking goes on with all 5 names in the
        // type map.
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            // Maps every stored column name to its type, extra columns included, so the checks
            // below find fields by name rather than by position.
            columnTypes.put(table.r(i), table.s(i));
        }

        // The index lookups happen here, before the per-field checks, so the nullability checks
        // below can pass columnInfo's indices to table.E.
        final a columnInfo = new a(sharedRealm, table);

        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("subject_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subject_id' in existing Realm file.");
        }
        // Judging by the exception messages, table.E reports whether a column accepts nulls.
        // subject_id and isSubjectDataSetup must not accept nulls, since they are Java primitives,
        // and subject_name must accept them.
        if (table.E(columnInfo.subject_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'subject_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subject_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.subjectNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_name' is required. Either set @Required to field 'subject_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isSubjectDataSetup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isSubjectDataSetup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSubjectDataSetup") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isSubjectDataSetup' in existing Realm file.");
        }
        if (table.E(columnInfo.isSubjectDataSetupIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isSubjectDataSetup' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSubjectDataSetup' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject_teachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_teachers'");
        }
        if (columnTypes.get("subject_teachers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineSubjectTeachers' for field 'subject_teachers'");
        }
        if (!sharedRealm.b0("class_OfflineSubjectTeachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineSubjectTeachers' for field 'subject_teachers'");
        }
        Table teachersTable = sharedRealm.T("class_OfflineSubjectTeachers");
        // The list column must link to the class_OfflineSubjectTeachers table itself; the linked
        // table from table.t is compared with it through B.
        if (!table.t(columnInfo.subjectTeachersIndex).B(teachersTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'subject_teachers': '" + table.t(columnInfo.subjectTeachersIndex).u() + "' expected - was '" + teachersTable.u() + "'");
        }

        return columnInfo;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row's E() value with the 17/31 scheme. The
     * long is folded to an int by XOR of its high and low halves, so 0x100000002 gives 3. Proxies
     * that equals() matches share all three values, so their hashes match.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The classes are compared exactly, so a subclass or a plain SubjectResponse is never
        // equal. Equality then requires the same realm path, the same table name and the same row
        // E() value, which reads proxyState on both sides.
        if (SubjectResponseRealmProxy.class != o.getClass()) return false;

        SubjectResponseRealmProxy aOfflineSubjectResponse = (SubjectResponseRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aOfflineSubjectResponse.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aOfflineSubjectResponse.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.f().E() == aOfflineSubjectResponse.proxyState.f().E();
    }
}
