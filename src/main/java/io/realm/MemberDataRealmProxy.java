/*
 * Maps ClassMember objects onto rows of the "class_MemberData" table, which has fifteen columns:
 * thirteen String fields, the int admin and the boolean mIsChecked. MemberDataColumnInfo records
 * the column index for each field; validateTable builds one after checking the stored table
 * against that layout. realm$injectObjectContext then gives a proxy its column info and a
 * ProxyState, and every realmGet$/realmSet$ override reads or writes the row through that state,
 * so injection must happen before any accessor is used. Static helpers declare the schema, build
 * objects from JSON, copy objects into a Realm through the proxy setters, and insert rows directly
 * with Table's native setters.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

import com.lorriro.classroom.model.ClassMember;

/**
 * Extends ClassMember, so a managed instance can be used anywhere the model type is expected,
 * while each persisted field's accessor is overridden to go through proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class MemberDataRealmProxy extends ClassMember
    implements RealmObjectProxy, MemberDataRealmProxyInterface {

    /**
     * Holds one long column index per persisted field. The fields here, the count passed to super,
     * the static name list, createRealmObjectSchema and validateTable must all describe the same
     * fifteen columns in the same order, so adding a field means touching every one of them plus
     * the copy method below.
     */
    static final class MemberDataColumnInfo extends ColumnInfo {
        long strMember_idIndex;
        long strMemberNameIndex;
        long strAdminIndex;
        long mNOIndex;
        long pNoIndex;
        long strJoinDateIndex;
        long strPremiumUserIndex;
        long strClassImageIndex;
        long strClassNameIndex;
        long strCityIndex;
        long strUserStatusIndex;
        long profilePicIndex;
        long memberUserIdIndex;
        /**
         * Only adminIndex names an INTEGER column and only mIsCheckedIndex a BOOLEAN one; every
         * index above them refers to a STRING column.
         */
        long adminIndex;
        long mIsCheckedIndex;

        /**
         * Fills each index with the value addColumnDetails returns for the given table, field name
         * and expected RealmFieldType. validateTable calls this before its per-field checks, so
         * the indexes exist even when a check later throws.
         */
        MemberDataColumnInfo(SharedRealm realm, Table table) {
            // Sized for the fifteen addColumnDetails calls that follow; the number must change if
            // a column is added or removed.
            super(15);
            this.strMember_idIndex = addColumnDetails(table, "strMember_id", RealmFieldType.STRING);
            this.strMemberNameIndex = addColumnDetails(table, "strMemberName", RealmFieldType.STRING);
            this.strAdminIndex = addColumnDetails(table, "strAdmin", RealmFieldType.STRING);
            this.mNOIndex = addColumnDetails(table, "mNO", RealmFieldType.STRING);
            this.pNoIndex = addColumnDetails(table, "pNo", RealmFieldType.STRING);
            this.strJoinDateIndex = addColumnDetails(table, "strJoinDate", RealmFieldType.STRING);
            this.strPremiumUserIndex = addColumnDetails(table, "strPremiumUser", RealmFieldType.STRING);
            this.strClassImageIndex = addColumnDetails(table, "strClassImage", RealmFieldType.STRING);
            this.strClassNameIndex = addColumnDetails(table, "strClassName", RealmFieldType.STRING);
            this.strCityIndex = addColumnDetails(table, "strCity", RealmFieldType.STRING);
            this.strUserStatusIndex = addColumnDetails(table, "strUserStatus", RealmFieldType.STRING);
            this.profilePicIndex = addColumnDetails(table, "profilePic", RealmFieldType.STRING);
            this.memberUserIdIndex = addColumnDetails(table, "memberUserId", RealmFieldType.STRING);
            this.adminIndex = addColumnDetails(table, "admin", RealmFieldType.INTEGER);
            this.mIsCheckedIndex = addColumnDetails(table, "mIsChecked", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor: the base class receives src and the mutability flag, then copy(src,
         * this) transfers all fifteen indexes so the new instance addresses the same columns as
         * its source.
         */
        MemberDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MemberDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberDataColumnInfo src = (MemberDataColumnInfo) rawSrc;
            final MemberDataColumnInfo dst = (MemberDataColumnInfo) rawDst;
            dst.strMember_idIndex = src.strMember_idIndex;
            dst.strMemberNameIndex = src.strMemberNameIndex;
            dst.strAdminIndex = src.strAdminIndex;
            dst.mNOIndex = src.mNOIndex;
            dst.pNoIndex = src.pNoIndex;
            dst.strJoinDateIndex = src.strJoinDateIndex;
            dst.strPremiumUserIndex = src.strPremiumUserIndex;
            dst.strClassImageIndex = src.strClassImageIndex;
            dst.strClassNameIndex = src.strClassNameIndex;
            dst.strCityIndex = src.strCityIndex;
            dst.strUserStatusIndex = src.strUserStatusIndex;
            dst.profilePicIndex = src.profilePicIndex;
            dst.memberUserIdIndex = src.memberUserIdIndex;
            dst.adminIndex = src.adminIndex;
            dst.mIsCheckedIndex = src.mIsCheckedIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter, setter, hashCode
     * and equals dereferences them, so an uninjected proxy throws NullPointerException on first
     * use.
     */
    private MemberDataColumnInfo columnInfo;
    private ProxyState<ClassMember> proxyState;
    static {
        // Field names in the same order as the MemberDataColumnInfo indexes and the schema
        // declarations.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("strMember_id");
        fieldNames.add("strMemberName");
        fieldNames.add("strAdmin");
        fieldNames.add("mNO");
        fieldNames.add("pNo");
        fieldNames.add("strJoinDate");
        fieldNames.add("strPremiumUser");
        fieldNames.add("strClassImage");
        fieldNames.add("strClassName");
        fieldNames.add("strCity");
        fieldNames.add("strUserStatus");
        fieldNames.add("profilePic");
        fieldNames.add("memberUserId");
        fieldNames.add("admin");
        fieldNames.add("mIsChecked");
        Collections.unmodifiableList(fieldNames);
    }

    MemberDataRealmProxy() {
        proxyState.o();
    }

    /**
     * Binds this proxy to the current object context. The null test on proxyState makes later
     * calls no-ops, so the first binding is kept and never replaced by a second context.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context comes from BaseRealm.i. The cast on the next line throws ClassCastException
        // if that context holds column info for a different model class.
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        this.columnInfo = (MemberDataColumnInfo) context.c();
        // The new ProxyState wraps this proxy and then receives four values from the same context
        // object, so columnInfo and the row state always come from one binding.
        this.proxyState = new ProxyState<ClassMember>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    /**
     * Each getter calls proxyState.e().s() first, then reads from the Row that proxyState.f()
     * returns at the index columnInfo holds for the field. String results are cast directly, and
     * callers such as toString and insert are written to accept null here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$strMember_id() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strMember_idIndex);
    }

    /**
     * Same read path against strMemberNameIndex. copy, insert and toString all obtain this field's
     * value through this method rather than from any inherited field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$strMemberName() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strMemberNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strAdmin() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strAdminIndex);
    }

    /**
     * Reads mNO, a String column distinct from pNo despite the similar name; each has its own
     * index and validation step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mNO() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.mNOIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pNo() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.pNoIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strJoinDate() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strJoinDateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strPremiumUser() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strPremiumUserIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strClassImage() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strClassImageIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strClassName() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strClassNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strCity() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strCityIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strUserStatus() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.strUserStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profilePic() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.profilePicIndex);
    }

    /**
     * memberUserId is a plain String column, like strMember_id; nothing in this class treats
     * either one as a key or prevents duplicates.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$memberUserId() {
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.memberUserIdIndex);
    }

    /**
     * Unlike the String getters this reads through n and narrows the result with an (int) cast.
     * There is no null case: the JSON loader refuses null for admin and validateTable rejects the
     * column when E reports true for it.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$admin() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.adminIndex);
    }

    /**
     * Boolean counterpart read through m. As with admin, null never reaches callers because the
     * return type is primitive.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mIsChecked() {
        proxyState.e().s();
        return (boolean) proxyState.f().m(columnInfo.mIsCheckedIndex);
    }

    /**
     * Every String setter follows this two-branch pattern. When proxyState.h() is true the write
     * goes to row.f() using the row's E() value and a trailing true flag. Otherwise the write goes
     * to the Row directly, after the same e().s() step the getters take.
     */
    @Override
    public void realmSet$strMember_id(String value) {
        if (proxyState.h()) {
            // When c() is false the method returns without writing and without signalling
            // anything, so in this branch an assignment can be dropped silently.
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            // Null needs its own call, R, because T is only ever reached with a non-null string.
            // Both calls target the same column and row.
            if (value == null) {
                row.f().R(columnInfo.strMember_idIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strMember_idIndex, row.E(), value, true);
        } else {
            // This runs before the row is touched, matching the first step of every getter.
            proxyState.e().s();
            // Null goes to A and non-null values to d on the same Row, mirroring the R/T split in
            // the other branch.
            if (value == null) {
                proxyState.f().A(columnInfo.strMember_idIndex);
                return;
            }
            proxyState.f().d(columnInfo.strMember_idIndex, value);
        }
    }

    /**
     * Reached from createOrUpdateUsingJsonObject when json has strMemberName, with null for an
     * explicit JSON null, and from copy with the source object's current value.
     */
    @Override
    public void realmSet$strMemberName(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strMemberNameIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strMemberNameIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strMemberNameIndex);
                return;
            }
            proxyState.f().d(columnInfo.strMemberNameIndex, value);
        }
    }

    /**
     * Same two-branch write for strAdmin, a String column that is separate from the int admin
     * column written by realmSet$admin.
     */
    @Override
    public void realmSet$strAdmin(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strAdminIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strAdminIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strAdminIndex);
                return;
            }
            proxyState.f().d(columnInfo.strAdminIndex, value);
        }
    }

    @Override
    public void realmSet$mNO(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.mNOIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.mNOIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.mNOIndex);
                return;
            }
            proxyState.f().d(columnInfo.mNOIndex, value);
        }
    }

    /**
     * pNo uses the same null/non-null split; passing an empty string takes the non-null path and
     * stores it as a value rather than clearing the column.
     */
    @Override
    public void realmSet$pNo(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.pNoIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.pNoIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.pNoIndex);
                return;
            }
            proxyState.f().d(columnInfo.pNoIndex, value);
        }
    }

    @Override
    public void realmSet$strJoinDate(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strJoinDateIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strJoinDateIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strJoinDateIndex);
                return;
            }
            proxyState.f().d(columnInfo.strJoinDateIndex, value);
        }
    }

    @Override
    public void realmSet$strPremiumUser(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strPremiumUserIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strPremiumUserIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strPremiumUserIndex);
                return;
            }
            proxyState.f().d(columnInfo.strPremiumUserIndex, value);
        }
    }

    @Override
    public void realmSet$strClassImage(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strClassImageIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strClassImageIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strClassImageIndex);
                return;
            }
            proxyState.f().d(columnInfo.strClassImageIndex, value);
        }
    }

    /**
     * strClassName and strClassImage are independent String columns; setting one never touches the
     * other.
     */
    @Override
    public void realmSet$strClassName(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strClassNameIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strClassNameIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strClassNameIndex);
                return;
            }
            proxyState.f().d(columnInfo.strClassNameIndex, value);
        }
    }

    @Override
    public void realmSet$strCity(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strCityIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strCityIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strCityIndex);
                return;
            }
            proxyState.f().d(columnInfo.strCityIndex, value);
        }
    }

    @Override
    public void realmSet$strUserStatus(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.strUserStatusIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.strUserStatusIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.strUserStatusIndex);
                return;
            }
            proxyState.f().d(columnInfo.strUserStatusIndex, value);
        }
    }

    @Override
    public void realmSet$profilePic(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.profilePicIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.profilePicIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.profilePicIndex);
                return;
            }
            proxyState.f().d(columnInfo.profilePicIndex, value);
        }
    }

    /**
     * Last of the thirteen String setters. Only the two primitive setters below lack the null
     * branch.
     */
    @Override
    public void realmSet$memberUserId(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.memberUserIdIndex, row.E(), true);
                return;
            }

            row.f().T(columnInfo.memberUserIdIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.memberUserIdIndex);
                return;
            }
            proxyState.f().d(columnInfo.memberUserIdIndex, value);
        }
    }

    /**
     * Primitive setters have no null branch. The h() path writes the int through Q with the row's
     * E() value and a true flag, still subject to the silent c() return; the other path writes
     * through q after e().s().
     */
    @Override
    public void realmSet$admin(int value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            row.f().Q(columnInfo.adminIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.adminIndex, value);
        }
    }

    /**
     * Boolean version of the same pattern, using O in the h() branch and h on the Row otherwise.
     */
    @Override
    public void realmSet$mIsChecked(boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.f();
            row.f().O(columnInfo.mIsCheckedIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().h(columnInfo.mIsCheckedIndex, value);
        }
    }

    /**
     * Returns the existing schema entry when c("MemberData") reports one; otherwise it creates the
     * entry with d and declares the fifteen fields in column order. The last flag passed to b is
     * true only for admin and mIsChecked, the two primitive fields, and false for every String.
     * This matches validateTable, which requires E to be true for the Strings and false for the
     * primitives.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("MemberData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("MemberData");
            realmObjectSchema.b("strMember_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strMemberName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strAdmin", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("mNO", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("pNo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strJoinDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strPremiumUser", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strClassImage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strClassName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strCity", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("strUserStatus", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("profilePic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("memberUserId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("admin", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("mIsChecked", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.e("MemberData");
    }

    /**
     * The table name is the schema name "MemberData" with a class_ prefix, not the Java class name
     * ClassMember. validateTable hardcodes the same string, so the two must change together.
     */
    public static String getTableName() {
        return "class_MemberData";
    }

    /**
     * Checks the stored table against the fifteen expected fields and returns the column indexes
     * for it. Every mismatch throws RealmMigrationNeededException carrying sharedRealm.getPath().
     * Checks run field by field in column order and stop at the first failure, so only one problem
     * is reported per call.
     */
    @SuppressWarnings("cast")
    public static MemberDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A false b0 result for the table name ends validation immediately; no column is
        // inspected.
        if (!sharedRealm.b0("class_MemberData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MemberData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_MemberData");
        final long columnCount = table.p();
        // Fewer than 15 columns always fails. More than 15 fails unless allowExtraColumns is true,
        // in which case RealmLog.a logs and validation continues. For example, 17 columns with
        // allowExtraColumns logs "expected 15 but was 17" and then still requires all fifteen
        // named fields below.
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 15 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
        }
        // For each column position, pairs the String from r(i) with the RealmFieldType from s(i).
        // The lookups below compare these keys against the field names, so extra columns simply
        // add unused entries.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because the E tests need the looked-up indexes. It is
        // returned only if every check passes.
        final MemberDataColumnInfo columnInfo = new MemberDataColumnInfo(sharedRealm, table);

        // A true A() result aborts before any field is checked; the message embeds r of the v()
        // position.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Each field gets three checks in order: the name is present, its type equals the expected
        // RealmFieldType, and for the thirteen String fields E must return true for that field's
        // index.
        if (!columnTypes.containsKey("strMember_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strMember_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strMember_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strMember_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.strMember_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strMember_id' is required. Either set @Required to field 'strMember_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strMemberName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strMemberName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strMemberName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strMemberName' in existing Realm file.");
        }
        if (!table.E(columnInfo.strMemberNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strMemberName' is required. Either set @Required to field 'strMemberName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strAdmin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strAdmin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strAdmin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strAdmin' in existing Realm file.");
        }
        if (!table.E(columnInfo.strAdminIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strAdmin' is required. Either set @Required to field 'strAdmin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mNO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mNO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mNO") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mNO' in existing Realm file.");
        }
        if (!table.E(columnInfo.mNOIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mNO' is required. Either set @Required to field 'mNO' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pNo' in existing Realm file.");
        }
        if (!table.E(columnInfo.pNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pNo' is required. Either set @Required to field 'pNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strJoinDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strJoinDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strJoinDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strJoinDate' in existing Realm file.");
        }
        if (!table.E(columnInfo.strJoinDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strJoinDate' is required. Either set @Required to field 'strJoinDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strPremiumUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strPremiumUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strPremiumUser") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strPremiumUser' in existing Realm file.");
        }
        if (!table.E(columnInfo.strPremiumUserIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strPremiumUser' is required. Either set @Required to field 'strPremiumUser' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strClassImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strClassImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strClassImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strClassImage' in existing Realm file.");
        }
        if (!table.E(columnInfo.strClassImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strClassImage' is required. Either set @Required to field 'strClassImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strClassName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strClassName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strClassName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strClassName' in existing Realm file.");
        }
        if (!table.E(columnInfo.strClassNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strClassName' is required. Either set @Required to field 'strClassName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strCity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strCity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strCity") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strCity' in existing Realm file.");
        }
        if (!table.E(columnInfo.strCityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strCity' is required. Either set @Required to field 'strCity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strUserStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strUserStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strUserStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'strUserStatus' in existing Realm file.");
        }
        if (!table.E(columnInfo.strUserStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strUserStatus' is required. Either set @Required to field 'strUserStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profilePic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profilePic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profilePic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profilePic' in existing Realm file.");
        }
        if (!table.E(columnInfo.profilePicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profilePic' is required. Either set @Required to field 'profilePic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memberUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'memberUserId' in existing Realm file.");
        }
        if (!table.E(columnInfo.memberUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memberUserId' is required. Either set @Required to field 'memberUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        // admin must be INTEGER, and its E test is inverted relative to the Strings: a true result
        // throws.
        if (!columnTypes.containsKey("admin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'admin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("admin") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'admin' in existing Realm file.");
        }
        if (table.E(columnInfo.adminIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'admin' does support null values in the existing Realm file. Use corresponding boxed type for field 'admin' or migrate using RealmObjectSchema.setNullable().");
        }
        // mIsChecked must be BOOLEAN, with the same inverted E test as admin.
        if (!columnTypes.containsKey("mIsChecked")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mIsChecked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mIsChecked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mIsChecked' in existing Realm file.");
        }
        if (table.E(columnInfo.mIsCheckedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mIsChecked' does support null values in the existing Realm file. Use corresponding boxed type for field 'mIsChecked' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when the column count, every name, every type and every E test pass.
        return columnInfo;
    }

    /**
     * Every call creates an object through realm.P0 and then applies only the keys present in
     * json; absent keys leave the created object's values untouched. A JSON null clears a String
     * field but throws IllegalArgumentException for admin or mIsChecked. For example,
     * {"strCity":null,"admin":"3"} sets strCity to null and admin to 3, because org.json's getInt
     * also parses numeric strings, while {"admin":"x"} throws JSONException.
     */
    public static ClassMember createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ClassMember obj = realm.P0(ClassMember.class, true, Collections.<String>emptyList());
        // has is true even when the value is an explicit JSON null, so isNull is tested next to
        // pick the null setter path instead of reading a string.
        if (json.has("strMember_id")) {
            if (json.isNull("strMember_id")) {
                obj.realmSet$strMember_id(null);
            } else {
                obj.realmSet$strMember_id(json.getString("strMember_id"));
            }
        }
        if (json.has("strMemberName")) {
            if (json.isNull("strMemberName")) {
                obj.realmSet$strMemberName(null);
            } else {
                obj.realmSet$strMemberName(json.getString("strMemberName"));
            }
        }
        if (json.has("strAdmin")) {
            if (json.isNull("strAdmin")) {
                obj.realmSet$strAdmin(null);
            } else {
                obj.realmSet$strAdmin(json.getString("strAdmin"));
            }
        }
        if (json.has("mNO")) {
            if (json.isNull("mNO")) {
                obj.realmSet$mNO(null);
            } else {
                obj.realmSet$mNO(json.getString("mNO"));
            }
        }
        if (json.has("pNo")) {
            if (json.isNull("pNo")) {
                obj.realmSet$pNo(null);
            } else {
                obj.realmSet$pNo(json.getString("pNo"));
            }
        }
        if (json.has("strJoinDate")) {
            if (json.isNull("strJoinDate")) {
                obj.realmSet$strJoinDate(null);
            } else {
                obj.realmSet$strJoinDate(json.getString("strJoinDate"));
            }
        }
        if (json.has("strPremiumUser")) {
            if (json.isNull("strPremiumUser")) {
                obj.realmSet$strPremiumUser(null);
            } else {
                obj.realmSet$strPremiumUser(json.getString("strPremiumUser"));
            }
        }
        if (json.has("strClassImage")) {
            if (json.isNull("strClassImage")) {
                obj.realmSet$strClassImage(null);
            } else {
                obj.realmSet$strClassImage(json.getString("strClassImage"));
            }
        }
        if (json.has("strClassName")) {
            if (json.isNull("strClassName")) {
                obj.realmSet$strClassName(null);
            } else {
                obj.realmSet$strClassName(json.getString("strClassName"));
            }
        }
        if (json.has("strCity")) {
            if (json.isNull("strCity")) {
                obj.realmSet$strCity(null);
            } else {
                obj.realmSet$strCity(json.getString("strCity"));
            }
        }
        if (json.has("strUserStatus")) {
            if (json.isNull("strUserStatus")) {
                obj.realmSet$strUserStatus(null);
            } else {
                obj.realmSet$strUserStatus(json.getString("strUserStatus"));
            }
        }
        if (json.has("profilePic")) {
            if (json.isNull("profilePic")) {
                obj.realmSet$profilePic(null);
            } else {
                obj.realmSet$profilePic(json.getString("profilePic"));
            }
        }
        if (json.has("memberUserId")) {
            if (json.isNull("memberUserId")) {
                obj.realmSet$memberUserId(null);
            } else {
                obj.realmSet$memberUserId(json.getString("memberUserId"));
            }
        }
        // The isNull test must come before getInt: an explicit null would otherwise surface as a
        // JSONException from getInt rather than this message naming the field.
        if (json.has("admin")) {
            if (json.isNull("admin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'admin' to null.");
            }
            obj.realmSet$admin(json.getInt("admin"));
        }
        // getBoolean accepts JSON booleans and, in org.json, the strings "true" and "false" in any
        // letter case; anything else throws JSONException.
        if (json.has("mIsChecked")) {
            if (json.isNull("mIsChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsChecked' to null.");
            }
            obj.realmSet$mIsChecked(json.getBoolean("mIsChecked"));
        }
        // Fields are written one at a time through the setters, so an exception partway leaves the
        // earlier fields already set on the created object.
        return obj;
    }

    /**
     * Returns the state injected by realm$injectObjectContext, which is null before injection.
     * copyOrUpdate and insert use it to tell whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the path from proxyState.e(), the string from f().f().u() and the row's E() value,
     * the same three things equals compares, so equal proxies hash alike. Worked example: starting
     * from 17, the path hash P gives 527 + P, then the table hash T is folded in with a multiply
     * by 31. The long row value is folded to an int by XOR-ing its halves: 5 contributes 5, while
     * (1L<<32)+3 contributes 1 ^ 3 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity of the stored row, not field values: two distinct proxies on the same row of the
     * same file are equal. Two objects with identical field values on different rows are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass is compared exactly, so an instance of any other class, including a plain
        // ClassMember, is never equal to a proxy.
        if (MemberDataRealmProxy.class != o.getClass()) return false;

        MemberDataRealmProxy aMemberData = (MemberDataRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aMemberData.proxyState.e().getPath();
        // Null paths count as equal only when both are null; the same rule applies to the table
        // names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aMemberData.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aMemberData.proxyState.f().E()) return false;

        return true;
    }

    /**
     * Copies an object into realm unless it can be reused. Objects already managed by a realm with
     * the same path, and sources already present in cache, are returned without new rows; anything
     * else goes to copy.
     */
    public static ClassMember copyOrUpdate(Realm realm, ClassMember object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects a managed object whose e() value has a b field different from realm.b, with a
        // message attributing this to another thread. This test runs before the path test, so a
        // same-path object with a different b still throws.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with this path is returned as is, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The cache is keyed by source object, so within one call a source that appears more than
        // once maps to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClassMember) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object and copies all fifteen fields into it through the proxy
     * setters. The cache is checked again here because this public method can be called directly,
     * not only from copyOrUpdate.
     */
    public static ClassMember copy(Realm realm, ClassMember newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ClassMember) realmObject;
        }

        // Unlike the JSON loader, P0 is given false here; the empty list is passed the same way in
        // both places.
        ClassMember realmObjectCopy = realm.P0(ClassMember.class, false, Collections.<String>emptyList());
        // The copy is cached before any field is set, so a lookup for the same source during
        // copying already finds it. The cast assumes P0 returned a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Both sides are accessed through MemberDataRealmProxyInterface, so the source may be a
        // plain ClassMember or another proxy, provided its class implements the interface for this
        // cast to succeed.
        MemberDataRealmProxyInterface realmObjectSource = (MemberDataRealmProxyInterface) newObject;
        MemberDataRealmProxyInterface realmObjectCopyProxy = (MemberDataRealmProxyInterface) realmObjectCopy;


            // Each value is read with the source getter and written with the copy's setter. Every
            // write therefore follows the proxy setter path, including its h()/c() branch that can
            // drop a write without error.
            realmObjectCopyProxy.realmSet$strMember_id(realmObjectSource.realmGet$strMember_id());


            realmObjectCopyProxy.realmSet$strMemberName(realmObjectSource.realmGet$strMemberName());


            realmObjectCopyProxy.realmSet$strAdmin(realmObjectSource.realmGet$strAdmin());


            realmObjectCopyProxy.realmSet$mNO(realmObjectSource.realmGet$mNO());


            realmObjectCopyProxy.realmSet$pNo(realmObjectSource.realmGet$pNo());


            realmObjectCopyProxy.realmSet$strJoinDate(realmObjectSource.realmGet$strJoinDate());


            realmObjectCopyProxy.realmSet$strPremiumUser(realmObjectSource.realmGet$strPremiumUser());


            realmObjectCopyProxy.realmSet$strClassImage(realmObjectSource.realmGet$strClassImage());


            realmObjectCopyProxy.realmSet$strClassName(realmObjectSource.realmGet$strClassName());


            realmObjectCopyProxy.realmSet$strCity(realmObjectSource.realmGet$strCity());


            realmObjectCopyProxy.realmSet$strUserStatus(realmObjectSource.realmGet$strUserStatus());


            realmObjectCopyProxy.realmSet$profilePic(realmObjectSource.realmGet$profilePic());


            realmObjectCopyProxy.realmSet$memberUserId(realmObjectSource.realmGet$memberUserId());


            // The primitives are copied last; their setters have no null path, so any source value
            // is written as is.
            realmObjectCopyProxy.realmSet$admin(realmObjectSource.realmGet$admin());


            realmObjectCopyProxy.realmSet$mIsChecked(realmObjectSource.realmGet$mIsChecked());


        return realmObjectCopy;
    }

    /**
     * Writes a ClassMember straight into a new table row with Table's native setters, bypassing
     * the proxy setters, and returns the row index. The cache records source object to row index.
     */
    public static long insert(Realm realm, ClassMember object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm with this path is not reinserted; its existing row
        // value E() is returned and the cache is left unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(ClassMember.class);
        long tableNativePtr = table.getNativePtr();
        // The column indexes are obtained for this call and cast to MemberDataColumnInfo, so no
        // proxy or injected state is needed on the source object.
        MemberDataColumnInfo columnInfo = (MemberDataColumnInfo) realm.f.g(ClassMember.class);
        // OsObject.c receives realm.e and the table, and its long result is the row every write
        // below targets. It is cached before the writes so the mapping exists even if a later
        // write throws.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, rowIndex);
        String realmGet$strMember_id = ((MemberDataRealmProxyInterface)object).realmGet$strMember_id();
        // A null String is written with nativeSetNull instead of nativeSetString. Every native
        // write here passes false as the last flag, unlike the true the proxy setters pass in
        // their h() branch.
        if (realmGet$strMember_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strMember_idIndex, rowIndex, realmGet$strMember_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strMember_idIndex, rowIndex, false);
        }
        String realmGet$strMemberName = ((MemberDataRealmProxyInterface)object).realmGet$strMemberName();
        if (realmGet$strMemberName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strMemberNameIndex, rowIndex, realmGet$strMemberName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strMemberNameIndex, rowIndex, false);
        }
        String realmGet$strAdmin = ((MemberDataRealmProxyInterface)object).realmGet$strAdmin();
        if (realmGet$strAdmin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strAdminIndex, rowIndex, realmGet$strAdmin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strAdminIndex, rowIndex, false);
        }
        String realmGet$mNO = ((MemberDataRealmProxyInterface)object).realmGet$mNO();
        if (realmGet$mNO != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNOIndex, rowIndex, realmGet$mNO, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNOIndex, rowIndex, false);
        }
        String realmGet$pNo = ((MemberDataRealmProxyInterface)object).realmGet$pNo();
        if (realmGet$pNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pNoIndex, rowIndex, realmGet$pNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pNoIndex, rowIndex, false);
        }
        String realmGet$strJoinDate = ((MemberDataRealmProxyInterface)object).realmGet$strJoinDate();
        if (realmGet$strJoinDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strJoinDateIndex, rowIndex, realmGet$strJoinDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strJoinDateIndex, rowIndex, false);
        }
        String realmGet$strPremiumUser = ((MemberDataRealmProxyInterface)object).realmGet$strPremiumUser();
        if (realmGet$strPremiumUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strPremiumUserIndex, rowIndex, realmGet$strPremiumUser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strPremiumUserIndex, rowIndex, false);
        }
        String realmGet$strClassImage = ((MemberDataRealmProxyInterface)object).realmGet$strClassImage();
        if (realmGet$strClassImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strClassImageIndex, rowIndex, realmGet$strClassImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strClassImageIndex, rowIndex, false);
        }
        String realmGet$strClassName = ((MemberDataRealmProxyInterface)object).realmGet$strClassName();
        if (realmGet$strClassName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strClassNameIndex, rowIndex, realmGet$strClassName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strClassNameIndex, rowIndex, false);
        }
        String realmGet$strCity = ((MemberDataRealmProxyInterface)object).realmGet$strCity();
        if (realmGet$strCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strCityIndex, rowIndex, realmGet$strCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strCityIndex, rowIndex, false);
        }
        String realmGet$strUserStatus = ((MemberDataRealmProxyInterface)object).realmGet$strUserStatus();
        if (realmGet$strUserStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strUserStatusIndex, rowIndex, realmGet$strUserStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strUserStatusIndex, rowIndex, false);
        }
        String realmGet$profilePic = ((MemberDataRealmProxyInterface)object).realmGet$profilePic();
        if (realmGet$profilePic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicIndex, rowIndex, realmGet$profilePic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIndex, rowIndex, false);
        }
        String realmGet$memberUserId = ((MemberDataRealmProxyInterface)object).realmGet$memberUserId();
        if (realmGet$memberUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberUserIdIndex, rowIndex, realmGet$memberUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberUserIdIndex, rowIndex, false);
        }
        // Primitives are written unconditionally; the int from realmGet$admin widens to the long
        // nativeSetLong takes.
        Table.nativeSetLong(tableNativePtr, columnInfo.adminIndex, rowIndex, ((MemberDataRealmProxyInterface)object).realmGet$admin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsCheckedIndex, rowIndex, ((MemberDataRealmProxyInterface)object).realmGet$mIsChecked(), false);
        // The returned index is the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Renders every field in column order. For example, a row with strMember_id "7", a null
     * strMemberName, admin 0 and mIsChecked false starts "MemberData =
     * proxy[{strMember_id:7},{strMemberName:null}," and ends ",{admin:0},{mIsChecked:false}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an object whose isValid test fails produces "Invalid object" instead of
        // reaching the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MemberData = proxy[");
        stringBuilder.append("{strMember_id:");
        // Each String getter runs twice, once for the null test and once for the value; null is
        // printed as the literal text null.
        stringBuilder.append(realmGet$strMember_id() != null ? realmGet$strMember_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strMemberName:");
        stringBuilder.append(realmGet$strMemberName() != null ? realmGet$strMemberName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strAdmin:");
        stringBuilder.append(realmGet$strAdmin() != null ? realmGet$strAdmin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNO:");
        stringBuilder.append(realmGet$mNO() != null ? realmGet$mNO() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pNo:");
        stringBuilder.append(realmGet$pNo() != null ? realmGet$pNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strJoinDate:");
        stringBuilder.append(realmGet$strJoinDate() != null ? realmGet$strJoinDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strPremiumUser:");
        stringBuilder.append(realmGet$strPremiumUser() != null ? realmGet$strPremiumUser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strClassImage:");
        stringBuilder.append(realmGet$strClassImage() != null ? realmGet$strClassImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strClassName:");
        stringBuilder.append(realmGet$strClassName() != null ? realmGet$strClassName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strCity:");
        stringBuilder.append(realmGet$strCity() != null ? realmGet$strCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strUserStatus:");
        stringBuilder.append(realmGet$strUserStatus() != null ? realmGet$strUserStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilePic:");
        stringBuilder.append(realmGet$profilePic() != null ? realmGet$profilePic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberUserId:");
        stringBuilder.append(realmGet$memberUserId() != null ? realmGet$memberUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{admin:");
        // The primitives need no null test and are appended directly through StringBuilder's int
        // and boolean overloads.
        stringBuilder.append(realmGet$admin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsChecked:");
        stringBuilder.append(realmGet$mIsChecked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
