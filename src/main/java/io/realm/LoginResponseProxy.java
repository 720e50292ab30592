/*
 * Keeps a LoginResponse's twelve string fields in a database table row instead of in Java fields.
 * The nested column-info class resolves each field name to a column index once, and every
 * realmGet$/realmSet$ accessor uses those indices through the object's proxyState to read or write
 * the row. Static helpers declare the schema, check an existing table against it, and bring data
 * in three ways: from a JSONObject, by copying a plain object into a managed one, or by writing a
 * new row directly with native table calls. An instance needs realm$injectObjectContext to run
 * before any accessor, equals, hashCode or toString, because all of them dereference columnInfo
 * and proxyState, which start out null.
 */
package io.realm;

import app.data.model.LoginResponse;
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
 * The static helpers below cast objects to LoginResponseInterface to call the realmGet$/realmSet$
 * accessors, so the same copy and insert code runs against any object that implements that
 * interface.
 */
public class LoginResponseProxy extends LoginResponse
    implements RealmObjectProxy, LoginResponseInterface {

    /**
     * Holds one column index per field, keyed by the exact stored column name. Getters, setters,
     * insert and validateTable address columns only through these numbers. Adding a field means
     * adding an index here, a lookup in the table constructor and a line in copy(ColumnInfo,
     * ColumnInfo); otherwise copies of this info lose the new index.
     */
    static final class LoginResponseColumnInfo extends ColumnInfo {
        /**
         * Column index for "ID", filled by addColumnDetails or copied from another instance; the
         * other eleven fields follow the same rule.
         */
        long idIndex;
        long roleIdIndex;
        long subroleIdIndex;
        long nameIndex;
        long userPicIndex;
        long instituteIdIndex;
        long instituteNameIndex;
        long countrieIdIndex;
        long countryNameIndex;
        long cityNameIndex;
        long instituteLogolIndex;
        long tokenIndex;

        LoginResponseColumnInfo(SharedRealm realm, Table table) {
            // Passes 12 to the base class, which matches the twelve addColumnDetails calls below;
            // the two must change together.
            super(12);
            // Each call looks up the column by its stored name, records it as STRING and returns
            // its index. The names must match createRealmObjectSchema and validateTable character
            // for character, including "countrie_id", "cityName" and "institute_logol".
            this.idIndex = addColumnDetails(table, "ID", RealmFieldType.STRING);
            this.roleIdIndex = addColumnDetails(table, "role_id", RealmFieldType.STRING);
            this.subroleIdIndex = addColumnDetails(table, "subrole_id", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.userPicIndex = addColumnDetails(table, "user_pic", RealmFieldType.STRING);
            this.instituteIdIndex = addColumnDetails(table, "institute_id", RealmFieldType.STRING);
            this.instituteNameIndex = addColumnDetails(table, "institute_name", RealmFieldType.STRING);
            this.countrieIdIndex = addColumnDetails(table, "countrie_id", RealmFieldType.STRING);
            this.countryNameIndex = addColumnDetails(table, "country_name", RealmFieldType.STRING);
            this.cityNameIndex = addColumnDetails(table, "cityName", RealmFieldType.STRING);
            this.instituteLogolIndex = addColumnDetails(table, "institute_logol", RealmFieldType.STRING);
            this.tokenIndex = addColumnDetails(table, "token", RealmFieldType.STRING);
        }

        /**
         * The base constructor handles the shared column details and the mutable flag, and
         * copy(src, this) then fills the twelve index fields, so the new instance starts with the
         * same indices as src.
         */
        LoginResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoginResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoginResponseColumnInfo src = (LoginResponseColumnInfo) rawSrc;
            final LoginResponseColumnInfo dst = (LoginResponseColumnInfo) rawDst;
            // Copies each index one by one with no checks, so dst ends up mirroring src even when
            // src holds indices for a table with a different column layout.
            dst.idIndex = src.idIndex;
            dst.roleIdIndex = src.roleIdIndex;
            dst.subroleIdIndex = src.subroleIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.userPicIndex = src.userPicIndex;
            dst.instituteIdIndex = src.instituteIdIndex;
            dst.instituteNameIndex = src.instituteNameIndex;
            dst.countrieIdIndex = src.countrieIdIndex;
            dst.countryNameIndex = src.countryNameIndex;
            dst.cityNameIndex = src.cityNameIndex;
            dst.instituteLogolIndex = src.instituteLogolIndex;
            dst.tokenIndex = src.tokenIndex;
        }
    }

    /**
     * Column indices used by every accessor; null until realm$injectObjectContext assigns it from
     * the object context.
     */
    private LoginResponseColumnInfo columnInfo;
    /**
     * Per-object state reached by every accessor, equals, hashCode and toString; it also serves as
     * the flag that tells realm$injectObjectContext whether injection has already happened.
     */
    private ProxyState<LoginResponse> proxyState;

    // The list of schema field names is built but not kept
    static {
        // Lists the twelve field names in the same order as the column-info fields and the schema
        // calls.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ID");
        fieldNames.add("role_id");
        fieldNames.add("subrole_id");
        fieldNames.add("name");
        fieldNames.add("user_pic");
        fieldNames.add("institute_id");
        fieldNames.add("institute_name");
        fieldNames.add("countrie_id");
        fieldNames.add("country_name");
        fieldNames.add("cityName");
        fieldNames.add("institute_logol");
        fieldNames.add("token");
        Collections.unmodifiableList(fieldNames);
    }

    LoginResponseProxy() {
        proxyState.o();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early once proxyState exists means a second call never replaces the first
        // context's column info or state.
        if (proxyState != null) {
            return;
        }
        // Every value this method uses comes from this context object. The cast of context.c()
        // assumes the context was prepared for LoginResponse; a context for another model class
        // fails here with ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        this.columnInfo = (LoginResponseColumnInfo) context.c();
        // proxyState has to exist before the four calls below hand it the context's values. It is
        // also assigned before they run, so if one of them throws, a later call to this method
        // returns early.
        this.proxyState = new ProxyState<>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ID() {
        // Each getter first calls proxyState.e().s() and only then reads the value stored at the
        // field's column index, casting it to String; skipping the first call would change what
        // happens before the read.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.idIndex);
    }

    /**
     * Setters have two paths. When proxyState.h() is true, the write goes to the table of the
     * current row, using the row's E() value and a final true flag, and does nothing at all when
     * proxyState.c() is false. Otherwise, after proxyState.e().s(), the write goes to the row
     * itself. In both paths null is sent to a separate call from non-null strings.
     */
    @Override
    public void realmSet$ID(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                // Null takes the R call and returns at once, so the T call below only ever
                // receives a non-null string.
                row.f().R(columnInfo.idIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.idIndex, row.E(), value, true);
            return;
        }

        // The same call the getters make before reading; here it runs before the direct row write.
        proxyState.e().s();
        if (value == null) {
            // A null value goes to A on the row and returns, so d below only ever receives a
            // non-null string.
            proxyState.f().A(columnInfo.idIndex);
            return;
        }
        proxyState.f().d(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$role_id() {
        // Same steps as realmGet$ID, reading the role_id column through roleIdIndex.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.roleIdIndex);
    }

    @Override
    public void realmSet$role_id(String value) {
        // Same two-path pattern as realmSet$ID, writing the role_id column.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.roleIdIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.roleIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.roleIdIndex);
            return;
        }
        proxyState.f().d(columnInfo.roleIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subrole_id() {
        // Same steps as realmGet$ID, using subroleIdIndex.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.subroleIdIndex);
    }

    @Override
    public void realmSet$subrole_id(String value) {
        // Same two-path pattern as realmSet$ID, using subroleIdIndex; null and non-null values are
        // routed separately in both paths.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.subroleIdIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.subroleIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.subroleIdIndex);
            return;
        }
        proxyState.f().d(columnInfo.subroleIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Reads the name column; the call on proxyState.e() comes first, as in every getter.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-path pattern as realmSet$ID, for the name column.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.nameIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.nameIndex);
            return;
        }
        proxyState.f().d(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_pic() {
        // Reads the user_pic column through userPicIndex after the same preliminary call as the
        // other getters.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.userPicIndex);
    }

    @Override
    public void realmSet$user_pic(String value) {
        // Same two-path pattern as realmSet$ID, for user_pic.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.userPicIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.userPicIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.userPicIndex);
            return;
        }
        proxyState.f().d(columnInfo.userPicIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$institute_id() {
        // Reads institute_id through instituteIdIndex, as the other getters do.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.instituteIdIndex);
    }

    @Override
    public void realmSet$institute_id(String value) {
        // Same two-path pattern as realmSet$ID, for institute_id.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.instituteIdIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.instituteIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.instituteIdIndex);
            return;
        }
        proxyState.f().d(columnInfo.instituteIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$institute_name() {
        // Reads institute_name through instituteNameIndex.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.instituteNameIndex);
    }

    @Override
    public void realmSet$institute_name(String value) {
        // Same two-path pattern as realmSet$ID, for institute_name.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.instituteNameIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.instituteNameIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.instituteNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.instituteNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$countrie_id() {
        // Reads the column stored as "countrie_id"; the accessor name keeps that spelling because
        // it has to match the stored column name.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.countrieIdIndex);
    }

    @Override
    public void realmSet$countrie_id(String value) {
        // Same two-path pattern as realmSet$ID, for countrie_id.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.countrieIdIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.countrieIdIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.countrieIdIndex);
            return;
        }
        proxyState.f().d(columnInfo.countrieIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country_name() {
        // Reads country_name through countryNameIndex.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.countryNameIndex);
    }

    @Override
    public void realmSet$country_name(String value) {
        // Same two-path pattern as realmSet$ID, for country_name.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.countryNameIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.countryNameIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.countryNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.countryNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cityName() {
        // Reads the column stored as "cityName", the one camel-case column name among the twelve.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.cityNameIndex);
    }

    @Override
    public void realmSet$cityName(String value) {
        // Same two-path pattern as realmSet$ID, for cityName.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cityNameIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.cityNameIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.cityNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.cityNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$institute_logol() {
        // Reads the column stored as "institute_logol", with that spelling kept to match the
        // schema.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.instituteLogolIndex);
    }

    @Override
    public void realmSet$institute_logol(String value) {
        // Same two-path pattern as realmSet$ID, for institute_logol.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.instituteLogolIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.instituteLogolIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.instituteLogolIndex);
            return;
        }
        proxyState.f().d(columnInfo.instituteLogolIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$token() {
        // Reads the token column through tokenIndex.
        proxyState.e().s();
        return (java.lang.String) proxyState.f().J(columnInfo.tokenIndex);
    }

    @Override
    public void realmSet$token(String value) {
        // Same two-path pattern as realmSet$ID, for token; in both paths a null token is routed
        // apart from a string one.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.tokenIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.tokenIndex, row.E(), value, true);
            return;
        }

        proxyState.e().s();
        if (value == null) {
            proxyState.f().A(columnInfo.tokenIndex);
            return;
        }
        proxyState.f().d(columnInfo.tokenIndex, value);
    }

    @SuppressWarnings("cast")
    public static LoginResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj is obtained before any key is examined and is returned even if the JSON holds none
        // of the twelve keys. For {"name":"A","token":null}, only realmSet$name("A") and
        // realmSet$token(null) run; the other ten setters are never called, so those columns keep
        // whatever obj already held.
        final LoginResponse obj = realm.P0(LoginResponse.class, true, Collections.<String>emptyList());
        // has() tells an absent key, which is skipped entirely, from a present one. isNull() then
        // separates an explicit JSON null, which clears the field, from a value read with
        // getString; the same three-way split repeats for every key below.
        if (json.has("ID")) {
            if (json.isNull("ID")) {
                ((LoginResponseInterface) obj).realmSet$ID(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$ID((String) json.getString("ID"));
            }
        }
        // Handled the same way as "ID": a missing key leaves the field alone, JSON null sets null,
        // anything else goes through getString.
        if (json.has("role_id")) {
            if (json.isNull("role_id")) {
                ((LoginResponseInterface) obj).realmSet$role_id(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$role_id((String) json.getString("role_id"));
            }
        }
        if (json.has("subrole_id")) {
            if (json.isNull("subrole_id")) {
                ((LoginResponseInterface) obj).realmSet$subrole_id(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$subrole_id((String) json.getString("subrole_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LoginResponseInterface) obj).realmSet$name(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("user_pic")) {
            if (json.isNull("user_pic")) {
                ((LoginResponseInterface) obj).realmSet$user_pic(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$user_pic((String) json.getString("user_pic"));
            }
        }
        // The JSON keys are the stored column names exactly, so a payload key spelled differently,
        // for example "country_id" rather than "countrie_id", is silently ignored.
        if (json.has("institute_id")) {
            if (json.isNull("institute_id")) {
                ((LoginResponseInterface) obj).realmSet$institute_id(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$institute_id((String) json.getString("institute_id"));
            }
        }
        if (json.has("institute_name")) {
            if (json.isNull("institute_name")) {
                ((LoginResponseInterface) obj).realmSet$institute_name(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$institute_name((String) json.getString("institute_name"));
            }
        }
        if (json.has("countrie_id")) {
            if (json.isNull("countrie_id")) {
                ((LoginResponseInterface) obj).realmSet$countrie_id(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$countrie_id((String) json.getString("countrie_id"));
            }
        }
        if (json.has("country_name")) {
            if (json.isNull("country_name")) {
                ((LoginResponseInterface) obj).realmSet$country_name(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$country_name((String) json.getString("country_name"));
            }
        }
        // The key is the camel-case "cityName"; a snake-case "city_name" in the JSON would not
        // match and would be skipped.
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                ((LoginResponseInterface) obj).realmSet$cityName(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("institute_logol")) {
            if (json.isNull("institute_logol")) {
                ((LoginResponseInterface) obj).realmSet$institute_logol(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$institute_logol((String) json.getString("institute_logol"));
            }
        }
        // Last of the twelve keys; JSONException from getString propagates to the caller, leaving
        // the fields set so far on obj.
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((LoginResponseInterface) obj).realmSet$token(null);
            } else {
                ((LoginResponseInterface) obj).realmSet$token((String) json.getString("token"));
            }
        }
        // The returned object is the one obtained at the start, with only the keys present in the
        // JSON applied.
        return obj;
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Builds the schema only when the check on "LoginResponse" fails; otherwise the existing
        // schema object from e is returned without adding fields, so calling this more than once
        // does not declare the fields twice.
        if (!realmSchema.c("LoginResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("LoginResponse");
            // Declares each field as STRING with all three flags false. The twelve names must
            // match LoginResponseColumnInfo and validateTable, or column lookups and validation
            // fail for the field that differs.
            realmObjectSchema.b("ID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("role_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("subrole_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("user_pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("institute_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("institute_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("countrie_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("country_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("cityName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("institute_logol", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("token", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("LoginResponse");
    }

    @SuppressWarnings("cast")
    public static LoginResponse copyOrUpdate(Realm realm, LoginResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only a proxy can already belong to some Realm; a plain LoginResponse skips these checks
        // and is always copied.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e();
            // A source whose Realm has a different b value than the target is rejected with
            // IllegalArgumentException instead of being copied.
            if (otherRealm != null && otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // When the source already lives in a Realm with the same path, it is returned as is;
            // no second row is created.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.i.get();
        // The cache maps source objects to the copies made during the current operation, so a
        // source seen earlier returns that copy instead of a duplicate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LoginResponse) cachedRealmObject;
        }

        // Only objects that are not in this Realm's file and not yet cached get this far.
        return copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static LoginResponse copy(Realm realm, LoginResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LoginResponse) cachedRealmObject;
        }

        // The new object is obtained with false and an empty list, as opposed to true in the JSON
        // path; the cast below assumes it is a RealmObjectProxy.
        LoginResponse realmObject = realm.P0(LoginResponse.class, false, Collections.<String>emptyList());
        // The new object is cached before any field is copied, so a nested copy of the same source
        // during this call finds it and does not create a second object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((LoginResponseInterface) realmObject).realmSet$ID(((LoginResponseInterface) newObject).realmGet$ID());
        ((LoginResponseInterface) realmObject).realmSet$role_id(((LoginResponseInterface) newObject).realmGet$role_id());
        ((LoginResponseInterface) realmObject).realmSet$subrole_id(((LoginResponseInterface) newObject).realmGet$subrole_id());
        ((LoginResponseInterface) realmObject).realmSet$name(((LoginResponseInterface) newObject).realmGet$name());
        ((LoginResponseInterface) realmObject).realmSet$user_pic(((LoginResponseInterface) newObject).realmGet$user_pic());
        ((LoginResponseInterface) realmObject).realmSet$institute_id(((LoginResponseInterface) newObject).realmGet$institute_id());
        ((LoginResponseInterface) realmObject).realmSet$institute_name(((LoginResponseInterface) newObject).realmGet$institute_name());
        ((LoginResponseInterface) realmObject).realmSet$countrie_id(((LoginResponseInterface) newObject).realmGet$countrie_id());
        ((LoginResponseInterface) realmObject).realmSet$country_name(((LoginResponseInterface) newObject).realmGet$country_name());
        ((LoginResponseInterface) realmObject).realmSet$cityName(((LoginResponseInterface) newObject).realmGet$cityName());
        ((LoginResponseInterface) realmObject).realmSet$institute_logol(((LoginResponseInterface) newObject).realmGet$institute_logol());
        ((LoginResponseInterface) realmObject).realmSet$token(((LoginResponseInterface) newObject).realmGet$token());
        // Fields were copied one at a time through getter and setter pairs, so a null in the
        // source stays null in the copy.
        return realmObject;
    }

    public static long insert(Realm realm, LoginResponse object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same path is not written again; the value
        // from its row's E() is returned as the key.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        // The table and column info are looked up per call, and tableNativePtr lets each field
        // below be written with a static native call.
        Table table = realm.W0(LoginResponse.class);
        long tableNativePtr = table.getNativePtr();
        LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.f.g(LoginResponse.class);
        // A new row key is obtained from OsObject.c and cached against the source object before
        // any field is written, so callers can resolve the object to its key even while fields are
        // still being set.
        long objKey = OsObject.c(realm.e, table);
        cache.put(object, objKey);
        // Each field is read once through its getter; non-null values go to nativeSetString and
        // null goes to nativeSetNull, every call passing false as its final flag.
        String realmGet$ID = ((LoginResponseInterface)object).realmGet$ID();
        if (realmGet$ID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$ID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        // Same null split as ID, for role_id.
        String realmGet$role_id = ((LoginResponseInterface)object).realmGet$role_id();
        if (realmGet$role_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, objKey, realmGet$role_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIdIndex, objKey, false);
        }
        String realmGet$subrole_id = ((LoginResponseInterface)object).realmGet$subrole_id();
        if (realmGet$subrole_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subroleIdIndex, objKey, realmGet$subrole_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subroleIdIndex, objKey, false);
        }
        // name follows the same pattern: nativeSetNull when absent, nativeSetString otherwise.
        String realmGet$name = ((LoginResponseInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$user_pic = ((LoginResponseInterface)object).realmGet$user_pic();
        if (realmGet$user_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPicIndex, objKey, realmGet$user_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPicIndex, objKey, false);
        }
        String realmGet$institute_id = ((LoginResponseInterface)object).realmGet$institute_id();
        if (realmGet$institute_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instituteIdIndex, objKey, realmGet$institute_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instituteIdIndex, objKey, false);
        }
        String realmGet$institute_name = ((LoginResponseInterface)object).realmGet$institute_name();
        if (realmGet$institute_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instituteNameIndex, objKey, realmGet$institute_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instituteNameIndex, objKey, false);
        }
        // Column is resolved through countrieIdIndex, which matches the stored name "countrie_id".
        String realmGet$countrie_id = ((LoginResponseInterface)object).realmGet$countrie_id();
        if (realmGet$countrie_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countrieIdIndex, objKey, realmGet$countrie_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countrieIdIndex, objKey, false);
        }
        String realmGet$country_name = ((LoginResponseInterface)object).realmGet$country_name();
        if (realmGet$country_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, objKey, realmGet$country_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, objKey, false);
        }
        String realmGet$cityName = ((LoginResponseInterface)object).realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, objKey, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, objKey, false);
        }
        String realmGet$institute_logol = ((LoginResponseInterface)object).realmGet$institute_logol();
        if (realmGet$institute_logol != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instituteLogolIndex, objKey, realmGet$institute_logol, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instituteLogolIndex, objKey, false);
        }
        // Last field written; every one of the twelve columns receives either a string or an
        // explicit null, none is left unset.
        String realmGet$token = ((LoginResponseInterface)object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, objKey, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, objKey, false);
        }
        // Returns the key of the newly written row, the same value placed in the cache above.
        return objKey;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain LoginResponse or any other subclass is never
        // equal to a proxy.
        if (o == null || LoginResponseProxy.class != o.getClass()) return false;

        LoginResponseProxy aLoginResponse = (LoginResponseProxy)o;

        // Two proxies are equal only when Realm path, table name and row value all match. The same
        // row value in two different files gives false, as does the same file but a different
        // table.
        String realmName = proxyState.e().getPath();
        String otherRealmName = aLoginResponse.proxyState.e().getPath();
        // Null-safe comparison: two null paths count as equal, and a null on only one side gives
        // false.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aLoginResponse.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, since the row value alone does not identify
        // the object across tables or files.
        if (proxyState.f().E() != aLoginResponse.proxyState.f().E()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies always produce equal hash codes.
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        // Standard 17/31 combination; each null string adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by XORing its high and low halves. For 5 the
        // result is 5; for 2^32 + 1 the XOR gives 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    public static String getTableName() {
        // The stored table name is "class_" followed by the model name; validateTable checks for
        // and opens this same string.
        return "class_LoginResponse";
    }

    @SuppressWarnings("cast")
    public static LoginResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table throws RealmMigrationNeededException straight away, before any column is
        // examined.
        if (!sharedRealm.b0("class_LoginResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LoginResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_LoginResponse");
        final long columnCount = table.p();
        // Fewer than 12 columns always throws. More than 12 throws unless allowExtraColumns is
        // true, in which case the count is only logged. For example, 14 columns with the flag set
        // logs "expected 12 but was 14" and validation continues.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so each expected field can
        // be checked by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Column indices are resolved by name here, before the per-field checks below use them.
        final LoginResponseColumnInfo columnInfo = new LoginResponseColumnInfo(sharedRealm, table);

        // When table.A() reports true the table is rejected, and the message names the column at
        // table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Every field gets the same three checks in this order: the name must exist, its type must
        // be STRING, and table.E on its index must return true. The first failure throws
        // RealmMigrationNeededException carrying the Realm path.
        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ID' in existing Realm file.");
        }
        if (!table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ID' is required. Either set @Required to field 'ID' or migrate using RealmObjectSchema.setNullable().");
        }
        // role_id is checked the same way as ID: present, STRING, then table.E on roleIdIndex.
        if (!columnTypes.containsKey("role_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'role_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.roleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_id' is required. Either set @Required to field 'role_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subrole_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subrole_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subrole_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subrole_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.subroleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subrole_id' is required. Either set @Required to field 'subrole_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_pic' in existing Realm file.");
        }
        if (!table.E(columnInfo.userPicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_pic' is required. Either set @Required to field 'user_pic' or migrate using RealmObjectSchema.setNullable().");
        }
        // institute_id goes through the same three checks, using instituteIdIndex for the last
        // one.
        if (!columnTypes.containsKey("institute_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'institute_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.instituteIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_id' is required. Either set @Required to field 'institute_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("institute_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'institute_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.instituteNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_name' is required. Either set @Required to field 'institute_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("countrie_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'countrie_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countrie_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'countrie_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.countrieIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'countrie_id' is required. Either set @Required to field 'countrie_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("country_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'country_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.countryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country_name' is required. Either set @Required to field 'country_name' or migrate using RealmObjectSchema.setNullable().");
        }
        // The name looked up must be the camel-case "cityName" used in the schema; a column stored
        // as "city_name" would fail the presence check.
        if (!columnTypes.containsKey("cityName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityName' in existing Realm file.");
        }
        if (!table.E(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityName' is required. Either set @Required to field 'cityName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("institute_logol")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_logol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_logol") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'institute_logol' in existing Realm file.");
        }
        if (!table.E(columnInfo.instituteLogolIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_logol' is required. Either set @Required to field 'institute_logol' or migrate using RealmObjectSchema.setNullable().");
        }
        // token is the last of the twelve fields; with it the full set of 36 checks is complete.
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        if (!table.E(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        }
        // The column info is returned only after every check passes; callers never receive indices
        // for a table that failed validation.
        return columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object prints as "Invalid object", and none of the getters run in that case.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form LoginResponse = proxy[{ID:7},{role_id:null},...,{token:abc}], with
        // the twelve fields in schema order and null fields written as the text null.
        StringBuilder stringBuilder = new StringBuilder("LoginResponse = proxy[");
        stringBuilder.append("{ID:");
        // A non-null value causes its getter to run twice, once for the null test and once for the
        // append.
        stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role_id:");
        stringBuilder.append(realmGet$role_id() != null ? realmGet$role_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subrole_id:");
        stringBuilder.append(realmGet$subrole_id() != null ? realmGet$subrole_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_pic:");
        stringBuilder.append(realmGet$user_pic() != null ? realmGet$user_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_id:");
        stringBuilder.append(realmGet$institute_id() != null ? realmGet$institute_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_name:");
        stringBuilder.append(realmGet$institute_name() != null ? realmGet$institute_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countrie_id:");
        stringBuilder.append(realmGet$countrie_id() != null ? realmGet$countrie_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_name:");
        stringBuilder.append(realmGet$country_name() != null ? realmGet$country_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_logol:");
        stringBuilder.append(realmGet$institute_logol() != null ? realmGet$institute_logol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field directly; commas are appended only between
        // fields.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run; copyOrUpdate and insert call this on other
        // objects to find the Realm and row they belong to.
        return proxyState;
    }
}
