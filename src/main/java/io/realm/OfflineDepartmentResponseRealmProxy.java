/*
 * Maps the OfflineDepartmentResponse model onto a seven-column native table that holds an int id,
 * a name string, one owner link and four link lists. The static methods work at the schema and
 * bulk level: createRealmObjectSchema declares the columns, validateTable checks an existing table
 * against them and returns a filled column-index holder of class a, and
 * createOrUpdateUsingJsonObject, copyOrUpdate, copy and insert bring data in from JSON, from other
 * objects, or straight into the table. The instance getters and setters read and write one row
 * through the column indices in h and the proxy state in i. Linked objects are handed to their own
 * proxy classes, and copy and insert pass one cache map down so that an object reached twice is
 * stored once.
 */
package io.realm;

import app.model.OfflineAudienceResponse;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;
import app.model.OfflineOwnerResponse;
import app.data.model.OfflineStandardResponse;
import app.data.model.OfflineSubjectResponse;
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

/**
 * Proxy for OfflineDepartmentResponse whose fields are read and written through a row of the
 * native table rather than Java fields; every accessor depends on realm$injectObjectContext() having set h and i first.
 */
public class OfflineDepartmentResponseRealmProxy extends OfflineDepartmentResponse
        implements RealmObjectProxy, OfflineDepartmentResponseRealmProxyInterface {

    /**
     * Holds the column index of each of the seven persisted fields for one table, so accessors can
     * address cells by index instead of looking names up on every call.
     */
    static final class a extends ColumnInfo {
        /**
         * Fields c to i hold the indices of id, name, owner, audience, classrooms, standards and
         * subjects, in that order.
         */
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;

        /**
         * Fills every index from the table by field name and expected type. The super(7) count
         * matches the seven assignments, so a new persisted field needs a new index field, a new
         * line here and a larger count.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(7);

            this.c = a(table, "id", RealmFieldType.INTEGER);
            this.d = a(table, "name", RealmFieldType.STRING);
            this.e = a(table, "owner", RealmFieldType.OBJECT);
            this.f = a(table, "audience", RealmFieldType.LIST);
            this.g = a(table, "classrooms", RealmFieldType.LIST);
            this.h = a(table, "standards", RealmFieldType.LIST);
            this.i = a(table, "subjects", RealmFieldType.LIST);
        }

        /**
         * Builds a copy of src by copying its seven indices through c, so the copy starts with the
         * same column mapping as its source.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
        }
    }

    static {
        List<String> fr = new ArrayList<String>();
        fr.add("id");
        fr.add("name");
        fr.add("owner");
        fr.add("audience");
        fr.add("classrooms");
        fr.add("standards");
        fr.add("subjects");
        Collections.unmodifiableList(fr);
    }

    /**
     * Column indices for this object's table. Note that h.h is the standards column and h.i is the
     * subjects column; they are not the proxy fields of the same names.
     */
    private a h;
    /**
     * Proxy state for this object, set once by realm$injectObjectContext. The accessors, hashCode
     * and equals all reach the Realm and the row through it.
     */
    private ProxyState<OfflineDepartmentResponse> i;
    /**
     * Lazily built wrappers for the four link lists: j is audience, k is classrooms, l is
     * standards and m is subjects. Each is created on the first call to its getter and then
     * reused.
     */
    private RealmList<OfflineAudienceResponse> j;
    private RealmList<OfflineClassroomResponse> k;
    private RealmList<OfflineStandardResponse> l;
    private RealmList<OfflineSubjectResponse> m;

    OfflineDepartmentResponseRealmProxy() {
        i.o();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at this point, so the state and column indices set by the first
        // call are never replaced.
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info in the object context is cast to this class's holder. If the context
        // carries info for another class, the cast throws ClassCastException before any state is
        // set.
        h = (a) objectContext.c();
        i = new ProxyState<OfflineDepartmentResponse>(this);
        i.q(objectContext.e());
        i.r(objectContext.f());
        i.n(objectContext.b());
        i.p(objectContext.d());
    }

    @Override
    public int realmGet$id() {
        i.e().s();
        // The cell is read as a long and narrowed to int, which keeps only the low 32 bits. A
        // stored 4294967297 would read back as 1, but values written through realmSet$id always
        // fit in an int.
        return (int) i.f().n(h.c);
    }

    @Override
    public void realmSet$id(int value) {
        // Two write paths. When i.h() is true, the write goes through the row's table with the
        // row's E() value, and it is skipped entirely when i.c() is false. Otherwise i.e().s()
        // runs first and the row is written directly.
        if (i.h()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.f();
            row.f().Q(h.c, row.E(), value, true);
        } else {
            i.e().s();
            i.f().q(h.c, value);
        }
    }

    @Override
    public String realmGet$name() {
        i.e().s();
        return i.f().J(h.d);
    }

    /**
     * A null name is stored as a null cell, which validateTable() requires the column to accept.
     */
    @Override
    public void realmSet$name(String value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.f();
            // A null name goes through R in this path, and through A in the other path, instead of
            // through the string writers.
            if (value == null) {
                row.f().R(h.d, row.E(), true);
            } else {
                row.f().T(h.d, row.E(), value, true);
            }
        } else {
            i.e().s();
            if (value == null) {
                i.f().A(h.d);
            } else {
                i.f().d(h.d, value);
            }
        }
    }

    @Override
    public OfflineOwnerResponse realmGet$owner() {
        i.e().s();
        if (i.f().z(h.e)) {
            return null;
        }
        return i.e().N(OfflineOwnerResponse.class, i.f().F(h.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$owner(OfflineOwnerResponse value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            }
            // Returns without writing when the collection from i.d() contains "owner". The four
            // list setters make the same check with their own field names.
            if (i.d().contains("owner")) {
                return;
            }
            // In this path only, an unmanaged value is first passed to realm.I0, and the result of
            // that call is what gets validated and linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) i.e()).I0(value);
            }
            final Row row = i.f();
            if (value == null) {
                row.w(h.e);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy valueProxy = (RealmObjectProxy) value;
            // Compares Realm instances by reference, so two separate instances open on the same
            // file still count as different Realms here.
            if (valueProxy.realmGet$proxyState().e() != i.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.f().P(h.e, row.E(), valueProxy.realmGet$proxyState().f().E(), true);
        } else {
            i.e().s();
            if (value == null) {
                i.f().w(h.e);
            } else {
                // Unlike the other path, this one rejects an unmanaged value with an exception
                // instead of passing it through realm.I0.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                RealmObjectProxy valueProxy = (RealmObjectProxy) value;
                if (valueProxy.realmGet$proxyState().e() != i.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                i.f().o(h.e, valueProxy.realmGet$proxyState().f().E());
            }
        }
    }

    @Override
    public RealmList<OfflineAudienceResponse> realmGet$audience() {
        i.e().s();
        if (j != null) {
            return j;
        }
        j = new RealmList<OfflineAudienceResponse>(OfflineAudienceResponse.class, i.f().l(h.f), i.e());
        return j;
    }

    @Override
    public void realmSet$audience(RealmList<OfflineAudienceResponse> value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            } else if (i.d().contains("audience")) {
                return;
            }
            // When i.h() is true and value.B() is false, builds a new list of the same length.
            // Null and managed elements are kept as they are, and each other element is swapped
            // for the result of realm.I0. The caller's list is left untouched.
            if (value != null && !value.B()) {
                final Realm realm = (Realm) i.e();
                final RealmList<OfflineAudienceResponse> original = value;
                value = new RealmList<OfflineAudienceResponse>();
                for (OfflineAudienceResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        i.e().s();
        // The old links are removed by links.c() before the null check, so passing null empties
        // the list rather than leaving it unchanged.
        LinkView links = i.f().l(h.f);
        links.c();
        if (value == null) {
            return;
        }
        // Elements are linked one at a time, in list order. If the third element fails a check,
        // the first two stay linked, because the list was already emptied and earlier adds are not
        // undone.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != i.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    @Override
    public RealmList<OfflineClassroomResponse> realmGet$classrooms() {
        i.e().s();
        if (k != null) {
            return k;
        }
        k = new RealmList<OfflineClassroomResponse>(OfflineClassroomResponse.class, i.f().l(h.g), i.e());
        return k;
    }

    /**
     * Same replace rules as realmSet$audience, for the classrooms list.
     */
    @Override
    public void realmSet$classrooms(RealmList<OfflineClassroomResponse> value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            } else if (i.d().contains("classrooms")) {
                return;
            }
            if (value != null && !value.B()) {
                final Realm realm = (Realm) i.e();
                final RealmList<OfflineClassroomResponse> original = value;
                value = new RealmList<OfflineClassroomResponse>();
                for (OfflineClassroomResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        i.e().s();
        // Uses column h.g. When this body is copied for another list field, the column index, the
        // element type and the field name checked through i.d() all have to change together.
        LinkView links = i.f().l(h.g);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != i.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    @Override
    public RealmList<OfflineStandardResponse> realmGet$standards() {
        i.e().s();
        if (l != null) {
            return l;
        }
        l = new RealmList<OfflineStandardResponse>(OfflineStandardResponse.class, i.f().l(h.h), i.e());
        return l;
    }

    /**
     * Same replace rules as realmSet$audience, for the standards list.
     */
    @Override
    public void realmSet$standards(RealmList<OfflineStandardResponse> value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            } else if (i.d().contains("standards")) {
                return;
            }
            if (value != null && !value.B()) {
                final Realm realm = (Realm) i.e();
                final RealmList<OfflineStandardResponse> original = value;
                value = new RealmList<OfflineStandardResponse>();
                for (OfflineStandardResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        i.e().s();
        // Uses column h.h, which is the standards column of the holder, not the proxy field h.
        LinkView links = i.f().l(h.h);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != i.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    @Override
    public RealmList<OfflineSubjectResponse> realmGet$subjects() {
        i.e().s();
        if (m != null) {
            return m;
        }
        m = new RealmList<OfflineSubjectResponse>(OfflineSubjectResponse.class, i.f().l(h.i), i.e());
        return m;
    }

    /**
     * Same replace rules as realmSet$audience, for the subjects list.
     */
    @Override
    public void realmSet$subjects(RealmList<OfflineSubjectResponse> value) {
        if (i.h()) {
            if (!i.c()) {
                return;
            } else if (i.d().contains("subjects")) {
                return;
            }
            if (value != null && !value.B()) {
                final Realm realm = (Realm) i.e();
                final RealmList<OfflineSubjectResponse> original = value;
                value = new RealmList<OfflineSubjectResponse>();
                for (OfflineSubjectResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        i.e().s();
        // Uses column h.i, which is the subjects column of the holder, not the proxy field i.
        LinkView links = i.f().l(h.i);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != i.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    // Registers the schema of this class, creating the linked classes first when missing.
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // When realmSchema.c reports the class as already present, nothing is added and the entry
        // from realmSchema.e is returned instead.
        if (!realmSchema.c("OfflineDepartmentResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineDepartmentResponse");
            // The three boolean flags are the same for id and name except the last one, which is
            // true for id and false for name. The two validateTable checks on these columns also
            // go in opposite directions.
            realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            // Each link target is set up before the link field that names it is added, so
            // realmSchema.e can return the target's entry on the next line.
            if (!realmSchema.c("OfflineOwnerResponse")) {
                OfflineOwnerResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("owner", RealmFieldType.OBJECT, realmSchema.e("OfflineOwnerResponse"));
            if (!realmSchema.c("OfflineAudienceResponse")) {
                OfflineAudienceResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("audience", RealmFieldType.LIST, realmSchema.e("OfflineAudienceResponse"));
            if (!realmSchema.c("OfflineClassroomResponse")) {
                OfflineClassroomResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("classrooms", RealmFieldType.LIST, realmSchema.e("OfflineClassroomResponse"));
            if (!realmSchema.c("OfflineStandardResponse")) {
                // The standards target is set up through q1.kc rather than through a proxy class
                // named after the model.
                q1.kc(realmSchema);
            }
            realmObjectSchema.a("standards", RealmFieldType.LIST, realmSchema.e("OfflineStandardResponse"));
            if (!realmSchema.c("OfflineSubjectResponse")) {
                // The subjects target is set up through SubjectResponseRealmProxy, even though the
                // model type is OfflineSubjectResponse.
                SubjectResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("subjects", RealmFieldType.LIST, realmSchema.e("OfflineSubjectResponse"));
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineDepartmentResponse");
    }

    // Checks that the table in the Realm file matches the fields of this class.
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException
        // with the Realm's path. The order is: table exists, column count, primary key, then each
        // field's presence, type and link target.
        if (!sharedRealm.b0("class_OfflineDepartmentResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "The 'OfflineDepartmentResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineDepartmentResponse");
        final long columnCount = table.p();
        // Extra columns are tolerated only when allowExtraColumns is true, and then only with a
        // log line. For example, 9 columns with the flag set logs and goes on, 9 columns without
        // it throws, and 6 columns always throws.
        if (columnCount != 7L) {
            if (columnCount < 7L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 7 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
        }
        // Pairs table.r and table.s for every column. The field checks below look names up in this
        // map, so they do not depend on where a column sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long index = 0L; index < columnCount; index += 1L) {
            columnTypes.put(table.r(index), table.s(index));
        }

        // The index holder is built before the field checks so that the checks can use its indices
        // with table.E and table.t. It is returned only if every check passes.
        final a columnInfo = new a(sharedRealm, table);

        // When table.A() is true, the table is rejected, and the message names the column found at
        // table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // For id, the check throws when table.E is true. For name, it throws when table.E is
        // false. The two columns must therefore differ in this respect.
        if (table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("owner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'owner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("owner") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'OfflineOwnerResponse' for field 'owner'");
        }
        // For a link field, the target class's table must exist and must satisfy B against the
        // table that table.t returns for the column. The same pattern repeats for all five link
        // fields.
        if (!sharedRealm.b0("class_OfflineOwnerResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_OfflineOwnerResponse' for field 'owner'");
        }
        Table ownerTable = sharedRealm.T("class_OfflineOwnerResponse");
        if (!table.t(columnInfo.e).B(ownerTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmObject for field 'owner': '" + table.t(columnInfo.e).u() + "' expected - was '" + ownerTable.u()
                    + "'");
        }

        // The four list fields use shorter missing-field messages than id, name and owner, but
        // they go through the same three checks.
        if (!columnTypes.containsKey("audience")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audience'");
        }
        if (columnTypes.get("audience") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'OfflineAudienceResponse' for field 'audience'");
        }
        if (!sharedRealm.b0("class_OfflineAudienceResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_OfflineAudienceResponse' for field 'audience'");
        }
        Table audienceTable = sharedRealm.T("class_OfflineAudienceResponse");
        if (!table.t(columnInfo.f).B(audienceTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'audience': '" + table.t(columnInfo.f).u() + "' expected - was '"
                    + audienceTable.u() + "'");
        }

        if (!columnTypes.containsKey("classrooms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'classrooms'");
        }
        if (columnTypes.get("classrooms") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'OfflineClassroomResponse' for field 'classrooms'");
        }
        if (!sharedRealm.b0("class_OfflineClassroomResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_OfflineClassroomResponse' for field 'classrooms'");
        }
        Table classroomTable = sharedRealm.T("class_OfflineClassroomResponse");
        if (!table.t(columnInfo.g).B(classroomTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'classrooms': '" + table.t(columnInfo.g).u() + "' expected - was '"
                    + classroomTable.u() + "'");
        }

        if (!columnTypes.containsKey("standards")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'standards'");
        }
        if (columnTypes.get("standards") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'OfflineStandardResponse' for field 'standards'");
        }
        if (!sharedRealm.b0("class_OfflineStandardResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_OfflineStandardResponse' for field 'standards'");
        }
        Table standardTable = sharedRealm.T("class_OfflineStandardResponse");
        if (!table.t(columnInfo.h).B(standardTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'standards': '" + table.t(columnInfo.h).u() + "' expected - was '"
                    + standardTable.u() + "'");
        }

        if (!columnTypes.containsKey("subjects")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjects'");
        }
        if (columnTypes.get("subjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'OfflineSubjectResponse' for field 'subjects'");
        }
        if (!sharedRealm.b0("class_OfflineSubjectResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing class 'class_OfflineSubjectResponse' for field 'subjects'");
        }
        Table subjectTable = sharedRealm.T("class_OfflineSubjectResponse");
        if (!table.t(columnInfo.i).B(subjectTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmList type for field 'subjects': '" + table.t(columnInfo.i).u() + "' expected - was '"
                    + subjectTable.u() + "'");
        }

        // Reached only after all seven fields have passed their checks, so callers never get back
        // a partly checked holder.
        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix matches the names that validateTable passes to sharedRealm.b0 and
        // sharedRealm.T.
        return "class_OfflineDepartmentResponse";
    }

    public static OfflineDepartmentResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists the link fields present in the JSON, up to all five, and hands them to realm.P0.
        // Keys the JSON does not contain are never touched by the code below.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("owner")) {
            excludeFields.add("owner");
        }
        if (json.has("audience")) {
            excludeFields.add("audience");
        }
        if (json.has("classrooms")) {
            excludeFields.add("classrooms");
        }
        if (json.has("standards")) {
            excludeFields.add("standards");
        }
        if (json.has("subjects")) {
            excludeFields.add("subjects");
        }
        // The object is created before any field is read from the JSON. If a JSONException is
        // thrown later, it leaves the fields that came before it already set.
        OfflineDepartmentResponse obj = realm.P0(OfflineDepartmentResponse.class, true, excludeFields);

        // An explicit JSON null for id throws IllegalArgumentException, because id is an int. A
        // missing id key is simply skipped.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt from org.json throws JSONException when the value cannot be read as a
                // number, and a fractional value such as 3.7 becomes 3.
                obj.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // A JSON null clears the link. An object is built or updated through the owner proxy with
        // the same update flag and then linked.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                obj.realmSet$owner(null);
            } else {
                OfflineOwnerResponse ownerObj = OfflineOwnerResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                obj.realmSet$owner(ownerObj);
            }
        }
        // An explicit null goes through realmSet$audience(null). An array first clears the list,
        // then appends one element per entry in array order. So [a, b, c] gives a list of three,
        // and [] leaves the list empty.
        if (json.has("audience")) {
            if (json.isNull("audience")) {
                obj.realmSet$audience(null);
            } else {
                obj.realmGet$audience().clear();
                JSONArray array = json.getJSONArray("audience");
                for (int i = 0; i < array.length(); i++) {
                    OfflineAudienceResponse item = OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$audience().add(item);
                }
            }
        }
        if (json.has("classrooms")) {
            if (json.isNull("classrooms")) {
                obj.realmSet$classrooms(null);
            } else {
                obj.realmGet$classrooms().clear();
                JSONArray array = json.getJSONArray("classrooms");
                for (int i = 0; i < array.length(); i++) {
                    OfflineClassroomResponse item = OfflineClassroomResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$classrooms().add(item);
                }
            }
        }
        if (json.has("standards")) {
            if (json.isNull("standards")) {
                obj.realmSet$standards(null);
            } else {
                obj.realmGet$standards().clear();
                JSONArray array = json.getJSONArray("standards");
                for (int i = 0; i < array.length(); i++) {
                    // Standard entries are built through q1.jc, while the other lists use their
                    // own proxy classes.
                    OfflineStandardResponse item = q1.jc(realm, array.getJSONObject(i), update);
                    obj.realmGet$standards().add(item);
                }
            }
        }
        if (json.has("subjects")) {
            if (json.isNull("subjects")) {
                obj.realmSet$subjects(null);
            } else {
                obj.realmGet$subjects().clear();
                JSONArray array = json.getJSONArray("subjects");
                for (int i = 0; i < array.length(); i++) {
                    OfflineSubjectResponse item = SubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$subjects().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns the object as it is when it already belongs to a Realm with the same path. Otherwise
     * it returns the copy already in the cache for it, or makes one through copy.
     */
    public static OfflineDepartmentResponse copyOrUpdate(Realm realm, OfflineDepartmentResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This check runs before the same-path shortcut, so an object whose Realm has a different
        // b than realm.b throws even when the paths are equal.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looks the object up by key in the caller's map. A hit returns the earlier copy, so an
        // object that appears several times within one call graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineDepartmentResponse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static OfflineDepartmentResponse copy(Realm realm, OfflineDepartmentResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Repeats the cache lookup, because copy can also be called directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineDepartmentResponse) cachedRealmObject;
        } else {
            OfflineDepartmentResponse realmObject = realm.P0(OfflineDepartmentResponse.class, false, Collections.<String>emptyList());
            // Registers the new copy before any link is copied. A later lookup of newObject in the
            // same cache, including one made while its linked objects are copied, then gets this
            // copy instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$id(newObject.realmGet$id());
            realmObject.realmSet$name(newObject.realmGet$name());

            // A linked owner is either taken from the cache or copied with the same update flag
            // and cache. A null owner is written as null explicitly.
            OfflineOwnerResponse ownerObj = newObject.realmGet$owner();
            if (ownerObj != null) {
                OfflineOwnerResponse cacheownerObj = (OfflineOwnerResponse) cache.get(ownerObj);
                if (cacheownerObj != null) {
                    realmObject.realmSet$owner(cacheownerObj);
                } else {
                    realmObject.realmSet$owner(OfflineOwnerResponseRealmProxy.copyOrUpdate(realm, ownerObj, update, cache));
                }
            } else {
                realmObject.realmSet$owner(null);
            }

            // Elements are added in source order, and cached copies are reused. A null source list
            // leaves the new list as it was right after creation.
            RealmList<OfflineAudienceResponse> audienceList = newObject.realmGet$audience();
            if (audienceList != null) {
                RealmList<OfflineAudienceResponse> audienceRealmList = realmObject.realmGet$audience();
                for (int i = 0; i < audienceList.size(); i++) {
                    OfflineAudienceResponse audienceItem = audienceList.get(i);
                    OfflineAudienceResponse cacheaudience = (OfflineAudienceResponse) cache.get(audienceItem);
                    if (cacheaudience != null) {
                        audienceRealmList.add(cacheaudience);
                    } else {
                        audienceRealmList.add(OfflineAudienceResponseRealmProxy.copyOrUpdate(realm, audienceList.get(i), update, cache));
                    }
                }
            }

            RealmList<OfflineClassroomResponse> classroomsList = newObject.realmGet$classrooms();
            if (classroomsList != null) {
                RealmList<OfflineClassroomResponse> classroomsRealmList = realmObject.realmGet$classrooms();
                for (int i = 0; i < classroomsList.size(); i++) {
                    OfflineClassroomResponse classroomsItem = classroomsList.get(i);
                    OfflineClassroomResponse cacheclassrooms = (OfflineClassroomResponse) cache.get(classroomsItem);
                    if (cacheclassrooms != null) {
                        classroomsRealmList.add(cacheclassrooms);
                    } else {
                        classroomsRealmList.add(OfflineClassroomResponseRealmProxy.copyOrUpdate(realm, classroomsList.get(i), update, cache));
                    }
                }
            }

            RealmList<OfflineStandardResponse> standardsList = newObject.realmGet$standards();
            if (standardsList != null) {
                RealmList<OfflineStandardResponse> standardsRealmList = realmObject.realmGet$standards();
                for (int i = 0; i < standardsList.size(); i++) {
                    OfflineStandardResponse standardsItem = standardsList.get(i);
                    OfflineStandardResponse cachestandards = (OfflineStandardResponse) cache.get(standardsItem);
                    if (cachestandards != null) {
                        standardsRealmList.add(cachestandards);
                    } else {
                        // Standard elements that are not yet cached are copied through q1.ic.
                        standardsRealmList.add(q1.ic(realm, standardsList.get(i), update, cache));
                    }
                }
            }

            RealmList<OfflineSubjectResponse> subjectsList = newObject.realmGet$subjects();
            if (subjectsList != null) {
                RealmList<OfflineSubjectResponse> subjectsRealmList = realmObject.realmGet$subjects();
                for (int i = 0; i < subjectsList.size(); i++) {
                    OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                    OfflineSubjectResponse cachesubjects = (OfflineSubjectResponse) cache.get(subjectsItem);
                    if (cachesubjects != null) {
                        subjectsRealmList.add(cachesubjects);
                    } else {
                        subjectsRealmList.add(SubjectResponseRealmProxy.copyOrUpdate(realm, subjectsList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    // Writes the object and its links straight into the native table and returns the row index.
    public static long insert(Realm realm, OfflineDepartmentResponse object, Map<RealmModel, Long> cache) {
        // An object that already belongs to a Realm with the same path is not written again; the
        // value from its row's E() is returned instead.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e() != null && objectProxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().f().E();
            }
        }
        Table table = realm.W0(OfflineDepartmentResponse.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(OfflineDepartmentResponse.class);
        // Creates the row through OsObject.c before any cell is written. All the writes below use
        // the index it returns.
        long rowIndex = OsObject.c(realm.e, table);
        // Caches the new row index before links are followed. A linked insert that reaches this
        // object again then reuses the index instead of inserting it twice.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$id(), false);
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
        } else {
            // A null name is written with nativeSetNull, matching the null handling in
            // realmSet$name.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }

        OfflineOwnerResponse ownerObj = object.realmGet$owner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = OfflineOwnerResponseRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheowner, false);
        } else {
            // A null owner removes any existing link instead of leaving the cell as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
        }

        // Each list is cleared, then filled in order with the row index of every element. If the
        // same element appears twice, the first occurrence inserts it and caches its index, and
        // the second reuses that index, so both entries point to one row.
        long audienceNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.f, rowIndex);
        LinkView.nativeClear(audienceNativeLinkViewPtr);
        RealmList<OfflineAudienceResponse> audienceList = object.realmGet$audience();
        if (audienceList != null) {
            for (OfflineAudienceResponse audienceItem : audienceList) {
                Long cacheItemIndex = cache.get(audienceItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = OfflineAudienceResponseRealmProxy.insert(realm, audienceItem, cache);
                }
                LinkView.nativeAdd(audienceNativeLinkViewPtr, cacheItemIndex);
            }
        }

        long classroomsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.g, rowIndex);
        LinkView.nativeClear(classroomsNativeLinkViewPtr);
        RealmList<OfflineClassroomResponse> classroomsList = object.realmGet$classrooms();
        if (classroomsList != null) {
            for (OfflineClassroomResponse classroomsItem : classroomsList) {
                Long cacheItemIndex = cache.get(classroomsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = OfflineClassroomResponseRealmProxy.insert(realm, classroomsItem, cache);
                }
                LinkView.nativeAdd(classroomsNativeLinkViewPtr, cacheItemIndex);
            }
        }

        long standardsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.h, rowIndex);
        LinkView.nativeClear(standardsNativeLinkViewPtr);
        RealmList<OfflineStandardResponse> standardsList = object.realmGet$standards();
        if (standardsList != null) {
            for (OfflineStandardResponse standardsItem : standardsList) {
                Long cacheItemIndex = cache.get(standardsItem);
                if (cacheItemIndex == null) {
                    // Standard elements that are not yet cached are inserted through q1.mc.
                    cacheItemIndex = q1.mc(realm, standardsItem, cache);
                }
                LinkView.nativeAdd(standardsNativeLinkViewPtr, cacheItemIndex);
            }
        }

        long subjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.i, rowIndex);
        LinkView.nativeClear(subjectsNativeLinkViewPtr);
        RealmList<OfflineSubjectResponse> subjectsList = object.realmGet$subjects();
        if (subjectsList != null) {
            for (OfflineSubjectResponse subjectsItem : subjectsList) {
                Long cacheItemIndex = cache.get(subjectsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = SubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                }
                LinkView.nativeAdd(subjectsNativeLinkViewPtr, cacheItemIndex);
            }
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext. Before that call the result is null.
        return i;
    }

    @Override
    public int hashCode() {
        String realmName = i.e().getPath();
        String tableName = i.f().f().u();
        long rowIndex = i.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves. 5 stays 5, while
        // 4294967297 gives 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so an instance of any other class never compares equal
        // to this one, even if it points at the same row.
        if (OfflineDepartmentResponseRealmProxy.class != o.getClass()) return false;

        OfflineDepartmentResponseRealmProxy aOfflineDepartmentResponse = (OfflineDepartmentResponseRealmProxy) o;

        String path = i.e().getPath();
        String otherPath = aOfflineDepartmentResponse.i.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = i.f().f().u();
        String otherTableName = aOfflineDepartmentResponse.i.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (i.f().E() != aOfflineDepartmentResponse.i.f().E()) return false;

        return true;
    }

}
