/*
 * Maps the OfflineClassInfo model onto a Realm table of 35 columns: seven int, twenty-three
 * nullable String and five boolean fields. The nested column-info class finds each field's column
 * index once. Every accessor then reads or writes the current Row through those indices, guarded
 * by checkIfValid, and writes made while the object is still being built take a separate path. The
 * static helpers create managed rows from JSON, copy objects into a Realm, insert rows through
 * native table calls, declare the schema, and check that an existing file's table matches this
 * model. equals and hashCode identify a proxy by Realm path, table name and row index, never by
 * field values.
 */
package io.realm;

import app.model.OfflineClassInfo;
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

/**
 * Subclasses the model so that each realmGet$ and realmSet$ call is redirected from plain Java
 * fields to the row held in proxyState, with columnInfo saying which column each field lives in.
 * Both instance fields stay null until realm$injectObjectContext runs, so no accessor can be used
 * before that.
 */
@SuppressWarnings("all")
public class DefaultClassObjRealmProxy extends OfflineClassInfo
    implements RealmObjectProxy, DefaultClassObjRealmProxyInterface {

    /**
     * Holds the column index of every persisted field, found by column name in the table passed to
     * the first constructor. The names here must match those in createRealmObjectSchema,
     * validateTable and the static name list exactly, including the capitalised 'Create_By' and
     * 'Profile_pic'. A mismatch in any one place lets the lookup and the checks disagree about
     * which column a field uses.
     */
    static final class DefaultClassObjColumnInfo extends ColumnInfo {
        /**
         * One long per column, in the same order as the schema. These are column positions inside
         * the table, not row numbers, so one instance describes every row of the table.
         */
        long classIdIndex;
        long activeDiscussionIndex;
        long canPostTopicIndex;
        long canStoreMatIndex;
        long capacityIndex;
        long subjectCapacityIndex;
        long typIndex;
        long classNameIndex;
        long userIdIndex;
        long createByIndex;
        long userStatusIndex;
        long profilePicIndex;
        long createOnIndex;
        long lastUpdateIndex;
        long verifiedIndex;
        long isActiveIndex;
        long storesIndex;
        long testsIndex;
        long membersIndex;
        long membersIosIndex;
        long paidMaterialsIndex;
        long freeMaterialsIndex;
        long isJoinedIndex;
        long canTestIndex;
        long isDefaultIndex;
        long classTeachersIndex;
        long descriptionIndex;
        long colorCodeIndex;
        long classTeacherRightsIndex;
        long subjectTeacherRightsIndex;
        long isAdminIndex;
        long isPremiumIndex;
        long canDisplayDiscussionIndex;
        long canDisplayQuizIndex;
        long canDisplayLibraryIndex;

        /**
         * Builds the index map for a live table. The realm parameter is not read; only the table
         * is consulted, and each call below both records the expected type and returns the index.
         */
        DefaultClassObjColumnInfo(SharedRealm realm, Table table) {
            // 35 is the number of column details reserved, matching the 7 int, 23 String and 5
            // boolean columns registered below and the count validateTable requires. Adding or
            // removing a field means changing this number, the registrations, both copy methods,
            // the schema entries and every hard-coded 35 in validateTable together.
            super(35);
            // INTEGER here pairs with the int accessors, which store and fetch the value with
            // setLong and getLong on this index and narrow it back to int on read.
            this.classIdIndex = addColumnDetails(table, "class_id", RealmFieldType.INTEGER);
            this.activeDiscussionIndex = addColumnDetails(table, "active_discussion", RealmFieldType.INTEGER);
            this.canPostTopicIndex = addColumnDetails(table, "can_post_topic", RealmFieldType.INTEGER);
            this.canStoreMatIndex = addColumnDetails(table, "can_store_mat", RealmFieldType.INTEGER);
            this.capacityIndex = addColumnDetails(table, "capacity", RealmFieldType.INTEGER);
            this.subjectCapacityIndex = addColumnDetails(table, "subject_capacity", RealmFieldType.INTEGER);
            this.typIndex = addColumnDetails(table, "typ", RealmFieldType.INTEGER);
            // From class_name through subject_teacher_rights the columns are STRING; their setters
            // and the insert path treat null as a valid value and store it with a separate null
            // call.
            this.classNameIndex = addColumnDetails(table, "class_name", RealmFieldType.STRING);
            this.userIdIndex = addColumnDetails(table, "user_id", RealmFieldType.STRING);
            this.createByIndex = addColumnDetails(table, "Create_By", RealmFieldType.STRING);
            this.userStatusIndex = addColumnDetails(table, "user_status", RealmFieldType.STRING);
            this.profilePicIndex = addColumnDetails(table, "Profile_pic", RealmFieldType.STRING);
            this.createOnIndex = addColumnDetails(table, "create_on", RealmFieldType.STRING);
            this.lastUpdateIndex = addColumnDetails(table, "last_update", RealmFieldType.STRING);
            this.verifiedIndex = addColumnDetails(table, "verified", RealmFieldType.STRING);
            this.isActiveIndex = addColumnDetails(table, "is_active", RealmFieldType.STRING);
            this.storesIndex = addColumnDetails(table, "stores", RealmFieldType.STRING);
            this.testsIndex = addColumnDetails(table, "tests", RealmFieldType.STRING);
            this.membersIndex = addColumnDetails(table, "members", RealmFieldType.STRING);
            this.membersIosIndex = addColumnDetails(table, "members_ios", RealmFieldType.STRING);
            this.paidMaterialsIndex = addColumnDetails(table, "paid_materials", RealmFieldType.STRING);
            this.freeMaterialsIndex = addColumnDetails(table, "free_materials", RealmFieldType.STRING);
            this.isJoinedIndex = addColumnDetails(table, "is_joined", RealmFieldType.STRING);
            this.canTestIndex = addColumnDetails(table, "can_test", RealmFieldType.STRING);
            this.isDefaultIndex = addColumnDetails(table, "is_default", RealmFieldType.STRING);
            this.classTeachersIndex = addColumnDetails(table, "class_teachers", RealmFieldType.STRING);
            this.descriptionIndex = addColumnDetails(table, "description", RealmFieldType.STRING);
            this.colorCodeIndex = addColumnDetails(table, "color_code", RealmFieldType.STRING);
            this.classTeacherRightsIndex = addColumnDetails(table, "class_teacher_rights", RealmFieldType.STRING);
            this.subjectTeacherRightsIndex = addColumnDetails(table, "subject_teacher_rights", RealmFieldType.STRING);
            // The last five columns are BOOLEAN and, like the int columns, are declared required
            // in the schema, so they can never hold null.
            this.isAdminIndex = addColumnDetails(table, "is_admin", RealmFieldType.BOOLEAN);
            this.isPremiumIndex = addColumnDetails(table, "is_premium", RealmFieldType.BOOLEAN);
            this.canDisplayDiscussionIndex = addColumnDetails(table, "can_display_discussion", RealmFieldType.BOOLEAN);
            this.canDisplayQuizIndex = addColumnDetails(table, "can_display_quiz", RealmFieldType.BOOLEAN);
            this.canDisplayLibraryIndex = addColumnDetails(table, "can_display_library", RealmFieldType.BOOLEAN);
        }

        /**
         * Snapshot constructor: the superclass takes the shared details and the mutable flag, and
         * the typed index fields, which the superclass does not know about, are then copied across
         * by hand.
         */
        DefaultClassObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field would keep Java's default of 0, so every
            // accessor on the copy would read or write column 0, the class_id column.
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same 35 indices; the mutable flag is passed straight
         * through to the superclass constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DefaultClassObjColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be DefaultClassObjColumnInfo instances, or the casts throw
         * ClassCastException. Every one of the 35 index fields is assigned, so a newly added field
         * that is left out here keeps its old or zero index in the destination and points at the
         * wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DefaultClassObjColumnInfo src = (DefaultClassObjColumnInfo) rawSrc;
            final DefaultClassObjColumnInfo dst = (DefaultClassObjColumnInfo) rawDst;
            dst.classIdIndex = src.classIdIndex;
            dst.activeDiscussionIndex = src.activeDiscussionIndex;
            dst.canPostTopicIndex = src.canPostTopicIndex;
            dst.canStoreMatIndex = src.canStoreMatIndex;
            dst.capacityIndex = src.capacityIndex;
            dst.subjectCapacityIndex = src.subjectCapacityIndex;
            dst.typIndex = src.typIndex;
            dst.classNameIndex = src.classNameIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.createByIndex = src.createByIndex;
            dst.userStatusIndex = src.userStatusIndex;
            dst.profilePicIndex = src.profilePicIndex;
            dst.createOnIndex = src.createOnIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.verifiedIndex = src.verifiedIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.storesIndex = src.storesIndex;
            dst.testsIndex = src.testsIndex;
            dst.membersIndex = src.membersIndex;
            dst.membersIosIndex = src.membersIosIndex;
            dst.paidMaterialsIndex = src.paidMaterialsIndex;
            dst.freeMaterialsIndex = src.freeMaterialsIndex;
            dst.isJoinedIndex = src.isJoinedIndex;
            dst.canTestIndex = src.canTestIndex;
            dst.isDefaultIndex = src.isDefaultIndex;
            dst.classTeachersIndex = src.classTeachersIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.colorCodeIndex = src.colorCodeIndex;
            dst.classTeacherRightsIndex = src.classTeacherRightsIndex;
            dst.subjectTeacherRightsIndex = src.subjectTeacherRightsIndex;
            dst.isAdminIndex = src.isAdminIndex;
            dst.isPremiumIndex = src.isPremiumIndex;
            dst.canDisplayDiscussionIndex = src.canDisplayDiscussionIndex;
            dst.canDisplayQuizIndex = src.canDisplayQuizIndex;
            dst.canDisplayLibraryIndex = src.canDisplayLibraryIndex;
        }
    }

    /**
     * Column indices used by every accessor; assigned once in realm$injectObjectContext from the
     * current thread's object context and never replaced afterwards.
     */
    private DefaultClassObjColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and records whether construction is still in progress.
     * It is null until realm$injectObjectContext runs, so an accessor called earlier throws
     * NullPointerException.
     */
    private ProxyState<OfflineClassInfo> proxyState;
    static {
        // Collects the persisted field names in the same order as the column registrations and
        // schema entries, 35 names in all.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("class_id");
        fieldNames.add("active_discussion");
        fieldNames.add("can_post_topic");
        fieldNames.add("can_store_mat");
        fieldNames.add("capacity");
        fieldNames.add("subject_capacity");
        fieldNames.add("typ");
        fieldNames.add("class_name");
        fieldNames.add("user_id");
        fieldNames.add("Create_By");
        fieldNames.add("user_status");
        fieldNames.add("Profile_pic");
        fieldNames.add("create_on");
        fieldNames.add("last_update");
        fieldNames.add("verified");
        fieldNames.add("is_active");
        fieldNames.add("stores");
        fieldNames.add("tests");
        fieldNames.add("members");
        fieldNames.add("members_ios");
        fieldNames.add("paid_materials");
        fieldNames.add("free_materials");
        fieldNames.add("is_joined");
        fieldNames.add("can_test");
        fieldNames.add("is_default");
        fieldNames.add("class_teachers");
        fieldNames.add("description");
        fieldNames.add("color_code");
        fieldNames.add("class_teacher_rights");
        fieldNames.add("subject_teacher_rights");
        fieldNames.add("is_admin");
        fieldNames.add("is_premium");
        fieldNames.add("can_display_discussion");
        fieldNames.add("can_display_quiz");
        fieldNames.add("can_display_library");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, or the call throws;
     * realm$injectObjectContext is what assigns it. OfflineClassInfo's constructor finishes before
     * this body starts, so any setter it calls still sees the object as under construction. After
     * this line every setter takes its second path: validity check, then a direct write to the
     * row.
     */
    DefaultClassObjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread object context into this proxy: column info, Realm, row, whether
     * default values are kept, and which fields are excluded. It reads BaseRealm.objectContext for
     * the current thread, so the values it picks up are whatever that thread's context holds at
     * this moment.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the first context instead of replacing
        // it with whatever the thread-local holds later.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext cacheEntry = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this model's table; column info of any
        // other class fails here with ClassCastException.
        this.columnInfo = (DefaultClassObjColumnInfo) cacheEntry.getColumnInfo();
        // The new ProxyState takes this proxy as its owner, and the four setters below store the
        // context's values in it, so the proxy keeps its own references even after the
        // thread-local entry changes.
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(cacheEntry.getRealm());
        proxyState.setRow$realm(cacheEntry.getRow());
        // acceptDefaultValue decides whether writes made while the object is under construction
        // are stored or dropped, as the first branch of each setter shows.
        proxyState.setAcceptDefaultValue$realm(cacheEntry.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(cacheEntry.getExcludeFields());
    }

    /**
     * Every getter starts with checkIfValid, which throws when the Realm is closed or used from a
     * thread other than its own, so a stale proxy fails before reading the row.
     */
    @Override
    public int realmGet$class_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Columns hold 64-bit integers and the cast keeps the low 32 bits. Values written through
        // realmSet$class_id are ints, so they come back unchanged; a stored 4294967301 would read
        // as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.classIdIndex);
    }

    /**
     * Setters have two paths. While the proxy is under construction the write goes through the
     * Table with the default flag set, or is skipped entirely; afterwards it goes through the Row
     * after the same validity check the getters use.
     */
    @Override
    public void realmSet$class_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context says default values are not accepted, values assigned during
            // construction are discarded, so the row keeps what it already held rather than the
            // model's initial value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table by row index instead of through the Row, and the trailing
            // true marks the value as a default. No checkIfValid is made on this path.
            row.getTable().setLong(columnInfo.classIdIndex, row.getIndex(), value, true);
        } else {
            // Outside construction every write is preceded by the validity check, so writing
            // through a closed Realm or from the wrong thread throws before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.classIdIndex, value);
        }
    }

    /**
     * Reads active_discussion through activeDiscussionIndex with the same check-then-narrow steps
     * as realmGet$class_id; an int written here round-trips exactly.
     */
    @Override
    public int realmGet$active_discussion() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.activeDiscussionIndex);
    }

    /**
     * A JSON value of 2 from createOrUpdateUsingJsonObject arrives here after construction has
     * finished, so it takes the else branch: validity check, then Row.setLong with 2 widened to
     * 2L.
     */
    @Override
    public void realmSet$active_discussion(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.activeDiscussionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.activeDiscussionIndex, value);
        }
    }

    /**
     * can_post_topic is held as a full int, not a flag: the column is INTEGER, and any int from
     * -2147483648 to 2147483647 round-trips unchanged through this getter and its setter.
     */
    @Override
    public int realmGet$can_post_topic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.canPostTopicIndex);
    }

    /**
     * A value given to can_post_topic inside the model's constructor is dropped when
     * acceptDefaultValue is false, so a row made by copy keeps its prior contents until copy sets
     * the source's value.
     */
    @Override
    public void realmSet$can_post_topic(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.canPostTopicIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.canPostTopicIndex, value);
        }
    }

    /**
     * can_store_mat is copied verbatim by copy and insert; neither path checks its range, so
     * whatever int the source holds is stored.
     */
    @Override
    public int realmGet$can_store_mat() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.canStoreMatIndex);
    }

    @Override
    public void realmSet$can_store_mat(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.canStoreMatIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.canStoreMatIndex, value);
        }
    }

    /**
     * capacity has no bounds check anywhere in this class; a negative capacity such as -1 from
     * JSON is stored and read back as -1.
     */
    @Override
    public int realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.capacityIndex);
    }

    /**
     * Only the write itself differs between branches; both store the int widened to long in
     * capacityIndex.
     */
    @Override
    public void realmSet$capacity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.capacityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.capacityIndex, value);
        }
    }

    /**
     * subject_capacity has its own column index and JSON key, and nothing here relates it to
     * capacity; either can exceed the other.
     */
    @Override
    public int realmGet$subject_capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subjectCapacityIndex);
    }

    @Override
    public void realmSet$subject_capacity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subjectCapacityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.subjectCapacityIndex, value);
        }
    }

    /**
     * typ is spelled 'typ' as column name, JSON key and schema name; renaming one side alone
     * breaks the name lookup in the column info and the presence check in validateTable.
     */
    @Override
    public int realmGet$typ() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typIndex);
    }

    @Override
    public void realmSet$typ(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typIndex, value);
        }
    }

    /**
     * String getters return null for a null cell; callers such as toString substitute the text
     * "null" themselves.
     */
    @Override
    public String realmGet$class_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classNameIndex);
    }

    /**
     * Null is sent to setNull rather than passed to setString, on both the construction path and
     * the normal path. The column is nullable, as validateTable requires, so a stored null reads
     * back as null from realmGet$class_name.
     */
    @Override
    public void realmSet$class_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.classNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.classNameIndex, value);
            }
        }
    }

    /**
     * user_id is an ordinary optional string here: the schema gives it no primary-key or index
     * flag, so several rows may hold the same value.
     */
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Under construction a null user_id is written with Table.setNull and the default flag,
     * matching the non-null Table.setString call beside it.
     */
    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    /**
     * The column is named 'Create_By' with capitals; the getter, setter, JSON key, schema entry
     * and validateTable check all use this exact spelling.
     */
    @Override
    public String realmGet$Create_By() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createByIndex);
    }

    /**
     * Same null split as the other String setters; a null Create_By from JSON or from copy ends in
     * the setNull branch.
     */
    @Override
    public void realmSet$Create_By(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createByIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createByIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createByIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createByIndex, value);
            }
        }
    }

    /**
     * user_status is returned exactly as stored; no parsing or mapping happens in this class.
     */
    @Override
    public String realmGet$user_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userStatusIndex);
    }

    @Override
    public void realmSet$user_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userStatusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userStatusIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userStatusIndex, value);
            }
        }
    }

    /**
     * 'Profile_pic' is another capitalised name; the JSON lookups use has, isNull and getString
     * with this exact key, so an input key spelled 'profile_pic' is ignored.
     */
    @Override
    public String realmGet$Profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profilePicIndex);
    }

    /**
     * Outside construction, an empty string "" takes the setString branch and stays an empty
     * string; only a real null clears the cell.
     */
    @Override
    public void realmSet$Profile_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.profilePicIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.profilePicIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.profilePicIndex, value);
            }
        }
    }

    /**
     * create_on is a String column, not a date type, so no conversion or validation occurs on read
     * or write; the text comes back exactly as written.
     */
    @Override
    public String realmGet$create_on() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createOnIndex);
    }

    @Override
    public void realmSet$create_on(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createOnIndex, value);
            }
        }
    }

    /**
     * last_update is likewise stored as text and returned as is; any comparison of these values is
     * a string comparison.
     */
    @Override
    public String realmGet$last_update() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastUpdateIndex);
    }

    @Override
    public void realmSet$last_update(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastUpdateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastUpdateIndex, value);
            }
        }
    }

    /**
     * verified is a String column, so values like "1" or "true" are kept exactly as given; nothing
     * here turns them into a boolean.
     */
    @Override
    public String realmGet$verified() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.verifiedIndex);
    }

    @Override
    public void realmSet$verified(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.verifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.verifiedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.verifiedIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.verifiedIndex, value);
            }
        }
    }

    /**
     * is_active is a String column, unlike is_admin and the other four BOOLEAN columns, so its
     * JSON value is read with getString and not getBoolean.
     */
    @Override
    public String realmGet$is_active() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isActiveIndex);
    }

    @Override
    public void realmSet$is_active(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isActiveIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isActiveIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isActiveIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.isActiveIndex, value);
            }
        }
    }

    /**
     * stores is read back as a single string; whatever structure its text has is left to callers.
     */
    @Override
    public String realmGet$stores() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storesIndex);
    }

    @Override
    public void realmSet$stores(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.storesIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.storesIndex, value);
            }
        }
    }

    /**
     * tests, like stores, is stored as one text cell with no parsing in this class.
     */
    @Override
    public String realmGet$tests() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.testsIndex);
    }

    @Override
    public void realmSet$tests(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.testsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.testsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.testsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.testsIndex, value);
            }
        }
    }

    /**
     * members and members_ios are two independent columns; writing one never touches the other.
     */
    @Override
    public String realmGet$members() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.membersIndex);
    }

    @Override
    public void realmSet$members(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.membersIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.membersIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.membersIndex, value);
            }
        }
    }

    /**
     * members_ios follows the same optional-string rules as members: null allowed, text returned
     * unchanged.
     */
    @Override
    public String realmGet$members_ios() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.membersIosIndex);
    }

    @Override
    public void realmSet$members_ios(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membersIosIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.membersIosIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.membersIosIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.membersIosIndex, value);
            }
        }
    }

    /**
     * paid_materials and free_materials hold text; any counting or parsing of them happens outside
     * this class.
     */
    @Override
    public String realmGet$paid_materials() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paidMaterialsIndex);
    }

    @Override
    public void realmSet$paid_materials(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paidMaterialsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paidMaterialsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.paidMaterialsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.paidMaterialsIndex, value);
            }
        }
    }

    /**
     * A row whose free_materials was never set and whose source was null reads as null here,
     * because copy and insert pass null through to setNull.
     */
    @Override
    public String realmGet$free_materials() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.freeMaterialsIndex);
    }

    @Override
    public void realmSet$free_materials(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.freeMaterialsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.freeMaterialsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.freeMaterialsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.freeMaterialsIndex, value);
            }
        }
    }

    /**
     * is_joined is a String column, not a boolean, so a JSON value "1" and a value "yes" are both
     * stored exactly as given.
     */
    @Override
    public String realmGet$is_joined() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isJoinedIndex);
    }

    @Override
    public void realmSet$is_joined(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isJoinedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isJoinedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isJoinedIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.isJoinedIndex, value);
            }
        }
    }

    /**
     * can_test is also text; nothing in this class compares it to a fixed set of values.
     */
    @Override
    public String realmGet$can_test() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.canTestIndex);
    }

    @Override
    public void realmSet$can_test(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.canTestIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.canTestIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.canTestIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.canTestIndex, value);
            }
        }
    }

    /**
     * is_default is a String column as well, so null, "" and any other text are all possible
     * results.
     */
    @Override
    public String realmGet$is_default() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isDefaultIndex);
    }

    @Override
    public void realmSet$is_default(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDefaultIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isDefaultIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isDefaultIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.isDefaultIndex, value);
            }
        }
    }

    /**
     * class_teachers is one optional text cell; no list type is used for it in this schema.
     */
    @Override
    public String realmGet$class_teachers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classTeachersIndex);
    }

    @Override
    public void realmSet$class_teachers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classTeachersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classTeachersIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.classTeachersIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.classTeachersIndex, value);
            }
        }
    }

    /**
     * description is returned unchanged, including null when never set.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * color_code is stored exactly as given; no colour-format check is made anywhere here.
     */
    @Override
    public String realmGet$color_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorCodeIndex);
    }

    @Override
    public void realmSet$color_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.colorCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.colorCodeIndex, value);
            }
        }
    }

    /**
     * class_teacher_rights and subject_teacher_rights are separate optional string columns with no
     * checks on their content.
     */
    @Override
    public String realmGet$class_teacher_rights() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classTeacherRightsIndex);
    }

    @Override
    public void realmSet$class_teacher_rights(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classTeacherRightsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classTeacherRightsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.classTeacherRightsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.classTeacherRightsIndex, value);
            }
        }
    }

    /**
     * Reads subject_teacher_rights, the last of the 23 String columns, through
     * subjectTeacherRightsIndex.
     */
    @Override
    public String realmGet$subject_teacher_rights() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subjectTeacherRightsIndex);
    }

    @Override
    public void realmSet$subject_teacher_rights(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectTeacherRightsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subjectTeacherRightsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subjectTeacherRightsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subjectTeacherRightsIndex, value);
            }
        }
    }

    /**
     * getBoolean on a non-nullable column never yields null, so a primitive return is enough.
     */
    @Override
    public boolean realmGet$is_admin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAdminIndex);
    }

    /**
     * Booleans need no null branch, unlike the String setters, because the primitive parameter
     * cannot be null.
     */
    @Override
    public void realmSet$is_admin(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAdminIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isAdminIndex, value);
        }
    }

    /**
     * is_premium is one of the five required BOOLEAN columns; a row that never had it set reads
     * the column's stored value through the same checked read.
     */
    @Override
    public boolean realmGet$is_premium() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPremiumIndex);
    }

    @Override
    public void realmSet$is_premium(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPremiumIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isPremiumIndex, value);
        }
    }

    /**
     * can_display_discussion, can_display_quiz and can_display_library are three independent
     * flags, each with its own column and JSON key.
     */
    @Override
    public boolean realmGet$can_display_discussion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canDisplayDiscussionIndex);
    }

    @Override
    public void realmSet$can_display_discussion(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDisplayDiscussionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.canDisplayDiscussionIndex, value);
        }
    }

    @Override
    public boolean realmGet$can_display_quiz() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canDisplayQuizIndex);
    }

    @Override
    public void realmSet$can_display_quiz(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDisplayQuizIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.canDisplayQuizIndex, value);
        }
    }

    /**
     * Reads can_display_library, the last column registered in the column info and the last field
     * printed by toString.
     */
    @Override
    public boolean realmGet$can_display_library() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canDisplayLibraryIndex);
    }

    @Override
    public void realmSet$can_display_library(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDisplayLibraryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.canDisplayLibraryIndex, value);
        }
    }

    /**
     * Exposes proxyState to library code and to helpers in this class, such as copyOrUpdate and
     * insert, which reach another proxy's Realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Creates a new managed row and fills it from whichever keys the JSON holds; absent keys leave
     * the column as the new row has it. Each call creates a new row. A null for an int or boolean
     * key throws IllegalArgumentException and a wrongly typed value throws JSONException, in both
     * cases after the row was created and earlier keys were already written.
     */
    public static OfflineClassInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument accepts default values, so values the model assigns during
        // construction are kept in the row, and the JSON then overwrites only the keys it carries.
        OfflineClassInfo obj = realm.createObjectInternal(OfflineClassInfo.class, true, Collections.<String>emptyList());
        if (json.has("class_id")) {
            // getInt cannot produce a value for JSON null and the column is not nullable, so the
            // field is reported by name here.
            if (json.isNull("class_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
            } else {
                // org.json getInt also accepts a numeric string such as "12" and truncates a
                // double, so {"class_id": 12.7} stores 12.
                obj.realmSet$class_id(json.getInt("class_id"));
            }
        }
        if (json.has("active_discussion")) {
            if (json.isNull("active_discussion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_discussion' to null.");
            } else {
                obj.realmSet$active_discussion(json.getInt("active_discussion"));
            }
        }
        if (json.has("can_post_topic")) {
            if (json.isNull("can_post_topic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_post_topic' to null.");
            } else {
                obj.realmSet$can_post_topic(json.getInt("can_post_topic"));
            }
        }
        if (json.has("can_store_mat")) {
            if (json.isNull("can_store_mat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_store_mat' to null.");
            } else {
                obj.realmSet$can_store_mat(json.getInt("can_store_mat"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
            } else {
                obj.realmSet$capacity(json.getInt("capacity"));
            }
        }
        if (json.has("subject_capacity")) {
            if (json.isNull("subject_capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subject_capacity' to null.");
            } else {
                obj.realmSet$subject_capacity(json.getInt("subject_capacity"));
            }
        }
        if (json.has("typ")) {
            if (json.isNull("typ")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typ' to null.");
            } else {
                obj.realmSet$typ(json.getInt("typ"));
            }
        }
        if (json.has("class_name")) {
            if (json.isNull("class_name")) {
                // For String columns JSON null is allowed and clears the column, unlike the int
                // and boolean keys, which throw.
                obj.realmSet$class_name(null);
            } else {
                obj.realmSet$class_name(json.getString("class_name"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.realmSet$user_id(null);
            } else {
                obj.realmSet$user_id(json.getString("user_id"));
            }
        }
        if (json.has("Create_By")) {
            if (json.isNull("Create_By")) {
                obj.realmSet$Create_By(null);
            } else {
                obj.realmSet$Create_By(json.getString("Create_By"));
            }
        }
        if (json.has("user_status")) {
            if (json.isNull("user_status")) {
                obj.realmSet$user_status(null);
            } else {
                obj.realmSet$user_status(json.getString("user_status"));
            }
        }
        if (json.has("Profile_pic")) {
            if (json.isNull("Profile_pic")) {
                obj.realmSet$Profile_pic(null);
            } else {
                obj.realmSet$Profile_pic(json.getString("Profile_pic"));
            }
        }
        if (json.has("create_on")) {
            if (json.isNull("create_on")) {
                obj.realmSet$create_on(null);
            } else {
                obj.realmSet$create_on(json.getString("create_on"));
            }
        }
        if (json.has("last_update")) {
            if (json.isNull("last_update")) {
                obj.realmSet$last_update(null);
            } else {
                obj.realmSet$last_update(json.getString("last_update"));
            }
        }
        if (json.has("verified")) {
            if (json.isNull("verified")) {
                obj.realmSet$verified(null);
            } else {
                obj.realmSet$verified(json.getString("verified"));
            }
        }
        if (json.has("is_active")) {
            if (json.isNull("is_active")) {
                obj.realmSet$is_active(null);
            } else {
                obj.realmSet$is_active(json.getString("is_active"));
            }
        }
        if (json.has("stores")) {
            if (json.isNull("stores")) {
                obj.realmSet$stores(null);
            } else {
                obj.realmSet$stores(json.getString("stores"));
            }
        }
        if (json.has("tests")) {
            if (json.isNull("tests")) {
                obj.realmSet$tests(null);
            } else {
                obj.realmSet$tests(json.getString("tests"));
            }
        }
        if (json.has("members")) {
            if (json.isNull("members")) {
                obj.realmSet$members(null);
            } else {
                obj.realmSet$members(json.getString("members"));
            }
        }
        if (json.has("members_ios")) {
            if (json.isNull("members_ios")) {
                obj.realmSet$members_ios(null);
            } else {
                obj.realmSet$members_ios(json.getString("members_ios"));
            }
        }
        if (json.has("paid_materials")) {
            if (json.isNull("paid_materials")) {
                obj.realmSet$paid_materials(null);
            } else {
                obj.realmSet$paid_materials(json.getString("paid_materials"));
            }
        }
        if (json.has("free_materials")) {
            if (json.isNull("free_materials")) {
                obj.realmSet$free_materials(null);
            } else {
                obj.realmSet$free_materials(json.getString("free_materials"));
            }
        }
        if (json.has("is_joined")) {
            if (json.isNull("is_joined")) {
                obj.realmSet$is_joined(null);
            } else {
                obj.realmSet$is_joined(json.getString("is_joined"));
            }
        }
        if (json.has("can_test")) {
            if (json.isNull("can_test")) {
                obj.realmSet$can_test(null);
            } else {
                obj.realmSet$can_test(json.getString("can_test"));
            }
        }
        if (json.has("is_default")) {
            if (json.isNull("is_default")) {
                obj.realmSet$is_default(null);
            } else {
                obj.realmSet$is_default(json.getString("is_default"));
            }
        }
        if (json.has("class_teachers")) {
            if (json.isNull("class_teachers")) {
                obj.realmSet$class_teachers(null);
            } else {
                obj.realmSet$class_teachers(json.getString("class_teachers"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("color_code")) {
            if (json.isNull("color_code")) {
                obj.realmSet$color_code(null);
            } else {
                obj.realmSet$color_code(json.getString("color_code"));
            }
        }
        if (json.has("class_teacher_rights")) {
            if (json.isNull("class_teacher_rights")) {
                obj.realmSet$class_teacher_rights(null);
            } else {
                obj.realmSet$class_teacher_rights(json.getString("class_teacher_rights"));
            }
        }
        if (json.has("subject_teacher_rights")) {
            if (json.isNull("subject_teacher_rights")) {
                obj.realmSet$subject_teacher_rights(null);
            } else {
                obj.realmSet$subject_teacher_rights(json.getString("subject_teacher_rights"));
            }
        }
        if (json.has("is_admin")) {
            if (json.isNull("is_admin")) {
                // Booleans follow the int rule for null; getBoolean accepts true or false and the
                // strings "true" or "false" in any letter case.
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
            } else {
                obj.realmSet$is_admin(json.getBoolean("is_admin"));
            }
        }
        if (json.has("is_premium")) {
            if (json.isNull("is_premium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_premium' to null.");
            } else {
                obj.realmSet$is_premium(json.getBoolean("is_premium"));
            }
        }
        if (json.has("can_display_discussion")) {
            if (json.isNull("can_display_discussion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_discussion' to null.");
            } else {
                obj.realmSet$can_display_discussion(json.getBoolean("can_display_discussion"));
            }
        }
        if (json.has("can_display_quiz")) {
            if (json.isNull("can_display_quiz")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
            } else {
                obj.realmSet$can_display_quiz(json.getBoolean("can_display_quiz"));
            }
        }
        if (json.has("can_display_library")) {
            if (json.isNull("can_display_library")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
            } else {
                obj.realmSet$can_display_library(json.getBoolean("can_display_library"));
            }
        }
        // The returned object is the managed proxy created at the top, now holding every key that
        // was present in the JSON.
        return obj;
    }

    /**
     * Brings an object into realm, reusing it where possible: a proxy from another thread's Realm
     * is rejected, a proxy already in a Realm at the same path is returned as is, an object
     * already copied during this operation comes from cache, and anything else goes to copy with
     * update passed on unchanged.
     */
    public static OfflineClassInfo copyOrUpdate(Realm realm, OfflineClassInfo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // The thread check comes before the path check, so a managed object from the same
                // file but another thread still throws instead of being returned.
                if (proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // Same path means the object already lives in this Realm file, so no copy is made;
                // path equality, not instance identity, decides this.
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached more than once in one
        // operation maps to a single managed row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (OfflineClassInfo) cachedProxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row without accepting default values and copies all 35 fields from newObject
     * through its accessors. The source is put in cache before any field is copied, so a second
     * lookup of the same source during this operation returns this copy instead of creating
     * another row.
     */
    public static OfflineClassInfo copy(Realm realm, OfflineClassInfo newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (OfflineClassInfo) realmObjectProxy;
        }

        // false means values assigned while constructing the new proxy are dropped; the row's
        // starting values are then overwritten field by field below.
        OfflineClassInfo realmObjectCopy = realm.createObjectInternal(OfflineClassInfo.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Each setter here takes the post-construction path, with its validity check, because
        // createObjectInternal returns a proxy whose constructor has already finished.
        realmObjectCopy.realmSet$class_id(newObject.realmGet$class_id());
        realmObjectCopy.realmSet$active_discussion(newObject.realmGet$active_discussion());
        realmObjectCopy.realmSet$can_post_topic(newObject.realmGet$can_post_topic());
        realmObjectCopy.realmSet$can_store_mat(newObject.realmGet$can_store_mat());
        realmObjectCopy.realmSet$capacity(newObject.realmGet$capacity());
        realmObjectCopy.realmSet$subject_capacity(newObject.realmGet$subject_capacity());
        realmObjectCopy.realmSet$typ(newObject.realmGet$typ());
        realmObjectCopy.realmSet$class_name(newObject.realmGet$class_name());
        realmObjectCopy.realmSet$user_id(newObject.realmGet$user_id());
        realmObjectCopy.realmSet$Create_By(newObject.realmGet$Create_By());
        realmObjectCopy.realmSet$user_status(newObject.realmGet$user_status());
        realmObjectCopy.realmSet$Profile_pic(newObject.realmGet$Profile_pic());
        realmObjectCopy.realmSet$create_on(newObject.realmGet$create_on());
        realmObjectCopy.realmSet$last_update(newObject.realmGet$last_update());
        realmObjectCopy.realmSet$verified(newObject.realmGet$verified());
        realmObjectCopy.realmSet$is_active(newObject.realmGet$is_active());
        realmObjectCopy.realmSet$stores(newObject.realmGet$stores());
        realmObjectCopy.realmSet$tests(newObject.realmGet$tests());
        realmObjectCopy.realmSet$members(newObject.realmGet$members());
        realmObjectCopy.realmSet$members_ios(newObject.realmGet$members_ios());
        realmObjectCopy.realmSet$paid_materials(newObject.realmGet$paid_materials());
        realmObjectCopy.realmSet$free_materials(newObject.realmGet$free_materials());
        realmObjectCopy.realmSet$is_joined(newObject.realmGet$is_joined());
        realmObjectCopy.realmSet$can_test(newObject.realmGet$can_test());
        realmObjectCopy.realmSet$is_default(newObject.realmGet$is_default());
        realmObjectCopy.realmSet$class_teachers(newObject.realmGet$class_teachers());
        realmObjectCopy.realmSet$description(newObject.realmGet$description());
        realmObjectCopy.realmSet$color_code(newObject.realmGet$color_code());
        realmObjectCopy.realmSet$class_teacher_rights(newObject.realmGet$class_teacher_rights());
        realmObjectCopy.realmSet$subject_teacher_rights(newObject.realmGet$subject_teacher_rights());
        realmObjectCopy.realmSet$is_admin(newObject.realmGet$is_admin());
        realmObjectCopy.realmSet$is_premium(newObject.realmGet$is_premium());
        realmObjectCopy.realmSet$can_display_discussion(newObject.realmGet$can_display_discussion());
        realmObjectCopy.realmSet$can_display_quiz(newObject.realmGet$can_display_quiz());
        realmObjectCopy.realmSet$can_display_library(newObject.realmGet$can_display_library());

        // The result is a different object from newObject; later changes to the source are not
        // reflected in this row.
        return realmObjectCopy;
    }

    /**
     * Writes the object's values into a new row with native table calls and returns the row index.
     * An object already managed by a Realm at the same path is not copied; its existing row index
     * is returned. For a new row the index is also recorded in cache under the object.
     */
    public static long insert(Realm realm, OfflineClassInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Both conditions must hold for reuse: the proxy has a Realm, and that Realm's file
            // path equals this one's.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(OfflineClassInfo.class);
        long tableNativePtr = table.getNativePtr();
        DefaultClassObjColumnInfo columnInfo = (DefaultClassObjColumnInfo) realm.schema.getColumnInfo(OfflineClassInfo.class);
        // OsObject.createRow adds a row and returns its index, which every native setter below
        // then targets.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);

        // The trailing false marks these as ordinary, not default, values. Each int getter result
        // is widened to long for the native call.
        Table.nativeSetLong(tableNativePtr, columnInfo.classIdIndex, rowIndex, object.realmGet$class_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeDiscussionIndex, rowIndex, object.realmGet$active_discussion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.canPostTopicIndex, rowIndex, object.realmGet$can_post_topic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.canStoreMatIndex, rowIndex, object.realmGet$can_store_mat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, object.realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subjectCapacityIndex, rowIndex, object.realmGet$subject_capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, object.realmGet$typ(), false);
        // Each String is read once into a local so that null can be sent to nativeSetNull while
        // the non-null value goes to nativeSetString.
        String className2 = object.realmGet$class_name();
        if (className2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, className2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex, false);
        }
        String realmGet$user_id = object.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String createBy = object.realmGet$Create_By();
        if (createBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createByIndex, rowIndex, createBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createByIndex, rowIndex, false);
        }
        String userStatus = object.realmGet$user_status();
        if (userStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, userStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
        }
        String profilePic = object.realmGet$Profile_pic();
        if (profilePic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicIndex, rowIndex, profilePic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIndex, rowIndex, false);
        }
        String createOn = object.realmGet$create_on();
        if (createOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createOnIndex, rowIndex, createOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createOnIndex, rowIndex, false);
        }
        String lastUpdate = object.realmGet$last_update();
        if (lastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, lastUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        String verified = object.realmGet$verified();
        if (verified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, verified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
        }
        String isActive = object.realmGet$is_active();
        if (isActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
        }
        String stores = object.realmGet$stores();
        if (stores != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, stores, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
        }
        String tests = object.realmGet$tests();
        if (tests != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, tests, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
        }
        String members = object.realmGet$members();
        if (members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, members, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
        }
        String membersIos = object.realmGet$members_ios();
        if (membersIos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersIosIndex, rowIndex, membersIos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membersIosIndex, rowIndex, false);
        }
        String paidMaterials = object.realmGet$paid_materials();
        if (paidMaterials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paidMaterialsIndex, rowIndex, paidMaterials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paidMaterialsIndex, rowIndex, false);
        }
        String freeMaterials = object.realmGet$free_materials();
        if (freeMaterials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freeMaterialsIndex, rowIndex, freeMaterials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.freeMaterialsIndex, rowIndex, false);
        }
        String isJoined = object.realmGet$is_joined();
        if (isJoined != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isJoinedIndex, rowIndex, isJoined, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isJoinedIndex, rowIndex, false);
        }
        String canTest = object.realmGet$can_test();
        if (canTest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.canTestIndex, rowIndex, canTest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canTestIndex, rowIndex, false);
        }
        String isDefault = object.realmGet$is_default();
        if (isDefault != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, isDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, false);
        }
        String classTeachers = object.realmGet$class_teachers();
        if (classTeachers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classTeachersIndex, rowIndex, classTeachers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classTeachersIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String colorCode = object.realmGet$color_code();
        if (colorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorCodeIndex, rowIndex, colorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeIndex, rowIndex, false);
        }
        String classTeacherRights = object.realmGet$class_teacher_rights();
        if (classTeacherRights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classTeacherRightsIndex, rowIndex, classTeacherRights, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classTeacherRightsIndex, rowIndex, false);
        }
        String subjectTeacherRights = object.realmGet$subject_teacher_rights();
        if (subjectTeacherRights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectTeacherRightsIndex, rowIndex, subjectTeacherRights, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectTeacherRightsIndex, rowIndex, false);
        }
        // Booleans need no null branch because the model getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdminIndex, rowIndex, object.realmGet$is_admin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPremiumIndex, rowIndex, object.realmGet$is_premium(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayDiscussionIndex, rowIndex, object.realmGet$can_display_discussion(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayQuizIndex, rowIndex, object.realmGet$can_display_quiz(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayLibraryIndex, rowIndex, object.realmGet$can_display_library(), false);
        // The returned index is the same value put into cache above.
        return rowIndex;
    }

    /**
     * Names the storage table: "class_" followed by the schema class name "DefaultClassObj", the
     * same table name validateTable looks up.
     */
    public static String getTableName() {
        return "class_DefaultClassObj";
    }

    /**
     * Declares the class in the schema only if it is not there yet and returns the existing entry
     * otherwise, so a second call adds no duplicate fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DefaultClassObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DefaultClassObj");
            // The flags after the type are primary key, indexed and required. The seven int and
            // five boolean fields are required, matching the non-nullable checks in validateTable;
            // the strings are optional.
            realmObjectSchema.add("class_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("active_discussion", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("can_post_topic", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("can_store_mat", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("capacity", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("subject_capacity", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("typ", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("class_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Create_By", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("user_status", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Profile_pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("create_on", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("last_update", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("verified", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("is_active", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("stores", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("tests", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("members", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("members_ios", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("paid_materials", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("free_materials", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("is_joined", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("can_test", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("is_default", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("class_teachers", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("color_code", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("class_teacher_rights", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subject_teacher_rights", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("is_admin", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("is_premium", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("can_display_discussion", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("can_display_quiz", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("can_display_library", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("DefaultClassObj");
    }

    /**
     * Checks that the table in an existing file matches this model, throwing
     * RealmMigrationNeededException at the first mismatch, and returns the column indices on
     * success. The order is fixed: table exists, column count, no primary key, then for each field
     * in schema order its presence, type and nullability.
     */
    public static DefaultClassObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DefaultClassObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DefaultClassObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DefaultClassObj");
        final long columnCount = table.getColumnCount();
        // Worked cases: 34 columns always throws; 36 columns only logs at debug level when
        // allowExtraColumns is true and throws otherwise; exactly 35 passes straight on.
        if (columnCount != 35) {
            if (columnCount < 35) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 35 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // %1$d is filled with columnCount, giving a message such as "expected 35 but was
                // 36".
                RealmLog.debug("Field count is more than expected - expected 35 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 35 but was " + columnCount);
            }
        }
        // Builds a name-to-type map so that each field can be checked for presence and type by
        // name, independent of column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by column name before the per-field checks; the nullability checks
        // below read through these indices.
        final DefaultClassObjColumnInfo columnInfo = new DefaultClassObjColumnInfo(sharedRealm, table);

        // The model declares no primary key, so a primary key present in the file counts as a
        // difference needing migration; the message names that column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The int model field needs an INTEGER column; the word 'int' in the message names the
        // Java type that was expected.
        if (columnTypes.get("class_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'class_id' in existing Realm file.");
        }
        // An int column that accepts null cannot back a primitive int field, so a nullable column
        // is rejected.
        if (table.isColumnNullable(columnInfo.classIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("active_discussion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'active_discussion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active_discussion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'active_discussion' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeDiscussionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'active_discussion' does support null values in the existing Realm file. Use corresponding boxed type for field 'active_discussion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_post_topic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_post_topic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_post_topic") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'can_post_topic' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.canPostTopicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_post_topic' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_post_topic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_store_mat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_store_mat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_store_mat") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'can_store_mat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.canStoreMatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_store_mat' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_store_mat' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("capacity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("capacity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'capacity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.capacityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'capacity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("subject_capacity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_capacity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subject_capacity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subjectCapacityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'subject_capacity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("typ")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'typ' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typ") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'typ' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'typ' does support null values in the existing Realm file. Use corresponding boxed type for field 'typ' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("class_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_name' in existing Realm file.");
        }
        // String columns follow the reverse rule: the model field is an optional String, so the
        // column must be nullable.
        if (!table.isColumnNullable(columnInfo.classNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_name' is required. Either set @Required to field 'class_name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("Create_By")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Create_By' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Create_By") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Create_By' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createByIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Create_By' is required. Either set @Required to field 'Create_By' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("user_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_status' is required. Either set @Required to field 'user_status' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("Profile_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Profile_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Profile_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profilePicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Profile_pic' is required. Either set @Required to field 'Profile_pic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("create_on")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'create_on' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_on") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'create_on' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'create_on' is required. Either set @Required to field 'create_on' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("last_update")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_update' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_update") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'last_update' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastUpdateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_update' is required. Either set @Required to field 'last_update' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("verified")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'verified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("verified") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'verified' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.verifiedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'verified' is required. Either set @Required to field 'verified' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("is_active")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_active") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'is_active' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_active' is required. Either set @Required to field 'is_active' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stores")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stores' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stores") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stores' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stores' is required. Either set @Required to field 'stores' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tests")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tests' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tests") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tests' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.testsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tests' is required. Either set @Required to field 'tests' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("members")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'members' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("members") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'members' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.membersIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'members' is required. Either set @Required to field 'members' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("members_ios")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'members_ios' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("members_ios") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'members_ios' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.membersIosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'members_ios' is required. Either set @Required to field 'members_ios' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("paid_materials")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paid_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paid_materials") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'paid_materials' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paidMaterialsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'paid_materials' is required. Either set @Required to field 'paid_materials' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("free_materials")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'free_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("free_materials") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'free_materials' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.freeMaterialsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'free_materials' is required. Either set @Required to field 'free_materials' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("is_joined")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_joined' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_joined") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'is_joined' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isJoinedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_joined' is required. Either set @Required to field 'is_joined' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_test")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_test' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_test") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'can_test' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.canTestIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_test' is required. Either set @Required to field 'can_test' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("is_default")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_default' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_default") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'is_default' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isDefaultIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_default' is required. Either set @Required to field 'is_default' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("class_teachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_teachers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_teachers") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_teachers' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classTeachersIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_teachers' is required. Either set @Required to field 'class_teachers' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("color_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'color_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'color_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.colorCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'color_code' is required. Either set @Required to field 'color_code' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("class_teacher_rights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_teacher_rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_teacher_rights") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_teacher_rights' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classTeacherRightsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_teacher_rights' is required. Either set @Required to field 'class_teacher_rights' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("subject_teacher_rights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_teacher_rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_teacher_rights") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subject_teacher_rights' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subjectTeacherRightsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_teacher_rights' is required. Either set @Required to field 'subject_teacher_rights' or migrate using RealmObjectSchema.setNullable().");
        }

        // The boolean fields close the list and follow the int rules: type BOOLEAN and not
        // nullable.
        if (!columnTypes.containsKey("is_admin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_admin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_admin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_admin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isAdminIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_admin' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_admin' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("is_premium")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_premium' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_premium") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_premium' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPremiumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_premium' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_premium' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_display_discussion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_display_discussion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_display_discussion") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'can_display_discussion' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.canDisplayDiscussionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_display_discussion' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_discussion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_display_quiz")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_display_quiz' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_display_quiz") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'can_display_quiz' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.canDisplayQuizIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_display_quiz' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_quiz' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("can_display_library")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'can_display_library' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_display_library") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'can_display_library' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.canDisplayLibraryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'can_display_library' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_library' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 35 fields passed. Extra columns accepted under allowExtraColumns
        // are not checked and get no index in the result.
        return columnInfo;
    }

    /**
     * Builds a one-line text of all 35 fields in schema order, reading each through its getter, or
     * returns "Invalid object" when RealmObject.isValid reports that the proxy no longer points to
     * a valid row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DefaultClassObj = proxy[");
        // Example output begins "DefaultClassObj = proxy[{class_id:3},{active_discussion:0}," and
        // ends "{can_display_library:true}]".
        stringBuilder.append("{class_id:").append(realmGet$class_id()).append("}").append(",");
        stringBuilder.append("{active_discussion:").append(realmGet$active_discussion()).append("}").append(",");
        stringBuilder.append("{can_post_topic:").append(realmGet$can_post_topic()).append("}").append(",");
        stringBuilder.append("{can_store_mat:").append(realmGet$can_store_mat()).append("}").append(",");
        stringBuilder.append("{capacity:").append(realmGet$capacity()).append("}").append(",");
        stringBuilder.append("{subject_capacity:").append(realmGet$subject_capacity()).append("}").append(",");
        stringBuilder.append("{typ:").append(realmGet$typ()).append("}").append(",");
        // String fields print the word null when unset; each such getter is called twice, once for
        // the test and once for the value.
        stringBuilder.append("{class_name:").append(realmGet$class_name() != null ? realmGet$class_name() : "null").append("}").append(",");
        stringBuilder.append("{user_id:").append(realmGet$user_id() != null ? realmGet$user_id() : "null").append("}").append(",");
        stringBuilder.append("{Create_By:").append(realmGet$Create_By() != null ? realmGet$Create_By() : "null").append("}").append(",");
        stringBuilder.append("{user_status:").append(realmGet$user_status() != null ? realmGet$user_status() : "null").append("}").append(",");
        stringBuilder.append("{Profile_pic:").append(realmGet$Profile_pic() != null ? realmGet$Profile_pic() : "null").append("}").append(",");
        stringBuilder.append("{create_on:").append(realmGet$create_on() != null ? realmGet$create_on() : "null").append("}").append(",");
        stringBuilder.append("{last_update:").append(realmGet$last_update() != null ? realmGet$last_update() : "null").append("}").append(",");
        stringBuilder.append("{verified:").append(realmGet$verified() != null ? realmGet$verified() : "null").append("}").append(",");
        stringBuilder.append("{is_active:").append(realmGet$is_active() != null ? realmGet$is_active() : "null").append("}").append(",");
        stringBuilder.append("{stores:").append(realmGet$stores() != null ? realmGet$stores() : "null").append("}").append(",");
        stringBuilder.append("{tests:").append(realmGet$tests() != null ? realmGet$tests() : "null").append("}").append(",");
        stringBuilder.append("{members:").append(realmGet$members() != null ? realmGet$members() : "null").append("}").append(",");
        stringBuilder.append("{members_ios:").append(realmGet$members_ios() != null ? realmGet$members_ios() : "null").append("}").append(",");
        stringBuilder.append("{paid_materials:").append(realmGet$paid_materials() != null ? realmGet$paid_materials() : "null").append("}").append(",");
        stringBuilder.append("{free_materials:").append(realmGet$free_materials() != null ? realmGet$free_materials() : "null").append("}").append(",");
        stringBuilder.append("{is_joined:").append(realmGet$is_joined() != null ? realmGet$is_joined() : "null").append("}").append(",");
        stringBuilder.append("{can_test:").append(realmGet$can_test() != null ? realmGet$can_test() : "null").append("}").append(",");
        stringBuilder.append("{is_default:").append(realmGet$is_default() != null ? realmGet$is_default() : "null").append("}").append(",");
        stringBuilder.append("{class_teachers:").append(realmGet$class_teachers() != null ? realmGet$class_teachers() : "null").append("}").append(",");
        stringBuilder.append("{description:").append(realmGet$description() != null ? realmGet$description() : "null").append("}").append(",");
        stringBuilder.append("{color_code:").append(realmGet$color_code() != null ? realmGet$color_code() : "null").append("}").append(",");
        stringBuilder.append("{class_teacher_rights:").append(realmGet$class_teacher_rights() != null ? realmGet$class_teacher_rights() : "null").append("}").append(",");
        stringBuilder.append("{subject_teacher_rights:").append(realmGet$subject_teacher_rights() != null ? realmGet$subject_teacher_rights() : "null").append("}").append(",");
        stringBuilder.append("{is_admin:").append(realmGet$is_admin()).append("}").append(",");
        stringBuilder.append("{is_premium:").append(realmGet$is_premium()).append("}").append(",");
        stringBuilder.append("{can_display_discussion:").append(realmGet$can_display_discussion()).append("}").append(",");
        stringBuilder.append("{can_display_quiz:").append(realmGet$can_display_quiz()).append("}").append(",");
        // The last field has no trailing comma before the closing bracket.
        stringBuilder.append("{can_display_library:").append(realmGet$can_display_library()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the 17 and 31 multiplier scheme, so two
     * proxies for the same row hash alike whatever their field values. Unlike the getters, no
     * checkIfValid is made here.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing, keeping the hash null-safe.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while index 4294967297, which is
        // 2^32 + 1, gives (2^32 + 1) XOR 1 = 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal means the same row: same Realm file path, same table name and same row index. Field
     * values are never compared, so two rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match, not instanceof, so a plain unmanaged OfflineClassInfo never equals
        // a proxy.
        if (o == null || DefaultClassObjRealmProxy.class != o.getClass()) {
            return false;
        }
        DefaultClassObjRealmProxy other = (DefaultClassObjRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Path and table already match here, so the row index alone decides.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }
}
