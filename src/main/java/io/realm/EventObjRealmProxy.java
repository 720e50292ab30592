/*
 * Stores EventObj instances in a table of 33 columns, 30 strings and 3 booleans, and reads and
 * writes each field through the row behind proxyState. The nested class a finds each column's
 * index by name and type. realm$injectObjectContext takes that map and a new ProxyState from the
 * current object context, and each field getter and setter then works on the row with those
 * indexes, so injection has to happen before any field access. createTable adds the columns when
 * the schema lacks EventObj, validateTable checks a stored table and returns a fresh column map,
 * and createUsingJsonObject fills a new object from matching JSON keys. copyOrUpdate and copy turn
 * an outside object into a managed one and use a cache so each source is copied once, while insert
 * writes a new row straight through the native table setters. hashCode and equals work from the
 * realm path, the table name and the row index, and toString works from the field values.
 */
package io.realm;

import com.lorriro.calenderModule.Event.EventObj;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for EventObj with 33 columns. The field names, their order and their types are
 * repeated in a, createTable, validateTable, createUsingJsonObject, copy, insert, toString and the
 * static field list, so a field added or renamed must be changed in every one of them.
 */
public class EventObjRealmProxy extends EventObj
        implements RealmObjectProxy, EventObjRealmProxyInterface {

    /**
     * Holds the column index of each EventObj field in the table that is open. The indexes are
     * looked up by name and type, not assumed from position, so a file whose columns are in a
     * different order still maps correctly.
     */
    static final class a extends ColumnInfo {
        /**
         * Each of the 33 longs holds the index that a(table, name, type) returned for one column.
         * The getters, the setters and insert reach their columns only through these numbers, and
         * validateTable uses them for its nullability checks, so a wrong value here sends reads
         * and writes to another column without any error.
         */
        long userIdColIndex;
        long scheduleTypeColIndex;
        long titleColIndex;
        long isTargetColIndex;
        long descriptionColIndex;
        long classIdColIndex;
        long dataColIndex;
        long notifyAtColIndex;
        long sendSmsColIndex;
        long sendSmsParentColIndex;
        long sendSmsNoneColIndex;
        long timestampKeyColIndex;
        long iIdColIndex;
        long yearIdColIndex;
        long departmentIdsColIndex;
        long attachmentColIndex;
        long eLatColIndex;
        long eLongColIndex;
        long addressColIndex;
        long displayAddressColIndex;
        long isPublishedColIndex;
        long publishTimestampColIndex;
        long scheduleDateColIndex;
        long startTimeColIndex;
        long isEditColIndex;
        long isStandardAddedColIndex;
        long targetIdColIndex;
        long facultyIdColIndex;
        long instituteUserIdColIndex;
        long deleteAttachmentsColIndex;
        long scheduleIdColIndex;
        long webUrlColIndex;
        long subjectIdsColIndex;

        /**
         * Fills every index field from the given table with one a(table, name, type) lookup per
         * column. validateTable builds one of these right after it counts the columns and reads
         * their names and types, so all 33 lookups run before any per-field check in that method.
         */
        a(SharedRealm realm, Table table) {
            // 33 is the number of fields listed below. It must match the count checked in
            // validateTable and the number of columns created in createTable.
            super(33);
            // Each lookup passes the column name as it is stored, and that name is not always in
            // the style of the Java field. userIdColIndex is found under "user_id", while
            // isTargetColIndex is found under "isTarget". The strings here must match createTable,
            // validateTable, the JSON keys and the toString labels letter for letter, because the
            // match is made by name.
            this.userIdColIndex = this.a(table, "user_id", RealmFieldType.STRING);
            this.scheduleTypeColIndex = this.a(table, "schedule_type", RealmFieldType.STRING);
            this.titleColIndex = this.a(table, "title", RealmFieldType.STRING);
            // This is the first of the three BOOLEAN lookups. The others are isEdit and
            // isStandardAdded, and the remaining 30 lookups ask for STRING, so a change of type
            // here must also be made in the getter, the setter, createTable, validateTable and
            // insert.
            this.isTargetColIndex = this.a(table, "isTarget", RealmFieldType.BOOLEAN);
            this.descriptionColIndex = this.a(table, "description", RealmFieldType.STRING);
            this.classIdColIndex = this.a(table, "class_id", RealmFieldType.STRING);
            this.dataColIndex = this.a(table, "data", RealmFieldType.STRING);
            this.notifyAtColIndex = this.a(table, "notify_at", RealmFieldType.STRING);
            this.sendSmsColIndex = this.a(table, "send_sms", RealmFieldType.STRING);
            this.sendSmsParentColIndex = this.a(table, "send_sms_parent", RealmFieldType.STRING);
            this.sendSmsNoneColIndex = this.a(table, "send_sms_none", RealmFieldType.STRING);
            this.timestampKeyColIndex = this.a(table, "timestamp_key", RealmFieldType.STRING);
            this.iIdColIndex = this.a(table, "i_id", RealmFieldType.STRING);
            this.yearIdColIndex = this.a(table, "year_id", RealmFieldType.STRING);
            this.departmentIdsColIndex = this.a(table, "department_ids", RealmFieldType.STRING);
            this.attachmentColIndex = this.a(table, "attachment", RealmFieldType.STRING);
            this.eLatColIndex = this.a(table, "e_lat", RealmFieldType.STRING);
            this.eLongColIndex = this.a(table, "e_long", RealmFieldType.STRING);
            this.addressColIndex = this.a(table, "address", RealmFieldType.STRING);
            this.displayAddressColIndex = this.a(table, "display_address", RealmFieldType.STRING);
            // is_published is looked up as a STRING column, not as one of the three BOOLEAN
            // columns, so it is read and written as text like the other string fields, and
            // createTable and validateTable use STRING for it too.
            this.isPublishedColIndex = this.a(table, "is_published", RealmFieldType.STRING);
            this.publishTimestampColIndex = this.a(table, "publish_timestamp", RealmFieldType.STRING);
            this.scheduleDateColIndex = this.a(table, "schedule_date", RealmFieldType.STRING);
            this.startTimeColIndex = this.a(table, "start_time", RealmFieldType.STRING);
            this.isEditColIndex = this.a(table, "isEdit", RealmFieldType.BOOLEAN);
            this.isStandardAddedColIndex = this.a(table, "isStandardAdded", RealmFieldType.BOOLEAN);
            // From here on, the stored names mix styles: targetId, faculty_id, institute_userId
            // and deleteAttachments. Each string has to match the stored column exactly, since the
            // index is found by name and not by position.
            this.targetIdColIndex = this.a(table, "targetId", RealmFieldType.STRING);
            this.facultyIdColIndex = this.a(table, "faculty_id", RealmFieldType.STRING);
            this.instituteUserIdColIndex = this.a(table, "institute_userId", RealmFieldType.STRING);
            this.deleteAttachmentsColIndex = this.a(table, "deleteAttachments", RealmFieldType.STRING);
            this.scheduleIdColIndex = this.a(table, "schedule_id", RealmFieldType.STRING);
            this.webUrlColIndex = this.a(table, "web_url", RealmFieldType.STRING);
            // subject_ids is the 33rd and last lookup. That matches the 33 passed to super above
            // and the column count checked in validateTable.
            this.subjectIdsColIndex = this.a(table, "subject_ids", RealmFieldType.STRING);
        }

        /**
         * Copy constructor. The superclass copies its own state, then c copies every per-field
         * index, so the new instance matches src.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // c is called with src and this. It casts both to a, so passing a ColumnInfo of
            // another class to this constructor fails there with a ClassCastException after super
            // has run.
            this.c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            // Builds the copy through the copy constructor above, so the superclass state and all
            // 33 index fields are carried over. The mutable flag is passed on unchanged.
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a before any field is touched, so only instances of this
            // class can be copied from or into.
            a srcCasted = (a)src;
            a dstCasted = (a)dst;
            dstCasted.userIdColIndex = srcCasted.userIdColIndex;
            dstCasted.scheduleTypeColIndex = srcCasted.scheduleTypeColIndex;
            dstCasted.titleColIndex = srcCasted.titleColIndex;
            dstCasted.isTargetColIndex = srcCasted.isTargetColIndex;
            dstCasted.descriptionColIndex = srcCasted.descriptionColIndex;
            dstCasted.classIdColIndex = srcCasted.classIdColIndex;
            dstCasted.dataColIndex = srcCasted.dataColIndex;
            dstCasted.notifyAtColIndex = srcCasted.notifyAtColIndex;
            dstCasted.sendSmsColIndex = srcCasted.sendSmsColIndex;
            dstCasted.sendSmsParentColIndex = srcCasted.sendSmsParentColIndex;
            dstCasted.sendSmsNoneColIndex = srcCasted.sendSmsNoneColIndex;
            dstCasted.timestampKeyColIndex = srcCasted.timestampKeyColIndex;
            dstCasted.iIdColIndex = srcCasted.iIdColIndex;
            dstCasted.yearIdColIndex = srcCasted.yearIdColIndex;
            dstCasted.departmentIdsColIndex = srcCasted.departmentIdsColIndex;
            dstCasted.attachmentColIndex = srcCasted.attachmentColIndex;
            dstCasted.eLatColIndex = srcCasted.eLatColIndex;
            dstCasted.eLongColIndex = srcCasted.eLongColIndex;
            dstCasted.addressColIndex = srcCasted.addressColIndex;
            dstCasted.displayAddressColIndex = srcCasted.displayAddressColIndex;
            dstCasted.isPublishedColIndex = srcCasted.isPublishedColIndex;
            dstCasted.publishTimestampColIndex = srcCasted.publishTimestampColIndex;
            dstCasted.scheduleDateColIndex = srcCasted.scheduleDateColIndex;
            dstCasted.startTimeColIndex = srcCasted.startTimeColIndex;
            dstCasted.isEditColIndex = srcCasted.isEditColIndex;
            dstCasted.isStandardAddedColIndex = srcCasted.isStandardAddedColIndex;
            dstCasted.targetIdColIndex = srcCasted.targetIdColIndex;
            dstCasted.facultyIdColIndex = srcCasted.facultyIdColIndex;
            dstCasted.instituteUserIdColIndex = srcCasted.instituteUserIdColIndex;
            dstCasted.deleteAttachmentsColIndex = srcCasted.deleteAttachmentsColIndex;
            dstCasted.scheduleIdColIndex = srcCasted.scheduleIdColIndex;
            dstCasted.webUrlColIndex = srcCasted.webUrlColIndex;
            // This is the last of 33 assignments, one per index field. A field added to a needs
            // its own line here, or copies made through b keep the default value 0 for it.
            dstCasted.subjectIdsColIndex = srcCasted.subjectIdsColIndex;
        }
    }

    /**
     * This field is set only inside realm$injectObjectContext, from the context's c(). Every
     * getter and setter reads its column index from here, so it has to be set before any field
     * access.
     */
    private a columnInfo;
    /**
     * This field is null until realm$injectObjectContext runs. The null check in that method is
     * what lets injection run only once.
     */
    private ProxyState<EventObj> proxyState;

    EventObjRealmProxy() {
        this.proxyState.o();
    }

    // Binds this proxy to the object context of the current thread, once.
    @Override
    public void realm$injectObjectContext() {
        // Binds the proxy only once. Later calls keep the first context and column map, even if
        // the thread's context has changed since.
        if(this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
            // The column map has to come from the same context as the rest of the state, or the
            // indexes could belong to a different table layout.
            this.columnInfo = (a)context.c();
            // proxyState is assigned after columnInfo. The four values passed through q, r, n and
            // p come from the same context object as the column map, so every part of the state
            // comes from one context.
            this.proxyState = new ProxyState<>(this);
            this.proxyState.q(context.e());
            this.proxyState.r(context.f());
            this.proxyState.n(context.b());
            this.proxyState.p(context.d());
        }
    }

    // Returns the state backing this managed object.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the field as it is. Before realm$injectObjectContext has run, it returns null.
        return this.proxyState;
    }

    /**
     * The getter calls e().s() first, then reads column userIdColIndex of row f() with J. J is the
     * read used by all 30 string getters and m by the 3 boolean ones, so a column whose type
     * changes needs both its getter and its setter changed.
     */
    public String realmGet$user_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.userIdColIndex);
    }

    public void realmSet$user_id(String value) {
        // There are two write paths. The first works through row.f() with the row index from
        // row.E(), and it can return without writing anything. The second runs e().s() before it
        // writes to the row directly.
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            // In this branch the value is written through the row's table f(), addressed by the
            // column index and by the row's own index from E(). The last argument is true, and
            // e().s() is not called first.
            Row row = this.proxyState.f();
            // A null string is written with its own call instead of being passed as a value,
            // because the string columns are nullable.
            if(value == null) {
                row.f().R(this.columnInfo.userIdColIndex, row.E(), true);
            } else {
                // A non-null string goes to T, with the value between the row index and the true
                // flag. Every string setter in this class uses this same call shape with its own
                // column index.
                row.f().T(this.columnInfo.userIdColIndex, row.E(), value, true);
            }

        } else {
            // This branch is taken when h() is false. e().s() runs here before the row is touched,
            // which is the same call every getter makes before it reads.
            this.proxyState.e().s();
            if(value == null) {
                // Nulls are written through A. Non-null values are written through d.
                this.proxyState.f().A(this.columnInfo.userIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.userIdColIndex, value);
            }

        }
    }

    /**
     * schedule_type is the second of the 33 columns. The getters do not check h(), so unlike the
     * setters they have no path that skips the access, and each one calls e().s() before reading.
     */
    public String realmGet$schedule_type() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.scheduleTypeColIndex);
    }

    /**
     * Mirrors the user_id setter, but with scheduleTypeColIndex. A JSON import reaches this method
     * from createUsingJsonObject under the key "schedule_type".
     */
    public void realmSet$schedule_type(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.scheduleTypeColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.scheduleTypeColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.scheduleTypeColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.scheduleTypeColIndex, value);
            }

        }
    }

    /**
     * Reads through titleColIndex, which a found by the name "title". Because the lookup is by
     * name, this getter still reads the right column if the stored table holds title at another
     * position.
     */
    public String realmGet$title() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.titleColIndex);
    }

    /**
     * In copy this setter receives newObject.realmGet$title(), so a source whose title is null is
     * copied as a null through R or A, not as the text "null".
     */
    public void realmSet$title(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.titleColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.titleColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.titleColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.titleColIndex, value);
            }

        }
    }

    /**
     * Boolean columns are stored as non-nullable, so the getter returns a primitive and cannot
     * report a missing value.
     */
    public boolean realmGet$isTarget() {
        this.proxyState.e().s();
        return this.proxyState.f().m(this.columnInfo.isTargetColIndex);
    }

    public void realmSet$isTarget(boolean value) {
        // The boolean setters have no null branch because a primitive boolean can never be null.
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            // O receives the primitive value together with the row index from E(). There is no
            // separate path for false, so false and true are written by the same call.
            row.f().O(this.columnInfo.isTargetColIndex, row.E(), value, true);
        } else {
            this.proxyState.e().s();
            // In the second branch, h on the row writes the boolean after e().s(), in the same
            // place where d writes for the string setters.
            this.proxyState.f().h(this.columnInfo.isTargetColIndex, value);
        }
    }

    /**
     * description is the first string column after isTarget. Like every string getter, it returns
     * what J gives for its column with no default put in its place.
     */
    public String realmGet$description() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.descriptionColIndex);
    }

    /**
     * An empty string and null are written by different calls. "" is a non-null value and goes to
     * T or d, while null goes to R or A, so the two stay distinct in the column.
     */
    public void realmSet$description(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.descriptionColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.descriptionColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.descriptionColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.descriptionColIndex, value);
            }

        }
    }

    /**
     * class_id is the sixth column. toString prints it as {class_id:...}, and validateTable checks
     * it right after description in its else-if chain.
     */
    public String realmGet$class_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.classIdColIndex);
    }

    /**
     * The early return when c() is false comes before the null test, so in that case neither a
     * null nor a non-null class_id is written.
     */
    public void realmSet$class_id(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.classIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.classIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.classIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.classIdColIndex, value);
            }

        }
    }

    /**
     * The column is named "data" here and in the table. It is an ordinary string column, and this
     * class does not parse or interpret its content.
     */
    public String realmGet$data() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.dataColIndex);
    }

    public void realmSet$data(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.dataColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.dataColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.dataColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.dataColIndex, value);
            }

        }
    }

    /**
     * notify_at is stored as a string column. This class does no date or time handling on it, so
     * any format is kept as the caller set it.
     */
    public String realmGet$notify_at() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.notifyAtColIndex);
    }

    public void realmSet$notify_at(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.notifyAtColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.notifyAtColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.notifyAtColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.notifyAtColIndex, value);
            }

        }
    }

    /**
     * send_sms, send_sms_parent and send_sms_none are three separate string columns, and writing
     * one of them leaves the other two unchanged.
     */
    public String realmGet$send_sms() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.sendSmsColIndex);
    }

    public void realmSet$send_sms(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.sendSmsColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.sendSmsColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.sendSmsColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.sendSmsColIndex, value);
            }

        }
    }

    public String realmGet$send_sms_parent() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.sendSmsParentColIndex);
    }

    /**
     * Both branches use sendSmsParentColIndex. Using sendSmsColIndex here by mistake would write
     * the value into the send_sms column with no error, since both columns are STRING.
     */
    public void realmSet$send_sms_parent(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.sendSmsParentColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.sendSmsParentColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.sendSmsParentColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.sendSmsParentColIndex, value);
            }

        }
    }

    /**
     * send_sms_none is the eleventh column. In validateTable it passes the same !table.E test as
     * the other string columns.
     */
    public String realmGet$send_sms_none() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.sendSmsNoneColIndex);
    }

    public void realmSet$send_sms_none(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.sendSmsNoneColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.sendSmsNoneColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.sendSmsNoneColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.sendSmsNoneColIndex, value);
            }

        }
    }

    /**
     * timestamp_key is kept as text with no numeric conversion, so a value such as "123" stays the
     * string "123" everywhere this class handles it.
     */
    public String realmGet$timestamp_key() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.timestampKeyColIndex);
    }

    public void realmSet$timestamp_key(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.timestampKeyColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.timestampKeyColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.timestampKeyColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.timestampKeyColIndex, value);
            }

        }
    }

    /**
     * The getter, the setter, the stored column and the JSON key all use the name i_id as it
     * stands. The column index is held in iIdColIndex.
     */
    public String realmGet$i_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.iIdColIndex);
    }

    public void realmSet$i_id(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.iIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.iIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.iIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.iIdColIndex, value);
            }

        }
    }

    /**
     * year_id is the fourteenth column, and it is read like every string column, through J after
     * e().s().
     */
    public String realmGet$year_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.yearIdColIndex);
    }

    public void realmSet$year_id(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.yearIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.yearIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.yearIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.yearIdColIndex, value);
            }

        }
    }

    /**
     * department_ids is a single string column. If the text holds several ids, this class does not
     * split them, so they are stored and returned as one value.
     */
    public String realmGet$department_ids() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.departmentIdsColIndex);
    }

    public void realmSet$department_ids(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.departmentIdsColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.departmentIdsColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.departmentIdsColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.departmentIdsColIndex, value);
            }

        }
    }

    /**
     * attachment and deleteAttachments are separate columns, and setting one does not clear or
     * change the other.
     */
    public String realmGet$attachment() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.attachmentColIndex);
    }

    public void realmSet$attachment(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.attachmentColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.attachmentColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.attachmentColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.attachmentColIndex, value);
            }

        }
    }

    /**
     * Coordinates are held as strings, not numbers, so no parsing or rounding happens in this
     * class. e_lat and e_long are set and read independently of each other.
     */
    public String realmGet$e_lat() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.eLatColIndex);
    }

    public void realmSet$e_lat(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.eLatColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.eLatColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.eLatColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.eLatColIndex, value);
            }

        }
    }

    public String realmGet$e_long() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.eLongColIndex);
    }

    /**
     * Both branches use eLongColIndex. Swapping it with eLatColIndex would put the two values in
     * each other's columns with no error, since both columns are STRING.
     */
    public void realmSet$e_long(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.eLongColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.eLongColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.eLongColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.eLongColIndex, value);
            }

        }
    }

    /**
     * address and display_address are two distinct columns, looked up under "address" and
     * "display_address", and the setter for one never touches the other.
     */
    public String realmGet$address() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.addressColIndex);
    }

    public void realmSet$address(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.addressColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.addressColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.addressColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.addressColIndex, value);
            }

        }
    }

    /**
     * display_address is the twentieth column, and toString prints it right after address.
     */
    public String realmGet$display_address() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.displayAddressColIndex);
    }

    public void realmSet$display_address(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.displayAddressColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.displayAddressColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.displayAddressColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.displayAddressColIndex, value);
            }

        }
    }

    /**
     * is_published is a STRING column, not one of the three booleans. This getter therefore
     * returns text through J, and its setter accepts null.
     */
    public String realmGet$is_published() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.isPublishedColIndex);
    }

    public void realmSet$is_published(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.isPublishedColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.isPublishedColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.isPublishedColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.isPublishedColIndex, value);
            }

        }
    }

    /**
     * publish_timestamp is a plain string column, with no conversion to a numeric or time type
     * anywhere in this class.
     */
    public String realmGet$publish_timestamp() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.publishTimestampColIndex);
    }

    public void realmSet$publish_timestamp(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.publishTimestampColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.publishTimestampColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.publishTimestampColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.publishTimestampColIndex, value);
            }

        }
    }

    /**
     * schedule_date and start_time are plain strings. No date or time type is used, so no
     * conversion happens when they are read or written here.
     */
    public String realmGet$schedule_date() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.scheduleDateColIndex);
    }

    public void realmSet$schedule_date(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.scheduleDateColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.scheduleDateColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.scheduleDateColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.scheduleDateColIndex, value);
            }

        }
    }

    public String realmGet$start_time() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.startTimeColIndex);
    }

    public void realmSet$start_time(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.startTimeColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.startTimeColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.startTimeColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.startTimeColIndex, value);
            }

        }
    }

    /**
     * isEdit is the second of the three boolean columns and is read with m at isEditColIndex. m
     * returns a primitive, so there is no null case to handle.
     */
    public boolean realmGet$isEdit() {
        this.proxyState.e().s();
        return this.proxyState.f().m(this.columnInfo.isEditColIndex);
    }

    /**
     * There is no null branch here either. createUsingJsonObject throws before it reaches this
     * setter when the JSON holds null for isEdit.
     */
    public void realmSet$isEdit(boolean value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            row.f().O(this.columnInfo.isEditColIndex, row.E(), value, true);
        } else {
            this.proxyState.e().s();
            this.proxyState.f().h(this.columnInfo.isEditColIndex, value);
        }
    }

    /**
     * isStandardAdded is the third boolean column. toString, copy and insert handle it right after
     * isEdit.
     */
    public boolean realmGet$isStandardAdded() {
        this.proxyState.e().s();
        return this.proxyState.f().m(this.columnInfo.isStandardAddedColIndex);
    }

    public void realmSet$isStandardAdded(boolean value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            row.f().O(this.columnInfo.isStandardAddedColIndex, row.E(), value, true);
        } else {
            this.proxyState.e().s();
            this.proxyState.f().h(this.columnInfo.isStandardAddedColIndex, value);
        }
    }

    /**
     * The stored name is "targetId" in camelCase, unlike most columns. The JSON key, the toString
     * label and the validateTable messages use that same spelling.
     */
    public String realmGet$targetId() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.targetIdColIndex);
    }

    public void realmSet$targetId(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.targetIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.targetIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.targetIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.targetIdColIndex, value);
            }

        }
    }

    /**
     * faculty_id is the 28th column, and it is read through facultyIdColIndex like the other
     * string columns.
     */
    public String realmGet$faculty_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.facultyIdColIndex);
    }

    public void realmSet$faculty_id(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.facultyIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.facultyIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.facultyIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.facultyIdColIndex, value);
            }

        }
    }

    /**
     * The mixed spelling institute_userId is used as it stands in the lookup, the JSON key, the
     * toString label and the validateTable messages. Changing it in only one of these places
     * breaks the match by name.
     */
    public String realmGet$institute_userId() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.instituteUserIdColIndex);
    }

    public void realmSet$institute_userId(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.instituteUserIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.instituteUserIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.instituteUserIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.instituteUserIdColIndex, value);
            }

        }
    }

    /**
     * deleteAttachments is a string column like attachment. Its value is not parsed or acted on in
     * this class.
     */
    public String realmGet$deleteAttachments() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.deleteAttachmentsColIndex);
    }

    public void realmSet$deleteAttachments(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.deleteAttachmentsColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.deleteAttachmentsColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.deleteAttachmentsColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.deleteAttachmentsColIndex, value);
            }

        }
    }

    /**
     * schedule_id is an ordinary string column. Because validateTable rejects any primary key,
     * nothing in this class treats it as unique.
     */
    public String realmGet$schedule_id() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.scheduleIdColIndex);
    }

    public void realmSet$schedule_id(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.scheduleIdColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.scheduleIdColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.scheduleIdColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.scheduleIdColIndex, value);
            }

        }
    }

    /**
     * web_url is stored and returned as text, with no checking or parsing of its form.
     */
    public String realmGet$web_url() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.webUrlColIndex);
    }

    public void realmSet$web_url(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.webUrlColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.webUrlColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.webUrlColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.webUrlColIndex, value);
            }

        }
    }

    /**
     * subject_ids is the last of the 33 columns. It is the last field validateTable checks and the
     * last one toString prints before "]".
     */
    public String realmGet$subject_ids() {
        this.proxyState.e().s();
        return this.proxyState.f().J(this.columnInfo.subjectIdsColIndex);
    }

    /**
     * This setter has the same two-branch shape as every other string setter. When c() is false
     * under h(), the value is dropped without a write.
     */
    public void realmSet$subject_ids(String value) {
        if(this.proxyState.h()) {
            if(!this.proxyState.c()) {
                return;
            }

            Row row = this.proxyState.f();
            if(value == null) {
                row.f().R(this.columnInfo.subjectIdsColIndex, row.E(), true);
            } else {
                row.f().T(this.columnInfo.subjectIdsColIndex, row.E(), value, true);
            }

        } else {
            this.proxyState.e().s();
            if(value == null) {
                this.proxyState.f().A(this.columnInfo.subjectIdsColIndex);
            } else {
                this.proxyState.f().d(this.columnInfo.subjectIdsColIndex, value);
            }

        }
    }

    /**
     * Returns the existing schema for EventObj if the schema already has one. Only when it is
     * missing are all 33 columns created.
     */
    public static RealmObjectSchema createTable(RealmSchema realmSchema) {
        if(!realmSchema.c("EventObj")) {
            // d("EventObj") gives the object schema that the 33 b calls fill in. The calls run in
            // the same order as the lookups in a, but a finds each column by name, so this order
            // is not what links them.
            RealmObjectSchema realmObjectSchema = realmSchema.d("EventObj");
            // Every string column is created with the last flag false. Only the three boolean
            // columns get true. validateTable checks the same split: string columns must accept
            // null and boolean columns must not.
            realmObjectSchema.b("user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("schedule_type", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("title", RealmFieldType.STRING, false, false, false);
            // isTarget is the first boolean column. Its last flag is true, unlike the false given
            // to every string column above and below it.
            realmObjectSchema.b("isTarget", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("class_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("data", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("notify_at", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms_parent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms_none", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("timestamp_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("year_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("department_ids", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("attachment", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("e_lat", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("e_long", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("address", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("display_address", RealmFieldType.STRING, false, false, false);
            // is_published is created as STRING, which matches its lookup in a and its type check
            // in validateTable.
            realmObjectSchema.b("is_published", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("publish_timestamp", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("schedule_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("start_time", RealmFieldType.STRING, false, false, false);
            // isEdit and isStandardAdded get the same flags as isTarget, so the three boolean
            // columns are created alike.
            realmObjectSchema.b("isEdit", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("isStandardAdded", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.b("targetId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("faculty_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("institute_userId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("deleteAttachments", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("schedule_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("web_url", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("subject_ids", RealmFieldType.STRING, false, false, false);
            // Returns the schema that was just filled. The other branch returns e("EventObj")
            // without adding any field.
            return realmObjectSchema;
        } else {
            return realmSchema.e("EventObj");
        }
    }

    /**
     * Keys that are absent from the JSON leave the field at its new-object default. A key that is
     * present with a JSON null clears a string field but is rejected for a boolean field.
     */
    public static EventObj createUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The object is created before any key is read. If an exception is thrown halfway through,
        // the fields set so far stay on the new object.
        EventObj obj = realm.P0(EventObj.class, true, Collections.emptyList());
        // Each key is tested with has before isNull. For example, {"title":"A"} sets only title
        // and leaves the other 32 fields as P0 created them, while {"title":null} sets title to
        // null.
        if(json.has("user_id")) {
            if(json.isNull("user_id")) {
                obj.realmSet$user_id((String)null);
            } else {
                // getString runs only after isNull has ruled out a JSON null for this key, so the
                // null case never reaches it.
                obj.realmSet$user_id(json.getString("user_id"));
            }
        }

        // Every string key follows the same has, isNull and getString steps as user_id, and the
        // keys are the stored column names, so "schedule_type" is read here, not "scheduleType".
        if(json.has("schedule_type")) {
            if(json.isNull("schedule_type")) {
                obj.realmSet$schedule_type((String)null);
            } else {
                obj.realmSet$schedule_type(json.getString("schedule_type"));
            }
        }

        if(json.has("title")) {
            if(json.isNull("title")) {
                obj.realmSet$title((String)null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }

        // A JSON null cannot be stored in a primitive boolean, so an IllegalArgumentException is
        // thrown instead of quietly choosing true or false.
        if(json.has("isTarget")) {
            if(json.isNull("isTarget")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'isTarget\' to null.");
            }

            // getBoolean throws JSONException when the value is neither a boolean nor a string
            // that can be read as one.
            obj.realmSet$isTarget(json.getBoolean("isTarget"));
        }

        if(json.has("description")) {
            if(json.isNull("description")) {
                obj.realmSet$description((String)null);
            } else {
                obj.realmSet$description(json.getString("description"));
            }
        }

        if(json.has("class_id")) {
            if(json.isNull("class_id")) {
                obj.realmSet$class_id((String)null);
            } else {
                obj.realmSet$class_id(json.getString("class_id"));
            }
        }

        if(json.has("data")) {
            if(json.isNull("data")) {
                obj.realmSet$data((String)null);
            } else {
                obj.realmSet$data(json.getString("data"));
            }
        }

        if(json.has("notify_at")) {
            if(json.isNull("notify_at")) {
                obj.realmSet$notify_at((String)null);
            } else {
                obj.realmSet$notify_at(json.getString("notify_at"));
            }
        }

        if(json.has("send_sms")) {
            if(json.isNull("send_sms")) {
                obj.realmSet$send_sms((String)null);
            } else {
                obj.realmSet$send_sms(json.getString("send_sms"));
            }
        }

        if(json.has("send_sms_parent")) {
            if(json.isNull("send_sms_parent")) {
                obj.realmSet$send_sms_parent((String)null);
            } else {
                obj.realmSet$send_sms_parent(json.getString("send_sms_parent"));
            }
        }

        if(json.has("send_sms_none")) {
            if(json.isNull("send_sms_none")) {
                obj.realmSet$send_sms_none((String)null);
            } else {
                obj.realmSet$send_sms_none(json.getString("send_sms_none"));
            }
        }

        if(json.has("timestamp_key")) {
            if(json.isNull("timestamp_key")) {
                obj.realmSet$timestamp_key((String)null);
            } else {
                obj.realmSet$timestamp_key(json.getString("timestamp_key"));
            }
        }

        if(json.has("i_id")) {
            if(json.isNull("i_id")) {
                obj.realmSet$i_id((String)null);
            } else {
                obj.realmSet$i_id(json.getString("i_id"));
            }
        }

        if(json.has("year_id")) {
            if(json.isNull("year_id")) {
                obj.realmSet$year_id((String)null);
            } else {
                obj.realmSet$year_id(json.getString("year_id"));
            }
        }

        if(json.has("department_ids")) {
            if(json.isNull("department_ids")) {
                obj.realmSet$department_ids((String)null);
            } else {
                obj.realmSet$department_ids(json.getString("department_ids"));
            }
        }

        if(json.has("attachment")) {
            if(json.isNull("attachment")) {
                obj.realmSet$attachment((String)null);
            } else {
                obj.realmSet$attachment(json.getString("attachment"));
            }
        }

        if(json.has("e_lat")) {
            if(json.isNull("e_lat")) {
                obj.realmSet$e_lat((String)null);
            } else {
                obj.realmSet$e_lat(json.getString("e_lat"));
            }
        }

        if(json.has("e_long")) {
            if(json.isNull("e_long")) {
                obj.realmSet$e_long((String)null);
            } else {
                obj.realmSet$e_long(json.getString("e_long"));
            }
        }

        if(json.has("address")) {
            if(json.isNull("address")) {
                obj.realmSet$address((String)null);
            } else {
                obj.realmSet$address(json.getString("address"));
            }
        }

        if(json.has("display_address")) {
            if(json.isNull("display_address")) {
                obj.realmSet$display_address((String)null);
            } else {
                obj.realmSet$display_address(json.getString("display_address"));
            }
        }

        if(json.has("is_published")) {
            if(json.isNull("is_published")) {
                obj.realmSet$is_published((String)null);
            } else {
                obj.realmSet$is_published(json.getString("is_published"));
            }
        }

        if(json.has("publish_timestamp")) {
            if(json.isNull("publish_timestamp")) {
                obj.realmSet$publish_timestamp((String)null);
            } else {
                obj.realmSet$publish_timestamp(json.getString("publish_timestamp"));
            }
        }

        if(json.has("schedule_date")) {
            if(json.isNull("schedule_date")) {
                obj.realmSet$schedule_date((String)null);
            } else {
                obj.realmSet$schedule_date(json.getString("schedule_date"));
            }
        }

        if(json.has("start_time")) {
            if(json.isNull("start_time")) {
                obj.realmSet$start_time((String)null);
            } else {
                obj.realmSet$start_time(json.getString("start_time"));
            }
        }

        // For example, with {"title":"A","isTarget":true,"isEdit":null}, title and isTarget are
        // set first, and then this check throws an IllegalArgumentException that names isEdit.
        if(json.has("isEdit")) {
            if(json.isNull("isEdit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'isEdit\' to null.");
            }

            obj.realmSet$isEdit(json.getBoolean("isEdit"));
        }

        if(json.has("isStandardAdded")) {
            if(json.isNull("isStandardAdded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'isStandardAdded\' to null.");
            }

            obj.realmSet$isStandardAdded(json.getBoolean("isStandardAdded"));
        }

        // The key is "targetId" in camelCase, matching the column name, so JSON that spells it
        // "target_id" leaves this field unset.
        if(json.has("targetId")) {
            if(json.isNull("targetId")) {
                obj.realmSet$targetId((String)null);
            } else {
                obj.realmSet$targetId(json.getString("targetId"));
            }
        }

        if(json.has("faculty_id")) {
            if(json.isNull("faculty_id")) {
                obj.realmSet$faculty_id((String)null);
            } else {
                obj.realmSet$faculty_id(json.getString("faculty_id"));
            }
        }

        if(json.has("institute_userId")) {
            if(json.isNull("institute_userId")) {
                obj.realmSet$institute_userId((String)null);
            } else {
                obj.realmSet$institute_userId(json.getString("institute_userId"));
            }
        }

        if(json.has("deleteAttachments")) {
            if(json.isNull("deleteAttachments")) {
                obj.realmSet$deleteAttachments((String)null);
            } else {
                obj.realmSet$deleteAttachments(json.getString("deleteAttachments"));
            }
        }

        if(json.has("schedule_id")) {
            if(json.isNull("schedule_id")) {
                obj.realmSet$schedule_id((String)null);
            } else {
                obj.realmSet$schedule_id(json.getString("schedule_id"));
            }
        }

        if(json.has("web_url")) {
            if(json.isNull("web_url")) {
                obj.realmSet$web_url((String)null);
            } else {
                obj.realmSet$web_url(json.getString("web_url"));
            }
        }

        // subject_ids is the last key read. After it the object is returned with every key present
        // in json applied through its proxy setter.
        if(json.has("subject_ids")) {
            if(json.isNull("subject_ids")) {
                obj.realmSet$subject_ids((String)null);
            } else {
                obj.realmSet$subject_ids(json.getString("subject_ids"));
            }
        }

        // Returns the object that P0 created, not a copy, so later changes through it go to the
        // same row.
        return obj;
    }

    /**
     * Checks the stored EventObj table against the expected layout and returns its column map. It
     * throws RealmMigrationNeededException on the first mismatch it finds.
     */
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // b0 is given "class_EventObj", the same literal that getTableName returns, while
        // createTable and createUsingJsonObject use "EventObj" without the prefix.
        if(!sharedRealm.b0("class_EventObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The \'EventObj\' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.T("class_EventObj");
            long columnCount = table.p();
            // Fewer than 33 columns always fails. More than 33 fails unless allowExtraColumns is
            // set; in that case the count is only logged. For example, 35 columns with
            // allowExtraColumns true logs "expected 33 but was 35" and the checks carry on.
            if(columnCount != 33L) {
                if(columnCount < 33L) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 33 but was " + columnCount);
                }

                if(allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 33 but was %1$d", new Object[]{Long.valueOf(columnCount)});
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 33 but was " + columnCount);
                }
            }

            // Builds a map from column name to column type over every stored column, including any
            // extra ones, so each expected field can be looked up by name.
            Map indices = new HashMap();

            // The loop runs from 0 to columnCount - 1. With 35 columns it makes 35 entries, so the
            // two extra columns also appear in indices but are never looked up by name below.
            for(long classId = 0L; classId < columnCount; ++classId) {
                indices.put(table.r(classId), table.s(classId));
            }

            // The column map is built before the field checks run. Each nullability check uses an
            // index taken from it.
            a columnInfo = new a(sharedRealm, table);
            // The table must have no primary key. If one is found, the error names the column that
            // holds it.
            if(table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
            } else if(!indices.containsKey("user_id")) {
                // The checks form one else-if chain: for each field in turn, a missing name, then
                // a wrong type, then a wrong nullability. The first failure stops validation, and
                // later fields are not examined.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'user_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("user_id") != RealmFieldType.STRING) {
                // The type is compared with != against the RealmFieldType constant. Enum constants
                // are single instances, so identity is exact here, and containsKey has already
                // ruled out a null from get.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'user_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.userIdColIndex)) {
                // The nullability test reads the index from columnInfo, not from indices, so it
                // relies on a having found user_id by name in its constructor above.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'user_id\' is required. Either set @Required to field \'user_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("schedule_type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'schedule_type\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("schedule_type") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'schedule_type\' in existing Realm file.");
            } else if(!table.E(columnInfo.scheduleTypeColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'schedule_type\' is required. Either set @Required to field \'schedule_type\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'title\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("title") != RealmFieldType.STRING) {
                // For example, a table with 33 columns whose title column is INTEGER passes the
                // count check and the user_id and schedule_type checks, then throws here with the
                // message about 'String' for title.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'title\' in existing Realm file.");
            } else if(!table.E(columnInfo.titleColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'title\' is required. Either set @Required to field \'title\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("isTarget")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'isTarget\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("isTarget") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'boolean\' for field \'isTarget\' in existing Realm file.");
            } else if(table.E(columnInfo.isTargetColIndex)) {
                // For the three boolean fields the test is table.E(...) without the negation used
                // for the 30 string fields, so the same call rejects the opposite result.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'isTarget\' does support null values in the existing Realm file. Use corresponding boxed type for field \'isTarget\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'description\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'description\' in existing Realm file.");
            } else if(!table.E(columnInfo.descriptionColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'description\' is required. Either set @Required to field \'description\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("class_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'class_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("class_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'class_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.classIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'class_id\' is required. Either set @Required to field \'class_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("data")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'data\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("data") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'data\' in existing Realm file.");
            } else if(!table.E(columnInfo.dataColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'data\' is required. Either set @Required to field \'data\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("notify_at")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'notify_at\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("notify_at") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'notify_at\' in existing Realm file.");
            } else if(!table.E(columnInfo.notifyAtColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'notify_at\' is required. Either set @Required to field \'notify_at\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("send_sms")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'send_sms\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("send_sms") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'send_sms\' in existing Realm file.");
            } else if(!table.E(columnInfo.sendSmsColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'send_sms\' is required. Either set @Required to field \'send_sms\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("send_sms_parent")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'send_sms_parent\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("send_sms_parent") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'send_sms_parent\' in existing Realm file.");
            } else if(!table.E(columnInfo.sendSmsParentColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'send_sms_parent\' is required. Either set @Required to field \'send_sms_parent\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("send_sms_none")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'send_sms_none\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("send_sms_none") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'send_sms_none\' in existing Realm file.");
            } else if(!table.E(columnInfo.sendSmsNoneColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'send_sms_none\' is required. Either set @Required to field \'send_sms_none\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("timestamp_key")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'timestamp_key\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("timestamp_key") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'timestamp_key\' in existing Realm file.");
            } else if(!table.E(columnInfo.timestampKeyColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'timestamp_key\' is required. Either set @Required to field \'timestamp_key\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("i_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'i_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("i_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'i_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.iIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'i_id\' is required. Either set @Required to field \'i_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("year_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'year_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("year_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'year_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.yearIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'year_id\' is required. Either set @Required to field \'year_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("department_ids")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'department_ids\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("department_ids") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'department_ids\' in existing Realm file.");
            } else if(!table.E(columnInfo.departmentIdsColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'department_ids\' is required. Either set @Required to field \'department_ids\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("attachment")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'attachment\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("attachment") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'attachment\' in existing Realm file.");
            } else if(!table.E(columnInfo.attachmentColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'attachment\' is required. Either set @Required to field \'attachment\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("e_lat")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'e_lat\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("e_lat") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'e_lat\' in existing Realm file.");
            } else if(!table.E(columnInfo.eLatColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'e_lat\' is required. Either set @Required to field \'e_lat\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("e_long")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'e_long\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("e_long") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'e_long\' in existing Realm file.");
            } else if(!table.E(columnInfo.eLongColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'e_long\' is required. Either set @Required to field \'e_long\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("address")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'address\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("address") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'address\' in existing Realm file.");
            } else if(!table.E(columnInfo.addressColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'address\' is required. Either set @Required to field \'address\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("display_address")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'display_address\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("display_address") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'display_address\' in existing Realm file.");
            } else if(!table.E(columnInfo.displayAddressColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'display_address\' is required. Either set @Required to field \'display_address\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("is_published")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'is_published\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("is_published") != RealmFieldType.STRING) {
                // is_published must be STRING here. A stored BOOLEAN column of that name fails
                // this check even though the other three boolean fields pass theirs.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'is_published\' in existing Realm file.");
            } else if(!table.E(columnInfo.isPublishedColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'is_published\' is required. Either set @Required to field \'is_published\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("publish_timestamp")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'publish_timestamp\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("publish_timestamp") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'publish_timestamp\' in existing Realm file.");
            } else if(!table.E(columnInfo.publishTimestampColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'publish_timestamp\' is required. Either set @Required to field \'publish_timestamp\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("schedule_date")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'schedule_date\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("schedule_date") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'schedule_date\' in existing Realm file.");
            } else if(!table.E(columnInfo.scheduleDateColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'schedule_date\' is required. Either set @Required to field \'schedule_date\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("start_time")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'start_time\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("start_time") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'start_time\' in existing Realm file.");
            } else if(!table.E(columnInfo.startTimeColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'start_time\' is required. Either set @Required to field \'start_time\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("isEdit")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'isEdit\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("isEdit") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'boolean\' for field \'isEdit\' in existing Realm file.");
            } else if(table.E(columnInfo.isEditColIndex)) {
                // isEdit uses the same inverted test as isTarget, and the error message asks for
                // the boxed type or a nullable migration.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'isEdit\' does support null values in the existing Realm file. Use corresponding boxed type for field \'isEdit\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("isStandardAdded")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'isStandardAdded\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("isStandardAdded") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'boolean\' for field \'isStandardAdded\' in existing Realm file.");
            } else if(table.E(columnInfo.isStandardAddedColIndex)) {
                // isStandardAdded is the last of the three boolean checks. After it the chain
                // returns to string fields, starting with targetId.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'isStandardAdded\' does support null values in the existing Realm file. Use corresponding boxed type for field \'isStandardAdded\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("targetId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'targetId\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("targetId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'targetId\' in existing Realm file.");
            } else if(!table.E(columnInfo.targetIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'targetId\' is required. Either set @Required to field \'targetId\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("faculty_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'faculty_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("faculty_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'faculty_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.facultyIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'faculty_id\' is required. Either set @Required to field \'faculty_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("institute_userId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'institute_userId\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("institute_userId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'institute_userId\' in existing Realm file.");
            } else if(!table.E(columnInfo.instituteUserIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'institute_userId\' is required. Either set @Required to field \'institute_userId\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("deleteAttachments")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'deleteAttachments\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("deleteAttachments") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'deleteAttachments\' in existing Realm file.");
            } else if(!table.E(columnInfo.deleteAttachmentsColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'deleteAttachments\' is required. Either set @Required to field \'deleteAttachments\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("schedule_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'schedule_id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("schedule_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'schedule_id\' in existing Realm file.");
            } else if(!table.E(columnInfo.scheduleIdColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'schedule_id\' is required. Either set @Required to field \'schedule_id\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("web_url")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'web_url\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("web_url") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'web_url\' in existing Realm file.");
            } else if(!table.E(columnInfo.webUrlColIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'web_url\' is required. Either set @Required to field \'web_url\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!indices.containsKey("subject_ids")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'subject_ids\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(indices.get("subject_ids") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'subject_ids\' in existing Realm file.");
            } else if(!table.E(columnInfo.subjectIdsColIndex)) {
                // subject_ids is the last check, so it is reached only when all 32 earlier fields
                // passed every test.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'subject_ids\' is required. Either set @Required to field \'subject_ids\' or migrate using RealmObjectSchema.setNullable().");
            } else {
                // This return is reached only when all 33 fields passed. The column map it returns
                // is the one built above from this same table.
                return columnInfo;
            }
        }
    }

    public static String getTableName() {
        // Returns the table name with the class_ prefix, the same literal that validateTable looks
        // up with b0 and T.
        return "class_EventObj";
    }

    /**
     * Returns an object that belongs to this realm. The object is returned unchanged when it is
     * already managed by a realm at the same path. Otherwise a copy already recorded in the cache
     * is reused, or a new one is made through copy.
     */
    public static EventObj copyOrUpdate(Realm realm, EventObj object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose realm's b differs from this realm's b is rejected with
        // IllegalArgumentException before any copy is attempted.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null) {
            // realmGet$proxyState().e() is called several times in these conditions. An object
            // whose e() is null skips both the thread check and the path check and goes on to the
            // cache and to copy.
            BaseRealm realm1 = ((RealmObjectProxy)object).realmGet$proxyState().e();
            if(realm1.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // Objects are matched by realm path, so an object from another instance of the same file
        // on the same thread is returned as is, without being copied.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return (EventObj)object;
        } else {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.i.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
            // The cache is keyed by the source object. For example, if the same unmanaged EventObj
            // is passed twice with the same cache, the second call finds it here, and both calls
            // return one managed object.
            return cachedRealmObject != null?(EventObj)cachedRealmObject:copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one managed copy of newObject per cache. A source object that is already in the
     * cache returns the copy made earlier.
     */
    public static EventObj copy(Realm realm, EventObj newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if(realmObject != null) {
            return (EventObj)realmObject;
        } else {
            // P0 is given false here, while createUsingJsonObject passes true for the same class
            // and an empty list.
            EventObj realmObject1 = realm.P0(EventObj.class, false, Collections.emptyList());
            // The new object goes into the cache before its fields are set, so a lookup made while
            // it is being filled finds this copy and does not start another.
            cache.put(newObject, (RealmObjectProxy)realmObject1);
            // Each field is read through the source's realmGet$ method and written through the new
            // object's setter. For a proxy source, those reads are the getters above, which call
            // e().s() before each read.
            realmObject1.realmSet$user_id(newObject.realmGet$user_id());
            realmObject1.realmSet$schedule_type(newObject.realmGet$schedule_type());
            realmObject1.realmSet$title(newObject.realmGet$title());
            // The three boolean fields are copied as primitives, so there is no null case to pass
            // on for them.
            realmObject1.realmSet$isTarget(newObject.realmGet$isTarget());
            realmObject1.realmSet$description(newObject.realmGet$description());
            realmObject1.realmSet$class_id(newObject.realmGet$class_id());
            realmObject1.realmSet$data(newObject.realmGet$data());
            realmObject1.realmSet$notify_at(newObject.realmGet$notify_at());
            realmObject1.realmSet$send_sms(newObject.realmGet$send_sms());
            realmObject1.realmSet$send_sms_parent(newObject.realmGet$send_sms_parent());
            realmObject1.realmSet$send_sms_none(newObject.realmGet$send_sms_none());
            realmObject1.realmSet$timestamp_key(newObject.realmGet$timestamp_key());
            realmObject1.realmSet$i_id(newObject.realmGet$i_id());
            realmObject1.realmSet$year_id(newObject.realmGet$year_id());
            realmObject1.realmSet$department_ids(newObject.realmGet$department_ids());
            realmObject1.realmSet$attachment(newObject.realmGet$attachment());
            realmObject1.realmSet$e_lat(newObject.realmGet$e_lat());
            realmObject1.realmSet$e_long(newObject.realmGet$e_long());
            realmObject1.realmSet$address(newObject.realmGet$address());
            realmObject1.realmSet$display_address(newObject.realmGet$display_address());
            realmObject1.realmSet$is_published(newObject.realmGet$is_published());
            realmObject1.realmSet$publish_timestamp(newObject.realmGet$publish_timestamp());
            realmObject1.realmSet$schedule_date(newObject.realmGet$schedule_date());
            realmObject1.realmSet$start_time(newObject.realmGet$start_time());
            realmObject1.realmSet$isEdit(newObject.realmGet$isEdit());
            realmObject1.realmSet$isStandardAdded(newObject.realmGet$isStandardAdded());
            realmObject1.realmSet$targetId(newObject.realmGet$targetId());
            realmObject1.realmSet$faculty_id(newObject.realmGet$faculty_id());
            realmObject1.realmSet$institute_userId(newObject.realmGet$institute_userId());
            realmObject1.realmSet$deleteAttachments(newObject.realmGet$deleteAttachments());
            realmObject1.realmSet$schedule_id(newObject.realmGet$schedule_id());
            realmObject1.realmSet$web_url(newObject.realmGet$web_url());
            // subject_ids is the 33rd field copied. A field added to EventObj needs its own line
            // here, or the copy keeps P0's value for it.
            realmObject1.realmSet$subject_ids(newObject.realmGet$subject_ids());
            return realmObject1;
        }
    }

    /**
     * Writes object as a new row and returns the row index. If the object is already managed at
     * this realm's path, no row is added and its current index is returned.
     */
    public static long insert(Realm realm, EventObj object, Map<RealmModel, Long> cache) {
        // This uses the same path test as copyOrUpdate. On a match it returns the existing row
        // index from f().E() and does not write to cache.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        } else {
            Table table = realm.W0(EventObj.class);
            // The native pointer is read once and passed to every Table.native call below,
            // together with the same rowIndex.
            long tableNativePtr = table.getNativePtr();
            // The column map comes from realm.f.g for EventObj, not from object, because object in
            // this branch is not a proxy of this realm, and a plain EventObj has no column map.
            a columnInfo = (a)realm.f.g(EventObj.class);
            // rowIndex comes from OsObject.c before any field is written, and all 33 writes below
            // go to that one index.
            long rowIndex = OsObject.c(realm.e, table);
            // The cache maps the source object to its new row index, so callers can find the row
            // that was written for each object.
            cache.put(object, Long.valueOf(rowIndex));
            String realmGet$user_id = object.realmGet$user_id();
            // Every column is written, including nulls, so the new row never keeps a default value
            // for a field.
            if(realmGet$user_id != null) {
                // The last argument is false on every native write in this method, whereas the
                // proxy setters pass true to R, T and O.
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColIndex, rowIndex, realmGet$user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColIndex, rowIndex, false);
            }

            String realmGet$schedule_type = object.realmGet$schedule_type();
            if(realmGet$schedule_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleTypeColIndex, rowIndex, realmGet$schedule_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scheduleTypeColIndex, rowIndex, false);
            }

            String realmGet$title = object.realmGet$title();
            if(realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColIndex, rowIndex, false);
            }

            // Boolean values are written directly with no null check because they are primitives.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTargetColIndex, rowIndex, object.realmGet$isTarget(), false);
            String realmGet$description = object.realmGet$description();
            if(realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColIndex, rowIndex, false);
            }

            String realmGet$class_id = object.realmGet$class_id();
            if(realmGet$class_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classIdColIndex, rowIndex, realmGet$class_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classIdColIndex, rowIndex, false);
            }

            String realmGet$data = object.realmGet$data();
            if(realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataColIndex, rowIndex, realmGet$data, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataColIndex, rowIndex, false);
            }

            String realmGet$notify_at = object.realmGet$notify_at();
            if(realmGet$notify_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notifyAtColIndex, rowIndex, realmGet$notify_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notifyAtColIndex, rowIndex, false);
            }

            String realmGet$send_sms = object.realmGet$send_sms();
            if(realmGet$send_sms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sendSmsColIndex, rowIndex, realmGet$send_sms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sendSmsColIndex, rowIndex, false);
            }

            String realmGet$send_sms_parent = object.realmGet$send_sms_parent();
            if(realmGet$send_sms_parent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sendSmsParentColIndex, rowIndex, realmGet$send_sms_parent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sendSmsParentColIndex, rowIndex, false);
            }

            String realmGet$send_sms_none = object.realmGet$send_sms_none();
            if(realmGet$send_sms_none != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sendSmsNoneColIndex, rowIndex, realmGet$send_sms_none, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sendSmsNoneColIndex, rowIndex, false);
            }

            String realmGet$timestamp_key = object.realmGet$timestamp_key();
            if(realmGet$timestamp_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timestampKeyColIndex, rowIndex, realmGet$timestamp_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampKeyColIndex, rowIndex, false);
            }

            String realmGet$i_id = object.realmGet$i_id();
            if(realmGet$i_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iIdColIndex, rowIndex, realmGet$i_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iIdColIndex, rowIndex, false);
            }

            String realmGet$year_id = object.realmGet$year_id();
            if(realmGet$year_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.yearIdColIndex, rowIndex, realmGet$year_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.yearIdColIndex, rowIndex, false);
            }

            String realmGet$department_ids = object.realmGet$department_ids();
            if(realmGet$department_ids != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departmentIdsColIndex, rowIndex, realmGet$department_ids, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departmentIdsColIndex, rowIndex, false);
            }

            String realmGet$attachment = object.realmGet$attachment();
            if(realmGet$attachment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentColIndex, rowIndex, realmGet$attachment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentColIndex, rowIndex, false);
            }

            String realmGet$e_lat = object.realmGet$e_lat();
            if(realmGet$e_lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eLatColIndex, rowIndex, realmGet$e_lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eLatColIndex, rowIndex, false);
            }

            String realmGet$e_long = object.realmGet$e_long();
            if(realmGet$e_long != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eLongColIndex, rowIndex, realmGet$e_long, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eLongColIndex, rowIndex, false);
            }

            String realmGet$address = object.realmGet$address();
            if(realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColIndex, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColIndex, rowIndex, false);
            }

            String realmGet$display_address = object.realmGet$display_address();
            if(realmGet$display_address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayAddressColIndex, rowIndex, realmGet$display_address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayAddressColIndex, rowIndex, false);
            }

            String realmGet$is_published = object.realmGet$is_published();
            if(realmGet$is_published != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isPublishedColIndex, rowIndex, realmGet$is_published, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isPublishedColIndex, rowIndex, false);
            }

            String realmGet$publish_timestamp = object.realmGet$publish_timestamp();
            if(realmGet$publish_timestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publishTimestampColIndex, rowIndex, realmGet$publish_timestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publishTimestampColIndex, rowIndex, false);
            }

            String realmGet$schedule_date = object.realmGet$schedule_date();
            if(realmGet$schedule_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleDateColIndex, rowIndex, realmGet$schedule_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scheduleDateColIndex, rowIndex, false);
            }

            String realmGet$start_time = object.realmGet$start_time();
            if(realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColIndex, rowIndex, realmGet$start_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColIndex, rowIndex, false);
            }

            // isEdit and isStandardAdded are written back to back because they sit in that order
            // in a and in createTable, between start_time and targetId.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditColIndex, rowIndex, object.realmGet$isEdit(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStandardAddedColIndex, rowIndex, object.realmGet$isStandardAdded(), false);
            String realmGet$targetId = object.realmGet$targetId();
            if(realmGet$targetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIdColIndex, rowIndex, realmGet$targetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIdColIndex, rowIndex, false);
            }

            String realmGet$faculty_id = object.realmGet$faculty_id();
            if(realmGet$faculty_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.facultyIdColIndex, rowIndex, realmGet$faculty_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.facultyIdColIndex, rowIndex, false);
            }

            String realmGet$institute_userId = object.realmGet$institute_userId();
            if(realmGet$institute_userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instituteUserIdColIndex, rowIndex, realmGet$institute_userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instituteUserIdColIndex, rowIndex, false);
            }

            String realmGet$deleteAttachments = object.realmGet$deleteAttachments();
            if(realmGet$deleteAttachments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deleteAttachmentsColIndex, rowIndex, realmGet$deleteAttachments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deleteAttachmentsColIndex, rowIndex, false);
            }

            String realmGet$schedule_id = object.realmGet$schedule_id();
            if(realmGet$schedule_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleIdColIndex, rowIndex, realmGet$schedule_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scheduleIdColIndex, rowIndex, false);
            }

            String realmGet$web_url = object.realmGet$web_url();
            if(realmGet$web_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webUrlColIndex, rowIndex, realmGet$web_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.webUrlColIndex, rowIndex, false);
            }

            String realmGet$subject_ids = object.realmGet$subject_ids();
            if(realmGet$subject_ids != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subjectIdsColIndex, rowIndex, realmGet$subject_ids, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subjectIdsColIndex, rowIndex, false);
            }

            // Returns the index of the new row, the same value that was stored in cache for
            // object.
            return rowIndex;
        }
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the row index. It uses 31 * result
        // plus each part, starting from 17, and folds the long index with index ^ (index >>> 32).
        // For example, row index 5 adds 5 in the last step. It matches equals, which compares the
        // same three values.
        String realmName = this.proxyState.e().getPath();
        // u() on the row's table f() gives the table name. equals uses the same chain, so the two
        // methods stay consistent.
        String tableName = this.proxyState.f().f().u();
        long rowIndex = this.proxyState.f().E();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // For a row index of 2^32 + 3, the shift gives 1, the XOR gives 2^32 + 2, and the int cast
        // keeps 2, so the last step adds 2. After the first step the result is 527 plus the path's
        // hash.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(EventObjRealmProxy.class != o.getClass()) {
            return false;
        } else {
            EventObjRealmProxy aEventObj = (EventObjRealmProxy)o;
            // Paths are compared with equals, and two null paths count as a match. Table names
            // below follow the same rule.
            String path = this.proxyState.e().getPath();
            String otherPath = aEventObj.proxyState.e().getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.f().f().u();
            String otherTableName = aEventObj.proxyState.f().f().u();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            // Two proxies are equal only when the path, the table name and the row index all
            // match. Field values are never compared, so two rows with the same contents are not
            // equal.
            boolean columnIndex = this.proxyState.f().E() == aEventObj.proxyState.f().E();
            return columnIndex;
        }
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints "Invalid object" rather than reading its fields.
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // Output starts with "EventObj = proxy[", and each field is wrapped as {name:value}
            // with commas between. For example, a row whose user_id is "u1" and schedule_type is
            // null starts EventObj = proxy[{user_id:u1},{schedule_type:null},...
            StringBuilder stringBuilder = new StringBuilder("EventObj = proxy[");
            stringBuilder.append("{user_id:");
            // Each getter is called twice for non-null values, and a null value is printed as the
            // text "null".
            stringBuilder.append(this.realmGet$user_id() != null?this.realmGet$user_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{schedule_type:");
            stringBuilder.append(this.realmGet$schedule_type() != null?this.realmGet$schedule_type():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.realmGet$title() != null?this.realmGet$title():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isTarget:");
            // Booleans go to StringBuilder.append(boolean), which prints true or false with no
            // null check.
            stringBuilder.append(this.realmGet$isTarget());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{description:");
            stringBuilder.append(this.realmGet$description() != null?this.realmGet$description():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{class_id:");
            stringBuilder.append(this.realmGet$class_id() != null?this.realmGet$class_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{data:");
            stringBuilder.append(this.realmGet$data() != null?this.realmGet$data():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{notify_at:");
            stringBuilder.append(this.realmGet$notify_at() != null?this.realmGet$notify_at():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{send_sms:");
            stringBuilder.append(this.realmGet$send_sms() != null?this.realmGet$send_sms():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{send_sms_parent:");
            stringBuilder.append(this.realmGet$send_sms_parent() != null?this.realmGet$send_sms_parent():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{send_sms_none:");
            stringBuilder.append(this.realmGet$send_sms_none() != null?this.realmGet$send_sms_none():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timestamp_key:");
            stringBuilder.append(this.realmGet$timestamp_key() != null?this.realmGet$timestamp_key():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{i_id:");
            stringBuilder.append(this.realmGet$i_id() != null?this.realmGet$i_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{year_id:");
            stringBuilder.append(this.realmGet$year_id() != null?this.realmGet$year_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{department_ids:");
            stringBuilder.append(this.realmGet$department_ids() != null?this.realmGet$department_ids():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{attachment:");
            stringBuilder.append(this.realmGet$attachment() != null?this.realmGet$attachment():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{e_lat:");
            stringBuilder.append(this.realmGet$e_lat() != null?this.realmGet$e_lat():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{e_long:");
            stringBuilder.append(this.realmGet$e_long() != null?this.realmGet$e_long():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{address:");
            stringBuilder.append(this.realmGet$address() != null?this.realmGet$address():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{display_address:");
            stringBuilder.append(this.realmGet$display_address() != null?this.realmGet$display_address():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{is_published:");
            stringBuilder.append(this.realmGet$is_published() != null?this.realmGet$is_published():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{publish_timestamp:");
            stringBuilder.append(this.realmGet$publish_timestamp() != null?this.realmGet$publish_timestamp():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{schedule_date:");
            stringBuilder.append(this.realmGet$schedule_date() != null?this.realmGet$schedule_date():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{start_time:");
            stringBuilder.append(this.realmGet$start_time() != null?this.realmGet$start_time():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isEdit:");
            stringBuilder.append(this.realmGet$isEdit());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isStandardAdded:");
            stringBuilder.append(this.realmGet$isStandardAdded());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{targetId:");
            stringBuilder.append(this.realmGet$targetId() != null?this.realmGet$targetId():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{faculty_id:");
            stringBuilder.append(this.realmGet$faculty_id() != null?this.realmGet$faculty_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{institute_userId:");
            stringBuilder.append(this.realmGet$institute_userId() != null?this.realmGet$institute_userId():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deleteAttachments:");
            stringBuilder.append(this.realmGet$deleteAttachments() != null?this.realmGet$deleteAttachments():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{schedule_id:");
            stringBuilder.append(this.realmGet$schedule_id() != null?this.realmGet$schedule_id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{web_url:");
            stringBuilder.append(this.realmGet$web_url() != null?this.realmGet$web_url():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{subject_ids:");
            stringBuilder.append(this.realmGet$subject_ids() != null?this.realmGet$subject_ids():"null");
            stringBuilder.append("}");
            // The text closes with "]" and has no comma after the last field, subject_ids.
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    // The read-only field list is built here but not kept.
    static {
        // Lists the 33 field names in schema order.
        ArrayList fieldNames = new ArrayList();
        fieldNames.add("user_id");
        fieldNames.add("schedule_type");
        fieldNames.add("title");
        fieldNames.add("isTarget");
        fieldNames.add("description");
        fieldNames.add("class_id");
        fieldNames.add("data");
        fieldNames.add("notify_at");
        fieldNames.add("send_sms");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_none");
        fieldNames.add("timestamp_key");
        fieldNames.add("i_id");
        fieldNames.add("year_id");
        fieldNames.add("department_ids");
        fieldNames.add("attachment");
        fieldNames.add("e_lat");
        fieldNames.add("e_long");
        fieldNames.add("address");
        fieldNames.add("display_address");
        fieldNames.add("is_published");
        fieldNames.add("publish_timestamp");
        fieldNames.add("schedule_date");
        fieldNames.add("start_time");
        fieldNames.add("isEdit");
        fieldNames.add("isStandardAdded");
        fieldNames.add("targetId");
        fieldNames.add("faculty_id");
        fieldNames.add("institute_userId");
        fieldNames.add("deleteAttachments");
        fieldNames.add("schedule_id");
        fieldNames.add("web_url");
        fieldNames.add("subject_ids");
        // The unmodifiable view is created but not stored, so the list has no effect outside this
        // block.
        Collections.unmodifiableList(fieldNames);
    }
}
