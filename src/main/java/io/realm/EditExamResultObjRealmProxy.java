/*
 * Maps an EditExamResultObj onto a stored row of the table "class_EditExamResultObj", with nine
 * scalar columns plus an "info" list of links to OfflineAudienceResponse rows. validateTable
 * checks an existing table and returns the resolved column indexes in the nested holder a.
 * realm$injectObjectContext copies those indexes and the proxy state from the context in
 * BaseRealm.i, and every getter and setter then reaches the row through that state. The static
 * methods create the schema, build a managed object from JSON, copy an unmanaged object into a
 * Realm, or insert it straight into the table through native calls. The info list is always
 * handled by delegating each element to OfflineAudienceResponseRealmProxy with a shared cache.
 */
package io.realm;

import com.lorriro.calenderModule.Exam.EditExamResultObj;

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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of EditExamResultObj whose accessors work on a stored row rather than on plain fields.
 * The nine scalar fields plus the info list make up the ten columns that validateTable counts and
 * that the holder a indexes.
 */
public class EditExamResultObjRealmProxy extends EditExamResultObj
        implements RealmObjectProxy, EditExamResultObjRealmInterface {

    /**
     * Holds one column index per stored field. Fields c through l follow the fixed field order
     * exam_id, exam_name, total_mark, average, exam_date, send_sms, send_sms_parent,
     * send_sms_none, sms_deducted, info, and every accessor, insert and validateTable read them by
     * that position.
     */
    static final class a extends ColumnInfo {
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        /**
         * super gets 10, the number of column names that follow. Each field takes the result of
         * the call made with its column name and expected RealmFieldType, so a renamed or retyped
         * column must be changed here and in validateTable together.
         */
        a(SharedRealm sharedRealm, Table table) {
            super(10);
            this.c = a(table, "exam_id", RealmFieldType.INTEGER);
            this.d = a(table, "exam_name", RealmFieldType.STRING);
            this.e = a(table, "total_mark", RealmFieldType.STRING);
            this.f = a(table, "average", RealmFieldType.STRING);
            this.g = a(table, "exam_date", RealmFieldType.STRING);
            this.h = a(table, "send_sms", RealmFieldType.INTEGER);
            this.i = a(table, "send_sms_parent", RealmFieldType.INTEGER);
            this.j = a(table, "send_sms_none", RealmFieldType.INTEGER);
            this.k = a(table, "sms_deducted", RealmFieldType.INTEGER);
            this.l = a(table, "info", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by b. Copying the indexes is left to c so the list of fields to
         * copy exists in one place.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            // Returns a new holder built from this one and the given flag, so its indexes come
            // from c.
            return new a(this, mutable);
        }

        /**
         * Copies all ten indexes. A column added to the class must also be added here, or copies
         * keep Java's default of 0 for its index.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    /**
     * Column indexes for this proxy, set once in realm$injectObjectContext. Every accessor,
     * toString, hashCode and equals read columns through it.
     */
    private a a;
    /**
     * Proxy state, null until realm$injectObjectContext runs. Its non-null value is what makes
     * later calls to that method return early.
     */
    private ProxyState<EditExamResultObj> b;
    /**
     * Cached RealmList for info. It is built on the first realmGet$info call and the same instance
     * is returned from then on.
     */
    private RealmList<OfflineAudienceResponse> c;

    static {
        // Lists the ten field names in the same order as the index fields of a.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("exam_id");
        fieldNames.add("exam_name");
        fieldNames.add("total_mark");
        fieldNames.add("average");
        fieldNames.add("exam_date");
        fieldNames.add("send_sms");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_none");
        fieldNames.add("sms_deducted");
        fieldNames.add("info");
        Collections.unmodifiableList(fieldNames);
    }

    EditExamResultObjRealmProxy() {
        b.o();
    }

    /**
     * Runs at most once per proxy, because a non-null b makes it return at once. The context's c()
     * is cast to a, so the context must carry the column info for this class. The ProxyState takes
     * its four values from the same context, in the order shown.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        this.a = (a) objectContext.c();
        this.b = new ProxyState<EditExamResultObj>(this);
        b.q(objectContext.e());
        b.r(objectContext.f());
        b.n(objectContext.b());
        b.p(objectContext.d());
    }

    @SuppressWarnings("cast")
    public int realmGet$exam_id() {
        b.e().s();
        return (int) b.f().n(a.c);
    }

    /**
     * Setters take one of two paths. When b.h() is true, the write goes to the row's table using
     * the row index from E() and a final true argument, and only if b.c() also holds; otherwise
     * nothing is written. When b.h() is false, b.e().s() runs first and the value is set on the
     * row directly.
     */
    public void realmSet$exam_id(int value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                row.f().Q(a.c, row.E(), value, true);
            }
        } else {
            b.e().s();
            b.f().q(a.c, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$exam_name() {
        b.e().s();
        return (java.lang.String) b.f().J(a.d);
    }

    /**
     * A null value never reaches the string call. Both paths write it with a separate null call
     * instead, which works because validateTable requires this column to be nullable.
     */
    public void realmSet$exam_name(String value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                if (value == null) {
                    row.f().R(a.d, row.E(), true);
                } else {
                    row.f().T(a.d, row.E(), value, true);
                }
            }
        } else {
            b.e().s();
            if (value == null) {
                b.f().A(a.d);
            } else {
                b.f().d(a.d, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$total_mark() {
        b.e().s();
        return (java.lang.String) b.f().J(a.e);
    }

    /**
     * Same null handling as realmSet$exam_name, on column e.
     */
    public void realmSet$total_mark(String value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                if (value == null) {
                    row.f().R(a.e, row.E(), true);
                } else {
                    row.f().T(a.e, row.E(), value, true);
                }
            }
        } else {
            b.e().s();
            if (value == null) {
                b.f().A(a.e);
            } else {
                b.f().d(a.e, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$average() {
        b.e().s();
        return (java.lang.String) b.f().J(a.f);
    }

    /**
     * Same null handling as realmSet$exam_name, on column f.
     */
    public void realmSet$average(String value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                if (value == null) {
                    row.f().R(a.f, row.E(), true);
                } else {
                    row.f().T(a.f, row.E(), value, true);
                }
            }
        } else {
            b.e().s();
            if (value == null) {
                b.f().A(a.f);
            } else {
                b.f().d(a.f, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$exam_date() {
        b.e().s();
        return (java.lang.String) b.f().J(a.g);
    }

    /**
     * Same null handling as realmSet$exam_name, on column g.
     */
    public void realmSet$exam_date(String value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                if (value == null) {
                    row.f().R(a.g, row.E(), true);
                } else {
                    row.f().T(a.g, row.E(), value, true);
                }
            }
        } else {
            b.e().s();
            if (value == null) {
                b.f().A(a.g);
            } else {
                b.f().d(a.g, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$send_sms() {
        b.e().s();
        return (int) b.f().n(a.h);
    }

    /**
     * Same two-path int write as exam_id, on column h. An int has no null case, matching the
     * non-nullable column.
     */
    public void realmSet$send_sms(int value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                row.f().Q(a.h, row.E(), value, true);
            }
        } else {
            b.e().s();
            b.f().q(a.h, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$send_sms_parent() {
        b.e().s();
        return (int) b.f().n(a.i);
    }

    /**
     * Same two-path int write as exam_id, on column i.
     */
    public void realmSet$send_sms_parent(int value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                row.f().Q(a.i, row.E(), value, true);
            }
        } else {
            b.e().s();
            b.f().q(a.i, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$send_sms_none() {
        b.e().s();
        return (int) b.f().n(a.j);
    }

    /**
     * Same two-path int write as exam_id, on column j.
     */
    public void realmSet$send_sms_none(int value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                row.f().Q(a.j, row.E(), value, true);
            }
        } else {
            b.e().s();
            b.f().q(a.j, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$sms_deducted() {
        b.e().s();
        return (int) b.f().n(a.k);
    }

    /**
     * Same two-path int write as exam_id, on column k.
     */
    public void realmSet$sms_deducted(int value) {
        if (b.h()) {
            if (b.c()) {
                Row row = b.f();
                row.f().Q(a.k, row.E(), value, true);
            }
        } else {
            b.e().s();
            b.f().q(a.k, value);
        }
    }

    /**
     * The first call wraps the row's link list for column l in a RealmList tied to b.e() and
     * stores it in c. Later calls skip the lookup and return that same instance, so callers share
     * one list object.
     */
    public RealmList<OfflineAudienceResponse> realmGet$info() {
        b.e().s();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            LinkView linkView = b.f().l(a.l);
            c = new RealmList<OfflineAudienceResponse>(OfflineAudienceResponse.class, linkView, b.e());
            return c;
        }
    }

    /**
     * Replaces the links in column l with the given elements. On the b.h() path an unmanaged list
     * may first be rebuilt, after which control falls through to the shared part at the end. Each
     * element must be managed, valid and owned by the same Realm as this object, or
     * IllegalArgumentException is thrown. Elements checked before a failing one have already been
     * linked. For example, with [x managed here, y unmanaged] on the direct path, x is added and
     * then y throws.
     */
    public void realmSet$info(RealmList<OfflineAudienceResponse> value) {
        if (b.h()) {
            // createOrUpdateUsingJsonObject adds "info" to the exclude list passed to P0 whenever its JSON has that key, and
            // then fills the list itself. In that case this setter returns without touching the
            // links.
            if (!b.c() || b.d().contains("info")) {
                return;
            }
            // The list is rebuilt only when value is non-null and value.B() is false. A null value
            // skips the rebuild and reaches the shared part below as null.
            if (value != null && !value.B()) {
                Realm realm = (Realm) b.e();
                RealmList<OfflineAudienceResponse> original = value;
                value = new RealmList<OfflineAudienceResponse>();
                // Order is kept. Items that are null or already managed are taken as they are, and
                // any other item is replaced by the result of realm.I0 for it.
                for (OfflineAudienceResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }

        // Both paths reach this point: the direct path right away, and the b.h() path with the
        // list it may have rebuilt above.
        b.e().s();
        LinkView links = b.f().l(a.l);
        // links.c() runs before the null check, so it is applied even when value is null.
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Ownership is compared by object identity with b.e(), not by file path.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != b.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links the element's own row by the row index taken from its proxy state.
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());
        }
    }

    /**
     * Returns the existing schema when "EditExamResultObj" is already known. Otherwise it adds the
     * nine scalar fields, then the info list, and returns the new schema.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("EditExamResultObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("EditExamResultObj");
            // The last flag is true for every int field and false for every String field. validateTable
            // enforces the same split, so both places must change together.
            realmObjectSchema.b("exam_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("exam_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("total_mark", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("average", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("exam_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("send_sms_parent", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("send_sms_none", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("sms_deducted", RealmFieldType.INTEGER, false, false, true);
            // The info list needs the OfflineAudienceResponse schema from realmSchema.e, so that
            // schema is created first whenever it is absent.
            if (!realmSchema.c("OfflineAudienceResponse")) {
                OfflineAudienceResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("info", RealmFieldType.LIST, realmSchema.e("OfflineAudienceResponse"));
            return realmObjectSchema;
        }
        return realmSchema.e("EditExamResultObj");
    }

    /**
     * Checks an existing table against this model and returns its resolved column indexes. Any
     * mismatch throws RealmMigrationNeededException carrying the Realm path. Fields are checked in
     * order: presence, then type, then nullability, so only the first mismatch found is reported.
     */
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_EditExamResultObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EditExamResultObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_EditExamResultObj");
        final long columnCount = table.p();
        // For example, 9 columns always throw. 12 columns are only logged and accepted when
        // allowExtraColumns is true, and throw otherwise.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Keys types by column name, so the presence and type checks below do not depend on column
        // positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the field checks, because the nullability checks read their indexes from
        // it.
        final a columnInfo = new a(sharedRealm, table);

        // A true table.A() ends validation with an exception naming the column at table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("exam_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'exam_id' in existing Realm file.");
        }
        // Int fields must be non-nullable in the file, while the String fields below must be
        // nullable. This mirrors the last flag given to each field in createRealmObjectSchema.
        if (table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'exam_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exam_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exam_name' in existing Realm file.");
        }
        // A String column that is not nullable fails here, the opposite of the int check above.
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_name' is required. Either set @Required to field 'exam_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total_mark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_mark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_mark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'total_mark' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_mark' is required. Either set @Required to field 'total_mark' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("average")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'average' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("average") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'average' in existing Realm file.");
        }
        if (!table.E(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'average' is required. Either set @Required to field 'average' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exam_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exam_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exam_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exam_date' in existing Realm file.");
        }
        if (!table.E(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exam_date' is required. Either set @Required to field 'exam_date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'send_sms' in existing Realm file.");
        }
        if (table.E(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms' does support null values in the existing Realm file. Use corresponding boxed type for field 'send_sms' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms_parent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'send_sms_parent' in existing Realm file.");
        }
        if (table.E(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent' does support null values in the existing Realm file. Use corresponding boxed type for field 'send_sms_parent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms_none")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_none' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_none") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'send_sms_none' in existing Realm file.");
        }
        if (table.E(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_none' does support null values in the existing Realm file. Use corresponding boxed type for field 'send_sms_none' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sms_deducted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sms_deducted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sms_deducted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sms_deducted' in existing Realm file.");
        }
        if (table.E(columnInfo.k)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sms_deducted' does support null values in the existing Realm file. Use corresponding boxed type for field 'sms_deducted' or migrate using RealmObjectSchema.setNullable().");
        }
        // For info only presence, LIST type and the linked table are checked. There is no
        // nullability check.
        if (!columnTypes.containsKey("info")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'info'");
        }
        if (columnTypes.get("info") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineAudienceResponse' for field 'info'");
        }
        // The linked class is looked up only after the info column's type has passed, so a wrong
        // column type is reported first.
        if (!sharedRealm.b0("class_OfflineAudienceResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineAudienceResponse' for field 'info'");
        }
        Table linkedTable = sharedRealm.T("class_OfflineAudienceResponse");
        // Compares the table that column l links to with class_OfflineAudienceResponse. The
        // message names both tables.
        if (!table.t(columnInfo.l).B(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'info': '" + table.t(columnInfo.l).u() + "' expected - was '" + linkedTable.u() + "'");
        }

        return columnInfo;
    }

    /**
     * This name carries the "class_" prefix that validateTable uses when looking up the table.
     */
    public static String getTableName() {
        // Must match the name passed to sharedRealm.b0 and sharedRealm.T in validateTable.
        return "class_EditExamResultObj";
    }

    /**
     * Creates a new row through realm.P0 and copies each key that is present onto it. An absent
     * key leaves its field as created. JSON null on an int key throws IllegalArgumentException,
     * and JSON null on a String key stores null. The update flag is only passed on to the info
     * items. For example, {"exam_id":3,"send_sms":null} sets exam_id to 3 and then throws at
     * send_sms, with the row already created.
     */
    @SuppressWarnings("cast")
    public static EditExamResultObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized 1 because info is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("info")) {
            excludeFields.add("info");
        }
        EditExamResultObj obj = realm.P0(EditExamResultObj.class, true, excludeFields);

        if (json.has("exam_id")) {
            if (json.isNull("exam_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exam_id' to null.");
            } else {
                obj.realmSet$exam_id((int) json.getInt("exam_id"));
            }
        }
        if (json.has("exam_name")) {
            if (json.isNull("exam_name")) {
                obj.realmSet$exam_name(null);
            } else {
                obj.realmSet$exam_name((String) json.getString("exam_name"));
            }
        }
        if (json.has("total_mark")) {
            if (json.isNull("total_mark")) {
                obj.realmSet$total_mark(null);
            } else {
                obj.realmSet$total_mark((String) json.getString("total_mark"));
            }
        }
        if (json.has("average")) {
            if (json.isNull("average")) {
                obj.realmSet$average(null);
            } else {
                obj.realmSet$average((String) json.getString("average"));
            }
        }
        if (json.has("exam_date")) {
            if (json.isNull("exam_date")) {
                obj.realmSet$exam_date(null);
            } else {
                obj.realmSet$exam_date((String) json.getString("exam_date"));
            }
        }
        if (json.has("send_sms")) {
            if (json.isNull("send_sms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'send_sms' to null.");
            } else {
                obj.realmSet$send_sms((int) json.getInt("send_sms"));
            }
        }
        if (json.has("send_sms_parent")) {
            if (json.isNull("send_sms_parent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'send_sms_parent' to null.");
            } else {
                obj.realmSet$send_sms_parent((int) json.getInt("send_sms_parent"));
            }
        }
        if (json.has("send_sms_none")) {
            if (json.isNull("send_sms_none")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'send_sms_none' to null.");
            } else {
                obj.realmSet$send_sms_none((int) json.getInt("send_sms_none"));
            }
        }
        if (json.has("sms_deducted")) {
            if (json.isNull("sms_deducted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sms_deducted' to null.");
            } else {
                obj.realmSet$sms_deducted((int) json.getInt("sms_deducted"));
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                // With info excluded at creation, realmSet$info's early return for excluded fields
                // applies when b.h() and b.c() hold.
                obj.realmSet$info(null);
            } else {
                // Present JSON replaces the whole list rather than merging into it. Each item is
                // built by OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject with the same update flag.
                obj.realmGet$info().clear();
                JSONArray array = json.getJSONArray("info");
                // Items are appended in array order, so the stored list keeps the JSON order.
                for (int i = 0; i < array.length(); i++) {
                    OfflineAudienceResponse item = OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$info().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * The cache maps each source object to its managed copy for the whole copy pass and is shared
     * with OfflineAudienceResponseRealmProxy.copyOrUpdate.
     */
    public static EditExamResultObj copyOrUpdate(Realm realm, EditExamResultObj object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object whose Realm's b differs from this realm's b is rejected. One held by a Realm
        // at the same path is returned with no copy. Otherwise a cached copy is reused, or copy
        // builds a new one.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path only, so an object from another Realm instance opened on the
        // same file is returned unchanged.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EditExamResultObj) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed object and copies every field from newObject into it. The cache is
     * checked first, so a source seen earlier in the same pass gets its existing copy.
     */
    public static EditExamResultObj copy(Realm realm, EditExamResultObj newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EditExamResultObj) cachedRealmObject;
        } else {
            // P0 is called with false and no excluded fields, which differs from createOrUpdateUsingJsonObject's true with a
            // possible 'info' exclusion.
            EditExamResultObj realmObject = realm.P0(EditExamResultObj.class, false, Collections.<String>emptyList());
            // The copy is cached before any field is set, so lookups of newObject later in this
            // pass, including from nested copies, return it instead of copying again.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            realmObject.realmSet$exam_id(newObject.realmGet$exam_id());
            realmObject.realmSet$exam_name(newObject.realmGet$exam_name());
            realmObject.realmSet$total_mark(newObject.realmGet$total_mark());
            realmObject.realmSet$average(newObject.realmGet$average());
            realmObject.realmSet$exam_date(newObject.realmGet$exam_date());
            realmObject.realmSet$send_sms(newObject.realmGet$send_sms());
            realmObject.realmSet$send_sms_parent(newObject.realmGet$send_sms_parent());
            realmObject.realmSet$send_sms_none(newObject.realmGet$send_sms_none());
            realmObject.realmSet$sms_deducted(newObject.realmGet$sms_deducted());

            // A null source list adds nothing. Otherwise items are appended in order, each taken
            // from the cache or copied through OfflineAudienceResponseRealmProxy.copyOrUpdate with
            // the same cache and update flag.
            RealmList<OfflineAudienceResponse> infoList = newObject.realmGet$info();
            if (infoList != null) {
                RealmList<OfflineAudienceResponse> infoRealmList = realmObject.realmGet$info();
                for (int i = 0; i < infoList.size(); i++) {
                    OfflineAudienceResponse infoItem = infoList.get(i);
                    OfflineAudienceResponse cacheinfo = (OfflineAudienceResponse) cache.get(infoItem);
                    if (cacheinfo != null) {
                        infoRealmList.add(cacheinfo);
                    } else {
                        infoRealmList.add(OfflineAudienceResponseRealmProxy.copyOrUpdate(realm, infoList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table through native setters, without building a proxy,
     * and returns its row index. An object already managed by a Realm at the same path just
     * returns its existing row index. The cache maps each source object to its row index for the
     * whole insert pass.
     */
    public static long insert(Realm realm, EditExamResultObj object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(EditExamResultObj.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(EditExamResultObj.class);
        // A new row is always added here; unlike copyOrUpdate, this method never looks up an existing row.
        long rowIndex = OsObject.c(realm.e, table);
        // Cached before the list loop, so any later reference to this object in the same pass
        // reuses rowIndex.
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$exam_id(), false);

        // Null strings are written with nativeSetNull, because nativeSetString is only called with
        // a non-null value.
        String realmGet$exam_name = object.realmGet$exam_name();
        if (realmGet$exam_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$exam_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }

        String realmGet$total_mark = object.realmGet$total_mark();
        if (realmGet$total_mark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$total_mark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        String realmGet$average = object.realmGet$average();
        if (realmGet$average != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$average, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        String realmGet$exam_date = object.realmGet$exam_date();
        if (realmGet$exam_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$exam_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        // The four int fields go in directly. They have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$send_sms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$send_sms_parent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$send_sms_none(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$sms_deducted(), false);

        // nativeClear runs on this row's list before linking. Each list occurrence adds one link,
        // in list order, and a null list leaves it cleared.
        long infoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.l, rowIndex);
        LinkView.nativeClear(infoNativeLinkViewPtr);
        RealmList<OfflineAudienceResponse> infoList = object.realmGet$info();
        if (infoList != null) {
            for (OfflineAudienceResponse infoItem : infoList) {
                // Items missing from the cache are inserted through OfflineAudienceResponseRealmProxy.insert. The index it returns is
                // what gets linked.
                Long cacheItemIndexinfo = cache.get(infoItem);
                if (cacheItemIndexinfo == null) {
                    cacheItemIndexinfo = OfflineAudienceResponseRealmProxy.insert(realm, infoItem, cache);
                }
                LinkView.nativeAdd(infoNativeLinkViewPtr, cacheItemIndexinfo);
            }
        }

        return rowIndex;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {name:value}, separated by commas. A null string is shown as the
        // text null, and info appears only as its size. For example, exam_id 4 with 2 info items
        // gives "EditExamResultObj =
        // proxy[{exam_id:4},...,{info:RealmList<OfflineAudienceResponse>[2]}]".
        StringBuilder stringBuilder = new StringBuilder("EditExamResultObj = proxy[");
        stringBuilder.append("{exam_id:");
        stringBuilder.append(realmGet$exam_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exam_name:");
        stringBuilder.append(realmGet$exam_name() != null ? realmGet$exam_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_mark:");
        stringBuilder.append(realmGet$total_mark() != null ? realmGet$total_mark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{average:");
        stringBuilder.append(realmGet$average() != null ? realmGet$average() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exam_date:");
        stringBuilder.append(realmGet$exam_date() != null ? realmGet$exam_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms:");
        stringBuilder.append(realmGet$send_sms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_parent:");
        stringBuilder.append(realmGet$send_sms_parent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_none:");
        stringBuilder.append(realmGet$send_sms_none());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sms_deducted:");
        stringBuilder.append(realmGet$sms_deducted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append("RealmList<OfflineAudienceResponse>[").append(realmGet$info().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.e().getPath();
        String tableName = b.f().f().u();
        long rowIndex = b.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EditExamResultObjRealmProxy.class != o.getClass()) return false;

        EditExamResultObjRealmProxy aEditExamResultObj = (EditExamResultObjRealmProxy)o;

        String path = b.e().getPath();
        String otherPath = aEditExamResultObj.b.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().f().u();
        String otherTableName = aEditExamResultObj.b.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().E() != aEditExamResultObj.b.f().E()) return false;

        return true;
    }
}
