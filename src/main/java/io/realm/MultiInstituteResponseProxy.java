/*
 * Maps OfflineRoleResponse objects onto a table of eight columns: six ints (status, user_status,
 * a, b, c, d), a nullable string display_message, and a list of linked records under "institutes".
 * A nested column-info class holds each column's index. Every getter and setter reads or writes
 * the current row through proxyState using those indices, so realm$injectObjectContext must fill
 * proxyState and columnInfo before any accessor runs. Static helpers build the schema (initTable),
 * check an existing table against it (validateTable), copy or insert unmanaged objects, and fill a
 * new object from JSON. The linked list is handled by calling into InstituteResponseObjRealmProxy,
 * with copy and insert sharing a cache map so a source object met twice is written once.
 */
package io.realm;

import app.model.OfflineRoleResponse;
import app.model.RealmRecord;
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

public class MultiInstituteResponseProxy extends OfflineRoleResponse
    implements RealmObjectProxy, MultiInstituteResponseInterface {

    /**
     * Holds one column index per field; the table constructor passes each column name and its
     * expected RealmFieldType to a and stores the returned index, while the copy constructor and c
     * let another instance carry the same indices.
     */
    static final class MultiInstituteResponseColumnInfo extends ColumnInfo {
        long statusIndex;
        long user_statusIndex;
        long display_messageIndex;
        long aIndex;
        long bIndex;
        long cIndex;
        long dIndex;
        long institutesIndex;

        MultiInstituteResponseColumnInfo(SharedRealm realm, Table table) {
            // The 8 given to super equals the number of index fields set below and the column
            // count validateTable demands.
            super(8);
            this.statusIndex = a(table, "status", RealmFieldType.INTEGER);
            this.user_statusIndex = a(table, "user_status", RealmFieldType.INTEGER);
            this.display_messageIndex = a(table, "display_message", RealmFieldType.STRING);
            this.aIndex = a(table, "a", RealmFieldType.INTEGER);
            this.bIndex = a(table, "b", RealmFieldType.INTEGER);
            this.cIndex = a(table, "c", RealmFieldType.INTEGER);
            this.dIndex = a(table, "d", RealmFieldType.INTEGER);
            this.institutesIndex = a(table, "institutes", RealmFieldType.LIST);
        }

        /**
         * Passes src and mutable to the base class, then c copies every index field from src into
         * this instance.
         */
        MultiInstituteResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new MultiInstituteResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MultiInstituteResponseColumnInfo src = (MultiInstituteResponseColumnInfo) rawSrc;
            final MultiInstituteResponseColumnInfo dst = (MultiInstituteResponseColumnInfo) rawDst;
            dst.statusIndex = src.statusIndex;
            dst.user_statusIndex = src.user_statusIndex;
            dst.display_messageIndex = src.display_messageIndex;
            dst.aIndex = src.aIndex;
            dst.bIndex = src.bIndex;
            dst.cIndex = src.cIndex;
            dst.dIndex = src.dIndex;
            dst.institutesIndex = src.institutesIndex;
        }
    }

    /**
     * Per-object access state; it stays null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private ProxyState<OfflineRoleResponse> proxyState;
    /**
     * Column indices taken from the object context during injection; every accessor passes one of
     * these to the row or table.
     */
    private MultiInstituteResponseColumnInfo columnInfo;
    /**
     * Cached wrapper for the institutes links, built on the first getInstitutes call and reused
     * after.
     */
    private RealmList<RealmRecord> institutes;

    static {
        // The field name list is built, but its unmodifiable view is not kept.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("status");
        fieldNames.add("user_status");
        fieldNames.add("display_message");
        fieldNames.add("a");
        fieldNames.add("b");
        fieldNames.add("c");
        fieldNames.add("d");
        fieldNames.add("institutes");
        Collections.unmodifiableList(fieldNames);
    }

    MultiInstituteResponseProxy() {
        proxyState.o();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) return;
        // The context from BaseRealm.i.get() supplies the column info and the four values set on
        // proxyState below; the cast means a context holding another class's column info throws
        // ClassCastException.
        final BaseRealm.RealmObjectContext cacheEntry = BaseRealm.i.get();
        columnInfo = (MultiInstituteResponseColumnInfo) cacheEntry.c();
        proxyState = new ProxyState<OfflineRoleResponse>(this);
        proxyState.q(cacheEntry.e());
        proxyState.r(cacheEntry.f());
        proxyState.n(cacheEntry.b());
        proxyState.p(cacheEntry.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int getStatus() {
        // proxyState.e().s() runs before each read and row-path write in this class; the stored
        // long is narrowed to int, so 4294967297 would come back as 1.
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(int value) {
        // Two paths: when proxyState.h() is true the write goes straight to the table by column
        // and row index and is dropped entirely if proxyState.c() is false; otherwise the row's
        // own setter is used after the same e().s() call the getters make.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            // The int widens to long for the table call; the trailing true is passed on every
            // direct table write in this class.
            row.f().Q(this.columnInfo.statusIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.statusIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getUserStatus() {
        // Same read as getStatus, on the user_status column, with the same narrowing to int.
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.user_statusIndex);
    }

    @Override
    public void setUserStatus(int value) {
        // Same two-path write as setStatus, for the user_status column.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.f().Q(this.columnInfo.user_statusIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.user_statusIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getDisplayMessage() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.display_messageIndex);
    }

    @Override
    public void setDisplayMessage(String value) {
        // Same two-path split as setStatus; on each path a null value goes to a separate call
        // instead of the string setter.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            // Null takes R and returns early, any other string takes T; validateTable requires
            // this column to accept nulls.
            if (value == null) {
                row.f().R(columnInfo.display_messageIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.display_messageIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            // Row path: null goes to A and returns, any other string goes to d.
            if (value == null) {
                proxyState.f().A(columnInfo.display_messageIndex);
                return;
            }
            proxyState.f().d(columnInfo.display_messageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getA() {
        // Same int read as getStatus, on the column named "a".
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.aIndex);
    }

    @Override
    public void setA(int value) {
        // Same two-path write as setStatus, on the column named "a".
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.f().Q(this.columnInfo.aIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.aIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getB() {
        // Same int read as getStatus, on the column named "b".
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.bIndex);
    }

    @Override
    public void setB(int value) {
        // Same two-path write as setStatus, on the column named "b".
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.f().Q(this.columnInfo.bIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.bIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getC() {
        // Same int read as getStatus, on the column named "c".
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.cIndex);
    }

    @Override
    public void setC(int value) {
        // Same two-path write as setStatus, on the column named "c".
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.f().Q(this.columnInfo.cIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.cIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getD() {
        // Same int read as getStatus, on the column named "d".
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.dIndex);
    }

    @Override
    public void setD(int value) {
        // Same two-path write as setStatus, on the column named "d".
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.f().Q(this.columnInfo.dIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(this.columnInfo.dIndex, value);
        }
    }

    @Override
    public RealmList<RealmRecord> getInstitutes() {
        proxyState.e().s();
        // The first call builds the RealmList from the column's LinkView and the realm from e();
        // later calls return that same instance without asking the row again.
        if (institutes != null) {
            return institutes;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.institutesIndex);
            institutes = new RealmList<RealmRecord>(RealmRecord.class, linkView, proxyState.e());
            return institutes;
        }
    }

    @Override
    public void setInstitutes(RealmList<RealmRecord> value) {
        // On the h() path the call is ignored when c() is false or when "institutes" appears in
        // proxyState.d(); otherwise the incoming list may be rebuilt before linking.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            if (proxyState.d().contains("institutes")) {
                return;
            }
            // When value.B() is false the list is rebuilt in order: null and managed items are
            // kept as they are, every other item is replaced by realm.I0(item).
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<RealmRecord> original = value;
                value = new RealmList<RealmRecord>();
                for (RealmRecord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }

        proxyState.e().s();
        LinkView linkView = proxyState.f().l(columnInfo.institutesIndex);
        // linkView.c() runs before the null check, so a null value still gets that call and then
        // returns with nothing added.
        linkView.c();
        if (value == null) {
            return;
        }

        // Each element must be managed and valid and share this object's e(), else
        // IllegalArgumentException; elements before a failing one have already gone to linkView.a,
        // since the loop adds as it checks.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            // The two e() values are compared by reference with !=, unlike copyOrUpdate and
            // insert, which compare realm paths.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

            // The link is made from the element's row index as returned by E().
            linkView.a(((RealmObjectProxy)linkedObject).realmGet$proxyState().f().E());
        }
    }

    public static RealmObjectSchema initTable(RealmSchema schema) {
        // When schema.c is false for "MultiInstituteResponse", a new schema from d gets seven
        // scalar fields and then the list field; otherwise the existing one from e is returned.
        // The fifth argument to b is false only for display_message, the one column validateTable
        // expects to accept nulls.
        if(!schema.c("MultiInstituteResponse")) {
            RealmObjectSchema objectSchema = schema.d("MultiInstituteResponse");
            objectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("user_status", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("display_message", RealmFieldType.STRING, false, false, false);
            objectSchema.b("a", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("b", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("c", RealmFieldType.INTEGER, false, false, true);
            objectSchema.b("d", RealmFieldType.INTEGER, false, false, true);
            // The list field needs its target schema, so InstituteResponseObj is created first
            // when schema.c reports it absent.
            if (!schema.c("InstituteResponseObj")) {
                InstituteResponseObjRealmProxy.createInstituteResponseObjSchema(schema);
            }
            RealmObjectSchema realmObjectSchema = schema.e("InstituteResponseObj");
            objectSchema.a("institutes", RealmFieldType.LIST, realmObjectSchema);
            return objectSchema;
        }

        return schema.e("MultiInstituteResponse");
    }

    public static MultiInstituteResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks an existing table against the expected layout and throws
        // RealmMigrationNeededException at the first mismatch; on success it returns column info
        // whose indices come from that table.
        if (!sharedRealm.b0("class_MultiInstituteResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MultiInstituteResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_MultiInstituteResponse");
        final long columnCount = table.p();
        // Fewer than 8 columns always fails; more than 8 only logs when allowExtraColumns is true,
        // so 9 columns pass with a log line in that case and throw otherwise.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over all columns from table.r(i) and table.s(i), so the checks
        // below look fields up by name whatever their order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because the table.E tests below need the column
        // indices.
        final MultiInstituteResponseColumnInfo columnInfo = new MultiInstituteResponseColumnInfo(sharedRealm, table);

        // This class declares no primary key, so table.A() being true fails, naming the column at
        // table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Each int field gets three checks: present in the map, typed INTEGER, and table.E false
        // for its index; a true result fails with the null-support message, since the accessors
        // read a primitive int.
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.E(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'user_status' in existing Realm file.");
        }
        if (table.E(columnInfo.user_statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("display_message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'display_message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("display_message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'display_message' in existing Realm file.");
        }
        // display_message is the reverse case: table.E must be true, because the setter writes
        // null for a null String.
        if (!table.E(columnInfo.display_messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'display_message' is required. Either set @Required to field 'display_message' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("a")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("a") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'a' in existing Realm file.");
        }
        if (table.E(columnInfo.aIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'a' does support null values in the existing Realm file. Use corresponding boxed type for field 'a' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("b")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'b' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("b") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'b' in existing Realm file.");
        }
        if (table.E(columnInfo.bIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'b' does support null values in the existing Realm file. Use corresponding boxed type for field 'b' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("c")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'c' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("c") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'c' in existing Realm file.");
        }
        if (table.E(columnInfo.cIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'c' does support null values in the existing Realm file. Use corresponding boxed type for field 'c' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("d")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("d") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'd' in existing Realm file.");
        }
        if (table.E(columnInfo.dIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'd' does support null values in the existing Realm file. Use corresponding boxed type for field 'd' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field must be typed LIST, the class_InstituteResponseObj table must exist, and
        // table.t(...).B must accept that table as the column's target.
        if (!columnTypes.containsKey("institutes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institutes'");
        }
        if (columnTypes.get("institutes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'InstituteResponseObj' for field 'institutes'");
        }
        if (!sharedRealm.b0("class_InstituteResponseObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_InstituteResponseObj' for field 'institutes'");
        }
        Table institutesTable = sharedRealm.T("class_InstituteResponseObj");
        if (!table.t(columnInfo.institutesIndex).B(institutesTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'institutes': '" + table.t(columnInfo.institutesIndex).u() + "' expected - was '" + institutesTable.u() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_MultiInstituteResponse";
    }

    /**
     * An object whose realm has the same path is returned as is; otherwise a copy already in cache
     * is reused, or copy makes a new one with the same update flag.
     */
    public static OfflineRoleResponse copyOrUpdate(Realm realm, OfflineRoleResponse object, boolean update,
                                                       Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy mirror = (RealmObjectProxy) object;
            if (mirror.realmGet$proxyState().e() != null) {
                final BaseRealm otherRealm = mirror.realmGet$proxyState().e();
                // Checked before the path, so a mismatched b throws even when both paths are
                // equal.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (OfflineRoleResponse) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static OfflineRoleResponse copy(Realm realm, OfflineRoleResponse newObject, boolean update,
                                               Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (OfflineRoleResponse) realmObject;
        } else {
            OfflineRoleResponse realmObject1 = realm.P0(OfflineRoleResponse.class, false, Collections.<String>emptyList());
            // Cached before any field or link is copied, so later lookups of newObject in this
            // cache get this row instead of a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject1);

            MultiInstituteResponseInterface realmObjectSource = (MultiInstituteResponseInterface) newObject;
            MultiInstituteResponseInterface realmObjectCopy = (MultiInstituteResponseInterface) realmObject1;

            realmObjectCopy.setStatus(realmObjectSource.getStatus());
            realmObjectCopy.setUserStatus(realmObjectSource.getUserStatus());
            realmObjectCopy.setDisplayMessage(realmObjectSource.getDisplayMessage());
            realmObjectCopy.setA(realmObjectSource.getA());
            realmObjectCopy.setB(realmObjectSource.getB());
            realmObjectCopy.setC(realmObjectSource.getC());
            realmObjectCopy.setD(realmObjectSource.getD());

            RealmList<RealmRecord> institutesList = realmObjectSource.getInstitutes();
            if (institutesList != null) {
                RealmList<RealmRecord> institutesRealmList = realmObjectCopy.getInstitutes();
                // Items already copied in this pass come from the cache; others go through
                // InstituteResponseObjRealmProxy.copy with the same cache and update flag. A null
                // source list adds no links.
                for (int i = 0; i < institutesList.size(); i++) {
                    RealmRecord institutesItem = institutesList.get(i);
                    RealmRecord cacheinstitutes = (RealmRecord) cache.get(institutesItem);
                    if(cacheinstitutes !=null){
                        institutesRealmList.add(cacheinstitutes);
                    }else {
                        institutesRealmList.add(InstituteResponseObjRealmProxy.copy(realm, institutesList.get(i), update, cache));
                    }
                }
            }

            return realmObject1;
        }
    }

    /**
     * Writes the object straight into table cells by native pointer and returns its row index; an
     * object already in a realm with the same path is not rewritten, its existing row index is
     * returned.
     */
    public static long insert(Realm realm, OfflineRoleResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineRoleResponse.class);
        long tableNativePtr = table.getNativePtr();
        MultiInstituteResponseColumnInfo columnInfo = (MultiInstituteResponseColumnInfo) realm.f.g(OfflineRoleResponse.class);
        long rowIndex = OsObject.c(realm.e,table);
        // Cached before the links are walked, so a later lookup of this object during the same
        // pass gets this row index rather than inserting again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((MultiInstituteResponseInterface)object).getStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_statusIndex, rowIndex, ((MultiInstituteResponseInterface)object).getUserStatus(), false);
        String realmGet$display_message = ((MultiInstituteResponseInterface)object).getDisplayMessage();
        // A null display_message is stored through nativeSetNull, any other value through
        // nativeSetString.
        if (realmGet$display_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_messageIndex, rowIndex, realmGet$display_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.display_messageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.aIndex, rowIndex, ((MultiInstituteResponseInterface)object).getA(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bIndex, rowIndex, ((MultiInstituteResponseInterface)object).getB(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cIndex, rowIndex, ((MultiInstituteResponseInterface)object).getC(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dIndex, rowIndex, ((MultiInstituteResponseInterface)object).getD(), false);

        long institutesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.institutesIndex, rowIndex);
        // The new row's link list is cleared, then each linked record's row index is appended in
        // list order.
        LinkView.nativeClear(institutesNativeLinkViewPtr);
        RealmList<RealmRecord> institutesList = ((MultiInstituteResponseInterface) object).getInstitutes();
        if (institutesList != null) {
            for (RealmRecord linkedObject : institutesList) {
                Long cacheItemIndexinstitutes = cache.get(linkedObject);
                // A record not yet in the cache is inserted first through
                // InstituteResponseObjRealmProxy.insert to obtain its row index.
                if (cacheItemIndexinstitutes == null) {
                    cacheItemIndexinstitutes = InstituteResponseObjRealmProxy.insert(realm, linkedObject, cache);
                }
                LinkView.nativeAdd(institutesNativeLinkViewPtr, cacheItemIndexinstitutes);
            }
        }
        return rowIndex;
    }

    /**
     * Creates an object and sets only keys present in json; absent keys keep their initial values,
     * a JSON null on an int field throws IllegalArgumentException, and a JSON null on
     * display_message or institutes sets that field to null.
     */
    public static OfflineRoleResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // "institutes" is handed to P0 as excluded when json has it, since the list is filled
        // further down.
        if (json.has("institutes")) {
            excludeFields.add("institutes");
        }
        OfflineRoleResponse obj = realm.P0(OfflineRoleResponse.class, true, excludeFields);

        final MultiInstituteResponseInterface objProxy = (MultiInstituteResponseInterface) obj;
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.setStatus((int) json.getInt("status"));
            }
        }
        if (json.has("user_status")) {
            if (json.isNull("user_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_status' to null.");
            } else {
                objProxy.setUserStatus((int) json.getInt("user_status"));
            }
        }
        if (json.has("display_message")) {
            if (json.isNull("display_message")) {
                objProxy.setDisplayMessage(null);
            } else {
                objProxy.setDisplayMessage((String) json.getString("display_message"));
            }
        }
        if (json.has("a")) {
            if (json.isNull("a")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'a' to null.");
            } else {
                objProxy.setA((int) json.getInt("a"));
            }
        }
        if (json.has("b")) {
            if (json.isNull("b")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'b' to null.");
            } else {
                objProxy.setB((int) json.getInt("b"));
            }
        }
        if (json.has("c")) {
            if (json.isNull("c")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'c' to null.");
            } else {
                objProxy.setC((int) json.getInt("c"));
            }
        }
        if (json.has("d")) {
            if (json.isNull("d")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'd' to null.");
            } else {
                objProxy.setD((int) json.getInt("d"));
            }
        }
        if (json.has("institutes")) {
            if (json.isNull("institutes")) {
                objProxy.setInstitutes(null);
            } else {
                // The list is cleared, then each array element is converted by
                // InstituteResponseObjRealmProxy.fromJson and appended in array order; update
                // reaches only these nested calls, and an element that is not a JSON object makes
                // getJSONObject throw JSONException.
                objProxy.getInstitutes().clear();
                JSONArray array = json.getJSONArray("institutes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmRecord realmRecord = InstituteResponseObjRealmProxy.fromJson(realm, item, update);
                    objProxy.getInstitutes().add(realmRecord);
                }
            }
        }
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MultiInstituteResponse = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_status:");
        stringBuilder.append(getUserStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display_message:");
        stringBuilder.append(getDisplayMessage() != null ? getDisplayMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{a:");
        stringBuilder.append(getA());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{b:");
        stringBuilder.append(getB());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{c:");
        stringBuilder.append(getC());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{d:");
        stringBuilder.append(getD());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institutes:");
        stringBuilder.append("RealmList<InstituteResponseObj>[").append(getInstitutes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to int by XOR of its high and low halves; row 5 contributes
        // 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (MultiInstituteResponseProxy.class != o.getClass()) return false;

        MultiInstituteResponseProxy aMultiInstituteResponse = (MultiInstituteResponseProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aMultiInstituteResponse.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aMultiInstituteResponse.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aMultiInstituteResponse.proxyState.f().E()) return false;

        return true;
    }
}
