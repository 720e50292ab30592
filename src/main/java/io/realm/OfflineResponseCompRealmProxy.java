/*
 * Maps the OfflineResponseComp model onto a Realm table with five columns: the integer status, the
 * strings msg, i_id and year_id, and the departments link list of OfflineDepartmentResponse rows.
 * The accessor names differ from the columns they touch: setCode/getCode use msg,
 * setPosition/getPosition use status, and setChildren/getChildren use departments. Each instance
 * is a live proxy whose accessors read and write one row through proxyState. Static helpers build
 * rows from JSON, copy unmanaged object graphs into a Realm, insert objects through native table
 * calls, and check or create the schema. Column positions are resolved once into
 * OfflineResponseCompColumnInfo, and every accessor and helper reaches columns only through those
 * indices. The copy and insert helpers share a caller-supplied cache keyed by source object and
 * register each new row before following the departments links, so an object reached twice maps to
 * one row.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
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

import app.model.OfflineDepartmentResponse;
import app.data.model.OfflineResponseComp;

/**
 * Proxy over one row of the OfflineResponseComp table: every getter and setter reads or writes the
 * row through proxyState, so a proxy is usable only after realm$injectObjectContext has attached it to a Realm context.
 */
public class OfflineResponseCompRealmProxy extends OfflineResponseComp
        implements RealmObjectProxy, OfflineResponseCompRealmProxyInterface {

    /**
     * Holds the table column index of each field, resolved by name against the table. Every
     * accessor, copy and insert call addresses columns through these indices, never through fixed
     * positions.
     */
    static final class OfflineResponseCompColumnInfo extends io.realm.internal.ColumnInfo {
        long statusMaxIndex;
        long msgMaxIndex;
        long i_idMaxIndex;
        long year_idMaxIndex;
        long departmentsMaxIndex;

        OfflineResponseCompColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 5 passed to super is the column count. Adding a field means raising this number
            // and adding a matching addColumnDetails call, an index field, and a line in copy.
            super(5);
            // Each addColumnDetails call looks up the named column in the given table with the
            // expected type and returns the index stored in the matching field.
            this.statusMaxIndex = addColumnDetails(table, "status", RealmFieldType.INTEGER);
            this.msgMaxIndex = addColumnDetails(table, "msg", RealmFieldType.STRING);
            this.i_idMaxIndex = addColumnDetails(table, "i_id", RealmFieldType.STRING);
            this.year_idMaxIndex = addColumnDetails(table, "year_id", RealmFieldType.STRING);
            this.departmentsMaxIndex = addColumnDetails(table, "departments", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives src and the mutable
         * flag, then copy(src, this) fills in the five indices.
         */
        OfflineResponseCompColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            return new OfflineResponseCompColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final OfflineResponseCompColumnInfo src = (OfflineResponseCompColumnInfo) rawSrc;
            final OfflineResponseCompColumnInfo dst = (OfflineResponseCompColumnInfo) rawDst;
            dst.statusMaxIndex = src.statusMaxIndex;
            dst.msgMaxIndex = src.msgMaxIndex;
            dst.i_idMaxIndex = src.i_idMaxIndex;
            dst.year_idMaxIndex = src.year_idMaxIndex;
            dst.departmentsMaxIndex = src.departmentsMaxIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the object context; it is null until then.
     */
    private OfflineResponseCompColumnInfo columnInfo;
    /**
     * Created by realm$injectObjectContext and non-null afterwards; that non-null state is what
     * turns a second injection into a no-op.
     */
    private ProxyState<OfflineResponseComp> proxyState;
    /**
     * Wrapper over the departments link list. It is built on the first getChildren call and
     * returned by every later call on this proxy.
     */
    private RealmList<OfflineDepartmentResponse> departmentsRealmList;

    OfflineResponseCompRealmProxy() {
        // proxyState is still null at this point, because only realm$injectObjectContext creates it, so this call throws
        // NullPointerException whenever the constructor runs before realm$injectObjectContext.
        proxyState.o();
    }

    /**
     * Runs its setup at most once per proxy: after the first call the null check returns early, so
     * the column info and state bound first stay in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The object context is read from a thread-local, so realm$injectObjectContext must run on the thread that is
        // creating the object, while that context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // The cast throws ClassCastException unless the context's c() holds an
        // OfflineResponseCompColumnInfo.
        columnInfo = (OfflineResponseCompColumnInfo) context.c();
        // proxyState is created before the four context values are copied into it, so the copies
        // below go into this new state.
        proxyState = new ProxyState<>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Builds the schema's field name list; the result is not kept
    static {
        // Names are listed in the same order as the column indices registered in
        // OfflineResponseCompColumnInfo.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("status");
        fieldNames.add("msg");
        fieldNames.add("i_id");
        fieldNames.add("year_id");
        fieldNames.add("departments");
        Collections.unmodifiableList(fieldNames);
    }

    // OfflineResponseCompRealmProxyInterface implementation

    @Override
    @SuppressWarnings("cast")
    public void setCode(String value) {
        // Writes the msg column along one of two paths. When proxyState.h() is true, the value
        // goes through the row's table with a trailing true flag, and the call does nothing if
        // proxyState.c() is false. Otherwise proxyState.e().s() runs first and the row is written
        // directly. In both paths a null value uses a separate null-writing call instead of the
        // string call.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.msgMaxIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.msgMaxIndex, row.E(), value, true);
            }
        } else {
            // proxyState.e().s() runs before every direct row access in this class, getters
            // included, so it also comes before this write.
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.msgMaxIndex);
            } else {
                proxyState.f().d(columnInfo.msgMaxIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        proxyState.e().s();
        // Reads msg, not a column named code, and returns null when the column holds null;
        // toString depends on that to print the word null.
        return (java.lang.String) proxyState.f().J(columnInfo.msgMaxIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setPosition(int value) {
        // Writes the status column along the same two paths as setCode, with no null branch
        // because status is an int.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().Q(columnInfo.statusMaxIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.statusMaxIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getPosition() {
        proxyState.e().s();
        // Reads status and narrows the stored value to int with a cast.
        return (int) proxyState.f().n(columnInfo.statusMaxIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$i_id(String value) {
        // Same two-path write as setCode, applied to the i_id column, including the separate null
        // call.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.i_idMaxIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.i_idMaxIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.i_idMaxIndex);
            } else {
                proxyState.f().d(columnInfo.i_idMaxIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$i_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.i_idMaxIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$year_id(String value) {
        // Same two-path write as setCode, applied to the year_id column, including the separate
        // null call.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.year_idMaxIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.year_idMaxIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.year_idMaxIndex);
            } else {
                proxyState.f().d(columnInfo.year_idMaxIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$year_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.year_idMaxIndex);
    }

    @Override
    public void setChildren(RealmList<OfflineDepartmentResponse> value) {
        // In the h() branch the method may return early or swap in a prepared list before anything
        // is written. Nothing happens when proxyState.c() is false, or when proxyState.d()
        // contains the field name departments.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("departments")) {
                return;
            }
            // When value.B() is false, the list is rebuilt into a new RealmList, so the caller's
            // list object is left unchanged. Null items and items already managed are kept as they
            // are, and any other item is replaced by realm.I0(item). Example: [managedA, plainB]
            // becomes [managedA, I0(plainB)].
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

        // The link list is emptied before any check. A null value therefore leaves departments
        // empty, and an element rejected below stops the loop after the earlier elements have
        // already been linked.
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.departmentsMaxIndex);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid. Its proxyState must also hold the very same
            // realm instance as this proxy, compared by reference rather than by path. The link
            // added is the element's row index from E().
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<OfflineDepartmentResponse> getChildren() {
        // proxyState.e().s() runs on every call, even when the cached wrapper is returned. The
        // wrapper is built once from the departments LinkView and shares this proxy's realm.
        proxyState.e().s();
        if (departmentsRealmList != null) {
            return departmentsRealmList;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.departmentsMaxIndex);
            departmentsRealmList = new RealmList<OfflineDepartmentResponse>(OfflineDepartmentResponse.class, linkView, proxyState.e());
            return departmentsRealmList;
        }
    }

    // end

    public static OfflineResponseComp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The name departments goes into the list handed to realm.P0 only when the JSON carries
        // that key, so the list holds zero or one name; P0 also receives true here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("departments")) {
            excludeFields.add("departments");
        }
        OfflineResponseComp obj = realm.P0(OfflineResponseComp.class, true, excludeFields);

        // Only keys present in the JSON are written, so absent keys keep whatever value P0 gave
        // the new object. status is the one field where an explicit JSON null throws
        // IllegalArgumentException; the string fields accept null, and getInt throws JSONException
        // for a non-numeric value.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((OfflineResponseCompRealmProxyInterface) obj).setPosition((int) json.getInt("status"));
            }
        }
        if (json.has("msg")) {
            if (json.isNull("msg")) {
                ((OfflineResponseCompRealmProxyInterface) obj).setCode(null);
            } else {
                ((OfflineResponseCompRealmProxyInterface) obj).setCode((String) json.getString("msg"));
            }
        }
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                ((OfflineResponseCompRealmProxyInterface) obj).realmSet$i_id(null);
            } else {
                ((OfflineResponseCompRealmProxyInterface) obj).realmSet$i_id((String) json.getString("i_id"));
            }
        }
        if (json.has("year_id")) {
            if (json.isNull("year_id")) {
                ((OfflineResponseCompRealmProxyInterface) obj).realmSet$year_id(null);
            } else {
                ((OfflineResponseCompRealmProxyInterface) obj).realmSet$year_id((String) json.getString("year_id"));
            }
        }
        // An explicit null calls setChildren(null). An array first clears the current list, then
        // creates or updates each element through OfflineDepartmentResponseRealmProxy with the
        // same update flag and appends it in array order. Example: a two-object array leaves two
        // appended items after the clear. getJSONObject throws JSONException for an element that
        // is not an object.
        if (json.has("departments")) {
            if (json.isNull("departments")) {
                ((OfflineResponseCompRealmProxyInterface) obj).setChildren(null);
            } else {
                ((OfflineResponseCompRealmProxyInterface) obj).getChildren().clear();
                JSONArray array = json.getJSONArray("departments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    OfflineDepartmentResponse departmentsItem = OfflineDepartmentResponseRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((OfflineResponseCompRealmProxyInterface) obj).getChildren().add(departmentsItem);
                }
            }
        }
        return obj;
    }

    /**
     * Decides how an object enters this Realm. A proxy bound to a realm whose b field differs from
     * realm.b throws. A proxy whose realm has the same path is returned unchanged. Otherwise the
     * cache is consulted, and only an uncached object is copied.
     */
    public static OfflineResponseComp copyOrUpdate(Realm realm, OfflineResponseComp object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose proxyState holds a null realm skips both checks and is then treated
            // like an unmanaged object.
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e();
                String otherRealmPath = otherRealm.getPath();
                String realmPath = realm.getPath();
                // Path equality, not instance identity, decides that the object already lives in
                // this Realm, so no new row is made for it.
                if (otherRealmPath.equals(realmPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // cache maps source objects to the proxies already produced during this copy run, so an
        // object met again returns the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineResponseComp) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all five fields from newObject, reading them through the proxy
     * interface getters.
     */
    public static OfflineResponseComp copy(Realm realm, OfflineResponseComp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineResponseComp) cachedRealmObject;
        } else {
            OfflineResponseComp realmObject = realm.P0(OfflineResponseComp.class, false, Collections.<String>emptyList());
            // The new proxy is cached before its fields and links are filled. A departments item
            // that leads back to newObject therefore resolves to this same row instead of being
            // copied again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OfflineResponseCompRealmProxyInterface) realmObject).setPosition(((OfflineResponseCompRealmProxyInterface) newObject).getPosition());
            ((OfflineResponseCompRealmProxyInterface) realmObject).setCode(((OfflineResponseCompRealmProxyInterface) newObject).getCode());
            ((OfflineResponseCompRealmProxyInterface) realmObject).realmSet$i_id(((OfflineResponseCompRealmProxyInterface) newObject).realmGet$i_id());
            ((OfflineResponseCompRealmProxyInterface) realmObject).realmSet$year_id(((OfflineResponseCompRealmProxyInterface) newObject).realmGet$year_id());

            // A null departments list copies no links. Otherwise each item comes from the cache or
            // is copied via OfflineDepartmentResponseRealmProxy.copyOrUpdate, keeping the source
            // order. update is passed only to that call; the scalar copy here does not read it.
            RealmList<OfflineDepartmentResponse> departmentsList = ((OfflineResponseCompRealmProxyInterface) newObject).getChildren();
            if (departmentsList != null) {
                RealmList<OfflineDepartmentResponse> departmentsRealmList = ((OfflineResponseCompRealmProxyInterface) realmObject).getChildren();
                for (int i = 0; i < departmentsList.size(); i++) {
                    OfflineDepartmentResponse departmentsItem = departmentsList.get(i);
                    OfflineDepartmentResponse cachedoffline = (OfflineDepartmentResponse) cache.get(departmentsItem);
                    if (cachedoffline != null) {
                        departmentsRealmList.add(cachedoffline);
                    } else {
                        departmentsRealmList.add(OfflineDepartmentResponseRealmProxy.copyOrUpdate(realm, departmentsList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table through native calls and returns its row index. A
     * proxy already bound to a realm at the same path returns its existing row index and writes
     * nothing.
     */
    public static long insert(Realm realm, OfflineResponseComp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineResponseComp.class);
        long tableNativePtr = table.getNativePtr();
        OfflineResponseCompColumnInfo columnInfo = (OfflineResponseCompColumnInfo) realm.f.g(OfflineResponseComp.class);
        // The new row index is cached before any field is written, so a departments item that
        // refers back to object reuses this row. This same index is the return value.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.statusMaxIndex, rowIndex, ((OfflineResponseCompRealmProxyInterface) object).getPosition(), false);
        // Each string field goes through nativeSetString when non-null and through nativeSetNull
        // otherwise, so a null source value is written as an explicit null.
        String realmGetterTemp = ((OfflineResponseCompRealmProxyInterface) object).getCode();
        if (realmGetterTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgMaxIndex, rowIndex, realmGetterTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msgMaxIndex, rowIndex, false);
        }
        realmGetterTemp = ((OfflineResponseCompRealmProxyInterface) object).realmGet$i_id();
        if (realmGetterTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i_idMaxIndex, rowIndex, realmGetterTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i_idMaxIndex, rowIndex, false);
        }
        realmGetterTemp = ((OfflineResponseCompRealmProxyInterface) object).realmGet$year_id();
        if (realmGetterTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.year_idMaxIndex, rowIndex, realmGetterTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.year_idMaxIndex, rowIndex, false);
        }

        // The link list is cleared before items are appended. Each item's row index then comes
        // from the cache or from a recursive insert, and a null departments list leaves the list
        // empty.
        long departmentsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.departmentsMaxIndex, rowIndex);
        LinkView.nativeClear(departmentsNativeLinkViewPtr);
        RealmList<OfflineDepartmentResponse> departmentsList = ((OfflineResponseCompRealmProxyInterface) object).getChildren();
        if (departmentsList != null) {
            for (OfflineDepartmentResponse departmentsItem : departmentsList) {
                Long cacheItemIndexdepartments = cache.get(departmentsItem);
                if (cacheItemIndexdepartments == null) {
                    cacheItemIndexdepartments = OfflineDepartmentResponseRealmProxy.insert(realm, departmentsItem, cache);
                }
                LinkView.nativeAdd(departmentsNativeLinkViewPtr, cacheItemIndexdepartments.longValue());
            }
        }

        return rowIndex;
    }


    /**
     * Checks that the existing table matches this model and returns the resolved column indices.
     * It throws RealmMigrationNeededException at the first mismatch it finds.
     */
    public static OfflineResponseCompColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_OfflineResponseComp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineResponseComp' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineResponseComp");
        final long columnCount = table.p();
        // Fewer than 5 columns always throws. More than 5 is logged and accepted only when
        // allowExtraColumns is true. Example: 7 columns with allowExtraColumns false throws with
        // "expected 5 but was 7".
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type; the presence and type checks below look fields up by
        // name in this map.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        final OfflineResponseCompColumnInfo columnInfo = new OfflineResponseCompColumnInfo(sharedRealm, table);

        // A table for which table.A() is true is rejected, and the message names the field at
        // index table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        // status is rejected when table.E reports true for its column, while msg, i_id and year_id
        // are each rejected when it reports false. The check therefore runs in opposite directions
        // for the int field and the string fields.
        if (table.E(columnInfo.statusMaxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("msg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'msg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("msg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'msg' in existing Realm file.");
        }
        if (!table.E(columnInfo.msgMaxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'msg' is required. Either set @Required to field 'msg' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("i_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'i_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.i_idMaxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("year_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("year_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'year_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.year_idMaxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'year_id' is required. Either set @Required to field 'year_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("departments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'departments'");
        }
        if (columnTypes.get("departments") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineDepartmentResponse' for field 'departments'");
        }
        // The departments list must point at class_OfflineDepartmentResponse. That table must
        // exist, and the column's target table from table.t must pass B against it.
        if (!sharedRealm.b0("class_OfflineDepartmentResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineDepartmentResponse' for field 'departments'");
        }
        Table table_2 = sharedRealm.T("class_OfflineDepartmentResponse");
        if (!table.t(columnInfo.departmentsMaxIndex).B(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'departments': '" + table.t(columnInfo.departmentsMaxIndex).u() + "' expected - was '" + table_2.u() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix matches the table names looked up in validateTable.
        return "class_OfflineResponseComp";
    }

    /**
     * Returns the existing schema when OfflineResponseComp is already defined. Otherwise it
     * defines the four scalar fields, makes sure the OfflineDepartmentResponse schema exists first
     * because the departments list field needs its schema object, and then adds departments.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineResponseComp")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineResponseComp");
            realmObjectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("msg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("year_id", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.c("OfflineDepartmentResponse")) {
                OfflineDepartmentResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("departments", RealmFieldType.LIST, realmSchema.e("OfflineDepartmentResponse"));
            return realmObjectSchema;
        } else {
            return realmSchema.e("OfflineResponseComp");
        }
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, the same three values equals compares, so
        // equal proxies hash alike; a null path or name contributes 0. The row index is folded
        // into an int: for 4294967297 (2^32+1) the high and low halves are both 1 and cancel,
        // giving 0.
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
        // Only proxies of exactly this class can be equal. Two of them are equal when their realm
        // paths, table names and row indices all match, with two null paths or two null names
        // counting as a match.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        OfflineResponseCompRealmProxy aOfflineResponseComp = (OfflineResponseCompRealmProxy) o;

        String path = proxyState.e().getPath();
        String otherPath = aOfflineResponseComp.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aOfflineResponseComp.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.f().E() != aOfflineResponseComp.proxyState.f().E()) return false;

        return true;
    }


    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" without reading any column. Otherwise fields
        // print in column order, nulls as the word null, and departments only as its size.
        // Example: status 3, msg null, i_id a, year_id b and two departments give
        // OfflineResponseComp =
        // proxy[{status:3},{msg:null},{i_id:a},{year_id:b},{departments:RealmList<OfflineDepartmentResponse>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineResponseComp = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msg:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{i_id:");
        stringBuilder.append(realmGet$i_id() != null ? realmGet$i_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year_id:");
        stringBuilder.append(realmGet$year_id() != null ? realmGet$year_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departments:");
        stringBuilder.append("RealmList<OfflineDepartmentResponse>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
