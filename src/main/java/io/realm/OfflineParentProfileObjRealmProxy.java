/*
 * Maps one stored record of 24 columns (the integer columns id, institute_id, institute_user_id
 * and user_id, then twenty text columns including name, profile_pic, email, cf1 to cf15,
 * created_at and updated_at) onto a UserDetailRealm subclass whose getters and setters read and
 * write a row instead of Java fields. A nested column-info class holds one column index per field,
 * built either by validateTable from an existing table or copied from another column-info object,
 * and every accessor indexes the row through the shared columnInfo field. Each instance needs
 * realm$injectObjectContext to run before any accessor, because the accessors dereference
 * proxyState and columnInfo without null checks. The static copy, insert and JSON methods move
 * data into a realm from another object or a JSONObject. equals and hashCode identify an instance
 * by e().getPath(), f().f().u() and f().E() of its proxyState.
 */
package io.realm;

import app.model.UserDetailRealm;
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
 * Subclasses the model so it can stand wherever a UserDetailRealm is expected, while every
 * overridden accessor routes values through proxyState; the two instance fields below start unset
 * and are filled only by realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class OfflineParentProfileObjRealmProxy extends UserDetailRealm
        implements RealmObjectProxy, OfflineParentProfileObjRealmProxyInterface {

    /**
     * Holds one long column index per field, each resolved by column name through addColumnDetails
     * rather than by position, so the accessors do not depend on the order in which the table
     * stores its columns.
     */
    static final class OfflineParentProfileObjColumnInfo extends ColumnInfo {
        /**
         * Each index field pairs with one getter and setter, one addColumnDetails call, one copy
         * line and one validateTable block; adding a column means touching all of these plus the
         * count of 24 passed to the superclass.
         */
        long idIndex;
        long instituteIdIndex;
        long instituteUserIdIndex;
        long userIdIndex;
        long nameIndex;
        long profilePicIndex;
        long emailIndex;
        long cf1Index;
        long cf2Index;
        long cf3Index;
        long cf4Index;
        long cf5Index;
        long cf6Index;
        long cf7Index;
        long cf8Index;
        long cf9Index;
        long cf10Index;
        long cf11Index;
        long cf12Index;
        long cf13Index;
        long cf14Index;
        long cf15Index;
        long createdAtIndex;
        long updatedAtIndex;

        /**
         * Resolves every index from the given table; the 24 passed to super equals the number of
         * addColumnDetails calls below, and the type given with each name is the one validateTable
         * also demands, INTEGER for the four id columns and STRING for the rest.
         */
        OfflineParentProfileObjColumnInfo(SharedRealm realm, Table table) {
            super(24);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.instituteIdIndex = addColumnDetails(table, "institute_id", RealmFieldType.INTEGER);
            this.instituteUserIdIndex = addColumnDetails(table, "institute_user_id", RealmFieldType.INTEGER);
            this.userIdIndex = addColumnDetails(table, "user_id", RealmFieldType.INTEGER);
            // From here on every column is a string column; created_at and updated_at are also
            // stored as text, not as a date type.
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.profilePicIndex = addColumnDetails(table, "profile_pic", RealmFieldType.STRING);
            this.emailIndex = addColumnDetails(table, "email", RealmFieldType.STRING);
            this.cf1Index = addColumnDetails(table, "cf1", RealmFieldType.STRING);
            this.cf2Index = addColumnDetails(table, "cf2", RealmFieldType.STRING);
            this.cf3Index = addColumnDetails(table, "cf3", RealmFieldType.STRING);
            this.cf4Index = addColumnDetails(table, "cf4", RealmFieldType.STRING);
            this.cf5Index = addColumnDetails(table, "cf5", RealmFieldType.STRING);
            this.cf6Index = addColumnDetails(table, "cf6", RealmFieldType.STRING);
            this.cf7Index = addColumnDetails(table, "cf7", RealmFieldType.STRING);
            this.cf8Index = addColumnDetails(table, "cf8", RealmFieldType.STRING);
            this.cf9Index = addColumnDetails(table, "cf9", RealmFieldType.STRING);
            this.cf10Index = addColumnDetails(table, "cf10", RealmFieldType.STRING);
            this.cf11Index = addColumnDetails(table, "cf11", RealmFieldType.STRING);
            this.cf12Index = addColumnDetails(table, "cf12", RealmFieldType.STRING);
            this.cf13Index = addColumnDetails(table, "cf13", RealmFieldType.STRING);
            this.cf14Index = addColumnDetails(table, "cf14", RealmFieldType.STRING);
            this.cf15Index = addColumnDetails(table, "cf15", RealmFieldType.STRING);
            this.createdAtIndex = addColumnDetails(table, "created_at", RealmFieldType.STRING);
            this.updatedAtIndex = addColumnDetails(table, "updated_at", RealmFieldType.STRING);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass receives src and the mutability
         * flag first, then copy(src, this) transfers all 24 indexes so the new object points at
         * the same columns.
         */
        OfflineParentProfileObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineParentProfileObjColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineParentProfileObjColumnInfo src = (OfflineParentProfileObjColumnInfo) rawSrc;
            final OfflineParentProfileObjColumnInfo dst = (OfflineParentProfileObjColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.instituteIdIndex = src.instituteIdIndex;
            dst.instituteUserIdIndex = src.instituteUserIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.profilePicIndex = src.profilePicIndex;
            dst.emailIndex = src.emailIndex;
            dst.cf1Index = src.cf1Index;
            dst.cf2Index = src.cf2Index;
            dst.cf3Index = src.cf3Index;
            dst.cf4Index = src.cf4Index;
            dst.cf5Index = src.cf5Index;
            dst.cf6Index = src.cf6Index;
            dst.cf7Index = src.cf7Index;
            dst.cf8Index = src.cf8Index;
            dst.cf9Index = src.cf9Index;
            dst.cf10Index = src.cf10Index;
            dst.cf11Index = src.cf11Index;
            dst.cf12Index = src.cf12Index;
            dst.cf13Index = src.cf13Index;
            dst.cf14Index = src.cf14Index;
            dst.cf15Index = src.cf15Index;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
        }
    }

    /**
     * Shared index table for all accessors; null until realm$injectObjectContext assigns it from
     * the thread's object context, and nothing else in this class assigns it.
     */
    private OfflineParentProfileObjColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method's null check on this field is what
     * limits injection to once per instance, and every getter and setter uses it without a null
     * test.
     */
    private ProxyState<UserDetailRealm> proxyState;
    static {
        // The field name list is built but its result is not kept.
        List<String> fieldNames = new ArrayList<>();
        // The order of names here follows the column order used by the column-info constructor,
        // createRealmObjectSchema, validateTable and toString.
        fieldNames.add("id");
        fieldNames.add("institute_id");
        fieldNames.add("institute_user_id");
        fieldNames.add("user_id");
        fieldNames.add("name");
        fieldNames.add("profile_pic");
        fieldNames.add("email");
        fieldNames.add("cf1");
        fieldNames.add("cf2");
        fieldNames.add("cf3");
        fieldNames.add("cf4");
        fieldNames.add("cf5");
        fieldNames.add("cf6");
        fieldNames.add("cf7");
        fieldNames.add("cf8");
        fieldNames.add("cf9");
        fieldNames.add("cf10");
        fieldNames.add("cf11");
        fieldNames.add("cf12");
        fieldNames.add("cf13");
        fieldNames.add("cf14");
        fieldNames.add("cf15");
        fieldNames.add("created_at");
        fieldNames.add("updated_at");
        Collections.unmodifiableList(fieldNames);
    }

    OfflineParentProfileObjRealmProxy() {
        proxyState.o();
    }

    /**
     * Binds this instance to the column info and other parts held in the current thread's object
     * context; the early return makes any later call keep the first binding, so calling it again
     * cannot rebind a proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Column info, realm and row come from the context prepared for the current thread.
        BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // The cast assumes the context was prepared for this model; column info belonging to any
        // other model class fails here with ClassCastException.
        this.columnInfo = (OfflineParentProfileObjColumnInfo) context.c();
        // proxyState has to exist before the four calls below, which pass the context's e(), f(),
        // b() and d() into it through q, r, n and p in that order.
        this.proxyState = new ProxyState<UserDetailRealm>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    /**
     * Calls s() on proxyState.e() before touching the row, then reads the long at idIndex through
     * n; every getter in this class follows these same two steps, so a change to that guard
     * belongs in all of them.
     */
    @Override
    public long getId() {
        proxyState.e().s();
        return proxyState.f().n(columnInfo.idIndex);
    }

    /**
     * Two write paths chosen by proxyState.h(): when h() is true the value goes through row.f().Q
     * with row.E() and a true flag, and is skipped entirely if c() is false; otherwise s() is
     * called on e() as in the getters and the value is written with q. Every setter in the class
     * repeats this shape.
     */
    @Override
    public void setId(long value) {

        if (proxyState.h()) {
            // Returning here drops the value without any error or return code, so a caller cannot
            // tell a skipped write from a stored one.
            if (!proxyState.c()) {
                return;
            }
            // The row is fetched once so that f() and E() below are called on the same row object.
            Row row = proxyState.f();
            row.f().Q(columnInfo.idIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        proxyState.f().q(columnInfo.idIndex, value);
    }

    /**
     * The column is read as a long and narrowed to int; a stored 4294967297 (2^32 + 1) would come
     * back as 1, because the cast keeps only the low 32 bits.
     */
    @Override
    public int getInstituteId() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.instituteIdIndex);
    }

    /**
     * The int argument is widened to long for both Q and q, so every int value written here reads
     * back unchanged through getInstituteId.
     */
    @Override
    public void setInstituteId(int value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().Q(columnInfo.instituteIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        proxyState.f().q(columnInfo.instituteIdIndex, value);
    }

    /**
     * Returned without narrowing, so the full long range written by setInstituteUserId reads back
     * as written.
     */
    @Override
    public long getInstituteUserId() {
        proxyState.e().s();
        return proxyState.f().n(columnInfo.instituteUserIdIndex);
    }

    /**
     * Same two-path write as setId, aimed at instituteUserIdIndex; no range check is made before
     * the long is passed on.
     */
    @Override
    public void setInstituteUserId(long value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().Q(columnInfo.instituteUserIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        proxyState.f().q(columnInfo.instituteUserIdIndex, value);
    }

    /**
     * Unlike its setUserId partner this getter carries the realmGet$ prefix; copy, insert and
     * toString all call it under that name, so renaming it means updating those callers too. Like
     * getInstituteId it narrows the stored long to int.
     */
    @Override
    public int realmGet$user_id() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.userIdIndex);
    }

    /**
     * Widened to long like setInstituteId; since the parameter is an int, values above 2147483647
     * cannot be set through this method.
     */
    @Override
    public void setUserId(int value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.f().Q(columnInfo.userIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        proxyState.f().q(columnInfo.userIdIndex, value);
    }

    /**
     * Strings are read with J; since the setter below can store null, callers such as toString and
     * insert treat a null result as an ordinary value.
     */
    @Override
    public String getName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.nameIndex);
    }

    /**
     * String setters add a null branch to each path: null goes to R (or to A on the second path)
     * and any other value to T (or d), so a null argument is never handed to T or d.
     */
    @Override
    public void setName(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.nameIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        // The null test is repeated because this path writes through proxyState.f() directly
        // rather than through row.f() as in the branch above.
        if (value == null) {
            proxyState.f().A(columnInfo.nameIndex);
        } else {
            proxyState.f().d(columnInfo.nameIndex, value);
        }
    }

    /**
     * Returns the stored text as is; no trimming or default is applied, so a value never set or
     * set to null surfaces as null.
     */
    @Override
    public String getProfilePic() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.profilePicIndex);
    }

    /**
     * Same null-aware two-path write as setName, aimed at profilePicIndex.
     */
    @Override
    public void setProfilePic(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.profilePicIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.profilePicIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.profilePicIndex);
        } else {
            proxyState.f().d(columnInfo.profilePicIndex, value);
        }
    }

    /**
     * Returned as stored; nothing in this class checks the text's format, so whatever was written,
     * including a raw JSON value, reads back unchanged.
     */
    @Override
    public String getEmail() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.emailIndex);
    }

    /**
     * No format check happens before the write; any string, or null, is passed on to the row.
     */
    @Override
    public void setEmail(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.emailIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.emailIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.emailIndex);
        } else {
            proxyState.f().d(columnInfo.emailIndex, value);
        }
    }

    /**
     * cf1 to cf15 are fifteen text columns with identical code in which only the index field
     * differs, so a slip in an index name while editing would cross-wire two columns without any
     * error.
     */
    @Override
    public String getCf1() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf1Index);
    }

    /**
     * Null-aware two-path write as in setName, aimed at cf1Index.
     */
    @Override
    public void setCf1(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf1Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf1Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf1Index);
        } else {
            proxyState.f().d(columnInfo.cf1Index, value);
        }
    }

    /**
     * Reads cf2Index; the same value feeds the cf2 entry of toString and the cf2 block of insert.
     */
    @Override
    public String getCf2() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf2Index);
    }

    /**
     * Null goes to R or A, other text to T or d, as in setCf1; the write is dropped when h() is
     * true and c() is false.
     */
    @Override
    public void setCf2(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf2Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf2Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf2Index);
        } else {
            proxyState.f().d(columnInfo.cf2Index, value);
        }
    }

    /**
     * Same read as getCf1 but at cf3Index; yields null after null was written through setCf3.
     */
    @Override
    public String getCf3() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf3Index);
    }

    /**
     * Same shape as setCf2; cf3Index is the only thing that separates these writes from the other
     * cf columns.
     */
    @Override
    public void setCf3(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf3Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf3Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf3Index);
        } else {
            proxyState.f().d(columnInfo.cf3Index, value);
        }
    }

    /**
     * Reads at cf4Index, the index the column-info constructor resolved from the column named cf4.
     */
    @Override
    public String getCf4() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf4Index);
    }

    /**
     * Writes the column named cf4; both the JSON key cf4 and copy() land here.
     */
    @Override
    public void setCf4(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf4Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf4Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf4Index);
        } else {
            proxyState.f().d(columnInfo.cf4Index, value);
        }
    }

    /**
     * Reads cf5Index; copy() passes this result directly to the target's setCf5.
     */
    @Override
    public String getCf5() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf5Index);
    }

    /**
     * Two-path, null-aware write of cf5, identical to the other cf setters apart from the index.
     */
    @Override
    public void setCf5(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf5Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf5Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf5Index);
        } else {
            proxyState.f().d(columnInfo.cf5Index, value);
        }
    }

    /**
     * Reads cf6Index; a null result is printed as the word null by toString.
     */
    @Override
    public String getCf6() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf6Index);
    }

    /**
     * Two-path, null-aware write of cf6; the JSON key cf6 routes here whether its value is null or
     * text.
     */
    @Override
    public void setCf6(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf6Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf6Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf6Index);
        } else {
            proxyState.f().d(columnInfo.cf6Index, value);
        }
    }

    /**
     * Reads cf7Index; insert reads it once into a local before choosing between nativeSetString
     * and nativeSetNull.
     */
    @Override
    public String getCf7() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf7Index);
    }

    /**
     * Two-path, null-aware write of cf7, aimed at cf7Index.
     */
    @Override
    public void setCf7(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf7Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf7Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf7Index);
        } else {
            proxyState.f().d(columnInfo.cf7Index, value);
        }
    }

    /**
     * Reads cf8Index after the same s() call on e() that every getter makes first.
     */
    @Override
    public String getCf8() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf8Index);
    }

    /**
     * Two-path, null-aware write of cf8; only cf8Index differs from setCf7.
     */
    @Override
    public void setCf8(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf8Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf8Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf8Index);
        } else {
            proxyState.f().d(columnInfo.cf8Index, value);
        }
    }

    /**
     * Reads cf9Index; validateTable checks the column named cf9 for STRING type before this index
     * is used.
     */
    @Override
    public String getCf9() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf9Index);
    }

    /**
     * Two-path, null-aware write of cf9.
     */
    @Override
    public void setCf9(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf9Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf9Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf9Index);
        } else {
            proxyState.f().d(columnInfo.cf9Index, value);
        }
    }

    /**
     * Reads cf10Index; from cf10 on the names have two digits, which is the form the JSON keys,
     * schema entries and checks also use.
     */
    @Override
    public String getCf10() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf10Index);
    }

    /**
     * Two-path, null-aware write of cf10, aimed at cf10Index.
     */
    @Override
    public void setCf10(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf10Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf10Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf10Index);
        } else {
            proxyState.f().d(columnInfo.cf10Index, value);
        }
    }

    /**
     * Reads cf11Index.
     */
    @Override
    public String getCf11() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf11Index);
    }

    /**
     * Two-path, null-aware write of cf11.
     */
    @Override
    public void setCf11(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf11Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf11Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf11Index);
        } else {
            proxyState.f().d(columnInfo.cf11Index, value);
        }
    }

    /**
     * Reads cf12Index; copy() passes this value straight to the target's setCf12.
     */
    @Override
    public String getCf12() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf12Index);
    }

    /**
     * Two-path, null-aware write of cf12.
     */
    @Override
    public void setCf12(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf12Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf12Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf12Index);
        } else {
            proxyState.f().d(columnInfo.cf12Index, value);
        }
    }

    /**
     * Reads cf13Index; a null here prints as null in toString.
     */
    @Override
    public String getCf13() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf13Index);
    }

    /**
     * Two-path, null-aware write of cf13.
     */
    @Override
    public void setCf13(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf13Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf13Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf13Index);
        } else {
            proxyState.f().d(columnInfo.cf13Index, value);
        }
    }

    /**
     * Reads cf14Index.
     */
    @Override
    public String getCf14() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf14Index);
    }

    /**
     * Two-path, null-aware write of cf14, aimed at cf14Index.
     */
    @Override
    public void setCf14(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf14Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf14Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf14Index);
        } else {
            proxyState.f().d(columnInfo.cf14Index, value);
        }
    }

    /**
     * Reads cf15Index, the last of the fifteen cf columns.
     */
    @Override
    public String getCf15() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cf15Index);
    }

    /**
     * Two-path, null-aware write of cf15; this ends the cf group, and the two timestamp columns
     * that follow use the same code.
     */
    @Override
    public void setCf15(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cf15Index, row.E(), true);
            } else {
                row.f().T(columnInfo.cf15Index, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cf15Index);
        } else {
            proxyState.f().d(columnInfo.cf15Index, value);
        }
    }

    /**
     * The timestamp is stored and returned as text with no parsing, so its format is whatever the
     * writer supplied, for example the raw created_at string from JSON.
     */
    @Override
    public String getCreatedAt() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.createdAtIndex);
    }

    /**
     * Accepts any string or null; neither write path checks that the text is a date.
     */
    @Override
    public void setCreatedAt(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.createdAtIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.createdAtIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.createdAtIndex);
        } else {
            proxyState.f().d(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Read as text exactly like getCreatedAt; no ordering between the two timestamps is checked
     * anywhere in this class.
     */
    @Override
    public String getUpdatedAt() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.updatedAtIndex);
    }

    /**
     * Same null-aware two-path write as setCreatedAt, aimed at updatedAtIndex.
     */
    @Override
    public void setUpdatedAt(String value) {

        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.updatedAtIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.updatedAtIndex, row.E(), value, true);
            }
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.updatedAtIndex);
        } else {
            proxyState.f().d(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Lets the static helpers read another proxy's state; returns null for an instance whose
     * context has not been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * This literal must stay equal to the one validateTable checks and opens, since both name the
     * same table.
     */
    public static String getTableName() {
        return "class_OfflineParentProfileObj";
    }

    /**
     * Returns a realm-bound version of object, choosing in order: throw if it is a proxy whose
     * e().b differs from realm.b, return it untouched if its e() has realm's path, return the
     * cached copy if this source was already handled, otherwise copy it. The thread check runs
     * first, so a proxy from another thread is rejected even when its path matches.
     */
    @SuppressWarnings("cast")
    public static UserDetailRealm copyOrUpdate(Realm realm, UserDetailRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose state has a null e() passes both checks and falls through to the cache
            // and copy steps.
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching is by path, so a proxy opened through a different instance of the same file
            // is returned as is rather than duplicated.
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The cache maps each source already handled in this operation to its copy, so a source
        // reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserDetailRealm) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the target through realm.P0 with false and an empty list, then copies all 24 fields
     * in column order through the source's getters and the target's setters. The cache is checked
     * again here, so calling copy directly with an already-handled source also returns the earlier
     * result.
     */
    public static UserDetailRealm copy(Realm realm, UserDetailRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (UserDetailRealm) realmObjectProxy;
        }

        UserDetailRealm realmObject = realm.P0(UserDetailRealm.class, false, Collections.emptyList());
        // The target is cached before any field is copied, so a lookup for newObject made while
        // the copy is under way finds this target instead of creating another; the cast assumes P0
        // returned a proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        UserDetailRealm realmObjectSource = newObject;
        UserDetailRealm realmObjectCopy = realmObject;

        // Each setter call dispatches to the proxy override when, as the cast above assumes, P0
        // returned a proxy, so every write takes the path chosen by the target's h().
        realmObjectCopy.setId(realmObjectSource.getId());
        realmObjectCopy.setInstituteId(realmObjectSource.getInstituteId());
        realmObjectCopy.setInstituteUserId(realmObjectSource.getInstituteUserId());
        // user_id is read through realmGet$user_id, the only getter in this class with that
        // prefix.
        realmObjectCopy.setUserId(realmObjectSource.realmGet$user_id());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setProfilePic(realmObjectSource.getProfilePic());
        realmObjectCopy.setEmail(realmObjectSource.getEmail());
        realmObjectCopy.setCf1(realmObjectSource.getCf1());
        realmObjectCopy.setCf2(realmObjectSource.getCf2());
        realmObjectCopy.setCf3(realmObjectSource.getCf3());
        realmObjectCopy.setCf4(realmObjectSource.getCf4());
        realmObjectCopy.setCf5(realmObjectSource.getCf5());
        realmObjectCopy.setCf6(realmObjectSource.getCf6());
        realmObjectCopy.setCf7(realmObjectSource.getCf7());
        realmObjectCopy.setCf8(realmObjectSource.getCf8());
        realmObjectCopy.setCf9(realmObjectSource.getCf9());
        realmObjectCopy.setCf10(realmObjectSource.getCf10());
        realmObjectCopy.setCf11(realmObjectSource.getCf11());
        realmObjectCopy.setCf12(realmObjectSource.getCf12());
        realmObjectCopy.setCf13(realmObjectSource.getCf13());
        realmObjectCopy.setCf14(realmObjectSource.getCf14());
        realmObjectCopy.setCf15(realmObjectSource.getCf15());
        realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setUpdatedAt(realmObjectSource.getUpdatedAt());
        return realmObject;
    }

    /**
     * Writes object into one row through static Table calls instead of proxy setters and returns
     * that row's index. An object already bound to realm's path is not written again; the value
     * from its f().E() is returned instead. cache records object against the new index before any
     * column is written.
     */
    public static long insert(Realm realm, UserDetailRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        // Table and column info are both taken from realm for the UserDetailRealm class;
        // tableNativePtr is read once and reused for all 24 writes.
        Table table = realm.W0(UserDetailRealm.class);
        long tableNativePtr = table.getNativePtr();
        OfflineParentProfileObjColumnInfo columnInfo = (OfflineParentProfileObjColumnInfo) realm.f.g(UserDetailRealm.class);
        // rowIndex comes from OsObject.c; it is the row every write below targets and the value
        // returned at the end.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, rowIndex);
        UserDetailRealm realmObjectSource = object;

        // Int fields are widened to long for nativeSetLong, so an institute_id of 7 is written as
        // 7L; the false last argument is passed unchanged to every native write in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmObjectSource.getId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.instituteIdIndex, rowIndex, realmObjectSource.getInstituteId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.instituteUserIdIndex, rowIndex, realmObjectSource.getInstituteUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmObjectSource.realmGet$user_id(), false);
        // Each string field is read once into a local so the null test and the write see the same
        // value; null takes nativeSetNull, any other text nativeSetString.
        String realmGet$name = realmObjectSource.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$profilePic = realmObjectSource.getProfilePic();
        if (realmGet$profilePic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicIndex, rowIndex, realmGet$profilePic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIndex, rowIndex, false);
        }
        String realmGet$email = realmObjectSource.getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        // The fifteen cf blocks repeat this pattern with only the getter and index changing; keep
        // each getter paired with its own index when editing.
        String realmGet$cf1 = realmObjectSource.getCf1();
        if (realmGet$cf1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf1Index, rowIndex, realmGet$cf1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf1Index, rowIndex, false);
        }
        String realmGet$cf2 = realmObjectSource.getCf2();
        if (realmGet$cf2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf2Index, rowIndex, realmGet$cf2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf2Index, rowIndex, false);
        }
        String realmGet$cf3 = realmObjectSource.getCf3();
        if (realmGet$cf3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf3Index, rowIndex, realmGet$cf3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf3Index, rowIndex, false);
        }
        String realmGet$cf4 = realmObjectSource.getCf4();
        if (realmGet$cf4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf4Index, rowIndex, realmGet$cf4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf4Index, rowIndex, false);
        }
        String realmGet$cf5 = realmObjectSource.getCf5();
        if (realmGet$cf5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf5Index, rowIndex, realmGet$cf5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf5Index, rowIndex, false);
        }
        String realmGet$cf6 = realmObjectSource.getCf6();
        if (realmGet$cf6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf6Index, rowIndex, realmGet$cf6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf6Index, rowIndex, false);
        }
        String realmGet$cf7 = realmObjectSource.getCf7();
        if (realmGet$cf7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf7Index, rowIndex, realmGet$cf7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf7Index, rowIndex, false);
        }
        String realmGet$cf8 = realmObjectSource.getCf8();
        if (realmGet$cf8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf8Index, rowIndex, realmGet$cf8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf8Index, rowIndex, false);
        }
        String realmGet$cf9 = realmObjectSource.getCf9();
        if (realmGet$cf9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf9Index, rowIndex, realmGet$cf9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf9Index, rowIndex, false);
        }
        String realmGet$cf10 = realmObjectSource.getCf10();
        if (realmGet$cf10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf10Index, rowIndex, realmGet$cf10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf10Index, rowIndex, false);
        }
        String realmGet$cf11 = realmObjectSource.getCf11();
        if (realmGet$cf11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf11Index, rowIndex, realmGet$cf11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf11Index, rowIndex, false);
        }
        String realmGet$cf12 = realmObjectSource.getCf12();
        if (realmGet$cf12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf12Index, rowIndex, realmGet$cf12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf12Index, rowIndex, false);
        }
        String realmGet$cf13 = realmObjectSource.getCf13();
        if (realmGet$cf13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf13Index, rowIndex, realmGet$cf13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf13Index, rowIndex, false);
        }
        String realmGet$cf14 = realmObjectSource.getCf14();
        if (realmGet$cf14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf14Index, rowIndex, realmGet$cf14, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf14Index, rowIndex, false);
        }
        String realmGet$cf15 = realmObjectSource.getCf15();
        if (realmGet$cf15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cf15Index, rowIndex, realmGet$cf15, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cf15Index, rowIndex, false);
        }
        // created_at and updated_at follow the same pattern; the raw text is stored without any
        // format check.
        String realmGet$createdAt = realmObjectSource.getCreatedAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        String realmGet$updatedAt = realmObjectSource.getUpdatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // Callers get the index of the freshly written row; for an object already bound to this
        // path the early return above gives its existing index instead.
        return rowIndex;
    }

    /**
     * Builds obj via realm.P0 with true and an empty list, then applies only the keys present in
     * json. Absent keys leave a field as P0 produced it; a present null throws
     * IllegalArgumentException for the four integer fields and stores null for the string fields.
     * Fields are applied in column order, so an institute_id of null aborts after id has already
     * been set on obj.
     */
    public static UserDetailRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final UserDetailRealm obj = realm.P0(UserDetailRealm.class, true, Collections.<String> emptyList());
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getLong needs a value JSONObject can read as a number; otherwise it throws
                // JSONException, which this method declares.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("institute_id")) {
            if (json.isNull("institute_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_id' to null.");
            } else {
                // getInt yields an int, so the later widening in setInstituteId cannot restore
                // digits lost when the JSON number lies outside the int range.
                obj.setInstituteId((int) json.getInt("institute_id"));
            }
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_user_id' to null.");
            } else {
                obj.setInstituteUserId((long) json.getLong("institute_user_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                obj.setUserId((int) json.getInt("user_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                // Null JSON values become null fields; any other value is taken through getString
                // and stored unchanged.
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                obj.setProfilePic(null);
            } else {
                obj.setProfilePic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        // JSONObject keys are matched case-sensitively, so a key spelled CF1 rather than cf1 is
        // not found and the field is left as it was.
        if (json.has("cf1")) {
            if (json.isNull("cf1")) {
                obj.setCf1(null);
            } else {
                obj.setCf1((String) json.getString("cf1"));
            }
        }
        if (json.has("cf2")) {
            if (json.isNull("cf2")) {
                obj.setCf2(null);
            } else {
                obj.setCf2((String) json.getString("cf2"));
            }
        }
        if (json.has("cf3")) {
            if (json.isNull("cf3")) {
                obj.setCf3(null);
            } else {
                obj.setCf3((String) json.getString("cf3"));
            }
        }
        if (json.has("cf4")) {
            if (json.isNull("cf4")) {
                obj.setCf4(null);
            } else {
                obj.setCf4((String) json.getString("cf4"));
            }
        }
        if (json.has("cf5")) {
            if (json.isNull("cf5")) {
                obj.setCf5(null);
            } else {
                obj.setCf5((String) json.getString("cf5"));
            }
        }
        if (json.has("cf6")) {
            if (json.isNull("cf6")) {
                obj.setCf6(null);
            } else {
                obj.setCf6((String) json.getString("cf6"));
            }
        }
        if (json.has("cf7")) {
            if (json.isNull("cf7")) {
                obj.setCf7(null);
            } else {
                obj.setCf7((String) json.getString("cf7"));
            }
        }
        if (json.has("cf8")) {
            if (json.isNull("cf8")) {
                obj.setCf8(null);
            } else {
                obj.setCf8((String) json.getString("cf8"));
            }
        }
        if (json.has("cf9")) {
            if (json.isNull("cf9")) {
                obj.setCf9(null);
            } else {
                obj.setCf9((String) json.getString("cf9"));
            }
        }
        if (json.has("cf10")) {
            if (json.isNull("cf10")) {
                obj.setCf10(null);
            } else {
                obj.setCf10((String) json.getString("cf10"));
            }
        }
        if (json.has("cf11")) {
            if (json.isNull("cf11")) {
                obj.setCf11(null);
            } else {
                obj.setCf11((String) json.getString("cf11"));
            }
        }
        if (json.has("cf12")) {
            if (json.isNull("cf12")) {
                obj.setCf12(null);
            } else {
                obj.setCf12((String) json.getString("cf12"));
            }
        }
        if (json.has("cf13")) {
            if (json.isNull("cf13")) {
                obj.setCf13(null);
            } else {
                obj.setCf13((String) json.getString("cf13"));
            }
        }
        if (json.has("cf14")) {
            if (json.isNull("cf14")) {
                obj.setCf14(null);
            } else {
                obj.setCf14((String) json.getString("cf14"));
            }
        }
        if (json.has("cf15")) {
            if (json.isNull("cf15")) {
                obj.setCf15(null);
            } else {
                obj.setCf15((String) json.getString("cf15"));
            }
        }
        // Timestamps arrive as the raw JSON text and are stored without parsing.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                obj.setCreatedAt(null);
            } else {
                obj.setCreatedAt((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                obj.setUpdatedAt(null);
            } else {
                obj.setUpdatedAt((String) json.getString("updated_at"));
            }
        }
        // Returns obj with only the keys found in json applied; a json holding none of the 24 keys
        // returns it as P0 produced it.
        return obj;
    }

    /**
     * Checks the stored table against the 24 fields this proxy expects and returns column info
     * built from it; every mismatch throws RealmMigrationNeededException carrying the realm's
     * path. The checks run in a fixed order (table present, column count, table.A(), then each
     * field's presence, type and table.E result), so the first rule that fails decides the
     * message.
     */
    @SuppressWarnings("cast")
    public static OfflineParentProfileObjColumnInfo validateTable(SharedRealm sharedRealm,
        boolean allowExtraColumns) {
        // b0 is asked about the same name getTableName returns; when it answers false nothing
        // further is checked.
        if (!sharedRealm.b0("class_OfflineParentProfileObj")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineParentProfileObj' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineParentProfileObj");
        // Column count gives three cases: 24 passes, fewer always throws, and more either goes to
        // RealmLog.a and continues or throws, depending on allowExtraColumns. With 26 columns and
        // allowExtraColumns true the message reads expected 24 but was 26, and validation goes on
        // to the per-field checks.
        final long columnCount = table.p();
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects r(i) to s(i) for every column, extra ones included; the checks below look
        // fields up by name in this map, so an extra column does not by itself fail them.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because the table.E tests below use the indexes it
        // resolved.
        final OfflineParentProfileObjColumnInfo columnInfo = new OfflineParentProfileObjColumnInfo(sharedRealm, table);

        // Fails when table.A() is true, naming the column r(v()) in the message.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both long and int fields are checked against INTEGER; the message names the Java type,
        // long here and int for institute_id and user_id, but the stored type required is the
        // same.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // For the four integer fields a true table.E result fails, with a message saying the field
        // supports null values; for every string field below the test is reversed and a false
        // result fails.
        if (table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("institute_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'institute_id' in existing Realm file.");
        }
        if (table.E(columnInfo.instituteIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'institute_user_id' in existing Realm file.");
        }
        if (table.E(columnInfo.instituteUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'user_id' in existing Realm file.");
        }
        if (table.E(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Reversed test: a string column fails when table.E returns false, so each of the 20
        // string columns has to answer true.
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("profile_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profile_pic' in existing Realm file.");
        }
        if (!table.E(columnInfo.profilePicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profile_pic' is required. Either set @Required to field 'profile_pic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }

        // cf1 to cf15 repeat the same three checks with only the name changing; these names must
        // match those in the column-info constructor and in createRealmObjectSchema.
        if (!columnTypes.containsKey("cf1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf1' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf1' is required. Either set @Required to field 'cf1' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf2' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf2' is required. Either set @Required to field 'cf2' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf3' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf3' is required. Either set @Required to field 'cf3' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf4")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf4") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf4' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf4Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf4' is required. Either set @Required to field 'cf4' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf5")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf5' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf5Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf5' is required. Either set @Required to field 'cf5' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf6")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf6' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf6") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf6' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf6Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf6' is required. Either set @Required to field 'cf6' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf7")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf7' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf7") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf7' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf7Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf7' is required. Either set @Required to field 'cf7' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf8")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf8' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf8") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf8' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf8Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf8' is required. Either set @Required to field 'cf8' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf9")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf9' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf9") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf9' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf9Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf9' is required. Either set @Required to field 'cf9' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf10")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf10' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf10") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf10' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf10Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf10' is required. Either set @Required to field 'cf10' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf11")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf11' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf11") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf11' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf11Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf11' is required. Either set @Required to field 'cf11' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf12")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf12' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf12") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf12' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf12Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf12' is required. Either set @Required to field 'cf12' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf13")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf13' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf13") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf13' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf13Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf13' is required. Either set @Required to field 'cf13' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf14")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf14' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf14") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf14' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf14Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf14' is required. Either set @Required to field 'cf14' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cf15")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cf15' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cf15") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cf15' in existing Realm file.");
        }
        if (!table.E(columnInfo.cf15Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cf15' is required. Either set @Required to field 'cf15' or migrate using RealmObjectSchema.setNullable().");
        }

        // Timestamp columns are required to be STRING, matching how the accessors, insert and the
        // JSON reader treat them.
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'created_at' in existing Realm file.");
        }
        if (!table.E(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("updated_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updated_at' in existing Realm file.");
        }
        if (!table.E(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updated_at' is required. Either set @Required to field 'updated_at' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 24 fields pass; the caller receives the index set every accessor
        // will use.
        return columnInfo;
    }

    /**
     * Returns the schema entry named OfflineParentProfileObj: if req.c answers false it creates
     * one through req.d and adds the 24 fields in column order; otherwise it returns req.e's entry
     * as is, without checking its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema req) {
        if (!req.c("OfflineParentProfileObj")) {
            RealmObjectSchema infosch = req.d("OfflineParentProfileObj");
            // The four integer fields pass true as the last flag and the twenty string fields pass
            // false; the same four are the fields validateTable requires to answer false to
            // table.E.
            infosch.b("id", RealmFieldType.INTEGER,false,false,true);
            infosch.b("institute_id", RealmFieldType.INTEGER,false,false,true);
            infosch.b("institute_user_id", RealmFieldType.INTEGER,false,false,true);
            infosch.b("user_id", RealmFieldType.INTEGER,false,false,true);
            infosch.b("name", RealmFieldType.STRING,false,false,false);
            infosch.b("profile_pic", RealmFieldType.STRING,false,false,false);
            infosch.b("email", RealmFieldType.STRING,false,false,false);
            infosch.b("cf1", RealmFieldType.STRING,false,false,false);
            infosch.b("cf2", RealmFieldType.STRING,false,false,false);
            infosch.b("cf3", RealmFieldType.STRING,false,false,false);
            infosch.b("cf4", RealmFieldType.STRING,false,false,false);
            infosch.b("cf5", RealmFieldType.STRING,false,false,false);
            infosch.b("cf6", RealmFieldType.STRING,false,false,false);
            infosch.b("cf7", RealmFieldType.STRING,false,false,false);
            infosch.b("cf8", RealmFieldType.STRING,false,false,false);
            infosch.b("cf9", RealmFieldType.STRING,false,false,false);
            infosch.b("cf10", RealmFieldType.STRING,false,false,false);
            infosch.b("cf11", RealmFieldType.STRING,false,false,false);
            infosch.b("cf12", RealmFieldType.STRING,false,false,false);
            infosch.b("cf13", RealmFieldType.STRING,false,false,false);
            infosch.b("cf14", RealmFieldType.STRING,false,false,false);
            infosch.b("cf15", RealmFieldType.STRING,false,false,false);
            infosch.b("created_at", RealmFieldType.STRING,false,false,false);
            infosch.b("updated_at", RealmFieldType.STRING,false,false,false);
            return infosch;
        } else {
            return req.e("OfflineParentProfileObj");
        }
    }

    /**
     * Builds text such as OfflineParentProfileObj =
     * proxy[{id:7},{institute_id:3},...,{updated_at:null}] by calling each getter; an instance
     * RealmObject.isValid rejects yields Invalid object without any getter being called.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineParentProfileObj = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_id:");
        stringBuilder.append(getInstituteId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_user_id:");
        stringBuilder.append(getInstituteUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // each string column is read twice; null prints as the word null.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_pic:");
        stringBuilder.append(getProfilePic() != null ? getProfilePic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf1:");
        stringBuilder.append(getCf1() != null ? getCf1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf2:");
        stringBuilder.append(getCf2() != null ? getCf2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf3:");
        stringBuilder.append(getCf3() != null ? getCf3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf4:");
        stringBuilder.append(getCf4() != null ? getCf4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf5:");
        stringBuilder.append(getCf5() != null ? getCf5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf6:");
        stringBuilder.append(getCf6() != null ? getCf6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf7:");
        stringBuilder.append(getCf7() != null ? getCf7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf8:");
        stringBuilder.append(getCf8() != null ? getCf8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf9:");
        stringBuilder.append(getCf9() != null ? getCf9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf10:");
        stringBuilder.append(getCf10() != null ? getCf10() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf11:");
        stringBuilder.append(getCf11() != null ? getCf11() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf12:");
        stringBuilder.append(getCf12() != null ? getCf12() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf13:");
        stringBuilder.append(getCf13() != null ? getCf13() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf14:");
        stringBuilder.append(getCf14() != null ? getCf14() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cf15:");
        stringBuilder.append(getCf15() != null ? getCf15() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the updated_at entry directly, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values equals compares. Starting at 17 and multiplying by 31 before
     * each step: with a null path and a null tableName the result is 31*(31*17) = 16337 plus the
     * folded row index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 gives 5, while
        // 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when e().getPath(), f().f().u() and f().E() all match; the exact class
     * check means an object of any other class never equals this one, even with identical field
     * values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (OfflineParentProfileObjRealmProxy.class != o.getClass()) return false;
        OfflineParentProfileObjRealmProxy aUserDetailRealm = (OfflineParentProfileObjRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aUserDetailRealm.proxyState.e().getPath();
        // Two null paths count as equal; one null and one non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aUserDetailRealm.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The values from f().E() are compared as raw longs; this last check is reached only when
        // path and tableName already match.
        if (proxyState.f().E() != aUserDetailRealm.proxyState.f().E()) return false;

        return true;
    }

}
