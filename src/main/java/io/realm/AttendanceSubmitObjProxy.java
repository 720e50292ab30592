/*
 * Maps AttendanceSubmitObj, a record of sixteen string fields, onto a Realm table named
 * class_AttendanceSubmitObj. The static methods declare the schema and check an existing table
 * against it. They also move data in from JSON, from another object via copy, or straight into
 * native columns via insert. The instance accessors serve each field from the row bound to this
 * proxy. realm$injectObjectContext must run before any accessor, because it is the only place that
 * fills columnInfo and proxyState. Every accessor and insert reaches columns through the indices
 * held in AttendanceSubmitObjColumnInfo.
 */
package io.realm;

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

import app.data.model.AttendanceSubmitObj;

/**
 * A subclass of the model whose accessors never touch the superclass fields; each one goes to the
 * bound row. Eleven fields use the realmGet$/realmSet$ names and five (attendance_date, caption,
 * attachmentData, send_sms_parent2, standard_id) use ordinary get/set names, but all sixteen share
 * one read pattern and one write pattern.
 */
public class AttendanceSubmitObjProxy extends AttendanceSubmitObj
    implements RealmObjectProxy, AttendanceSubmitObjInterface {

    /**
     * Holds one column index per schema field, resolved by field name. Adding a field to the model
     * means adding an index field here, a lookup in the table constructor and a line in c, or
     * copies will carry a stale zero index.
     */
    static final class AttendanceSubmitObjColumnInfo extends ColumnInfo {
        long attendance_dateIndex;
        long class_idIndex;
        long subject_idIndex;
        long send_sms_nonIndex;
        long send_sms_parentIndex;
        long send_sms_parent2Index;
        long send_smsIndex;
        long timestamp_keyIndex;
        long user_idIndex;
        long captionIndex;
        long attachmentDataIndex;
        long standard_idIndex;
        long faculty_idIndex;
        long i_idIndex;
        long department_idIndex;
        long dataIndex;

        AttendanceSubmitObjColumnInfo(SharedRealm realm, Table table) {
            // The 16 passed to the superclass matches the sixteen lookups below and the column
            // count that validateTable insists on.
            super(16);
            // Each index comes from a(table, name, STRING), so the string names here must match
            // the names used in createRealmObjectSchema and validateTable character for character.
            this.attendance_dateIndex = a(table, "attendance_date", RealmFieldType.STRING);
            this.class_idIndex = a(table, "class_id", RealmFieldType.STRING);
            this.subject_idIndex = a(table, "subject_id", RealmFieldType.STRING);
            this.send_sms_nonIndex = a(table, "send_sms_non", RealmFieldType.STRING);
            this.send_sms_parentIndex = a(table, "send_sms_parent", RealmFieldType.STRING);
            this.send_sms_parent2Index = a(table, "send_sms_parent2", RealmFieldType.STRING);
            this.send_smsIndex = a(table, "send_sms", RealmFieldType.STRING);
            this.timestamp_keyIndex = a(table, "timestamp_key", RealmFieldType.STRING);
            this.user_idIndex = a(table, "user_id", RealmFieldType.STRING);
            this.captionIndex = a(table, "caption", RealmFieldType.STRING);
            this.attachmentDataIndex = a(table, "attachmentData", RealmFieldType.STRING);
            this.standard_idIndex = a(table, "standard_id", RealmFieldType.STRING);
            this.faculty_idIndex = a(table, "faculty_id", RealmFieldType.STRING);
            this.i_idIndex = a(table, "i_id", RealmFieldType.STRING);
            this.department_idIndex = a(table, "department_id", RealmFieldType.STRING);
            this.dataIndex = a(table, "data", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: after the superclass copies its own state, c transfers all sixteen
         * indices from src into this new instance.
         */
        AttendanceSubmitObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new AttendanceSubmitObjColumnInfo(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final AttendanceSubmitObjColumnInfo srcInfo = (AttendanceSubmitObjColumnInfo) src;
            final AttendanceSubmitObjColumnInfo dstInfo = (AttendanceSubmitObjColumnInfo) dst;
            dstInfo.attendance_dateIndex = srcInfo.attendance_dateIndex;
            dstInfo.class_idIndex = srcInfo.class_idIndex;
            dstInfo.subject_idIndex = srcInfo.subject_idIndex;
            dstInfo.send_sms_nonIndex = srcInfo.send_sms_nonIndex;
            dstInfo.send_sms_parentIndex = srcInfo.send_sms_parentIndex;
            dstInfo.send_sms_parent2Index = srcInfo.send_sms_parent2Index;
            dstInfo.send_smsIndex = srcInfo.send_smsIndex;
            dstInfo.timestamp_keyIndex = srcInfo.timestamp_keyIndex;
            dstInfo.user_idIndex = srcInfo.user_idIndex;
            dstInfo.captionIndex = srcInfo.captionIndex;
            dstInfo.attachmentDataIndex = srcInfo.attachmentDataIndex;
            dstInfo.standard_idIndex = srcInfo.standard_idIndex;
            dstInfo.faculty_idIndex = srcInfo.faculty_idIndex;
            dstInfo.i_idIndex = srcInfo.i_idIndex;
            dstInfo.department_idIndex = srcInfo.department_idIndex;
            dstInfo.dataIndex = srcInfo.dataIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; until then every accessor dereferences null and
     * throws NullPointerException.
     */
    private AttendanceSubmitObjColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext, from a new ProxyState wrapping this proxy.
     */
    private ProxyState<AttendanceSubmitObj> proxyState;
    static {
        // Field names of the AttendanceSubmitObj schema; the resulting list is not kept
        List<String> fieldNames = new ArrayList<String>();
        // The names follow the same order as the index fields and schema fields, sixteen in all.
        fieldNames.add("attendance_date");
        fieldNames.add("class_id");
        fieldNames.add("subject_id");
        fieldNames.add("send_sms_non");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_parent2");
        fieldNames.add("send_sms");
        fieldNames.add("timestamp_key");
        fieldNames.add("user_id");
        fieldNames.add("caption");
        fieldNames.add("attachmentData");
        fieldNames.add("standard_id");
        fieldNames.add("faculty_id");
        fieldNames.add("i_id");
        fieldNames.add("department_id");
        fieldNames.add("data");
        Collections.unmodifiableList(fieldNames);
    }

    AttendanceSubmitObjProxy() {
        proxyState.o();
    }

    // Binds this proxy to the realm, row and column info of the current object context
    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeat calls harmless: the first binding of realm, row and column
        // info is kept for the life of the proxy.
        if (this.proxyState != null) {
            return;
        }
        // Every value used below comes from the single context object read from BaseRealm.i, so
        // all four proxy-state values and the column info come from the same place.
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // The cast requires that the context's c() holds column info of this model type; any other
        // type throws ClassCastException here.
        columnInfo = (AttendanceSubmitObjColumnInfo) context.c();
        // The ProxyState is created with this proxy and then receives four values from the context
        // through q, r, n and p, in that order.
        proxyState = new ProxyState<AttendanceSubmitObj>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    /**
     * Read pattern used by all sixteen getters: proxyState.e().s() runs first, then the row's J is
     * asked for the column at the stored index and the result is cast to String, so a null cell
     * comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$class_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.class_idIndex);
    }

    /**
     * Write pattern used by all sixteen setters, chosen by proxyState.h(). When h() is true, the
     * call returns without writing if proxyState.c() is false. Otherwise it writes through the
     * Row's f() table, using the row's E() and a trailing true flag. When h() is false,
     * proxyState.e().s() runs first and the value is written on the Row itself.
     */
    @Override
    public void realmSet$class_id(String value) {
        if (proxyState.h()) {
            // An early return here discards the value silently; the caller gets no exception and
            // the cell keeps its previous content.
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // A null argument goes to R (or A on the direct path), and a non-null one to T (or d),
            // so the two kinds of input never share a call.
            if (value == null) {
                row.f().R(columnInfo.class_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.class_idIndex, row.E(), value, true);
            }
        } else {
            // On this path s() is called before the write, the same check every getter makes
            // before reading.
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.class_idIndex);
            } else {
                proxyState.f().d(columnInfo.class_idIndex, value);
            }
        }
    }

    /**
     * Reads subject_id through subject_idIndex using the shared read pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subject_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.subject_idIndex);
    }

    /**
     * Writes subject_id through subject_idIndex using the shared write pattern, null included.
     */
    @Override
    public void realmSet$subject_id(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.subject_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.subject_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.subject_idIndex);
            } else {
                proxyState.f().d(columnInfo.subject_idIndex, value);
            }
        }
    }

    /**
     * Reads send_sms_non from its column; null when the cell is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$send_sms_non() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.send_sms_nonIndex);
    }

    /**
     * Stores send_sms_non; the h()/c() gate can drop the write without notice.
     */
    @Override
    public void realmSet$send_sms_non(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.send_sms_nonIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.send_sms_nonIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.send_sms_nonIndex);
            } else {
                proxyState.f().d(columnInfo.send_sms_nonIndex, value);
            }
        }
    }

    /**
     * Reads send_sms_parent through send_sms_parentIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$send_sms_parent() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.send_sms_parentIndex);
    }

    /**
     * Stores send_sms_parent, sending null to R or A and text to T or d.
     */
    @Override
    public void realmSet$send_sms_parent(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.send_sms_parentIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.send_sms_parentIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.send_sms_parentIndex);
            } else {
                proxyState.f().d(columnInfo.send_sms_parentIndex, value);
            }
        }
    }

    /**
     * Reads send_sms, a column separate from send_sms_non, send_sms_parent and send_sms_parent2.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$send_sms() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.send_smsIndex);
    }

    /**
     * Stores send_sms; mixing up its index with another send_sms_* index would write to the wrong
     * column without error, since all are strings.
     */
    @Override
    public void realmSet$send_sms(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.send_smsIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.send_smsIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.send_smsIndex);
            } else {
                proxyState.f().d(columnInfo.send_smsIndex, value);
            }
        }
    }

    /**
     * Reads timestamp_key; the value is returned exactly as stored, with no parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$timestamp_key() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.timestamp_keyIndex);
    }

    /**
     * Stores timestamp_key as given; nothing here checks its format.
     */
    @Override
    public void realmSet$timestamp_key(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.timestamp_keyIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.timestamp_keyIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.timestamp_keyIndex);
            } else {
                proxyState.f().d(columnInfo.timestamp_keyIndex, value);
            }
        }
    }

    /**
     * Reads user_id from user_idIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.user_idIndex);
    }

    /**
     * Stores user_id through the shared write pattern.
     */
    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.user_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.user_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.user_idIndex);
            } else {
                proxyState.f().d(columnInfo.user_idIndex, value);
            }
        }
    }

    /**
     * Reads faculty_id from faculty_idIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$faculty_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.faculty_idIndex);
    }

    /**
     * Stores faculty_id through the shared write pattern.
     */
    @Override
    public void realmSet$faculty_id(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.faculty_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.faculty_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.faculty_idIndex);
            } else {
                proxyState.f().d(columnInfo.faculty_idIndex, value);
            }
        }
    }

    /**
     * Reads i_id from i_idIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$i_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.i_idIndex);
    }

    /**
     * Stores i_id through the shared write pattern.
     */
    @Override
    public void realmSet$i_id(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.i_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.i_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.i_idIndex);
            } else {
                proxyState.f().d(columnInfo.i_idIndex, value);
            }
        }
    }

    /**
     * Reads department_id from department_idIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$department_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.department_idIndex);
    }

    /**
     * Stores department_id through the shared write pattern.
     */
    @Override
    public void realmSet$department_id(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.department_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.department_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.department_idIndex);
            } else {
                proxyState.f().d(columnInfo.department_idIndex, value);
            }
        }
    }

    /**
     * Reads data, returned as the raw stored string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$data() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.dataIndex);
    }

    /**
     * Stores data; an empty string goes to T or d like any other non-null value, and only null
     * reaches R or A.
     */
    @Override
    public void realmSet$data(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.dataIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.dataIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.dataIndex);
            } else {
                proxyState.f().d(columnInfo.dataIndex, value);
            }
        }
    }

    /**
     * Reads the attendance_date column even though the getter uses the ordinary getAttendanceDate
     * name.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAttendanceDate() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.attendance_dateIndex);
    }

    /**
     * Writes the attendance_date column; copy, insert and the JSON loader all reach this column
     * through this setter name.
     */
    @Override
    public void setAttendanceDate(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.attendance_dateIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.attendance_dateIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.attendance_dateIndex);
            } else {
                proxyState.f().d(columnInfo.attendance_dateIndex, value);
            }
        }
    }

    /**
     * Reads the caption column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCaption() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.captionIndex);
    }

    /**
     * Writes the caption column with the shared null and non-null split.
     */
    @Override
    public void setCaption(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.captionIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.captionIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.captionIndex);
            } else {
                proxyState.f().d(columnInfo.captionIndex, value);
            }
        }
    }

    /**
     * Reads the attachmentData column, the one field whose column name is in camel case.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAttachmentData() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.attachmentDataIndex);
    }

    /**
     * Writes the attachmentData column.
     */
    @Override
    public void setAttachmentData(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.attachmentDataIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.attachmentDataIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.attachmentDataIndex);
            } else {
                proxyState.f().d(columnInfo.attachmentDataIndex, value);
            }
        }
    }

    /**
     * Reads the send_sms_parent2 column through getSendSmsParent2.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSendSmsParent2() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.send_sms_parent2Index);
    }

    /**
     * Writes the send_sms_parent2 column through setSendSmsParent2.
     */
    @Override
    public void setSendSmsParent2(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.send_sms_parent2Index, row.E(), true);
            } else {
                row.f().T(columnInfo.send_sms_parent2Index, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.send_sms_parent2Index);
            } else {
                proxyState.f().d(columnInfo.send_sms_parent2Index, value);
            }
        }
    }

    /**
     * Reads the standard_id column through getStandardId.
     */
    @Override
    @SuppressWarnings("cast")
    public String getStandardId() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.standard_idIndex);
    }

    /**
     * Writes the standard_id column through setStandardId.
     */
    @Override
    public void setStandardId(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.standard_idIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.standard_idIndex, row.E(), value, true);
            }
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.standard_idIndex);
            } else {
                proxyState.f().d(columnInfo.standard_idIndex, value);
            }
        }
    }

    /**
     * When realmSchema.c reports false for the class name, a new object schema from d gets all
     * sixteen fields as STRING, each with the same three false flags, and is returned. Otherwise
     * the schema returned by e for the same name comes back unchanged, with no fields added.
     */
    @SuppressWarnings("unchecked")
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("AttendanceSubmitObj")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("AttendanceSubmitObj");
            realmObjectSchema.b("attendance_date", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("class_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("subject_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms_non", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms_parent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms_parent2", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("send_sms", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("timestamp_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("user_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("caption", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("attachmentData", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("standard_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("faculty_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("i_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("department_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("data", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("AttendanceSubmitObj");
    }

    /**
     * The table name is the class name with a "class_" prefix; validateTable looks up the same
     * literal.
     */
    public static String getTableName() {
        return "class_AttendanceSubmitObj";
    }

    /**
     * The update flag is accepted but never read, so every call goes through P0 with the same
     * arguments no matter what it is. A JSONException from getString propagates to the caller.
     * Fields already written on the new object stay written, because nothing here rolls them back.
     */
    @SuppressWarnings("cast")
    public static AttendanceSubmitObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so every column of the new object is open to the assignments
        // below.
        final List<String> excludeFields = Collections.emptyList();
        AttendanceSubmitObj obj = realm.P0(AttendanceSubmitObj.class, true, excludeFields);
        // Each field follows three cases: a missing key leaves the field untouched, an explicit
        // JSON null stores null, and any other value is stored as the string from getString. For
        // example, {"caption":null} sets caption to null, while {} leaves it as P0 created it.
        if (json.has("attendance_date")) {
            if (json.isNull("attendance_date")) {
                obj.setAttendanceDate(null);
            } else {
                obj.setAttendanceDate((String) json.getString("attendance_date"));
            }
        }
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                obj.realmSet$class_id(null);
            } else {
                obj.realmSet$class_id((String) json.getString("class_id"));
            }
        }
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                obj.realmSet$subject_id(null);
            } else {
                obj.realmSet$subject_id((String) json.getString("subject_id"));
            }
        }
        if (json.has("send_sms_non")) {
            if (json.isNull("send_sms_non")) {
                obj.realmSet$send_sms_non(null);
            } else {
                obj.realmSet$send_sms_non((String) json.getString("send_sms_non"));
            }
        }
        if (json.has("send_sms_parent")) {
            if (json.isNull("send_sms_parent")) {
                obj.realmSet$send_sms_parent(null);
            } else {
                obj.realmSet$send_sms_parent((String) json.getString("send_sms_parent"));
            }
        }
        if (json.has("send_sms_parent2")) {
            if (json.isNull("send_sms_parent2")) {
                obj.setSendSmsParent2(null);
            } else {
                obj.setSendSmsParent2((String) json.getString("send_sms_parent2"));
            }
        }
        if (json.has("send_sms")) {
            if (json.isNull("send_sms")) {
                obj.realmSet$send_sms(null);
            } else {
                obj.realmSet$send_sms((String) json.getString("send_sms"));
            }
        }
        if (json.has("timestamp_key")) {
            if (json.isNull("timestamp_key")) {
                obj.realmSet$timestamp_key(null);
            } else {
                obj.realmSet$timestamp_key((String) json.getString("timestamp_key"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.realmSet$user_id(null);
            } else {
                obj.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                obj.setCaption(null);
            } else {
                obj.setCaption((String) json.getString("caption"));
            }
        }
        if (json.has("attachmentData")) {
            if (json.isNull("attachmentData")) {
                obj.setAttachmentData(null);
            } else {
                obj.setAttachmentData((String) json.getString("attachmentData"));
            }
        }
        if (json.has("standard_id")) {
            if (json.isNull("standard_id")) {
                obj.setStandardId(null);
            } else {
                obj.setStandardId((String) json.getString("standard_id"));
            }
        }
        if (json.has("faculty_id")) {
            if (json.isNull("faculty_id")) {
                obj.realmSet$faculty_id(null);
            } else {
                obj.realmSet$faculty_id((String) json.getString("faculty_id"));
            }
        }
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                obj.realmSet$i_id(null);
            } else {
                obj.realmSet$i_id((String) json.getString("i_id"));
            }
        }
        if (json.has("department_id")) {
            if (json.isNull("department_id")) {
                obj.realmSet$department_id(null);
            } else {
                obj.realmSet$department_id((String) json.getString("department_id"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.realmSet$data(null);
            } else {
                obj.realmSet$data((String) json.getString("data"));
            }
        }
        return obj;
    }

    /**
     * Returns, in order of checks: an exception for a proxy whose e() has a different b than this
     * realm, the object itself if its e() has the same path as this realm, a cached copy, or a new
     * copy. The update flag is passed on to copy but not used there.
     */
    public static AttendanceSubmitObj copyOrUpdate(Realm realm, AttendanceSubmitObj object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A null e() skips this check, so a proxy with no realm is treated like an unmanaged
            // object.
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects from the same path are returned as is, not duplicated, so the caller may get
            // back the very instance it passed in.
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The cache is keyed by the source object, so the same source met twice during one copy
        // maps to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AttendanceSubmitObj) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed object with P0 and copies all sixteen fields from newObject through its
     * getters. If newObject is already in the cache, that entry is returned instead and nothing is
     * written.
     */
    public static AttendanceSubmitObj copy(Realm realm, AttendanceSubmitObj newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AttendanceSubmitObj) cachedRealmObject;
        } else {
            // The false flag and empty list differ from the JSON path, which passes true.
            AttendanceSubmitObj realmObject = realm.P0(AttendanceSubmitObj.class, false, Collections.<String>emptyList());
            // The cache entry is stored before any field is copied, so a lookup of the same source
            // during the copy already finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setAttendanceDate(newObject.getAttendanceDate());
            realmObject.realmSet$class_id(newObject.realmGet$class_id());
            realmObject.realmSet$subject_id(newObject.realmGet$subject_id());
            realmObject.realmSet$send_sms_non(newObject.realmGet$send_sms_non());
            realmObject.realmSet$send_sms_parent(newObject.realmGet$send_sms_parent());
            realmObject.setSendSmsParent2(newObject.getSendSmsParent2());
            realmObject.realmSet$send_sms(newObject.realmGet$send_sms());
            realmObject.realmSet$timestamp_key(newObject.realmGet$timestamp_key());
            realmObject.realmSet$user_id(newObject.realmGet$user_id());
            realmObject.setCaption(newObject.getCaption());
            realmObject.setAttachmentData(newObject.getAttachmentData());
            realmObject.setStandardId(newObject.getStandardId());
            realmObject.realmSet$faculty_id(newObject.realmGet$faculty_id());
            realmObject.realmSet$i_id(newObject.realmGet$i_id());
            realmObject.realmSet$department_id(newObject.realmGet$department_id());
            realmObject.realmSet$data(newObject.realmGet$data());
            return realmObject;
        }
    }

    /**
     * Writes the object into a new row through native table calls and returns that row's index. It
     * creates no proxy for the row. If the object is already a proxy from a realm with the same
     * path, no row is added and its existing row's E() is returned instead.
     */
    public static long insert(Realm realm, AttendanceSubmitObj object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
        }
        // The table, its native pointer and the column info are all fetched once and reused for
        // all sixteen writes.
        Table table = realm.W0(AttendanceSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        AttendanceSubmitObjColumnInfo columnInfo = (AttendanceSubmitObjColumnInfo) realm.f.g(AttendanceSubmitObj.class);
        // A new row is created by OsObject.c on realm.e and the table; its index is what the
        // method returns.
        long rowIndex = OsObject.c(realm.e, table);
        // The object is mapped to its row index before the fields are written.
        cache.put(object, rowIndex);
        // For each field, a non-null value goes to nativeSetString and null goes to nativeSetNull,
        // both with a false final flag. For example, a null caption leaves that cell null rather
        // than an empty string.
        String realmGet$attendance_date = object.getAttendanceDate();
        if (realmGet$attendance_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attendance_dateIndex, rowIndex, realmGet$attendance_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attendance_dateIndex, rowIndex, false);
        }
        String realmGet$class_id = object.realmGet$class_id();
        if (realmGet$class_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_idIndex, rowIndex, realmGet$class_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_idIndex, rowIndex, false);
        }
        String realmGet$subject_id = object.realmGet$subject_id();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_idIndex, rowIndex, realmGet$subject_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subject_idIndex, rowIndex, false);
        }
        String realmGet$send_sms_non = object.realmGet$send_sms_non();
        if (realmGet$send_sms_non != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, realmGet$send_sms_non, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, false);
        }
        String realmGet$send_sms_parent = object.realmGet$send_sms_parent();
        if (realmGet$send_sms_parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, realmGet$send_sms_parent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, false);
        }
        String realmGet$send_sms_parent2 = object.getSendSmsParent2();
        if (realmGet$send_sms_parent2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parent2Index, rowIndex, realmGet$send_sms_parent2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_parent2Index, rowIndex, false);
        }
        String realmGet$send_sms = object.realmGet$send_sms();
        if (realmGet$send_sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_smsIndex, rowIndex, realmGet$send_sms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_smsIndex, rowIndex, false);
        }
        String realmGet$timestamp_key = object.realmGet$timestamp_key();
        if (realmGet$timestamp_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, realmGet$timestamp_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, false);
        }
        String realmGet$user_id = object.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$caption = object.getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
        }
        String realmGet$attachmentData = object.getAttachmentData();
        if (realmGet$attachmentData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentDataIndex, rowIndex, realmGet$attachmentData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentDataIndex, rowIndex, false);
        }
        String realmGet$standard_id = object.getStandardId();
        if (realmGet$standard_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standard_idIndex, rowIndex, realmGet$standard_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standard_idIndex, rowIndex, false);
        }
        String realmGet$faculty_id = object.realmGet$faculty_id();
        if (realmGet$faculty_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, realmGet$faculty_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, false);
        }
        String realmGet$i_id = object.realmGet$i_id();
        if (realmGet$i_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i_idIndex, rowIndex, realmGet$i_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i_idIndex, rowIndex, false);
        }
        String realmGet$department_id = object.realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.department_idIndex, rowIndex, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Checks that the stored table matches the sixteen-field model. On any mismatch it throws
     * RealmMigrationNeededException with the realm's path; otherwise it returns the resolved
     * column info. Checks run in a fixed order (table present, column count, primary key, then
     * each field), and the first failure ends the call.
     */
    public static AttendanceSubmitObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A realm where b0 reports no class_AttendanceSubmitObj table fails here before any column
        // is inspected.
        if (!sharedRealm.b0("class_AttendanceSubmitObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AttendanceSubmitObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_AttendanceSubmitObj");
        final long columnCount = table.p();
        // Fewer than 16 columns always throws. More than 16 throws only when allowExtraColumns is
        // false. For example, 18 columns with allowExtraColumns true logs "expected 16 but was 18"
        // and carries on, while 15 columns throws whatever the flag.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over every column, extra ones included, so the per-field
        // checks below look up by name and not by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // The column info is built only after the count check, so the index lookups run only on a
        // table with at least 16 columns.
        final AttendanceSubmitObjColumnInfo columnInfo = new AttendanceSubmitObjColumnInfo(sharedRealm, table);

        // When table.A() is true, the call throws and names the column at table.v() in the
        // message.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Each field passes three checks in turn: its name must be in the map, its type must be
        // STRING, and table.E must hold for its resolved index. Any failure throws with that
        // field's name, so the first bad field, taken in schema order, is the one reported.
        if (!columnTypes.containsKey("attendance_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attendance_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attendance_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attendance_date' in existing Realm file.");
        }
        if (!table.E(columnInfo.attendance_dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attendance_date' is required. Either set @Required to field 'attendance_date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("class_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.class_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subject_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subject_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subject_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subject_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.subject_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subject_id' is required. Either set @Required to field 'subject_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms_non")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_non' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_non") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_non' in existing Realm file.");
        }
        if (!table.E(columnInfo.send_sms_nonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_non' is required. Either set @Required to field 'send_sms_non' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms_parent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_parent' in existing Realm file.");
        }
        if (!table.E(columnInfo.send_sms_parentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent' is required. Either set @Required to field 'send_sms_parent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms_parent2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms_parent2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms_parent2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms_parent2' in existing Realm file.");
        }
        if (!table.E(columnInfo.send_sms_parent2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms_parent2' is required. Either set @Required to field 'send_sms_parent2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("send_sms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_sms") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'send_sms' in existing Realm file.");
        }
        if (!table.E(columnInfo.send_smsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'send_sms' is required. Either set @Required to field 'send_sms' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timestamp_key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timestamp_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timestamp_key' in existing Realm file.");
        }
        if (!table.E(columnInfo.timestamp_keyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timestamp_key' is required. Either set @Required to field 'timestamp_key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'caption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("caption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'caption' in existing Realm file.");
        }
        if (!table.E(columnInfo.captionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'caption' is required. Either set @Required to field 'caption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("attachmentData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attachmentData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attachmentData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attachmentData' in existing Realm file.");
        }
        if (!table.E(columnInfo.attachmentDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attachmentData' is required. Either set @Required to field 'attachmentData' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("standard_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'standard_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("standard_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'standard_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.standard_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'standard_id' is required. Either set @Required to field 'standard_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("faculty_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'faculty_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("faculty_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'faculty_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.faculty_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'faculty_id' is required. Either set @Required to field 'faculty_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("i_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("i_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'i_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.i_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("department_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'department_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("department_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'department_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.department_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'department_id' is required. Either set @Required to field 'department_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.E(columnInfo.dataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'data' is required. Either set @Required to field 'data' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all sixteen fields pass, so a returned column info always has an index
        // for every field.
        return columnInfo;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when both are exactly this class and share the path from e(), the
     * table name from the row's f().u(), and the row's E(). A plain AttendanceSubmitObj is never
     * equal to a proxy, even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check, not instanceof, also rejects subclasses of this proxy.
        if (o == null || AttendanceSubmitObjProxy.class != o.getClass()) return false;

        AttendanceSubmitObjProxy aAttendanceSubmitObj = (AttendanceSubmitObjProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aAttendanceSubmitObj.proxyState.e().getPath();
        // A null on both sides counts as a match, and a null on one side only counts as a
        // mismatch; the table-name check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aAttendanceSubmitObj.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aAttendanceSubmitObj.proxyState.f().E()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies always hash alike. It
     * starts at 17 and multiplies by 31 before adding each part, and a null path or table name
     * adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, 4294967297 is 2^32+1: shifting
        // right by 32 gives 1, the XOR gives 2^32, and the int cast keeps only the low 32 bits,
        // which are 0. A row index of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces one line with each field in schema order, formatted as {name:value} and separated
     * by commas inside "AttendanceSubmitObj = proxy[...]". A null field prints as the text null,
     * so {caption:null} cannot be told apart from a caption that holds the literal string "null".
     */
    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects returns a fixed text here, before any getter
        // is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AttendanceSubmitObj = proxy[");
        stringBuilder.append("{attendance_date:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field is read from the row twice.
        stringBuilder.append(getAttendanceDate() != null ? getAttendanceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_id:");
        stringBuilder.append(realmGet$class_id() != null ? realmGet$class_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject_id:");
        stringBuilder.append(realmGet$subject_id() != null ? realmGet$subject_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_non:");
        stringBuilder.append(realmGet$send_sms_non() != null ? realmGet$send_sms_non() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_parent:");
        stringBuilder.append(realmGet$send_sms_parent() != null ? realmGet$send_sms_parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms_parent2:");
        stringBuilder.append(getSendSmsParent2() != null ? getSendSmsParent2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_sms:");
        stringBuilder.append(realmGet$send_sms() != null ? realmGet$send_sms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp_key:");
        stringBuilder.append(realmGet$timestamp_key() != null ? realmGet$timestamp_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentData:");
        stringBuilder.append(getAttachmentData() != null ? getAttachmentData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standard_id:");
        stringBuilder.append(getStandardId() != null ? getStandardId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faculty_id:");
        stringBuilder.append(realmGet$faculty_id() != null ? realmGet$faculty_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{i_id:");
        stringBuilder.append(realmGet$i_id() != null ? realmGet$i_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department_id:");
        stringBuilder.append(realmGet$department_id() != null ? realmGet$department_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
